/*
 * Stand-in for the app's remote API servers: part of ExpoServer. One reply in the app's
 * BaseResponse shape (code or status, message, data, page), plus the JSON and paging helpers the
 * handlers share.
 */
package com.garredor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class Reply {

    static final int OK = 10000;
    static final int NO_USER = 10013;
    static final int WRONG_PASSWORD = 10014;
    static final int CODE_EXPIRED = 10010;
    static final int CODE_WRONG = 10011;
    static final int PHONE_TAKEN = 10012;
    static final int TOO_OFTEN = 10015;
    static final int PHONE_EMPTY = 10016;
    static final int PAST_INVOICE_DATE = 10020;
    static final int SAVE_FAILED = 10021;
    static final int REPEATED_ORDER = 30001;
    static final int ALREADY_COLLECTED = 20011;
    static final int NOT_COLLECTED = 20014;
    static final int CANCEL_FAILED = 20015;
    static final int GIFTS_GONE = 22222;
    static final int NOT_FOUND = 20030;
    static final int BAD_INPUT = 20031;
    static final int NOT_IN_TIME = 20020;
    static final int ALREADY_DONE = 20032;
    static final int EMAIL_TAKEN = 20033;

    final int code;
    final String message;
    final JsonElement data;
    final JsonObject page;

    private Reply(int code, String message, JsonElement data, JsonObject page) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.page = page;
    }

    static Reply ok(JsonElement data) {
        return new Reply(OK, "操作成功", data, null);
    }

    static Reply ok(String message, JsonElement data) {
        return new Reply(OK, message, data, null);
    }

    static Reply fail(int code, String message) {
        return new Reply(code, message, JsonNull.INSTANCE, null);
    }

    /** One page of a list: items [offset, offset+size), with the page object the meeting host reads. */
    static Reply page(List<JsonObject> all, int offset, int size, int pageNum) {
        return new Reply(OK, "操作成功", slice(all, offset, size), pageInfo(pageNum, size, all.size()));
    }

    static JsonArray slice(List<JsonObject> all, int offset, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, offset);
        int to = Math.min(all.size(), from + Math.max(0, size));
        for (int i = from; i < to; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static JsonObject pageInfo(int pageNum, int size, int total) {
        JsonObject page = new JsonObject();
        page.addProperty("page_num", pageNum);
        page.addProperty("everysize", size);
        page.addProperty("totalcount", total);
        return page;
    }

    /** The reply as JSON; codeKey is "code" for the app's own API host and "status" for the others. */
    JsonObject toJson(String codeKey) {
        JsonObject o = new JsonObject();
        o.addProperty(codeKey, code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        if (page != null) {
            o.add("page", page);
        }
        return o;
    }

    // ------------------------------------------------------------------ JSON helpers

    static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    static int i(JsonObject o, String key) {
        String v = s(o, key);
        if (v.isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()));
    }

    static JsonArray array(Collection<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(o);
        return out;
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A copy of o with only the given keys (missing keys are left out). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null) out.add(k, e.deepCopy());
        }
        return out;
    }

    /** True when keyword is empty or any of the fields contains it (case-insensitive). */
    static boolean matches(JsonObject o, String keyword, String... fields) {
        if (keyword == null || keyword.isEmpty()) return true;
        String k = keyword.toLowerCase();
        for (String f : fields) {
            if (s(o, f).toLowerCase().contains(k)) return true;
        }
        return false;
    }
}
