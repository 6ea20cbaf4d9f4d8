/*
 * Seeds two red-packet incomes and two friends' tributes, one of each now and one of each two
 * months back. It checks that the revenue screen's two pages list the two kinds apart. After a
 * month is picked from the dialog, each page must narrow to that month's entries. Amounts are in
 * hundredths, so an amount of 300 shows as "¥ 3.00".
 */
package com.pelredor.six.push.wallet;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.MyMoneyBagActivity;
import com.pelredor.six.push.activity.home.RevenueManagementActivity;
import com.pelredor.six.push.fragment.home.FriendsTributeFragment;
import com.pelredor.six.push.fragment.home.RedPacketIncomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import stub.backend.BackendState;

import static com.pelredor.six.push.wallet.WalletTest.income;
import static com.pelredor.six.push.wallet.WalletTest.me;
import static com.pelredor.six.push.wallet.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Red-packet income and friends' tribute, all of it and one month. */
public class RevenueTest extends AppTestBase {

    @Test
    public void incomeAndTributeAreListedAndNarrowedToAMonth() {
        // The first sign-up gives the friend the incomes come from; the second makes the signed-in
        // user that me() returns.
        signUp("13800002600");
        BackendState.User friend = me();
        signUp("13800002601");
        BackendState.User me = me();
        Calendar twoMonthsAgo = Calendar.getInstance();
        twoMonthsAgo.add(Calendar.MONTH, -2);
        // Whole days from two months back until now, e.g. 61 for a 61-day span, so the older
        // incomes fall at or just after twoMonthsAgo's time and within its month.
        int days = (int) ((System.currentTimeMillis() - twoMonthsAgo.getTimeInMillis()) / 86400000L);
        synchronized (server.state()) {
            income(me, "packet", 300, friend, 0);
            income(me, "tribute", 200, friend, 0);
            income(me, "packet", 1000, friend, days);
            income(me, "tribute", 700, friend, days);
        }
        MyMoneyBagActivity bag = start(MyMoneyBagActivity.class, new Intent());
        bag.findViewById(R.id.income_management).performClick();
        RevenueManagementActivity revenue = (RevenueManagementActivity) follow(bag);
        View income = page(revenue, RedPacketIncomeFragment.class).getView();
        View tribute = page(revenue, FriendsTributeFragment.class).getView();
        waitFor("the income", () -> texts(income).contains("¥ 10.00") && texts(income).contains("¥ 3.00"));
        // Rows name the paying friend by nickname.
        assertTrue(texts(income).contains(friend.nickname));
        waitFor("the tribute", () -> texts(tribute).contains("¥ 7.00") && texts(tribute).contains("¥ 2.00"));
        // Tribute amounts must not appear on the income page.
        assertFalse(texts(income).contains("¥ 2.00"));

        revenue.findViewById(R.id.choose_month).performClick();
        ListView months = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Position 2 is expected to be the month two back; the label check below confirms the
        // pick.
        months.performItemClick(null, 2, 2);
        String month = new SimpleDateFormat("yyyy/MM").format(twoMonthsAgo.getTime());
        assertEquals(month, text(revenue, R.id.choose_month));
        // Waits for this month's entries to drop out, then checks that the older ones remain.
        waitFor("that month's income", () -> !texts(income).contains("¥ 3.00"));
        waitFor("that month's tribute", () -> !texts(tribute).contains("¥ 2.00"));
        List<String> shown = texts(income);
        assertTrue(shown.contains("¥ 10.00"));
        assertTrue(texts(tribute).contains("¥ 7.00"));
    }

    /**
     * Depth-first search for the first ListView under root, root included; null when there is
     * none.
     */
    private static ListView find(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = find(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
