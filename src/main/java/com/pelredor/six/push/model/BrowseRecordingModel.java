/*
 * Read-only snapshot of reading time in seconds at three scopes, plus a count and a list of
 * earlier exchanges, each with a number and a creation time.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * Reading seconds of the user and the records of what they were exchanged for (getBrowseRecording).
 */
public class BrowseRecordingModel {
    private int currentSeconds;
    private int todaySeconds;
    private int totalSeconds;
    /**
     * The spelling is used as it stands, and the getter follows it, so renaming the field changes
     * the accessor too.
     */
    private int countToExchchange;
    private List<ListBean> list;

    public int getCurrentSeconds() {
        return currentSeconds;
    }

    public int getTodaySeconds() {
        return todaySeconds;
    }

    public int getTotalSeconds() {
        return totalSeconds;
    }

    public int getCountToExchchange() {
        return countToExchchange;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One past exchange; num reads as 0 when absent.
     */
    public static class ListBean {
        private int num;
        private String createTime;

        public int getNum() {
            return num;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
