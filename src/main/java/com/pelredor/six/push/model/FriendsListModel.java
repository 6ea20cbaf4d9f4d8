package com.pelredor.six.push.model;

/**
 * A friend and the vitality that can be taken from them (getFriendsList).
 */
public class FriendsListModel {
    private String id;
    private String nickname;
    private String avatar;
    private int vitalityNum;
    private boolean loot;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getVitalityNum() {
        return vitalityNum;
    }

    public boolean isLoot() {
        return loot;
    }
}
