package zalnovex.com.baseui.view.jptabbar.badgeview;

/**
 * 可以拖动消失的角标
 */
public interface Badgeable {
}
