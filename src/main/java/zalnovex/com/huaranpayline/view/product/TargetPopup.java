/*
 * A small popup of four indicator buttons that sits above an anchor view and reports the chosen
 * indicator to a listener. onCreatePopupView inflates the layout and binds it through the
 * generated binder, which fills the four TextView fields and routes their clicks to onViewClicked.
 * onViewClicked calls the matching OnTargetPopupClickListener method and then dismisses the popup.
 * The show and exit animations stretch the popup horizontally from its right edge.
 */
package zalnovex.com.huaranpayline.view.product;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zalnovex.com.huaranpayline.R;

import razerdp.basepopup.BasePopupWindow;

public class TargetPopup extends BasePopupWindow {

    private Handler mHandler = new Handler();
    @Bind(R.id.tvRsi)
    TextView mTvRsi;
    @Bind(R.id.tvBoll)
    TextView mTvBoll;
    @Bind(R.id.tvMACD)
    TextView mTvMACD;
    @Bind(R.id.tvKDJ)
    TextView mTvKDJ;

    OnTargetPopupClickListener click;
    private AnimationSet mAnimationSet;

    /**
     * Both dimensions default to wrap_content, so the popup sizes itself to the inflated layout.
     */
    public TargetPopup(Activity context) {
        this(context, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public TargetPopup(Activity context, int width, int height) {
        super(context, width, height);
        buildAnima();
    }

    private void buildAnima() {

        ScaleAnimation mScaleAnimation = new ScaleAnimation(
                1.0f, 2.0f,
                1.0f, 2.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(200);
        mScaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mScaleAnimation.setFillAfter(false);

        AlphaAnimation mAlphaAnimation = new AlphaAnimation(
                1.0f, 0.2f);
        mAlphaAnimation.setDuration(400);
        mAlphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAlphaAnimation.setFillAfter(false);

        mAnimationSet = new AnimationSet(false);
        mAnimationSet.setDuration(400);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.addAnimation(mAlphaAnimation);
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // dismiss shortly after the animation has finished
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 150);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The offset is the anchor height plus the popup height, negated. For example, a 48px anchor
     * and a 120px popup give -168, which lifts the popup above the anchor.
     */
    @Override
    public void showPopupWindow(View v) {
        // show above the anchor view
        setOffsetY(-(v.getHeight()+getHeight()));
        super.showPopupWindow(v);
    }



    /**
     * X scales from 0 to 1 while Y stays at 1, with the pivot at the right edge (x 1.0) and top (y
     * 0.0), so the popup widens leftward from its right side.
     */
    @Override
    protected Animation initShowAnimation() {
        return getScaleAnimation(0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    }

    @Override
    protected Animation initExitAnimation() {
        // This is the reverse of the show animation: it collapses toward the right edge.
        return getScaleAnimation(1.0f, 0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {

        // The view is inflated with no parent, and binding here fills mTvRsi to mTvKDJ and wires
        // their clicks. Those fields are null until this runs.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.popup_target, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * click is dereferenced without a check, so setClick must be called before any button can be
     * tapped. The popup is dismissed after every tap, including an id that matches no case.
     */
    @OnClick({R.id.tvRsi, R.id.tvBoll, R.id.tvMACD, R.id.tvKDJ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRsi:
                click.onRsiClick();
                break;
            case R.id.tvBoll:
                click.onBollClick();
                break;
            case R.id.tvMACD:
                click.onMACDClick();
                break;
            case R.id.tvKDJ:
                click.onKDJClick();
                break;
        }
        dismiss();
    }

    public OnTargetPopupClickListener getClick() {
        return click;
    }

    public void setClick(OnTargetPopupClickListener click) {
        this.click = click;
    }

    /**
     * There is one callback per indicator button, and onViewClicked chooses which one by the
     * tapped view's id.
     */
    public interface OnTargetPopupClickListener {
        void onRsiClick();

        void onBollClick();

        void onMACDClick();

        void onKDJClick();
    }
}
