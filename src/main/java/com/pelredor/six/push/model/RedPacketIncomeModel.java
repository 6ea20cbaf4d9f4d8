/*
 * Holds one page of income rows, each naming who the money came from, when, and how much. The list
 * is returned as held and is null while unset.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of money received from packets (redPacketIncomeList).
 */
public class RedPacketIncomeModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String avatar;
        private String nickname;
        private String createTime;
        /**
         * Whole fen, so 88 is 0.88 yuan.
         */
        private int amount;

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
