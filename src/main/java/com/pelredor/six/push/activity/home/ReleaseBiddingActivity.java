/*
 * Collects a promotion post — text, up to six images, contact fields, a city and an amount — and
 * publishes it through BiddingPresenter. On pay_button the amount is turned into cents and the
 * fields are checked in order. With no images the post is sent at once; otherwise every image is
 * first uploaded with AliOSSManager and the URLs are joined in picking order. The city and the
 * images come back through onActivityResult. On success the reply message is taken as an order
 * number and passed, with the typed amount and the chosen pay type, to PaymentPageActivity, and
 * this screen closes.
 */
package com.pelredor.six.push.activity.home;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.city.CityPickerActivity;
import com.pelredor.six.push.activity.find.PaymentPageActivity;
import com.pelredor.six.push.adapter.find.ReleaseBiddingChooseImageAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.BiddingContract;
import com.pelredor.six.push.model.BiddingDetailsModel;
import com.pelredor.six.push.model.BiddingListModel;
import com.pelredor.six.push.model.ImageModel;
import com.pelredor.six.push.model.ImageType;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.ReleaseBiddingParam;
import com.pelredor.six.push.network.oss.AliOSSManager;
import com.pelredor.six.push.network.oss.AliOssUploadListener;
import com.pelredor.six.push.presenter.BiddingPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.StringUtils;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布同城推荐：内容、图片、联系方式、城市和推广金额。发布后得到订单号，去支付页付款。
 */
public class ReleaseBiddingActivity extends BaseActivity implements BiddingContract.View {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.image_zhifubao)
    ImageView imageZhifubao;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.choose_zfb)
    RelativeLayout chooseZfb;
    @BindView(R.id.image_wechat)
    ImageView imageWechat;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.choose_vx)
    RelativeLayout chooseVx;
    @BindView(R.id.write_money)
    EditText writeMoney;
    @BindView(R.id.pay_button)
    ImageView payButton;
    @BindView(R.id.context)
    EditText context;
    @BindView(R.id.back1)
    ImageView back1;
    @BindView(R.id.back2)
    ImageView back2;
    @BindView(R.id.back3)
    ImageView back3;
    @BindView(R.id.back4)
    ImageView back4;
    @BindView(R.id.write_wechat)
    EditText writeWechat;
    @BindView(R.id.write_phone_num)
    EditText writePhoneNum;
    @BindView(R.id.write_lianjie)
    EditText writeLianjie;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.choose_city_layout)
    RelativeLayout chooseCityLayout;

    /**
     * Request code for CityPickerActivity; it differs from PictureConfig.CHOOSE_REQUEST so
     * onActivityResult can tell the two results apart.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    /**
     * Cap on picked images; it sets both the picker's remaining quota and the point at which the
     * add cell disappears.
     */
    private static final int MAX_IMAGE_COUNT = 6;

    BiddingContract.Presenter mPresenter;
    ReleaseBiddingChooseImageAdapter mAdapter;
    /**
     * 添加图片的格子，总在最后，满 MAX_IMAGE_COUNT 张时去掉
     */
    private ImageModel mButtonImageModel = new ImageModel(ImageType.BUTTON, null);
    String city;
    /**
     * Amount in cents, set from write_money on each pay_button tap.
     */
    int amount;
    /**
     * 按图片顺序放上传后的地址
     */
    private String[] mImageUrls;
    /**
     * Count of uploads finished in the current batch; compared with mImageUrls.length to know when
     * all of them are done.
     */
    private int uploadedCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_bidding;
    }

    @Override
    protected void initDatas() {
        initToolBar("发布推荐", true);
        mPresenter = new BiddingPresenter();
        mPresenter.takeView(this);
    }

    @Override
    protected void initViews() {
        mAdapter = new ReleaseBiddingChooseImageAdapter();
        // Three columns, so six images fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setFocusable(false);
        // The adapter starts with only the add cell, so the grid is never empty.
        mAdapter.addData(mButtonImageModel);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the add cell opens the picker; taps on image cells do nothing here.
            if (mAdapter.getData().get(position).getType() == ImageType.BUTTON) {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(MAX_IMAGE_COUNT - getImagePaths().size())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    /**
     * 已选图片的本地路径，不含添加按钮
     */
    private List<String> getImagePaths() {
        // Skips the add cell, so the result is the picked images in grid order; its size drives
        // both the quota and the upload.
        List<String> paths = new ArrayList<>();
        for (ImageModel model : mAdapter.getData()) {
            if (model.getType() != ImageType.BUTTON) {
                paths.add(model.getPath());
            }
        }
        return paths;
    }

    @OnClick({R.id.choose_zfb, R.id.choose_vx, R.id.pay_button, R.id.choose_city_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_zfb:
                // image1 and image2 mark one choice, and only one is visible at a time;
                // releaseBiddingSuccess reads image2 to pick the pay type.
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.INVISIBLE);
                break;
            case R.id.choose_vx:
                image1.setVisibility(View.INVISIBLE);
                image2.setVisibility(View.VISIBLE);
                break;
            case R.id.choose_city_layout:
                // The picked city comes back in onActivityResult.
                startActivityForResult(new Intent(this, CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            case R.id.pay_button:
                String money = writeMoney.getText().toString();
                try {
                    // 元转分，四舍五入
                    amount = TextUtils.isEmpty(money) ? 0 : (int) Math.round(Double.parseDouble(money) * 100);
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as "abc", also ends as 0 and shows the
                    // amount prompt.
                    amount = 0;
                }
                // Checks stop at the first failure: content, then city, then amount, and only
                // after that are images looked at.
                if (context.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast("请输入推广内容");
                } else if (TextUtils.isEmpty(city)) {
                    ToastUtils.showToast("请选择推广城市");
                } else if (amount <= 0) {
                    ToastUtils.showToast("请输入推广金额");
                } else if (getImagePaths().isEmpty()) {
                    // With no images the post goes out directly and imageUrls stays null.
                    releaseBidding(null);
                } else {
                    uploadImages(getImagePaths());
                }
                break;
        }
    }

    /**
     * 逐张上传，全部成功后按原顺序拼成逗号分隔的地址再发布；任何一张失败就全部取消
     */
    private void uploadImages(List<String> paths) {
        // The progress stays up until every upload has succeeded or one has failed.
        showProgress();
        mImageUrls = new String[paths.size()];
        uploadedCount = 0;
        for (int i = 0; i < paths.size(); i++) {
            // Each callback writes to its own slot, so the joined URLs follow picking order even
            // when uploads finish out of order.
            final int index = i;
            // Each upload gets a random name with a .jpg suffix, whatever the source format.
            AliOSSManager.getInstance().uploadFile(paths.get(i), StringUtils.randomUUID() + ".jpg", new AliOssUploadListener() {
                @Override
                public void onSuccess(String fileUrl) {
                    mImageUrls[index] = fileUrl;
                    uploadedCount++;
                    // This fires only on the last success; with 3 images, the third callback to
                    // finish publishes the post.
                    if (uploadedCount == mImageUrls.length) {
                        hideProgress();
                        // Three URLs a, b and c become "a,b,c".
                        releaseBidding(TextUtils.join(",", mImageUrls));
                    }
                }

                @Override
                public void onError(ClientException clientException, ServiceException serviceException) {
                    hideProgress();
                    ToastUtils.showToast("上传失败");
                    // Asks the manager to cancel the other uploads; this path sends no post.
                    AliOSSManager.getInstance().cancelAll();
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {

                }
            });
        }
    }

    private void releaseBidding(String imageUrls) {
        ReleaseBiddingParam param = new ReleaseBiddingParam();
        param.setContent(context.getText().toString());
        // Null when no images were picked; otherwise the comma-joined URLs.
        param.setImageUrls(imageUrls);
        param.setLinkWechat(writeWechat.getText().toString());
        param.setLinkMobile(writePhoneNum.getText().toString());
        param.setLinkUrl(writeLianjie.getText().toString());
        param.setCity(city);
        // The cent value computed on the last pay_button tap.
        param.setAmount(amount);
        mPresenter.releaseBidding(param);
    }

    /**
     * 应答的 msg 是推广订单号；推荐在付款后才上架
     */
    @Override
    public void releaseBiddingSuccess(SingleMessage message) {
        // Posted before leaving, so subscribers to this string can react.
        RxBus.getDefault().post(new MessageEvent("shuaxinquanchengtuijian"));
        Intent intent = new Intent(this, PaymentPageActivity.class);
        // The type is a plain marker string; the extras carry the order number, the amount as
        // typed in yuan, and the pay type.
        intent.setType("1");
        intent.putExtra("ordernumber", message.getMsg());
        intent.putExtra("allmoney", writeMoney.getText().toString());
        // 2 when image2 is showing, as after a choose_vx tap; otherwise 1.
        intent.putExtra("payType", image2.getVisibility() == View.VISIBLE ? 2 : 1);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a missing result leaves the current choices as they are.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            // The name returned under "picked_city" fills the address view and is also the city
            // sent with the post.
            city = data.getStringExtra("picked_city");
            address.setText(city);
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The add cell is taken out first, so new images go before it and it can be put back
            // at the end.
            mAdapter.getData().remove(mButtonImageModel);
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Picks past the cap are dropped; with 5 images and 3 picked, only 1 is kept.
                if (mAdapter.getData().size() < MAX_IMAGE_COUNT) {
                    mAdapter.getData().add(new ImageModel(ImageType.IMAGE, media.getPath()));
                }
            }
            // The add cell comes back only while there is room, so a full grid of 6 has none.
            if (mAdapter.getData().size() < MAX_IMAGE_COUNT) {
                mAdapter.getData().add(mButtonImageModel);
            }
            // The list was changed directly, so the adapter must be told to redraw all of it.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selBiddingListSuccess(BiddingListModel list) {

    }

    @Override
    public void createbiddingplusSuccess(SingleMessage message) {

    }

    @Override
    public void getBiddingDetailsSuccess(BiddingDetailsModel details) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view taken in initDatas.
        mPresenter.dropView();
    }
}
