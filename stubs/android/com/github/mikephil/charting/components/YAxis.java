package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart 2.x {@code YAxis}, written from this app's callers: the settings of
 * one y axis, and its range worked out from the data shown (see {@link #calculate}).
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private boolean mShowOnlyMinMax = false;
    private boolean mStartAtZero = false;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;
    private YAxisValueFormatter mYAxisValueFormatter;
    private float mAxisMinimum = 0f;
    private float mAxisMaximum = 0f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    /**
     * force: always exactly count labels, evenly from the minimum to the maximum.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setShowOnlyMinMax(boolean enabled) {
        mShowOnlyMinMax = enabled;
    }

    public boolean isShowOnlyMinMaxEnabled() {
        return mShowOnlyMinMax;
    }

    /**
     * With true the range reaches down to 0 when all values are positive. Off by default: the
     * price axes never set it and must not be squeezed towards 0.
     */
    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    /**
     * percent of the data range left free above the highest value.
     */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    /**
     * percent of the data range left free below the lowest value.
     */
    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    public void setValueFormatter(YAxisValueFormatter f) {
        mYAxisValueFormatter = f;
    }

    /**
     * Label text of value, through the formatter set, else with two decimals.
     */
    public String getFormattedLabel(float value) {
        if (mYAxisValueFormatter == null) {
            return new DecimalFormat("#0.00").format(value);
        }
        return mYAxisValueFormatter.getFormattedValue(value, this);
    }

    /**
     * Works out the axis range from the lowest and highest value drawn against it (NaN when none):
     * a fixed minimum or maximum wins, else the data range widened by the top and bottom space.
     */
    public void calculate(float dataMin, float dataMax) {
        if (Float.isNaN(dataMin) || Float.isNaN(dataMax)) {
            dataMin = 0f;
            dataMax = 0f;
        }
        float min = mCustomAxisMin ? mAxisMinValue : dataMin;
        float max = mCustomAxisMax ? mAxisMaxValue : dataMax;
        if (mStartAtZero && !mCustomAxisMin && min > 0f) {
            min = 0f;
        }
        float range = Math.abs(max - min);
        if (range == 0f) {
            range = Math.abs(max) > 0f ? Math.abs(max) / 100f : 1f;
            if (!mCustomAxisMax) {
                max += range;
            }
            if (!mCustomAxisMin) {
                min -= range;
            }
        }
        mAxisMaximum = mCustomAxisMax ? max : max + range / 100f * mSpacePercentTop;
        mAxisMinimum = mCustomAxisMin ? min : min - range / 100f * mSpacePercentBottom;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }
}
