/*
 * Holds one page of withdrawal rows. getRecords returns the held list itself rather than a copy,
 * so changing it changes this model; it is null while unset.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of withdrawals (takeMoneyOutRecording).
 */
public class MoneyWithDrawRecordingModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /** channelType: 1 Alipay; amount in fen. */
    public static class RecordsBean {
        private int channelType;
        /**
         * Whole fen held as an int, so 150 is 1.50 yuan; an unset value reads 0.
         */
        private int amount;
        private String createTime;

        public int getChannelType() {
            return channelType;
        }

        public int getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
