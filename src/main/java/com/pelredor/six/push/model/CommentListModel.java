/*
 * Read-only page of comments. Each RecordsBean carries an id, a user id, an avatar, a nickname,
 * the text, a creation time and a reply count.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of comments on a packet or a post (redPackageCommentList).
 */
public class CommentListModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String userId;
        private String avatar;
        private String nickname;
        private String content;
        private String createTime;
        /**
         * Because this is an int, a missing count reads as 0 rather than null.
         */
        private int replayNum;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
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

        public String getCreateTime() {
            return createTime;
        }

        public int getReplayNum() {
            return replayNum;
        }
    }
}
