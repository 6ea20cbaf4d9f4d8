/*
 * Wraps a single string that identifies the event; it is set in the constructor and has no setter.
 */
package com.pelredor.six.push.utils;

/**
 * RxBus 事件：只带一个字符串，接收方按字符串区分（"refreshMap"、"loginSuccess"、"tuisong" 等）。
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
