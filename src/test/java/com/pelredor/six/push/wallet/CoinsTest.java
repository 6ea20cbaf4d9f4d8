/*
 * Drives the coin screens on Robolectric against a server whose state the tests read and write
 * directly: from the balance screen to the store, a product, its order, and back to the exchange
 * and coin records. Each test signs up a fresh number, sets the coins under the state's lock,
 * starts a screen and polls its views until the server's reply has reached them before tapping. An
 * exchange is checked both on the screens and in the server's user and exchange list. A refusal is
 * checked twice, once by the product screen itself and once by the server.
 */
package com.pelredor.six.push.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelredor.six.push.AppTestBase;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.CoinRecordingActivity;
import com.pelredor.six.push.activity.home.ExchangeRecordActivity;
import com.pelredor.six.push.activity.home.OrderInformationActivity;
import com.pelredor.six.push.activity.home.ProductDetailsActivity;
import com.pelredor.six.push.activity.redpacket.CoinStoreActivity;
import com.pelredor.six.push.activity.redpacket.MyCoinActivity;
import com.pelredor.six.push.fragment.redpacket.CoinStoreFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendState;

import static com.pelredor.six.push.wallet.WalletTest.me;
import static com.pelredor.six.push.wallet.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coin balance and record; the coin store, a product, an exchange and its record. */
public class CoinsTest extends AppTestBase {

    @Test
    public void coinsBuyAProductInTheStoreAndTheRecordsShowIt() {
        signUp("13800002801");
        BackendState.User me = me();
        // Writes to the server's state are made while holding its monitor, so they cannot land in
        // the middle of a reply being built.
        synchronized (server.state()) {
            me.coins = 1000;
        }
        MyCoinActivity coins = start(MyCoinActivity.class, new Intent());
        // The balance arrives in an asynchronous reply, so the view is polled rather than read
        // once.
        waitFor("the balance", () -> "1000".equals(text(coins, R.id.coin_num)));
        coins.findViewById(R.id.to_exchange_button).performClick();
        CoinStoreActivity store = (CoinStoreActivity) follow(coins);
        // The store prints the balance with its own label, so the whole text is compared, not only
        // the number.
        waitFor("the balance", () -> "我的金币 : 1000".equals(text(store, R.id.my_coin_amount)));
        waitFor("the categories", () -> texts(store.findViewById(R.id.tl_4)).contains("数码"));
        View hot = page(store, CoinStoreFragment.class).getView();
        waitFor("the goods", () -> texts(hot).contains("移动电源"));
        // The fragment shows one category's goods, so a good of another category must be missing
        // from it.
        assertFalse("another category's goods", texts(hot).contains("蓝牙耳机"));
        RecyclerView grid = find(hot);
        // Position 0 is the good waited for above; tapping its layout opens the product's details.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_layout).performClick();

        Activity product = follow(store);
        assertEquals(ProductDetailsActivity.class, product.getClass());
        // This screen's label uses a full-width colon, unlike the store's, so each screen's text
        // is matched exactly.
        waitFor("my coins", () -> "我的金币 ：1000".equals(text(product, R.id.my_coin_num)));
        assertEquals("移动电源", text(product, R.id.product_name));
        // The price shown is what the exchange takes: 1000 - 300 = 700, checked after the order.
        assertEquals("300", text(product, R.id.coin_num));
        product.findViewById(R.id.exchange_button).performClick();
        Activity order = follow(product);
        assertEquals(OrderInformationActivity.class, order.getClass());
        waitFor("the product", () -> "300 金币".equals(text(order, R.id.coin_num)));
        order.findViewById(R.id.exchange_button).performClick();
        // The order screen finishes only once the server accepts, so finishing marks the reply's
        // arrival.
        waitFor("the exchange", order::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(700, me.coins);
        // The newest exchange is the last in the server's list; it must name product 101 with a
        // count of 1.
        BackendState.Exchange e = server.state().exchanges.get(server.state().exchanges.size() - 1);
        assertEquals("101", e.productId);
        assertEquals(1, e.count);
        // The store stayed open under the product and order screens and must refresh its balance
        // to 700 without being restarted.
        waitFor("the store's new balance", () -> "我的金币 : 700".equals(text(store, R.id.my_coin_amount)));

        store.findViewById(R.id.exchange_recording).performClick();
        Activity exchanges = follow(store);
        assertEquals(ExchangeRecordActivity.class, exchanges.getClass());
        waitFor("the exchange record", () -> texts(exchanges.getWindow().getDecorView()).contains("移动电源"));
        assertTrue(texts(exchanges.getWindow().getDecorView()).contains("待处理"));
        // Lets pending main-thread work run before returning to the coin screen opened first.
        idleMain();
        coins.findViewById(R.id.coin_record).performClick();
        Activity record = follow(coins);
        assertEquals(CoinRecordingActivity.class, record.getClass());
        // The coin record lists the 300 as a deduction.
        waitFor("the coin record", () -> texts(record.getWindow().getDecorView()).contains("- 300"));
    }

    @Test
    public void tooFewCoinsStopTheExchangeOnTheScreenAndAtTheServer() {
        signUp("13800002802");
        BackendState.User me = me();
        synchronized (server.state()) {
            me.coins = 100;
        }
        // Product 101 costs 300, more than the 100 coins set above.
        ProductDetailsActivity product = start(ProductDetailsActivity.class, new Intent().putExtra("Id", "101"));
        waitFor("my coins", () -> "我的金币 ：100".equals(text(product, R.id.my_coin_num)));
        product.findViewById(R.id.exchange_button).performClick();
        assertEquals("您的金币不足以兑换该商品", ShadowToast.getTextOfLatestToast());
        // The refusal is made on the screen at once: a toast with no wait, and no order screen is
        // started.
        assertNull(shadowOf(product).getNextStartedActivity());

        // The order screen reads its id under a lowercase key; opening it directly skips the
        // product screen's check, so the server's own refusal is tested.
        OrderInformationActivity order = start(OrderInformationActivity.class, new Intent().putExtra("id", "101"));
        waitFor("the product", () -> "移动电源".equals(text(order, R.id.product_name)));
        int before = server.state().exchanges.size();
        order.findViewById(R.id.exchange_button).performClick();
        waitFor("the refusal", () -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused order keeps its screen open, adds no exchange and leaves the coins at 100.
        assertFalse(order.isFinishing());
        assertEquals(before, server.state().exchanges.size());
        assertEquals(100, me.coins);
    }

    @Test
    public void anExchangeTappedBeforeTheBalanceArrivesDoesNothing() {
        signUp("13800002803");
        // Starting and tapping inside the lock means the balance reply cannot come before the tap.
        synchronized (server.state()) {
            me().coins = 1000;
            // the stand-in answers nothing while the test holds its state
            ProductDetailsActivity product = start(ProductDetailsActivity.class, new Intent().putExtra("Id", "101"));
            product.findViewById(R.id.exchange_button).performClick();
            // No started activity shows the tap was ignored rather than leading on to the order.
            assertNull(shadowOf(product).getNextStartedActivity());
        }
    }

    /**
     * Depth-first search for the first RecyclerView under root, root included; null when there is
     * none, which makes the caller's tap throw.
     */
    private static RecyclerView find(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
