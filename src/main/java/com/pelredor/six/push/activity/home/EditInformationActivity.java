/*
 * Runs the screen where the signed-in user edits their profile: nickname, WeChat number, intro
 * text, sex and avatar. initDatas creates the presenter and asks it for the current details, and
 * seluserInforDetailsSuccess fills the form with them. A tap on save checks that the three text
 * fields are not empty. If an avatar was picked, it is uploaded to OSS first, and the change
 * request is sent from the upload callback; otherwise the change is sent at once. The fields
 * userSex, upload and selectList carry the state between the click handlers, onActivityResult and
 * the upload callback. RxBus registration in onCreate is balanced by unregistration in onDestroy.
 */
package com.pelredor.six.push.activity.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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
import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.UserContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.InviteCodeModel;
import com.pelredor.six.push.model.InvitedUserByIdModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.ChangeUserInforParam;
import com.pelredor.six.push.network.oss.AliOSSManager;
import com.pelredor.six.push.network.oss.AliOssUploadListener;
import com.pelredor.six.push.presenter.UserPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.StringUtils;
import com.pelredor.six.push.utils.ToastUtils;
import com.pelredor.six.push.view.DrawableSwitch;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TitleParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 修改个人信息界面
 */

public class EditInformationActivity extends BaseActivity implements UserContract.View{

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.upload_image)
    RelativeLayout uploadImage;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.wechat_number)
    EditText wechatNumber;
    @BindView(R.id.image_secret)
    ImageView imageSecret;
    @BindView(R.id.image_girl)
    ImageView imageGirl;
    @BindView(R.id.image_boy)
    ImageView imageBoy;
    @BindView(R.id.signature)
    EditText signature;
    @BindView(R.id.image_up)
    ImageView imageUp;
    @BindView(R.id.image_down)
    ImageView imageDown;
    @BindView(R.id.open_phone_switch)
    DrawableSwitch openPhoneSwitch;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.open_wx_switch)
    DrawableSwitch openWxSwitch;
    @BindView(R.id.wechat_layout)
    RelativeLayout wechatLayout;


    /**
     * Created and attached in initDatas and detached in onDestroy, so every presenter call and
     * callback assumes initDatas has already run.
     */
    UserContract.Presenter mPresenter;
    //用户信息
    SelUserDetailsModel userDetails;
    /**
     * Sex code sent on save: 0 is the secret choice, 1 is boy and 2 is girl, matching the icon
     * handlers. It starts at 0; loading the profile sets it, and the icon taps change it.
     */
    int userSex=0;
    /**
     * Set to true only in onActivityResult after an image comes back. Nothing here sets it back to
     * false, so after one pick every later save uploads element 0 of selectList again.
     */
    boolean upload=false;
    /**
     * Filled by the picker result. Only element 0's compressed path is read, for the preview and
     * for the upload, and it is set in the same step that makes upload true.
     */
    private List<LocalMedia> selectList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_information;
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws behind a transparent status bar with dark status icons; setStatusBarColor exists
        // only from API 21, hence the version guard.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Paired with the unregister in onDestroy; skipping either side would leave this activity
        // registered on the shared bus.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void initDatas() {
        mPresenter = new UserPresenter();
        // takeView must come before seluserInforDetails so the presenter has a view to deliver the
        // details to.
        mPresenter.takeView(this);
        mPresenter.seluserInforDetails();

    }


    @OnClick({R.id.toolbar_back, R.id.save, R.id.image_secret, R.id.image_girl, R.id.image_boy, R.id.image_up, R.id.image_down,R.id.upload_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.save:
                //保存修改
               if (TextUtils.isEmpty(nickName.getText().toString())){
                   ToastUtils.showToast("用户昵称不能为空");
                   return;
               }
                if (TextUtils.isEmpty(wechatNumber.getText().toString())){
                    ToastUtils.showToast("微信号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(signature.getText().toString())){
                    ToastUtils.showToast("用户描述不能为空");
                    return;
                }
                // Upload path: the change request is built only after OSS returns the new URL.
                // Direct path: the avatar already held in App.userDetails is sent back unchanged.
                if (upload){
                    singleUpload(selectList.get(0).getCompressPath());
                }else {
                    // Builds the same fields as the success branch of singleUpload; keep the two
                    // in step when a field is added.
                    ChangeUserInforParam param = new ChangeUserInforParam();
                    param.setAddress(null);
                    param.setAvatar(App.userDetails.getAvatar());
                    param.setBirthDay(null);
                    param.setIntro(signature.getText().toString());
                    param.setNickname(nickName.getText().toString());
                    param.setSex(userSex);
                    param.setWechat(wechatNumber.getText().toString());
                    mPresenter.changeUserInfor(param);
                }

                break;
            // configDialog is called twice. The second call sets radius and padding to zero, and a
            // title height of 0 hides the title. Item 0 goes through the camera permission check
            // before the camera opens. Any other item opens the gallery directly.
            case R.id.upload_image:

                //选择头像图片
                final String[] items = new String[]{"拍照", "从相册选择"};
                new CircleDialog.Builder(this)
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                            }
                        })
                        .configTitle(new ConfigTitle() {
                            @Override
                            public void onConfig(TitleParams params) {
                                //标题高度
                                params.height = 0;
                            }
                        })
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                                params.radius = 0;
                                params.mPadding=new int[]{0,0,0,0};
                            }
                        })
                        .setItems(items, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (position==0){
                                    //照相机
                                    requestPermission();
                                }else {
                                    //相册
                                    selectImagesFromGallery();
                                }

                            }
                        })


                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                //取消按钮文字颜色
                                params.textColor = Color.GRAY;

                            }
                        })
                        .show();

                break;
            // Each sex icon reloads all three icons so that only the chosen one shows its
            // highlighted image. For example, tapping girl loads secret, group_girl and boy, and
            // sets userSex to 2.
            case R.id.image_secret:
                ImageLoader.loadImage(EditInformationActivity.this, R.mipmap.secret_red, imageSecret);
                ImageLoader.loadImage(EditInformationActivity.this, R.mipmap.girl, imageGirl);
                ImageLoader.loadImage(EditInformationActivity.this, R.mipmap.boy, imageBoy);
                userSex=0;
                break;
            case R.id.image_girl:
                ImageLoader.loadImage(EditInformationActivity.this, R.mipmap.secret, imageSecret);
                ImageLoader.loadImage(EditInformationActivity.this, R.mipmap.group_girl, imageGirl);
                ImageLoader.loadImage(EditInformationActivity.this, R.mipmap.boy, imageBoy);
                userSex=2;
                break;
            case R.id.image_boy:
                ImageLoader.loadImage(EditInformationActivity.this, R.mipmap.secret, imageSecret);
                ImageLoader.loadImage(EditInformationActivity.this, R.mipmap.girl, imageGirl);
                ImageLoader.loadImage(EditInformationActivity.this, R.mipmap.boy_red, imageBoy);
                userSex=1;
                break;
            // The up and down arrows swap visibility, so only one of them shows at a time. Up
            // hides the phone and WeChat rows, and down shows them again.
            case R.id.image_up:
                imageUp.setVisibility(View.INVISIBLE);
                imageDown.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.GONE);
                wechatLayout.setVisibility(View.GONE);
                break;
            case R.id.image_down:
                imageDown.setVisibility(View.INVISIBLE);
                imageUp.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.VISIBLE);
                wechatLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 188 matches the request code passed to forResult by both pickers. A cancelled pick, or
        // one with no data, leaves the preview and upload unchanged.
        if (requestCode ==188 && resultCode== RESULT_OK
                && data != null){
            selectList = PictureSelector.obtainMultipleResult(data);
            //预览所选头像，保存时再上传
            ImageLoader.loadImage(EditInformationActivity.this,selectList.get(0).getCompressPath(),userHead);
            upload=true;
        }
    }


    /**
     * Scales the decoded image toward w by h, with the targets swapped for landscape images.
     * Example: a 400x200 image with w=100 and h=200 gives scale factors 200/400=0.5 and
     * 100/200=0.5, so the result is 200x100. The source bitmap is recycled and a new one is
     * returned.
     */
    private Bitmap getBitmapFromFile(String path, double w, double h){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        options.inJustDecodeBounds = false;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = (float) (w / width);
        float scaleHeight = (float) (h / height);
        //如果是横向图片
        if(width>height){
            scaleWidth = (float) (h / width);
            scaleHeight = (float) (w / height);
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        bitmap.recycle();
        return resizeBitmap;
    }

    private void singleUpload(String file){
        // The object name is a random UUID plus ".jpg", so each upload gets a new name. On success
        // the URL is stored in App.userDetails before the request reads it back.
        AliOSSManager.getInstance().uploadFile(file, StringUtils.randomUUID()+".jpg", new AliOssUploadListener() {
            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
            @Override
            public void onSuccess(String url) {
                App.userDetails.setAvatar(url);
                ChangeUserInforParam param = new ChangeUserInforParam();
                param.setAddress(null);
                param.setAvatar(App.userDetails.getAvatar());
                param.setBirthDay(null);
                param.setIntro(signature.getText().toString());
                param.setNickname(nickName.getText().toString());
                param.setSex(userSex);
                param.setWechat(wechatNumber.getText().toString());
                mPresenter.changeUserInfor(param);
            }

            // A failed upload sends no change request and leaves upload true, so the next save
            // tries the upload again.
            @Override
            public void onError(ClientException clientException, ServiceException serviceException) {
                Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            }
        });

    }



    /**
     * Opens the camera for one compressed JPEG; the result arrives in onActivityResult under
     * request code 188.
     */
    void selectImagesCamera() {
        // 打开相机拍照
        PictureSelector.create(EditInformationActivity.this)
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(188);
    }


    private void selectImagesFromGallery() {
        // Selection mode is MULTIPLE, but the minimum and maximum counts of 1 mean exactly one
        // image comes back.
        PictureSelector.create(EditInformationActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// glide 加载宽高
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Checks the CAMERA permission before opening the camera. If it is already granted, the
     * camera opens at once. Otherwise the permission is requested, after a rationale dialog when
     * the system asks for one, and the outcome arrives in onRequestPermissionsResult.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(this)
                        .setMessage("申请相机权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog has no negative button, so dismissing it ends the
                                // flow without any permission request.
                                ActivityCompat.requestPermissions(EditInformationActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                            }
                        }).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
        } else {
            // Already granted: the camera opens at once, with no round trip through
            // onRequestPermissionsResult.
            selectImagesCamera();
            Toast.makeText(this, "相机权限已申请", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used only for the permission request. It is kept apart from the picker's 188, which
     * onActivityResult checks.
     */
    public static final int CAMERA_REQUEST_CODE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            // An empty grantResults array, as Android delivers when the request is interrupted, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectImagesCamera();
                Toast.makeText(this, "相机权限已申请", Toast.LENGTH_SHORT).show();
            } else {
                // After a denial, a rationale value of false means the system will no longer show
                // the prompt, so the user is sent to Settings. If it is true, nothing is shown,
                // and the next tap shows the rationale dialog.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "相机权限已被禁止,请在设置中打开", Toast.LENGTH_SHORT).show();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Part of UserContract.View; this screen does not use the invite-code result.
     */
    @Override
    public void inviteCodeInquireUserSuccess(InviteCodeModel model) {

    }

    @Override
    public void seluserInforDetailsSuccess(SelUserDetailsModel model) {
        // An empty avatar URL falls back to the bundled placeholder image.
        if (TextUtils.isEmpty(model.getAvatar())){

            ImageLoader.loadImage(EditInformationActivity.this,R.mipmap.userhead,userHead);
        }else {

            ImageLoader.loadImage(EditInformationActivity.this,model.getAvatar(),userHead);
        }
        userId.setText(model.getId());
        model.getNickname().toCharArray();
        nickName.setText(model.getNickname());
        // When a value is missing, only a hint is set and the field stays empty, so save will
        // refuse until the user types something.
        if (TextUtils.isEmpty(model.getWechat())){
            wechatNumber.setHint("请输入微信号");
        }else {
            wechatNumber.setText(model.getWechat());
        }
        if (TextUtils.isEmpty(model.getIntro())){
            signature.setHint("请输入个性签名");
        }else {
            signature.setText(model.getIntro());

        }
        //设置用户性别
        userSex=model.getSex();
         if (model.getSex()==0){
            ImageLoader.loadImage(EditInformationActivity.this, R.mipmap.secret_red, imageSecret);
        }else if (model.getSex()==1)   {
             ImageLoader.loadImage(EditInformationActivity.this, R.mipmap.boy_red, imageBoy);
         }else {
           ImageLoader.loadImage(EditInformationActivity.this, R.mipmap.group_girl, imageGirl);
        }

    }

    @Override
    public void selInvitedUserByIdSuccess(InvitedUserByIdModel model) {

    }

    @Override
    public void changeUserInforSuccess(SingleMessage message) {
        ToastUtils.showToast("用户信息已保存");
        // Posts a MessageEvent carrying "loginSuccess" on the default RxBus; the activity itself
        // stays open.
        RxBus.getDefault().post(new MessageEvent("loginSuccess"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dropView and unregister undo the takeView in initDatas and the register in onCreate.
        mPresenter.dropView();
        RxBus.getDefault().unregister(this);
    }


}
