/*
 * Robolectric tests for promotion posts run against a stub server: listing by city, reading,
 * replying and commenting, reporting, publishing with a photo, and paying or adding money. post
 * and comment create data through the app's own API as whichever user signed up last, and then set
 * order payment flags directly in the server state under its monitor. The UI is driven by clicks.
 * Launches are intercepted with Robolectric's shadows, the picked screens (city picker, photo
 * picker) are started from the captured intents, and their results are handed back by
 * receiveResult. Assertions then read toasts, views and server state, and waitFor polls anything
 * that arrives asynchronously.
 */
package com.pelredor.six.push.find;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelredor.six.push.App;
import com.pelredor.six.push.Apis;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.city.CityPickerActivity;
import com.pelredor.six.push.activity.find.PaymentPageActivity;
import com.pelredor.six.push.activity.find.RecommendedDetailsActivity;
import com.pelredor.six.push.activity.home.ReleaseBiddingActivity;
import com.pelredor.six.push.activity.home.SinglePictureActivity;
import com.pelredor.six.push.fragment.find.SameCityRecommendFragment;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.model.param.CommentParam;
import com.pelredor.six.push.model.param.ReleaseBiddingParam;
import com.pelredor.six.push.network.NetworkManager;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.view.SixRefreshLayout;
import com.luck.picture.lib.rxbus2.RxBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Base64;

import stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promotion posts: browse, read, comment, report, publish, pay. */
public class PromotionPostsTest extends AppTestBase {

    /**
     * Base64 text that pickPhoto decodes and writes to a temporary file, which serves as the
     * picked photo.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * All three posts come from the first user. The unpaid one must stay out of the list, and a
     * city pick must replace the listed posts as well as the address label.
     */
    @Test
    public void browseTheCityAndChangeIt() {
        signUp("13500000001");
        post("深圳", "深圳奶茶店", null, true);
        post("北京", "北京烤鸭店", null, true);
        post("深圳", "没付款的推荐", null, false);
        signUp("13500000002");
        MainActivity main = openFind();
        View page = sameCity(main).getView();
        RecyclerView list = find(page, RecyclerView.class);
        waitFor("the posts of 深圳", () -> texts(list).contains("深圳奶茶店"));
        assertFalse(texts(list).contains("北京烤鸭店"));
        assertFalse("unpaid posts are not listed", texts(list).contains("没付款的推荐"));

        // The location button launches the picker for a result, and pickCity answers that launch.
        page.findViewById(R.id.location_button).performClick();
        pickCity(main, "北京");
        waitFor("the posts of 北京", () -> texts(list).contains("北京烤鸭店"));
        assertFalse(texts(list).contains("深圳奶茶店"));
        assertEquals("北京", ((TextView) page.findViewById(R.id.text_address)).getText().toString());
    }

    /**
     * The fragment is detached and reattached so its view is rebuilt while the instance stays. The
     * rebuilt view must still load, answer a city pick and react to the refresh event. A later
     * post with no photos must hide both card views.
     */
    @Test
    public void aRebuiltPageStillHearsRefreshesAndAPostWithoutPhotosShowsNoStack() {
        UserToken author = signUp("13500000061");
        post("杭州", "两张图的推荐", server.baseUrl() + "img/picture_1.png," + server.baseUrl() + "img/picture_2.png", true);
        UserToken reader = signUp("13500000062");
        MainActivity main = openFind();
        SameCityRecommendFragment city = sameCity(main);
        // as a pager does with a page it keeps: the view goes and comes back, the fragment stays
        city.getFragmentManager().beginTransaction().detach(city).commitNow();
        city.getFragmentManager().beginTransaction().attach(city).commitNow();
        RecyclerView list = find(city.getView(), RecyclerView.class);
        ProgressBar loading = find(city.getView(), ProgressBar.class);
        // Waits for the rebuilt view's first load to finish before the city pick, so that the rows
        // checked later come from the city the test picks.
        waitFor("the rebuilt page's first load", () -> loading.getVisibility() != View.VISIBLE);
        city.getView().findViewById(R.id.location_button).performClick();
        pickCity(main, "杭州");
        waitFor("the post with photos", () -> texts(list).contains("两张图的推荐"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.view_card).getVisibility());

        // post publishes as App.user, so the author is swapped in for one post and the reader is
        // restored before the page reloads.
        App.user = author;
        post("杭州", "没有图的推荐", null, true);
        App.user = reader;
        // as the payment screen tells the page once a post is paid
        RxBus.getDefault().post(new MessageEvent("shuaxinquanchengtuijian"));
        waitFor("the new post", () -> texts(list).contains("没有图的推荐"));
        View bare = rowWith(list, "没有图的推荐");
        assertEquals(View.GONE, bare.findViewById(R.id.view_card).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.card_view2).getVisibility());
    }

    /**
     * Opening from the list has no isRead flag, so back is held during the reading time. After
     * nine simulated seconds the server records the read and the reader's seconds reach 10, which
     * the screen shows as "10s". The image, phone, chat and link buttons are then each followed to
     * the intent they start.
     */
    @Test
    public void readAPostForReadTimeViewItsImageAndContactTheAuthor() {
        signUp("13500000011");
        String id = post("深圳", "街角咖啡馆", server.baseUrl() + "img/official.png", true);
        signUp("13500000012");
        String me = App.userDetails.getId();
        MainActivity main = openFind();
        RecyclerView list = find(sameCity(main).getView(), RecyclerView.class);
        waitFor("the post", () -> texts(list).contains("街角咖啡馆"));
        rowWith(list, "街角咖啡馆").findViewById(R.id.recommenred_layout).performClick();
        RecommendedDetailsActivity details = (RecommendedDetailsActivity) follow(main);
        waitFor("the details", () -> texts(details.getWindow().getDecorView()).contains("街角咖啡馆"));
        details.onBackPressed();
        assertFalse("back waits for the reading time", details.isFinishing());
        assertEquals(View.VISIBLE, details.findViewById(R.id.look_moment).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        waitFor("the read", () -> "你阅读了本条竞价".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.state()) {
            assertEquals(10, server.state().users.get(me).seconds);
            assertTrue(server.state().posts.get(id).readers.contains(me));
        }
        waitFor("the read time shown", () -> "10s".equals(((TextView) details.findViewById(R.id.tv_count)).getText().toString()));

        details.findViewById(R.id.details_image).performClick();
        Activity picture = follow(details);
        assertEquals(SinglePictureActivity.class, picture.getClass());
        assertEquals("1/1", ((TextView) picture.findViewById(R.id.title)).getText().toString());

        // The phone dialog is two steps: tapping the number, then the confirm text, gives an
        // ACTION_DIAL intent with the post's contact number as a tel: URI.
        details.findViewById(R.id.phone_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_number).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打");
        Intent dial = nextStarted(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());

        idleMain();
        // The popup copies the post's chat id "wx_shop" to the clipboard and then launches the
        // package named in the assertion.
        details.findViewById(R.id.wechat_layout).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_shop", clipboard.getText().toString());
        assertEquals("com.tencent.mm", nextStarted(details).getComponent().getPackageName());

        idleMain();
        details.findViewById(R.id.lianjielayout).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        assertEquals("https://shop.example.com", nextStarted(details).getDataString());
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }

    /**
     * The first send after tapping reply_user must be a reply whose parentId is the other user's
     * comment. The second send must be a plain comment with a null parentId, so reply mode ends
     * after one send. A report on someone else's post is stored with targetType "2". A report on
     * one's own post is refused by toast, and the report count stays 1.
     */
    @Test
    public void afterAReplyTheBoxCommentsAgainAndOnlyOthersPostsCanBeReported() {
        signUp("13500000021");
        String theirs = post("深圳", "别家的推荐", null, true);
        String theirComment = comment(theirs, "欢迎光临");
        signUp("13500000022");
        String mine = post("深圳", "我的推荐", null, true);
        RecommendedDetailsActivity details = open(theirs);
        RecyclerView comments = details.findViewById(R.id.comment_recycler_view);
        waitFor("their comment", () -> count(comments) == 1);
        row(comments, 0).findViewById(R.id.reply_user).performClick();
        EditText box = details.findViewById(R.id.send_button);
        send(box, "好喝吗");
        waitFor("the reply", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        send(box, "第二条");
        waitFor("my comment", () -> count(comments) == 2);
        synchronized (server.state()) {
            assertEquals(theirComment, comment("好喝吗").parentId);
            assertEquals("a comment, not another reply", null, comment("第二条").parentId);
        }

        report(details);
        waitFor("the report", () -> server.state().reports.size() == 1);
        synchronized (server.state()) {
            assertEquals(theirs, server.state().reports.get(0).targetId);
            assertEquals("2", server.state().reports.get(0).targetType);
        }
        RecommendedDetailsActivity own = open(mine);
        // Renewals_button becoming visible marks the post as the viewer's own and shows the screen
        // has loaded, so the report that follows meets the own-post check.
        waitFor("my post", () -> own.findViewById(R.id.Renewals_button).getVisibility() == View.VISIBLE);
        report(own);
        assertEquals("不能举报你自己", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().reports.size());
    }

    /**
     * The other user's unpaid post is hidden at first. It is marked paid before publishing, so its
     * appearance later shows that the list reloaded once publishing finished.
     */
    @Test
    public void publishWithAPhotoPayAndSeeItListedOncePaid() throws IOException {
        signUp("13500000031");
        String other = post("深圳", "隔壁面包店", null, false);
        signUp("13500000032");
        MainActivity main = openFind();
        View page = sameCity(main).getView();
        RecyclerView list = find(page, RecyclerView.class);
        waitFor("the list", () -> count(list) > 0);
        assertFalse(texts(list).contains("隔壁面包店"));
        synchronized (server.state()) {
            markPaid(other);
        }

        page.findViewById(R.id.release_button).performClick();
        ReleaseBiddingActivity release = (ReleaseBiddingActivity) follow(main);
        ((EditText) release.findViewById(R.id.context)).setText("我的奶茶店");
        ((EditText) release.findViewById(R.id.write_wechat)).setText("wx_mine");
        ((EditText) release.findViewById(R.id.write_money)).setText("5.13");
        release.findViewById(R.id.choose_city_layout).performClick();
        pickCity(release, "深圳");
        assertEquals("深圳", ((TextView) release.findViewById(R.id.address)).getText().toString());
        pickPhoto(release);
        // Choosing this option before paying is what later makes payChannel "wx" and selects
        // image2 on the payment screen.
        release.findViewById(R.id.choose_vx).performClick();
        idleMain();
        release.findViewById(R.id.pay_button).performClick();
        waitFor("payment", () -> shadowOf(release).peekNextStartedActivity() != null);
        Intent pay = nextStarted(release);
        assertEquals("1", pay.getType());
        // The ordernumber extra on the payment intent is the key into the server's orders, and the
        // order's targetId is the new post.
        BackendState.Order order = server.state().orders.get(pay.getStringExtra("ordernumber"));
        BackendState.Post mine = server.state().posts.get(order.targetId);
        assertEquals(513, order.amount);
        assertEquals("深圳", mine.city);
        assertEquals("wx_mine", mine.linkWechat);
        // The stored object's key is the last path segment of imageUrls, counted from the final
        // slash and including it.
        assertNotNull("the photo was uploaded", server.state().objects.get(mine.imageUrls.substring(mine.imageUrls.lastIndexOf('/'))));
        assertTrue(release.isFinishing());
        waitFor("the list refreshed", () -> texts(list).contains("隔壁面包店"));
        assertFalse("not listed before it is paid", texts(list).contains("我的奶茶店"));

        // The payment screen is built from the captured intent. The stubbed payment reports it
        // could not open the app and leaves the order unpaid, so the test marks it paid itself
        // before the refresh.
        PaymentPageActivity payment = (PaymentPageActivity) start(PaymentPageActivity.class, pay);
        assertEquals("5.13", ((TextView) payment.findViewById(R.id.write_money)).getText().toString());
        assertEquals("WeChat chosen when publishing", View.VISIBLE, payment.findViewById(R.id.image2).getVisibility());
        payment.findViewById(R.id.pay_button).performClick();
        waitFor("the unpaid answer", () -> "支付未完成：未能打开微信".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.state()) {
            assertEquals("wx", order.payChannel);
            assertFalse(order.paid);
            order.paid = true;
        }
        find(page, SixRefreshLayout.class).autoRefresh();
        waitFor("my post listed", () -> texts(list).contains("我的奶茶店"));
    }

    /**
     * A pay click with an empty amount is refused by toast. "2.5" is then sent as 250 cents on a
     * "biddingPlus" order for this post with channel "ali", and the order stays unpaid after the
     * cancelled payment.
     */
    @Test
    public void addMoneyToYourOwnPost() {
        signUp("13500000041");
        String mine = post("深圳", "我的推荐", null, true);
        RecommendedDetailsActivity details = open(mine);
        waitFor("the renew button", () -> details.findViewById(R.id.Renewals_button).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.Renewals_button).performClick();
        PaymentPageActivity payment = (PaymentPageActivity) follow(details);
        View payButton = payment.findViewById(R.id.pay_button);
        payButton.performClick();
        assertEquals("请输入加价金额", ShadowToast.getTextOfLatestToast());
        ((EditText) payment.findViewById(R.id.bidding_money)).setText("2.5");
        idleMain();
        payButton.performClick();
        waitFor("the unpaid answer", () -> "支付未完成：用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.state()) {
            BackendState.Order plus = last(server.state().orders.values());
            assertEquals("biddingPlus", plus.kind);
            assertEquals(mine, plus.targetId);
            assertEquals(250, plus.amount);
            assertEquals("ali", plus.payChannel);
            assertFalse(plus.paid);
        }
    }

    /**
     * Validation runs in this order: content, then city, then amount. An amount of "0" is refused
     * just like a missing one, and no post is stored. Opening another user's unpaid post is
     * answered with a not-found toast.
     */
    @Test
    public void publishingRefusesMissingFieldsAndAnUnpaidPostOfOthersIsNotFound() {
        signUp("13500000051");
        String unpaid = post("深圳", "没付款的推荐", null, false);
        signUp("13500000052");
        ReleaseBiddingActivity release = start(ReleaseBiddingActivity.class, null);
        View payButton = release.findViewById(R.id.pay_button);
        payButton.performClick();
        assertEquals("请输入推广内容", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.context)).setText("我的咖啡店");
        ((EditText) release.findViewById(R.id.write_money)).setText("5");
        idleMain();
        payButton.performClick();
        assertEquals("请选择推广城市", ShadowToast.getTextOfLatestToast());
        idleMain();
        release.findViewById(R.id.choose_city_layout).performClick();
        pickCity(release, "深圳");
        ((EditText) release.findViewById(R.id.write_money)).setText("0");
        idleMain();
        payButton.performClick();
        assertEquals("请输入推广金额", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().posts.values().stream().noneMatch(p -> "我的咖啡店".equals(p.content)));

        open(unpaid);
        waitFor("the refusal", () -> "推荐不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Publishes a post through the app's API as the signed-in user; paid marks its order paid. */
    private static String post(String city, String content, String imageUrls, boolean paid) {
        // Contact fields are fixed so the details test can assert the dial number, chat id and
        // link. The amount is 500, and the order is found by the reply's message field.
        ReleaseBiddingParam param = new ReleaseBiddingParam();
        param.setCity(city);
        param.setContent(content);
        param.setImageUrls(imageUrls);
        param.setLinkMobile("13912345678");
        param.setLinkWechat("wx_shop");
        param.setLinkUrl("shop.example.com");
        param.setAmount(500);
        String order = NetworkManager.getInstance().getRetrofit().create(Apis.RedPacketService.class)
                .releaseBidding(param).blockingFirst().getMsg();
        synchronized (server.state()) {
            server.state().orders.get(order).paid = paid;
            return server.state().orders.get(order).targetId;
        }
    }

    /**
     * Sets paid on every order targeting the post. Callers hold the server state's monitor.
     */
    private static void markPaid(String postId) {
        for (BackendState.Order o : server.state().orders.values()) {
            if (postId.equals(o.targetId)) o.paid = true;
        }
    }

    /**
     * targetType 2 matches the type the report test sees for posts. The reply's content is
     * compared with a stored parentId, so it carries the new comment's id.
     */
    private static String comment(String postId, String text) {
        CommentParam param = new CommentParam();
        param.setContent(text);
        param.setTargetId(postId);
        param.setTargetType(2);
        return NetworkManager.getInstance().getRetrofit().create(Apis.RedPacketService.class)
                .redPackageComment(param).blockingFirst().getContent();
    }

    /** As SameCityRecommendFragment opens a post that was read before (no countdown). */
    private static RecommendedDetailsActivity open(String postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendedDetailsActivity.class);
        intent.putExtra("redpackageId", postId);
        intent.putExtra("isRead", true);
        return start(RecommendedDetailsActivity.class, intent);
    }

    /**
     * Idles before the click. It then waits until the dialog is showing and its list of report
     * types has rows, and picks the first type.
     */
    private static void report(RecommendedDetailsActivity details) {
        idleMain();
        details.findViewById(R.id.report_button).performClick();
        waitFor("the report types", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && count(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycler_view)) > 0);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycler_view), 0).findViewById(R.id.menu_name).performClick();
    }

    /**
     * Only clicks the bottom tab, leaving the pager on its default page, where the same-city
     * fragment is expected.
     */
    private static MainActivity openFind() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.second_item).performClick();
        idleMain();
        return main;
    }

    /**
     * Searches one level of child fragment managers and throws if the page isn't attached.
     */
    private static SameCityRecommendFragment sameCity(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof SameCityRecommendFragment) return (SameCityRecommendFragment) child;
            }
        }
        throw new AssertionError("no same-city page");
    }

    /** Opens the city picker that was asked for, taps the city and hands the answer back. */
    private static void pickCity(Activity from, String city) {
        // Pops the launch from both Robolectric queues. The city's index in the list's texts is
        // used as both position and id for the item click.
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).getNextStartedActivity();
        CityPickerActivity picker = start(CityPickerActivity.class, asked);
        ListView cities = picker.findViewById(R.id.city_list);
        int at = texts(cities).indexOf(city);
        cities.performItemClick(cities.getChildAt(at), at, at);
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idleMain();
    }

    /** Taps the add cell and answers the picker with a small PNG file. */
    private static void pickPhoto(Activity release) throws IOException {
        // Row 0 of the grid holds the add cell. The answer is RESULT_OK with a file URI, and the
        // grid must then count 2 items.
        RecyclerView grid = release.findViewById(R.id.recycler_view);
        row(grid, 0).findViewById(R.id.head).performClick();
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        shadowOf(release).getNextStartedActivity();
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idleMain();
        assertEquals("the photo and the add cell", 2, count(grid));
    }

    /** Types into the box and presses Enter (Robolectric keeps the activity's focus apart from the views'). */
    private static void send(EditText box, String text) {
        // Idles first so pending work runs before the text is set. Enter is sent as a key-down
        // event only.
        idleMain();
        box.requestFocus();
        shadowOf((Activity) box.getContext()).setCurrentFocus(box);
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Returns the first stored comment with exactly this content, or throws AssertionError.
     */
    private static BackendState.Comment comment(String content) {
        for (BackendState.Comment c : server.state().comments.values()) {
            if (content.equals(c.content)) return c;
        }
        throw new AssertionError("no comment " + content);
    }

    /**
     * Returns the last element in iteration order, or null for an empty iterable. The caller uses
     * it as the newest order.
     */
    private static <T> T last(Iterable<T> values) {
        T last = null;
        for (T v : values) last = v;
        return last;
    }

    /**
     * Returns -1 when no adapter is set yet, so waits for a count of 1, 2 or more keep polling
     * instead of failing.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Unlike the ranking test's helper, this one forces no layout and relies on row to return the
     * view at each position.
     */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < count(list); i++) {
            if (texts(row(list, i)).contains(text)) return row(list, i);
        }
        throw new AssertionError("no row " + text);
    }
}
