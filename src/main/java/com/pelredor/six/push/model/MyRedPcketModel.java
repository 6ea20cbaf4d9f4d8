/*
 * Holds one page of packet rows, each with display text plus view and comment counts. getRecords
 * returns the held list itself, and it is null while unset.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of packets sent or received by a user (myRedPacketList).
 */
public class MyRedPcketModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /** type: 1 official, 2 broadcast, other game. */
    public static class RecordsBean {
        /**
         * Text id of the packet; like every String field of the row, it is null when unset.
         */
        private String id;
        private int type;
        private String avatar;
        private String nickname;
        private String content;
        private String imgUrl;
        /**
         * browserCount and commentsCount are plain ints, so a row that never had them set reads 0.
         */
        private int browserCount;
        private int commentsCount;
        /**
         * createTime is kept as the raw text it holds; no parsing or time zone is applied here.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getBrowserCount() {
            return browserCount;
        }

        public int getCommentsCount() {
            return commentsCount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
