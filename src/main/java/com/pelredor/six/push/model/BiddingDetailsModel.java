/*
 * Read-only holder for one promotion post: its author fields, text, images, contact links, and a
 * list of readers each reduced to an avatar. It has getters only.
 */
package com.pelredor.six.push.model;

import java.util.List;

/**
 * One promotion post with the avatars of those who read it (getBiddingDetails).
 */
public class BiddingDetailsModel {
    private String id;
    private String userId;
    private String nickname;
    private String avatar;
    private String content;
    /**
     * All images come as one string rather than a list, so any splitting is left to the caller.
     */
    private String imageUrls;
    private String linkWechat;
    private String linkMobile;
    private String linkUrl;
    /**
     * Like every reference field here, this stays null unless the incoming data sets it, so check
     * it before iterating.
     */
    private List<SimpleUserDTOSBean> simpleUserDTOS;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public String getLinkWechat() {
        return linkWechat;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public List<SimpleUserDTOSBean> getSimpleUserDTOS() {
        return simpleUserDTOS;
    }

    /** A reader of the post. */
    public static class SimpleUserDTOSBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
