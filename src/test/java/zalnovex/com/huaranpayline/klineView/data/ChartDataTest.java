/*
 * Robolectric tests that feed hand-built server JSON into KLineDataid, MinuteDataid, the record
 * beans, KLineBeans1, TAComputeUtils and QuotationUtils, then check the entries, colors and
 * averages they produce. The helpers bar and kline build k-line messages, point and minutes build
 * minute messages, and fiveday builds five-day messages. history(n) parses a first message of n
 * bars with serialno 0, and the push tests then parse further messages with serialno 1 into the
 * same object. Colors are read from the app resources in setUp, so the assertions compare against
 * whatever the resources define.
 */
package zalnovex.com.huaranpayline.klineView.data;

import android.content.Context;

import com.google.gson.Gson;
import com.quadador.socketclient.socketEntity.BaseKBean;
import com.quadador.socketclient.socketEntity.BaseKImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.klineView.data.klinebean.BigStockBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.FiveSpeedDetailBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.FivedayMinuteBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.KDJBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.KLineBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.KLineBeans1;
import zalnovex.com.huaranpayline.klineView.data.klinebean.MinuteBean;
import zalnovex.com.huaranpayline.klineView.utils.QuotationUtils;
import zalnovex.com.huaranpayline.klineView.utils.TAComputeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The klineView data classes fed the server's JSON directly: k-line history then pushes, minute and
 * five-day parses, the record beans, and the quote helpers. Bar j of a history has volume
 * 100 * (j + 1).
 */
@RunWith(RobolectricTestRunner.class)
public class ChartDataTest {

    private Context context;
    /**
     * Resource colors the code is expected to give a bar whose close is above its open (red) and
     * below it (green), read again before each test.
     */
    private int red;
    private int green;

    @Before
    public void setUp() {
        // The Robolectric application, passed to every parser constructor so it can reach
        // resources and shared preferences.
        context = RuntimeEnvironment.getApplication();
        red = context.getResources().getColor(R.color.colorStockRed);
        green = context.getResources().getColor(R.color.colorStockGreen);
    }

    /**
     * Builds one k-line bar as a JSON object whose numbers are strings. High is close + 1,
     * preclose repeats the open, amount is fixed at "1" and the volume key is spelled "volumn".
     * For example, bar(0, 10, 10.5f, "9", 100) gives open "10.0", high "11.5", low "9", close
     * "10.5".
     */
    private static String bar(int time, float open, float close, String low, int volume) {
        return "{\"time\":" + time + ",\"open\":\"" + open + "\",\"high\":\"" + (close + 1) + "\",\"low\":\"" + low
                + "\",\"close\":\"" + close + "\",\"preclose\":\"" + open + "\",\"amount\":\"1\",\"volumn\":\"" + volume + "\"}";
    }

    /**
     * Wraps the bars in a single codearray entry for code "000001" and passes serialno and hqtype
     * through unchanged.
     */
    private static String kline(int serialno, int hqtype, String... bars) {
        return "{\"serialno\":" + serialno + ",\"hqtype\":" + hqtype + ",\"codearray\":[{\"code\":\"000001\",\"hqinfo\":["
                + String.join(",", bars) + "]}]}";
    }

    /**
     * Every history bar opens at 10, closes at 10.5, has low "9" and time j, with volume 100 * (j
     * + 1). For example, bar 10 carries volume 1100. All bars go out in one hqtype 6 message with
     * serialno 0.
     */
    private KLineDataid history(int bars) {
        String[] hq = new String[bars];
        for (int j = 0; j < bars; j++) {
            hq[j] = bar(j, 10, 10.5f, "9", 100 * (j + 1));
        }
        KLineDataid dataid = new KLineDataid(context);
        dataid.parseKlineDatas(kline(0, 6, hq));
        return dataid;
    }

    @Test
    public void newBarPushForHqtype6LinesUpItsVolumeAndAverages() {
        KLineDataid dataid = history(11);
        dataid.parseKlineDatas(kline(1, 6, bar(11, 10, 11, "9", 5000)));

        // the new bar's own volume, at the new candle's index
        assertEquals(11, dataid.getCandleEntries().get(11).getXIndex());
        // Volume is stored in hundreds: 5000 / 100 = 50.
        assertEquals(50f, dataid.getKLineVol().get(11).getVal(), 1e-4);
        assertEquals(11, dataid.getmVOLLine5Entry().get(11).getXIndex());
        assertEquals(11, dataid.getmVOLLine10Entry().get(11).getXIndex());
        // 10-bar volume mean over bars 2..11: (300 + ... + 1100 + 5000) / 10 / 100
        assertEquals(11.3f, Float.parseFloat(dataid.getVOLMA10().get(11)), 1e-4);
        // One average color per bar: 11 history bars plus the pushed one.
        assertEquals(12, dataid.getmVol5ColorsAvgColors().size());
        assertEquals(12, dataid.getmVol10ColorsAvgColors().size());
    }

    @Test
    public void pushesForHqtype1KeepOneColorPerBarAndAFullVolumeWindow() {
        KLineDataid dataid = history(11);
        dataid.parseKlineDatas(kline(1, 1, bar(11, 10, 11, "9", 5000)));

        assertEquals(12, dataid.getVolColors().size());
        // The pushed bar opens at 10 and closes at 11, so it takes the rising color.
        assertEquals(red, (int) dataid.getVolColors().get(11));
        // 5-bar volume mean over bars 7..11: (800 + 900 + 1000 + 1100 + 5000) / 5 / 100
        assertEquals(17.6f, dataid.getmVOLLine5Entry().get(11).getVal(), 1e-4);
        assertEquals(11.3f, dataid.getmVOLLine10Entry().get(11).getVal(), 1e-4);

        // the same bar again, now falling: recolored in place
        dataid.parseKlineDatas(kline(1, 1, bar(11, 10, 9.5f, "9", 6000)));
        // Time 11 matches the bar already held, so the count stays at 12 instead of growing to 13.
        assertEquals(12, dataid.getVolColors().size());
        assertEquals(green, (int) dataid.getVolColors().get(11));
    }

    @Test
    public void twentyBarWindowLongerThanTheBarsSkipsTheAverage() {
        // The three window lengths are written with commit, which is synchronous, before
        // history(22) builds the parser, so they are already stored when the bars are parsed.
        context.getSharedPreferences("FILE_AVERAGE", 0).edit()
                .putInt("ed_5", 5).putInt("ed_10", 10).putInt("ed_20", 30).commit();
        KLineDataid dataid = history(22);
        dataid.parseKlineDatas(kline(1, 1, bar(22, 10, 11, "9", 5000)));

        assertEquals(23, dataid.getCandleEntries().size());
        // The third average keeps the 22 entries from the history parse. With its window set to 30
        // and only 23 bars, the push adds no entry, while the candles grow to 23.
        assertEquals(22, dataid.getmKline20Entries().size());
    }

    @Test
    public void pushesWithNoBarsHeldOrAZeroLowKeepBarsAndSeriesInStep() {
        KLineDataid empty = new KLineDataid(context);
        // A push into a parser that holds no bars still yields one bar and one matching candle.
        empty.parseKlineDatas(kline(1, 6, bar(1, 10, 11, "9", 500)));
        assertEquals(1, empty.getKLineDatas().size());
        assertEquals(1, empty.getCandleEntries().size());

        KLineDataid dataid = history(11);
        // Both pushes carry low "0". One has the held last time 10 and one a new time 11, and
        // neither changes the bars: bar 10 keeps close 10.5 and low 9, and no bar 11 appears.
        dataid.parseKlineDatas(kline(1, 6, bar(10, 10, 12, "0", 5000)));
        dataid.parseKlineDatas(kline(1, 6, bar(11, 10, 12, "0", 5000)));
        assertEquals(11, dataid.getKLineDatas().size());
        assertEquals("10.5", dataid.getKLineDatas().get(10).getClose());
        assertEquals(11, dataid.getCandleEntries().size());
        assertEquals(9f, dataid.getCandleEntries().get(10).getLow(), 1e-4);
    }

    /**
     * One codearray entry holding the previous close and the minute points.
     */
    private static String minutes(String close, String... points) {
        return "{\"codearray\":[{\"close\":\"" + close + "\",\"hqinfo\":[" + String.join(",", points) + "]}]}";
    }

    private static String point(String time, String price, String aveprice, int volume) {
        return "{\"time\":\"" + time + "\",\"price\":\"" + price + "\",\"aveprice\":\"" + aveprice + "\",\"volumn\":\"" + volume + "\"}";
    }

    @Test
    public void minuteParsesFillZeroAveragesInTheirOwnPointsAndPushesWidenTheRangeDownwards() {
        MinuteDataid dataid = new MinuteDataid(context);
        dataid.parseMinutes(0, minutes("10.00", point("09:30", "10.01", "10.01", 100), point("09:31", "10.02", "10.02", 200)));
        // A second type-0 parse appends its points after the first two, at indexes 2 and 3. The
        // "0.00" average at index 3 is then expected back as 10.03, the average of index 2, while
        // index 1 keeps its own 10.02.
        dataid.parseMinutes(0, minutes("10.00", point("09:32", "10.03", "10.03", 300), point("09:33", "10.04", "0.00", 400)));

        assertEquals("10.02", dataid.getMinuteDatas().get(1).getAveprice());
        assertEquals("10.03", dataid.getMinuteDatas().get(3).getAveprice());

        // price and average both below the close: the range reaches down to the price
        dataid.parseMinutes(1, minutes("10.00", point("09:34", "9.80", "9.90", 500)));
        // Of the price 9.80 and the average 9.90, the lower one sets the minimum.
        assertEquals(9.80f, dataid.getMinuteMin(), 1e-4);
    }

    /**
     * A five-day message with close "10", a single timearray entry and the given points.
     */
    private static String fiveday(String... points) {
        return "{\"codearray\":[{\"close\":\"10\",\"timearray\":[{\"time\":20240101}],\"hqinfo\":[" + String.join(",", points) + "]}]}";
    }

    @Test
    public void secondFiveDayHistoryFollowsTheFirst() {
        MinuteDataid dataid = new MinuteDataid(context);
        dataid.parseFivedayMinutes(0, fiveday(point("10:00", "10", "10", 100), point("10:01", "11", "10.5", 300), point("10:02", "12", "11", 600)));
        dataid.parseFivedayMinutes(0, fiveday(point("10:03", "9", "10", 1000), point("10:04", "8.5", "9.5", 1500), point("10:05", "9.5", "9.5", 2100)));

        // Six prices, because the second history's indexes continue from 3 instead of restarting
        // at 0.
        assertEquals(6, dataid.getFiveCJPrice().size());
        assertEquals(4, dataid.getFiveCJPrice().get(4).getXIndex());
        assertEquals(4, dataid.getFiveBarVol().get(4).getXIndex());
        // 1500 - 1000, and 8.5 fell from 9
        assertEquals(500f, dataid.getFiveBarVol().get(4).getVal(), 1e-4);
        assertEquals(green, (int) dataid.getFiveBarColor().get(4));
    }

    @Test
    public void recordsAreUnequalToNullOrOtherTypesAndEqualOnesHashAlike() {
        Gson gson = new Gson();
        Object[] records = {new KLineBean.CodearrayBean.HqinfoBean(), new MinuteBean.CodearrayBean.HqinfoBean(),
                new FivedayMinuteBean.CodearrayBean.HqinfoBean(), new BigStockBean.CodearrayBean.HqinfoBean(),
                new FiveSpeedDetailBean.HqinfoBean()};
        for (Object record : records) {
            // Each record's equals must return false, without throwing, for null and for an object
            // of another type.
            assertFalse(record.equals(null));
            assertFalse(record.equals("x"));
        }

        // hsl omitted from the message
        String row = "{\"time\":\"09:30\",\"downrise\":\"0.1\",\"price\":\"10\",\"aveprice\":\"10\",\"volumn\":\"5\","
                + "\"amount\":\"50\",\"vbuy\":\"1\",\"vsell\":\"2\",\"downriseprice\":\"0.01\"";
        // Two beans parsed from the same row, which has no hsl key, must compare equal.
        assertTrue(gson.fromJson(row + "}", MinuteBean.CodearrayBean.HqinfoBean.class)
                .equals(gson.fromJson(row + "}", MinuteBean.CodearrayBean.HqinfoBean.class)));

        // The row gains hsl and an open bigbar key. Each parse closes it with 0 or 1, so small and
        // big differ only in bigbar, and every one of the three types must treat them as equal
        // with equal hashes.
        row += ",\"hsl\":\"0\",\"bigbar\":";
        Class<?>[] types = {MinuteBean.CodearrayBean.HqinfoBean.class, FivedayMinuteBean.CodearrayBean.HqinfoBean.class,
                BigStockBean.CodearrayBean.HqinfoBean.class};
        for (Class<?> type : types) {
            Object small = gson.fromJson(row + "0}", type);
            Object big = gson.fromJson(row + "1}", type);
            assertTrue(small.equals(big));
            assertEquals(small.hashCode(), big.hashCode());
        }
    }

    @Test
    public void historyBarsTakeTheirOwnIndexesAndVolumeAverages() {
        KLineBeans1 beans = new KLineBeans1(context);
        List<BaseKImpl> history = new ArrayList<>();
        for (int j = 0; j < 6; j++) {
            BaseKBean bar = new BaseKBean();
            bar.setTimeString("2024-01-" + (j + 1));
            bar.setOpen("10");
            bar.setHigh("11");
            bar.setLow("9");
            bar.setClose("10.5");
            bar.setVolumn(String.valueOf(100 * (j + 1)));
            history.add(bar);
        }
        // Six bars of volume 100 through 600, all closing at 10.5.
        beans.addHistoryData(history);

        for (int j = 0; j < 6; j++) {
            // History bars take negative indexes ending at -1 for the newest, so bar j of six sits
            // at j - 6.
            assertEquals(j - 6, beans.candleDataSet.getEntryForIndex(j).getXIndex());
            assertEquals(j + 1, beans.VOLBarSet.getEntryForIndex(j).getVal(), 1e-4);
        }
        assertEquals(0, beans.lineDataSetMa5.getEntryCount());
        // bars 0..4 and 1..5: 300 and 400 in hundreds
        assertEquals(-2, beans.VOL5lineSet.getEntryForIndex(0).getXIndex());
        assertEquals(3f, beans.VOL5lineSet.getEntryForIndex(0).getVal(), 1e-4);
        assertEquals(-1, beans.VOL5lineSet.getEntryForIndex(1).getXIndex());
        assertEquals(4f, beans.VOL5lineSet.getEntryForIndex(1).getVal(), 1e-4);
    }

    @Test
    public void kdjOfAFlatRunStaysANumberAndAStockNeedsItsOwnMarket() {
        List<KLineBean.CodearrayBean.HqinfoBean> flat = new ArrayList<>();
        for (int j = 0; j < 12; j++) {
            KLineBean.CodearrayBean.HqinfoBean bar = new KLineBean.CodearrayBean.HqinfoBean();
            bar.setTime(j);
            bar.setHigh("10");
            bar.setLow("10");
            bar.setClose("10");
            flat.add(bar);
        }
        // High equals low on every bar, so each window's range is zero. K and D at bar 11 must
        // still come out as numbers rather than NaN.
        KDJBean last = TAComputeUtils.computeKDJData(flat).get(11);
        assertFalse(Double.isNaN(last.getK()));
        assertFalse(Double.isNaN(last.getD()));

        // A code is accepted only together with the second argument given. Here 601318 with "1"
        // and 002415 with "0" are both rejected.
        assertTrue(QuotationUtils.isAStock("600000", "0"));
        assertFalse(QuotationUtils.isAStock("601318", "1"));
        assertFalse(QuotationUtils.isAStock("002415", "0"));
    }
}
