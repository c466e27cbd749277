package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart 2.x {@code BarEntry}, written from this app's callers: one bar
 * height at an x index.
 */
public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
