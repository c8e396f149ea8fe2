package com.cc.bean;

/**
 * EventBus event: a flag that says what happened, a message and an optional object.
 */
public class MessageEvent {
    /**
     * The value receivers tell events apart by.
     */
    private int flag;
    private String message;
    private Object object;

    public MessageEvent(int flag, String message) {
        this.flag = flag;
        this.message = message;
    }

    /**
     * With the two-argument constructor, object stays null.
     */
    public MessageEvent(int flag, String message, Object object) {
        this(flag, message);
        this.object = object;
    }

    public int getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }
}
