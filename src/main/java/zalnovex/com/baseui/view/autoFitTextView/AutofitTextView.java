/*
 * TextView that attaches an AutofitHelper in its XML-inflation constructor, so the text refits on
 * every text or width change.
 */
package zalnovex.com.baseui.view.autoFitTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字自动缩小到一行放得下的 TextView
 */
public class AutofitTextView extends TextView {

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AutofitHelper.create(this);
    }
}
