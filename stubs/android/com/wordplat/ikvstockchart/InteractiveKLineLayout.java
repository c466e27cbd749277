package com.wordplat.ikvstockchart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for ikvstockchart's {@code InteractiveKLineLayout}, written from this app's callers: a
 * frame holding one {@link InteractiveKLineView}. This stand-in shows the MACD index only; the
 * index buttons inside the layout are left to the app.
 */
public class InteractiveKLineLayout extends FrameLayout {

    private final InteractiveKLineView mKLineView;

    public InteractiveKLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mKLineView = new InteractiveKLineView(context);
        addView(mKLineView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public InteractiveKLineView getKLineView() {
        return mKLineView;
    }

    public void setKLineHandler(KLineHandler kLineHandler) {
        mKLineView.setKLineHandler(kLineHandler);
    }

    public boolean isShownMACD() {
        return true;
    }

    public boolean isShownKDJ() {
        return false;
    }

    public boolean isShownRSI() {
        return false;
    }

    public boolean isShownBOLL() {
        return false;
    }
}
