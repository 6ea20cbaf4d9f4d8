/*
 * Binds each red-packet post on a personal home page. A row shows an optional image area, the
 * content text, view and comment counts, and a month-day date. Taps anywhere on item_layout go to
 * the host's child-click listener.
 */
package com.pelredor.six.push.adapter.home;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.MyRedPcketModel;

/**
 * 个人主页
 */

public class PersonalHomePageAdapter extends BaseQuickAdapter<MyRedPcketModel.RecordsBean, BaseViewHolder> {
    public PersonalHomePageAdapter() {
        super(R.layout.personal_home_page_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRedPcketModel.RecordsBean item) {
        helper.addOnClickListener(R.id.item_layout);
        LinearLayout linearLayout=helper.getView(R.id.image_layout);
        // Only type 2 shows image_layout and every other type hides it. Both branches run on every
        // bind, so recycled rows stay in step.
        if (item.getType()==2){
            linearLayout.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setVisibility(View.GONE);
        }
        ImageView imageView=helper.getView(R.id.url);
        CardView cardView=helper.getView(R.id.card_view);
        CardView cardView1=helper.getView(R.id.card_view1);
        // Both cards get the same corner radius on every bind, passed to CardView.setRadius as a
        // pixel value.
        cardView.setRadius(15);
        cardView1.setRadius(15);
        // Only the first URL of the comma-separated list goes into the image view. A single URL
        // also hides the second card, and several URLs show it again on a recycled row.
        if(!TextUtils.isEmpty(item.getImgUrl())){
            // When the URL string is null or empty, none of this runs, so the image view and the
            // second card keep whatever an earlier bind left. The loop body does not use i, so
            // each pass repeats the same load and visibility change.
            String[] urls=item.getImgUrl().split(",");
            for(int i=0;i<urls.length;i++){
                if (urls.length>1){
                    ImageLoader.loadImage(mContext,urls[0],imageView);
                    cardView1.setVisibility(View.VISIBLE);
                }else {
                    ImageLoader.loadImage(mContext,urls[0],imageView);
                    cardView1.setVisibility(View.GONE);
                }
            }
        }
        helper.setText(R.id.context,item.getContent());
        helper.setText(R.id.look_num,String.valueOf(item.getBrowserCount()));
        helper.setText(R.id.comment_num,String.valueOf(item.getCommentsCount()));
        // Takes characters 5 to 9 of createTime, which assumes a "yyyy-MM-dd..." layout at least
        // ten characters long. That slice is "MM-dd", shown as "MM月dd日". A shorter string throws
        // StringIndexOutOfBoundsException.
        String time=item.getCreateTime().substring(5,10);
        helper.setText(R.id.time,time.replace("-","月")+"日");
        // Logs the month-day slice at error level under the tag "time" on every bind.
        Log.e("time",time);
    }
}
