/*
 * Lets a screen turn swipe-right-to-go-back on or off.
 */
package zalnovex.com.baseui.activity.swipeback;

public interface SwipeBackable
{

    /**
     * 支持/不支持右滑返回
     */
    void setSwipeBackEnable(boolean enable);
}
