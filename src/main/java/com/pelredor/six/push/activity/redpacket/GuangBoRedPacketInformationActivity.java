/*
 * Shows one red packet's detail screen: the sender's avatar and name, the amount, text, attached
 * images, contact options, claimer avatars and a comment thread. Eight presenters do the network
 * work and call back into the View methods implemented here. initDatas reads the intent's type tag
 * and either loads details by id, with tags "5", "7", "8" and "9" landing in
 * selRedPacketDetailsSuccess, or renders a model passed in the intent, with tag "66". A TimeCount
 * countdown holds back navigation until it ends, then reports the read to the browse presenter.
 * Comment, reply and delete successes each reload page one of the comments.
 */
package com.pelredor.six.push.activity.redpacket;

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
import android.support.v4.widget.NestedScrollView;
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
import com.pelredor.six.push.activity.find.ReplyCommentListActivity;
import com.pelredor.six.push.activity.home.BrowseTimeActivity;
import com.pelredor.six.push.activity.home.PersonalHomePageActivity;
import com.pelredor.six.push.activity.home.PicViewerMaterialImageActivity;
import com.pelredor.six.push.activity.home.SinglePictureActivity;
import com.pelredor.six.push.adapter.find.RedPacketCommentedListAdapter;
import com.pelredor.six.push.adapter.home.ReportTypeListAdapter;
import com.pelredor.six.push.adapter.redpacket.RedPacketInforDoubleImageAdapter;
import com.pelredor.six.push.adapter.redpacket.RedPacketInforSingleImageAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.BrowseContrat;
import com.pelredor.six.push.contract.DeleteCommentContract;
import com.pelredor.six.push.contract.GetInquireDetailsContract;
import com.pelredor.six.push.contract.InquireRedPacketContract;
import com.pelredor.six.push.contract.RedPackageCommentContract;
import com.pelredor.six.push.contract.RedPackageCommentListContract;
import com.pelredor.six.push.contract.ReplayCommentContract;
import com.pelredor.six.push.contract.ReportContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.BrowseRecordingModel;
import com.pelredor.six.push.model.CommentListModel;
import com.pelredor.six.push.model.InquireDetailsModel;
import com.pelredor.six.push.model.InquireRedPacketModel;
import com.pelredor.six.push.model.ReadSecondsModel;
import com.pelredor.six.push.model.ReportTypeModel;
import com.pelredor.six.push.model.SenderInforModel;
import com.pelredor.six.push.model.SingleContent;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.CommentParam;
import com.pelredor.six.push.model.param.ReplayCommentParam;
import com.pelredor.six.push.model.param.ReportParam;
import com.pelredor.six.push.presenter.BrowsePresenter;
import com.pelredor.six.push.presenter.DeleteCommentPresenter;
import com.pelredor.six.push.presenter.GetInquireDetailsPresenter;
import com.pelredor.six.push.presenter.InquireRedPacketPresenter;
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
import java.text.DecimalFormat;
import java.util.List;

/**
 * Implements every View callback of the eight contracts, including ones it leaves empty, so one
 * activity instance can be handed to each presenter through takeView.
 */
public class GuangBoRedPacketInformationActivity extends BaseActivity implements GetInquireDetailsContract.View
,RedPackageCommentListContract.View,RedPackageCommentContract.View,ReplayCommentContract.View,
        InquireRedPacketContract.View,BrowseContrat.View,ReportContract.View,
        DeleteCommentContract.View {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    /**
     * Not bound by ButterKnife: it lives inside the report dialog layout and is looked up each
     * time setReportTypeDialog builds that dialog.
     */
    RecyclerView dialogRecyclerView;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.red_packet_name)
    TextView redPacketName;
    @BindView(R.id.lingqurenshu)
    TextView lingquenshu;
    @BindView(R.id.tv_count)
    CircleProgressView tvCount;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.redpacket_details_image)
    ImageView redpacketDetailsImage;
    @BindView(R.id.single_image_layout)
    RelativeLayout singleImageLayout;
    @BindView(R.id.redpacket_infor_recyclerview)
    RecyclerView redpacketInforRecyclerview;
    @BindView(R.id.more_image_layout)
    RelativeLayout moreImageLayout;
    @BindView(R.id.comment_recycler_view)
    RecyclerView commentRecyclerView;
    @BindView(R.id.send_button)
    EditText sendButton;
    @BindView(R.id.twice_double_image)
    ImageView twiceDoubleImage;
    @BindView(R.id.fourth_double_image)
    ImageView fourthDoubleImage;
    @BindView(R.id.limit_time)
    TextView limitTime;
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
    @BindView(R.id.lianjie_layout)
    RelativeLayout lianjieLayout;
    @BindView(R.id.write_comment)
    RelativeLayout writeComment;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.View)
    View View;
   @BindView(R.id.scrollview)
    NestedScrollView scrollview;
   @BindView(R.id.image_quanguo)
    ImageView imageQuanguo;
   @BindView(R.id.pileLayout)
   PileLayout pileLayout;
   @BindView(R.id.lingqurenshu_layout)
    RelativeLayout lingqurenshuLayout;
   @BindView(R.id.report_button)
    ImageView reportButton;

    /**
     * Comes from the "type" int extra, which is read only in the "5" and "66" branches, so it
     * stays 0 for the other tags. TimeCount.onFinish compares it with 5 and 66 to pick the
     * finishRead call.
     */
    int type;
    Dialog mReportDialog;
    RedPacketCommentedListAdapter mAdapter;
    /**
     * The red packet currently shown, used by the click handlers for links, phone, avatar and
     * reporting. It is set from the intent in the "66" branch, or by selRedPacketDetailsSuccess
     * once the server replies.
     */
    InquireDetailsModel mData;
    RedPacketInforDoubleImageAdapter doubleImageAdapter;
    RedPacketInforSingleImageAdapter singleImageAdapter;
    GetInquireDetailsContract.Presenter mPresenter;
    RedPackageCommentListContract.Presenter redPackageCommentListPresenter;
    RedPackageCommentContract.Presenter redPackageCommentPresenter;
    ReplayCommentContract.Presenter replayCommentPresenter;
    InquireRedPacketContract.Presenter inquireRedPacketPresenter;
    /**
     * A second reference to the intent's model, assigned only in the "66" branch.
     * AnimationTimeCount reads its multiple and amount, and that timer is started only in the same
     * branch.
     */
    InquireDetailsModel mapData;
    String mapType;
    BrowseContrat.Presenter browsePresenter;
    ReportContract.Presenter reportPresenter;
    DeleteCommentContract.Presenter deleteCommentPresenter;

    /**
     * Red packet id used as the comment target, the comment list key and the finishRead argument.
     * Each intent tag reads it from a different extra key.
     */
    String Id;
    /**
     * pageNum and pageSize are set once in initDatas and never changed, so every reload asks for
     * the first 10 comments.
     */
    int pageNum;
    int pageSize;
    /**
     * commentsId and replayId are filled when a reply_user item is tapped and stay set until
     * another reply target is chosen. The Enter handler sends them only while the input hint is
     * not the new-comment hint.
     */
    String commentsId;
    String replayId;
    /**
     * Countdown that blocks leaving the screen. It is created only for tag "66" and for tag "5"
     * when isRead is false, so it can be null.
     */
    private TimeCount time;
    /**
     * One-shot delay before the doubled amount animation. It is created only when the passed-in
     * model's multiple is 2 or 4.
     */
    private AnimationTimeCount animationTime;
    @BindView(R.id.cunrulingqian)
    ImageView cunrulingqian;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.weilinqu)
    TextView weilinqu;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.guankanpianke)
    ImageView guankanpianke;
    ReportTypeListAdapter reportTypeAdapter;
    private CustomPopWindow mCustomPopWindow;
    /**
     * True when the caller says this packet was already read. It skips the countdown and picks
     * result code 1001 instead of 101 on back.
     */
    boolean isRead;
    @BindView(R.id.red_packet_num)
    TextView redPacketNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the window paint the status bar background, which setStatusBarColor needs to have a
        // visible effect.
        window. addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置系统栏颜色
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(getResources().getColor(R.color.hongbaozhuangtailan));
        }
        View decorView = window.getDecorView();
        // Dark status bar icons over the coloured bar. The scroll listener in initViews sets the
        // same flag again each time it recolours the bar.
        int systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(systemUiVisibility);
        // Registers before initDatas can post "refreshMap", so onMessageEvent is already live for
        // "deleteSuccess" events coming from other screens.
        RxBus.getDefault().register(this);//注册RxBus
       // The Enter-key handler on the comment input is attached here, after super.onCreate, and is
       // not attached in initViews.
       initListener();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guang_bo_red_packet_information;
    }

    @Override
    protected void initDatas() {
        // Each presenter is attached to this activity before any request is made, because the
        // intent branches below call them right away. onDestroy detaches all of them.
        mPresenter = new GetInquireDetailsPresenter();
        mPresenter.takeView(this);

        redPackageCommentListPresenter = new RedPackageCommentListPresenter();
        redPackageCommentListPresenter.takeView(this);

        redPackageCommentPresenter = new RedPackageCommentPresenter();
        redPackageCommentPresenter.takeView(this);

        replayCommentPresenter = new ReplayCommentPresenter();
        replayCommentPresenter.takeView(this);

        inquireRedPacketPresenter = new InquireRedPacketPresenter();
        inquireRedPacketPresenter.takeView(this);

        browsePresenter = new BrowsePresenter();
        browsePresenter.takeView(this);

        reportPresenter = new ReportPresenter();
        reportPresenter.takeView(this);

        deleteCommentPresenter = new DeleteCommentPresenter();
        deleteCommentPresenter.takeView(this);

        pageNum = 1;
        pageSize = 10 ;
        Intent intent = getIntent();
        // The intent's MIME type field carries a routing tag rather than a content type. An intent
        // without a type skips every branch, and only the read-seconds request below is made.
        if (intent.getType()!=null){
            if (intent.getType().equals("5")){
                // For tag "5", an already-read packet gets the label set to "0" and the back arrow
                // shown at once, so onBackPressed lets the user leave without waiting.
                isRead = intent.getBooleanExtra("isRead",false);
                if (isRead){
                    limitTime.setText("0");
                    limitTime.setVisibility(View.GONE);
                    toolbarBack.setVisibility(View.VISIBLE);
                }else {
                    // Runs 9 s, ticking each second. When it finishes, onFinish reports the read
                    // for type 5 unless isRead is true.
                    time = new TimeCount(9000, 1000);// 构造CountDownTimer对象
                    time.start();
                }
                Id = intent.getStringExtra("id");
                type = intent.getIntExtra("type",0);
                mPresenter.selRedPacketDetails(Id);//红包id
            }else if (intent.getType().equals("66")){
                // Tag "66" gets a shorter 5 s countdown, and its onFinish reports the read with
                // the second argument 1.
                time = new TimeCount(5000, 1000);// 构造CountDownTimer对象
                time.start();
                // The full model arrives as a Serializable extra, so this branch renders directly
                // and never calls selRedPacketDetails.
                mData = (InquireDetailsModel) intent.getSerializableExtra("redBagInfor");
                mapData = mData;
                Id = intent.getStringExtra("id");
                type = intent.getIntExtra("type",0);
                mapType = intent.getStringExtra("redBagType");
                // Broadcasts on the shared RxBus. onMessageEvent here reacts only to
                // "deleteSuccess", so this event is meant for other subscribers.
                RxBus.getDefault().post(new MessageEvent("refreshMap"));

                // An empty or null avatar falls back to the bundled default head image. The null
                // guard in the else branch cannot trigger after this check.
                if (TextUtils.isEmpty(mData.getAvatar())){
                    ImageLoader.loadImage(this, R.mipmap.userhead,userHead);
                }else {
                    ImageLoader.loadImage(this, mData.getAvatar() == null?"":mData.getAvatar(),userHead);
                }
                if (!TextUtils.isEmpty(mData.getNickname())){
                    redPacketName.setText(mData.getNickname() +"的红包");
                }

                //领取人中布局点击链接
                lingqurenshuLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GuangBoRedPacketInformationActivity.this,RedPacketInformationActivity.class);
                        intent.setType("1");
                        intent.putExtra("redpacketId",mData.getId());
                        startActivity(intent);
                    }
                });
                pileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GuangBoRedPacketInformationActivity.this,RedPacketInformationActivity.class);
                        intent.setType("1");
                        intent.putExtra("redpacketId",mData.getId());
                        startActivity(intent);
                    }
                });
                context.setText(mData.getContent());
                DecimalFormat    df   = new DecimalFormat("######0.00");
                // The amount is stored in hundredths and formatted with at least one integer digit
                // and two decimals: "1234" becomes 12.34 and "5" becomes 0.05. A non-numeric
                // amount throws NumberFormatException from Double.valueOf.
                redPacketNum.setText(df.format(Double.valueOf(mData.getAmount())/100));
                // Only multiples 2 and 4 have matching overlay images, so other multiples keep the
                // plain amount with no animation.
                if (mData.getMultiple()==2||mData.getMultiple()==4){
                    animationTime = new AnimationTimeCount(1500, 1000);// 构造CountDownTimer对象
                    animationTime.start();
                }
                //头像列表
                LayoutInflater inflater = LayoutInflater.from(this);
                // One inflated avatar view per claimer is added to pileLayout. A null list shows
                // the no-claimer text, while an empty non-null list still shows the "等人领取" text
                // with no avatars.
                if (mData.getSimpleUsers()!=null) {
                    for (int i = 0; i < mData.getSimpleUsers().size(); i++) {
                        CircleImageView iconView = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
                        ImageLoader.loadImage(this, mData.getSimpleUsers().get(i).getAvatar(),iconView);
                        pileLayout.addView(iconView);
                    }
                    lingquenshu.setText(" 等人领取");
                }else lingquenshu.setText(" 暂无人领取");
                // Each contact row is hidden when its field is null or empty, so its click case in
                // onViewClicked can only be reached when a value exists.
                if (TextUtils.isEmpty(mData.getLinkMobile())){
                    phoneLayout.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(mData.getLinkWechat())){
                    wechatLayout.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(mData.getLinkUrl())){
                    lianjieLayout.setVisibility(View.GONE);
                }
                // Loads comments by the model's own id, while the other reload calls use Id from
                // the intent. The two are expected to match.
                redPackageCommentListPresenter.redPackageCommentList(mData.getId(),pageNum,pageSize,1);
                if (mData.getImgUrl()!=null) {
                    // Image URLs come as one comma-separated string. split drops trailing empty
                    // parts, and an empty string still gives one element, so "" lands in the
                    // single-image case.
                    final String[] urls = mData.getImgUrl().split(",");
                    // One URL uses the large single-image view and hides the grid layout. The tap
                    // opens a full-screen viewer with that URL.
                    if (urls.length == 1) {
                        moreImageLayout.setVisibility(View.GONE);
                        ImageLoader.loadImage(this, urls[0] == null ? "" : urls[0], redpacketDetailsImage);
                        redpacketDetailsImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(GuangBoRedPacketInformationActivity.this, SinglePictureActivity.class);
                                intent.setType("2");
                                intent.putExtra("url", urls[0]);
                                startActivity(intent);
                            }
                        });
                    }
                    // Two or four images use a 2-column grid, so 4 fills two rows. The other
                    // layout is hidden.
                    if (urls.length == 2 || urls.length == 4) {
                        singleImageLayout.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//排列方式，此处为纵向排序
                        doubleImageAdapter = new RedPacketInforDoubleImageAdapter();
                        doubleImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.infor_image) {
                                    Intent intent = new Intent(GuangBoRedPacketInformationActivity.this, PicViewerMaterialImageActivity.class);
                                    // The adapter's data list is passed with the tapped position
                                    // so the viewer can page across all images, starting at the
                                    // tapped one.
                                    intent.putExtra("urls", (Serializable) doubleImageAdapter.getData());
                                    intent.putExtra("position", position);
                                    intent.setType("1");
                                    startActivity(intent);
                                }
                            }
                        });
                        redpacketInforRecyclerview.setLayoutManager(layoutManager);
                        redpacketInforRecyclerview.setAdapter(doubleImageAdapter);

                        for (int i = 0; i < urls.length; i++) {
                            doubleImageAdapter.addData(urls[i]);
                        }
                    }
                    // Three images or five and more use a 3-column grid. For example, 5 URLs give
                    // rows of 3 and 2.
                    if (urls.length == 3 || urls.length > 4) {
                        singleImageLayout.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//排列方式，此处为纵向排序
                        singleImageAdapter = new RedPacketInforSingleImageAdapter();
                        singleImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.infor_image) {
                                    Intent intent = new Intent(GuangBoRedPacketInformationActivity.this, PicViewerMaterialImageActivity.class);
                                    intent.putExtra("urls", (Serializable) singleImageAdapter.getData());
                                    intent.putExtra("position", position);
                                    intent.setType("2");
                                    startActivity(intent);
                                }
                            }
                        });
                        redpacketInforRecyclerview.setLayoutManager(layoutManager);
                        redpacketInforRecyclerview.setAdapter(singleImageAdapter);
                        for (int i = 0; i < urls.length; i++) {
                            singleImageAdapter.addData(urls[i]);
                        }
                    }
                }
            }else if (intent.getType().equals("7")){
                // Tags "7" and "8" read the id from "red_id", and tag "9" from "redBagId". All
                // three skip the countdown by setting the label to "0" and showing the back arrow.
                Id = intent.getStringExtra("red_id");
                mPresenter.selRedPacketDetails(Id);//红包id
               limitTime.setText("0");
               limitTime.setVisibility(View.GONE);
               toolbarBack.setVisibility(View.VISIBLE);
            }else if (intent.getType().equals("8")){
                Id = intent.getStringExtra("red_id");
                mPresenter.selRedPacketDetails(Id);//红包id
                limitTime.setText("0");
                limitTime.setVisibility(View.GONE);
                toolbarBack.setVisibility(View.VISIBLE);
            }else if (intent.getType().equals("9")){
                Id = intent.getStringExtra("redBagId");
                mPresenter.selRedPacketDetails(Id);//红包id
                limitTime.setText("0");
                limitTime.setVisibility(View.GONE);
                toolbarBack.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every tag, including an intent with no type, to fill the circular seconds
        // counter.
        browsePresenter.getUserReadSeconds();
    }

    @Override
    protected void initViews() {
        // Switches the status bar colour as the page scrolls, so the bar matches the red header
        // near the top and turns transparent further down.
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Suppresses lint's API-level check for setStatusBarColor inside this listener.
            @SuppressLint("NewApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 240 is compared in pixels of scroll offset: scrollY 100 keeps the header colour,
                // and scrollY 300 makes the bar transparent.
                if (scrollY<240){
                    Window window = getWindow();
                    window. addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    //设置系统栏颜色
                    window.setStatusBarColor(getResources().getColor(R.color.hongbaozhuangtailan));
                    View decorView = window.getDecorView();
                    int systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView.setSystemUiVisibility(systemUiVisibility);
                }else {
                    Window window = getWindow();
                    window. addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    //设置系统栏颜色
                    window.setStatusBarColor(getResources().getColor(R.color.transparent));
                    View decorView = window.getDecorView();
                    int systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView.setSystemUiVisibility(systemUiVisibility);
                }
            }
        });
    }

    private void initListener() {
        sendButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down Enter event, so the matching key-up does not send a
                // second request.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) sendButton.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before validation, so it closes even when the text is
                    // rejected.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The hint decides the mode. The default hint means a new comment, and any
                    // other hint was set by tapping reply_user and means a reply to that comment.
                    if (sendButton.getHint().toString().equals("发表评论...")){
                        if (sendButton.getText().toString().isEmpty()){
                            Toast.makeText(mContext,"请输入评论内容",Toast.LENGTH_SHORT).show();
                        }else {
                            // Text made only of spaces passes the isEmpty check above but is
                            // rejected here, and shows the same toast.
                            if (sendButton.getText().toString().trim().equals("")){
                                Toast.makeText(mContext,"请输入评论内容",Toast.LENGTH_SHORT).show();
                            }else {
                                CommentParam param = new CommentParam();
                                param.setContent(sendButton.getText().toString());
                                // Target type 1 is sent with the red packet id for both comments
                                // and replies.
                                param.setTargetId(Id);
                                param.setTargetType(1);
                                redPackageCommentPresenter.redPackageComment(param);
                            }
                        }
                    }else {
                        if (sendButton.getText().toString().isEmpty()){
                            Toast.makeText(mContext,"请输入评论内容",Toast.LENGTH_SHORT).show();
                        }else {
                            if (sendButton.getText().toString().trim().equals("")){
                                Toast.makeText(mContext,"请输入评论内容",Toast.LENGTH_SHORT).show();
                            }else {
                                ReplayCommentParam param = new ReplayCommentParam();
                                // Uses the comment id and user id stored by the last reply_user
                                // tap. They are not cleared after a reply, but the hint reset in
                                // replayCommentSuccess switches the mode back to new comments.
                                param.setCommentsId(commentsId);
                                param.setContent(sendButton.getText().toString());
                                param.setReplayId(replayId);
                                param.setTargetId(Id);
                                param.setTargetType(1);
                                replayCommentPresenter.replayComment(param);
                            }
                        }
                    }
                    // Returning true consumes Enter so the EditText does not also insert a
                    // newline. Other keys return false and are handled normally.
                    return true;
                }
                return false;
            }
        });
    }

    //显示微信弹窗
    private void showWechatDialog() {

        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.wechat_number_dialog,null);
        TextView wechatNumber = contentView.findViewById(R.id.wechat_number);
        TextView wechatButton = contentView.findViewById(R.id.wechat);
        ImageView closeButton = contentView.findViewById(R.id.close_button);
        // Shows the model's WeChat field. The row that opens this popup is hidden when that field
        // is empty.
        wechatNumber.setText(mData.getLinkWechat());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCustomPopWindow is assigned when the popup is built below, before either button
                // can be tapped.
                mCustomPopWindow.dissmiss();
            }
        });
        // Copies the id to the clipboard before launching the other app, so the user can paste it
        // there, then closes the popup.
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mData.getLinkWechat());
                ToastUtils.showToast("微信号复制成功,正在跳转微信");
                getWechatApi();
                mCustomPopWindow.dissmiss();
            }
        });
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .enableOutsideTouchableDissmiss(false)
                .setBgDarkAlpha(0.5f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The popup cannot be closed by touching outside it, so the close and copy
                        // buttons are the two ways to dismiss it.
                        Log.e( "TAG","onDismiss");
                    }
                })
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, -150);

    }
    //跳转微信
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);

            // Launches that app's launcher activity by explicit component instead of through a URL
            // scheme.
            ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");

            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            // NEW_TASK opens the other app in its own task rather than on top of this activity's
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setComponent(cmp);

            startActivity(intent);
        } catch (ActivityNotFoundException e) {

            // Reached when the component does not exist on the device, in which case startActivity
            // throws ActivityNotFoundException.
            ToastUtils.showToastLong("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * A clicked view with no matching case, such as pileLayout, falls to default and does nothing.
     */
    @OnClick({R.id.user_head, R.id.tv_count, R.id.report_button, R.id.toolbar_back, R.id.wechat_layout, R.id.phone_layout, R.id.lianjie_layout, R.id.pileLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lianjie_layout:
                //确认后打开链接
                new CircleDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setText("是否打开此链接?")
                        .setNegative("否", null)
                        .setPositive("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setData(Uri.parse("https://"+mData.getLinkUrl()));
                                intent.setAction(Intent.ACTION_VIEW);
                                startActivity(intent);
                            }
                        })
                        .show();
                break;
            case R.id.phone_layout:
                showMobileDialog();
                break;
            case R.id.user_head:
                // The "888" tag and userId tell the profile screen whose page to show. mData must
                // be loaded before this tap works.
                Intent intent = new Intent(this, PersonalHomePageActivity.class);
                intent.putExtra("userId",mData.getUserId());
                intent.setType("888");
                startActivity(intent);
                break;
            case R.id.report_button:
                // Only requests the report categories. The dialog is built later in
                // getReportTypeListSuccess once the list arrives.
                reportPresenter.getReportTypeList(4);
                break;
            case R.id.wechat_layout:
                showWechatDialog();
                break;
            case R.id.tv_count:
                Intent browseIntent = new Intent(this, BrowseTimeActivity.class);
                startActivity(browseIntent);
                break;
            case R.id.toolbar_back:
                // This case has no break and continues into default, which does nothing.
                onBackPressed();
            default:
                break;
        }
    }
    //弹窗
    private void showMobileDialog() {
        // Bottom sheet with the contact number. Tapping the number asks for confirmation before
        // anything is dialled.
        final Dialog mobileDialog = new Dialog(this, R.style.saveDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.bottom_dialog, null);
        TextView callphone = root.findViewById(R.id.phone_number);
        callphone.setText(mData.getLinkMobile());
        callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog shows the number text and gives grey and reminder colours to
                // the cancel and dial buttons through the config callbacks.
                new CircleDialog.Builder(mContext)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText(callphone.getText().toString())
                        .setWidth(0.6f)
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {

                                params.textColor = ContextCompat.getColor(mContext, R.color.gray);
                            }
                        })
                        .configPositive(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {

                                params.textColor = ContextCompat.getColor(mContext, R.color.reminder_color);
                            }
                        })
                        .setPositive("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bottom sheet is closed before the dialer opens. ACTION_DIAL
                                // only fills in the number and does not place the call, so no call
                                // permission is needed.
                                mobileDialog.dismiss();
                                Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callphone.getText().toString()));//跳转到拨号界面，同时传递电话号码
                                startActivity(dialIntent);
                            }
                        })
                        .show();
            }
        });
        root.findViewById(R.id.cannot_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileDialog.dismiss();
            }
        });
        mobileDialog.setContentView(root);
        Window dialogWindow = mobileDialog.getWindow();
        // The sheet is pinned to the bottom at full screen width, and its height is set from the
        // layout's own measurement.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes UNSPECIFIED specs, since a MeasureSpec of 0 means unspecified with
        // size 0, so the root reports its natural height for lp.height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mobileDialog.show();
    }

    @Override
    public void selRedPacketDetailsSuccess(final InquireDetailsModel data) {
        mData = data;
        // Here the amount shown is getUserMoney, not the packet total. When it is empty, the
        // amount, unit, deposit image and weilinqu label are all hidden. Otherwise "250" shows
        // 2.50.
        if (TextUtils.isEmpty(data.getUserMoney())){
            yuan.setVisibility(View.GONE);
            redPacketNum.setVisibility(View.GONE);
            cunrulingqian.setVisibility(View.GONE);
            weilinqu.setVisibility(View.GONE);
        }else {
            weilinqu.setVisibility(View.GONE);
            DecimalFormat    df   = new DecimalFormat("######0.00");
            redPacketNum.setText(df.format(Double.valueOf(data.getUserMoney())/100));
        }
        //领取人中布局点击链接
        lingqurenshuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuangBoRedPacketInformationActivity.this,RedPacketInformationActivity.class);
                intent.setType("1");
                intent.putExtra("redpacketId",data.getId());
                startActivity(intent);
            }
        });
        // Both the claimer row and the avatar stack open the claimer list with tag "1". They
        // capture data, not mData, so they keep pointing at this reply's packet.
        pileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuangBoRedPacketInformationActivity.this,RedPacketInformationActivity.class);
                intent.setType("1");
                intent.putExtra("redpacketId",data.getId());
                startActivity(intent);
            }
        });
        if (TextUtils.isEmpty(data.getLinkWechat())){
            wechatLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.getLinkMobile())){
            phoneLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.getLinkUrl())){
            lianjieLayout.setVisibility(View.GONE);
        }
        //头像列表
        LayoutInflater inflater = LayoutInflater.from(this);
        // Avatars are added to pileLayout without clearing it, so a second call to this method
        // would add a second set.
        List<InquireDetailsModel.SimpleUsersBean> simpleUsers = data.getSimpleUsers();
        if (simpleUsers!=null) {
            for (int i = 0; i < data.getSimpleUsers().size(); i++) {
                CircleImageView iconView = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
                ImageLoader.loadImage(this, data.getSimpleUsers().get(i).getAvatar(),iconView);
                pileLayout.addView(iconView);
            }
            lingquenshu.setText(" 等人领取");
        }else lingquenshu.setText("暂无人人领取");
        // Requests comments by Id from the intent, unlike the "66" path, which uses the model's
        // own id.
        redPackageCommentListPresenter.redPackageCommentList(String.valueOf(Id),pageNum,pageSize,1);
        if (TextUtils.isEmpty(data.getAvatar())){
            ImageLoader.loadImage(this, R.mipmap.userhead,userHead);
        }else {
            ImageLoader.loadImage(this, data.getAvatar()==null?"":data.getAvatar(),userHead);
        }
        // Unlike the "66" branch, the nickname is not checked here, so a null nickname shows as
        // "null" before the suffix.
        redPacketName.setText(data.getNickname() + "的红包");
        context.setText(data.getContent());
        if (data.getImgUrl()!=null) {
            // Same split and layout choice as the "66" branch: one URL uses the single image, 2 or
            // 4 use a 2-column grid, and 3 or 5 and more use a 3-column grid.
            final String[] urls = data.getImgUrl().split(",");
            if (urls.length == 1) {
                moreImageLayout.setVisibility(View.GONE);
                ImageLoader.loadImage(this, urls[0] == null ? "" : urls[0], redpacketDetailsImage);
                redpacketDetailsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GuangBoRedPacketInformationActivity.this, SinglePictureActivity.class);
                        intent.setType("2");
                        intent.putExtra("url", urls[0]);
                        startActivity(intent);
                    }
                });
            }
            if (urls.length == 2 || urls.length == 4) {
                singleImageLayout.setVisibility(View.GONE);
                LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//排列方式，此处为纵向排序
                doubleImageAdapter = new RedPacketInforDoubleImageAdapter();
                doubleImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.infor_image) {
                            Intent intent = new Intent(GuangBoRedPacketInformationActivity.this, PicViewerMaterialImageActivity.class);
                            intent.putExtra("urls", (Serializable) doubleImageAdapter.getData());
                            intent.putExtra("position", position);
                            intent.setType("1");
                            startActivity(intent);
                        }
                    }
                });
                redpacketInforRecyclerview.setLayoutManager(layoutManager);
                redpacketInforRecyclerview.setAdapter(doubleImageAdapter);

                for (int i = 0; i < urls.length; i++) {
                    doubleImageAdapter.addData(urls[i]);
                }
            }
            if (urls.length == 3 || urls.length > 4) {
                singleImageLayout.setVisibility(View.GONE);
                LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//排列方式，此处为纵向排序
                singleImageAdapter = new RedPacketInforSingleImageAdapter();
                singleImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.infor_image) {
                            Intent intent = new Intent(GuangBoRedPacketInformationActivity.this, PicViewerMaterialImageActivity.class);
                            intent.putExtra("urls", (Serializable) singleImageAdapter.getData());
                            intent.putExtra("position", position);
                            intent.setType("2");
                            startActivity(intent);
                        }
                    }
                });
                redpacketInforRecyclerview.setLayoutManager(layoutManager);
                redpacketInforRecyclerview.setAdapter(singleImageAdapter);
                for (int i = 0; i < urls.length; i++) {
                    singleImageAdapter.addData(urls[i]);
                }
            }
        }
    }

    @Override
    public void broadcastRedPacketInforSuccess(InquireDetailsModel data) {

    }

    @Override
    public void redPackageCommentSuccess(SingleContent data) {
        ToastUtils.showToast("评论成功");
        // Reloads page one so the new comment appears, then clears the input. The hint stays at
        // the new-comment text.
        redPackageCommentListPresenter.redPackageCommentList(String.valueOf(Id),pageNum,pageSize,1);
        sendButton.setText("");
    }

    @Override
    public void replayCommentSuccess(SingleMessage message) {
        ToastUtils.showToast("回复成功");
        redPackageCommentListPresenter.redPackageCommentList(String.valueOf(Id),pageNum,pageSize,1);
        sendButton.setText("");
        // Restoring the default hint switches the Enter handler back to posting new comments.
        sendButton.setHint("发表评论...");
    }

    @Override
    public void getRedPacketSenderInforSuccess(SenderInforModel model) {

    }

    @Override
    public void getBrowseRecordingSuccess(BrowseRecordingModel model) {

    }

    /**
     * While the countdown label shows anything but "0", back does not leave and only reveals the
     * guankanpianke image.
     */
    @Override
    public void onBackPressed() {
        if (!limitTime.getText().equals("0")){
            guankanpianke.setVisibility(View.VISIBLE);
        }else {
            // The result code tells the caller whether the packet was already read (1001) or read
            // on this visit (101).
            if (isRead){
                setResult(1001);
            }else {
                setResult(101);
            }
            super.onBackPressed();
        }
    }

    /**
     * Countdown shown in limitTime. Each tick writes the whole seconds left, so 8500 ms remaining
     * shows "8".
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            limitTime.setTextColor(ContextCompat.getColor(GuangBoRedPacketInformationActivity.this,R.color.white));
            // The label is made non-clickable on each tick while the count is running.
            limitTime.setClickable(false);
            limitTime.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Only types 5 and 66 report a finished read. Type 5 reports only when it was not
            // already read, and other types just reset the label.
            if (type==5){
                if (isRead){
                    ToastUtils.showToast("你已经阅读过该条红包了");
                }else {
                    // The second argument differs by route: 2 for type 5 and 1 for type 66. The
                    // reply arrives in finishReadSuccess.
                    browsePresenter.finishRead(Id,2);
                }
            }else if (type==66){
                browsePresenter.finishRead(Id,1);
            }
           limitTime.setTextColor(ContextCompat.getColor(GuangBoRedPacketInformationActivity.this,R.color.white));
            // Setting "0" here is what onBackPressed checks, so from now on back is allowed and
            // the arrow is visible.
            limitTime.setText("0");
            limitTime.setVisibility(View.GONE);
            toolbarBack.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Used as a 1.5 s delay: onTick is empty and all work happens in onFinish, one second tick in.
     */
    class AnimationTimeCount extends CountDownTimer {
        public AnimationTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            DecimalFormat df = new DecimalFormat("######0.00");
            // Reads mapData, which is set in the same "66" branch that starts this timer. Multiple
            // 2 plays the double overlay and shows 2× the amount, so "150" becomes 1.50 × 2 =
            // 3.00.
            if (mapData.getMultiple()==2){
                com.pelredor.six.push.utils.AnimationUtil.showAndHiddenAnimation(twiceDoubleImage, com.pelredor.six.push.utils.AnimationUtil.AnimationState.STATE_SHOW,3000L);
                // The show and hide animations are started one after the other, each with a 3000
                // ms length.
                com.pelredor.six.push.utils.AnimationUtil.showAndHiddenAnimation(twiceDoubleImage, com.pelredor.six.push.utils.AnimationUtil.AnimationState.STATE_HIDDEN,3000L);
                double amount = Double.valueOf(mapData.getAmount())/100;
                redPacketNum.setText(df.format(amount*2));
            }else if (mapData.getMultiple()==4){
                com.pelredor.six.push.utils.AnimationUtil.showAndHiddenAnimation(fourthDoubleImage, com.pelredor.six.push.utils.AnimationUtil.AnimationState.STATE_SHOW,3000L);
                com.pelredor.six.push.utils.AnimationUtil.showAndHiddenAnimation(fourthDoubleImage, com.pelredor.six.push.utils.AnimationUtil.AnimationState.STATE_HIDDEN,3000L);
                // Multiple 4 uses the fourth overlay and scales the same hundredths amount by 4,
                // so "150" becomes 6.00.
                double amount = Double.valueOf(mapData.getAmount())/100;
                redPacketNum.setText(df.format(amount*4));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching every presenter keeps late network replies from calling back into this
        // finished activity.
        mPresenter.dropView();
        redPackageCommentPresenter.dropView();
        redPackageCommentListPresenter.dropView();
        replayCommentPresenter.dropView();
        inquireRedPacketPresenter.dropView();
        browsePresenter.dropView();
        reportPresenter.dropView();
        deleteCommentPresenter.dropView();
        RxBus.getDefault().unregister(this);//取消RxBus注册
        // The timers stop too, so their onFinish never runs on a destroyed activity.
        if (time != null) {
            time.cancel();
        }
        if (animationTime != null) {
            animationTime.cancel();
        }
    }

    /**
     * Rebuilds the layout manager and adapter on every reload, so the list shows just the latest
     * first page instead of adding to the old items.
     */
    @Override
    public void redPackageCommentListSuccess(CommentListModel model) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//排列方式，此处为纵向排序
        commentRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new RedPacketCommentedListAdapter();
        commentRecyclerView.setAdapter(mAdapter);
        commentRecyclerView.setFocusable(false);
        // Records are added before the listeners are set. Both listeners read mAdapter at tap time
        // and resolve the tapped position against the current data.
        mAdapter.addData(model.getRecords());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The "look more" tap passes the comment's id, author, reply count, avatar, name,
                // time and text, plus this packet's Id, to the reply list screen with tag "3".
                if (view.getId()==R.id.look_more_comment){
                    Intent intent = new Intent(GuangBoRedPacketInformationActivity.this, ReplyCommentListActivity.class);
                    intent.setType("3");
                    intent.putExtra("id",mAdapter.getData().get(position).getId());
                    intent.putExtra("userId",mAdapter.getData().get(position).getUserId());
                    intent.putExtra("BiddingId",Id);
                    intent.putExtra("type",3);
                    intent.putExtra("commentnum",mAdapter.getData().get(position).getReplayNum());
                    intent.putExtra("userAvatar",mAdapter.getData().get(position).getAvatar());
                    intent.putExtra("nickname",mAdapter.getData().get(position).getNickname());
                    intent.putExtra("commenttime",mAdapter.getData().get(position).getCreateTime());
                    intent.putExtra("context",mAdapter.getData().get(position).getContent());
                    startActivity(intent);
                } else if (view.getId()==R.id.reply_user){
                    sendButton.requestFocus();
                    // Stores the reply target for the Enter handler and focuses the input. The
                    // forced keyboard toggle opens the keyboard even though no real tap landed on
                    // the field.
                    commentsId = mAdapter.getData().get(position).getId();
                    replayId = mAdapter.getData().get(position).getUserId();
                    InputMethodManager imm = (InputMethodManager) sendButton.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //得到InputMethodManager的实例
                    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                    // The new hint no longer equals the default, which is what puts the Enter
                    // handler into reply mode.
                    sendButton.setHint("回复"+mAdapter.getData().get(position).getNickname()+" : ");
                } else if (view.getId()==R.id.user_avatar){
                    Intent intent = new Intent(GuangBoRedPacketInformationActivity.this, PersonalHomePageActivity.class);
                    intent.setType("77");
                    intent.putExtra("userId",mAdapter.getData().get(position).getUserId());
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // A long press on reply_user asks before deleting. A yes sends that comment's id
                // to the delete presenter, whose success reloads the list.
                if (view.getId()==R.id.reply_user){
                    new CircleDialog.Builder(GuangBoRedPacketInformationActivity.this)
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
                // Returning false means the long press is not reported as consumed.
                return false;
            }
        });
    }

    @Override
    public void inquireMapRedPacketSuccess(List<InquireRedPacketModel> list) {

    }

    @Override
    public void gameRedPacketForResultSuccess(SingleMessage message) {

    }

    @Override
    public void getUserReadSecondsSuccess(ReadSecondsModel model) {
        // Values above 600 have 600 taken off before display, so 650 shows "50s" while 600 shows
        // "600s". The same number is used as the progress value.
        int seconds = model.getCurrentSeconds();
        if (model.getCurrentSeconds()>600){
            seconds = model.getCurrentSeconds()-600;
        }
        tvCount.setText(String.valueOf(seconds)+"s");
        tvCount.setProgressColor(Color.RED);
        tvCount.setOutLineColor(0);
        tvCount.setProgressLineWidth(10);
        // COUNT type with a red progress line and a 0 outline colour. The displayed text and the
        // progress are both set from seconds.
        tvCount.setProgressType(CircleProgressView.ProgressType.COUNT);
        tvCount.setProgress(seconds);
        tvCount.setInCircleColor(getResources().getColor(R.color.grey_light4));
    }

    @Override
    public void finishReadSuccess(SingleMessage message) {
        ToastUtils.showToast("你阅读了本条红包");
        // Re-fetches the seconds so the counter reflects the read just reported.
        browsePresenter.getUserReadSeconds();
    }

    @Override
    public void reportPersonSuccess(SingleMessage message) {
        ToastUtils.showToast("举报成功");
        // mReportDialog is built in setReportTypeDialog before any report can be sent, so it
        // exists when this success arrives.
        mReportDialog.dismiss();
    }

    @Override
    public void getReportTypeListSuccess(List<ReportTypeModel> list) {
        // Each call builds a new dialog and replaces mReportDialog.
        setReportTypeDialog(list);
    }
    private void setReportTypeDialog(List<ReportTypeModel> mlist) {
        mReportDialog = new Dialog(this, R.style.BottomDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.report_bottom_dialog, null);
        mReportDialog.setContentView(root);
        root.setBackgroundResource(R.drawable.title_menu_bacg);
        // The RecyclerView is taken from the freshly inflated dialog layout and stored in the
        // field.
        dialogRecyclerView = root.findViewById(R.id.dialog_recycler_view);
        Window dialogWindow = mReportDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.PopupWindow);    //添加动画或添加自定义动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        // Same full-width bottom placement and measure(0, 0) height as the phone sheet, raised 24
        // from the bottom edge.
        lp.y = 24; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mReportDialog.show();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//排列方式，此处为纵向排序
        reportTypeAdapter = new ReportTypeListAdapter();
        reportTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reporting one's own red packet is refused. The comparison uses the logged-in
                // user from App.userDetails and the packet owner from mData.
                if (App.userDetails.getId().equals(mData.getUserId())){
                    Toast.makeText(GuangBoRedPacketInformationActivity.this,"不能举报你自己",Toast.LENGTH_SHORT).show();
                }else {
                    ReportParam param = new ReportParam();
                    param.setContent(null);
                    param.setTargetId(mData.getId());
                    // Reports target the red packet id with target type "1" and no free-text
                    // content. The category id comes from the tapped row.
                    param.setTargetType("1");
                    param.setTypeId(reportTypeAdapter.getData().get(position).getId());
                    reportPresenter.reportPerson(param);
                }
            }
        });
        dialogRecyclerView.setLayoutManager(layoutManager);
        dialogRecyclerView.setAdapter(reportTypeAdapter);
        dialogRecyclerView.setFocusable(false);
        reportTypeAdapter.addData(mlist);
    }

    @Override
    public void deleteCommentSuccess(SingleMessage message) {
        ToastUtils.showToast("删除成功");
        // Reloads page one so the deleted comment disappears.
        redPackageCommentListPresenter.redPackageCommentList(String.valueOf(Id),pageNum,pageSize,1);
    }

    @Override
    public void deleteReplayCommentSuccess(SingleMessage message) {

    }

    /**
     * The MAIN thread mode keeps the list reload on the UI thread. Only the "deleteSuccess"
     * message, posted by another screen, triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        if (event.getMessage().equals("deleteSuccess")){
            redPackageCommentListPresenter.redPackageCommentList(String.valueOf(Id),pageNum,pageSize,1);
        }

    }

    /**
     * Exchange callbacks are required by one of the implemented View contracts. This screen does
     * nothing with them.
     */
    @Override
    public void exchangeCoinSuccess(SingleMessage message) {

    }

    @Override
    public void exchangeVitalitySuccess(SingleMessage message) {

    }
}
