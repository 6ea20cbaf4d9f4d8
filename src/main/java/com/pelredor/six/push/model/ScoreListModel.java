/*
 * Holds one page of coin records; each row has a raw-text time, an int type code and a coin count.
 * getRecords returns the held list itself.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of coin records (getMyCoinList).
 */
public class ScoreListModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /** type 101: coins spent. */
    public static class RecordsBean {
        private String createTime;
        private int type;
        private int coinNum;

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public int getCoinNum() {
            return coinNum;
        }
    }
}
