/*
 * Read-only page of records, each a creation time and an int amount; a missing amount reads as 0.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of the money friends brought in (friendsTributeList).
 */
public class FriendsTributeModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String createTime;
        private int amount;

        public String getCreateTime() {
            return createTime;
        }

        public int getAmount() {
            return amount;
        }
    }
}
