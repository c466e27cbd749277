/*
 * A MyCombinedChart with no behaviour of its own; the three constructors forward unchanged, so it
 * can be created in code or inflated from XML with attributes and a style.
 */
package zalnovex.com.huaranpayline.klineView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MACD指标图：与成交量图一样，十字线处在底部显示该K线的时间
 */
public class MyMACDCombinedChart extends MyCombinedChart {

    public MyMACDCombinedChart(Context context) {
        super(context);
    }

    public MyMACDCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMACDCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
