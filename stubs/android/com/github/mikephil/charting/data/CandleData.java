package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x {@code CandleData}, written from this app's callers.
 */
public class CandleData extends ChartData<ICandleDataSet> {

    public CandleData(List<String> xVals, ICandleDataSet dataSet) {
        super(xVals, one(dataSet));
    }

    private static List<ICandleDataSet> one(ICandleDataSet dataSet) {
        List<ICandleDataSet> sets = new ArrayList<>();
        sets.add(dataSet);
        return sets;
    }
}
