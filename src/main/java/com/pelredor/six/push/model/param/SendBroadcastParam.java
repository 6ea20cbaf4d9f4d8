/*
 * Write-only body for a new broadcast packet. Each setter stores one value as given, with no range
 * or null checks, and only reflection can read the values back.
 */
package com.pelredor.six.push.model.param;

/**
 * A new broadcast packet (sendBroadcast). amount in fen; sex: who may take it.
 */
public class SendBroadcastParam {
    /**
     * 2000 fen stands for 20.00 yuan.
     */
    private int amount;
    private String content;
    private String imgUrl;
    private String linkMobile;
    private String linkUrl;
    private String linkWechat;
    /**
     * sex holds 0 when it is never set.
     */
    private int sex;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLinkWechat(String linkWechat) {
        this.linkWechat = linkWechat;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
