/*
 * Robolectric tests of the minute chart and the minute-time helpers. The first test puts a
 * two-session trading tree, a product entry and yesterday's close into MyApplication's static
 * maps, starts MinuteActivity for CODE, posts cmd-6 replies over EventBus, and checks price,
 * average and volume entries and the axis labels. The second test checks how STradeTime and
 * SMinDataVo turn times before one o'clock into clock strings and dates. tearDown puts the shared
 * static state back so other tests see it unchanged.
 */
package zalnovex.com.huaranpayline.view.kLine;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.quadador.socketclient.socketEntity.SCode;
import com.quadador.socketclient.socketEntity.SDealTimeTree;
import com.quadador.socketclient.socketEntity.SMinDataVo;
import com.quadador.socketclient.socketEntity.SProductInfos;
import com.quadador.socketclient.socketEntity.STimeSharedData;
import com.quadador.socketclient.socketEntity.STradeTime;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.event.RecEvent;

/** MinuteActivity hosts MinuteFragment, which lays a cmd-6 minute series on the grid of the trading sessions. */
@RunWith(RobolectricTestRunner.class)
public class MinuteFragmentTest {

    static final String CODE = "990001";
    /**
     * Both tests save the current tree here first, so tearDown can restore it.
     */
    SDealTimeTree mOldTree;
    ActivityController<MinuteActivity> mActivity;

    @After
    public void tearDown() {
        if (mActivity != null) mActivity.pause().stop().destroy();
        MyApplication.mTimeTree = mOldTree;
        // The entries added for CODE are removed rather than restored, since they are put in only
        // by this test.
        MyApplication.mNameMap.remove(CODE);
        MyApplication.mPriceRankMap.remove(CODE);
    }

    @Test
    public void minuteSeriesBecomesPriceAndVolumeEntriesOnTheSessionGrid() {
        // 09:30-11:30 and 13:00-15:00 (240 minutes), yesterday's close 10.00
        mOldTree = MyApplication.mTimeTree;
        SDealTimeTree tree = new SDealTimeTree();
        tree.getTradeTimes().add(session(930, 1130));
        tree.getTradeTimes().add(session(1300, 1500));
        // The tree holds two sessions given as HHmm times on one day.
        MyApplication.mTimeTree = tree;
        SProductInfos info = new SProductInfos();
        info.setMarket("00");
        MyApplication.mNameMap.put(CODE, info);
        SCode quote = new SCode();
        // Yesterday's close is the value drawn at the first grid point before any record.
        quote.setYesterBalancePrice(10f);
        MyApplication.mPriceRankMap.put(CODE, quote);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinuteActivity.class).putExtra("Code", CODE);
        mActivity = Robolectric.buildActivity(MinuteActivity.class, intent).setup();
        MinuteFragment fragment = (MinuteFragment) mActivity.get().getSupportFragmentManager().findFragmentById(R.id.frag);
        assertNotNull(fragment);

        // 09:31, 09:32 twice (the later one counts), no 09:33, 09:34; volume is cumulative
        STimeSharedData data = new STimeSharedData();
        data.getMinDataVOs().add(minute(93100, 10.10f, 10.05f, 100));
        data.getMinDataVOs().add(minute(93200, 10.15f, 10.08f, 150));
        data.getMinDataVOs().add(minute(93230, 10.204f, 10.10f, 200));
        data.getMinDataVOs().add(minute(93400, 10.05f, 10.09f, 260));
        // The declared length matches the four records in the list.
        data.setMinDataVOLength(4);
        EventBus.getDefault().post(new RecEvent.RecMinData(data));
        ShadowLooper.shadowMainLooper().idle();

        LineData line = fragment.mMinuteLineChart.getLineData();
        BarData bars = fragment.mMinuteBarChart.getBarData();
        // Two two-hour sessions make 240 minute points.
        assertEquals(240, line.getDataSetByIndex(1).getEntryCount());
        float[] price = {10f, 10.10f, 10.20f, 10.05f, 10.05f};
        float[] average = {10f, 10.05f, 10.10f, 10.09f, 10.09f};
        // Volume is the difference of cumulative totals: 100 − 0, then 200 − 100 using only the
        // later 09:32 record, then 260 − 200 = 60.
        float[] volume = {0, 100, 100, 60, 0};
        for (int i = 0; i < price.length; i++) {
            // The 09:32 price 10.204 is asserted as 10.20 within 1e-4, so the chart holds it
            // rounded to two decimals.
            assertEquals("price " + i, price[i], line.getDataSetByIndex(1).getEntryForIndex(i).getVal(), 1e-4);
            assertEquals("average " + i, average[i], line.getDataSetByIndex(0).getEntryForIndex(i).getVal(), 1e-4);
            assertEquals("volume " + i, volume[i], bars.getDataSetByIndex(0).getEntryForIndex(i).getVal(), 1e-4);
        }
        // the volume chart draws the session labels
        final List<String> labels = new ArrayList<>();
        // A Canvas subclass records each drawText call, so the labels can be read without
        // rendering.
        fragment.mMinuteBarChart.getXAxis().drawXLabels(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text);
            }
        }, fragment.mMinuteBarChart, new Paint());
        // The break between sessions is one label joining the end of one and the start of the
        // next.
        assertEquals(Arrays.asList("09:30", "11:30/13:00", "15:00"), labels);

        // 只有一条记录（刚开盘）：这条也画出来
        STimeSharedData one = new STimeSharedData();
        one.getMinDataVOs().add(minute(93100, 10.30f, 10.20f, 50));
        one.setMinDataVOLength(1);
        EventBus.getDefault().post(new RecEvent.RecMinData(one));
        ShadowLooper.shadowMainLooper().idle();
        // A reply with a single record still draws it at the 09:31 point.
        assertEquals(10.30f, fragment.mMinuteLineChart.getLineData().getDataSetByIndex(1).getEntryForIndex(1).getVal(), 1e-4);
    }

    @Test
    public void nightTimesBeforeOneOClockKeepTheirHourAndMinute() {
        mOldTree = MyApplication.mTimeTree;
        // HHmm with hour 0, so 5 is 00:05 and 50 is 00:50.
        STradeTime night = session(5, 50);// 00:05-00:50
        assertEquals("00:05", night.getStartString());
        assertEquals("00:50", night.getOverString());
        // 45 minutes in milliseconds: 45 × 60000.
        assertEquals(45 * 60000L, night.getOverDate().getTime() - night.getStartDate().getTime());
        SMinDataVo record = minute(2030, 10f, 10f, 1);// 00:20:30
        assertEquals("00:20", record.getHourTime());
        // 2030 as HHmmss is 00:20:30; the difference is exactly 15 minutes, so the seconds are
        // dropped.
        assertEquals(15 * 60000L, record.getDateMinueData().getTime() - night.getStartDate().getTime());
        // 30 is 00:00:30, whose minute is 00:00, 5 minutes before the session start.
        assertEquals("00:00", minute(30, 10f, 10f, 1).getHourTime());
        assertEquals(night.getStartDate().getTime() - 5 * 60000L, minute(30, 10f, 10f, 1).getDateMinueData().getTime());
    }

    static STradeTime session(int begin, int end) {
        // Both ends fall on the same fixed date; begin and end are HHmm.
        STradeTime time = new STradeTime();
        time.setBeginDate(20240105);
        time.setBeginTime(begin);
        time.setEndDate(20240105);
        time.setEndTime(end);
        return time;
    }

    static SMinDataVo minute(int time, float price, float average, long volume) {
        // Date plus HHmmss time; the volume passed in is a cumulative total.
        SMinDataVo vo = new SMinDataVo();
        vo.setDate(20240105);
        vo.setTime(time);
        vo.setCurPrice(price);
        vo.setAvePrice(average);
        vo.setTatolAmount(volume);
        vo.setReserveCount(0);
        return vo;
    }
}
