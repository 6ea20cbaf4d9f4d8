/*
 * One page of promotion posts. Each row carries author fields, text, contact links, images, an
 * amount and a read flag, all read-only.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of promotion posts (selBiddingList).
 */
public class BiddingListModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One post in the page. read and amount default to false and 0 when the data leaves them out.
     */
    public static class RecordsBean {
        private String id;
        private String userId;
        private boolean read;
        private String nickname;
        private String content;
        private String avatar;
        private String createTime;
        private int amount;
        private String linkMobile;
        private String linkWechat;
        private String linkUrl;
        /**
         * As in BiddingDetailsModel, images arrive as a single string, not a list.
         */
        private String imageUrls;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isRead() {
            return read;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getAmount() {
            return amount;
        }

        public String getLinkMobile() {
            return linkMobile;
        }

        public String getLinkWechat() {
            return linkWechat;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getImageUrls() {
            return imageUrls;
        }
    }
}
