/*
 * Drives the trade screen the way the product details screen launches it, for silver on the sell
 * side, and checks that the order it sends lands in the server's week order list. Each test counts
 * the week orders before ordering and reads the new entry at that index, so it relies on new
 * orders being appended to the end. The second test clears the goods infos first, so the form has
 * to work before they arrive. It also destroys the screen right after the order is entered and
 * only then waits for the confirmation toast.
 */
package zalnovex.com.huaranpayline.view.product;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.huaranpayline.LoggedInScreenTest;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.Quotes;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.entity.GoodsInfoEntity;
import zalnovex.com.huaranpayline.view.transaction.DealFragment;
import zalnovex.com.huaranpayline.view.transaction.Trading;

@RunWith(RobolectricTestRunner.class)
public class DealActivityTest extends LoggedInScreenTest<DealActivity> {

    /** The sell form of DealActivity opened for silver, as the details screen opens it, once the product is preset. */
    private DealFragment openSell() {
        // A bare Activity stands in as the launcher, so the intent built by DealActivity.start can
        // be captured with getNextStartedActivity and replayed into a real DealActivity.
        Activity details = Robolectric.buildActivity(Activity.class).create().get();
        DealActivity.start(details, Trading.SILVER, false);
        mActivity = Robolectric.buildActivity(DealActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        final DealFragment[] form = new DealFragment[1];
        // The form and its preset code appear only after setup, so the lookup is repeated inside
        // the wait; the one-element array carries the found fragment out of the lambda.
        StandIn.waitFor("the product preset", () -> {
            form[0] = Trading.find(mActivity.get().getSupportFragmentManager(), DealFragment.class);
            return form[0] != null && Trading.SILVER.equals(form[0].getSelectCode());
        });
        return form[0];
    }

    @Test
    public void sellsTheProductItWasOpenedFor() throws Exception {
        mService = Trading.quotes();
        GoodsInfoEntity silver = MyApplication.mGoodsInfos.get(Trading.SILVER);
        // The count taken here is the index at which the new order is expected afterwards.
        int before = Trading.list(UrlCenter.GetWeekOrder, "WeekOrderList").size();

        DealFragment form = openSell();
        TextView highest = form.getView().findViewById(R.id.tvHighest);
        assertEquals("涨停 " + silver.getSpreadUp(), highest.getText().toString());
        Trading.order(form, String.valueOf(silver.getSpreadDown()));

        JsonArray orders = Trading.list(UrlCenter.GetWeekOrder, "WeekOrderList");
        assertEquals(before + 1, orders.size());
        // The cast makes the int limit print as a double, e.g. a spreadDown of 4000 gives
        // "2|00600001|1|4000.0"; the leading 2 marks this sell, as 1 marks the buy in
        // DealFragmentTest.
        assertEquals("2|00600001|1|" + (double) silver.getSpreadDown(), Trading.weekOrder(orders.get(before)));
    }

    @Test
    public void sellsBeforeTheGoodsInfosArriveAndConfirmsAfterTheScreenIsLeft() throws Exception {
        mService = Quotes.start();
        MyApplication.mGoodsInfos.clear();
        // With mGoodsInfos cleared, the limit price comes from Trading.silver() rather than the
        // map.
        int limitDown = Trading.silver().getSpreadDown();
        int before = Trading.list(UrlCenter.GetWeekOrder, "WeekOrderList").size();

        DealFragment form = openSell();
        String product = Trading.texts(form.getView().findViewById(R.id.tvInfo));
        assertTrue(product, product.contains("白银"));
        Trading.levels(form);
        // Reset so that the toast awaited below can only come from this order, not from an earlier
        // screen.
        ShadowToast.reset();
        Trading.enter(form, String.valueOf(limitDown));
        // The screen is destroyed right after the order is entered, so the confirmation must
        // arrive with no activity left; mActivity is then nulled so nothing reuses the destroyed
        // controller.
        mActivity.pause().stop().destroy();
        mActivity = null;
        StandIn.waitFor("委托成功", () -> "委托成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonArray orders = Trading.list(UrlCenter.GetWeekOrder, "WeekOrderList");
        assertEquals(before + 1, orders.size());
        assertEquals("2|00600001|1|" + (double) limitDown, Trading.weekOrder(orders.get(before)));
    }
}
