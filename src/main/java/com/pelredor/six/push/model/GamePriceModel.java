package com.pelredor.six.push.model;

/**
 * A price of a game packet: its amount and how many packets it splits into (gameAmountAndNum).
 */
public class GamePriceModel {
    private String id;
    private int amount;
    private int totalNum;

    public String getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
