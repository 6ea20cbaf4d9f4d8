/*
 * Reuses the paged notification list and sends type 1 with every userNotificationRecord request.
 */
package com.pelredor.six.push.fragment.message;

/**
 * 系统通知（MessageTabAdapter 第 0 页）
 */
public class SystemNotificationFragment extends NotificationRecordFragment {

    @Override
    protected int getRecordType() {
        return 1;
    }
}
