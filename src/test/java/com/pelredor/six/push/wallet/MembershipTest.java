/*
 * Orders the yearly membership and the 4x red-packet multiplier from their plan screens and checks
 * that the order the server records matches the plan and the price shown. In the first test both
 * payment channels report an unfinished payment and the order stays unpaid; each test then marks
 * its order paid by writing the server's state. A fresh plan screen then switches to renewal and
 * refuses any plan other than the one held.
 */
package com.pelredor.six.push.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.find.PaymentPageActivity;
import com.pelredor.six.push.activity.home.BuyProtocolActivity;
import com.pelredor.six.push.activity.home.OpenVipActivity;
import com.pelredor.six.push.activity.home.RedEnvelopeDoubleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Buy or renew the membership and the red-packet multiplier; the payment stays unpaid. */
public class MembershipTest extends AppTestBase {

    @Test
    public void yearlyMembershipIsOrderedPaymentStaysUnpaidAndAPaidOneIsRenewedYearly() {
        signUp("13800002701");
        OpenVipActivity vip = start(OpenVipActivity.class, new Intent());
        // the layout already shows this text: the plan listeners tell that the state reply has come
        waitFor("the membership state", () -> vip.findViewById(R.id.years_vip).hasOnClickListeners());
        assertEquals("您尚未开通小助手", text(vip, R.id.vip_state));
        vip.findViewById(R.id.years_vip).performClick();
        // Lets the plan choice settle on the main thread before ordering.
        idleMain();
        vip.findViewById(R.id.open_vip).performClick();
        // Placing the order needs a server reply, so the test waits for the payment page to be
        // started before following it.
        waitFor("the order", () -> shadowOf(vip).peekNextStartedActivity() != null);
        Activity pay = follow(vip);
        assertEquals(PaymentPageActivity.class, pay.getClass());
        assertEquals("年费小助手", text(pay, R.id.write_money));
        BackendState.Order order = lastOrder();
        assertEquals("vip", order.kind);
        assertEquals(2, order.plan);
        // Amounts are in hundredths: 16800 is the 168 shown on the yearly option.
        assertEquals(16800, order.amount);
        assertEquals("the price shown is the one charged", "包年 168元", text(vip, R.id.year_money));

        pay.findViewById(R.id.pay_button).performClick();
        // The first pay tap uses the page's default channel, whose result comes back as an
        // unfinished-payment toast.
        waitFor("Alipay's answer", () -> "支付未完成：用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        idleMain();
        // Switching the channel is recorded on the order as "wx", yet the order stays unpaid and
        // the page stays open.
        pay.findViewById(R.id.pay_use_vx).performClick();
        idleMain();
        pay.findViewById(R.id.pay_button).performClick();
        waitFor("WeChat's answer", () -> "支付未完成：未能打开微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.paid);
        assertEquals("wx", order.payChannel);
        assertFalse(pay.isFinishing());

        // as if paid elsewhere: paying again is refused, and the screen offers the yearly renewal only
        synchronized (server.state()) {
            order.paid = true;
        }
        idleMain();
        pay.findViewById(R.id.pay_button).performClick();
        // With the order paid, the server refuses a second payment.
        waitFor("the refusal", () -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
        OpenVipActivity renew = start(OpenVipActivity.class, new Intent());
        // Once paid, the state line shows an expiry date instead of the not-opened text.
        waitFor("the expiry", () -> text(renew, R.id.vip_state).startsWith("到期时间 ： "));
        renew.findViewById(R.id.month_vip).performClick();
        assertEquals("你只能续费年费小助手", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void multiplierNeverBoughtIsOpenedAsChosenAndAPaidOneIsRenewedAsItIs() {
        signUp("13800002702");
        RedEnvelopeDoubleActivity doubling = start(RedEnvelopeDoubleActivity.class, new Intent());
        // As with the membership, a listener on a plan marks that the state reply has arrived.
        waitFor("the multiplier state", () -> doubling.findViewById(R.id.fourth_double).hasOnClickListeners());
        assertEquals("您尚未开通红包翻倍", text(doubling, R.id.vip_state));
        assertEquals("立即开通", text(doubling, R.id.open_button));
        doubling.findViewById(R.id.buy_protocol_button).performClick();
        assertEquals(BuyProtocolActivity.class, follow(doubling).getClass());
        idleMain();
        doubling.findViewById(R.id.fourth_double).performClick();
        idleMain();
        doubling.findViewById(R.id.open_button).performClick();
        waitFor("the order", () -> shadowOf(doubling).peekNextStartedActivity() != null);
        Activity pay = follow(doubling);
        assertEquals("红包4倍", text(pay, R.id.write_money));
        BackendState.Order order = lastOrder();
        assertEquals("doubleVip", order.kind);
        assertEquals(4, order.plan);
        // 1990 hundredths is the 19.9 per month shown on the screen.
        assertEquals(1990, order.amount);
        assertEquals("the price shown is the one charged", "19.9元/月", text(doubling, R.id.year_money));

        synchronized (server.state()) {
            order.paid = true;
        }
        RedEnvelopeDoubleActivity renew = start(RedEnvelopeDoubleActivity.class, new Intent());
        waitFor("the expiry", () -> text(renew, R.id.vip_state).startsWith("4倍翻倍到期时间 ： "));
        assertEquals("立即续费", text(renew, R.id.open_button));
        // A paid 4x multiplier can only be renewed as 4x, so choosing 2x is refused.
        renew.findViewById(R.id.twice_double).performClick();
        assertEquals("你只能续费4倍翻倍", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the last order the values iterate to, or null if there are none; the tests read it
     * as the order just placed.
     */
    private static BackendState.Order lastOrder() {
        synchronized (server.state()) {
            BackendState.Order last = null;
            for (BackendState.Order o : server.state().orders.values()) last = o;
            return last;
        }
    }

    /**
     * Casts the view to TextView, so an id naming any other kind of view throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
