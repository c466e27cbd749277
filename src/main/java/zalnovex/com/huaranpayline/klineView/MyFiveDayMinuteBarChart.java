/*
 * Plain BarChart subclass that adds no behavior; its three constructors only forward to the base
 * class, so it can be created from code or from XML layouts.
 */
package zalnovex.com.huaranpayline.klineView;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * 五日分时成交量图（柱状）
 */
public class MyFiveDayMinuteBarChart extends BarChart {

    public MyFiveDayMinuteBarChart(Context context) {
        super(context);
    }

    public MyFiveDayMinuteBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFiveDayMinuteBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
