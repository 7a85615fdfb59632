/*
 * Carries an ad request on the event bus: its kind, a typed payload, and a free extra object for
 * whatever else the receiver needs.
 */
package com.ixnevex.model.eventbus.event;

/**
 * 广告请求事件
 */
public class AdEvent<T> {

    public enum AdEventType {
        INVOKE_DETAIL
    }

    public AdEventType type;
    public T data;
    /**
     * Not set by the constructor, so it stays null unless the sender assigns it after building the
     * event.
     */
    public Object otherData;

    public AdEvent(AdEventType type, T data) {
        this.type = type;
        this.data = data;
    }
}
