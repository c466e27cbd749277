package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.CandleEntry;

/**
 * Stand-in for MPAndroidChart 2.x {@code ICandleDataSet}, written from this app's callers: a data set
 * holding CandleEntry values.
 */
public interface ICandleDataSet extends IDataSet<CandleEntry> {
}
