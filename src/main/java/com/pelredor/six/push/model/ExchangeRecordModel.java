/*
 * Read-only page of exchange records. Each gives the product's cover image and name, when the
 * exchange was made, and its status code.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of goods exchanged for coins (selExchangeRecordList).
 */
public class ExchangeRecordModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /** status: 1..4, the state of the exchange. */
    public static class RecordsBean {
        private String coverImage;
        private String name;
        private String createTime;
        /**
         * Reads as 0 when absent, which is outside the 1..4 range noted above.
         */
        private int status;

        public String getCoverImage() {
            return coverImage;
        }

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
