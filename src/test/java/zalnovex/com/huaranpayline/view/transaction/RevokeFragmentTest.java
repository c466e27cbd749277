/*
 * Places a one-lot silver buy at the limit-down price, fetches the GetWeekOrder list, opens
 * WeiTuoActivity and checks that the last row of its recData list shows the server's last order.
 */
package zalnovex.com.huaranpayline.view.transaction;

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
import zalnovex.com.huaranpayline.view.transaction.search.WeiTuoActivity;

@RunWith(RobolectricTestRunner.class)
public class RevokeFragmentTest extends LoggedInScreenTest<WeiTuoActivity> {

    @Test
    public void weekOrdersShowWhatTheServerHolds() throws Exception {
        mService = Trading.quotes();
        int limitDown = Trading.silver().getSpreadDown();
        Trading.order(1, "00" + Trading.SILVER, limitDown, 1);
        JsonArray orders = Trading.list(UrlCenter.GetWeekOrder, "WeekOrderList");
        JsonObject last = orders.get(orders.size() - 1).getAsJsonObject();

        mActivity = Robolectric.buildActivity(WeiTuoActivity.class).setup();

        // rows waits until the adapter holds as many rows as the server listed, then the last
        // position is bound.
        String row = Trading.row(Trading.rows(mActivity.get(), R.id.recData, orders.size()), orders.size() - 1);
        // The cast prints the price as the row does, e.g. 4000 as 4000.0, and the time only needs
        // the MM-dd HH:mm:ss shape.
        assertTrue(row, row.matches("白银\\|\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|" + last.get("OrderNO").getAsString()
                + "\\|" + (double) limitDown + "\\|1\\|买入\\|已委托\\|"));
    }
}
