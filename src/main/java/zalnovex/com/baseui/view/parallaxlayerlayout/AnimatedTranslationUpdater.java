/*
 * Drives a ParallaxLayerLayout with an endless horizontal sway rather than sensor input. subscribe
 * stores the layout and starts a looping animator whose every frame pushes an x offset, with y
 * fixed at 0, into updateTranslations. unSubscribe ends the animator.
 */
package zalnovex.com.baseui.view.parallaxlayerlayout;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class AnimatedTranslationUpdater implements ParallaxLayerLayout.TranslationUpdater {

    /**
     * Peak offset in either direction; the no-argument constructor uses 1.
     */
    private final float maxParallax;
    private ValueAnimator animation;
    private ParallaxLayerLayout parallax;

    public AnimatedTranslationUpdater() {
        this(1);
    }

    public AnimatedTranslationUpdater(float maxParallax) {
        this.maxParallax = maxParallax;
    }

    @Override
    public void subscribe(ParallaxLayerLayout parallaxLayerLayout) {
        parallax = parallaxLayerLayout;
        ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Only the x offset varies; y is always 0.
                parallax.updateTranslations(new float[]{(Float) animator.getAnimatedValue(), 0});
            }
        };
        // Keyframes 0, max, 0, -max, 0 are spread evenly over 1500 ms with linear timing, so with
        // max 1 the value is 1 at 375 ms, 0 at 750 ms, -1 at 1125 ms and back to 0 at 1500 ms,
        // then restarts.
        animation = ValueAnimator.ofFloat(0, maxParallax, 0, -maxParallax, 0);
        animation.setDuration(1500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(ValueAnimator.INFINITE);
        animation.setRepeatMode(ValueAnimator.RESTART);
        animation.addUpdateListener(listener);
        animation.start();
    }

    @Override
    public void unSubscribe() {
        // Guards against unSubscribe before subscribe, when no animator exists yet.
        if (animation != null && animation.isStarted()) {
            animation.end();
        }
    }


}
