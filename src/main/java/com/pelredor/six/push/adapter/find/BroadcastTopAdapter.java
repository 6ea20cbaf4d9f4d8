/*
 * Binds the hot-broadcast list, where each record's type picks one of two layouts inside the same
 * row view: type 1 shows the official card, and type 2 shows a user post with a nested horizontal
 * strip of images. Because rows are recycled, each branch sets the visibility of both layouts and
 * replaces every image it owns, using a bundled picture when a field is empty. Taps on the chosen
 * layout, and on any image in the strip, reach the item-child click listener registered by the
 * screen that uses this adapter.
 */
package com.pelredor.six.push.adapter.find;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.HotBroadcastModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 广播
 */
public class BroadcastTopAdapter extends BaseQuickAdapter<HotBroadcastModel.RecordsBean, BaseViewHolder> {

    /**
     * Holds the strip adapter created by the most recent type-2 bind; each such bind replaces it
     * with a fresh instance.
     */
    BroadacstTopItemAdapter mAdapter;

    public BroadcastTopAdapter() {
        super(R.layout.broadcast_top_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBroadcastModel.RecordsBean item) {

        LinearLayout broadcastLayout = helper.getView(R.id.broadcast_layout);
        LinearLayout officialLayout = helper.getView(R.id.official_layout);

        // Type 1 and type 2 are the only values handled; a record of any other type changes no
        // view in the row.
        int type = item.getType();
        if (type == 1) {

            broadcastLayout.setVisibility(View.GONE);
            officialLayout.setVisibility(View.VISIBLE);

            ImageView officialImage = helper.getView(R.id.official_image);
            ImageView officialAlreadyRead = helper.getView(R.id.official_already_read);

            CardView cardView = helper.getView(R.id.card_view);

            cardView.setRadius(15);
            helper.addOnClickListener(R.id.official_layout);

            // With no image URL the official image shows the layout's default picture, not the
            // one a recycled view had.
            if (!TextUtils.isEmpty(item.getImgUrl())){
                ImageLoader.loadImage(mContext,item.getImgUrl(),officialImage);
            }else {
                ImageLoader.loadImage(mContext,R.mipmap.pic_g,officialImage);
            }

            helper.setText(R.id.official_context,item.getContent());

            CircleImageView officialAvatar = helper.getView(R.id.official_avatar);

            if (TextUtils.isEmpty(item.getAvatar())){
                ImageLoader.loadImage(mContext,R.mipmap.app_logo,officialAvatar);
            }else {
                ImageLoader.loadImage(mContext,item.getAvatar(),officialAvatar);
            }

            if (TextUtils.isEmpty(item.getNickname())){
                helper.setText(R.id.official_name,"推近");
            }else {
                helper.setText(R.id.official_name,item.getNickname());
            }

            // String.valueOf is needed here because passing the int directly would select the
            // string-resource overload of setText.
            helper.setText(R.id.official_num,String.valueOf(item.getBrowserCount()));

            if (item.isRead()){
                ImageLoader.loadImage(mContext,R.mipmap.yuedu,officialAlreadyRead);
            }else {
                ImageLoader.loadImage(mContext,R.mipmap.yuedu2,officialAlreadyRead);
            }

        } else if (item.getType() == 2) {

            broadcastLayout.setVisibility(View.VISIBLE);
            officialLayout.setVisibility(View.GONE);

            helper.addOnClickListener(R.id.broadcast_layout);
            ImageView alreadyRead = helper.getView(R.id.already_read);
            CircleImageView userAvatar = helper.getView(R.id.user_avatar);
            helper.setText(R.id.user_name,item.getNickname());
            helper.setText(R.id.context_text,item.getContent());
            helper.setText(R.id.read_num,String.valueOf(item.getBrowserCount()));

            if (TextUtils.isEmpty(item.getAvatar())){
                ImageLoader.loadImage(mContext,R.mipmap.userhead,userAvatar);
            }else {
                ImageLoader.loadImage(mContext,item.getAvatar(),userAvatar);
            }

            RecyclerView recyclerView = helper.getView(R.id.recycler_view);

            // Returning false leaves every touch unconsumed, so it still reaches the strip's
            // normal scrolling and click handling.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            // Image URLs arrive as one comma-separated string, and split drops trailing empty
            // entries. A null value empties the strip of a recycled row.
            if (item.getImgUrl() != null) {
                String[] urls = item.getImgUrl().split(",");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                // A new adapter and layout manager are built on every bind, so a recycled row
                // never shows the images of the record it held before.
                mAdapter = new BroadacstTopItemAdapter();
                mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Forwards an image tap to the row layout. Its listener from
                        // addOnClickListener then reports the tap to this adapter's item-child
                        // click listener as a tap on the broadcast row.
                        broadcastLayout.performClick();
                    }
                });
                recyclerView.setAdapter(mAdapter);
                // Entries are appended one at a time in order, so "a,b,c" yields three images; an
                // empty string yields one empty entry.
                for (int i = 0; i < urls.length; i++) {
                    mAdapter.addData(urls[i]);
                }
            } else {
                recyclerView.setAdapter(null);
            }

            if (item.isRead()){
                ImageLoader.loadImage(mContext,R.mipmap.yuedu,alreadyRead);
            }else {
                ImageLoader.loadImage(mContext,R.mipmap.yuedu2,alreadyRead);
            }

        }

    }
}
