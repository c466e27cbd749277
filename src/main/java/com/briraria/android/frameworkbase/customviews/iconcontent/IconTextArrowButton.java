/*
 * Lays its children out in one horizontal row, centred vertically, and appends each view added
 * through addSubView to the end of the row with the given alignment.
 */
package com.briraria.android.frameworkbase.customviews.iconcontent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 横向的一行，子类用 addSubView 往行里依次加控件（输入框、按钮、图标）
 */
public class IconTextArrowButton extends LinearLayout {

    public IconTextArrowButton(Context context) {
        // Delegates to the two-argument constructor so that both construction paths set the same
        // orientation and gravity.
        this(context, null);
    }

    public IconTextArrowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 按顺序加到行尾，gravity 是子控件在行里的对齐方式
     */
    public void addSubView(View view, LinearLayout.LayoutParams params, int gravity) {
        // The gravity is written into the caller's params object itself, so reusing one params
        // instance for several views leaves it holding the last gravity set.
        params.gravity = gravity;
        addView(view, params);
    }
}
