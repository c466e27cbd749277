/*
 * Line chart that swaps in MyXAxis and MyYAxis, draws their labels in rise and fall colors after
 * the normal drawing, and draws a bottom time marker for each highlighted entry. Markers need both
 * the marker view and KLineBeans from setMarker. The x index of each highlight selects the time
 * string from KLineBeans, and indices out of range are skipped.
 */
package zalnovex.com.huaranpayline.klineView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.klineView.data.KLineBeans;

/**
 * KDJ、RSI指标图（折线），使用 MyXAxis/MyYAxis，十字线处在底部显示该K线的时间
 */
public class MyKLineChart extends LineChart {

    private MyBottomMarkerView myMarkerViewBottom;
    private KLineBeans kLineBeans;
    private Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyKLineChart(Context context) {
        super(context);
    }

    public MyKLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // The base constructor calls this before this class's field initializers run, so
        // mLabelPaint is still null here; the axes are replaced only after super.init has done its
        // own setup.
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

    public void setMarker(MyKLineChart chart, MyBottomMarkerView markerBottom, KLineBeans kLineBeans) {
        this.myMarkerViewBottom = markerBottom;
        this.kLineBeans = kLineBeans;
    }

    /**
     * 由其他图表联动设置十字线，不回调本图表的选中监听
     */
    public void setHighlightValue(Highlight h) {
        highlightValue(h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Labels are drawn only once data is set; the rise and fall colors are read from resources
        // on every frame.
        if (mData != null) {
            int up = getResources().getColor(R.color.colorStockRed);
            int down = getResources().getColor(R.color.colorStockGreen);
            getXAxis().drawXLabels(canvas, this, mLabelPaint);
            getAxisLeft().drawYLabels(canvas, this, mLabelPaint, up, down);
            getAxisRight().drawYLabels(canvas, this, mLabelPaint, up, down);
        }
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        if (myMarkerViewBottom == null || kLineBeans == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            int xIndex = h.getXIndex();
            // A highlight index beyond the time list is skipped instead of failing the lookup.
            if (xIndex < 0 || xIndex >= kLineBeans.getTime().size()) {
                continue;
            }
            myMarkerViewBottom.setData(kLineBeans.getTime().get(xIndex));
            // The x position comes from getXPixel and the y anchor is the bottom of the content
            // area, where MyBottomMarkerView's offsets center the marker and lift it above the
            // edge.
            myMarkerViewBottom.draw(canvas, getXPixel(xIndex), mViewPortHandler.getContentRect().bottom);
        }
    }
}
