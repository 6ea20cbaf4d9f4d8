/*
 * Shows one user's profile header above a paged list of that user's red packets, and lets a viewer
 * report or block that user. initDatas picks the user from the launching intent, or the signed-in
 * user when the intent has no type. It also attaches four presenters to this activity and starts
 * the first list refresh, and onCreate then puts the header into the list adapter. Each presenter
 * answers through one of the *Success callbacks, which fill the header, open the report sheet,
 * show toasts or hand list pages to the refresh layout. All four presenters are detached in
 * onDestroy.
 */
package com.pelredor.six.push.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.redpacket.GuangBoRedPacketInformationActivity;
import com.pelredor.six.push.adapter.home.PersonalHomePageAdapter;
import com.pelredor.six.push.adapter.home.ReportTypeListAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.DisenablePersonContract;
import com.pelredor.six.push.contract.GetUserHomePageContract;
import com.pelredor.six.push.contract.MyRedPacketContract;
import com.pelredor.six.push.contract.ReportContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.MyRedPcketModel;
import com.pelredor.six.push.model.PopupWindowUtil;
import com.pelredor.six.push.model.ReportTypeModel;
import com.pelredor.six.push.model.SingleContent;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserHomePageInforModel;
import com.pelredor.six.push.model.param.ReportParam;
import com.pelredor.six.push.presenter.DisenablePersonPresenter;
import com.pelredor.six.push.presenter.GetUserHomePagePresenter;
import com.pelredor.six.push.presenter.MyRedPacketPresenter;
import com.pelredor.six.push.presenter.ReportPresenter;
import com.pelredor.six.push.utils.SystemTheme;
import com.pelredor.six.push.utils.ToastUtils;
import com.pelredor.six.push.view.PileLayout;
import com.pelredor.six.push.view.SixRefreshLayout;
import com.mylhyl.circledialog.CircleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Home page of one user: a profile header, a paged list of red packets below it, and report and
 * block actions for other users. ownPage decides whether the page is the signed-in user's own.
 */
public class PersonalHomePageActivity extends BaseActivity implements ReportContract.View,DisenablePersonContract.View, GetUserHomePageContract.View, MyRedPacketContract.View {
    /**
     * Filled in by PersonalHomePageActivity_ViewBinding, so it is usable once binding has run
     * inside super.onCreate.
     */
    @BindView(R.id.sixRefreshLayout)
    SixRefreshLayout sixRefreshLayout;
    /**
     * Created in initDatas; it holds the red packet rows and carries headerView as its header.
     */
    PersonalHomePageAdapter mAdapter;
    ImageView toolbarBack;
    private View headerView;
    ImageView titleMenu;
    private PopupWindow mPopupWindow;
    Dialog reportDialog;
    ReportTypeListAdapter reportTypeAdapter;
    ReportContract.Presenter mPresenter;
    RecyclerView dialogRecyclerView;//举报类型列表
    int ownPage = 0;//0 非本人，1本人

    /**
     * The page number of the latest red packet request: refresh sets it to 1 and load-more raises
     * it before asking.
     */
    int pageNum;
    /**
     * Fixed at 10 in initDatas and sent with every page request.
     */
    int pageSize;

    /**
     * The id of the profile being shown; it stays empty when the intent has a type that none of
     * the branches in initDatas match.
     */
    String userId = "";

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rest of onCreate uses mAdapter and the bound sixRefreshLayout, so it needs initDatas
        // and binding to have run inside super.onCreate. The header is inflated against the
        // refresh layout for its layout params but not attached; it is added to the adapter below.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.activity_order_progress_head, sixRefreshLayout, false);
        toolbarBack = headerView.findViewById(R.id.toolbar_back);
        titleMenu = headerView.findViewById(R.id.title_menu_image);
        userAvatar = headerView.findViewById(R.id.user_avatar);
        userSex = headerView.findViewById(R.id.user_sex);
        nickName = headerView.findViewById(R.id.user_name);
        userIntro = headerView.findViewById(R.id.user_intro);
        receivedRedpacketNum = headerView.findViewById(R.id.received_red_packet_num);
        sendRedpacketNum = headerView.findViewById(R.id.send_red_packet_num);
        fangkeLabel = headerView.findViewById(R.id.fangke_label);
        fangkenum = headerView.findViewById(R.id.fangkenum);
        pileLayout = headerView.findViewById(R.id.pileLayout);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu offers report and block.
                showPopupWindow(view);
            }
        });
        mAdapter.addHeaderView(headerView);
        // Keeps the header visible when the red packet list is empty, so the profile still shows
        // for a user with no packets.
        mAdapter.setHeaderFooterEmpty(true, false);

        // Starts with the signed-in user's avatar; getUserHomePageSuccess later replaces it with
        // the shown user's avatar.
        if (TextUtils.isEmpty(App.userDetails.getAvatar())) {
            ImageLoader.loadImage(this, R.mipmap.userhead, userAvatar);
        } else {
            ImageLoader.loadImage(this, App.userDetails.getAvatar(), userAvatar);

        }
        // ownPage is only valid here because initDatas has already set it.
        if (ownPage == 1) {
            titleMenu.setVisibility(View.GONE);//本人时隐藏
        }
    }

    PileLayout pileLayout;//访客列表
    CircleImageView userAvatar;
    ImageView userSex;
    TextView nickName;
    TextView userIntro;
    TextView receivedRedpacketNum;//收到的xxx元红包
    TextView sendRedpacketNum;//发了xxx元红包
    TextView fangkeLabel;
    TextView fangkenum;

    @Override
    protected void initDatas() {
        pageNum = 1;
        pageSize = 10;
        mPresenter = new ReportPresenter();
        mPresenter.takeView(this);
        disenablePersonPresenter = new DisenablePersonPresenter();
        disenablePersonPresenter.takeView(this);
        getUserHomePagePresenter = new GetUserHomePagePresenter();
        getUserHomePagePresenter.takeView(this);
        myRedPacketPresenter = new MyRedPacketPresenter();
        myRedPacketPresenter.takeView(this);
        Intent intent = getIntent();
        // An intent with a type opens someone else's page by default. Each listed type code reads
        // the same "userId" extra, and any other type leaves userId empty.
        if (intent.getType() != null) {
            ownPage = 0;
            if (intent.getType().equals("66")) {
                userId = intent.getStringExtra("userId");
            } else if (intent.getType().equals("55")) {
                userId = intent.getStringExtra("userId");
            } else if (intent.getType().equals("44")) {
                userId = intent.getStringExtra("userId");
            } else if (intent.getType().equals("888")) {
                userId = intent.getStringExtra("userId");
            } else if (intent.getType().equals("33")) {
                userId = intent.getStringExtra("userId");
            } else if (intent.getType().equals("77")) {
                userId = intent.getStringExtra("userId");
            } else if (intent.getType().equals("22")) {
                userId = intent.getStringExtra("userId");
            } else if (intent.getType().equals("11")) {
                userId = intent.getStringExtra("userId");
            }
            // Opening your own id through a typed intent still counts as your own page, so
            // onCreate hides the menu.
            if (userId.equals(App.userDetails.getId())) {
                ownPage = 1;
            }
            getUserHomePagePresenter.getUserHomePage(userId);

        } else {
            // With no type, the page shows the signed-in user, and userId is set so the red packet
            // requests and the self checks use that id.
            ownPage = 1;
            userId = App.userDetails.getId();
            getUserHomePagePresenter.getUserHomePage(App.userDetails.getId());
        }

        mAdapter = new PersonalHomePageAdapter();
        sixRefreshLayout.setAdapter(mAdapter);
        // Pull-to-refresh starts over from page 1 for the same user.
        sixRefreshLayout.setRefreshListener(() -> {
            pageNum = 1;
            myRedPacketPresenter.myRedPacketList(pageNum, pageSize, 0, userId);
        });
        sixRefreshLayout.setLoadMoreListener(() -> {
            // The page number is raised before the request, so myRedPacketListSuccess reports the
            // page just asked for.
            ++pageNum;
            myRedPacketPresenter.myRedPacketList(pageNum, pageSize, 0, userId);
        });
        sixRefreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_home_page;
    }

    @Override
    protected void initViews() {
        SystemTheme.LightWhite(getWindow());
    }

    DisenablePersonContract.Presenter disenablePersonPresenter;
    GetUserHomePageContract.Presenter getUserHomePagePresenter;
    MyRedPacketContract.Presenter myRedPacketPresenter;

    /**
     * Opens the report and block menu next to the anchor. A new popup and content view are made on
     * every tap.
     */
    private void showPopupWindow(View anchorView) {
        final View contentView = getPopupWindowContentView();

        mPopupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        // An empty background drawable and focusable true let a touch outside the popup or Back
        // close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] location = PopupWindowUtil.calculatePopWindowPos(anchorView, contentView);
        // Moves the computed x position 10 pixels to the left. With START | TOP gravity, both
        // values are offsets from the window's top-left corner.
        location[0] = location[0] - 10;

        mPopupWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP, location[0], location[1]);
    }

    private View getPopupWindowContentView() {
        // Inflated without a parent because the PopupWindow hosts it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.title_menu, null);

        contentView.findViewById(R.id.layout_jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                // Only asks for the report types, passing 4. The sheet opens when
                // getReportTypeListSuccess delivers the list.
                mPresenter.getReportTypeList(4);
            }
        });
        contentView.findViewById(R.id.layout_pingbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                new CircleDialog.Builder(PersonalHomePageActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setText("是否屏蔽该用户？")
                        .setNegative("否", null)
                        .setPositive("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Blocking is refused for your own id, which can still happen if
                                // this code runs on your own page.
                                if (App.userDetails.getId().equals(userId)) {
                                    ToastUtils.showToast("不能屏蔽自己");
                                } else {
                                    disenablePersonPresenter.disenablePerson(userId);
                                }
                            }
                        })
                        .show();
            }
        });


        return contentView;
    }

    /**
     * Builds a new bottom sheet on each call and keeps it in reportDialog so reportPersonSuccess
     * can close it.
     */
    private void showReportDialog(List<ReportTypeModel> list) {
        reportDialog = new Dialog(this, R.style.BottomDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.report_bottom_dialog, null);
        reportDialog.setContentView(root);
        root.setBackgroundResource(R.drawable.title_menu_bacg);
        dialogRecyclerView = root.findViewById(R.id.dialog_recycler_view);

        Window dialogWindow = reportDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.PopupWindow); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 24; // 新位置Y坐标
        // The sheet spans the full screen width, and lp.y lifts it 24 pixels above the bottom
        // edge.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // Measuring with 0, the UNSPECIFIED spec, gives the content's natural height, which then
        // becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        // The sheet is shown before its list is filled; the rows arrive through addData at the
        // end.
        reportDialog.show();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reportTypeAdapter = new ReportTypeListAdapter();
        reportTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reporting is refused for your own id, the same check the block action makes.
                if (App.userDetails.getId().equals(userId)) {
                    ToastUtils.showToast("不能举报自己");
                } else {
                    ReportParam reportParam = new ReportParam();
                    reportParam.setContent(null);
                    reportParam.setTargetId(userId);
                    reportParam.setTargetType("1");
                    // The tapped row's type id chooses the reason. Content is left null and the
                    // target type is "1", with userId as the target.
                    reportParam.setTypeId(reportTypeAdapter.getData().get(position).getId());

                    mPresenter.reportPerson(reportParam);
                }
            }
        });
        dialogRecyclerView.setLayoutManager(layoutManager);
        dialogRecyclerView.setAdapter(reportTypeAdapter);
        dialogRecyclerView.setFocusable(false);
        reportTypeAdapter.addData(list);
    }

    @Override
    public void disenablePersonSuccess(SingleContent content) {
        ToastUtils.showToast("你屏蔽了此用户");
    }

    @Override
    public void getReportTypeListSuccess(List<ReportTypeModel> content) {
        showReportDialog(content);
    }

    @Override
    public void reportPersonSuccess(SingleMessage content) {
        ToastUtils.showToast(content.getMsg());
        // Closes the sheet after a report goes through; on failure it stays open so another reason
        // can be picked.
        reportDialog.dismiss();
    }

    @Override
    public void getUserHomePageSuccess(UserHomePageInforModel content) {
        // Sex 0 hides the icon, 1 loads R.mipmap.nan, and any other value loads R.mipmap.nv.
        if (content.getSex() == 0) {
            userSex.setVisibility(View.GONE);
        } else if (content.getSex() == 1) {
            ImageLoader.loadImage(this, R.mipmap.nan, userSex);
        } else {
            ImageLoader.loadImage(this, R.mipmap.nv, userSex);
        }
        if (TextUtils.isEmpty(content.getAvatar())) {
            ImageLoader.loadImage(this, R.mipmap.userhead, userAvatar);
        } else {
            ImageLoader.loadImage(this, content.getAvatar(), userAvatar);
        }
        nickName.setText(content.getNickname());
        // An empty intro keeps whatever text the layout already had.
        if (!TextUtils.isEmpty(content.getIntro())) {
            userIntro.setText(content.getIntro());
        }
        // Amounts are divided by 100 and shown with exactly two decimals and at least one integer
        // digit: 12345 becomes "¥ 123.45" and 5 becomes "¥ 0.05".
        DecimalFormat df = new DecimalFormat("######0.00");
        receivedRedpacketNum.setText("¥ " + df.format(content.getReceiveAmount() / 100.0));
        sendRedpacketNum.setText("¥ " + df.format(content.getSendAmount() / 100.0));
        fangkenum.setText(content.getAccessCount() + "人");
        LayoutInflater inflater = LayoutInflater.from(this);
        // Adds one small avatar view to the pile for each visitor in getSimpleUsers, in list
        // order.
        for (int i = 0; i < content.getSimpleUsers().size(); i++) {

            CircleImageView item = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
            ImageLoader.loadImage(this, content.getSimpleUsers().get(i).getAvatar(), item);
            pileLayout.addView(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is detached after super.onDestroy.
        mPresenter.dropView();
        disenablePersonPresenter.dropView();
        getUserHomePagePresenter.dropView();
        myRedPacketPresenter.dropView();
    }

    @Override
    public void myRedPacketListSuccess(MyRedPcketModel content) {
        // Passes the page number this response was requested for along with its records.
        sixRefreshLayout.onSuccess(content.getRecords(), pageNum);
        // The row click listener is set again on every page that arrives, each time replacing the
        // earlier one.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout:
                        // Only rows of type 2 open a detail page. That page gets intent type "9"
                        // and the row's id as "redBagId"; other rows ignore the tap.
                        if (mAdapter.getData().get(position).getType() == 2) {
                            Intent intent = new Intent(PersonalHomePageActivity.this, GuangBoRedPacketInformationActivity.class);
                            intent.setType("9");
                            intent.putExtra("redBagId", mAdapter.getData().get(position).getId());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }
}
