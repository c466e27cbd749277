/*
 * Replaces the x axis labels with a sparse map from data index to text. drawXLabels, called after
 * the chart has drawn, writes each entry just inside the bottom of the content area, centred on
 * that index's x pixel. Nothing is drawn before setXLabels is called, or while the axis or its
 * labels are disabled.
 */
package zalnovex.com.huaranpayline.klineView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.SparseArray;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;

/**
 * X轴：只在指定下标处显示标签（如分时图的 "09:30"、"11:30/13:00"、"15:00"）
 */
public class MyXAxis extends XAxis {

    private SparseArray<String> labels;

    public MyXAxis() {
        super();
    }

    /**
     * @param labels 下标 -> 标签文字
     */
    public void setXLabels(SparseArray<String> labels) {
        this.labels = labels;
    }

    /**
     * 在图表内容区底部画出标签，文字居中在下标上，首尾不超出内容区
     */
    public void drawXLabels(Canvas canvas, BarLineChartBase<?> chart, Paint paint) {
        if (labels == null || !isEnabled() || !isDrawLabelsEnabled()) {
            return;
        }
        RectF content = chart.getViewPortHandler().getContentRect();
        paint.setColor(getTextColor());
        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.LEFT);
        // Subtracting the descent keeps descenders inside the content rectangle instead of cutting
        // them at its bottom edge.
        float y = content.bottom - paint.descent();
        for (int i = 0; i < labels.size(); i++) {
            String text = labels.valueAt(i);
            float width = paint.measureText(text);
            float x = chart.getXPixel(labels.keyAt(i)) - width / 2;
            // Clamping keeps edge labels inside: with content 0..1000 and a 60 px label, pixel 0
            // gives x -30, clamped to 0, and pixel 1000 gives 970, clamped to 940.
            x = Math.max(content.left, Math.min(content.right - width, x));
            canvas.drawText(text, x, y, paint);
        }
    }
}
