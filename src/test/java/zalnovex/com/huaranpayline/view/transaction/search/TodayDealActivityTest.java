/*
 * Sells one lot of silver at the limit-down price so it fills, then checks that
 * TodayDealActivity's last row matches the last trade in the TodayDeal list.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

import static org.junit.Assert.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.huaranpayline.LoggedInScreenTest;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.view.transaction.Trading;

@RunWith(RobolectricTestRunner.class)
public class TodayDealActivityTest extends LoggedInScreenTest<TodayDealActivity> {

    @Test
    public void todaysDealsShowWhatTheServerHolds() throws Exception {
        mService = Trading.quotes();
        int limitDown = Trading.silver().getSpreadDown();
        Trading.order(2, "00" + Trading.SILVER, limitDown, 1);
        JsonArray deals = Trading.list(UrlCenter.TodayDeal, "TradeInfoList");
        JsonObject last = deals.get(deals.size() - 1).getAsJsonObject();

        mActivity = Robolectric.buildActivity(TodayDealActivity.class).setup();

        String row = Trading.row(Trading.rows(mActivity.get(), R.id.recData, deals.size()), deals.size() - 1);
        // Today's deals show only the HH:mm:ss time; the trade number is read as a long and the
        // price prints as a double such as 4000.0.
        assertTrue(row, row.matches("白银\\|\\d\\d:\\d\\d:\\d\\d\\|" + last.get("TradeNO").getAsLong()
                + "\\|" + (double) limitDown + "\\|1\\|卖出\\|"));
    }
}
