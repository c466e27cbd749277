package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * Stand-in for MPAndroidChart 2.x {@code MarkerView}, written from this app's callers: a view
 * inflated from a layout that a chart draws onto its own canvas at a point, moved by the offsets
 * the subclass gives.
 */
public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * Horizontal shift in pixels from the point the marker is drawn at, e.g. -getWidth() / 2 to
     * centre it.
     */
    public abstract int getXOffset(float xpos);

    /**
     * Vertical shift in pixels from the point the marker is drawn at.
     */
    public abstract int getYOffset(float ypos);

    /**
     * Lays the marker out at its content size and draws it at (posx, posy) plus its offsets.
     */
    public void draw(Canvas canvas, float posx, float posy) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        posx += getXOffset(posx);
        posy += getYOffset(posy);
        canvas.save();
        canvas.translate(posx, posy);
        draw(canvas);
        canvas.restore();
    }
}
