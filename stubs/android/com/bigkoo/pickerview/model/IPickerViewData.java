/*
 * Stand-in for IPickerViewData of Android-PickerView 3.x (com.bigkoo.pickerview), which no registry
 * serves. Written from this project's callers only.
 */
package com.bigkoo.pickerview.model;

/**
 * An item that tells the picker what text to show for it. Items that don't implement it are shown
 * by String.valueOf(item).
 */
public interface IPickerViewData {
    String getPickerViewText();
}
