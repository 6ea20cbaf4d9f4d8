/*
 * Binds each friend entry into a friend_list_item row with the nickname, a circular avatar that
 * falls back to a bundled image, and an arrow that animates only while the friend has vitality
 * left and has not been looted. Taps on the avatar and on the red-packet image go to the
 * child-click listener the host registers on the adapter.
 */
package com.pelredor.six.push.adapter.friend;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.FriendsListModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 朋友列表
 */

public class FriendListAdapter extends BaseQuickAdapter<FriendsListModel, BaseViewHolder> {

    public FriendListAdapter() {
        super(R.layout.friend_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsListModel item) {
        helper.setText(R.id.user_name_text, item.getNickname());
        helper.addOnClickListener(R.id.repacket_image);
        helper.addOnClickListener(R.id.user_head);
        CircleImageView userImage=helper.getView(R.id.user_head);
        // getAvatar() must not be null here, because isEmpty() would throw; only an empty string
        // switches to the bundled userhead image.
        if(item.getAvatar().isEmpty()){
            ImageLoader.loadImage(mContext,R.mipmap.userhead,userImage);
        }else {
            ImageLoader.loadImage(mContext,item.getAvatar(),userImage);
        }
        ImageView jiantouImage=helper.getView(R.id.jiantou_image);
        // A new AnimationSet is inflated on every bind, and the cast needs jiantou_style's root
        // element to be a set.
        AnimationSet animationSet= (AnimationSet) AnimationUtils.loadAnimation(mContext,R.anim.jiantou_style);
        // The arrow shows only when vitalityNum > 0 and isLoot() is false. For example, 3 with
        // false shows it, while 3 with true, or 0, hides it. Every branch sets the visibility, so
        // a recycled row never keeps an old arrow.
        if(item.getVitalityNum()>0){
            if (!item.isLoot()){
                jiantouImage.setVisibility(View.VISIBLE);
                jiantouImage.startAnimation(animationSet);
            }else {
                jiantouImage.setVisibility(View.GONE);
            }
        }else {
            jiantouImage.setVisibility(View.GONE);
        }
    }
}
