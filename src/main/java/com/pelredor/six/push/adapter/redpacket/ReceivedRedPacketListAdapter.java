/*
 * Fills one received red-packet card: the sender's header, the message text, a preview image and
 * the view and comment counts. The header depends on the record type: type 1 shows the app logo
 * and a fixed name, type 2 shows the user's avatar and nickname. The image column always shows the
 * first URL of a comma-separated list and reveals two extra cards only when the list holds more
 * than one URL. Taps on the details area are reported through the item-child click listener.
 */
package com.pelredor.six.push.adapter.redpacket;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.MyRedPcketModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReceivedRedPacketListAdapter extends BaseQuickAdapter<MyRedPcketModel.RecordsBean, BaseViewHolder> {


    public ReceivedRedPacketListAdapter() {
        super(R.layout.received_red_packet_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRedPcketModel.RecordsBean item) {
        helper.addOnClickListener(R.id.red_details);
        LinearLayout count_type = helper.getView(R.id.count_type);
        // A null record leaves the row as the recycled view holder left it; only the click
        // registration above runs.
        if (item != null) {
            CircleImageView userhead = helper.getView(R.id.user_head);
            ImageView picture_image = helper.getView(R.id.pict_image);
            helper.addOnClickListener(R.id.red_details);
            CardView cardView = helper.getView(R.id.cardView);
            CardView cardView2 = helper.getView(R.id.cardView2);
            CardView cardView3 = helper.getView(R.id.cardView3);
            // All three image cards get the same corner radius on each bind, so the radius does
            // not depend on the layout file.
            cardView3.setRadius(15);
            cardView2.setRadius(15);
            cardView.setRadius(15);

            // Any type other than 1 or 2 leaves the avatar and name views unchanged.
            if (item.getType() == 1) {
                // 推近官方
                ImageLoader.loadImage(mContext, R.mipmap.app_logo, userhead);
                helper.setText(R.id.user_name, "推近");

            } else if (item.getType() == 2) {
                // 用户
                if (item.getAvatar() == null) {
                    // A missing avatar falls back to the bundled default head image, and a missing
                    // nickname is shown as an empty name.
                    ImageLoader.loadImage(mContext, R.mipmap.userhead, userhead);
                } else {
                    ImageLoader.loadImage(mContext, item.getAvatar(), userhead);
                }
                if (item.getNickname() != null) {
                    helper.setText(R.id.user_name, item.getNickname());
                } else {
                    helper.setText(R.id.user_name, "");
                }
            }

            // Empty or null content skips the call, so the context view keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(item.getContent())) {
                helper.setText(R.id.context, item.getContent());
            }
            // With no image URL, a placeholder picture fills the main card and both extra cards
            // are hidden.
            if (TextUtils.isEmpty(item.getImgUrl())) {
                ImageLoader.loadImage(mContext, R.mipmap.pic_g, picture_image);
                cardView2.setVisibility(View.GONE);
                cardView3.setVisibility(View.GONE);
            } else {
                // split drops trailing empty strings, so "a," gives one entry and shows the
                // single-image layout, while "a,b,c" gives three and reveals both extra cards.
                String[] img = item.getImgUrl().split(",");
                for (int i = 0; i < img.length; i++) {
                    // Each pass makes the same choice and loads img[0], so the outcome depends
                    // only on the count; the extra cards are made visible but get no image here.
                    if (img.length > 1) {
                        ImageLoader.loadImage(mContext, img[0], picture_image);
                        cardView2.setVisibility(View.VISIBLE);
                        cardView3.setVisibility(View.VISIBLE);
                    } else {
                        ImageLoader.loadImage(mContext, img[0], picture_image);
                        cardView2.setVisibility(View.GONE);
                        cardView3.setVisibility(View.GONE);
                    }
                }
            }
            // Both counts go through String.valueOf so that setText does not treat the number as a
            // resource id.
            helper.setText(R.id.look_count, String.valueOf(item.getBrowserCount()));
            helper.setText(R.id.common_count, String.valueOf(item.getCommentsCount()));
        }
    }
}
