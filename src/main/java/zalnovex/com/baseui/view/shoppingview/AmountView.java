/*
 * A quantity stepper: an EditText between a decrease and an increase button, sized and styled from
 * AmountView XML attributes. A click parses the current text (empty counts as 0), adds or
 * subtracts the step and writes the result back through showString, which clamps at zero and
 * formats by accuracy. The view watches its own text, so every non-empty change, typed or from a
 * click, is reported to the registered OnAmountChangeListener.
 */
package zalnovex.com.baseui.view.shoppingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import zalnovex.com.baseui.R;

import java.math.BigDecimal;

public class AmountView extends RelativeLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";
    private EditText etAmount;
    private Button btnDecrease;
    private Button btnIncrease;
    private Float amount = 1f;
    private int goods_storage = 1;
    /**
     * Added or subtracted per click; read from the AmountViewStep attribute, default 1.
     */
    private Float mStep = 1f;
    /**
     * Accuracy: 0 shows whole numbers only, any positive value switches the field to decimal input
     * checked by CashierInputFilter.
     */
    private int mAcc;
    public boolean isWait = true;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view itself, so the findViewById calls below search its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);


        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Defaults are raw pixels: 500 for button width, 80 for the text width.
        int btnWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth, 500);
        int tvWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        // Zero means keep the size from the layout; the checks below skip the override then.
        int tvTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        int btnTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        Drawable editViewBackground = typedArray.getDrawable(R.styleable.AmountView_editViewBackground);
        Drawable btnBackground = typedArray.getDrawable(R.styleable.AmountView_btnBackground);
        mStep = typedArray.getFloat(R.styleable.AmountView_AmountViewStep, 1);
        mAcc = typedArray.getInt(R.styleable.AmountView_AmountViewAccuracy, 1);
        // Every attribute is read before recycling, since the TypedArray can't be used afterwards.
        typedArray.recycle();

        // Separate params objects so only the increase button gets ALIGN_PARENT_RIGHT; the
        // decrease button keeps the default left position.
        LayoutParams layoutparamsBtnRight = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        LayoutParams layoutparamsBtnLeft = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        layoutparamsBtnRight.addRule(ALIGN_PARENT_RIGHT);
        setBtnBackground(btnBackground);
        setEditBackground(editViewBackground);
        btnDecrease.setLayoutParams(layoutparamsBtnLeft);
        btnIncrease.setLayoutParams(layoutparamsBtnRight);


        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }


        InputFilter[] filters = new InputFilter[1];
        filters[0] = new CashierInputFilter();
        // With accuracy 0 the input type and filters from the layout are left as they are.
        if (mAcc > 0) {
            etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etAmount.setFilters(filters);
        }

        if (tvTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }


    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public void setBtnBackground(Drawable mBtnBackground) {
        // setBackground exists only from API 16, so older devices keep the layout's backgrounds.
        if (Build.VERSION.SDK_INT >= 16) {
            btnDecrease.setBackground(mBtnBackground);
            btnIncrease.setBackground(mBtnBackground);
        }
    }

    public void setEditBackground(Drawable mEditViewBackground) {
        if (Build.VERSION.SDK_INT >= 16) {
            etAmount.setBackground(mEditViewBackground);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnDecrease) {
            // Empty text counts as 0; Float.parseFloat throws NumberFormatException on other
            // non-numeric text. Example with step 1: "1.5" becomes 0.5, shown as "0.5"; "0.5"
            // becomes -0.5, clamped to "0.0" (or "0" with accuracy 0).
            etAmount.setText(showString(Float.parseFloat(TextUtils.isEmpty(etAmount.getText().toString()) ? "0" : etAmount.getText().toString()) - mStep));

        } else if (i == R.id.btnIncrease) {
            etAmount.setText(showString(Float.parseFloat(TextUtils.isEmpty(etAmount.getText().toString()) ? "0" : etAmount.getText().toString()) + mStep));

        }

        // setText above already ran afterTextChanged, which notifies the listener, so a click
        // reaches the listener twice with the same text.
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, etAmount.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field is not reported, so clearing the text is silent.
        if (s.toString().isEmpty()) {
            return;
        }

        if (mListener != null) {
            mListener.onAmountChange(this, etAmount.getText().toString());
        }
    }

    public BigDecimal getBigDecimal(float value) {
        // Building from a float keeps its exact binary value, e.g. 0.1f is slightly above 0.1;
        // showString rounds with its own setScale.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal;
    }

    public String showString(float value) {
        // Negative results, such as decreasing below zero, show as 0.
        if (value < 0) {
            value = 0;
        }
        if (mAcc == 0) {
            // Rounds to two places, then intValue drops the fraction: 2.7 gives "2".
            return "" + getBigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).intValue();
        } else {
            // Float formatting keeps at least one decimal: 3 gives "3.0" and 1.5 gives "1.5".
            return String.valueOf(getBigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        }
    }

    public String getString() {
        // Trimmed, so surrounding spaces never reach the caller.
        return etAmount.getText().toString().trim();
    }

    /**
     * Null until set; both notification paths check it first.
     */
    private OnAmountChangeListener mListener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, String amount);
    }
}
