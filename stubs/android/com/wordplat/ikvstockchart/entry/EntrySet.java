package com.wordplat.ikvstockchart.entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ikvstockchart's {@code EntrySet}, written from this app's callers: the bars of a
 * k-line view in time order, and the index values worked out over them.
 */
public class EntrySet {

    private final List<Entry> mEntryList = new ArrayList<>();

    public List<Entry> getEntryList() {
        return mEntryList;
    }

    public void addEntry(Entry entry) {
        mEntryList.add(entry);
    }

    public void addEntries(List<Entry> entries) {
        mEntryList.addAll(entries);
    }

    /**
     * Puts entries (older bars) in front of the ones held.
     */
    public void insertFirst(List<Entry> entries) {
        mEntryList.addAll(0, entries);
    }

    /**
     * Works out, for every bar: MA 5/10/20 of the close and MA 5/10 of the volume (from the bar
     * that completes the window); MACD (EMA 12 and 26 of the close from the first close, DEA the
     * EMA 9 of DIFF, MACD = 2 * (DIFF - DEA)); KDJ 9,3,3 (K and D start at 50, J = 3K - 2D);
     * RSI 6/12/24 (moving average of the rises over that of the absolute changes, * 100, from the
     * second bar); BOLL 20 (MB the 20-bar mean, UP and DN two standard deviations off it).
     */
    public void computeStockIndex() {
        int size = mEntryList.size();
        float ema12 = 0, ema26 = 0, dea = 0, k = 50, d = 50;
        float[] rise = new float[3];
        float[] change = new float[3];
        int[] rsiN = {6, 12, 24};
        for (int i = 0; i < size; i++) {
            Entry e = mEntryList.get(i);
            e.ma5 = closeMean(i, 5);
            e.ma10 = closeMean(i, 10);
            e.ma20 = closeMean(i, 20);
            e.volumeMa5 = volumeMean(i, 5);
            e.volumeMa10 = volumeMean(i, 10);

            if (i == 0) {
                ema12 = e.getClose();
                ema26 = e.getClose();
            } else {
                ema12 = ema12 * 11 / 13 + e.getClose() * 2 / 13;
                ema26 = ema26 * 25 / 27 + e.getClose() * 2 / 27;
            }
            e.diff = ema12 - ema26;
            dea = dea * 8 / 10 + e.diff * 2 / 10;
            e.dea = dea;
            e.macd = 2 * (e.diff - dea);

            float high = e.getHigh();
            float low = e.getLow();
            for (int n = Math.max(0, i - 8); n <= i; n++) {
                high = Math.max(high, mEntryList.get(n).getHigh());
                low = Math.min(low, mEntryList.get(n).getLow());
            }
            float rsv = high == low ? 50 : (e.getClose() - low) / (high - low) * 100;
            k = k * 2 / 3 + rsv / 3;
            d = d * 2 / 3 + k / 3;
            e.k = k;
            e.d = d;
            e.j = 3 * k - 2 * d;

            if (i > 0) {
                float delta = e.getClose() - mEntryList.get(i - 1).getClose();
                float[] rsi = new float[3];
                for (int r = 0; r < 3; r++) {
                    rise[r] = (Math.max(delta, 0) + (rsiN[r] - 1) * rise[r]) / rsiN[r];
                    change[r] = (Math.abs(delta) + (rsiN[r] - 1) * change[r]) / rsiN[r];
                    rsi[r] = change[r] == 0 ? 0 : rise[r] / change[r] * 100;
                }
                e.rsi1 = rsi[0];
                e.rsi2 = rsi[1];
                e.rsi3 = rsi[2];
            }

            e.mb = e.ma20;
            if (i >= 19) {
                float sum = 0;
                for (int n = i - 19; n <= i; n++) {
                    float dev = mEntryList.get(n).getClose() - e.mb;
                    sum += dev * dev;
                }
                float sd = (float) Math.sqrt(sum / 20);
                e.up = e.mb + 2 * sd;
                e.dn = e.mb - 2 * sd;
            }
        }
    }

    private float closeMean(int end, int n) {
        if (end < n - 1) {
            return Float.NaN;
        }
        float sum = 0;
        for (int i = end - n + 1; i <= end; i++) {
            sum += mEntryList.get(i).getClose();
        }
        return sum / n;
    }

    private float volumeMean(int end, int n) {
        if (end < n - 1) {
            return Float.NaN;
        }
        float sum = 0;
        for (int i = end - n + 1; i <= end; i++) {
            sum += mEntryList.get(i).getVolume();
        }
        return sum / n;
    }
}
