/*
 * Draws y axis labels itself, inside the content area, spaced evenly between the axis minimum and
 * maximum. Each label is coloured against an optional base value. After setShowMaxAndUnit, only
 * the maximum is drawn, followed by the unit text. Both settings persist, and drawYLabels reads
 * the axis range as it stands when called.
 */
package zalnovex.com.huaranpayline.klineView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;

/**
 * Y轴：
 * 基准值（如昨收）：标签高于基准值显示涨色，低于显示跌色；
 * 最大值加单位：只显示最上面一个标签，后面跟单位（如 "3.50万手"）
 */
public class MyYAxis extends YAxis {

    /**
     * NaN means no base value, so every label then uses the axis text colour.
     */
    private float baseValue = Float.NaN;
    private boolean showMaxAndUnit = false;
    private String unit = "";

    public MyYAxis() {
        super();
    }

    public MyYAxis(AxisDependency position) {
        super(position);
    }

    public void setBaseValue(float baseValue) {
        this.baseValue = baseValue;
    }

    public void setShowMaxAndUnit(String unit) {
        this.showMaxAndUnit = true;
        this.unit = unit;
    }

    /**
     * 在内容区内侧画出标签（左轴靠左，右轴靠右），范围取图表最近一次绘制算出的最值
     *
     * @param upColor   高于基准值的颜色
     * @param downColor 低于基准值的颜色
     */
    public void drawYLabels(Canvas canvas, BarLineChartBase<?> chart, Paint paint, int upColor, int downColor) {
        if (!isEnabled() || !isDrawLabelsEnabled()) {
            return;
        }
        RectF content = chart.getViewPortHandler().getContentRect();
        boolean left = getAxisDependency() == AxisDependency.LEFT;
        paint.setTextSize(getTextSize());
        paint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float x = left ? content.left : content.right;
        float min = getAxisMinimum();
        float max = getAxisMaximum();
        if (showMaxAndUnit) {
            paint.setColor(getTextColor());
            // The ascent is negative, so top minus ascent puts the baseline one text height below
            // the top edge and the label stays inside the chart.
            canvas.drawText(getFormattedLabel(max) + unit, x, content.top - paint.ascent(), paint);
            return;
        }
        // At least two labels, so count - 1 is never zero in the division below.
        int count = isShowOnlyMinMaxEnabled() ? 2 : Math.max(2, getLabelCount());
        for (int i = 0; i < count; i++) {
            // With min 10, max 12 and 5 labels the values are 10, 10.5, 11, 11.5, 12; with base
            // value 11 the first two get downColor, 11 the text colour and the last two upColor.
            float value = min + (max - min) * i / (count - 1);
            if (Float.isNaN(baseValue) || value == baseValue) {
                paint.setColor(getTextColor());
            } else {
                paint.setColor(value > baseValue ? upColor : downColor);
            }
            float y = chart.getYPixel(value, getAxisDependency());
            // 最上面的标签放在线下，其余放在线上
            y = i == count - 1 ? y - paint.ascent() : y - paint.descent();
            canvas.drawText(getFormattedLabel(value), x, y, paint);
        }
    }
}
