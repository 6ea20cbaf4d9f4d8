/*
 * Binds bounty posts in the same-city list: author avatar and name, post text, amount, contact
 * icons, an hour label and a picture card. The hour label depends on ownership: for the signed-in
 * user's own posts it is the hours left out of 24 since creation, and for others it is a fixed
 * 24h. Contact icons appear only for the contact fields that are filled in. The picture area shows
 * a stacked-card look when the post carries several image URLs. The row layout and the avatar
 * report taps to the item-child click listener.
 */
package com.pelredor.six.push.adapter.find;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.BiddingListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 悬赏
 */
public class SameCityRecommendAdapter extends BaseQuickAdapter<BiddingListModel.RecordsBean, BaseViewHolder> {


    public SameCityRecommendAdapter() {
        super(R.layout.same_city_recommend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiddingListModel.RecordsBean item) {

        helper.addOnClickListener(R.id.recommenred_layout);

        helper.addOnClickListener(R.id.head_image);

        CircleImageView headImage = helper.getView(R.id.head_image);
        ImageView phoneImage = helper.getView(R.id.phone_image);
        ImageView wechatImage = helper.getView(R.id.wechat_image);
        ImageView linkImage = helper.getView(R.id.link_image);

        helper.setText(R.id.name_text, item.getNickname());
        helper.setText(R.id.context_text, item.getContent());

        if (TextUtils.isEmpty(item.getAvatar())) {
            ImageLoader.loadImage(mContext, R.mipmap.userhead, headImage);
        } else {
            ImageLoader.loadImage(mContext, item.getAvatar(), headImage);
        }

        // The id comparison reads App.userDetails, so that must be set; an empty post userId goes
        // straight to the fixed label.
        if (!TextUtils.isEmpty(item.getUserId()) && item.getUserId().equals(App.userDetails.getId())) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The current time is formatted and then parsed back, so both times share the same
            // whole-second precision before they are subtracted.
            String nowtime = formatter.format(new Date());
            Log.e("nowtime",nowtime);

            Date now = null;
            try {
                now = formatter.parse(nowtime);
                Date created = formatter.parse(item.getCreateTime());
                long diff = now.getTime() - created.getTime();//这样得到的差值是毫秒级别
                // hours is the hour part left after whole days. For example, a post made 5 h 20
                // min ago gives hours 5 and shows "19 h"; one made 24 h or more ago shows "0 h".
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                Log.e("time", diff + "----------------------" + hours);
                helper.setText(R.id.text_time, Math.max(0, 24 - days * 24 - hours) + " h");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }else {
            helper.setText(R.id.text_time, "24h");
        }

        // The stored amount is divided by 100 before it is shown after the currency sign.
        helper.setText(R.id.money_text, "¥ " + String.valueOf(item.getAmount() / 100));

        ImageView imageView = helper.getView(R.id.image_view);

        CardView cardView = helper.getView(R.id.card_view);

        CardView viewCard = helper.getView(R.id.view_card);

        CardView cardView2 = helper.getView(R.id.card_view2);

        viewCard.setRadius(15);
        cardView2.setRadius(15);
        cardView.setRadius(15);

        // Each contact icon is shown only when its field is non-empty. The else branches are
        // needed so a recycled row does not keep an icon from its previous record.
        if (TextUtils.isEmpty(item.getLinkMobile())) {
            phoneImage.setVisibility(View.GONE);
        } else {
            phoneImage.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getLinkWechat())) {
            wechatImage.setVisibility(View.GONE);
        } else {
            wechatImage.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getLinkUrl())) {
            linkImage.setVisibility(View.GONE);
        } else {
            linkImage.setVisibility(View.VISIBLE);
        }

        // Only the first URL is ever loaded. With more than one URL the two extra cards are shown
        // as a stack; with one they are hidden. A null value clears the picture and hides the
        // stack that a recycled view had.
        if (item.getImageUrls() != null) {
            String[] urls = item.getImageUrls().split(",");
            // Every pass does the same work, so the outcome equals a single pass. If split leaves
            // no entries, for example for a value made only of commas, nothing in the card
            // changes.
            for (int i = 0; i < urls.length; i++) {
                if (urls.length > 1) {

                    ImageLoader.loadImage(mContext, urls[0], imageView);
                    viewCard.setVisibility(View.VISIBLE);
                    cardView2.setVisibility(View.VISIBLE);

                } else {

                    ImageLoader.loadImage(mContext, urls[0], imageView);
                    viewCard.setVisibility(View.GONE);
                    cardView2.setVisibility(View.GONE);
                }
            }
        } else {
            // Clearing the Glide request first stops a pending load for the previous record from
            // filling the view after it has been emptied.
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
            viewCard.setVisibility(View.GONE);
            cardView2.setVisibility(View.GONE);
        }


    }

    /*
    将时间转换为时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        // yyyy-MM-dd HH:mm:ss
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Returns epoch seconds as text, parsed in the device's default time zone.
        Date date = sdf.parse(s);
        long ts = date.getTime();
        return String.valueOf(ts / 1000);
    }

    /**
     * Parses a compact year-month-day-hour string with no separators into epoch milliseconds,
     * returning "-1" when parsing fails.
     */
    public static String dateTimeMs(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHH");
        long timeMs = -1;
        try {
            timeMs = formatter.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return String.valueOf(timeMs);
    }

}
