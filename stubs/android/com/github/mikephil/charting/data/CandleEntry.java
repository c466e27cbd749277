package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart 2.x {@code CandleEntry}, written from this app's callers: high, low,
 * open and close of one bar at an x index. Its y value is the close.
 */
public class CandleEntry extends Entry {

    private float mShadowHigh;
    private float mShadowLow;
    private float mOpen;
    private float mClose;
    private Object mData;

    public CandleEntry(int xIndex, float shadowH, float shadowL, float open, float close) {
        super(close, xIndex);
        mShadowHigh = shadowH;
        mShadowLow = shadowL;
        mOpen = open;
        mClose = close;
    }

    /**
     * data: the caller's own object for this bar, kept with it.
     */
    public CandleEntry(int xIndex, float shadowH, float shadowL, float open, float close, Object data) {
        this(xIndex, shadowH, shadowL, open, close);
        mData = data;
    }

    public float getHigh() {
        return mShadowHigh;
    }

    public float getLow() {
        return mShadowLow;
    }

    public float getOpen() {
        return mOpen;
    }

    public float getClose() {
        return mClose;
    }
}
