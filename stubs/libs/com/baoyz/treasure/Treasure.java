// Stand-in for the com.baoyz.treasure library (runtime part), which no registry serves: only the members this app calls.
package com.baoyz.treasure;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Hands out the implementation of a preferences interface: for interface a.b.FooSp it creates
 * the class a.b.FooSp__Treasure with the converter factory set last.
 */
public final class Treasure {

    private static Converter.Factory sConverterFactory;

    private Treasure() {
    }

    public static void setConverterFactory(Converter.Factory factory) {
        sConverterFactory = factory;
    }

    public static <T> T get(Context context, Class<T> interfaceClass) {
        String implName = interfaceClass.getName() + "__Treasure";
        try {
            Class<?> implClass = Class.forName(implName, true, interfaceClass.getClassLoader());
            Constructor<?> constructor = implClass.getConstructor(Context.class, Converter.Factory.class);
            return interfaceClass.cast(constructor.newInstance(context, sConverterFactory));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No " + implName + " for " + interfaceClass.getName(), e);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + implName, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot create " + implName, cause);
        }
    }
}
