/*
 * Single-method callback interface that hands the implementer a Badgeable through onDismiss.
 */
package zalnovex.com.baseui.view.jptabbar.badgeview;

public interface DragDismissDelegate {
    void onDismiss(Badgeable badgeable);

}
