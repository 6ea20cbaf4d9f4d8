package com.pelredor.six.push.model;

/**
 * The reading seconds the user has now (getUserReadSeconds).
 */
public class ReadSecondsModel {
    private int currentSeconds;

    public int getCurrentSeconds() {
        return currentSeconds;
    }
}
