package com.wordplat.ikvstockchart.entry;

import android.graphics.Color;

/**
 * Stand-in for ikvstockchart's {@code SizeColor}, written from this app's callers: the colours of
 * the indicator lines (first line white, second yellow, third purple, as the app's own charts).
 */
public class SizeColor {

    private static final int FIRST = Color.WHITE;
    private static final int SECOND = Color.YELLOW;
    private static final int THIRD = Color.rgb(153, 53, 205);

    public int getMa5Color() {
        return FIRST;
    }

    public int getMa10Color() {
        return SECOND;
    }

    public int getMa20Color() {
        return THIRD;
    }

    public int getDiffLineColor() {
        return FIRST;
    }

    public int getDeaLineColor() {
        return SECOND;
    }

    public int getMacdHighlightTextColor() {
        return THIRD;
    }

    public int getKdjKLineColor() {
        return FIRST;
    }

    public int getKdjDLineColor() {
        return SECOND;
    }

    public int getKdjJLineColor() {
        return THIRD;
    }

    public int getRsi1LineColor() {
        return FIRST;
    }

    public int getRsi2LineColor() {
        return SECOND;
    }

    public int getRsi3LineColor() {
        return THIRD;
    }

    public int getBollMidLineColor() {
        return FIRST;
    }

    public int getBollUpperLineColor() {
        return SECOND;
    }

    public int getBollLowerLineColor() {
        return THIRD;
    }
}
