/*
 * Marker view that shows one time string, placed by its offsets so that its center sits on the
 * anchor x and its bottom on the anchor y.
 */
package zalnovex.com.huaranpayline.klineView;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;

import zalnovex.com.huaranpayline.R;

/**
 * 十字线底部的时间标签，水平方向居中在十字线上，贴在内容区底边之上
 */
public class MyBottomMarkerView extends MarkerView {

    private TextView markerTv;

    public MyBottomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout must contain a TextView with id marker_tv, or setData fails.
        markerTv = (TextView) findViewById(R.id.marker_tv);
    }

    public void setData(String time) {
        markerTv.setText(time);
    }

    @Override
    public int getXOffset(float xpos) {
        // Example: an 80px-wide marker shifts 40px to the left.
        return -getWidth() / 2;
    }

    @Override
    public int getYOffset(float ypos) {
        return -getHeight();
    }
}
