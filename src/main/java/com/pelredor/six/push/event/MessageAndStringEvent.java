/*
 * Immutable event pairing a message name, which subscribers check, with a string payload. Both
 * values are set in the constructor and only read after that.
 */
package com.pelredor.six.push.event;

/**
 * RxBus 事件：一个消息名加一个字符串内容（如 "yearmonth" 加 "yyyy/MM" 的月份）。
 */
public class MessageAndStringEvent {

    private String message;
    private String content;

    public MessageAndStringEvent(String message, String content) {
        this.message = message;
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }
}
