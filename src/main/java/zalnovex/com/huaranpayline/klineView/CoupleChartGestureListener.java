/*
 * Keeps a group of charts in step with one source chart. Gestures that move or zoom the source
 * copy its touch matrix to every destination chart, and taps and long presses copy its highlights.
 * It acts only after it has been registered as the source chart's gesture listener.
 */
package zalnovex.com.huaranpayline.klineView;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * 联动手势处理：源图表平移、缩放后，把它的触摸矩阵同步给联动的图表；点按后把它的高亮同步给联动的图表
 */
public class CoupleChartGestureListener implements OnChartGestureListener {

    private Chart srcChart;
    private Chart[] dstCharts;

    public CoupleChartGestureListener(Chart srcChart, Chart[] dstCharts) {
        this.srcChart = srcChart;
        this.dstCharts = dstCharts;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Also runs when a gesture ends, so the destinations finish on the source's final matrix.
        syncCharts();
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        syncHighlight();
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        syncCharts();
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        syncHighlight();
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        syncCharts();
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        syncCharts();
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        syncCharts();
    }

    /**
     * 同步平移和缩放
     */
    public void syncCharts() {
        Matrix srcMatrix = srcChart.getViewPortHandler().getMatrixTouch();
        for (Chart dstChart : dstCharts) {
            // The true argument makes each destination redraw right after taking the new matrix.
            dstChart.getViewPortHandler().refresh(srcMatrix, dstChart, true);
        }
    }

    /**
     * 同步高亮（十字线）
     */
    public void syncHighlight() {
        for (Chart dstChart : dstCharts) {
            // When the source has no highlight, null is passed on, which clears the highlight on
            // each destination.
            dstChart.highlightValues(srcChart.getHighlighted());
        }
    }
}
