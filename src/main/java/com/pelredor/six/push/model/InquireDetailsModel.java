package com.pelredor.six.push.model;

import java.io.Serializable;
import java.util.List;

/**
 * One red packet with its sender and those who took it; it travels as an Intent extra.
 * Amounts are in fen; linkMobile and linkWechat hold prices in fen on an official packet.
 */
public class InquireDetailsModel implements Serializable {
    private String id;
    private String userId;
    private int type;
    private String avatar;
    private String nickname;
    private String content;
    private int amount;
    private String userMoney;
    private int multiple;
    private List<SimpleUsersBean> simpleUsers;
    private String imgUrl;
    private String linkMobile;
    private String linkWechat;
    private String linkUrl;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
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

    public int getAmount() {
        return amount;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public int getMultiple() {
        return multiple;
    }

    public List<SimpleUsersBean> getSimpleUsers() {
        return simpleUsers;
    }

    public String getImgUrl() {
        return imgUrl;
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

    /** One who took the packet. */
    public static class SimpleUsersBean implements Serializable {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
