/*
 * Page of hot broadcast rows. Unlike the other models here, a row can change after loading:
 * browserCount and read have setters, so a list can mark a row as read and update its view count
 * in place without reloading.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of hot broadcast packets (getHotBroadcast).
 */
public class HotBroadcastModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /** type: 1 official, 2 broadcast. */
    public static class RecordsBean {
        private String id;
        /**
         * Only the two values in the comment above are described; any other value matches neither
         * case.
         */
        private int type;
        private String imgUrl;
        private String content;
        private String nickname;
        private String avatar;
        private int browserCount;
        private boolean read;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBrowserCount() {
            return browserCount;
        }

        /**
         * Overwrites the count rather than adding to it, so the caller computes the new value.
         */
        public void setBrowserCount(int browserCount) {
            this.browserCount = browserCount;
        }

        public boolean isRead() {
            return read;
        }

        /**
         * Lets a row be marked as read locally after it is opened, with no new page fetched.
         */
        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
