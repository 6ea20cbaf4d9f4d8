/*
 * Describes one packet's sender, its totals and the list of takers with each taker's share. Every
 * getter returns its field as held, and the takers list is null while unset.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * Who took how much of one packet (redPackageMoneyRecord). Amounts are in fen.
 */
public class RedPacketMoneyRecordModel {
    private String avatar;
    private String nickname;
    private String userId;
    private int totalAmount;
    private int totalNum;
    private int currentNum;
    /**
     * myAmount is in fen like totalAmount. An unset value reads 0, which looks the same as a share
     * of nothing.
     */
    private int myAmount;
    private List<SimpleUserAmountsBean> simpleUserAmounts;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public int getMyAmount() {
        return myAmount;
    }

    public List<SimpleUserAmountsBean> getSimpleUserAmounts() {
        return simpleUserAmounts;
    }

    /**
     * One taker's row: who, when (as raw text) and how many fen, so an amount of 250 reads as 2.50
     * yuan.
     */
    public static class SimpleUserAmountsBean {
        private String userId;
        private String avatar;
        private String nickname;
        private String createTime;
        private int amount;

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getAmount() {
            return amount;
        }
    }
}
