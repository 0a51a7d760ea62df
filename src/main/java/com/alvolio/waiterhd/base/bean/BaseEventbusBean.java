package com.alvolio.waiterhd.base.bean;

/**
 * EventBus message: the event id (see EventBusBean) and its payload.
 */
public class BaseEventbusBean<T> {
    private int type;
    private T obj;

    public BaseEventbusBean(int type) {
        this.type = type;
    }

    public BaseEventbusBean(int type, T obj) {
        this.type = type;
        this.obj = obj;
    }

    public int getType() {
        return type;
    }

    public T getObj() {
        return obj;
    }
}
