/*
 * Covers the wallet screen's balance and earnings, setting the Alipay account, withdrawing with
 * its screen and server checks, the withdrawal history, and replies that arrive after the wallet
 * screen is gone. The static helpers me, income and text are shared with the other wallet tests.
 * Seeded data is written into the server's state while holding its lock. Amounts are in
 * hundredths: a balance of 12345 shows as "¥ 123.45".
 */
package com.pelredor.six.push.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.App;
import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.MoneyWithDrawActivity;
import com.pelredor.six.push.activity.home.MyMoneyBagActivity;
import com.pelredor.six.push.activity.home.SettingTakeMoenyOutActivity;
import com.pelredor.six.push.activity.home.WithDrawRecordingActivity;
import com.pelredor.six.push.fragment.home.CumulativeProfileFragment;
import com.pelredor.six.push.fragment.home.ThisMonthProfileFragment;
import com.pelredor.six.push.network.NetworkManager;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Wallet balance and earnings, the withdrawal account, withdrawing, the withdrawal history. */
public class WalletTest extends AppTestBase {

    @Before
    public void noAccount() {
        // The account is held statically and survives between tests, so it is cleared to make each
        // withdrawal screen start with none set.
        App.userAccount = null;
    }

    @Test
    public void walletShowsEarningsAndWithdrawsToTheAccountSet() {
        signUp("13800002500");
        BackendState.User friend = me();
        signUp("13800002501");
        BackendState.User me = me();
        synchronized (server.state()) {
            // The friend is made invited by me, which the new-friends figure of 1 below reflects.
            friend.inviterId = me.id;
            me.balance = 12345;
            income(me, "packet", 300, friend, 0);
            income(me, "tribute", 200, friend, 0);
            // 400 days back lies outside this month: this month's money is 300 + 200 = "5.00", the
            // friends' money is the 200 tribute, and the total adds 1000 for "15.00".
            income(me, "packet", 1000, friend, 400);
        }
        MyMoneyBagActivity bag = start(MyMoneyBagActivity.class, new Intent());
        waitFor("the balance", () -> "¥ 123.45".equals(text(bag, R.id.money_num)));
        assertEquals("邀请码 :" + me.invitationCode, text(bag, R.id.invite_code));
        TextView[] month = figures(page(bag, ThisMonthProfileFragment.class));
        TextView[] all = figures(page(bag, CumulativeProfileFragment.class));
        waitFor("this month's earnings", () -> "5.00".equals(month[0].getText().toString()));
        assertEquals("1", month[1].getText().toString());
        assertEquals("2.00", month[2].getText().toString());
        waitFor("all earnings", () -> "15.00".equals(all[0].getText().toString()));

        bag.findViewById(R.id.take_money_out).performClick();
        MoneyWithDrawActivity withdraw = (MoneyWithDrawActivity) follow(bag);
        waitFor("the options", () -> "¥ 123.45".equals(text(withdraw, R.id.my_money)));
        assertEquals("未设置", text(withdraw, R.id.zfb_account));
        withdraw.findViewById(R.id.take_out_layout).performClick();
        SettingTakeMoenyOutActivity account = (SettingTakeMoenyOutActivity) follow(withdraw);
        ((EditText) account.findViewById(R.id.write_account)).setText("pay25@example.com");
        ((EditText) account.findViewById(R.id.write_name)).setText("张三");
        account.findViewById(R.id.save_button).performClick();
        // With both fields filled, saving finishes the screen at once.
        assertTrue(account.isFinishing());
        idleMain();
        // Lets the withdrawal screen resume and show the saved account and name, which are joined
        // by two spaces.
        assertEquals("pay25@example.com  张三", text(withdraw, R.id.zfb_account));

        withdraw.findViewById(R.id.second_price).performClick();
        assertEquals("¥ 60", text(withdraw, R.id.arrival_money));
        withdraw.findViewById(R.id.tixian_button).performClick();
        waitFor("the withdrawal", withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        BackendState.Withdrawal w = server.state().withdrawals.get(server.state().withdrawals.size() - 1);
        // The server recorded 5000 with channel 1 and the saved account, and took it from the
        // balance: 12345 - 5000 = 7345.
        assertEquals(5000, w.amount);
        assertEquals(1, w.channelType);
        assertEquals("pay25@example.com", w.peeAccount);
        assertEquals("张三", w.trueName);
        assertEquals(7345, me.balance);

        withdraw.findViewById(R.id.withdraw_recording).performClick();
        Activity history = follow(withdraw);
        assertEquals(WithDrawRecordingActivity.class, history.getClass());
        waitFor("the history", () -> texts(history.getWindow().getDecorView()).contains("¥ 50.00"));
    }

    @Test
    public void withdrawalNeedsAnAccountAnAmountAndTheBalance() {
        signUp("13800002502");
        BackendState.User me = me();
        synchronized (server.state()) {
            me.balance = 1000;
        }
        MoneyWithDrawActivity poor = start(MoneyWithDrawActivity.class, new Intent());
        waitFor("the balance", () -> "¥ 10.00".equals(text(poor, R.id.my_money)));
        poor.findViewById(R.id.tixian_button).performClick();
        // Without an account the withdrawal is refused before any amount is checked.
        assertEquals("还没设置支付宝账号", ShadowToast.getTextOfLatestToast());
        idleMain();
        poor.findViewById(R.id.take_out_layout).performClick();
        SettingTakeMoenyOutActivity account = (SettingTakeMoenyOutActivity) follow(poor);
        // Saving checks the account first and then the name, and the screen stays open until both
        // are given.
        account.findViewById(R.id.save_button).performClick();
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        idleMain();
        ((EditText) account.findViewById(R.id.write_account)).setText("pay25@example.com");
        account.findViewById(R.id.save_button).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(account.isFinishing());
        idleMain();
        ((EditText) account.findViewById(R.id.write_name)).setText("李四");
        account.findViewById(R.id.save_button).performClick();
        idleMain();
        poor.findViewById(R.id.first_price).performClick();
        // The first option exceeds the 1000 balance and stays unselected, so the next tap asks for
        // an amount.
        assertEquals("钱包余额不足", ShadowToast.getTextOfLatestToast());
        poor.findViewById(R.id.tixian_button).performClick();
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());

        // the balance shrinks after the screen offered ¥36: the stand-in's refusal reaches the screen
        synchronized (server.state()) {
            me.balance = 5000;
        }
        MoneyWithDrawActivity withdraw = start(MoneyWithDrawActivity.class, new Intent());
        waitFor("the options", () -> "¥ 36".equals(text(withdraw, R.id.arrival_money)));
        synchronized (server.state()) {
            // The balance is lowered after the screen offered its amount, so only the server can
            // catch it.
            me.balance = 2000;
        }
        int before = server.state().withdrawals.size();
        withdraw.findViewById(R.id.tixian_button).performClick();
        waitFor("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        // The refusal records no withdrawal and leaves the balance at 2000.
        assertEquals(before, server.state().withdrawals.size());
        assertEquals(2000, me.balance);
    }

    @Test
    public void answersThatComeAfterTheWalletIsLeftReachNoScreen() throws Exception {
        signUp("13800002503");
        List<Throwable> errors = new ArrayList<>();
        // RxJava's global handler receives errors that cannot be delivered to a subscriber;
        // collecting them shows whether the late reply failed after the screen was destroyed.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            synchronized (server.state()) {
                // the stand-in answers nothing while the test holds its state
                Robolectric.buildActivity(MyMoneyBagActivity.class, new Intent()).setup().pause().stop().destroy();
            }
            // the stand-in answers in turn, so this answer comes after the wallet's
            NetworkManager.getInstance().getRetrofit().create(Apis.WalletService.class).getMoneyBagInfor("0").blockingFirst();
            // Gives the wallet's late reply time to arrive, then runs whatever it posted to the
            // main thread.
            Thread.sleep(300);
            idleMain();
        } finally {
            // Reset in finally so later tests get the default handling even if this one fails.
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(new ArrayList<Throwable>(), errors);
    }

    static BackendState.User me() {
        // Returns the server's own record of the signed-in user, looked up by App.userDetails, so
        // writes to its fields change the server's state and its fields show the server's later
        // changes.
        return server.state().users.get(App.userDetails.getId());
    }

    /** An income of the user, from a friend, so many days ago. */
    static void income(BackendState.User to, String kind, int amount, BackendState.User from, int daysAgo) {
        // The caller must hold the state's lock, since this adds to the server's income list
        // without taking it.
        BackendState.Income i = new BackendState.Income();
        i.userId = to.id;
        i.kind = kind;
        i.amount = amount;
        i.fromUserId = from.id;
        // daysAgo is converted at 86400000 ms a day, e.g. 400 gives 34560000000 ms back; the long
        // literal keeps the product from overflowing int.
        i.time = System.currentTimeMillis() - daysAgo * 86400000L;
        server.state().incomes.add(i);
    }

    /** money, new friends, friends' money */
    private static TextView[] figures(Fragment page) {
        // The views are looked up once and polled later as the replies fill them; the assertions
        // index them 0, 1, 2 in this order.
        return new TextView[]{page.getView().findViewById(R.id.money), page.getView().findViewById(R.id.new_friends),
                page.getView().findViewById(R.id.new_group)};
    }

    static String text(Activity activity, int id) {
        // Casts the view to TextView, so an id naming any other kind of view throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
