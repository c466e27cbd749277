package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x {@code DataSet} (with {@code BaseDataSet} and
 * {@code BarLineScatterCandleBubbleDataSet} folded in), written from this app's callers: a list of
 * entries with the colours and flags they are drawn with. The list given to the
 * constructor is kept, not copied, so entries the caller adds to it later belong to the set.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mValues;
    private List<Integer> mColors = new ArrayList<>();
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private boolean mHighlightEnabled = true;
    private boolean mDrawValues = true;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 17f;
    private int mHighLightColor = Color.rgb(255, 187, 115);

    public DataSet(List<T> yVals, String label) {
        mValues = yVals == null ? new ArrayList<T>() : yVals;
        mColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public T getEntryForXIndex(int xIndex) {
        for (T e : mValues) {
            if (e.getXIndex() == xIndex) {
                return e;
            }
        }
        return null;
    }

    public boolean addEntry(T e) {
        return mValues.add(e);
    }

    /**
     * Inserts e before the first entry with a larger x index, so the list stays in x order.
     */
    public void addEntryOrdered(T e) {
        int i = 0;
        while (i < mValues.size() && mValues.get(i).getXIndex() <= e.getXIndex()) {
            i++;
        }
        mValues.add(i, e);
    }

    @Override
    public boolean removeEntry(Entry e) {
        return mValues.remove(e);
    }

    /**
     * Removes the entry at x index xIndex; false when there is none.
     */
    public boolean removeEntry(int xIndex) {
        T e = getEntryForXIndex(xIndex);
        return e != null && mValues.remove(e);
    }

    /**
     * Nothing is cached here (ranges are worked out when drawn), so there is nothing to refresh.
     */
    public void notifyDataSetChanged() {
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    /**
     * One colour per entry; entry i takes colors.get(i % size).
     */
    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public float getYMin(int fromX, int toX) {
        float min = Float.NaN;
        for (T e : mValues) {
            if (e.getXIndex() >= fromX && e.getXIndex() <= toX) {
                float v = getLow(e);
                if (!Float.isNaN(v) && (Float.isNaN(min) || v < min)) {
                    min = v;
                }
            }
        }
        return min;
    }

    @Override
    public float getYMax(int fromX, int toX) {
        float max = Float.NaN;
        for (T e : mValues) {
            if (e.getXIndex() >= fromX && e.getXIndex() <= toX) {
                float v = getHigh(e);
                if (!Float.isNaN(v) && (Float.isNaN(max) || v > max)) {
                    max = v;
                }
            }
        }
        return max;
    }

    /**
     * Lowest point of one entry; its y value unless a subclass draws it with a range.
     */
    protected float getLow(T e) {
        return e.getVal();
    }

    /**
     * Highest point of one entry.
     */
    protected float getHigh(T e) {
        return e.getVal();
    }
}
