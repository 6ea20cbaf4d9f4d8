/*
 * Read-only view of a user's home page: profile text, a sex code, received and sent totals in fen,
 * a visit count, and a visitor list that is returned as held.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * A user's home page (getUserHomePage). Amounts are in fen.
 */
public class UserHomePageInforModel {
    private int sex;
    private String avatar;
    private String intro;
    private String nickname;
    /**
     * receiveAmount and sendAmount are whole fen, so 1234 is 12.34 yuan; unset values read 0.
     */
    private int receiveAmount;
    private int sendAmount;
    private int accessCount;
    /**
     * Null while unset; getSimpleUsers hands back this list, not a copy.
     */
    private List<SimpleUsersBean> simpleUsers;

    public int getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }

    public String getNickname() {
        return nickname;
    }

    public int getReceiveAmount() {
        return receiveAmount;
    }

    public int getSendAmount() {
        return sendAmount;
    }

    public int getAccessCount() {
        return accessCount;
    }

    public List<SimpleUsersBean> getSimpleUsers() {
        return simpleUsers;
    }

    /** A visitor of the page. */
    public static class SimpleUsersBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
