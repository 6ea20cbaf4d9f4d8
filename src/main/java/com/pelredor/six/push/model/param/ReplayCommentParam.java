/*
 * Write-only body for a reply. commentsId, replayId and targetId are separate texts, and
 * targetType stays 0 until set, which is outside the listed 1 and 2.
 */
package com.pelredor.six.push.model.param;

/**
 * A reply to a comment. targetType: 1 red packet, 2 promotion post.
 */
public class ReplayCommentParam {
    private String commentsId;
    private String content;
    /**
     * replayId is stored apart from commentsId; nothing here sets one from the other.
     */
    private String replayId;
    private String targetId;
    private int targetType;

    public void setCommentsId(String commentsId) {
        this.commentsId = commentsId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplayId(String replayId) {
        this.replayId = replayId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
