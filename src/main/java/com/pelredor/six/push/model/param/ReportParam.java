/*
 * Write-only report body. targetType is held as text, unlike the int targetType of CommentParam,
 * while typeId is an int that holds 0 until set.
 */
package com.pelredor.six.push.model.param;

/**
 * A report. targetType: "1" user or packet, "2" promotion post.
 */
public class ReportParam {
    private String content;
    private String targetId;
    private String targetType;
    private int typeId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
