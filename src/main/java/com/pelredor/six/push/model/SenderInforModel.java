package com.pelredor.six.push.model;

/**
 * The sender of a packet on the map (getRedPacketSenderInfor). type: 1 official, 2 broadcast, 3 game.
 */
public class SenderInforModel {
    private int type;
    private String avatar;
    private String nickname;

    public int getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
