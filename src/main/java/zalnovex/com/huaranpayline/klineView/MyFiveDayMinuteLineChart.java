/*
 * Plain LineChart subclass that adds no behavior; its three constructors only forward to the base
 * class, so it can be created from code or from XML layouts.
 */
package zalnovex.com.huaranpayline.klineView;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 五日分时价格图（折线）
 */
public class MyFiveDayMinuteLineChart extends LineChart {

    public MyFiveDayMinuteLineChart(Context context) {
        super(context);
    }

    public MyFiveDayMinuteLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFiveDayMinuteLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
