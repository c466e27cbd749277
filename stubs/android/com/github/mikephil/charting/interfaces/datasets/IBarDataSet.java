package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart 2.x {@code IBarDataSet}, written from this app's callers: a data set
 * holding BarEntry values.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
