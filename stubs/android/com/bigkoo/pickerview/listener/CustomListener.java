/*
 * Stand-in for CustomListener of Android-PickerView 3.x (com.bigkoo.pickerview), which no registry
 * serves. Written from this project's callers only.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called once, when the picker is built, with the root of the custom layout passed to
 * setLayoutRes, so the caller can wire its own buttons in it.
 */
public interface CustomListener {
    void customLayout(View v);
}
