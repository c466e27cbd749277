package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x {@code LineDataSet}, written from this app's callers: entries
 * drawn as one polyline (segment i to i+1 in colour i). A null list starts an empty set.
 */
public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {

    private float mCircleRadius = 8f;
    private boolean mDrawCircles = true;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }
}
