package com.wordplat.ikvstockchart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wordplat.ikvstockchart.entry.Entry;

import java.util.List;

/**
 * Stand-in for ikvstockchart's {@code KLineRender}, written from this app's callers: draws the
 * last bars of the set plainly as candles (red up, green down) in the upper part of the view, the
 * k-line rectangle; zooming in shows fewer bars.
 */
public class KLineRender extends AbstractRender {

    private static final int MIN_VISIBLE = 10;

    private final RectF mKLineRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mVisibleCount = 60;

    public RectF getKLineRect() {
        return mKLineRect;
    }

    /**
     * Shows two thirds as many bars as before, at least ten.
     */
    public void zoomIn(float x, float y) {
        mVisibleCount = Math.max(MIN_VISIBLE, mVisibleCount * 2 / 3);
    }

    private int getFirstIndex() {
        return Math.max(0, getEntrySet().getEntryList().size() - mVisibleCount);
    }

    /**
     * Draws the bars into a view of this size.
     */
    public void render(Canvas canvas, int width, int height) {
        mKLineRect.set(0, 0, width, height * 0.7f);
        List<Entry> entries = getEntrySet().getEntryList();
        int first = getFirstIndex();
        if (entries.size() == 0) {
            return;
        }
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (int i = first; i < entries.size(); i++) {
            max = Math.max(max, entries.get(i).getHigh());
            min = Math.min(min, entries.get(i).getLow());
        }
        float range = max > min ? max - min : 1f;
        float slot = mKLineRect.width() / mVisibleCount;
        for (int i = first; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = mKLineRect.left + (i - first + 0.5f) * slot;
            float open = mKLineRect.bottom - (e.getOpen() - min) / range * mKLineRect.height();
            float close = mKLineRect.bottom - (e.getClose() - min) / range * mKLineRect.height();
            mPaint.setColor(e.getClose() >= e.getOpen() ? Color.RED : Color.GREEN);
            canvas.drawLine(x, mKLineRect.bottom - (e.getHigh() - min) / range * mKLineRect.height(),
                    x, mKLineRect.bottom - (e.getLow() - min) / range * mKLineRect.height(), mPaint);
            canvas.drawRect(x - slot * 0.4f, Math.min(open, close), x + slot * 0.4f, Math.max(open, close) + 1f, mPaint);
        }
    }

    /**
     * Index of the bar drawn at x, or -1.
     */
    public int getEntryIndexByCoordinate(float x) {
        int size = getEntrySet().getEntryList().size();
        if (size == 0 || mKLineRect.width() <= 0) {
            return -1;
        }
        int index = getFirstIndex() + (int) ((x - mKLineRect.left) / (mKLineRect.width() / mVisibleCount));
        return index >= 0 && index < size ? index : -1;
    }
}
