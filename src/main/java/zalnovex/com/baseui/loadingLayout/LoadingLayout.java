/*
 * FrameLayout that switches between its own content children and state views by toggling
 * visibility, with setStatus as the single entry point. A state view is built in code the first
 * time its state is used, added as a child, and kept per state, so later switches only change
 * visibility.
 */
package zalnovex.com.baseui.loadingLayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 多状态布局。除状态视图以外的子控件都是内容
 * 状态：0 内容，1 空，2 错误，3 无网络，4 加载中
 */
public class LoadingLayout extends FrameLayout {

    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;
    public static final int NO_NETWORK = 3;
    public static final int LOADING = 4;

    /**
     * 下标是状态，用到时才创建
     */
    private View[] mStatusViews = new View[5];

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(int status) {
        // A status outside 0 to 4 throws ArrayIndexOutOfBoundsException here.
        if (status != SUCCESS && mStatusViews[status] == null) {
            mStatusViews[status] = createStatusView(status);
            addView(mStatusViews[status]);
        }
        // Every child is visited. For SUCCESS, all non-state children are shown and every state
        // view is hidden. For any other status, only that state's view stays visible and the
        // content is hidden too. E.g. setStatus(LOADING) then setStatus(SUCCESS) hides the
        // progress bar and shows all content again.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatusView = isStatusView(child);
            if (status == SUCCESS) {
                child.setVisibility(isStatusView ? GONE : VISIBLE);
            } else {
                child.setVisibility(child == mStatusViews[status] ? VISIBLE : GONE);
            }
        }
    }

    private boolean isStatusView(View view) {
        // Empty slots are null and never equal a child, so only views already created count as
        // state views.
        for (View statusView : mStatusViews) {
            if (statusView == view) {
                return true;
            }
        }
        return false;
    }

    private View createStatusView(int status) {
        if (status == LOADING) {
            ProgressBar progressBar = new ProgressBar(getContext());
            progressBar.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return progressBar;
        }
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textView.setTextColor(Color.GRAY);
        // NO_NETWORK ends up in the last branch; LOADING returned above, and SUCCESS never reaches
        // this method.
        if (status == EMPTY) {
            textView.setText("暂无数据");
        } else if (status == ERROR) {
            textView.setText("加载失败");
        } else {
            textView.setText("网络不可用");
        }
        return textView;
    }
}
