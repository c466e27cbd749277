/*
 * Formats volume axis values by dividing by the unit given at construction and keeping two
 * decimals, e.g. 35000 with unit 10000 gives 3.50, and with unit 1 gives 35000.00.
 */
package zalnovex.com.huaranpayline.klineView.utils;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * 成交量Y轴标签：数值除以单位（手 10^0、万手 10^4、亿手 10^8）后保留两位小数
 */
public class VolFormatter implements YAxisValueFormatter {

    private final int unit;
    private DecimalFormat mFormat;

    public VolFormatter(int unit) {
        this.unit = unit;
        mFormat = new DecimalFormat("#0.00");
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return mFormat.format(value / unit);
    }
}
