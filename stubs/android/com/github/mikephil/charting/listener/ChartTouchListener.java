package com.github.mikephil.charting.listener;

/**
 * Stand-in for MPAndroidChart 2.x {@code ChartTouchListener}, written from this app's callers: only
 * the gesture kinds a chart reports to its {@link OnChartGestureListener}. The touch handling
 * itself is in the stand-in {@code BarLineChartBase}.
 */
public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP
    }
}
