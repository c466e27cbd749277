/*
 * An InputFilter for money-style entry: plain digits with at most one point and at most two digits
 * after it, no leading point, nothing but a point after a lone "0", and a value no larger than
 * Integer.MAX_VALUE. Each edit arrives as source text replacing dest between dstart and dend;
 * returning "" or the replaced range blocks the edit, and returning null accepts it.
 */
package zalnovex.com.baseui.view.shoppingview;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    /**
     * Largest number of digits allowed after the point.
     */
    private static final int POINTER_LENGTH = 2;
    /**
     * Upper bound on the value of the existing text with the new text appended.
     */
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    /**
     * Matches digits with at most one point, so typed characters and pasted text are checked the
     * same way.
     */
    Pattern mPattern = Pattern.compile("[0-9]*\\.?[0-9]*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();
        // Deletions arrive as empty source, and returning empty text lets them through.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = mPattern.matcher(source);

        // Once the text has a point, the new text must be digits only.
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            }

            if (sourceText.contains(POINTER)) {  //已经输入小数点的情况下，只能输入数字
                return "";
            }

            //验证小数点精度，保证小数点后只能输入两位
            int index = destText.indexOf(POINTER);
            // Counts from the point to the edit position: for "1.2" typed at the end, 3 - 1 = 2
            // and the digit is allowed; for "1.23", 4 - 1 = 3 and it is blocked. Digits inserted
            // before the point pass this check.
            int length = dend - index;
            if (length > POINTER_LENGTH) {
                // For a plain insertion dstart equals dend, so this is empty and the typed text is
                // dropped; for a replaced selection the old text is kept.
                return dest.subSequence(dstart, dend);
            }
        } else if (!matcher.matches()) {
            return "";
        } else {
            // A point can't come first, and after a lone "0" only a point is accepted, so "05" is
            // blocked but "0.5" is not.
            if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {  //首位不能输入小数点
                return "";
            } else if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                return "";
            }
        }

        // Appends the new text to the end of the old, whatever the cursor position: "2147483647"
        // plus "1" exceeds the bound and is blocked.
        double sumTest = Double.parseDouble(destText + sourceText);
        if (sumTest > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        // null keeps source as given, replacing the range dstart..dend.
        return null;
    }
}
