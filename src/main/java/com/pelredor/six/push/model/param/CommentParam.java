/*
 * Write-only request body for a comment. content and targetId stay null and targetType stays 0
 * until set, and 0 is neither of the listed target types.
 */
package com.pelredor.six.push.model.param;

/**
 * A comment. targetType: 1 red packet, 2 promotion post.
 */
public class CommentParam {
    private String content;
    private String targetId;
    private int targetType;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
