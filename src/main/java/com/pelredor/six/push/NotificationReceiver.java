/*
 * Reacts to the broadcasts attached to push notifications. On a click it opens MainActivity if the
 * app is in the foreground and StartUpPageActivity if not, both with a "tuisong" extra. Broadcasts
 * without the click action, such as dismissals, are only logged.
 */
package com.pelredor.six.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelredor.six.push.utils.IsAppRunninUtils;
import com.pelredor.six.push.utils.LogUtils;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //接收通知栏传递过来的值，用于判断是点击通知还是清除通知
        String action = intent.getAction();
        //通过IsAppRunninUtils.java工具类获取指定包名程序的运行状态
        if (IsAppRunninUtils.isAppForeground(context)) {
            //执行指定包名的程序正在运行中 执行什么样的操作自己自定义

            LogUtils.e("指定包名的程序正在运行中------------------------------------");
            //跳转到自定义界面
            if (action != null && action.equals("notification_clicked_message")) {
                Intent launch = new Intent(context, MainActivity.class);
                launch.putExtra("tuisong","tuisong");
                // NEW_TASK is needed because the activity is started from a receiver's context,
                // not from an activity.
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
        } else {
            LogUtils.e("指定包名的程序未运行------------------------------------");
           if(action != null && action.equals("notification_clicked_message")){
               Intent launch = new Intent(context, StartUpPageActivity.class);
               launch.putExtra("tuisong","tuisong");
               launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(launch);
           }
        }
    }
}
