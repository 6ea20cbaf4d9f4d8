/*
 * Write-only body for a new promotion post. Each setter stores one value, and no check ties the
 * fields together, so any of them may be left null.
 */
package com.pelredor.six.push.model.param;

/**
 * A new promotion post (releaseBidding). imageUrls is comma-separated; amount in fen.
 */
public class ReleaseBiddingParam {
    private String content;
    /**
     * Several images go as one string, e.g. "a.jpg,b.jpg"; splitting or joining is left to
     * callers.
     */
    private String imageUrls;
    private String linkMobile;
    private String linkWechat;
    private String linkUrl;
    private String city;
    /**
     * An amount of 1000 means 10.00 yuan.
     */
    private int amount;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public void setLinkWechat(String linkWechat) {
        this.linkWechat = linkWechat;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
