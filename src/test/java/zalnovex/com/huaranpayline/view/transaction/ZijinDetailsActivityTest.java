/*
 * Sells one lot of silver at the limit-down price, reads the first FirmInfo record, opens
 * ZijinDetailsActivity and checks its figures against that record.
 */
package zalnovex.com.huaranpayline.view.transaction;

import static org.junit.Assert.*;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.huaranpayline.LoggedInScreenTest;
import zalnovex.com.huaranpayline.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ZijinDetailsActivityTest extends LoggedInScreenTest<ZijinDetailsActivity> {

    @Test
    public void fundDetailsShowWhatTheServerHolds() {
        // Buy-sell code 2 is a sell; at limit-down it fills, so the account has a holding and a
        // fee to show.
        Trading.order(2, "00" + Trading.SILVER, Trading.silver().getSpreadDown(), 1);
        JsonObject firm = Trading.list(UrlCenter.FirmInfo, "FirmInfoList").get(0).getAsJsonObject();

        mActivity = Robolectric.buildActivity(ZijinDetailsActivity.class).setup();
        ZijinDetailsActivity details = mActivity.get();
        // mTvUsePrice gaining text marks that the figures have been filled in.
        StandIn.waitFor("the figures", () -> details.mTvUsePrice.getText().length() > 0);

        // the figures that don't move with the prices
        assertEquals(firm.get("RealFund").getAsDouble() + "", details.mTvUsePrice.getText().toString());
        // Each expected text is the JSON value read as double or int and joined to an empty
        // string, so a double prints as e.g. 1000.0 and an int as 12; the parse type must match
        // how the screen prints that field.
        assertEquals(firm.get("CurrentFund").getAsDouble() + "", details.mTvGetPrice.getText().toString());
        assertEquals(firm.get("IssueFund").getAsInt() + "", details.mTvSubscribe.getText().toString());
        assertEquals(firm.get("Fee").getAsInt() + "", details.mTvTotalShouxu.getText().toString());
        assertEquals(firm.get("InitFund").getAsDouble() + "", details.mTvYesterdayPrice.getText().toString());
        assertEquals(firm.get("GoodsFund").getAsDouble() + "", details.mTvHuoKuan.getText().toString());
        assertEquals(firm.get("InOutFund").getAsInt() + "", details.mTvTodayRuChu.getText().toString());
        assertEquals(firm.get("OrderFrozenFund").getAsDouble() + "", details.mTvDongjie.getText().toString());
        // Total, holding and floating profit only need to show something, since they change with
        // the quotes.
        assertTrue(details.mTvTotalPrice.getText().length() > 0 && details.mTvHoldNum.getText().length() > 0
                && details.mTvChiYinKui.getText().length() > 0);
    }
}
