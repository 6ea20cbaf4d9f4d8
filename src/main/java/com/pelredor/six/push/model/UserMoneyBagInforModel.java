/*
 * Read-only wallet figures: balance, amountPlus and friendsAmount in fen, a friend count, and the
 * invitation code as text. No code here assigns them.
 */
package com.pelredor.six.push.model;

/**
 * The wallet (getMoneyBagInfor). Amounts are in fen.
 */
public class UserMoneyBagInforModel {
    private int amount;
    private String invitationCode;
    /**
     * As with amount, a value of 500 here is 5.00 yuan.
     */
    private int amountPlus;
    private int friendsAmount;
    private int friendsCount;

    public int getAmount() {
        return amount;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getAmountPlus() {
        return amountPlus;
    }

    public int getFriendsAmount() {
        return friendsAmount;
    }

    public int getFriendsCount() {
        return friendsCount;
    }
}
