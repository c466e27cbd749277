package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart 2.x {@code IDataSet}, written from this app's callers: what a chart
 * and its data read from any data set.
 */
public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    T getEntryForXIndex(int xIndex);

    boolean removeEntry(Entry e);

    int getColor(int index);

    YAxis.AxisDependency getAxisDependency();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    int getHighLightColor();

    /**
     * Lowest y value of the entries with x in [fromX, toX], NaN values skipped; NaN when there is
     * none.
     */
    float getYMin(int fromX, int toX);

    /**
     * Highest y value of the entries with x in [fromX, toX], NaN values skipped; NaN when there is
     * none.
     */
    float getYMax(int fromX, int toX);
}
