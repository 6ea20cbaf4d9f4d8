/*
 * Builds invite posters for the current user and shares them. initDatas reads the invitation code
 * and nickname from App.userDetails and forms the invite link. initViews draws one QR code of that
 * link and inflates one poster per colour, each showing the QR code and the code, and pages them
 * in a ViewPager. Sharing an image renders the poster on screen into a PNG in the cache directory
 * and hands its path to OnekeyShare. Sharing the link sends only a text title.
 */
package com.pelredor.six.push.activity.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.network.NetworkManager;
import com.pelredor.six.push.utils.ToastUtils;
import com.pelredor.six.push.zxing.QRCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 邀请好友：几张带邀请码和二维码的海报，可分享当前海报或邀请链接
 */
public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.titleR)
    RelativeLayout titleR;
    @BindView(R.id.share_iamge)
    ImageView shareIamge;
    @BindView(R.id.share_url)
    ImageView shareUrl;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.viewpager_layout)
    LinearLayout viewpagerLayout;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.invite_jilu)
    TextView inviteJilu;
    @BindView(R.id.image_viewpager)
    ViewPager imageViewPager;

    /**
     * 海报底色，每张一种
     */
    private static final int[] POSTER_COLORS = {0xFFE5443A, 0xFFF2A413, 0xFF3A8EE5};

    String inviteCode;
    String inviteLink;
    /**
     * One view per POSTER_COLORS entry, built once in initViews and reused by the pager adapter,
     * which never inflates views of its own.
     */
    View[] posters;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initDatas() {
        title.setText("邀请好友");
        inviteCode = App.userDetails.getInvitationCode();
        // The link is the base URL plus an invite path with the code as its query value; the same
        // string goes into the QR code and into the link share.
        inviteLink = NetworkManager.getBaseUrl() + "invite?invitationCode=" + inviteCode;
        textName.setText(App.userDetails.getNickname() + " 邀请你一起来抢红包");
        inviteJilu.setText("邀请码 " + inviteCode);
    }

    @Override
    protected void initViews() {
        // A single 400-size QR bitmap is shared by every poster; it needs inviteLink from
        // initDatas.
        Bitmap qrCode = new QRCode.Builder().content(inviteLink).size(400).build();
        posters = new View[POSTER_COLORS.length];
        for (int i = 0; i < posters.length; i++) {
            // attachToRoot is false because the adapter adds each poster to the container itself
            // in instantiateItem.
            posters[i] = LayoutInflater.from(this).inflate(R.layout.invite_poster_item, imageViewPager, false);
            posters[i].setBackgroundColor(POSTER_COLORS[i]);
            ((ImageView) posters[i].findViewById(R.id.poster_qrcode)).setImageBitmap(qrCode);
            ((TextView) posters[i].findViewById(R.id.poster_code)).setText("邀请码：" + inviteCode);
        }
        imageViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return posters.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the poster view itself as the page key, so comparing
                // identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same poster instance is added again whenever its page comes back into range,
                // so destroyItem must have removed it first, because a view can have only one
                // parent.
                container.addView(posters[position]);
                return posters[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @OnClick({R.id.share_iamge, R.id.share_url, R.id.toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_iamge:
                // Renders whichever poster is on screen; with three colours, current item 2 shares
                // the third poster.
                File poster = savePoster(posters[imageViewPager.getCurrentItem()]);
                if (poster == null) {
                    ToastUtils.showToast("海报生成失败");
                    break;
                }
                OnekeyShare imageShare = new OnekeyShare();
                imageShare.disableSSOWhenAuthorize();
                imageShare.setTitle("邀请码：" + inviteCode);
                // The image is given as a local file path, not a web address.
                imageShare.setImageUrl(poster.getAbsolutePath());
                imageShare.show(this);
                break;
            case R.id.share_url:
                OnekeyShare urlShare = new OnekeyShare();
                urlShare.disableSSOWhenAuthorize();
                // The link travels inside the title text, next to the code.
                urlShare.setTitle("邀请码：" + inviteCode + " " + inviteLink);
                urlShare.show(this);
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * 把海报画成图片存进缓存目录，海报还没排版或写不进去时返回 null
     */
    private File savePoster(View poster) {
        // A poster that has not been laid out has zero size, and Bitmap.createBitmap rejects a
        // zero width or height, so this returns null instead.
        if (poster.getWidth() == 0 || poster.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        poster.draw(new Canvas(bitmap));
        // The name is fixed, so each image share overwrites the previous poster file.
        File file = new File(getCacheDir(), "invite_poster.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the stream even when writing fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure reaches the caller as null, which onClick turns into the 海报生成失败
            // toast.
            return null;
        }
        return file;
    }
}
