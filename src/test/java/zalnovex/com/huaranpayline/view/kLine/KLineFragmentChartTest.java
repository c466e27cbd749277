/*
 * Robolectric tests of the k-line charts fed by the quote service that Quotes.start() runs. The
 * test object subscribes to EventBus and keeps the latest day and minute k-line replies in fields,
 * and tests poll these fields to know when a reply has arrived. The first test drives
 * KLinesLandscapeActivity, rebuilds the expected bars from the cached history pages plus the
 * socket bars, and checks them with assertCharts; the second hosts KLineFragmentTest in a bare
 * activity; the third writes a gzip page itself and loads KLineIkvFragment. tearDown releases
 * whatever each test built.
 */
package zalnovex.com.huaranpayline.view.kLine;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.briraria.android.frameworkbase.utils.util.FileIOUtils;
import com.briraria.android.frameworkbase.utils.util.FileUtils;
import com.briraria.android.frameworkbase.utils.util.GZipUtils;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.quadador.socketclient.socketEntity.BaseKBean;
import com.quadador.socketclient.socketEntity.BaseKImpl;
import com.quadador.socketclient.socketEntity.HistoryKlineData;
import com.quadador.socketclient.socketEntity.KLineDataInfo;
import com.quadador.socketclient.socketEntity.SKLineData;
import com.quadador.socketclient.socketParser.SocketParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import zalnovex.com.huaranpayline.ClientService;
import zalnovex.com.huaranpayline.Quotes;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.view.product.KLinesLandscapeActivity;

/**
 * The day chart of the k-line screen: history pages over HTTP and cmd-21 bars over the socket become
 * candles, MA and MACD; a bar that arrives after the history is drawn too, and bars sent again on
 * resume take the place of their first copies.
 */
@RunWith(RobolectricTestRunner.class)
public class KLineFragmentChartTest {

    ServiceController<ClientService> mService;
    ActivityController<KLinesLandscapeActivity> mActivity;
    ActivityController<AppCompatActivity> mHost;
    /**
     * Written only by onBars on the main thread; a test sets mDayBars back to null to wait for a
     * fresh reply.
     */
    SKLineData mDayBars, mMinuteBars;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBars(RecEvent.RecKlineData event) {
        // Type 0 is taken as day bars; any other type is stored as minute bars.
        if (event.getSKLineData().getType() == 0) mDayBars = event.getSKLineData();
        else mMinuteBars = event.getSKLineData();
    }

    @After
    public void tearDown() {
        // Runs for every test, including the one that never registers.
        EventBus.getDefault().unregister(this);
        // Each test builds only some of these controllers, hence the null checks; the activities
        // go through pause and stop before destroy.
        if (mActivity != null) mActivity.pause().stop().destroy();
        if (mHost != null) mHost.pause().stop().destroy();
        if (mService != null) mService.destroy();
    }

    @Test
    public void historyPagesAndBarsBecomeCandlesMaAndMacd() throws Exception {
        EventBus.getDefault().register(this);
        mService = Quotes.start();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KLinesLandscapeActivity.class).putExtra("CODE", "600002");
        mActivity = Robolectric.buildActivity(KLinesLandscapeActivity.class, intent).setup();
        // Kept to check at the end that this first fragment's downloads still finish after it has
        // been replaced.
        KLineFragment minutes = (KLineFragment) mActivity.get().getSupportFragmentManager().findFragmentById(R.id.frKlines);
        // 1分钟K线的回复先到，再切到日K
        StandIn.waitFor("the 1-min bars", () -> mMinuteBars != null);
        mActivity.get().findViewById(R.id.rbDay).performClick();
        ShadowLooper.shadowMainLooper().idle();
        // Tapping rbDay puts a new fragment in frKlines, so it is looked up again after the looper
        // runs; hqtype 0 is the day period.
        KLineFragment fragment = (KLineFragment) mActivity.get().getSupportFragmentManager().findFragmentById(R.id.frKlines);
        assertEquals(0, fragment.hqtype);
        StandIn.waitFor("history and day bars", () -> fragment.isHistoryDone && mDayBars != null);

        // 第1页最旧，最后一页最新，然后是cmd 21的K线
        List<BaseKImpl> expected = new ArrayList<>();
        // Pages 1 to starpage are read from the fragment's cache files, path plus page number plus
        // ".zip", gunzipped and parsed; page 1 is the oldest.
        for (int n = 1; n <= mDayBars.getStarpage(); n++) {
            byte[] page = GZipUtils.deCompress(FileIOUtils.readFile2BytesByStream(fragment.mFilePath + n + ".zip"));
            expected.addAll(SocketParser.historyDataParser(new DataInputStream(new ByteArrayInputStream(page))).getHistoryKDatas());
        }
        // More than one page, so bars from several pages must be merged in order.
        assertTrue(mDayBars.getStarpage() > 1);
        // Index where the socket bars start; after resume everything from here on is replaced by
        // the resent bars.
        int history = expected.size();
        expected.addAll(mDayBars.getKLineDatas());
        assertCharts(fragment, expected);
        // The RSI chart carries three line sets.
        assertEquals(3, fragment.mChartRsi.getLineData().getDataSetCount());
        // 最旧的历史K线以它自己的日期开头（absTime的前8位）
        String abs = ((HistoryKlineData.HistoryKData) expected.get(0)).getAbsTime();
        // The first eight characters are taken as yyyyMMdd and joined with hyphens into yyyy-MM-dd
        // to match the chart's time strings.
        String day = abs.substring(0, 4) + "-" + abs.substring(4, 6) + "-" + abs.substring(6, 8);
        assertTrue(fragment.mKLineBeans.getTime().get(0), fragment.mKLineBeans.getTime().get(0).startsWith(day));
        // The begin-time label shows the time of the lowest visible x index.
        assertEquals(fragment.mKLineBeans.getTime().get(fragment.mKLineCombinedchart.getLowestVisibleXIndex()),
                fragment.mTvBegintime.getText().toString());

        // 离开再回来：onResume再次请求，重发的K线替换已有的，不重复
        mDayBars = null;
        // Going through the lifecycle makes onResume request the day bars again.
        mActivity.pause().stop().restart().resume();
        StandIn.waitFor("the day bars again", () -> mDayBars != null);
        // Only the socket part is swapped; the history stays as it was, so a duplicated bar would
        // make the counts differ.
        expected.subList(history, expected.size()).clear();
        expected.addAll(mDayBars.getKLineDatas());
        assertCharts(fragment, expected);

        // 历史加载完后到达的K线
        SKLineData live = smallBar(0);
        KLineDataInfo bar = live.getKLineDatas().get(0);
        EventBus.getDefault().post(new RecEvent.RecKlineData(live));
        ShadowLooper.shadowMainLooper().idle();
        // The bar posted after the history is expected as one more entry at the end.
        expected.add(bar);
        assertCharts(fragment, expected);
        // The volume chart's last entry is the new bar's reading.
        assertEquals(50f, ((CombinedData) fragment.mChartVol.getData()).getBarData().getDataSetByIndex(0)
                .getEntryForIndex(expected.size() - 1).getVal(), 1e-3);
        // 选中这根（量不足一万）：读数是量本身
        for (View chart : new View[]{fragment.mKLineCombinedchart, fragment.mChartVol}) {
            // Cleared first so the reading cannot be left over from the previous chart's touch.
            fragment.mTvIndexdetailsFirst.setText("");
            // x of 1e5 is far right of any chart width; the assertion expects the newest bar's
            // reading.
            chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1e5f, 10f, 0));
            chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1e5f, 10f, 0));
            assertEquals("50.00", fragment.mTvIndexdetailsFirst.getText().toString());
        }
        // 切换周期前开始的1分钟历史下载结束时，已销毁的界面不再合并
        StandIn.waitFor("the replaced chart's downloads", () -> minutes.mHistoryIndex > 0);
    }

    /** A reply of one day bar (volume 5000, shown as 50) after the given number of history pages. */
    static SKLineData smallBar(int pages) {
        KLineDataInfo bar = new KLineDataInfo();
        // A far-future date for the live bar.
        bar.setDate(29991231L);
        bar.setOpenPrice(1f);
        bar.setHighPrice(900f);
        bar.setLowPrice(0.5f);
        bar.setClosePrice(800f);
        bar.setTatolAmount(5000L);
        bar.setTatolMoney(4000000d);
        bar.setBalancePrice(1f);
        bar.setReserveCount(100000L);
        SKLineData live = new SKLineData();
        live.setType(0);
        live.setStarpage((short) pages);
        live.getKLineDatas().add(bar);
        return live;
    }

    /** KLineFragmentTest, the k-line screen that shows the newest history page after the bars and older pages on a drag. */
    @Test
    public void pagedChartStartsOverOnEachReply() throws Exception {
        EventBus.getDefault().register(this);
        mService = Quotes.start();
        mHost = Robolectric.buildActivity(AppCompatActivity.class).setup();
        KLineFragmentTest fragment = KLineFragmentTest.newInstance("600002", 0);
        mHost.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits for both the socket bars and the newest page, index starpage − 1.
        StandIn.waitFor("bars and the newest page", () -> mDayBars != null && fragment.mHistoryIndex == mDayBars.getStarpage() - 1);
        // Number of cached history entries after the first round.
        int shown = fragment.mHisCache1.size();
        assertEquals(3, fragment.mChartRsi.getLineData().getDataSetCount());

        // 离开再回来：重发的K线和再次下载的一页取代原有的
        mDayBars = null;
        mHost.pause().stop().restart().resume();
        StandIn.waitFor("bars and the page again", () -> mDayBars != null && fragment.mHistoryIndex == mDayBars.getStarpage() - 1);
        // The same count after resume means the resent page replaced the old one instead of adding
        // to it.
        assertEquals(shown, fragment.mHisCache1.size());

        // 选中量不足一万的K线：读数是量本身
        SKLineData live = smallBar(mDayBars.getStarpage());
        EventBus.getDefault().post(new RecEvent.RecKlineData(live));
        // The wait ends once the history index reaches that page, starpage − 1.
        StandIn.waitFor("the page before the bar", () -> fragment.mHistoryIndex == live.getStarpage() - 1);
        fragment.mKLineCombinedchart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1e5f, 10f, 0));
        fragment.mKLineCombinedchart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1e5f, 10f, 0));
        assertEquals("50.00", fragment.mTvIndexdetailsFirst.getText().toString());
    }

    /** KLineIkvFragment draws the saved history pages; a volume beyond int range costs only that bar. */
    @Test
    public void ikvChartLoadsSavedPages() throws Exception {
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(new GZIPOutputStream(page));
        // Page header: bar count 2, followed by the fields of each bar in the order the fragment
        // parses them.
        out.writeInt(2);
        for (long volume : new long[]{5000, 3000000000L}) {
            out.writeInt((int) (202401050930L - 199700000000L));
            for (int i = 0; i < 5; i++) out.writeFloat(1f);
            // The second volume, 3000000000, exceeds Integer.MAX_VALUE (2147483647).
            out.writeLong(volume);
            out.writeFloat(5000f);
            out.writeInt(100000);
        }
        out.close();
        // Written under the default path for code 990002 as page 1, since the fragment below is
        // created for that code with type 1.
        File dir = new File(FileUtils.getDefaultPath() + "990002/min/");
        dir.mkdirs();
        Files.write(new File(dir, "1.zip").toPath(), page.toByteArray());

        mHost = Robolectric.buildActivity(AppCompatActivity.class).setup();
        KLineIkvFragment fragment = KLineIkvFragment.newInstance("990002", 1);
        mHost.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // One entry, not two, shows only the out-of-range bar was dropped.
        StandIn.waitFor("the saved bar", () -> fragment.mKLineLayout.getKLineView().getRender().getEntrySet().getEntryList().size() == 1);
    }

    /** Candles equal the bars in order; MA5 and MACD (EMA12/EMA26, DEA 9, bar DIF−DEA) follow the closes. */
    static void assertCharts(KLineFragment fragment, List<BaseKImpl> bars) {
        CombinedData main = (CombinedData) fragment.mKLineCombinedchart.getData();
        IDataSet<?> candles = main.getCandleData().getDataSetByIndex(0);
        IDataSet<?> ma5 = main.getLineData().getDataSetByIndex(0);
        CombinedData macd = (CombinedData) fragment.mChartMacd.getData();
        assertEquals(bars.size(), candles.getEntryCount());
        assertEquals(bars.size(), ma5.getEntryCount());
        // EMAs are seeded by the first close; DEA starts at 0, so its first value is 0.2 × DIF.
        float ema12 = 0, ema26 = 0, dea = 0;
        for (int i = 0; i < bars.size(); i++) {
            BaseKBean k = bars.get(i).getKBean();
            float close = Float.parseFloat(k.getClose());
            CandleEntry candle = (CandleEntry) candles.getEntryForIndex(i);
            assertEquals("candle " + i, close, candle.getClose(), 1e-4);
            assertEquals("candle " + i, Float.parseFloat(k.getHigh()), candle.getHigh(), 1e-4);
            // Closes 10 then 13: ema12 = 10·11/13 + 13·2/13 ≈ 10.4615, ema26 = 10·25/27 + 13·2/27
            // ≈ 10.2222, DIF ≈ 0.2393, DEA ≈ 0.0479.
            ema12 = i == 0 ? close : ema12 * 11 / 13 + close * 2 / 13;
            ema26 = i == 0 ? close : ema26 * 25 / 27 + close * 2 / 27;
            dea = dea * 8 / 10 + (ema12 - ema26) * 2 / 10;
        }
        int last = bars.size() - 1;
        float sum = 0;
        // MA5 averages the last five closes, so this needs at least five bars or the index goes
        // below 0.
        for (int i = last - 4; i <= last; i++) sum += Float.parseFloat(bars.get(i).getKBean().getClose());
        assertEquals(sum / 5, ma5.getEntryForIndex(last).getVal(), 1e-3);
        // In the MACD chart, line set 0 holds DEA, line set 1 DIF, and bar set 0 DIF − DEA.
        assertEquals(dea, macd.getLineData().getDataSetByIndex(0).getEntryForIndex(last).getVal(), 1e-3);
        assertEquals(ema12 - ema26, macd.getLineData().getDataSetByIndex(1).getEntryForIndex(last).getVal(), 1e-3);
        assertEquals(ema12 - ema26 - dea, macd.getBarData().getDataSetByIndex(0).getEntryForIndex(last).getVal(), 1e-3);
    }
}
