/*
 * Callback interface that receives the source view and its new float value.
 */
package zalnovex.com.baseui.view.shoppingview.listener;

import android.view.View;

public interface SnappingStepperValueChangeListener {
    public void onValueChange(View view, float value);
}
