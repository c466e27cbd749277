/*
 * Opens the landscape k-line screen for code 600101 with quotes running and checks which chart
 * fragment each period button puts in frKlines, identified by its class, hqtype and mScreen. It
 * also checks that each entry of the 指标 popup leaves exactly one of the four indicator charts
 * visible. The test registers itself on EventBus to receive SubscriberExceptionEvent, so an
 * exception thrown in a subscriber while it handles a k-line reply with no candles is recorded in
 * mError. Teardown unregisters first, then destroys the activity and service only if the test got
 * far enough to create them.
 */
package zalnovex.com.huaranpayline.view.product;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.quadador.socketclient.socketEntity.SKLineData;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import zalnovex.com.huaranpayline.ClientService;
import zalnovex.com.huaranpayline.Quotes;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.klineView.MyKLineCombinedChart;
import zalnovex.com.huaranpayline.view.kLine.KLineFragment;
import zalnovex.com.huaranpayline.view.kLine.KLineScreenFragment;

/** The k-line screen: the period buttons pick the chart, the 指标 button's popup picks the indicator chart. */
@RunWith(RobolectricTestRunner.class)
public class KLinesLandscapeActivityTest {

    /**
     * Both are null until the test builds them; tearDown checks for that.
     */
    ServiceController<ClientService> mService;
    ActivityController<KLinesLandscapeActivity> mActivity;

    /**
     * Last throwable that EventBus reported from a failing subscriber; stays null while none fail.
     */
    Throwable mError;

    /**
     * EventBus posts SubscriberExceptionEvent when a subscriber method throws, so this catches
     * failures that would otherwise only be logged.
     */
    @Subscribe
    public void onError(SubscriberExceptionEvent event) {
        mError = event.throwable;
    }

    @After
    public void tearDown() {
        // Unregistering first keeps later posts during teardown from reaching this test object.
        EventBus.getDefault().unregister(this);
        if (mActivity != null) mActivity.pause().stop().destroy();
        if (mService != null) mService.destroy();
    }

    @Test
    public void periodButtonsSwitchTheChartAndThePopupSwitchesTheIndicator() throws Exception {
        mService = Quotes.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KLinesLandscapeActivity.class).putExtra("CODE", "600101");
        mActivity = Robolectric.buildActivity(KLinesLandscapeActivity.class, intent).setup();
        // The screen opens on a plain KLineFragment with hqtype 1.
        assertEquals(1, ((KLineFragment) chart()).hqtype);

        // rb60 swaps in a KLineScreenFragment with hqtype 5 and mScreen 12; chart() is called
        // again because each click replaces the fragment.
        click(R.id.rb60);
        assertEquals(5, ((KLineScreenFragment) chart()).hqtype);
        assertEquals(12, ((KLineScreenFragment) chart()).mScreen);
        // 回到界面后的第一个回复没有K线（如开盘前的分钟K线）：不出错
        EventBus.getDefault().register(this);
        mActivity.pause().resume();
        EventBus.getDefault().post(new RecEvent.RecKlineData(new SKLineData()));
        assertNull(mError);
        // rbWeek keeps hqtype 0 but uses mScreen 7, the merge size named in the comment below.
        click(R.id.rbWeek);
        KLineScreenFragment week = (KLineScreenFragment) chart();
        assertEquals(0, week.hqtype);
        assertEquals(7, week.mScreen);
        // 周K：每7根日K合并成一根
        MyKLineCombinedChart weekChart = mActivity.get().findViewById(R.id.KLine_combinedchart);
        // Candles are filled in after the click, so this waits for candle data before counting
        // more than 10 merged entries.
        StandIn.waitFor("week candles", () -> weekChart.getCandleData() != null);
        assertTrue(weekChart.getCandleData().getDataSetByIndex(0).getEntryCount() > 10);

        // rbDay returns to a plain KLineFragment, and MACD is the indicator shown by default.
        click(R.id.rbDay);
        assertEquals(0, ((KLineFragment) chart()).hqtype);
        assertShown(R.id.chart_macd);
        // Each pair is a popup entry and the chart it must leave as the only visible one; MACD
        // comes last, so the loop ends on the default again.
        int[][] targets = {{R.id.tvKDJ, R.id.chart_kdj}, {R.id.tvRsi, R.id.chart_rsi}, {R.id.tvBoll, R.id.boll_combinedchart},
                {R.id.tvMACD, R.id.chart_macd}};
        for (int[] target : targets) {
            click(R.id.tvTarget);
            // The popup opened by tvTarget is fetched as the application's latest popup window.
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(target[0]).performClick();
            // Advancing the main looper clock by a second lets work scheduled by the click run
            // before the popup's state is checked.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
            assertFalse(popup.isShowing());
            assertShown(target[1]);
        }
    }

    /**
     * Returns whatever fragment frKlines holds now; callers must not keep the result across
     * clicks.
     */
    Fragment chart() {
        return mActivity.get().getSupportFragmentManager().findFragmentById(R.id.frKlines);
    }

    /**
     * Idling after the click runs the posted work, such as fragment transactions, before any
     * assertion looks at the screen.
     */
    void click(int id) {
        mActivity.get().findViewById(id).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Only this one of the four indicator charts is visible. */
    void assertShown(int chartId) {
        // Each other indicator chart must be GONE, not INVISIBLE.
        for (int id : new int[]{R.id.chart_macd, R.id.chart_kdj, R.id.chart_rsi, R.id.boll_combinedchart}) {
            assertEquals(id == chartId ? View.VISIBLE : View.GONE, mActivity.get().findViewById(id).getVisibility());
        }
    }
}
