/*
 * Checks that ArrUtils.arrScreen merges consecutive KLineDataInfo bars in fixed-size groups. Four
 * 5-minute bars are merged by 3, giving one full group and one trailing group that holds only the
 * last bar.
 */
package zalnovex.com.huaranpayline.utils;

import com.quadador.socketclient.socketEntity.KLineDataInfo;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * Merging bars into longer periods (week/month and 15/30/60-minute k-lines).
 */
public class ArrUtilsTest {

    /**
     * Sets every field the merge reads. The volume goes to setTatolAmount and the money to
     * setTatolMoney.
     */
    private static KLineDataInfo bar(long date, float open, float high, float low, float close, long volume, double money, float balance, long reserve) {
        KLineDataInfo info = new KLineDataInfo();
        info.setDate(date);
        info.setOpenPrice(open);
        info.setHighPrice(high);
        info.setLowPrice(low);
        info.setClosePrice(close);
        info.setTatolAmount(volume);
        info.setTatolMoney(money);
        info.setBalancePrice(balance);
        info.setReserveCount(reserve);
        return info;
    }

    @Test
    public void mergesEveryScreenBarsAndKeepsTheUnfinishedLastGroup() {
        ArrayList<KLineDataInfo> bars = new ArrayList<>();
        bars.add(bar(201801020905L, 10f, 12f, 9f, 11f, 100, 1000.0, 9.5f, 50));
        bars.add(bar(201801020910L, 11f, 15f, 10f, 14f, 200, 2500.0, 11f, 60));
        bars.add(bar(201801020915L, 14f, 14.5f, 8f, 13f, 300, 3600.0, 14f, 70));
        bars.add(bar(201801020920L, 13f, 13.5f, 12f, 12.5f, 400, 5000.0, 13f, 80));

        // Groups of 3: bars 0 to 2 form the first merged bar, and bar 3 alone forms the second
        // instead of being dropped.
        ArrayList<KLineDataInfo> merged = ArrUtils.arrScreen(bars, 3);

        assertEquals(2, merged.size());
        KLineDataInfo first = merged.get(0);
        // Open and balance come from the first bar of the group, close, date and reserve count
        // from its last. High is the maximum 15, low the minimum 8, volume 100 + 200 + 300 = 600
        // and money 1000 + 2500 + 3600 = 7100.
        assertEquals(10f, first.getOpenPrice(), 0f);
        assertEquals(13f, first.getClosePrice(), 0f);
        assertEquals(15f, first.getHighPrice(), 0f);
        assertEquals(8f, first.getLowPrice(), 0f);
        assertEquals(600L, (long) first.getTatolAmount());
        assertEquals(7100.0, first.getTatolMoney(), 1e-9);
        assertEquals(9.5f, first.getBalancePrice(), 0f);
        assertEquals(201801020915L, (long) first.getDate());
        assertEquals(70L, (long) first.getReserveCount());
        // the last, unfinished 15-minute bar is the 09:20 bar alone
        KLineDataInfo last = merged.get(1);
        // A group of one passes its single bar's open, close, volume and date through unchanged.
        assertEquals(13f, last.getOpenPrice(), 0f);
        assertEquals(12.5f, last.getClosePrice(), 0f);
        assertEquals(400L, (long) last.getTatolAmount());
        assertEquals(201801020920L, (long) last.getDate());
    }
}
