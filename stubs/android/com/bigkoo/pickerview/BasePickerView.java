/*
 * Part of the stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves.
 * Written from this project's callers only (PickGoodsApplyActivity).
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows a picker's content in a Dialog: centred when built with isDialog(true), otherwise along the
 * bottom of the screen at full width.
 */
public abstract class BasePickerView {

    protected Context mContext;
    protected View mContentView;
    private Dialog mDialog;

    protected BasePickerView(Context context, View contentView, boolean isDialog) {
        mContext = context;
        mContentView = contentView;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentView);
        if (!isDialog) {
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
