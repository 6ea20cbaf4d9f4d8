package com.pelredor.six.push.event;

/**
 * RxBus 事件：一个消息名加一个字符串内容（如 "yearmonth" 加 "yyyy/MM" 的月份）。
 */
public class MessageAndStringEvent {

    private String message;
    private String context;

    public MessageAndStringEvent(String message, String context) {
        this.message = message;
        this.context = context;
    }

    public String getMessage() {
        return message;
    }

    public String getContext() {
        return context;
    }
}
