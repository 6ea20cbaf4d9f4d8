/*
 * Hosts the four bottom tabs in one container and a side menu with the signed-in user's avatar,
 * nickname and invitation code. Tab fragments are made on first use, kept in mFragments and
 * afterwards only hidden or shown, so each keeps its state across tab switches. User details come
 * from App.userDetails; when absent, the presenter fetches them, and the success callback stores
 * them in preferences and in App before redrawing the menu. RxBus events switch to the message tab
 * on a push ('tuisong') or refetch details after 'loginSuccess'.
 */
package com.pelredor.six.push;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelredor.six.push.activity.home.BrowseTimeActivity;
import com.pelredor.six.push.activity.home.HelpCenterActivity;
import com.pelredor.six.push.activity.home.InviteFriendsActivity;
import com.pelredor.six.push.activity.home.MyMoneyBagActivity;
import com.pelredor.six.push.activity.home.OpenVipActivity;
import com.pelredor.six.push.activity.home.PersonalHomePageActivity;
import com.pelredor.six.push.activity.home.PromotionMaterialsActivity;
import com.pelredor.six.push.activity.home.RedEnvelopeDoubleActivity;
import com.pelredor.six.push.activity.home.SettingsActivity;
import com.pelredor.six.push.activity.home.TuiJinBigFamilyActivity;
import com.pelredor.six.push.activity.redpacket.ChooseRedPacketTypeActivity;
import com.pelredor.six.push.activity.redpacket.CoinStoreActivity;
import com.pelredor.six.push.activity.redpacket.MyCoinActivity;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.UserContract;
import com.pelredor.six.push.draglayout.DragLayout;
import com.pelredor.six.push.fragment.FindFragment;
import com.pelredor.six.push.fragment.FirstFragment;
import com.pelredor.six.push.fragment.FriendListFragment;
import com.pelredor.six.push.fragment.MessageFragment;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.InviteCodeModel;
import com.pelredor.six.push.model.InvitedUserByIdModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.presenter.UserPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.SharedPreferencesUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 主界面：底部四个标签（首页地图、发现、消息、好友）切换 container，中间按钮去发红包；
 * 侧滑菜单显示当前用户并进入各个功能页。
 */
public class MainActivity extends BaseActivity implements FirstFragment.OnFragmentInteractionListener, UserContract.View {

    /**
     * Tab indexes: they index mFragments, choose the fragment class in newTabFragment and decide
     * which bottom item switchTab colours red.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_FIND = 1;
    private static final int TAB_MESSAGE = 2;
    private static final int TAB_FRIENDS = 3;

    /**
     * View references read by showUser and switchTab; the menu and tab rows are told apart by id
     * in onViewClicked.
     */
    CircleImageView userHead;
    TextView userName;
    ImageView imageInvite;
    TextView inviteCode;
    RelativeLayout userLayout;
    ImageView image1;
    RelativeLayout ReadtimeLayout;
    ImageView image2;
    RelativeLayout familyLayout;
    ImageView image3;
    RelativeLayout openVipLayout;
    ImageView image4;
    RelativeLayout myMoneyBagLayout;
    ImageView image5;
    RelativeLayout myCoinLayout;
    ImageView image6;
    RelativeLayout giftStoreLayout;
    ImageView image7;
    RelativeLayout materialLayout;
    ImageView image8;
    RelativeLayout helpCenterLayout;
    ImageView image9;
    RelativeLayout settingLayout;
    RelativeLayout dragmenulayout;
    FrameLayout container;
    ImageView homeImage;
    TextView homeText;
    RelativeLayout firstItem;
    ImageView findImage;
    TextView findText;
    RelativeLayout secondItem;
    ImageView redpacketImage;
    RelativeLayout fiveItem;
    ImageView messageImage;
    TextView messageText;
    RelativeLayout thirdItem;
    ImageView mineImage;
    TextView mineText;
    RelativeLayout fourthItem;
    LinearLayout navigation;
    DragLayout dl;
    View view;
    RelativeLayout hbfbLayout;

    UserContract.Presenter userPresenter;

    /**
     * One slot per tab, null until that tab is first shown. A filled slot means the fragment is
     * already added to the container.
     */
    private final Fragment[] mFragments = new Fragment[4];
    /**
     * Fragment now visible; it is null before the first switchTab, which is why that call skips
     * the hide.
     */
    private Fragment mCurrentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initDatas() {
        // Registering makes onMessageEvent receive events posted to RxBus.
        RxBus.getDefault().register(this);
        userPresenter = new UserPresenter();
        userPresenter.takeView(this);
        // 登录流程一般已存好用户详情，没有时再取一次
        if (App.userDetails == null) {
            // The result arrives in seluserInforDetailsSuccess, which saves it and shows it.
            userPresenter.seluserInforDetails();
        }
    }

    @Override
    protected void initViews() {
        // If details are still null here, showUser leaves the menu as laid out, and the later
        // success callback fills it.
        showUser();
        // 从推送通知进来时直接打开消息页
        if (TextUtils.isEmpty(getIntent().getStringExtra("tuisong"))) {
            switchTab(TAB_HOME);
        } else {
            switchTab(TAB_MESSAGE);
        }
    }

    /**
     * 打开侧滑菜单（首页左上角头像）
     */
    public void getDraglayout() {
        dl.open();
    }

    private void showUser() {
        SelUserDetailsModel details = App.userDetails;
        if (details == null) return;
        // A null or empty avatar URL falls back to the bundled mipmap userhead image.
        if (TextUtils.isEmpty(details.getAvatar())) {
            ImageLoader.loadImage(this, R.mipmap.userhead, userHead);
        } else {
            ImageLoader.loadImage(this, details.getAvatar(), userHead);
        }
        userName.setText(details.getNickname());
        // Example: code '8K2Q' shows as '邀请码：8K2Q'; a null code shows as '邀请码：null' through string
        // concatenation.
        inviteCode.setText("邀请码：" + details.getInvitationCode());
    }

    /**
     * position must be 0 to 3 since it indexes mFragments. Example, home to find on first visit:
     * FirstFragment is hidden, and a new FindFragment is created, stored and added. Going back
     * hides FindFragment and shows the stored FirstFragment. Choosing the current tab hides and
     * re-shows the same fragment in one transaction, so it stays visible.
     */
    private void switchTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        Fragment fragment = mFragments[position];
        if (fragment == null) {
            fragment = newTabFragment(position);
            mFragments[position] = fragment;
            // Added only once; later visits use show(), so the fragment is never re-created or
            // added twice.
            transaction.add(R.id.container, fragment);
        } else {
            transaction.show(fragment);
        }
        // 推送事件可能在界面不在前台时到达
        transaction.commitAllowingStateLoss();
        // Recorded after the transaction so the next switch knows which fragment to hide.
        mCurrentFragment = fragment;

        int selected = getResources().getColor(R.color.red);
        int normal = getResources().getColor(R.color.gray);
        // Each tab's icon background and label turn red when its index equals position and gray
        // otherwise, so exactly one pair is red after each call.
        homeImage.setBackgroundColor(position == TAB_HOME ? selected : normal);
        homeText.setTextColor(position == TAB_HOME ? selected : normal);
        findImage.setBackgroundColor(position == TAB_FIND ? selected : normal);
        findText.setTextColor(position == TAB_FIND ? selected : normal);
        messageImage.setBackgroundColor(position == TAB_MESSAGE ? selected : normal);
        messageText.setTextColor(position == TAB_MESSAGE ? selected : normal);
        mineImage.setBackgroundColor(position == TAB_FRIENDS ? selected : normal);
        mineText.setTextColor(position == TAB_FRIENDS ? selected : normal);
    }

    /**
     * default covers TAB_HOME, so index 0 and any index matching no other case get FirstFragment.
     */
    private Fragment newTabFragment(int position) {
        switch (position) {
            case TAB_FIND:
                return new FindFragment();
            case TAB_MESSAGE:
                return new MessageFragment();
            case TAB_FRIENDS:
                return new FriendListFragment();
            default:
                return new FirstFragment();
        }
    }

    /**
     * Dispatches by view id. The avatar and menu rows start screens, and the first, second, third
     * and fourth items switch tabs. five_item, the middle button, starts a screen instead, so the
     * selected tab is unchanged. Unknown ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_head:
                // 不带 type 即自己的主页
                startActivity(new Intent(this, PersonalHomePageActivity.class));
                break;
            case R.id.image_invite:
                startActivity(new Intent(this, InviteFriendsActivity.class));
                break;
            case R.id.Readtime_layout:
                startActivity(new Intent(this, BrowseTimeActivity.class));
                break;
            case R.id.family_layout:
                startActivity(new Intent(this, TuiJinBigFamilyActivity.class));
                break;
            case R.id.open_vip_layout:
                startActivity(new Intent(this, OpenVipActivity.class));
                break;
            case R.id.hbfb_layout:
                startActivity(new Intent(this, RedEnvelopeDoubleActivity.class));
                break;
            case R.id.my_money_bag_layout:
                startActivity(new Intent(this, MyMoneyBagActivity.class));
                break;
            case R.id.my_coin_layout:
                startActivity(new Intent(this, MyCoinActivity.class));
                break;
            case R.id.gift_store_layout:
                startActivity(new Intent(this, CoinStoreActivity.class));
                break;
            case R.id.material_layout:
                startActivity(new Intent(this, PromotionMaterialsActivity.class));
                break;
            case R.id.help_center_layout:
                startActivity(new Intent(this, HelpCenterActivity.class));
                break;
            case R.id.setting_layout:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.first_item:
                switchTab(TAB_HOME);
                break;
            case R.id.second_item:
                switchTab(TAB_FIND);
                break;
            case R.id.five_item:
                startActivity(new Intent(this, ChooseRedPacketTypeActivity.class));
                break;
            case R.id.third_item:
                switchTab(TAB_MESSAGE);
                break;
            case R.id.fourth_item:
                switchTab(TAB_FRIENDS);
                break;
        }
    }

    /**
     * Runs on the main thread, so it may touch fragments and views directly; messages other than
     * the two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("tuisong")) {
            switchTab(TAB_MESSAGE);
        } else if (event.getMessage().equals("loginSuccess")) {
            // 登录或资料修改后重新取用户详情
            userPresenter.seluserInforDetails();
        }
    }

    /**
     * Saves to the same preferences file and key that App.onCreate reads on the next start, then
     * updates the in-memory copy and redraws the menu.
     */
    @Override
    public void seluserInforDetailsSuccess(SelUserDetailsModel selUserDetailsModel) {
        new SharedPreferencesUtils(this, "very").setObject("userdetails", selUserDetailsModel);
        App.userDetails = selUserDetailsModel;
        showUser();
    }

    /**
     * These callbacks are empty because this screen calls only seluserInforDetails on the
     * presenter.
     */
    @Override
    public void inviteCodeInquireUserSuccess(InviteCodeModel inviteCodeModel) {

    }

    @Override
    public void changeUserInforSuccess(SingleMessage singleMessage) {

    }

    @Override
    public void selInvitedUserByIdSuccess(InvitedUserByIdModel invitedUserByIdModel) {

    }

    /**
     * Required by FirstFragment.OnFragmentInteractionListener; the Uri is not used.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter view and the bus registration taken in initDatas, so neither
        // outlives the activity.
        userPresenter.dropView();
        RxBus.getDefault().unregister(this);
    }
}
