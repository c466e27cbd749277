package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart 2.x {@code Highlight}, written from this app's callers: the x index
 * of a highlighted value and the index of its data set in the chart data.
 */
public class Highlight {

    private int mXIndex;
    private int mDataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        mXIndex = xIndex;
        mDataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
