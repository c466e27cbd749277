package com.wordplat.ikvstockchart;

import android.view.MotionEvent;

import com.wordplat.ikvstockchart.entry.Entry;

/**
 * Stand-in for ikvstockchart's {@code KLineHandler}, written from this app's callers: told about
 * taps, highlights and the requests for more data at either end of an
 * {@link InteractiveKLineView}.
 */
public interface KLineHandler {

    void onLeftRefresh();

    void onRightRefresh();

    void onSingleTap(MotionEvent e, float x, float y);

    void onDoubleTap(MotionEvent e, float x, float y);

    void onHighlight(Entry entry, int entryIndex, float x, float y);

    void onCancelHighlight();
}
