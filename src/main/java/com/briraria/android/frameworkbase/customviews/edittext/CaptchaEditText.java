/*
 * Adds a verification-code button to the right of the text field; the button runs a countdown
 * while it is disabled. The button moves through CountdownState. NORMAL shows the get-code text. A
 * click that passes SendCheckable.checkoutPhone sets COUNTING, which starts a CountDownTimer and
 * disables the button. When the timer finishes it sets END, which shows the get-again text and
 * enables the button again. Colors, button size, background and text size come from XML attributes
 * with resource defaults, or straight from those defaults in the one-argument constructor.
 */
package com.briraria.android.frameworkbase.customviews.edittext;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briraria.android.frameworkbase.R;
import com.briraria.android.frameworkbase.customviews.IconTextArrowEditText;
import com.briraria.android.frameworkbase.utils.DimensionUtil;

public class CaptchaEditText extends IconTextArrowEditText implements
        View.OnClickListener {

    int mNormalTextColor;
    int mCountDownTextColor;
    int mBtnHeight;
    int mBtnWidth;
    int mNormalBackGround;
    int mCountDownBackGround;
    float mTvTextSize;
    CountdownState mState;
    private TextView mtvCountDown;
    private String btnText;
    private LinearLayout.LayoutParams lytTvcountParams = null;
    /**
     * Countdown length in seconds. It is read when a countdown starts, so setCountDownNumber only
     * affects later countdowns.
     */
    int mCountDownNumber = 60;// 倒数多少秒
    SendCheckable mCheckableImpl;
    private CountDownTimer mCountDownTimer;

    public CaptchaEditText(Context context) {
        super(context);
        setupViews();
    }

    public CaptchaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(attrs);
    }

    public void setCountDownNumber(int countDownNumber) {
        this.mCountDownNumber = countDownNumber;
    }

    public void setCheckableImpl(SendCheckable tempInterface) {
        mCheckableImpl = tempInterface;
    }

    public enum CountdownState {
        NORMAL, COUNTING, END
    }

    /**
     * Setting COUNTING here starts a new timer through setText, so callers start a countdown by
     * passing that state.
     */
    public void setState(CountdownState state) {
        mState = state;
        setText();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setupViews(AttributeSet attrs) {
        mtvCountDown = new TextView(getContext());
        mtvCountDown.setOnClickListener(this);
        initTvcount(attrs);
        // mNormalBackGround is a drawable resource id read from the attributes in initTvcount,
        // which must run first.
        mtvCountDown.setBackground(getResources().getDrawable(
                mNormalBackGround));
        mtvCountDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvTextSize);
        setState(CountdownState.NORMAL);
        addSubView(mtvCountDown, lytTvcountParams, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    private void setupViews() {
        mtvCountDown = new TextView(getContext());
        mtvCountDown.setOnClickListener(this);
        mNormalTextColor = getResources().getColor(
                R.color.tv_captchaedit_normal_textcolor);
        mCountDownTextColor = getResources().getColor(
                R.color.tv_captchaedit_countdown_textcolor);
        // Same defaults as the attribute path: a 118 by 34 dp button with the tiny text size.
        mBtnHeight = DimensionUtil.dip2px(getContext(), 34);
        mBtnWidth = DimensionUtil.dip2px(getContext(), 118);
        mNormalBackGround = R.drawable.bg_captchaedit;
        mTvTextSize = getResources().getDimension(R.dimen.text_tiny);
        mtvCountDown.setGravity(Gravity.CENTER);
        setState(CountdownState.NORMAL);
        lytTvcountParams=new LinearLayout.LayoutParams(mBtnWidth, mBtnHeight);
        addSubView(mtvCountDown, lytTvcountParams, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    /**
     * 取值或者设置默认值
     */
    private void initTvcount(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CaptchaEditText);
            mNormalTextColor = typedArray.getColor(R.styleable.CaptchaEditText_normalTextColor, getResources().getColor(
                    R.color.tv_captchaedit_normal_textcolor));
            mCountDownTextColor = typedArray.getColor(R.styleable.CaptchaEditText_coundingTextColor,
                    getResources().getColor(R.color.tv_captchaedit_countdown_textcolor));
            // Attribute sizes are pixels cast to int, so 40.7 px becomes 40. The defaults are 34
            // and 118 dp converted to pixels.
            mBtnHeight = (int) typedArray.getDimension(R.styleable.CaptchaEditText_captchaBtnHeight, DimensionUtil.dip2px(getContext(), 34));
            mBtnWidth = (int) typedArray.getDimension(R.styleable.CaptchaEditText_captchaBtnWidth, DimensionUtil.dip2px(getContext(), 118));
            mNormalBackGround = typedArray.getResourceId(R.styleable.CaptchaEditText_normalBackground, R.drawable.bg_captchaedit);
            mTvTextSize = typedArray.getDimension(R.styleable.CaptchaEditText_captchaTextSize,
                    getResources().getDimension(R.dimen.text_tiny));
            typedArray.recycle();
        }
        mtvCountDown.setGravity(Gravity.CENTER);
        setState(CountdownState.NORMAL);
        lytTvcountParams = new LinearLayout.LayoutParams(mBtnWidth,
                mBtnHeight);

    }

    /**
     * 设置按钮文字
     */
    private void setText() {
        // NORMAL and END share the normal color and differ only in their label; END is reached
        // only from the timer's onFinish.
        if (mState == CountdownState.NORMAL || mState == CountdownState.END) {
            mtvCountDown.setTextColor(mNormalTextColor);
            if (mState == CountdownState.END) {
                mtvCountDown.setText(R.string.get_code_again);
            } else {
                mtvCountDown.setText(R.string.get_code);
            }
        } else {
            mtvCountDown.setTextColor(mCountDownTextColor);
            startCountDown();
        }
    }

    /**
     * 启动剩余时间显示
     */
    private void startCountDown() {
        // Disabled so that further clicks cannot start a second timer while this one runs.
        mtvCountDown.setEnabled(false);
        // The total time is mCountDownNumber seconds expressed in milliseconds, with one tick per
        // second; for example, 60 gives 60000 ms.
        mCountDownTimer = new CountDownTimer(mCountDownNumber * 1000, 1000) {
            // Captured when the timer is built. Each tick decrements it before display, so with 60
            // the first label shows 59.
            int time = mCountDownNumber;

            @Override
            public void onTick(long l) {
                String temp = getContext().getString(R.string.countdowning,
                        "" + --time);
                mtvCountDown.setText(temp);
            }

            @Override
            public void onFinish() {
                // END restores the normal color and label before the button is enabled again.
                setState(CountdownState.END);
                mtvCountDown.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        // setCheckableImpl must be called before the first click, otherwise this throws.
        if (mCheckableImpl.checkoutPhone()) {
            // The countdown starts before sendCheckCode runs, and sendCheckCode receives the
            // button view itself.
            setState(CountdownState.COUNTING);// TODO 其他情况怎么处理
            try {
                mCheckableImpl.sendCheckCode(mtvCountDown);
            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * checkoutPhone decides whether a click starts a countdown, and sendCheckCode is then asked to
     * send the code. A false result from checkoutPhone leaves the state and the button unchanged.
     */
    public static interface SendCheckable {
        /**
         * 检测输入框内容
         *
         * @return
         */
        public boolean checkoutPhone();

        /**
         * 发送验证码接口
         */
        public void sendCheckCode(TextView mtvCountDown);
    }
}
