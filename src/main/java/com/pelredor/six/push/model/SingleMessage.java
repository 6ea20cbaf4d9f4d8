package com.pelredor.six.push.model;

/**
 * A plain answer carrying one message; for an order it is the order number.
 */
public class SingleMessage {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
