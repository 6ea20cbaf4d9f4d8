/*
 * Screen for composing a broadcast red packet: message text, up to six pictures, optional contact
 * fields, an audience sex filter and an amount in yuan. Pictures come from a camera or gallery
 * picker and are kept in mImageDatas, where an add-button entry trails the images while there is
 * room. Tapping the pay button first uploads every picked picture to OSS through mListener. Once
 * every upload in the batch reports success, uploadedFinish joins the URLs and calls checkAndSend,
 * which validates the form and hands a SendBroadcastParam to the presenter. On success,
 * sendBroadcastSuccess opens the payment page with the returned order number.
 */
package com.pelredor.six.push.activity.redpacket;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.find.PaymentPageActivity;
import com.pelredor.six.push.activity.home.PicViewerActivity;
import com.pelredor.six.push.adapter.find.ReleaseBiddingChooseImageAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.SendRedPacketContract;
import com.pelredor.six.push.model.ImageModel;
import com.pelredor.six.push.model.ImageType;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.SendBroadcastParam;
import com.pelredor.six.push.network.oss.AliOSSManager;
import com.pelredor.six.push.network.oss.AliOssUploadListener;
import com.pelredor.six.push.presenter.SendRedPacketPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.StringUtils;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TitleParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view; the presenter reports back through sendBroadcastSuccess.
 */
public class GuangBoRedPacketActivity extends BaseActivity implements SendRedPacketContract.View {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.phone_number_layout)
    RelativeLayout phoneNumberLayout;
    @BindView(R.id.image_up)
    ImageView imageUp;
    @BindView(R.id.image_down)
    ImageView imageDown;
    @BindView(R.id.wechat_number_layout)
    RelativeLayout wechatNumberLayout;
    @BindView(R.id.lianjie_layout)
    RelativeLayout lianjieLayout;
    @BindView(R.id.release_person_layout)
    RelativeLayout releasePersonLayout;
    @BindView(R.id.up_image)
    ImageView upImage;
    @BindView(R.id.down_image)
    ImageView downImage;
    @BindView(R.id.laba_image)
    ImageView labaImage;
    @BindView(R.id.write_context)
    EditText writeContext;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.write_phone_num)
    EditText writePhoneNum;
    @BindView(R.id.write_wechat)
    EditText writeWechat;
    @BindView(R.id.image_left)
    ImageView imageLeft;
    @BindView(R.id.write_lianjie)
    EditText writeLianjie;
    @BindView(R.id.text_release)
    TextView textRelease;
    @BindView(R.id.write_money)
    EditText writeMoney;
    @BindView(R.id.write_amount)
    TextView writeAmount;
    @BindView(R.id.put_money_into_redpacket)
    TextView putMoneyIntoRedpacket;
    @BindView(R.id.yuan_label)
    TextView yuanLabel;
    @BindView(R.id.geshu_label)
    TextView geshuLabel;
    @BindView(R.id.contact_label)
    TextView contactLabel;


    /**
     * Comma-joined URLs of the uploaded pictures; null means no pictures, which checkAndSend
     * rejects.
     */
    String imageUrls;
    int conditionSex=0;//对方的性别：0不限，1男，2女

    ReleaseBiddingChooseImageAdapter mAdapter;
    /**
     * The image grid holds at most this many pictures, and the add button is appended only while
     * the list has fewer entries than this.
     */
    private static final int MAX_IMAGE_COUNT = 6;
    private static final int PREVIEW_REQUEST_CODE = 1001;
    /**
     * Last result of the picture picker; it is passed back to the picker as the preselected media.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//选择的图片数据
    /**
     * Backing list for the grid: image entries in pick order, optionally followed by
     * mButtonImageModel.
     */
    private List<ImageModel> mImageDatas = new ArrayList<>();//adapter数据集
    /**
     * One shared button instance; it is added to and removed from mImageDatas as the same object,
     * so checkHasButton and remove both find it.
     */
    private ImageModel mButtonImageModel = new ImageModel(ImageType.BUTTON, null);//按钮Model
    private RecyclerView.LayoutManager layoutManager;
    SendRedPacketContract.Presenter mPresenter;
    /**
     * Message 1 shows an upload toast and empties selectList; any other what value shows a
     * different toast.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(GuangBoRedPacketActivity.this, "上传成功", Toast.LENGTH_SHORT)
                            .show();
                    Log.e("ddd", msg.toString());
                    selectList.clear();
                    break;
                default:
                    Toast.makeText(GuangBoRedPacketActivity.this, "图片上传成功2", Toast.LENGTH_SHORT)
                            .show();

            }
            super.handleMessage(msg);
        }
    };
    /**
     * Receives the callbacks for every file started by mutipleUpload, so uploadedCount and
     * templateModels must be reset there before a new batch starts.
     */
    private AliOssUploadListener mListener = new AliOssUploadListener() {
        @Override
        public void onSuccess(String url) {
            // Completions may arrive in any order, so they are counted rather than tracked by
            // position.
            uploadedCount++;

            // The returned URL contains the random object key, which ties it back to its template
            // entry.
            for (UploadTemplateModel model : templateModels) {
                if (url.contains(model.getObjKey())) {
                    model.setUrl(url);
                }

            }
            // Example: with three pictures, the third success makes the count 3, which equals the
            // list size and triggers uploadedFinish.
            if (uploadedCount >= templateModels.size()) {
                uploadedFinish();
            }
        }

        @Override
        public void onError(ClientException clientException, ServiceException serviceException) {
            // A failure cancels every pending upload and leaves imageUrls untouched, so
            // checkAndSend does not run for this batch.
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            AliOSSManager.getInstance().cancelAll();

        }

        @Override
        public void onProgress(long currentSize, long totalSize) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guang_bo_red_packet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏为透明
        Window window = getWindow();
        //设置Flag标识符
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The API guard is needed because setStatusBarColor exists only from Lollipop on.
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        //状态栏使用深色图标
        View rootView = window.getDecorView();
        // Dark status-bar icons keep them readable over the light, transparent bar.
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Seeds the grid with the add button alone; mAdapter must already exist here, and it is
        // created in initViews.
        mImageDatas.add(mButtonImageModel);
        mAdapter.addData(mImageDatas);
        // Subscribes onMessageEvent to RxBus events.
        RxBus.getDefault().register(this);
    }

    /**
     * Reports whether the add button is currently in mImageDatas.
     */
    private boolean checkHasButton() {
        for (ImageModel datas : mImageDatas) {
            if (datas.getType() == ImageType.BUTTON) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the image entries of mImageDatas in order, skipping the button, so the upload uses
     * picture paths only.
     */
    private List<ImageModel> getDontHaveButtonModel() {
        List<ImageModel> filterButtonDatas = new ArrayList<>();
        for (ImageModel datas : mImageDatas) {
            if (datas.getType() == ImageType.BUTTON) {

            } else {
                filterButtonDatas.add(datas);
            }
        }
        return filterButtonDatas;
    }

    @Override
    protected void initDatas() {
        // Sets the title and wires the amount field so the derived count and the two-decimal
        // format stay in step with each edit.
        initToolBar("发广播", true);
        writeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The text is read from the field rather than from s, so it reflects what is
                // currently shown.
                if (!TextUtils.isEmpty(writeMoney.getText().toString())) {
                    String data = writeMoney.getText().toString();
                    try {
                        // The derived count is the amount times 10, truncated: 1.5 gives 15, 12.34
                        // gives 123.
                        writeAmount.setText(String.valueOf((int) (Double.valueOf(data) * 100 / 10)));
                    } catch (NumberFormatException e) {
                        // 例如只输入了"."
                        writeAmount.setText("");
                    }
                } else {
                    writeAmount.setText("");
                }
                // Cuts input to two decimals: for "1.234" the dot is at 1, 5 - 1 - 1 = 3 > 2, so
                // the text becomes "1.23". The setText call runs this watcher again on the shorter
                // text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        writeMoney.setText(s);
                        writeMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    writeMoney.setText(s);
                    writeMoney.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        writeMoney.setText(s.subSequence(0, 1));
                        writeMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Second guard for the two-decimal rule, applied on the editable itself. Input
                // without a dot, or with a dot in first place, is left alone.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot <= 0)
                    return;
                if (temp.length() - posDot - 1 > 2) {
                    // Removes the one character past the second decimal: "1.234" loses index 4 and
                    // becomes "1.23".
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

    }

    @Override
    protected void initViews() {
        // The presenter is bound to this view before any click can call sendBroadcast, and it is
        // released in onDestroy.
        mPresenter =new SendRedPacketPresenter();
        mPresenter.takeView(this);
        mAdapter = new ReleaseBiddingChooseImageAdapter();
        recyclerView.setLayoutManager(layoutManager);
        // The three-column grid is the layout manager in effect, because it is set after the first
        // call.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
        // Keeps the grid from taking focus away from the text fields.
        recyclerView.setFocusable(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Button and image entries share the adapter list, so the entry's type decides
                // between adding pictures and previewing them.
                ImageModel mImagemodel = (ImageModel) adapter.getData().get(position);
                if (mImagemodel.getType() == ImageType.BUTTON) {

                    // Option 0 opens the camera; any other option opens the gallery.
                    String[] items = {"拍照", "从相册选择"};
                    new CircleDialog.Builder(GuangBoRedPacketActivity.this)
                            .configDialog(new ConfigDialog() {
                                @Override
                                public void onConfig(DialogParams params) {
                                }

                            })
                            .configTitle(new ConfigTitle() {
                                @Override
                                public void onConfig(TitleParams params) {
                                    // A zero height hides the title.
                                    params.height = 0;
                                }
                            })//设置高为0 以隐藏标题
                            .configDialog(new ConfigDialog() {
                                @Override
                                public void onConfig(DialogParams params) {
                                    // A square-cornered dialog with no padding; this second
                                    // configDialog call carries the settings that matter.
                                    params.radius = 0;
                                    params.mPadding = new int[]{0, 0, 0, 0};
                                }
                            })
                            .setItems(items, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (position == 0) {
                                        selectImagesCamera();
                                    } else {
                                        selectImagesCameraWithOther();
                                        // selectList is emptied only after the gallery request has
                                        // been built with it.
                                        selectList.clear();
                                    }

                                }
                            })
                            .setNegative("取消", null)
                            .configNegative(new ConfigButton() {
                                @Override
                                public void onConfig(ButtonParams params) {
                                    // Grey text for the cancel button.
                                    params.textColor = 0xFF888888;//灰色
                                }
                            })
                            .show();
                } else {

                    Intent intent = new Intent(GuangBoRedPacketActivity.this, PicViewerActivity.class);
                    // The preview gets the adapter's current list and the tapped position; it
                    // returns its edited list in onActivityResult.
                    intent.putParcelableArrayListExtra("urls", (ArrayList) mAdapter.getData());
                    intent.putExtra("position", position);
                    // The button is dropped before previewing. The result branches of
                    // onActivityResult add it back when fewer than MAX_IMAGE_COUNT items remain.
                    mImageDatas.remove(mButtonImageModel);
                    startActivityForResult(intent, PREVIEW_REQUEST_CODE);//跳转到预览页面
                }
            }
        });
    }


    @OnClick({R.id.down_image, R.id.image_down, R.id.image_up, R.id.release_person_layout, R.id.up_image, R.id.put_money_into_redpacket})
    public void onViewClicked(View view) {
        // The arrow pairs expand or collapse the optional rows: one expanded state shows phone and
        // WeChat, the other shows the link and audience rows, and the collapse arrows hide all
        // four.
        switch (view.getId()) {
            case R.id.down_image:
                // Collapses everything, including the audience row.
                downImage.setVisibility(View.INVISIBLE);
                imageDown.setVisibility(View.VISIBLE);
                phoneNumberLayout.setVisibility(View.GONE);
                wechatNumberLayout.setVisibility(View.GONE);
                lianjieLayout.setVisibility(View.GONE);
                releasePersonLayout.setVisibility(View.GONE);
                break;
            case R.id.image_down:
                // Shows the link and audience rows, hides phone and WeChat, and switches both
                // arrow pairs to match.
                imageDown.setVisibility(View.INVISIBLE);
                downImage.setVisibility(View.VISIBLE);
                upImage.setVisibility(View.INVISIBLE);
                imageUp.setVisibility(View.VISIBLE);
                phoneNumberLayout.setVisibility(View.GONE);
                wechatNumberLayout.setVisibility(View.GONE);
                lianjieLayout.setVisibility(View.VISIBLE);
                releasePersonLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.image_up:
                // Shows phone and WeChat, hides the link and audience rows, and resets the other
                // arrow pair.
                imageUp.setVisibility(View.INVISIBLE);
                upImage.setVisibility(View.VISIBLE);
                downImage.setVisibility(View.INVISIBLE);
                imageDown.setVisibility(View.VISIBLE);
                phoneNumberLayout.setVisibility(View.VISIBLE);
                wechatNumberLayout.setVisibility(View.VISIBLE);
                lianjieLayout.setVisibility(View.GONE);
                releasePersonLayout.setVisibility(View.GONE);
                break;
            case R.id.up_image:
                // Collapses all four optional rows.
                upImage.setVisibility(View.INVISIBLE);
                imageUp.setVisibility(View.VISIBLE);
                phoneNumberLayout.setVisibility(View.GONE);
                wechatNumberLayout.setVisibility(View.GONE);
                lianjieLayout.setVisibility(View.GONE);
                releasePersonLayout.setVisibility(View.GONE);
                break;
            case R.id.release_person_layout:
                // Opens the bottom sheet that sets conditionSex.
                chooseReleasePerson();
                break;
            case R.id.put_money_into_redpacket:
                // Picture paths are collected in grid order, so the final URL list follows the
                // order shown.
                List<ImageModel> mImageModels = getDontHaveButtonModel();
                List<String> image_Paths = new ArrayList<>();
                for (int i = 0; i < mImageModels.size(); i++) {
                    image_Paths.add(mImageModels.get(i).getPath());
                }
                // Uploads run through mListener, and imageUrls is written only in uploadedFinish,
                // once every file of a batch has reported success; the checks run from there.
                if (image_Paths.size()>0){
                    mutipleUpload(image_Paths);
                }else {
                    // Clearing imageUrls makes checkAndSend stop at the picture check, so at least
                    // one picture is required.
                    imageUrls = null;
                    checkAndSend();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: text, pictures, empty amount,
     * more than 200, less than 1. Amounts of exactly 1 and 200 pass.
     */
    private void checkAndSend() {
                if (writeContext.getText().toString().isEmpty()){
                    ToastUtils.showToast("请输入你想要说的话");
                }else if (imageUrls==null){
                    ToastUtils.showToast("最少选择一张图片");
                }else if (writeMoney.getText().toString().isEmpty()){
                    ToastUtils.showToast("请输入红包金额");
                }else if (Double.valueOf(writeMoney.getText().toString())>200){
                    ToastUtils.showToast("红包金额不能大于200元");
                }else if (Double.valueOf(writeMoney.getText().toString())<1){
                    ToastUtils.showToast("红包金额不能少于1元");
                }else {
                    // Contact fields are sent as typed, and may be empty.
                    SendBroadcastParam mSendBcParam =new SendBroadcastParam();
                    // The amount is sent in hundredths of a yuan, rounded: 1.13 becomes 113.
                    mSendBcParam.setAmount((int) Math.round(Double.valueOf(writeMoney.getText().toString())*100));
                    mSendBcParam.setContent(writeContext.getText().toString());
                    mSendBcParam.setImgUrl(imageUrls);
                    mSendBcParam.setLinkMobile(writePhoneNum.getText().toString());
                    mSendBcParam.setLinkUrl(writeLianjie.getText().toString());
                    mSendBcParam.setLinkWechat(writeWechat.getText().toString());
                    // conditionSex is 0 unless the audience dialog changed it.
                    mSendBcParam.setSex(conditionSex);
                    mPresenter.sendBroadcast(mSendBcParam);
                }
    }

    /**
     * Bottom sheet with three choices; each choice sets the label and conditionSex (1, 2 or 0) and
     * closes the sheet.
     */
    public void chooseReleasePerson() {
        final Dialog audienceDialog = new Dialog(mContext, R.style.BottomDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                R.layout.release_person_dialog, null);
        //初始化视图
        audienceDialog.setContentView(root);
        // Only the label and conditionSex change here; the request reads the value later in
        // checkAndSend.
        root.setBackgroundResource(R.drawable.title_menu_bacg);

        TextView boy = root.findViewById(R.id.boy);
        TextView girl = root.findViewById(R.id.girl);
        TextView all = root.findViewById(R.id.all);

        boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textRelease.setText("只限男生");
                conditionSex = 1;
                audienceDialog.dismiss();
            }
        });
        girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textRelease.setText("只限女生");
                conditionSex = 2;
                audienceDialog.dismiss();
            }
        });
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textRelease.setText("不限");
                conditionSex = 0;
                audienceDialog.dismiss();

            }
        });

        Window dialogWindow = audienceDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.PopupWindow); //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Anchored at the bottom with a 24-pixel vertical offset.
        lp.x = 0; // 新位置X坐标
        lp.y = 24; // 新位置Y坐标
        // Full screen width.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // Measuring with 0 specs lets the layout report its natural height, which becomes the
        // window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        audienceDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            Log.i("CompanyPhoto", "onActivityResult:" + selectList.size());
            // The button is removed before appending so it stays last; the camera path leaves it
            // in place, hence the check.
            if (checkHasButton()) {
                mImageDatas.remove(mButtonImageModel);
            }

            for (LocalMedia media : selectList) {
                String path = media.getPath();

                // Each picked path becomes an image entry after the existing ones.
                mImageDatas.add(new ImageModel(ImageType.IMAGE, path));
            }

            // Example: two images plus four picked gives six entries and no button; plus three
            // gives five and the button returns.
            if (mImageDatas.size() < MAX_IMAGE_COUNT) {
                mImageDatas.add(mButtonImageModel);
            }
            mAdapter.setNewData(mImageDatas);

        } else if (requestCode == PREVIEW_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            // 预览页面返回
            if (data != null) {
                // The preview returns its whole list, which replaces mImageDatas; images deleted
                // there disappear from the grid.
                mImageDatas = data.getParcelableArrayListExtra("url");
                if (checkHasButton()) {
                    mImageDatas.remove(mButtonImageModel);
                }

                // Same rule as after picking: the button comes back only when there is room.
                if (mImageDatas.size() < MAX_IMAGE_COUNT) {
                    mImageDatas.add(mButtonImageModel);
                }
                mAdapter.setNewData(mImageDatas);
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && !checkHasButton()) {
            // Nothing was picked: the button that opening the gallery took out goes back.
            mImageDatas.add(mButtonImageModel);
        }
    }

    private void selectImagesCameraWithOther() {
        // The button is taken out first so the remaining count equals the pictures alone: with two
        // pictures the limit is 6 - 2 = 4.
        mImageDatas.remove(mButtonImageModel);
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(MAX_IMAGE_COUNT - mImageDatas.size())// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(5)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    void selectImagesCamera() {
        // Camera capture of a single picture; the result arrives under the same request code as
        // the gallery.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())// 单独拍照
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(8)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .selectionMedia(selectList)// 传入已选图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // "finish" closes the screen. "message" clears the adapter list, appends the button to
        // mImageDatas and redraws.
        if (messageEvent.getMessage().equals("finish")) {
            finish();
        } else if (messageEvent.getMessage().equals("message")) {
            mAdapter.getData().clear();
            mImageDatas.add(mButtonImageModel);
            mAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Per-batch state of the upload, read by mListener and uploadedFinish.
     */
    private List<String> allPaths;
    private int uploadedCount;
    List<UploadTemplateModel> templateModels;

    /**
     * Starts one OSS upload per path and resets the counter, so mListener counts toward this
     * batch.
     */
    private void mutipleUpload(List<String> paths) {
        allPaths = paths;
        // An empty list shows a toast and returns before templateModels or uploadedCount change.
        if (allPaths.isEmpty()) {
            Toast.makeText(mContext, "文件不可为空", Toast.LENGTH_SHORT).show();
            return;
        }
        templateModels = new ArrayList<>();
        uploadedCount = 0;
        for (String path : allPaths
        ) {
            // Each file gets a random object key with a .jpg suffix; mListener later uses it to
            // match the returned URL.
            final String objKey = StringUtils.randomUUID() + ".jpg";
            UploadTemplateModel templateModel = new UploadTemplateModel(path, objKey);
            templateModels.add(templateModel);
            // Uploads run in parallel; completion is tracked only in mListener.
            AliOSSManager.getInstance().uploadFile(path, objKey, mListener);
        }

    }

    /**
     * Runs once every file in the batch has succeeded: it joins the URLs in path order and
     * continues to validation.
     */
    private void uploadedFinish() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i <templateModels.size(); i++) {
            // Example: URLs a and b give "a,b,", and dropping the last character leaves "a,b".
            builder.append(templateModels.get(i).getUrl()+",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        imageUrls = builder.toString();
        checkAndSend();
    }

    @Override
    public void sendBroadcastSuccess(SingleMessage param) {
        // Passes the returned message as the order number and the amount text as typed to the
        // payment page, then closes this screen.
        Intent intent = new Intent(this,PaymentPageActivity.class);
        intent.putExtra("ordernumber",param.getMsg());
        intent.setType("1");//发广播
        intent.putExtra("allmoney",writeMoney.getText().toString());
        startActivity(intent);
        finish();
    }

    @Override
    public void sendGameRedPacketSuccess(SingleMessage param) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter and the bus so no callbacks reach a destroyed
        // activity.
        mPresenter.dropView();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Pairs a local file and its object key with the URL that mListener fills in after the upload.
     */
    class UploadTemplateModel {
        private String filePath;
        private String objKey;
        private  String url;

        public UploadTemplateModel(String filePath, String objKey) {
            this.filePath = filePath;
            this.objKey = objKey;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getObjKey() {
            return objKey;
        }

        public void setObjKey(String objKey) {
            this.objKey = objKey;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
