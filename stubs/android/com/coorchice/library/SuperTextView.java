/*
 * Stand-in for SuperTextView of the coorchice text-view library (com.coorchice.library), which no
 * registry serves. Written from this project's callers only: a TextView plus setAutoAdjust(boolean).
 */
package com.coorchice.library;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that, with auto-adjust on, shrinks its text so one line fits the view's width (the
 * dates the history screens show). Turning it off restores the text size it had when it was
 * turned on.
 */
public class SuperTextView extends TextView {

    private boolean mAutoAdjust;
    private float mTextSize;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoAdjust(boolean autoAdjust) {
        if (autoAdjust == mAutoAdjust) {
            return;
        }
        if (autoAdjust) {
            mTextSize = getTextSize();
            mAutoAdjust = true;
            adjust();
        } else {
            mAutoAdjust = false;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjust();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjust();
    }

    /**
     * Text wider than the room left inside the paddings gets the size scaled down by the ratio;
     * text that fits keeps the original size. Does nothing before the view has a width.
     */
    private void adjust() {
        if (!mAutoAdjust) {
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            return;
        }
        Paint paint = new Paint(getPaint());
        paint.setTextSize(mTextSize);
        float textWidth = paint.measureText(getText().toString());
        float size = textWidth > width ? mTextSize * width / textWidth : mTextSize;
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
