/*
 * Shows a price with two decimals in the marker's TextView and offsets the marker so its left edge
 * sits on the given x and its vertical centre on the given y. Callers fill it with setData before
 * each draw.
 */
package zalnovex.com.huaranpayline.klineView;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;

import java.text.DecimalFormat;

import zalnovex.com.huaranpayline.R;

/**
 * 十字线左侧的价格标签，贴在内容区左边，竖直方向居中在十字线上
 */
public class MyLeftMarkerView extends MarkerView {

    private TextView markerTv;
    private DecimalFormat mFormat = new DecimalFormat("#0.00");

    public MyLeftMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        markerTv = (TextView) findViewById(R.id.marker_tv);
    }

    public void setData(float num) {
        markerTv.setText(mFormat.format(num));
    }

    @Override
    public int getXOffset(float xpos) {
        return 0;
    }

    @Override
    public int getYOffset(float ypos) {
        // Half the height with integer division: a 41 px tall marker moves up 20 px.
        return -getHeight() / 2;
    }
}
