/*
 * Supplies the animators to play on a given view.
 */
package zalnovex.com.baseui.adapter.animation;

import android.animation.Animator;
import android.view.View;

/**
 * 动画接口
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
