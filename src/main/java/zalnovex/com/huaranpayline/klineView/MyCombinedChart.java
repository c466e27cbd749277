/*
 * Combined chart that draws a bottom time marker for each highlighted entry, taking the label from
 * the time list in KLineBeans at the highlight's x index. Markers appear only after setMarker has
 * provided both the marker view and the KLineBeans object. setHighlightValue lets other code set
 * the highlight from outside.
 */
package zalnovex.com.huaranpayline.klineView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.highlight.Highlight;

import zalnovex.com.huaranpayline.klineView.data.KLineBeans;

/**
 * 成交量图和BOLL图，十字线处在底部显示该K线的时间
 */
public class MyCombinedChart extends CombinedChart {

    private MyBottomMarkerView myMarkerViewBottom;
    private KLineBeans kLineBeans;

    public MyCombinedChart(Context context) {
        super(context);
    }

    public MyCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMarker(MyCombinedChart chart, MyBottomMarkerView markerBottom, KLineBeans kLineBeans) {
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
    protected void drawMarkers(Canvas canvas) {
        if (myMarkerViewBottom == null || kLineBeans == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            int xIndex = h.getXIndex();
            // An index outside the time list is skipped, so when the chart data and the time list
            // differ in length, no marker is drawn rather than the lookup failing.
            if (xIndex < 0 || xIndex >= kLineBeans.getTime().size()) {
                continue;
            }
            myMarkerViewBottom.setData(kLineBeans.getTime().get(xIndex));
            myMarkerViewBottom.draw(canvas, getXPixel(xIndex), mViewPortHandler.getContentRect().bottom);
        }
    }
}
