/*
 * Binds comment rows, each showing the author's avatar, name, text, a relative time and, when
 * replies exist, a link giving their count. The relative time is built in two steps: dateToStamp
 * turns the server's date-time text into epoch seconds, then getStandardDate turns the gap to the
 * current time into a label with one unit. The avatar, the reply area and the more-replies link
 * are reported to the item-child click and long-click listeners.
 */
package com.pelredor.six.push.adapter.find;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.CommentListModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 评论列表
 */
public class RecommendedListAdapter extends BaseQuickAdapter<CommentListModel.RecordsBean, BaseViewHolder> {

    public RecommendedListAdapter() {
        super(R.layout.recommended_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListModel.RecordsBean item) {

        helper.addOnClickListener(R.id.look_more_comment);
        helper.addOnClickListener(R.id.reply_user);
        // reply_user is registered for both tap and long press, so the screen receives the two
        // gestures separately.
        helper.addOnLongClickListener(R.id.reply_user);

        TextView lookMoreComment = helper.getView(R.id.look_more_comment);

        ImageView userHead = helper.getView(R.id.user_head);
        helper.addOnClickListener(R.id.user_head);

        if (TextUtils.isEmpty(item.getAvatar())) {
            ImageLoader.loadImage(mContext, R.mipmap.userhead, userHead);
        } else {
            ImageLoader.loadImage(mContext, item.getAvatar(), userHead);
        }

        helper.setText(R.id.user_name, item.getNickname());
        helper.setText(R.id.context, item.getContent());

        try {
            helper.setText(R.id.comment_time,getStandardDate(dateToStamp(item.getCreateTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A zero reply count hides the link and any other count shows it; for example, 3 is
        // inserted between the fixed prefix and suffix.
        if (item.getReplayNum() == 0) {
            lookMoreComment.setVisibility(View.GONE);
        } else {
            lookMoreComment.setVisibility(View.VISIBLE);
            helper.setText(R.id.look_more_comment, "点击查看" + item.getReplayNum() + "条回复");
        }

    }

    /*
    将时间转换为时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        // yyyy-MM-dd HH:mm:ss
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parsing uses the device's default time zone, and dividing the milliseconds by 1000 drops
        // the sub-second part.
        Date date = sdf.parse(s);
        long ts = date.getTime();
        return String.valueOf(ts / 1000);
    }

    public static String getStandardDate(String timeStr) {

        String standardTime = "";

        try {
            long t = Long.parseLong(timeStr);
            // time is the number of seconds elapsed. month counts 30-day blocks, while hour,
            // minute and second are the remainders after whole days, hours and minutes. For
            // example, 3725 s gives day 0, hour 1 and minute 2, so the label reads 1 hour ago.
            long time = System.currentTimeMillis() / 1000 - t;
            long month = time / (60 * 60 * 24 * 30);
            long day = time / (60 * 60 * 24);
            long hour = (time - day * (60 * 60 * 24)) / (60 * 60);
            long minute = (time - day * (60 * 60 * 24) - hour * (60 * 60)) / 60;
            long second = (time - day * (60 * 60 * 24) - hour * (60 * 60) - minute * 60) % 60;

            if (month > 0) {
                return standardTime = month + "月前";
            } else if (day > 0) {
                return standardTime = day + "天前";
            } else if (hour > 0) {
                return standardTime = hour + "小时前";
            } else if (minute > 0) {
                return standardTime = minute + "分钟前";
            } else {
                // A gap of 0 or 1 second shows the just-now label. So does a creation time in the
                // future, which makes every part negative.
                if (second <= 1) {
                    return standardTime = "刚刚";
                } else {
                    return standardTime = second + "秒前";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the text is not a number, and returns an empty label.
        return standardTime;
    }


}
