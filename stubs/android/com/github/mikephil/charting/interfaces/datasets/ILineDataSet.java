package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart 2.x {@code ILineDataSet}, written from this app's callers: a data set
 * holding Entry values.
 */
public interface ILineDataSet extends IDataSet<Entry> {
}
