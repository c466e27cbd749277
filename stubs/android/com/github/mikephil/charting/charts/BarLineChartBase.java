/*
 * Stub chart base that places each x index in the middle of an equal-width slot and maps each y
 * value linearly onto the content height. It recomputes both axis ranges on every draw and draws
 * the data sets with its own simple routines. Touches become pans or highlights. Drag offsets go
 * into the viewport handler's translation, and a move asked for before layout is kept until
 * onSizeChanged gives the content a width.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineScatterCandleRadarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x {@code BarLineChartBase}, written from this app's callers: a
 * chart with a left and a right y axis that spreads its x labels over the content width (x index
 * i in the middle of slot i) and draws its data plainly: lines as polylines, bars and candles as
 * rectangles, then a vertical line at each highlight and the markers.
 * <p>
 * Touch: a drag pans the view (when drag is enabled) and is reported through onChartTranslate; a
 * tap, or a drag while drag is disabled, highlights the nearest x index of the first
 * highlight-enabled data set that has an entry there and tells the value-selected listener.
 * Zoom, fling and deceleration settings are held but not acted on.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    private Paint mRenderPaint;
    private boolean mAutoScaleMinMaxEnabled;
    private boolean mDrawBorders;
    private int mBorderColor;
    private float mBorderWidth;
    private boolean mDoubleTapToZoomEnabled;
    private boolean mDragEnabled;
    private boolean mHighlightFullBarEnabled;
    private boolean mHighlightPerDragEnabled;
    private boolean mPinchZoomEnabled;
    private boolean mScaleXEnabled;
    private boolean mScaleYEnabled;
    private boolean mCustomViewPortEnabled;
    private float mVisibleXRangeMin;
    private float mVisibleXRangeMax;
    private Float mPendingMoveToX;
    private int mTouchSlop;
    private float mTouchStartX;
    private float mLastTouchX;
    private ChartTouchListener.ChartGesture mLastGesture;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderColor = Color.BLACK;
        mBorderWidth = 1f;
        mDoubleTapToZoomEnabled = true;
        mDragEnabled = true;
        mHighlightPerDragEnabled = true;
        mPinchZoomEnabled = false;
        mScaleXEnabled = true;
        mScaleYEnabled = true;
        mVisibleXRangeMin = Float.NaN;
        mVisibleXRangeMax = Float.NaN;
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mLastGesture = ChartTouchListener.ChartGesture.NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        calculateOffsets();
        applyVisibleXRange();
    }

    @Override
    protected void calculateOffsets() {
        if (!mCustomViewPortEnabled) {
            super.calculateOffsets();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mPendingMoveToX != null && mViewPortHandler.contentWidth() > 0) {
            float x = mPendingMoveToX;
            mPendingMoveToX = null;
            moveViewToX(x);
        }
    }

    /**
     * Number of x slots: the number of x labels of the data (at least 1).
     */
    private int getXCount() {
        return mData == null ? 1 : Math.max(1, mData.getXValCount());
    }

    private float getSlotWidth() {
        return mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX() / getXCount();
    }

    /**
     * Pixel x of the middle of x index xIndex, for the app's own chart subclasses.
     */
    public float getXPixel(float xIndex) {
        return mViewPortHandler.getContentRect().left + mViewPortHandler.getTransX() + (xIndex + 0.5f) * getSlotWidth();
    }

    /**
     * Pixel y of value on the given axis (its range as of the last draw), for the app's own chart
     * subclasses.
     */
    public float getYPixel(float value, YAxis.AxisDependency axis) {
        YAxis yAxis = axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
        RectF content = mViewPortHandler.getContentRect();
        float range = yAxis.getAxisMaximum() - yAxis.getAxisMinimum();
        if (range == 0f) {
            return content.bottom;
        }
        return content.bottom - (value - yAxis.getAxisMinimum()) / range * content.height();
    }

    private float getXValue(float xPixel) {
        float slot = getSlotWidth();
        if (slot <= 0f) {
            return 0f;
        }
        return (xPixel - mViewPortHandler.getContentRect().left - mViewPortHandler.getTransX()) / slot - 0.5f;
    }

    /**
     * First x index whose slot middle is inside the content area (0 before the chart is laid out).
     */
    public int getLowestVisibleXIndex() {
        if (mViewPortHandler.contentWidth() <= 0f) {
            return 0;
        }
        int x = (int) Math.ceil(getXValue(mViewPortHandler.getContentRect().left));
        return Math.max(0, Math.min(getXCount() - 1, x));
    }

    /**
     * Last x index whose slot middle is inside the content area (the last index before the chart
     * is laid out).
     */
    public int getHighestVisibleXIndex() {
        if (mViewPortHandler.contentWidth() <= 0f) {
            return getXCount() - 1;
        }
        int x = (int) Math.floor(getXValue(mViewPortHandler.getContentRect().right));
        return Math.max(0, Math.min(getXCount() - 1, x));
    }

    /**
     * Scrolls so that the slot of xIndex is at the left edge (as far as the data reaches); kept for
     * the first layout when the chart has no size yet.
     */
    public void moveViewToX(float xIndex) {
        if (mViewPortHandler.contentWidth() <= 0f) {
            mPendingMoveToX = xIndex;
            return;
        }
        mViewPortHandler.setTransX(-xIndex * getSlotWidth());
        invalidate();
    }

    /**
     * Shows at least minXRange and at most maxXRange x slots at a time.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMin = minXRange;
        mVisibleXRangeMax = maxXRange;
        applyVisibleXRange();
    }

    private void applyVisibleXRange() {
        if (mData == null || Float.isNaN(mVisibleXRangeMax)) {
            return;
        }
        mViewPortHandler.setMaximumScaleX(getXCount() / mVisibleXRangeMin);
        mViewPortHandler.setMinimumScaleX(getXCount() / mVisibleXRangeMax);
    }

    /**
     * Offsets in pixels, used instead of the extra offsets from now on.
     */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mViewPortHandler.limitTransAndScale();
        invalidate();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    /**
     * Held only: this stub draws no border, while the library draws a rectangle around the content
     * area in the border color and width when this is on.
     */
    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    //---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            drawNoData(canvas);
            return;
        }
        // Unlike the library, this draw pass paints no axis lines, grid lines, axis labels, value
        // texts, legend or description; only the data, the highlight lines and the markers appear.
        mViewPortHandler.limitTransAndScale();
        calcAxisRanges();
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof CandleDataSet) {
                drawCandles(canvas, (CandleDataSet) set);
            } else if (set instanceof BarDataSet) {
                drawBars(canvas, (BarDataSet) set);
            } else if (set instanceof LineDataSet) {
                drawLine(canvas, (LineDataSet) set);
            }
        }
        drawHighlights(canvas);
        canvas.restoreToCount(save);
        drawMarkers(canvas);
    }

    /**
     * Range of each y axis from the data drawn against it: the shown x range with auto scale,
     * else all of it.
     */
    private void calcAxisRanges() {
        int from = mAutoScaleMinMaxEnabled ? getLowestVisibleXIndex() : 0;
        int to = mAutoScaleMinMaxEnabled ? getHighestVisibleXIndex() : Integer.MAX_VALUE;
        float[] left = {Float.NaN, Float.NaN};
        float[] right = {Float.NaN, Float.NaN};
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            float[] r = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
            float min = set.getYMin(from, to);
            float max = set.getYMax(from, to);
            if (!Float.isNaN(min) && (Float.isNaN(r[0]) || min < r[0])) {
                r[0] = min;
            }
            if (!Float.isNaN(max) && (Float.isNaN(r[1]) || max > r[1])) {
                r[1] = max;
            }
        }
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        YAxis.AxisDependency axis = set.getAxisDependency();
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry prev = set.getEntryForIndex(i - 1);
            Entry e = set.getEntryForIndex(i);
            if (Float.isNaN(prev.getVal()) || Float.isNaN(e.getVal())) {
                continue;
            }
            mRenderPaint.setColor(set.getColor(i - 1));
            canvas.drawLine(getXPixel(prev.getXIndex()), getYPixel(prev.getVal(), axis),
                    getXPixel(e.getXIndex()), getYPixel(e.getVal(), axis), mRenderPaint);
        }
    }

    private void drawBars(Canvas canvas, BarDataSet set) {
        YAxis.AxisDependency axis = set.getAxisDependency();
        float half = getSlotWidth() * (1f - set.getBarSpacePercent() / 100f) / 2f;
        float zero = getYPixel(0f, axis);
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (Float.isNaN(e.getVal())) {
                continue;
            }
            float x = getXPixel(e.getXIndex());
            float y = getYPixel(e.getVal(), axis);
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawRect(x - half, Math.min(y, zero), x + half, Math.max(y, zero), mRenderPaint);
        }
    }

    private void drawCandles(Canvas canvas, CandleDataSet set) {
        YAxis.AxisDependency axis = set.getAxisDependency();
        float half = getSlotWidth() * (1f - 2f * set.getBarSpace()) / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            CandleEntry e = set.getEntryForIndex(i);
            boolean increasing = e.getClose() >= e.getOpen();
            int color = increasing ? set.getIncreasingColor() : set.getDecreasingColor();
            float x = getXPixel(e.getXIndex());
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getShadowWidth()));
            mRenderPaint.setColor(set.isShadowColorSameAsCandle() ? color : set.getColor(i));
            canvas.drawLine(x, getYPixel(e.getHigh(), axis), x, getYPixel(e.getLow(), axis), mRenderPaint);
            float open = getYPixel(e.getOpen(), axis);
            float close = getYPixel(e.getClose(), axis);
            mRenderPaint.setStrokeWidth(1f);
            mRenderPaint.setStyle(increasing ? set.getIncreasingPaintStyle() : set.getDecreasingPaintStyle());
            mRenderPaint.setColor(color);
            canvas.drawRect(x - half, Math.min(open, close), x + half, Math.max(open, close) + 1f, mRenderPaint);
        }
    }

    private void drawHighlights(Canvas canvas) {
        // Every highlight is drawn as one vertical line, bar sets included, where the library's
        // bar renderer instead shades the highlighted bar.
        if (!valuesToHighlight()) {
            return;
        }
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        RectF content = mViewPortHandler.getContentRect();
        mRenderPaint.setStyle(Paint.Style.STROKE);
        for (Highlight h : mIndicesToHighlight) {
            if (h == null) {
                continue;
            }
            int index = h.getDataSetIndex();
            IDataSet<? extends Entry> set = index >= 0 && index < sets.size() ? sets.get(index) : null;
            mRenderPaint.setColor(set == null ? Color.WHITE : set.getHighLightColor());
            mRenderPaint.setStrokeWidth(set instanceof LineScatterCandleRadarDataSet
                    ? Utils.convertDpToPixel(((LineScatterCandleRadarDataSet<?>) set).getHighlightLineWidth()) : 1f);
            float x = getXPixel(h.getXIndex());
            canvas.drawLine(x, content.top, x, content.bottom, mRenderPaint);
        }
    }

    //---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (mData == null) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = x;
                mLastTouchX = x;
                mLastGesture = ChartTouchListener.ChartGesture.NONE;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, mLastGesture);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastGesture == ChartTouchListener.ChartGesture.DRAG || Math.abs(x - mTouchStartX) > mTouchSlop) {
                    if (mDragEnabled) {
                        mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                        float dX = x - mLastTouchX;
                        mViewPortHandler.translateX(dX);
                        invalidate();
                        if (mGestureListener != null) {
                            mGestureListener.onChartTranslate(event, dX, 0f);
                        }
                    } else if (mHighlightPerDragEnabled) {
                        highlightTouch(x);
                    }
                }
                mLastTouchX = x;
                break;
            case MotionEvent.ACTION_UP:
                if (mLastGesture != ChartTouchListener.ChartGesture.DRAG) {
                    mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                    highlightTouch(x);
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mLastGesture);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mLastGesture);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Highlights the x index under xPixel in the first highlight-enabled data set with an entry
     * there and tells the value-selected listener; with no such entry, clears the highlight.
     */
    private void highlightTouch(float xPixel) {
        int xIndex = Math.max(0, Math.min(getXCount() - 1, Math.round(getXValue(xPixel))));
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            Entry e = set.isHighlightEnabled() ? set.getEntryForXIndex(xIndex) : null;
            if (e != null) {
                Highlight h = new Highlight(xIndex, i);
                highlightValue(h);
                if (mSelectionListener != null) {
                    mSelectionListener.onValueSelected(e, i, h);
                }
                return;
            }
        }
        highlightValue(null);
        if (mSelectionListener != null) {
            mSelectionListener.onNothingSelected();
        }
    }
}
