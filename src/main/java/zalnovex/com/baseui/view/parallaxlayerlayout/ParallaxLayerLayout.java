/*
 * Moves each child by an offset scaled by the given x and y factors, so children added later shift
 * further than earlier ones.
 */
package zalnovex.com.baseui.view.parallaxlayerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 视差布局：每个子控件是一层，越靠上的层移动越多
 */
public class ParallaxLayerLayout extends FrameLayout {

    /**
     * 每一层的最大位移（dp）
     */
    private static final float LAYER_OFFSET_DP = 10;

    public ParallaxLayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param translations {x, y}，范围 -1 到 1
     */
    public void updateTranslations(float[] translations) {
        // Example: at density 2 the offset is 20px; with three children and {0.5, -1}, the third
        // child gets 60px and moves by 30 on x and -60 on y.
        float offset = LAYER_OFFSET_DP * getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            float layerOffset = offset * (i + 1);
            getChildAt(i).setTranslationX(translations[0] * layerOffset);
            getChildAt(i).setTranslationY(translations[1] * layerOffset);
        }
    }

    /**
     * 驱动位移的来源，subscribe 后开始调用 updateTranslations
     */
    public interface TranslationUpdater {
        void subscribe(ParallaxLayerLayout parallaxLayerLayout);

        void unSubscribe();
    }
}
