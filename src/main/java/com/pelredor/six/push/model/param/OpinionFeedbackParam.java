/*
 * Write-only feedback body: content plus three contact fields, linkName, qq and wechat. Each is
 * null until its setter runs, and nothing here requires any of them.
 */
package com.pelredor.six.push.model.param;

/**
 * A feedback and how to reach its writer (putFeedback).
 */
public class OpinionFeedbackParam {
    private String content;
    private String linkName;
    private String qq;
    private String wechat;

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
