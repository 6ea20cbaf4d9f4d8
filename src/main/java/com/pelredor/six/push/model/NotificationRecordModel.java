/*
 * Holds one page of notifications, each only a title and a creation time kept as text. getRecords
 * returns the held list itself, which is null while unset.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A page of notifications of one kind (userNotificationRecord).
 */
public class NotificationRecordModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String title;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
