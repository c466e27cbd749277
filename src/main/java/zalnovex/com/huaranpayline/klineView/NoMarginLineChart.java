/*
 * Minute price chart that swaps in MyXAxis and two MyYAxis objects at init. After the normal
 * drawing, it draws their labels itself with one shared paint, colouring y labels red above and
 * green below any base value set on an axis. Its crosshair tag shows, at the left edge, the price
 * of the highlighted minute, taken from the MinuteDataid passed to setMarker. Callers configure
 * the axes through the overridden getters, which return the replaced types.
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
import zalnovex.com.huaranpayline.klineView.data.MinuteDataid;

/**
 * 分时价格图（成交价、均价折线），标签画在内容区内侧、不留边距，十字线处在左侧显示该分钟的成交价
 */
public class NoMarginLineChart extends LineChart {

    private MyLeftMarkerView myMarkerViewLeft;
    private MinuteDataid minuteHelper;
    /**
     * Reused for all labels; each axis draw call sets colour, size and alignment before using it.
     */
    private Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NoMarginLineChart(Context context) {
        super(context);
    }

    public NoMarginLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoMarginLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Runs after the base init so these axes replace the ones it created; the casting getters
        // below depend on this.
        mXAxis = new MyXAxis();
        mAxisLeft = new MyYAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new MyYAxis(YAxis.AxisDependency.RIGHT);
    }

    @Override
    public MyXAxis getXAxis() {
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

    public void setMarker(NoMarginLineChart chart, MyLeftMarkerView markerLeft, MinuteDataid minuteHelper) {
        this.myMarkerViewLeft = markerLeft;
        this.minuteHelper = minuteHelper;
    }

    /**
     * 由柱状图联动设置十字线，不回调本图表的选中监听
     */
    public void setHighlightValue(Highlight h) {
        highlightValue(h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No labels are drawn before data is set.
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
        if (myMarkerViewLeft == null || minuteHelper == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            int xIndex = h.getXIndex();
            // Highlighted minutes beyond the loaded minute list are skipped.
            if (xIndex < 0 || xIndex >= minuteHelper.getMinuteDatas().size()) {
                continue;
            }
            // The price text must parse as a float; its y comes from the left axis scale, so the
            // left axis must carry the price range.
            float price = Float.parseFloat(minuteHelper.getMinuteDatas().get(xIndex).getPrice());
            myMarkerViewLeft.setData(price);
            myMarkerViewLeft.draw(canvas, mViewPortHandler.getContentRect().left,
                    getYPixel(price, YAxis.AxisDependency.LEFT));
        }
    }
}
