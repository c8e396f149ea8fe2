package com.cc.utils;

import com.baoyz.treasure.Converter;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Treasure converter factory that stores objects as JSON strings with Gson.
 */
public class GsonConverterFactory extends Converter.Factory {
    /**
     * One Gson serves every converter; Gson instances are thread-safe.
     */
    private final Gson gson = new Gson();

    /**
     * Object to JSON, for the setters.
     */
    @Override
    public Converter<?, String> fromType(final Type type) {
        return new Converter<Object, String>() {
            @Override
            public String convert(Object value) {
                // Passing the type keeps generic types serialized as declared.
                return gson.toJson(value, type);
            }
        };
    }

    /**
     * JSON to object, for the getters; a missing value (null) stays null.
     */
    @Override
    public Converter<String, ?> toType(final Type type) {
        return new Converter<String, Object>() {
            @Override
            public Object convert(String value) {
                if (value == null) {
                    return null;
                }
                // Malformed JSON throws JsonSyntaxException.
                return gson.fromJson(value, type);
            }
        };
    }
}
