package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of promotion materials (getMaterialList).
 */
public class MaterialsModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /** type: 1 images (linkUrl holds comma-separated URLs), 2 video (linkUrl is its URL). */
    public static class RecordsBean {
        private int type;
        private String content;
        private String linkUrl;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
