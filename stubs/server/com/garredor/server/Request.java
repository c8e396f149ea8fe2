/*
 * Stand-in for the app's remote API servers: part of ExpoServer. One parsed request: its
 * parameters from the query string and, for form posts, from the body.
 */
package com.garredor.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Request {

    /** The host the app meant, when the client names it (header X-Expo-Host); else null. */
    final String originalHost;
    private final Map<String, List<String>> params = new LinkedHashMap<>();

    Request(String rawQuery, String formBody, String originalHost) {
        this.originalHost = originalHost;
        addAll(rawQuery);
        addAll(formBody);
    }

    private void addAll(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List<String> values = params.get(key);
            if (values == null) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first value of a parameter, trimmed; "" when absent. */
    String str(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? "" : values.get(0).trim();
    }

    List<String> all(String name) {
        List<String> values = params.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    int integer(String name, int fallback) {
        String value = str(name);
        if (value.isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    Map<String, List<String>> params() {
        return params;
    }
}
