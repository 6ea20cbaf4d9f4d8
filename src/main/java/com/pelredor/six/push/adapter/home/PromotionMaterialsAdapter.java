/*
 * Binds promotion material posts, each with its text plus either one image, a three-column grid of
 * images, or a video cover. Type 1 entries carry image URLs joined by commas. Any other type is
 * treated as video, and its linkUrl both feeds the cover image and is passed to the player.
 * Multi-image rows build a fresh MaterialImageListAdapter on each bind and open the image viewer
 * at the tapped position. Video rows open SimplePlayerActivity. Save, send and video_player taps
 * go to the host's child-click listener.
 */
package com.pelredor.six.push.adapter.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.PicViewerMaterialImageActivity;
import com.pelredor.six.push.activity.home.SimplePlayerActivity;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.MaterialsModel;

import java.io.Serializable;

/**
 * 推广素材
 */

public class PromotionMaterialsAdapter extends BaseQuickAdapter<MaterialsModel.RecordsBean, BaseViewHolder> {

    public PromotionMaterialsAdapter() {
        super(R.layout.promotion_materials_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialsModel.RecordsBean item) {
        helper.addOnClickListener(R.id.save_layout);
        helper.addOnClickListener(R.id.send_layout);
        helper.setText(R.id.sucai_context,item.getContent());
        RecyclerView recyclerView=helper.getView(R.id.recycler_view);
        ImageView imageView=helper.getView(R.id.image_materials);
        // All three layouts are fetched on every bind because each branch below has to set the
        // visibility of every one of them, so recycled rows switch cleanly between image, grid and
        // video.
        RelativeLayout singleImageLayout=helper.getView(R.id.single_image_layout);
        RelativeLayout moreImageLayout=helper.getView(R.id.more_image_layout);
        RelativeLayout videoLayout=helper.getView(R.id.video_layout);
        // video_player is registered for child clicks, while start_video gets its own direct
        // listener in the video branch.
        helper.addOnClickListener(R.id.video_player);
        ImageView startImageView=helper.getView(R.id.start_video);
        if(item.getType()==1){//图片
            // getLinkUrl() must not be null. A URL without commas splits into one entry, and so
            // does an empty string, so both take the single-image branch.
            String[] urls=item.getLinkUrl().split(",");
            if(urls.length>1){
                moreImageLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                singleImageLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                // GridLayoutManager is a LinearLayoutManager, so it fits this variable type. It
                // gives three columns, and the vertical orientation is set explicitly.
                LinearLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                // The field is overwritten on every multi-image bind, so after scrolling it points
                // at the adapter of the most recently bound row.
                mAdapter=new MaterialImageListAdapter();
                // each row keeps its own image list for the click handler
                final MaterialImageListAdapter imageAdapter=mAdapter;
                recyclerView.setAdapter(mAdapter);
                // URLs are appended in order, so "u1,u2,u3" yields three grid cells in that
                // sequence.
                for (int i=0;i<urls.length;i++){
                    mAdapter.addData(urls[i]);
                }
                mAdapter.setOnItemClickListener(new MaterialImageListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent=new Intent(PromotionMaterialsAdapter.this.mContext, PicViewerMaterialImageActivity.class);
                        // The whole URL list plus the tapped index let the viewer open on the
                        // tapped image while keeping the others available.
                        intent.putExtra("urls", (Serializable) imageAdapter.getData());
                        intent.putExtra("position",position);
                        mContext.startActivity(intent);
                    }
                });
            }else {
                moreImageLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                singleImageLayout.setVisibility(View.VISIBLE);
                // The raw linkUrl is loaded as it is, since in this branch it holds no comma.
                ImageLoader.loadImage(mContext,item.getLinkUrl(),imageView);
            }
        }else {//视频
            moreImageLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            singleImageLayout.setVisibility(View.GONE);
            // The video link itself is given to ImageLoader as the cover for the shared image
            // view.
            ImageLoader.loadImage(mContext,item.getLinkUrl(),imageView);
            // Video rows also hide the grid's RecyclerView; rows with several images show it again.
            recyclerView.setVisibility(View.GONE);
            // The listener captures this row's item and is replaced on every video bind, so a
            // recycled view always launches the current row's video.
            startImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,SimplePlayerActivity.class);
                    intent.putExtra("videourl",item.getLinkUrl());
                    mContext.startActivity(intent);
                }
            });
        }
    }
    /**
     * Holds the inner adapter created by the latest multi-image bind. It is package-private and is
     * not reset for single-image or video rows.
     */
    MaterialImageListAdapter mAdapter;
}
