package zalnovex.com.baseui.utils.immerse;

/**
 * 隐藏哪个系统栏
 */
public enum BarHide {
    /**
     * 隐藏状态栏
     */
    FLAG_HIDE_STATUS_BAR
}
