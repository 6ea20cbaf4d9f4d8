package com.pelredor.six.push.model;

/**
 * The current packet multiplier and when it ends (getCurrentDouble).
 */
public class CurrentDoubleModel {
    private int multiple;
    private String expireTime;

    public int getMultiple() {
        return multiple;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
