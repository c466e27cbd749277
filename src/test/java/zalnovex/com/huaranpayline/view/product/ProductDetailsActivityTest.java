/*
 * Checks the product details screen for code 600101 against data from the quote connection. It
 * covers the header, the minute chart, the five-level book, the bill list and the intents started
 * by the toolbar and sell buttons. Before opening the screen, the test waits for the MyApplication
 * caches to hold six rank rows, six names and the sessions. Most later checks wait, because
 * charts, levels and bills fill in after setup. Small helpers read TextView texts by id, read bill
 * cells by row, and search the toolbar for its first ImageView.
 */
package zalnovex.com.huaranpayline.view.product;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadador.socketclient.socketEntity.SBillDataVo;
import com.quadador.socketclient.socketEntity.SDealDetails;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;

import zalnovex.com.huaranpayline.ClientService;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.klineView.NoMarginLineChart;
import zalnovex.com.huaranpayline.view.DealLevelView;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    /**
     * Null until built; tearDown skips what was never created.
     */
    ActivityController<ProductDetailsActivity> mScreen;
    ServiceController<ClientService> mService;

    @After
    public void tearDown() {
        if (mScreen != null) mScreen.pause().stop().destroy();
        if (mService != null) mService.destroy();
    }

    /**
     * Casts the view to TextView, so the id must name a TextView on this screen.
     */
    private String text(int id) {
        return ((TextView) mScreen.get().findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order, checking the root itself first; returns the first
     * ImageView found, or null when the tree has none.
     */
    private static ImageView imageButton(View root) {
        if (root instanceof ImageView) return (ImageView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ImageView found = imageButton(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private RecyclerView bills() {
        return (RecyclerView) mScreen.get().findViewById(R.id.rec);
    }

    /**
     * row is the index among the RecyclerView's attached children, not an adapter position.
     */
    private String billCell(int row, int id) {
        return ((TextView) bills().getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsHeaderChartFiveLevelsAndBillsOfTheProduct() throws Exception {
        StandIn.start();
        // the sessions are pushed right after the connection: a sign this service is connected
        MyApplication.mTimeTree = null;
        // The service is only created, not started or bound.
        mService = Robolectric.buildService(ClientService.class).create();
        StandIn.waitFor("rank rows, names and sessions", () -> MyApplication.mPriceRankMap.size() == 6
                && MyApplication.mNameMap.size() == 6 && MyApplication.mTimeTree != null);

        // the header is read once, from the quote at hand when the screen opens
        PriceRankListEntity tea = new PriceRankListEntity("600101");
        // A push can land during setup, so the shown value may match either the snapshot taken
        // before the screen opens or the one taken just after.
        String[] before = {tea.getNew(), tea.getDealMoney(), tea.getDealNum()};
        mScreen = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("CODE", "600101")).setup();
        String[] after = {tea.getNew(), tea.getDealMoney(), tea.getDealNum()};
        assertTrue(Arrays.asList(before[0], after[0]).contains(text(R.id.tvNew)));
        // 交易额 is the turnover, not the volume
        assertTrue(Arrays.asList(before[1], after[1]).contains(text(R.id.tvJiaoyiE)));
        // This also fails if turnover and volume ever format to the same string.
        assertFalse(Arrays.asList(before[2], after[2]).contains(text(R.id.tvJiaoyiE)));
        assertTrue(text(R.id.tvClose1).startsWith("昨收 "));

        // the intraday chart
        NoMarginLineChart minutes = (NoMarginLineChart) mScreen.get().findViewById(R.id.minute_line_chart);
        // Waits until the first data set has at least one entry.
        StandIn.waitFor("the minute chart", () -> minutes.getData() != null && minutes.getData().getDataSetCount() > 0 && minutes.getData().getDataSetByIndex(0).getEntryCount() > 0);

        // 五档: 卖5..卖1 above 买1..买5 with the product's prices
        DealLevelView five = (DealLevelView) mScreen.get().findViewById(R.id.dealView);
        // Ten children means indexes 0 to 4 hold 卖5 to 卖1 and 5 to 9 hold 买1 to 买5; the wait also
        // requires the 卖1 price to have replaced its "--" placeholder.
        StandIn.waitFor("five levels", () -> five.getChildCount() == 10
                && !"--".equals(((TextView) ((LinearLayout) five.getChildAt(4)).getChildAt(1)).getText().toString()));
        LinearLayout sell1 = (LinearLayout) five.getChildAt(4);
        LinearLayout buy1 = (LinearLayout) five.getChildAt(5);
        assertEquals("卖5", ((TextView) ((LinearLayout) five.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("卖1", ((TextView) sell1.getChildAt(0)).getText().toString());
        assertEquals("买1", ((TextView) buy1.getChildAt(0)).getText().toString());
        float last = MyApplication.mPriceRankMap.get("600101").getCurPrice();
        // The 卖1 price must exceed the 买1 price.
        assertTrue(Float.valueOf(((TextView) sell1.getChildAt(1)).getText().toString()) > Float.valueOf(((TextView) buy1.getChildAt(1)).getText().toString()));
        // The 买1 price must lie within 5% of the last price, e.g. a last price of 126.5 allows a
        // difference of up to 6.325.
        assertEquals(last, Float.valueOf(((TextView) buy1.getChildAt(1)).getText().toString()), last * 0.05f);

        // 明细: the product's bills, time as HH:mm
        StandIn.waitFor("bills", () -> bills().getAdapter().getItemCount() > 0 && bills().getChildCount() > 0);
        // Two digits each for hour and minute, so single-digit hours must keep a leading zero.
        assertTrue(billCell(0, R.id.tvTime).matches("\\d\\d:\\d\\d"));
        // a bill before 10:00 keeps its hour
        SDealDetails early = new SDealDetails();
        early.setCode("600101");
        SBillDataVo bill = new SBillDataVo();
        // The reply carries this one bill, and the wait below expects exactly one item, so the
        // list is replaced rather than appended to.
        bill.setTime(45957);
        bill.setCurPrice(126.5f);
        bill.setTatolAmount(3L);
        early.setBillDataVOs(new ArrayList<>(Arrays.asList(bill)));
        EventBus.getDefault().post(new RecEvent.RecDealDetails(early));
        // Checking the price as well as the count makes sure the row on screen is the new bill and
        // not a leftover one.
        StandIn.waitFor("the early bill", () -> bills().getAdapter().getItemCount() == 1 && bills().getChildCount() == 1
                && "126.5".equals(billCell(0, R.id.tvPrice)));
        // The expected text keeps a leading zero on the hour.
        assertEquals("04:59", billCell(0, R.id.tvTime));

        // the toolbar button opens the k-line screen, buy and sell the trade screen
        imageButton(mScreen.get().getCustomToolbar()).performClick();
        Intent kLines = shadowOf(mScreen.get()).getNextStartedActivity();
        assertEquals(KLinesLandscapeActivity.class.getName(), kLines.getComponent().getClassName());
        assertEquals("600101", kLines.getStringExtra("CODE"));
        mScreen.get().findViewById(R.id.btnSell).performClick();
        Intent sell = shadowOf(mScreen.get()).getNextStartedActivity();
        assertEquals(DealActivity.class.getName(), sell.getComponent().getClassName());
        // The trade screen's extra is keyed "Code", and intent extra keys are case-sensitive.
        assertEquals("600101", sell.getStringExtra("Code"));
        // The default of true means this passes only if ISBUY was explicitly set to false.
        assertFalse(sell.getBooleanExtra("ISBUY", true));
    }
}
