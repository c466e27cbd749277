package com.wordplat.ikvstockchart.compat;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ikvstockchart's {@code PerformenceAnalyser}, written from this app's callers: one
 * shared instance that records the time of each watch point.
 */
public class PerformenceAnalyser {

    private static final PerformenceAnalyser INSTANCE = new PerformenceAnalyser();

    private final List<Long> mWatchTimes = new ArrayList<>();

    public static PerformenceAnalyser getInstance() {
        return INSTANCE;
    }

    public synchronized void addWatcher() {
        mWatchTimes.add(SystemClock.uptimeMillis());
    }
}
