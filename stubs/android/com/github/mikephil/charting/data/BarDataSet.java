package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x {@code BarDataSet}, written from this app's callers: entries
 * drawn as bars from zero, each bar in its own colour.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private float mBarSpacePercent = 15f;
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * percent: the part of each x slot left empty, 0 to 100.
     */
    public void setBarSpacePercent(float percent) {
        mBarSpacePercent = percent;
    }

    public float getBarSpacePercent() {
        return mBarSpacePercent;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    @Override
    protected float getLow(BarEntry e) {
        return Math.min(0f, e.getVal());
    }

    @Override
    protected float getHigh(BarEntry e) {
        return Math.max(0f, e.getVal());
    }
}
