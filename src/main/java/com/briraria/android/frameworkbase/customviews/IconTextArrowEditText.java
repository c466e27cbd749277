/*
 * Wraps a single-line, transparent-background EditText into the row layout supplied by
 * IconTextArrowButton. It adds the field through addSubView with weight 1, so the field takes the
 * width left beside the other parts of the row. The two-argument constructor builds the field
 * first and then applies the XML attributes, and subclasses work on mEtContent directly. When a
 * hint size attribute is present, the hint is set as a SpannableString, so hint and typed text can
 * differ in size.
 */
package com.briraria.android.frameworkbase.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.briraria.android.frameworkbase.R;
import com.briraria.android.frameworkbase.customviews.iconcontent.IconTextArrowButton;

public class IconTextArrowEditText extends IconTextArrowButton {

    protected EditText mEtContent;
    /**
     * Hint size in pixels, or -1 when no arrowEditTextHintSize attribute was given. setHintText
     * reads it, so it must be set before the hint is.
     */
    private float mEditTextHintSize = -1;

    public IconTextArrowEditText(Context context) {
        this(context, null);
    }

    public IconTextArrowEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        mEtContent = new EditText(context);
        mEtContent.setBackgroundColor(Color.TRANSPARENT);
        mEtContent.setSingleLine(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        addSubView(mEtContent, params, Gravity.LEFT | Gravity.CENTER_VERTICAL);

        setupViews(attrs);
    }

    private void setupViews(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IconTextArrowEditText);

            int hintColor = typedArray.getColor(R.styleable.IconTextArrowEditText_arrowEditTextHintColor, -1);
            if (hintColor != -1) {
                mEtContent.setHintTextColor(hintColor);
            }
            // Read before the hint string below, because setHintText chooses between a plain and a
            // sized hint from mEditTextHintSize.
            float editTextHintSize = typedArray.getDimension(R.styleable.IconTextArrowEditText_arrowEditTextHintSize, -1);
            if (editTextHintSize != -1) {
                mEditTextHintSize = editTextHintSize;
            }
            String editHint = typedArray.getString(R.styleable.IconTextArrowEditText_arrowEditTextHint);
            setHintText(editHint);

            // getDimension returns pixels, hence COMPLEX_UNIT_PX below; -1 marks an absent
            // attribute.
            float editTextSize = typedArray.getDimension(R.styleable.IconTextArrowEditText_arrowEditTextSize, -1);
            if (editTextSize != -1) {
                mEtContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
            }

            int editTextColor = typedArray.getColor(R.styleable.IconTextArrowEditText_arrowEditTextColor, -1);
            if (editTextColor != -1) {
                mEtContent.setTextColor(editTextColor);
            }
            String editStr = typedArray.getString(R.styleable.IconTextArrowEditText_arrowEditText);
            setEditText(editStr);
            typedArray.recycle();
        }
    }

    public void setEditText(CharSequence chars) {
        mEtContent.setText(chars);
    }

    public String getEditText() {
        return mEtContent.getText().toString();
    }

    public void setHintText(CharSequence chars) {
        if (!TextUtils.isEmpty(chars)) {
            // The float size is cast to int, so 18.6 px becomes an 18 px span covering the whole
            // hint.
            SpannableString ss = setTextSize(chars, 0, chars.length(), (int) mEditTextHintSize, false);
            // Without a hint size (-1) the hint keeps the field's own text size.
            mEtContent.setHint(mEditTextHintSize == -1 ? chars : ss);
        }
    }

    /**
     * Wraps str in a SpannableString with an AbsoluteSizeSpan over [start, end); value is in
     * pixels when isDip is false and in dip when it is true. For "abc" with start 0 and end 3, the
     * whole string gets the size. Start 3 throws because start must be below the length, so an
     * empty string always throws.
     */
    public static SpannableString setTextSize(CharSequence str, int start, int end, int value, boolean isDip) {
        if (start < 0 || start >= str.length() || end > str.length()) {
            throw new RuntimeException("文本处理越界 start == " + start + " end == " + end + " string length == " + str.length());
        }
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new AbsoluteSizeSpan(value, isDip), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * true masks the text as dots; false swaps in HideReturnsTransformationMethod, which shows the
     * characters as typed.
     */
    public void showEditContent(boolean isHide) {
        if (isHide) {
            mEtContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            mEtContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    public void clearEditContent() {
        mEtContent.setText("");
    }

    public EditText getEtContent() {
        return mEtContent;
    }
}
