/*
 * A ViewPager whose swiping and page-change animation can each be switched off at runtime. Two
 * flags are read on every touch event and on every setCurrentItem(int) call. Both default to on,
 * so without setter calls it behaves as a plain ViewPager.
 */
package zalnovex.com.baseui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关掉滑动和切换动画的 ViewPager
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * false 时不处理也不拦截触摸，不能滑动，子控件照常收到事件
     */
    private boolean isNeedScroll = true;
    /**
     * false 时 setCurrentItem(int) 直接跳到目标页，没有滚动动画
     */
    private boolean isAnimation = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        isNeedScroll = needScroll;
    }

    public void setAnimation(boolean animation) {
        isAnimation = animation;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isNeedScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves every gesture to the children, and onTouchEvent also returns
        // false, so the pager never starts or continues a drag.
        if (isNeedScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument overload is redirected; callers of setCurrentItem(int, boolean)
        // still choose animation themselves.
        super.setCurrentItem(item, isAnimation);
    }
}
