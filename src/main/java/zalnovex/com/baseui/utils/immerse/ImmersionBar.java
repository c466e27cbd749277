/*
 * Keeps one settings object per Activity in a static map. with returns the cached object or
 * creates one, hideBar records which bar to hide, init applies that by adding the fullscreen
 * window flag, and destroy removes the entry.
 */
package zalnovex.com.baseui.utils.immerse;

import android.app.Activity;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 沉浸式状态栏。每个 Activity 一个实例，页面销毁时调用 destroy
 */
public class ImmersionBar {

    /**
     * Each entry keeps a strong reference to its activity until destroy removes it.
     */
    private static Map<Activity, ImmersionBar> sBars = new HashMap<>();

    private Activity mActivity;
    private BarHide mBarHide;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar immersionBar = sBars.get(activity);
        if (immersionBar == null) {
            immersionBar = new ImmersionBar(activity);
            sBars.put(activity, immersionBar);
        }
        return immersionBar;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    /**
     * 把设置应用到窗口
     */
    public void init() {
        if (mBarHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            // Only adds the flag and never clears it; mBarHide also stays set, so calling init
            // again keeps the status bar hidden.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void destroy() {
        sBars.remove(mActivity);
    }
}
