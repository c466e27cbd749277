/*
 * Shrinks a TextView's text size one pixel at a time until the text fits the view's inner width on
 * one line. The size never goes below 8sp or above the size the view had when the helper was
 * created. create attaches a text watcher and a layout listener that both call the same autofit
 * method, so new text or a change in width reruns it, and it also runs once right away.
 */
package zalnovex.com.baseui.view.autoFitTextView;

import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * 让 TextView 的文字缩小到一行放得下（最小 8sp）。文字或宽度变化时重新计算
 */
public class AutofitHelper {

    /**
     * Lower bound in sp; the constructor converts it to pixels for the current display.
     */
    private static final float MIN_TEXT_SIZE_SP = 8;

    private TextView mTextView;
    private TextPaint mPaint;
    /**
     * 原来的字号（px），文字变短后最多恢复到这个大小
     */
    private float mMaxTextSize;
    private float mMinTextSize;

    private AutofitHelper(TextView textView) {
        mTextView = textView;
        mPaint = new TextPaint();
        // Read only once here, so size changes that autofit makes later never raise this ceiling.
        mMaxTextSize = textView.getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                textView.getResources().getDisplayMetrics());
    }

    public static AutofitHelper create(TextView textView) {
        final AutofitHelper helper = new AutofitHelper(textView);
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                helper.autofit();
            }
        });
        textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a change in width reruns the fit; height changes, which a new text size can
                // itself cause, are ignored.
                if (right - left != oldRight - oldLeft) {
                    helper.autofit();
                }
            }
        });
        // First pass; if the view is not laid out yet, the width check makes this a no-op and the
        // layout listener covers it later.
        helper.autofit();
        return helper;
    }

    private void autofit() {
        int width = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
        // 还没有布局，等布局后再算
        if (width <= 0) {
            return;
        }
        String text = mTextView.getText().toString();
        // Copies typeface and the other settings from the view's paint so measurements match what
        // is drawn; only the size is varied below.
        mPaint.set(mTextView.getPaint());
        float size = mMaxTextSize;
        mPaint.setTextSize(size);
        // Example: at 42px the text measures 350px against 300px of room; if width scales with
        // size, the steps stop at 36px, where it measures 300px and no longer exceeds the room.
        while (size > mMinTextSize && mPaint.measureText(text) > width) {
            // Clamps the last step, so from 17.2 with a minimum of 16.5 the size becomes 16.5, not
            // 16.2.
            size = Math.max(size - 1, mMinTextSize);
            mPaint.setTextSize(size);
        }
        // Skips setTextSize when the size is unchanged, because each call lays the view out again.
        if (size != mTextView.getTextSize()) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
