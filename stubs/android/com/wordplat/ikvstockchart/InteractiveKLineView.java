package com.wordplat.ikvstockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.wordplat.ikvstockchart.entry.EntrySet;
import com.wordplat.ikvstockchart.render.AbstractRender;
import com.wordplat.ikvstockchart.render.KLineRender;

/**
 * Stand-in for ikvstockchart's {@code InteractiveKLineView}, written from this app's callers: draws
 * its entry set through a {@link KLineRender}. A tap, a double tap and a long press (highlight of
 * the bar under the finger, cancelled when it lifts) go to the {@link KLineHandler}. This stand-in
 * never asks for more data at the ends.
 */
public class InteractiveKLineView extends View {

    private final KLineRender mRender = new KLineRender();
    private final GestureDetector mGestureDetector;
    private KLineHandler mKLineHandler;
    private boolean mHighlighting;

    public InteractiveKLineView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mKLineHandler != null) {
                    mKLineHandler.onSingleTap(e, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mKLineHandler != null) {
                    mKLineHandler.onDoubleTap(e, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int index = mRender.getEntryIndexByCoordinate(e.getX());
                if (index >= 0 && mKLineHandler != null) {
                    mHighlighting = true;
                    mKLineHandler.onHighlight(mRender.getEntrySet().getEntryList().get(index), index, e.getX(), e.getY());
                }
            }
        });
    }

    void setKLineHandler(KLineHandler kLineHandler) {
        mKLineHandler = kLineHandler;
    }

    public AbstractRender getRender() {
        return mRender;
    }

    public void setEntrySet(EntrySet entrySet) {
        mRender.setEntrySet(entrySet);
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Ends a refresh at either end; success tells whether bars were added.
     */
    public void refreshComplete(boolean success) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRender.render(canvas, getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mHighlighting) {
            mHighlighting = false;
            if (mKLineHandler != null) {
                mKLineHandler.onCancelHighlight();
            }
        }
        return handled || super.onTouchEvent(event);
    }
}
