package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

/**
 * Stand-in for MPAndroidChart 2.x {@code CombinedChart}, written from this app's callers: a
 * {@link BarLineChartBase} over CombinedData (bars, then candles, then lines on top).
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    /**
     * This stub only stores the flag and nothing reads it, unlike MPAndroidChart, where it draws a
     * shadow behind each bar.
     */
    private boolean mDrawBarShadow;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    public CandleData getCandleData() {
        return mData == null ? null : mData.getCandleData();
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }
}
