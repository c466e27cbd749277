/*
 * Places a one-lot silver buy at the limit-down price and checks TodayWeituoActivity's last row
 * against the last order HistoryOrderQuery returns for a range of today only.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

import static org.junit.Assert.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.huaranpayline.LoggedInScreenTest;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.view.transaction.Trading;

@RunWith(RobolectricTestRunner.class)
public class TodayWeituoActivityTest extends LoggedInScreenTest<TodayWeituoActivity> {

    @Test
    public void todaysOrdersShowWhatTheServerHolds() {
        int limitDown = Trading.silver().getSpreadDown();
        Trading.order(1, "00" + Trading.SILVER, limitDown, 1);
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // Start and end both set to today make the history query the reference for what the today
        // screen lists.
        JsonArray orders = Trading.list(UrlCenter.HistoryOrderQuery, "OrderList", "Start", today, "End", today);
        JsonObject last = orders.get(orders.size() - 1).getAsJsonObject();

        mActivity = Robolectric.buildActivity(TodayWeituoActivity.class).setup();

        String row = Trading.row(Trading.rows(mActivity.get(), R.id.recData, orders.size()), orders.size() - 1);
        // As on the history order screen, the row shows a dashed date and fixed 0.0 price, 0
        // quantity, 买 and 已委托 after the order number.
        assertEquals("白银|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "|" + last.get("OrderNO").getAsString()
                + "|0.0|0|买|已委托|", row);
    }
}
