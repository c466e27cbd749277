/*
 * Places a sell order for silver at its limit-down price, then reads the holdings and firm info
 * from the server. It checks that HoldPositionMainFragment shows the silver holding row and the
 * fund summary. The expected texts are built from the same JSON lists, read after the order, that
 * the fragment is expected to show.
 */
package zalnovex.com.huaranpayline.view.transaction;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.huaranpayline.LoggedInScreenTest;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.TestActivity;
import zalnovex.com.huaranpayline.utils.NumberUtils;

@RunWith(RobolectricTestRunner.class)
public class HoldPositionMainFragmentTest extends LoggedInScreenTest<TestActivity> {

    @Test
    public void holdingsAndFundSummaryShowWhatTheServerHolds() throws Exception {
        mService = Trading.quotes();
        Trading.order(2, "00" + Trading.SILVER, Trading.silver().getSpreadDown(), 1);
        JsonArray holdings = Trading.list(UrlCenter.HoldPosition, "HoldingInfoList");
        JsonObject firm = Trading.list(UrlCenter.FirmInfo, "FirmInfoList").get(0).getAsJsonObject();
        mActivity = Robolectric.buildActivity(TestActivity.class).setup();
        HoldPositionMainFragment tab = new HoldPositionMainFragment();
        FragmentUtils.replaceFragment(mActivity.get().getSupportFragmentManager(), R.id.frag, tab);

        // Waits until the list shows as many rows as the server returned holdings.
        RecyclerView list = Trading.rows(mActivity.get(), R.id.rec, holdings.size());
        int silver = 0;
        while (!holdings.get(silver).getAsJsonObject().get("CommodityID").getAsString().equals("00" + Trading.SILVER)) silver++;
        JsonObject h = holdings.get(silver).getAsJsonObject();
        String held = "白银|600001|" + h.get("BuyHolding").getAsInt() + "|" + h.get("BuyVHolding").getAsInt() + "|"
                + h.get("BuyAverage").getAsDouble() + "|" + h.get("Bail").getAsInt() + "|";
        // Only the prefix up to Bail and its trailing "|" is compared, so later columns are not
        // checked.
        assertEquals(held, Trading.row(list, silver).substring(0, held.length()));
        StandIn.waitFor("the fund summary", () -> Trading.texts(tab.getView().findViewById(R.id.tvKeyong)).equals(
                NumberUtils.doubleToString(firm.get("RealFund").getAsDouble(), 0) + "|"));
        assertEquals(NumberUtils.doubleToString(firm.get("CurrentFund").getAsDouble(), 0) + "|",
                Trading.texts(tab.getView().findViewById(R.id.tvKequ)));
    }
}
