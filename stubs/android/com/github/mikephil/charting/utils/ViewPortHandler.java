package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * Stand-in for MPAndroidChart 2.x {@code ViewPortHandler}, written from this app's callers: the
 * chart size, the offsets of the content area inside it, and the touch matrix whose x scale and x
 * translation (in pixels) say which part of the data is shown. Scale 1 shows every x slot; the
 * translation is kept between 0 and -(content width * (scale - 1)).
 */
public class ViewPortHandler {

    private final Matrix mMatrixTouch = new Matrix();
    private final RectF mContentRect = new RectF();
    private float mChartWidth = 0f;
    private float mChartHeight = 0f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        float offsetLeft = offsetLeft();
        float offsetTop = offsetTop();
        float offsetRight = offsetRight();
        float offsetBottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public float getScaleX() {
        float[] v = new float[9];
        mMatrixTouch.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    public float getTransX() {
        float[] v = new float[9];
        mMatrixTouch.getValues(v);
        return v[Matrix.MTRANS_X];
    }

    public void setMinimumScaleX(float xScale) {
        mMinScaleX = Math.max(1f, xScale);
        limitTransAndScale();
    }

    public void setMaximumScaleX(float xScale) {
        mMaxScaleX = xScale;
        limitTransAndScale();
    }

    /**
     * Takes over the scale and translation of newMatrix (e.g. a coupled chart's), within this
     * chart's limits, and redraws chart when invalidate is set.
     */
    public void refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limitTransAndScale();
        if (invalidate) {
            chart.invalidate();
        }
    }

    /**
     * Moves the shown part by dX pixels (positive shows earlier x values).
     */
    public void translateX(float dX) {
        mMatrixTouch.postTranslate(dX, 0f);
        limitTransAndScale();
    }

    /**
     * Sets the translation directly (pixels, 0 = first x slot at the left edge).
     */
    public void setTransX(float transX) {
        float[] v = new float[9];
        mMatrixTouch.getValues(v);
        v[Matrix.MTRANS_X] = transX;
        mMatrixTouch.setValues(v);
        limitTransAndScale();
    }

    /**
     * Keeps the x scale between the minimum and maximum (the minimum wins) and the translation
     * inside the content; y is never scaled or moved.
     */
    public void limitTransAndScale() {
        float[] v = new float[9];
        mMatrixTouch.getValues(v);
        float scaleX = Math.max(mMinScaleX, Math.min(mMaxScaleX, v[Matrix.MSCALE_X]));
        float minTrans = -contentWidth() * (scaleX - 1f);
        float transX = Math.min(0f, Math.max(minTrans, v[Matrix.MTRANS_X]));
        v[Matrix.MSCALE_X] = scaleX;
        v[Matrix.MTRANS_X] = transX;
        v[Matrix.MSCALE_Y] = 1f;
        v[Matrix.MTRANS_Y] = 0f;
        mMatrixTouch.setValues(v);
    }
}
