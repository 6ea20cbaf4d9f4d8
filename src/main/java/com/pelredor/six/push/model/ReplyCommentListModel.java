/*
 * Holds one page of replies and an int total, read as given. getRecords returns the held list
 * itself, which is null while unset.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of replies to one comment (replayCommentList).
 */
public class ReplyCommentListModel {
    private List<RecordsBean> records;
    /**
     * total is a separate int and is not derived from records, so it need not equal
     * records.size().
     */
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public static class RecordsBean {
        /**
         * Each reply keeps its own id and its author's userId as separate texts, with content and
         * createTime as raw strings.
         */
        private String id;
        private String userId;
        private String avatar;
        private String nickname;
        private String createTime;
        private String content;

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

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
