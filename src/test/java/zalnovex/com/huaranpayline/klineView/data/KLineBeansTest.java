package zalnovex.com.huaranpayline.klineView.data;

import android.content.Context;

import com.github.mikephil.charting.data.CandleEntry;
import com.quadador.socketclient.socketEntity.BaseKBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zalnovex.com.huaranpayline.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The k-line screen's series, as KLineFragment builds them from its bars: candles, volume, moving
 * averages, MACD, KDJ and RSI. Expected values are worked out by hand from the closes below.
 */
@RunWith(RobolectricTestRunner.class)
public class KLineBeansTest {

    private static final float[] CLOSES = {10f, 11f, 10.5f, 11.5f, 11f, 12f, 11.5f, 12.5f, 12f, 13f, 12.5f, 13.5f};

    private Context context;
    private KLineBeans beans;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        beans = new KLineBeans(context);
        for (int i = 0; i < CLOSES.length; i++) {
            BaseKBean bar = new BaseKBean();
            bar.setTime(String.valueOf(20240101 + i));
            bar.setTimeString("2024-01-" + (i + 1));
            // even bars rise (open below close), odd bars fall
            bar.setOpen(String.valueOf(i % 2 == 0 ? CLOSES[i] - 0.2f : CLOSES[i] + 0.2f));
            bar.setHigh(String.valueOf(CLOSES[i] + 0.5f));
            bar.setLow(String.valueOf(CLOSES[i] - 0.5f));
            bar.setClose(String.valueOf(CLOSES[i]));
            bar.setVolumn(String.valueOf(1000 * (i + 1)));
            beans.getKLineDatas().add(bar);
        }
    }

    @Test
    public void barsBecomeCandlesVolumeAndMovingAverages() {
        beans.notifyKDatasChange();

        assertEquals(CLOSES.length, beans.getCandleEntries().size());
        CandleEntry candle = beans.getCandleEntries().get(3);
        assertEquals(3, candle.getXIndex());
        assertEquals(12f, candle.getHigh(), 1e-4);
        assertEquals(11f, candle.getLow(), 1e-4);
        assertEquals(11.7f, candle.getOpen(), 1e-4);
        assertEquals(11.5f, candle.getClose(), 1e-4);
        assertEquals("2024-01-4", beans.getTime().get(3));

        // volume in hundreds, red for a rising bar and green for a falling one
        assertEquals(40f, beans.getKLineVol().get(3).getVal(), 1e-4);
        assertEquals(context.getResources().getColor(R.color.colorStockRed), (int) beans.getVolColors().get(2));
        assertEquals(context.getResources().getColor(R.color.colorStockGreen), (int) beans.getVolColors().get(3));
        // 5- and 10-bar volume means: (10+20+30+40+50)/5 and (30+...+120)/10
        assertEquals(30f, beans.getmVOLLine5Entry().get(4).getVal(), 1e-4);
        assertEquals(75f, beans.getmVOLLine10Entry().get(11).getVal(), 1e-4);

        // MA5 over closes 1..5 and 7..11, MA10 over closes 2..11
        assertEquals(11.2f, beans.getmKline5Entries().get(5).getVal(), 1e-4);
        assertEquals(12.7f, beans.getmKline5Entries().get(11).getVal(), 1e-4);
        assertEquals(12.0f, beans.getmKline10Entries().get(11).getVal(), 1e-4);
        assertEquals(12.7f, Float.parseFloat(beans.getKline5AVGLine().get(11)), 1e-4);
    }

    @Test
    public void macdKdjAndRsiFollowTheirRecurrences() {
        beans.computeMACD(beans.getKLineDatas());
        beans.computeKDJ(beans.getKLineDatas());
        beans.computeRSI(beans.getKLineDatas());

        // EMA12/EMA26 from the first close, DEA the 9-period EMA of DIF, bar DIF - DEA
        assertEquals(0.079772f, beans.getMACE_DIF().get(1).getVal(), 1e-5);
        assertEquals(0.015954f, beans.getMACE_DEA().get(1).getVal(), 1e-5);
        assertEquals(0.063818f, beans.getMACE_MACD().get(1).getVal(), 1e-5);
        assertEquals(0.745388f, beans.getMACE_DIF().get(11).getVal(), 1e-4);
        assertEquals(0.484533f, beans.getMACE_DEA().get(11).getVal(), 1e-4);
        assertEquals(0.260855f, beans.getMACE_MACD().get(11).getVal(), 1e-4);
        assertEquals(context.getResources().getColor(R.color.colorStockRed), (int) beans.getMACD_MACDColor().get(11));

        // KDJ over 10 bars from K = D = 50; the first 10 bars have none
        assertTrue(Float.isNaN(beans.getKDJ_K().get(9).getVal()));
        assertEquals(57.142857f, beans.getKDJ_K().get(10).getVal(), 1e-3);
        assertEquals(67.261905f, beans.getKDJ_K().get(11).getVal(), 1e-3);
        assertEquals(57.341270f, beans.getKDJ_D().get(11).getVal(), 1e-3);
        assertEquals(87.103175f, beans.getKDJ_J().get(11).getVal(), 1e-3);

        // RSI6 = SMA of the rises over SMA of the moves; none before bar 6, RSI12 none in 12 bars
        assertTrue(Float.isNaN(beans.getRI_6().get(5).getVal()));
        assertEquals(77.841489f, beans.getRI_6().get(6).getVal(), 1e-3);
        assertEquals(76.456743f, beans.getRI_6().get(11).getVal(), 1e-3);
        assertTrue(Float.isNaN(beans.getRI_12().get(11).getVal()));
    }
}
