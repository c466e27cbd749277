/*
 * Draws the candlestick chart's crosshair price tag. setMarker supplies a MyLeftMarkerView and the
 * bar list. For each highlighted bar, the bar's close price is written into the marker, and the
 * marker is drawn against the left edge of the content area at that price's height. No marker is
 * drawn until setMarker has been called, or while nothing is highlighted.
 */
package zalnovex.com.huaranpayline.klineView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;

import zalnovex.com.huaranpayline.klineView.data.KLineBeans;

/**
 * K线主图（蜡烛图 + 均线），十字线处在左侧显示该K线的收盘价
 */
public class MyKLineCombinedChart extends CombinedChart {

    /**
     * Set only by setMarker and read on every drawMarkers pass; the bar list is expected to be
     * indexed like the chart's x values.
     */
    private MyLeftMarkerView myMarkerViewLeft;
    private KLineBeans kLineBeans;

    public MyKLineCombinedChart(Context context) {
        super(context);
    }

    public MyKLineCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKLineCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMarker(MyKLineCombinedChart chart, MyLeftMarkerView markerLeft, KLineBeans kLineBeans) {
        this.myMarkerViewLeft = markerLeft;
        this.kLineBeans = kLineBeans;
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        if (myMarkerViewLeft == null || kLineBeans == null || !valuesToHighlight()) {
            return;
        }
        // 蜡烛图依附的Y轴
        YAxis.AxisDependency axis = YAxis.AxisDependency.RIGHT;
        // The tag's y must use the axis the candles are scaled against, so the first candle data
        // set's dependency replaces the RIGHT default; without candle data RIGHT is kept.
        if (getCandleData() != null && getCandleData().getDataSetCount() > 0) {
            axis = getCandleData().getDataSetByIndex(0).getAxisDependency();
        }
        for (Highlight h : mIndicesToHighlight) {
            int xIndex = h.getXIndex();
            // Highlights outside the bar list are skipped, e.g. index 120 when only 100 bars are
            // loaded.
            if (xIndex < 0 || xIndex >= kLineBeans.getKLineDatas().size()) {
                continue;
            }
            // The close is stored as text and must parse as a float, otherwise
            // NumberFormatException stops the drawing.
            float close = Float.parseFloat(kLineBeans.getKLineDatas().get(xIndex).getKBean().getClose());
            myMarkerViewLeft.setData(close);
            myMarkerViewLeft.draw(canvas, mViewPortHandler.getContentRect().left, getYPixel(close, axis));
        }
    }
}
