// Stand-in for the com.baoyz.treasure library (runtime part), which no registry serves: only the members this app calls.
package com.baoyz.treasure;

import java.lang.reflect.Type;

/**
 * Turns a value of one type into another; the generated *__Treasure classes use it to store
 * objects as strings and read them back.
 */
public interface Converter<F, T> {

    T convert(F value);

    /**
     * Makes the converters for a declared type: toType reads a stored string into that type,
     * fromType writes a value of that type as a string.
     */
    abstract class Factory {

        public abstract Converter<String, ?> toType(Type type);

        public abstract Converter<?, String> fromType(Type type);
    }
}
