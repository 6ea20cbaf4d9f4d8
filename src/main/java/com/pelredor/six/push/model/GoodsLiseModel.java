/*
 * Read-only page of products; each row has an id, a cover image, a name and a coin price.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of products of one type (goodsTypeSearchGoods).
 */
public class GoodsLiseModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String coverImage;
        private String name;
        /**
         * Coin price as an int; 0 when absent.
         */
        private int coin;

        public String getId() {
            return id;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getName() {
            return name;
        }

        public int getCoin() {
            return coin;
        }
    }
}
