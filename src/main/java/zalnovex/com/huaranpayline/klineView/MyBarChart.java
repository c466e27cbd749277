/*
 * Bar chart for minute volume that swaps in MyXAxis and MyYAxis, draws their labels after the
 * normal chart drawing, and draws a bottom time marker for each highlighted bar. Markers appear
 * only after setMarker has supplied both the marker view and the MinuteDataid source. The bar
 * index of each highlight picks the minute whose time is shown.
 */
package zalnovex.com.huaranpayline.klineView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.klineView.data.MinuteDataid;

/**
 * 分时成交量图（柱状），十字线处在底部显示该分钟的时间
 */
public class MyBarChart extends BarChart {

    private MyBottomMarkerView myMarkerViewBottom;
    private MinuteDataid minuteHelper;
    private Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyBarChart(Context context) {
        super(context);
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // The base chart constructor calls init, so this runs before this class's field
        // initializers and must not use mLabelPaint; the axes are replaced after super.init so the
        // base setup happens first.
        super.init();
        mXAxis = new MyXAxis();
        mAxisLeft = new MyYAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new MyYAxis(YAxis.AxisDependency.RIGHT);
    }

    @Override
    public MyXAxis getXAxis() {
        // These casts rely on init having replaced all three axes.
        return (MyXAxis) mXAxis;
    }

    @Override
    public MyYAxis getAxisLeft() {
        return (MyYAxis) mAxisLeft;
    }

    @Override
    public MyYAxis getAxisRight() {
        return (MyYAxis) mAxisRight;
    }

    public void setMarker(MyBarChart chart, MyBottomMarkerView markerBottom, MinuteDataid minuteHelper) {
        this.myMarkerViewBottom = markerBottom;
        this.minuteHelper = minuteHelper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData != null) {
            // Rise and fall colors are read from resources on every draw and passed to both Y
            // axes.
            int up = getResources().getColor(R.color.colorStockRed);
            int down = getResources().getColor(R.color.colorStockGreen);
            getXAxis().drawXLabels(canvas, this, mLabelPaint);
            getAxisLeft().drawYLabels(canvas, this, mLabelPaint, up, down);
            getAxisRight().drawYLabels(canvas, this, mLabelPaint, up, down);
        }
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        if (myMarkerViewBottom == null || minuteHelper == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            int xIndex = h.getXIndex();
            // A highlight index outside the minute list is skipped, so the lookup below never goes
            // out of bounds.
            if (xIndex < 0 || xIndex >= minuteHelper.getMinuteDatas().size()) {
                continue;
            }
            myMarkerViewBottom.setData(minuteHelper.getMinuteDatas().get(xIndex).getTime());
            // Anchored at the bottom edge of the content area; MyBottomMarkerView's offsets then
            // center it on x and lift it above that edge.
            myMarkerViewBottom.draw(canvas, getXPixel(xIndex), mViewPortHandler.getContentRect().bottom);
        }
    }
}
