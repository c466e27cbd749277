/*
 * Stand-in for CommonTextView of the coorchice text-view library (com.coorchice.library), which no
 * registry serves. Written from this project's callers only: the text setters they call, the two
 * TextView getters and the XML constructor. It reads no XML attributes; texts come from the setters.
 */
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with three columns: left (left-top / left / left-bottom), center (center-top / center /
 * center-bottom, takes the remaining width) and right. A text stays hidden until its setter is
 * called, so an unused slot takes no room. The texts take no clicks, so a click listener set on the
 * row gets every tap on it.
 */
public class CommonTextView extends LinearLayout {

    private TextView mLeftTopTV;
    private TextView mLeftTV;
    private TextView mLeftBottomTV;
    private TextView mCenterTopTV;
    private TextView mCenterTV;
    private TextView mCenterBottomTV;
    private TextView mRightTV;

    public CommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout left = addColumn(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), Gravity.LEFT);
        mLeftTopTV = addText(left);
        mLeftTV = addText(left);
        mLeftBottomTV = addText(left);

        LinearLayout center = addColumn(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1), Gravity.CENTER_HORIZONTAL);
        mCenterTopTV = addText(center);
        mCenterTV = addText(center);
        mCenterBottomTV = addText(center);

        LinearLayout right = addColumn(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), Gravity.RIGHT);
        mRightTV = addText(right);
    }

    private LinearLayout addColumn(LayoutParams params, int gravity) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(gravity);
        addView(column, params);
        return column;
    }

    private TextView addText(LinearLayout column) {
        TextView textView = new TextView(getContext());
        textView.setVisibility(View.GONE);
        column.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private void setText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
    }

    public CommonTextView setLeftString(String string) {
        setText(mLeftTV, string);
        return this;
    }

    public CommonTextView setLeftTopString(String string) {
        setText(mLeftTopTV, string);
        return this;
    }

    public CommonTextView setLeftBottomString(String string) {
        setText(mLeftBottomTV, string);
        return this;
    }

    public CommonTextView setCenterString(String string) {
        setText(mCenterTV, string);
        return this;
    }

    public CommonTextView setCenterTopString(String string) {
        setText(mCenterTopTV, string);
        return this;
    }

    public CommonTextView setCenterBottomString(String string) {
        setText(mCenterBottomTV, string);
        return this;
    }

    public CommonTextView setRightString(String string) {
        setText(mRightTV, string);
        return this;
    }

    public TextView getLeftTopTV() {
        return mLeftTopTV;
    }

    public TextView getLeftBottomTV() {
        return mLeftBottomTV;
    }
}
