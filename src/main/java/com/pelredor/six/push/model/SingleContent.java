package com.pelredor.six.push.model;

/**
 * A plain answer carrying one text.
 */
public class SingleContent {
    private String content;

    public String getContent() {
        return content;
    }
}
