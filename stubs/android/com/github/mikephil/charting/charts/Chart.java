package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart 2.x {@code Chart}, written from this app's callers: a view that holds
 * its data, x axis, legend, view port, highlighted values and listeners as set. Setting a
 * highlight from code never calls the value-selected listener; only a touch does (see
 * {@link BarLineChartBase}).
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected XAxis mXAxis;
    protected Legend mLegend;
    protected ViewPortHandler mViewPortHandler;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    /**
     * Extra room left and right of the content, in pixels.
     */
    protected float mExtraLeftOffset;
    protected float mExtraRightOffset;
    private String mDescription;
    private String mNoDataText;
    private boolean mDragDecelerationEnabled;
    private float mDragDecelerationFrictionCoef;
    private Paint mInfoPaint;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called from the constructors; subclasses create their axes here.
     */
    protected void init() {
        setWillNotDraw(false);
        mViewPortHandler = new ViewPortHandler();
        mLegend = new Legend();
        mXAxis = new XAxis();
        mDescription = "Description";
        mNoDataText = "No chart data available.";
        mDragDecelerationEnabled = true;
        mDragDecelerationFrictionCoef = 0.9f;
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    /**
     * Replaces the data, drops any highlight and lays the chart out for the new data.
     */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /**
     * Lays the chart out again for the data held now.
     */
    public abstract void notifyDataSetChanged();

    /**
     * Puts the content area at the extra offsets.
     */
    protected void calculateOffsets() {
        mViewPortHandler.restrainViewPort(mExtraLeftOffset, 0f, mExtraRightOffset, 0f);
    }

    /**
     * Shows h (or nothing for null) without telling the value-selected listener.
     */
    public void highlightValue(Highlight h) {
        mIndicesToHighlight = h == null ? null : new Highlight[]{h};
        invalidate();
    }

    /**
     * Shows these highlights (or none for null) without telling the value-selected listener.
     */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /**
     * Draws the markers of the highlighted values; this stand-in has none of its own.
     */
    protected void drawMarkers(Canvas canvas) {
    }

    /**
     * Draws the no-data text when there is no data.
     */
    protected void drawNoData(Canvas canvas) {
        if (mNoDataText != null && mNoDataText.length() > 0) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        notifyDataSetChanged();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String desc) {
        mDescription = desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /**
     * offset in dp.
     */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
        calculateOffsets();
    }

    /**
     * offset in dp.
     */
    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
        calculateOffsets();
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }
}
