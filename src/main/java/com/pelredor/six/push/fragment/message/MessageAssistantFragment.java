/*
 * Reuses the paged notification list and sends type 2 with every userNotificationRecord request.
 */
package com.pelredor.six.push.fragment.message;

/**
 * 消息助手（MessageTabAdapter 第 1 页）
 */
public class MessageAssistantFragment extends NotificationRecordFragment {

    @Override
    protected int getRecordType() {
        return 2;
    }
}
