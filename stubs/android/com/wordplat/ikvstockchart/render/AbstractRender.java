package com.wordplat.ikvstockchart.render;

import com.wordplat.ikvstockchart.entry.EntrySet;
import com.wordplat.ikvstockchart.entry.SizeColor;

/**
 * Stand-in for ikvstockchart's {@code AbstractRender}, written from this app's callers: holds the
 * bars and colours a view draws.
 */
public abstract class AbstractRender {

    private final SizeColor mSizeColor = new SizeColor();
    private EntrySet mEntrySet = new EntrySet();

    public SizeColor getSizeColor() {
        return mSizeColor;
    }

    public EntrySet getEntrySet() {
        return mEntrySet;
    }

    public void setEntrySet(EntrySet entrySet) {
        mEntrySet = entrySet;
    }
}
