package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 2.x {@code XAxis}, written from this app's callers: where the x
 * labels go and how they are spaced. This stand-in draws no x labels itself.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private int mSpaceBetweenLabels = 4;
    private int mLabelsToSkip = 0;
    private boolean mCustomLabelsToSkip = false;

    public XAxis() {
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public void setSpaceBetweenLabels(int spaceCharacters) {
        mSpaceBetweenLabels = spaceCharacters;
    }

    public void setLabelsToSkip(int count) {
        mCustomLabelsToSkip = true;
        mLabelsToSkip = count < 0 ? 0 : count;
    }

    /**
     * Back to working out the labels to skip from the space between labels.
     */
    public void resetLabelsToSkip() {
        mCustomLabelsToSkip = false;
    }
}
