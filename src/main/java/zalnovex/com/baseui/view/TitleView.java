package zalnovex.com.baseui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zalnovex.com.baseui.R;

/**
 * 自定义标题栏：左边返回，中间标题，右边依次排列的图片按钮
 */
public class TitleView extends RelativeLayout {

    private TextView mLeftBackTextTv;
    private TextView mTitleTv;
    private LinearLayout mLytRight;

    public TitleView(Context context) {
        super(context);
        // 8 dp of horizontal padding for the back label, converted once here.
        int padding = dp2px(8);

        mLeftBackTextTv = new TextView(context);
        mLeftBackTextTv.setText("返回");
        mLeftBackTextTv.setTextColor(Color.WHITE);
        mLeftBackTextTv.setGravity(Gravity.CENTER_VERTICAL);
        // The icon is drawn left of the text at its intrinsic size, with a 4 dp gap.
        mLeftBackTextTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_back, 0, 0, 0);
        mLeftBackTextTv.setCompoundDrawablePadding(dp2px(4));
        mLeftBackTextTv.setPadding(padding, 0, padding, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftBackTextTv, leftParams);

        mTitleTv = new TextView(context);
        mTitleTv.setTextColor(Color.WHITE);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTv.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered in the whole bar, not in the space between the left and right views, so a long
        // title can run underneath them.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleTv, titleParams);

        mLytRight = new LinearLayout(context);
        mLytRight.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mLytRight, rightParams);
    }

    public TextView getLeftBackTextTv() {
        return mLeftBackTextTv;
    }

    public void setTitle(CharSequence title) {
        mTitleTv.setText(title);
    }

    /**
     * 在右边已有按钮的后面再加一个图片按钮
     */
    public void addRightImageButton(int drawableRes, View.OnClickListener listener) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(drawableRes);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = dp2px(10);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setOnClickListener(listener);
        // Each button is 48 dp wide and as tall as the bar, with 10 dp padding on every side;
        // CENTER_INSIDE shrinks a larger icon to fit the rest.
        mLytRight.addView(imageView, new LinearLayout.LayoutParams(dp2px(48), LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 4 dp at density 2.625 is
        // 10.5, plus 0.5 gives 11.0, which becomes 11.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
