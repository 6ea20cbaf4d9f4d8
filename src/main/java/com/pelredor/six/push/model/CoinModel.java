package com.pelredor.six.push.model;

/**
 * The coin balance (getMyCoin).
 */
public class CoinModel {
    private String coinNum;

    public String getCoinNum() {
        return coinNum;
    }
}
