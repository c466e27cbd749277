/*
 * Stand-in for BasePopupWindow of BasePopup 1.x (razerdp.basepopup), which no registry serves.
 * Written from this project's callers only (TargetPopup, and the popups built like it): a base over
 * android.widget.PopupWindow.
 *
 * The constructor calls the hooks onCreatePopupView, initAnimaView, getClickToDismissView,
 * initShowAnimation and initExitAnimation, so they run before the subclass's own field
 * initialisers. The show animation plays on the animated view (initAnimaView, or the popup view when
 * that is null) each time the popup is shown; dismiss() plays the exit animation and closes the
 * window once its duration has passed on the main looper (at once when there is none).
 */
package razerdp.basepopup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private static final int ANIMATION_DURATION = 300;

    private Activity mContext;
    private PopupWindow mPopupWindow;
    private View mPopupView;
    private View mAnimaView;
    private Animation mShowAnimation;
    private Animation mExitAnimation;
    private int mOffsetY;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public BasePopupWindow(Activity context, int width, int height) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        if (mAnimaView == null) {
            mAnimaView = mPopupView;
        }
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        mShowAnimation = initShowAnimation();
        mExitAnimation = initExitAnimation();

        // Focusable with a background: the back key and a touch outside close the popup.
        mPopupWindow = new PopupWindow(mPopupView, width, height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * The popup's content.
     */
    public abstract View onCreatePopupView();

    /**
     * The view the show and exit animations play on; null means the whole popup view.
     */
    public abstract View initAnimaView();

    /**
     * A view that closes the popup when clicked; null for none.
     */
    public abstract View getClickToDismissView();

    protected Animation initShowAnimation() {
        return null;
    }

    protected Animation initExitAnimation() {
        return null;
    }

    /**
     * Shows the popup in the middle of the activity's window, moved down by the Y offset.
     */
    public void showPopupWindow() {
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, mOffsetY);
        startShowAnimation();
    }

    /**
     * Shows the popup below the anchor's bottom-left corner, moved down by the Y offset.
     */
    public void showPopupWindow(View anchorView) {
        mPopupWindow.showAsDropDown(anchorView, 0, mOffsetY);
        startShowAnimation();
    }

    private void startShowAnimation() {
        if (mShowAnimation != null) {
            mAnimaView.startAnimation(mShowAnimation);
        }
    }

    public void dismiss() {
        if (!mPopupWindow.isShowing()) {
            return;
        }
        if (mExitAnimation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mAnimaView.startAnimation(mExitAnimation);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.dismiss();
            }
        }, mExitAnimation.getDuration());
    }

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    /**
     * Height of the popup view in pixels: its laid-out height once shown, before that the height it
     * measures to.
     */
    public int getHeight() {
        int height = mPopupView.getHeight();
        if (height <= 0) {
            mPopupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = mPopupView.getMeasuredHeight();
        }
        return height;
    }

    public Activity getContext() {
        return mContext;
    }

    /**
     * A scale animation of the default duration (300 ms) that keeps its end state.
     */
    protected Animation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                          int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        scaleAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }
}
