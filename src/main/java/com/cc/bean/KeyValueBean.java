package com.cc.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * A label (key) with a value, an optional flag, an optional screen class to open and optional
 * extra args.
 *
 * @param <T> type of the value
 * @param <C> type of the screen class
 */
public class KeyValueBean<T, C extends Class> implements Serializable {
    /**
     * Stays 0 when no flag is given.
     */
    private int flag;
    private String key;
    private T value;
    private C cls;
    /**
     * Stays null until setArgs.
     */
    private Map<String, Object> args;

    /**
     * To be serialized, the value, the class and the args must be serializable too, or writing
     * throws NotSerializableException.
     */
    public KeyValueBean(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueBean(int flag, String key, T value) {
        this(key, value);
        this.flag = flag;
    }

    public KeyValueBean(String key, T value, C cls) {
        this(key, value);
        this.cls = cls;
    }

    public KeyValueBean(int flag, String key, T value, C cls) {
        this(flag, key, value);
        this.cls = cls;
    }

    public int getFlag() {
        return flag;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    public C getCls() {
        return cls;
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    public void setArgs(Map<String, Object> args) {
        this.args = args;
    }
}
