/*
 * Shows one bidding post, chosen by the "redpackageId" intent extra, together with its images,
 * contact shortcuts, visitor avatars and comment thread, and gates leaving the screen behind a
 * reading countdown. initDatas attaches seven presenters, requests the post details and the user's
 * read seconds, and starts a 9-second TimeCount unless the post arrived marked as read.
 * getBiddingDetailsSuccess stores the post in mData, fills the header and image grid, and then
 * requests the comment list. The click handlers read mData, so they depend on that callback having
 * run. Posting, replying and deleting each end by reloading comment page 1, and onFinish of the
 * countdown reports the read and unlocks the back button.
 */
package com.pelredor.six.push.activity.find;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.BrowseTimeActivity;
import com.pelredor.six.push.activity.home.PersonalHomePageActivity;
import com.pelredor.six.push.activity.home.PicViewerMaterialImageActivity;
import com.pelredor.six.push.activity.home.SinglePictureActivity;
import com.pelredor.six.push.adapter.find.RecommendedListAdapter;
import com.pelredor.six.push.adapter.home.ReportTypeListAdapter;
import com.pelredor.six.push.adapter.redpacket.RedPacketInforDoubleImageAdapter;
import com.pelredor.six.push.adapter.redpacket.RedPacketInforSingleImageAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.BiddingContract;
import com.pelredor.six.push.contract.BrowseContrat;
import com.pelredor.six.push.contract.DeleteCommentContract;
import com.pelredor.six.push.contract.RedPackageCommentContract;
import com.pelredor.six.push.contract.RedPackageCommentListContract;
import com.pelredor.six.push.contract.ReplayCommentContract;
import com.pelredor.six.push.contract.ReportContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.BiddingDetailsModel;
import com.pelredor.six.push.model.BiddingListModel;
import com.pelredor.six.push.model.BrowseRecordingModel;
import com.pelredor.six.push.model.CommentListModel;
import com.pelredor.six.push.model.ReadSecondsModel;
import com.pelredor.six.push.model.ReportTypeModel;
import com.pelredor.six.push.model.SingleContent;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.CommentParam;
import com.pelredor.six.push.model.param.ReplayCommentParam;
import com.pelredor.six.push.model.param.ReportParam;
import com.pelredor.six.push.presenter.BiddingPresenter;
import com.pelredor.six.push.presenter.BrowsePresenter;
import com.pelredor.six.push.presenter.DeleteCommentPresenter;
import com.pelredor.six.push.presenter.RedPackageCommentListPresenter;
import com.pelredor.six.push.presenter.RedPackageCommentPresenter;
import com.pelredor.six.push.presenter.ReplayCommentPresenter;
import com.pelredor.six.push.presenter.ReportPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.pelredor.six.push.view.CircleProgressView;
import com.pelredor.six.push.view.PileLayout;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

/**
 * Implements the view side of every contract whose presenter is created in initDatas and detached
 * in onDestroy. The success callbacks below are the only place network results reach the UI.
 * Callbacks this screen has no use for are left with empty bodies.
 */
public class RecommendedDetailsActivity extends BaseActivity implements BiddingContract.View, RedPackageCommentListContract.View, RedPackageCommentContract.View,
        ReplayCommentContract.View, ReportContract.View, BrowseContrat.View, DeleteCommentContract.View {


    @BindView(R.id.details_image)
    ImageView detailsImage;
    @BindView(R.id.more_image_layout)
    RelativeLayout moreImageLayout;
    @BindView(R.id.details_recyclerview)
    RecyclerView detailsRecyclerview;
    @BindView(R.id.single_image_layout)
    RelativeLayout singleImageLayout;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.comment_recycler_view)
    RecyclerView commentRecyclerView;
    @BindView(R.id.write_comment)
    RelativeLayout writeComment;
    @BindView(R.id.fangke_number)
    TextView fangkeNumber;
    @BindView(R.id.look_moment)
    ImageView lookMoment;
    @BindView(R.id.wechat_image)
    ImageView wechatImage;
    @BindView(R.id.wechat_layout)
    RelativeLayout wechatLayout;
    @BindView(R.id.phone_image)
    ImageView phoneImage;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.lianjie_image)
    ImageView lianjieImage;
    @BindView(R.id.lianjielayout)
    RelativeLayout lianjielayout;
    @BindView(R.id.report_button)
    ImageView reportButton;
    @BindView(R.id.send_button)
    EditText sendButton;
    @BindView(R.id.limit_time)
    TextView limitTime;
    @BindView(R.id.fangke_label)
    TextView fangkeLabel;
    @BindView(R.id.tv_count)
    CircleProgressView tvCount;
    @BindView(R.id.toobar_back)
    ImageView toobarBack;
    @BindView(R.id.View)
    View View;
    @BindView(R.id.pileLayout)
    PileLayout pileLayout;
    @BindView(R.id.Renewals_button)
    TextView RenewalsButton;
    /**
     * Assigned when the contact popup is built, before it is shown. The copy button and the close
     * listener both dismiss through this field, so they always see the popup that is currently
     * open.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Read from the "redpackageId" extra. It serves as the target id for new comments, replies,
     * comment-list reloads and the finishRead call.
     */
    String biddingId;
    /**
     * Set to 1 and 10 in initDatas and never changed afterwards, so every reload asks for the
     * first page with a page size of 10.
     */
    int pageNum, pageSize;
    /**
     * Replaced each time report types arrive. reportPersonSuccess dismisses whichever dialog was
     * created last.
     */
    Dialog mReportDialog;
    /**
     * Null until getBiddingDetailsSuccess runs. The renew, link, contact, phone and report
     * handlers all read it.
     */
    BiddingDetailsModel mData;
    BiddingContract.Presenter mPresenter;
    RedPackageCommentListContract.Presenter redPackageCommentListPresenter;
    RedPackageCommentContract.Presenter redPackageCommentPresenter;
    ReplayCommentContract.Presenter replayCommentPresenter;
    ReportContract.Presenter reportPresenter;
    DeleteCommentContract.Presenter deleteCommentPresenter;
    RecommendedListAdapter mAdapter;
    RedPacketInforDoubleImageAdapter doubleImageAdapter;
    RecyclerView dialogRecyclerView;
    RedPacketInforSingleImageAdapter singleImageAdapter;
    ReportTypeListAdapter reportTypeAdapter;
    /**
     * Set together with replayId when a comment's reply_user view is tapped, and sent with the
     * next reply. replayId holds the tapped comment's user id.
     */
    String commentsId;
    String replayId;
    BrowseContrat.Presenter browsePresenter;
    /**
     * Taken from the "isRead" extra. When true, the countdown is never created and back navigation
     * is open from the start.
     */
    boolean isRead;  //阅读过状态
    int clickPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommended_details;
    }

    @Override
    protected void initViews() {

    }

    /**
     * The window flags let the activity draw behind a transparent status bar on Lollipop and
     * later. The light-status-bar flag switches the status-bar icons to dark on API levels that
     * honour it. setSystemUiVisibility replaces the whole flag set with only that flag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Installs the Enter-key handler on sendButton, so it relies on the bound views already
        // being available at this point.
        initListener();
        // Paired with the unregister in onDestroy. Without the register, onMessageEvent never
        // receives "deleteSuccess".
        RxBus.getDefault().register(this);
    }

    /**
     * Every presenter gets its view before any request is made, so each response has a view to
     * return to. Intent extras are read next, and only then do the details and read-seconds
     * requests go out.
     */
    @Override
    protected void initDatas() {
        pageNum = 1;
        pageSize = 10;
        mPresenter = new BiddingPresenter();
        mPresenter.takeView(this);
        redPackageCommentPresenter = new RedPackageCommentPresenter();
        redPackageCommentPresenter.takeView(this);
        redPackageCommentListPresenter = new RedPackageCommentListPresenter();
        redPackageCommentListPresenter.takeView(this);
        replayCommentPresenter = new ReplayCommentPresenter();
        replayCommentPresenter.takeView(this);
        reportPresenter = new ReportPresenter();
        reportPresenter.takeView(this);
        browsePresenter = new BrowsePresenter();
        browsePresenter.takeView(this);
        deleteCommentPresenter = new DeleteCommentPresenter();
        deleteCommentPresenter.takeView(this);
        Intent intent = getIntent();
        biddingId = intent.getStringExtra("redpackageId");
        //阅读过状态
        isRead = intent.getBooleanExtra("isRead", false);
        //阅读过改变View UI状态
        if (isRead) {
            // onBackPressed compares limitTime's text with "0". Writing "0" here lets an
            // already-read post be left straight away, matching what onFinish does for unread
            // posts.
            limitTime.setText("0");
            limitTime.setVisibility(View.GONE);
            toobarBack.setVisibility(View.VISIBLE);
        } else {
            // 9000 ms in total with a tick every 1000 ms. The tick handler shows whole seconds
            // remaining, and onFinish unlocks the screen.
            time = new TimeCount(9000, 1000);
            time.start();
        }

        Log.e("-----------------------", biddingId + "");
        // Only the request is made here. The post content, contact buttons and comment loading all
        // follow in getBiddingDetailsSuccess.
        mPresenter.getBiddingDetails(biddingId);
        //获取个人阅读时间
        browsePresenter.getUserReadSeconds();

    }


    private void initListener() {
        // Sending a comment or reply happens only through the keyboard's Enter key on this
        // EditText, since no send button handler is registered.
        sendButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts to the key-down half of Enter only. Returning true below consumes it, so
                // the text field never receives a newline. The key-up event and all other keys
                // fall through to the default handling.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //收起键盘
                    ((InputMethodManager) sendButton.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // The hint decides the mode. While it holds the default text, Enter posts a
                    // new comment. After a reply_user tap changes it to the reply prompt, Enter
                    // sends a reply instead, until replayCommentSuccess restores the default.
                    if (sendButton.getHint().toString().equals("发表评论...")) {
                        if (sendButton.getText().toString().isEmpty()) {
                            Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else {
                            // Catches whitespace-only input that passes the isEmpty check. For
                            // example, "   " is not empty, but its trimmed form is "", so the
                            // toast is shown and nothing is sent.
                            if (sendButton.getText().toString().trim().equals("")) {
                                Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                            } else {
                                //发表竞标评论
                                CommentParam param = new CommentParam();
                                // The text is sent untrimmed; the trim above is used only for
                                // validation. Target type 2 is the same value used for every
                                // comment-list request on this screen.
                                param.setContent(sendButton.getText().toString());
                                param.setTargetId(biddingId);
                                //type 2 是竞标
                                param.setTargetType(2);
                                // On success, redPackageCommentSuccess reloads the list and clears
                                // the field.
                                redPackageCommentPresenter.redPackageComment(param);
                            }
                        }
                    } else {
                        if (sendButton.getText().toString().isEmpty()) {
                            Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else {
                            if (sendButton.getText().toString().trim().equals("")) {
                                Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                            } else {
                                //回复竞标评论
                                ReplayCommentParam param = new ReplayCommentParam();
                                // commentsId and replayId come from the most recent reply_user tap
                                // in the comment list. If no tap has happened they are still null,
                                // but the hint check above keeps this branch from running in that
                                // case.
                                param.setCommentsId(commentsId);
                                param.setContent(sendButton.getText().toString());
                                param.setReplayId(replayId);
                                param.setTargetId(biddingId);
                                //type 2 是竞标
                                param.setTargetType(2);
                                replayCommentPresenter.replayComment(param);
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 显示带有背景开关灯PopupWindow
     */
    private void showPopTopWithDarkBg() {
        // Builds the contact popup anew on each tap. The contact id in mData is shown, and the
        // copy button puts that same text on the clipboard before launching the app and dismissing
        // the popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.wechat_number_dialog, null);
        TextView wechat = contentView.findViewById(R.id.wechat_number);
        TextView wechatbutton = contentView.findViewById(R.id.wechat);
        wechat.setText(mData.getLinkWechat());
        wechatbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(mData.getLinkWechat());
                ToastUtils.showToast("微信号复制成功,正在跳转微信");
                getWechatApi();
                mCustomPopWindow.dissmiss();
            }
        });
        //处理popWindow 显示内容
        handleLogic(contentView);
        // Outside touches do not dismiss the popup, so only the copy button and the close button
        // wired in handleLogic can close it. The background is dimmed to alpha 0.5 while the popup
        // is open. The popup is placed with horizontal-centre gravity and a y offset of -150.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .enableOutsideTouchableDissmiss(false)
                .setBgDarkAlpha(0.5f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }

                }).create()  //创建PopupWindow
                .showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, -150); //显示PopupWindow
    }


    /**
     * Starts the launcher activity of the package named in the ComponentName as a new task. If
     * that activity cannot be resolved, startActivity throws ActivityNotFoundException, which is
     * turned into a long toast instead of a crash.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToastLong("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    @OnClick({R.id.Renewals_button, R.id.wechat_layout, R.id.phone_layout, R.id.report_button, R.id.toobar_back, R.id.lianjielayout, R.id.tv_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //续费
            case R.id.Renewals_button:
                // The renew button is only visible to the post's owner, as set in
                // getBiddingDetailsSuccess. It passes the post id as "biddingId" and sets the
                // intent type to "6", which the payment page receives as its entry flag.
                Intent payintent = new Intent(this, PaymentPageActivity.class);
                //主动竞标付款
                payintent.putExtra("biddingId", mData.getId());
                //竞标进入支付页标识
                payintent.setType("6");
                startActivity(payintent);
                break;
            case R.id.lianjielayout:
                // Asks for confirmation first. The dialog cannot be dismissed by tapping outside
                // or pressing back, so the user must choose yes or no.
                new CircleDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("是否打开此链接?")
                        .setTitle("提示")
                        .setNegative("否", null)
                        .setPositive("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                //给上https://
                                intent.setData(Uri.parse("https://" + mData.getLinkUrl()));
                                intent.setAction(Intent.ACTION_VIEW);
                                startActivity(intent); //启动浏览器
                            }
                        })
                        .show();
                break;
            case R.id.wechat_layout:
                showPopTopWithDarkBg();
                break;
            case R.id.phone_layout:
                setDialog();
                break;
            case R.id.report_button:
                // Only fetches the report categories for code 4. The dialog itself opens later, in
                // getReportTypeListSuccess, once the list arrives.
                reportPresenter.getReportTypeList(4);
                break;
            case R.id.toobar_back:
                // The toolbar back button goes through onBackPressed, so the countdown gate
                // applies to it as well.
                onBackPressed();
                break;
            case R.id.tv_count:
                startActivity(new Intent(this, BrowseTimeActivity.class));
                break;
        }
    }

    /**
     * Back works only once limitTime reads "0". That text is set either in initDatas for posts
     * already read or in TimeCount.onFinish. Until then, a back press only reveals lookMoment.
     */
    @Override
    public void onBackPressed() {
        //倒计时结束才能退出去
        if (limitTime.getText().toString().equals("0")) {
            super.onBackPressed();
        } else {
            lookMoment.setVisibility(View.VISIBLE);
        }
    }

    private void setDialog() {
        // This local dialog is separate from the field mReportDialog. The cancel and dial handlers
        // below close this one.
        Dialog phoneDialog = new Dialog(this, R.style.saveDialog);
        // Inflates the bottom sheet with the post's phone number. Tapping the number opens a
        // confirmation dialog whose dial action closes the sheet and opens the dialer.
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.bottom_dialog, null);
        root.setBackgroundResource(R.drawable.title_menu_bacg);
        TextView phoneNumber = root.findViewById(R.id.phone_number);
        phoneNumber.setText(mData.getLinkMobile());
        phoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CircleDialog.Builder(mContext)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText(mData.getLinkMobile())
                        .setWidth(0.6f)
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = ContextCompat.getColor(mContext, R.color.gray);//字体颜色
                            }
                        })
                        .configPositive(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = ContextCompat.getColor(mContext, R.color.reminder_color);//字体颜色
                            }

                        })
                        .setPositive("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                phoneDialog.dismiss();
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call. The user still confirms in the dialer.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + mData.getLinkMobile()));
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        });
        View cancel = root.findViewById(R.id.cannot_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneDialog.dismiss();
            }
        });
        phoneDialog.setContentView(root);
        Window dialogWindow = phoneDialog.getWindow();
        // Anchors the sheet to the bottom edge at full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so getMeasuredHeight returns the
        // layout's natural height. That height becomes the dialog window's height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        phoneDialog.show();
    }


    /**
     * 处理弹出显示内容、点击事件等逻辑
     *
     * @param contentView
     */
    private void handleLogic(View contentView) {
        // The close button is the only view this listener is attached to, so any tap on it
        // dismisses the popup.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                if (v.getId() == R.id.close_button) {
                    mCustomPopWindow.dissmiss();
                }
            }
        };
        contentView.findViewById(R.id.close_button).setOnClickListener(listener);
    }

    @Override
    public void releaseBiddingSuccess(SingleMessage message) {

    }

    @Override
    public void selBiddingListSuccess(BiddingListModel model) {

    }

    @Override
    public void getBiddingDetailsSuccess(BiddingDetailsModel model) {
        // Stored first because the owner check below and every later click handler read mData.
        mData = model;
        // Compares the post author's id with the logged-in user held in App.userDetails. Only the
        // author sees the renew button.
        if (mData.getUserId().equals(App.userDetails.getId())) {
            RenewalsButton.setVisibility(View.VISIBLE);
        } else {
            RenewalsButton.setVisibility(View.GONE);
        }
        //隐藏各按钮布局
        if (TextUtils.isEmpty(model.getLinkWechat())) {
            wechatLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(model.getLinkMobile())) {
            phoneLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(model.getLinkUrl())) {
            lianjielayout.setVisibility(View.GONE);
        }

        //获取评论
        redPackageCommentListPresenter.redPackageCommentList(biddingId, pageNum, pageSize, 2);
        userName.setText(model.getNickname());
        if (TextUtils.isEmpty(model.getAvatar())) {
            ImageLoader.loadImage(this, R.mipmap.userhead, userHead);
        } else {
            ImageLoader.loadImage(this, model.getAvatar(), userHead);
        }

        // The visitor count is the size of the simple-user list; for example, three entries show
        // "3人". One item_praise avatar view per user is inflated and appended to pileLayout.
        if (model.getSimpleUserDTOS() != null && !model.getSimpleUserDTOS().isEmpty()) {
            fangkeNumber.setText(String.valueOf(model.getSimpleUserDTOS().size()) + "人");
            LayoutInflater inflater = LayoutInflater.from(this);
            //遍历数据源
            for (int i = 0; i < model.getSimpleUserDTOS().size(); i++) {
                CircleImageView view = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
                ImageLoader.loadImage(this, model.getSimpleUserDTOS().get(i).getAvatar(), view);
                pileLayout.addView(view);
            }
        } else {
            fangkeNumber.setText("0 人");
        }
        content.setText(model.getContent());
        // The comma-separated URL string picks a layout by its count. One URL uses the
        // single-image view. Two or four URLs use a 2-column grid. Three, or more than four, use a
        // 3-column grid. For example, 5 URLs fill two rows of 3 columns, the last row holding 2.
        // An empty string splits into one empty element, so it takes the single-image branch.
        if (model.getImageUrls() != null) {
            final String[] urls = model.getImageUrls().split(",");
            if (urls.length == 1) {
                //隐藏多图片layout.显示单图片的layout
                moreImageLayout.setVisibility(View.GONE);
                // Loads the whole field rather than urls[0], while the tap handler below passes
                // urls[0] to the viewer.
                ImageLoader.loadImage(this, model.getImageUrls(), detailsImage);
                detailsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RecommendedDetailsActivity.this, SinglePictureActivity.class);
                        //单张图片
                        intent.setType("1");
                        intent.putExtra("url", urls[0]);
                        startActivity(intent);
                    }
                });
            }
            //双图片配置
            if (urls.length == 2 || urls.length == 4) {
                //隐藏单图片layout.显示多图片的layout
                singleImageLayout.setVisibility(View.GONE);
                // A 2-column grid suits 2 or 4 images, giving 1 or 2 full rows.
                GridLayoutManager manager = new GridLayoutManager(this, 2);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                doubleImageAdapter = new RedPacketInforDoubleImageAdapter();
                doubleImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.infor_image:
                                Intent picIntent = new Intent(RecommendedDetailsActivity.this, PicViewerMaterialImageActivity.class);
                                // The viewer receives the adapter's full URL list plus the tapped
                                // position, so it can open on the tapped image. The intent type is
                                // "3" here and "4" for the 3-column grid.
                                picIntent.putExtra("urls", (Serializable) doubleImageAdapter.getData());
                                picIntent.putExtra("position", position);
                                picIntent.setType("3");
                                startActivity(picIntent);
                                break;
                        }
                    }
                });
                detailsRecyclerview.setLayoutManager(manager);
                detailsRecyclerview.setAdapter(doubleImageAdapter);
                // Appends the URLs in their original order, so an adapter position maps directly
                // to an index in urls.
                for (int i = 0; i < urls.length; i++) {
                    doubleImageAdapter.addData(urls[i]);
                }
            }

            //多图片配置
            if (urls.length == 3 || urls.length > 4) {
                //隐藏单图片layout.显示多图片的layout
                singleImageLayout.setVisibility(View.GONE);
                // A 3-column grid is used for 3 images or for more than 4.
                GridLayoutManager manager = new GridLayoutManager(this, 3);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                singleImageAdapter = new RedPacketInforSingleImageAdapter();
                singleImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.infor_image:
                                Intent picIntent = new Intent(RecommendedDetailsActivity.this, PicViewerMaterialImageActivity.class);
                                picIntent.putExtra("urls", (Serializable) singleImageAdapter.getData());
                                picIntent.putExtra("position", position);
                                picIntent.setType("4");
                                startActivity(picIntent);
                                break;
                        }
                    }
                });
                detailsRecyclerview.setLayoutManager(manager);
                detailsRecyclerview.setAdapter(singleImageAdapter);
                for (int i = 0; i < urls.length; i++) {
                    singleImageAdapter.addData(urls[i]);
                }
            }
        }
    }

    /**
     * After a new comment, reloads the first comment page and clears the input. The hint already
     * holds the default, so the field stays in comment mode.
     */
    @Override
    public void redPackageCommentSuccess(SingleContent model) {
        //发表评论成功
        ToastUtils.showToast("评论成功");
        //刷新评论
        redPackageCommentListPresenter.redPackageCommentList(biddingId, pageNum, pageSize, 2);
        sendButton.setText("");
    }

    @Override
    public void replayCommentSuccess(SingleMessage model) {
        //回复评论成功
        ToastUtils.showToast("回复成功");
        //刷新评论
        redPackageCommentListPresenter.redPackageCommentList(biddingId, pageNum, pageSize, 2);
        sendButton.setText("");
        // The hint goes back to the default after a reply, so the next Enter writes a comment again.
        sendButton.setHint("发表评论...");
    }

    @Override
    public void reportPersonSuccess(SingleMessage model) {
        //举报成功
        ToastUtils.showToast("举报成功");
        // Closes the report dialog created by the latest setReportTypeDialog call.
        mReportDialog.dismiss();
    }

    @Override
    public void getReportTypeListSuccess(List<ReportTypeModel> models) {
        setReportTypeDialog(models);
    }

    /**
     * Creates a new layout manager and adapter on every call, so each reload replaces the whole
     * list instead of appending to it. The click and long-click listeners are attached to that new
     * adapter each time.
     */
    @Override
    public void redPackageCommentListSuccess(CommentListModel model) {

        //评论
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerView.setLayoutManager(manager);
        mAdapter = new RecommendedListAdapter();
        commentRecyclerView.setAdapter(mAdapter);
        commentRecyclerView.setFocusable(false);
        mAdapter.addData(model.getRecords());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full reply thread for the tapped comment. The comment's id, author,
                // reply count, avatar, nickname, time and text are passed along with biddingId,
                // and the list type is 2.
                if (view.getId() == R.id.look_more_comment) {
                    //查看全部评论
                    Intent lookIntent = new Intent(RecommendedDetailsActivity.this, ReplyCommentListActivity.class);
                    //竞标评论回复列表标识
                    lookIntent.setType("2");
                    lookIntent.putExtra("id", mAdapter.getData().get(position).getId());
                    lookIntent.putExtra("userId", mAdapter.getData().get(position).getUserId());
                    lookIntent.putExtra("BiddingId", biddingId);
                    lookIntent.putExtra("type", 2);
                    lookIntent.putExtra("commentnum", mAdapter.getData().get(position).getReplayNum());
                    lookIntent.putExtra("userAvatar", mAdapter.getData().get(position).getAvatar());
                    lookIntent.putExtra("nickname", mAdapter.getData().get(position).getNickname());
                    lookIntent.putExtra("commenttime", mAdapter.getData().get(position).getCreateTime());
                    lookIntent.putExtra("context", mAdapter.getData().get(position).getContent());
                    startActivity(lookIntent);
                } else if (view.getId() == R.id.reply_user) {
                    //填写评论
                    sendButton.requestFocus();
                    commentsId = mAdapter.getData().get(position).getId();
                    replayId = mAdapter.getData().get(position).getUserId();
                    //唤起键盘
                    ((InputMethodManager) sendButton.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    //hint自动换成评论
                    sendButton.setHint("回复" + mAdapter.getData().get(position).getNickname() + " : ");

                } else if (view.getId() == R.id.user_head) {
                    //跳转个人主页
                    Intent intent = new Intent(RecommendedDetailsActivity.this, PersonalHomePageActivity.class);
                    // Opens the comment author's home page, passing the author's id and intent
                    // type "22".
                    intent.setType("22");
                    intent.putExtra("userId", mAdapter.getData().get(position).getUserId());
                    startActivity(intent);
                }
            }
        });

        // A long press on a comment's reply_user view asks for confirmation, then deletes that
        // comment by id. deleteCommentSuccess then reloads the list.
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.reply_user) {
                    new CircleDialog.Builder(RecommendedDetailsActivity.this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setText("是否删除该条评论？")
                            .setNegative("否", null)
                            .setPositive("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteCommentPresenter.deleteComment(mAdapter.getData().get(position).getId());
                                }
                            })
                            .show();
                }
                return false;
            }
        });
    }

    @Override
    public void getBrowseRecordingSuccess(BrowseRecordingModel model) {

    }

    @Override
    public void getUserReadSecondsSuccess(ReadSecondsModel model) {
        // Values above 600 are reduced by 600 before display; values of 600 or less are shown as
        // they are. For example, 650 becomes "50s" with progress 50, while 600 stays 600.
        int browseCount = model.getCurrentSeconds();
        if (model.getCurrentSeconds() > 600) {
            browseCount = model.getCurrentSeconds() - 600;
        }
        tvCount.setText(String.valueOf(browseCount) + "s");
        tvCount.setProgressColor(Color.RED);
        tvCount.setOutLineColor(Color.TRANSPARENT);
        tvCount.setProgressLineWidth(10);
        //设置中间文本内容显示类型
        tvCount.setProgressType(CircleProgressView.ProgressType.COUNT);
        //设置当前进度
        tvCount.setProgress(browseCount);
        tvCount.setInCircleColor(getResources().getColor(R.color.grey_light4));
    }

    @Override
    public void finishReadSuccess(SingleMessage model) {
        ToastUtils.showToast("你阅读了本条竞价");
        // Broadcasts "isRead" on RxBus so other subscribers learn the post was read. The read
        // seconds are then fetched again so tvCount shows the updated total.
        RxBus.getDefault().post(new MessageEvent("isRead"));
        //获取个人阅读时间
        browsePresenter.getUserReadSeconds();
    }

    @Override
    public void deleteReplayCommentSuccess(SingleMessage model) {

    }

    @Override
    public void deleteCommentSuccess(SingleMessage message) {
        // Reloads the first comment page so the deleted comment disappears.
        ToastUtils.showToast("删除成功");
        //刷新评论
        redPackageCommentListPresenter.redPackageCommentList(biddingId, pageNum, pageSize, 2);
    }

    @Override
    public void createbiddingplusSuccess(SingleMessage message) {

    }

    @Override
    public void exchangeCoinSuccess(SingleMessage message) {

    }

    @Override
    public void exchangeVitalitySuccess(SingleMessage message) {

    }

    //举报类型弹窗
    private void setReportTypeDialog(List<ReportTypeModel> models) {
        // Builds a new bottom dialog each time report types arrive. The dialog is shown before its
        // adapter is filled, and the rows appear once addData runs at the end.
        mReportDialog = new Dialog(this, R.style.BottomDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.report_bottom_dialog, null);
        mReportDialog.setContentView(root);
        root.setBackgroundResource(R.drawable.title_menu_bacg);
        dialogRecyclerView = root.findViewById(R.id.dialog_recycler_view);
        Window dialogWindow = mReportDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.PopupWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // Places the sheet 24 pixels up from the bottom, at full screen width, with its height
        // taken from the unspecified measure as in setDialog.
        lp.y = 24; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mReportDialog.show();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        reportTypeAdapter = new ReportTypeListAdapter();
        reportTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Blocks the report when the post is the logged-in user's own. Otherwise the report
                // is sent with the bidding as target.
                if (mData.getUserId().equals(App.userDetails.getId())) {
                    Toast.makeText(RecommendedDetailsActivity.this, "不能举报你自己", Toast.LENGTH_SHORT).show();
                } else {
                    // Builds the report with no free-text content and the post id as target. The
                    // target type here is the string "2", whereas comment requests use the integer
                    // 2. The category id comes from the tapped row.
                    ReportParam reportParam = new ReportParam();
                    reportParam.setContent(null);
                    reportParam.setTargetId(mData.getId());
                    //type 2 是竞标
                    reportParam.setTargetType("2");
                    reportParam.setTypeId(reportTypeAdapter.getData().get(position).getId());
                    reportPresenter.reportPerson(reportParam);
                }
            }
        });
        dialogRecyclerView.setLayoutManager(manager);
        dialogRecyclerView.setAdapter(reportTypeAdapter);
        dialogRecyclerView.setFocusable(false);
        reportTypeAdapter.addData(models);
    }

    /**
     * Cancels the reading countdown and detaches the presenters so late network results do not
     * reach a destroyed activity. It also matches the RxBus register from onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // time stays null when the post arrived already read, because initDatas creates it only in
        // the unread branch.
        if (time != null) time.cancel();
        mPresenter.dropView();
        redPackageCommentPresenter.dropView();
        redPackageCommentListPresenter.dropView();
        replayCommentPresenter.dropView();
        reportPresenter.dropView();
        browsePresenter.dropView();
        deleteCommentPresenter.dropView();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Created in initDatas only for unread posts, and cancelled in onDestroy so no tick reaches a
     * destroyed activity.
     */
    private TimeCount time;

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        /**
         * Drives the on-screen countdown in limitTime and performs the read report when it ends.
         * Both values are passed straight through to CountDownTimer.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Shows whole seconds remaining, rounded down; for example, 4500 ms left shows "4".
         * limitTime is made non-clickable on every tick.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            limitTime.setTextColor(ContextCompat.getColor(RecommendedDetailsActivity.this, R.color.black_text_color));
            limitTime.setClickable(false);
            limitTime.setText(millisUntilFinished / 1000 + "");
        }

        /**
         * When the post is unread, reports the read through finishRead with biddingId and 3; the
         * result arrives in finishReadSuccess. In both branches, limitTime is then set to "0",
         * which unlocks onBackPressed, hidden, and replaced by the back button.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            if (isRead) {
                ToastUtils.showToast("你已经阅读过该条竞价了");
            } else {
                //倒计时完毕之后调用api
                browsePresenter.finishRead(biddingId, 3);
            }
            limitTime.setTextColor(ContextCompat.getColor(RecommendedDetailsActivity.this, R.color.black_text_color));
            limitTime.setText("0");
            limitTime.setVisibility(View.GONE);
            toobarBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN. Only the "deleteSuccess" message
     * triggers a reload of the first comment page; every other message is ignored. Delivery
     * depends on the register in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        //删除成功
        if (messageEvent.getMessage().equals("deleteSuccess")) {
            //刷新评论
            redPackageCommentListPresenter.redPackageCommentList(biddingId, pageNum, pageSize, 2);
        }
    }


}
