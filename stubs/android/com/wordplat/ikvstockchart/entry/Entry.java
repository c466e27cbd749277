/*
 * Keeps one bar's values behind getters. The index fields have package access and no setters, so
 * only code in the entry package, such as EntrySet.computeStockIndex, can fill them in.
 */
package com.wordplat.ikvstockchart.entry;

/**
 * Stand-in for ikvstockchart's {@code Entry}, written from this app's callers: one bar (open,
 * high, low, close, volume, x label) and the index values {@link EntrySet#computeStockIndex()}
 * works out for it (NaN where the series is still too short).
 */
public class Entry {

    private float mOpen;
    private float mHigh;
    private float mLow;
    private float mClose;
    private int mVolume;
    private String mXLabel;

    float ma5 = Float.NaN;
    float ma10 = Float.NaN;
    float ma20 = Float.NaN;
    float volumeMa5 = Float.NaN;
    float volumeMa10 = Float.NaN;
    float diff = Float.NaN;
    float dea = Float.NaN;
    float macd = Float.NaN;
    float k = Float.NaN;
    float d = Float.NaN;
    float j = Float.NaN;
    float rsi1 = Float.NaN;
    float rsi2 = Float.NaN;
    float rsi3 = Float.NaN;
    float mb = Float.NaN;
    float up = Float.NaN;
    float dn = Float.NaN;

    public Entry(float open, float high, float low, float close, int volume, String xLabel) {
        mOpen = open;
        mHigh = high;
        mLow = low;
        mClose = close;
        mVolume = volume;
        mXLabel = xLabel;
    }

    public float getOpen() {
        return mOpen;
    }

    public float getHigh() {
        return mHigh;
    }

    public float getLow() {
        return mLow;
    }

    public float getClose() {
        return mClose;
    }

    public int getVolume() {
        return mVolume;
    }

    public float getMa5() {
        return ma5;
    }

    public float getMa10() {
        return ma10;
    }

    public float getMa20() {
        return ma20;
    }

    public float getVolumeMa5() {
        return volumeMa5;
    }

    public float getVolumeMa10() {
        return volumeMa10;
    }

    public float getDiff() {
        return diff;
    }

    public float getDea() {
        return dea;
    }

    public float getMacd() {
        return macd;
    }

    public float getK() {
        return k;
    }

    public float getD() {
        return d;
    }

    public float getJ() {
        return j;
    }

    public float getRsi1() {
        return rsi1;
    }

    public float getRsi2() {
        return rsi2;
    }

    public float getRsi3() {
        return rsi3;
    }

    public float getMb() {
        return mb;
    }

    public float getUp() {
        return up;
    }

    public float getDn() {
        return dn;
    }
}
