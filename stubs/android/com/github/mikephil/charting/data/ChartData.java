package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x {@code ChartData} (with {@code BarLineScatterCandleBubbleData}
 * folded in), written from this app's callers: the x labels of a chart and its data sets. The
 * x label list sets the number of x slots the chart spreads over its width.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    private List<String> mXVals;
    private List<T> mDataSets;

    public ChartData(List<String> xVals) {
        this(xVals, new ArrayList<T>());
    }

    public ChartData(List<String> xVals, List<T> dataSets) {
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public ChartData(String[] xVals, List<T> dataSets) {
        this(xVals == null ? null : new ArrayList<>(Arrays.asList(xVals)), dataSets);
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public void addDataSet(T d) {
        mDataSets.add(d);
    }

    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        if (index < 0 || index >= sets.size()) {
            return null;
        }
        return sets.get(index);
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    public int getIndexOfDataSet(T dataSet) {
        return getDataSets().indexOf(dataSet);
    }

    /**
     * Removes e from the data set at dataSetIndex; false when the set or the entry is missing.
     */
    public boolean removeEntry(Entry e, int dataSetIndex) {
        T set = getDataSetByIndex(dataSetIndex);
        return e != null && set != null && set.removeEntry(e);
    }

    /**
     * Nothing is cached here (ranges are worked out when drawn), so there is nothing to refresh.
     */
    public void notifyDataChanged() {
    }

    /**
     * Sets the flag on every data set held now.
     */
    public void setHighlightEnabled(boolean enabled) {
        for (T set : getDataSets()) {
            set.setHighlightEnabled(enabled);
        }
    }
}
