package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 2.x {@code Legend}, written from this app's callers: the app only
 * switches it off, and this stand-in draws no legend.
 */
public class Legend extends ComponentBase {
}
