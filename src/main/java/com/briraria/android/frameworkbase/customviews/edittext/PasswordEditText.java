/*
 * Extends the edit row with a password toggle and a clear button, placed side by side in a
 * horizontal LinearLayout on the right. Tapping the left icon flips isHide, swaps its icon between
 * mHideSrc and mShowSrc, and masks or unmasks the text through showEditContent. Tapping the right
 * icon empties the field. Icons, visibility, width and the starting masked state come from XML
 * attributes, and only the two-argument constructor builds this row.
 */
package com.briraria.android.frameworkbase.customviews.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briraria.android.frameworkbase.R;
import com.briraria.android.frameworkbase.customviews.IconTextArrowEditText;
import com.briraria.android.frameworkbase.utils.DimensionUtil;

public class PasswordEditText extends IconTextArrowEditText implements
        View.OnClickListener {
    private LinearLayout mLytImages;
    private ImageView mIvContentleft;
    private ImageView mIvContentRight;
    /**
     * true while the text is masked; flipped on each tap of the left icon.
     */
    private boolean isHide = true;
    private int mShowSrc;
    private int mHideSrc;

    public PasswordEditText(Context context) {
        super(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(attrs);

    }

    private void setupViews(AttributeSet attrs) {
        mLytImages = new LinearLayout(getContext());
        mIvContentleft = new ImageView(getContext());
        mIvContentRight = new ImageView(getContext());
        mIvContentleft.setOnClickListener(this);
        mIvContentRight.setOnClickListener(this);
        setLinearImagesinit(mLytImages);
        LinearLayout.LayoutParams subImageslytParams =
                new LinearLayout.LayoutParams(DimensionUtil.dip2px(getContext(), 60), LayoutParams.WRAP_CONTENT);
        if (attrs != null) {
            TypedArray tpa = getContext().obtainStyledAttributes(attrs, R.styleable.PasswordEditText);

            float width = tpa.getDimension(R.styleable.PasswordEditText_imagesWidth, -1);
            if (width != -1) {
                subImageslytParams = new LinearLayout.LayoutParams((int) width, LayoutParams.WRAP_CONTENT, 1);
            }
            // -1 marks an absent attribute; without dismissSrc, mHideSrc stays 0.
            int tempSrc = tpa.getResourceId(R.styleable.PasswordEditText_dismissSrc, -1);
            if (tempSrc != -1) {
                mHideSrc = tempSrc;
                mIvContentleft.setImageResource(mHideSrc);
            }

            tempSrc = tpa.getResourceId(R.styleable.PasswordEditText_displaySrc, -1);
            if (tempSrc != -1) {
                mShowSrc = tempSrc;
            }

            int rightSrc = tpa.getResourceId(R.styleable.PasswordEditText_deleteSrc, -1);
            if (rightSrc != -1) {
                mIvContentRight.setImageResource(rightSrc);
            }

            // Both visibility flags default to true, so both icons show unless an attribute hides
            // them.
            boolean displayVisi = tpa.getBoolean(R.styleable.PasswordEditText_displayVisible, true);
            if (!displayVisi) {
                mIvContentleft.setVisibility(GONE);
            }

            boolean deleteVisi = tpa.getBoolean(R.styleable.PasswordEditText_deleteVisible, true);
            if (!deleteVisi) {
                mIvContentRight.setVisibility(GONE);
            }

            // Masked by default. When false, showEditContent is not called and the EditText keeps
            // its own default, shown as text, so the toggle shows the display icon.
            isHide = tpa.getBoolean(R.styleable.PasswordEditText_isPassword, true);
            if (isHide) {
                showEditContent(isHide);
            } else {
                mIvContentleft.setImageResource(mShowSrc);
            }
            tpa.recycle();
        }
        addSubView(mLytImages, subImageslytParams, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    /**
     * Runs before the attributes are read, so mHideSrc is still 0 here and mShowSrc copies that 0.
     * displaySrc later replaces mShowSrc when it is given.
     */
    private void setLinearImagesinit(LinearLayout linearLayout) {
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 gives each icon half of the row.
        LinearLayout.LayoutParams subImageParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        mShowSrc = mHideSrc;
        mIvContentRight.setImageResource(mHideSrc);
        linearLayout.addView(mIvContentleft, subImageParams);
        linearLayout.addView(mIvContentRight, subImageParams);
    }

    @Override
    public void onClick(View v) {
        // The two icons are told apart by hash code; any other view falls through both branches.
        if (v.hashCode() == mIvContentRight.hashCode()) {
            clearEditContent();
        } else if (v.hashCode() == mIvContentleft.hashCode()) {
            isHide = !isHide;
            if (isHide) {
                mIvContentleft.setImageResource(mHideSrc);
            } else {
                mIvContentleft.setImageResource(mShowSrc);
            }
            showEditContent(isHide);
        }
    }

    /**
     * Returns the EditText's live Editable, so later edits show through it, unlike getEditText,
     * which returns a String.
     */
    public CharSequence getPassword() {
        return mEtContent.getText();
    }
}
