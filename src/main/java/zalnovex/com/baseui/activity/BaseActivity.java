/*
 * Base activity that builds a TitleView in code, sizes and colours it from resources, and hands it
 * to StateActivity as the custom toolbar. getCustomToolbar returns that same instance. Subclasses
 * pick landscape before onCreate, reveal the back label with enableBack, and set the title text
 * through this class.
 */
package zalnovex.com.baseui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import zalnovex.com.baseui.R;
import zalnovex.com.baseui.view.TitleView;

/**
 * 所有页面的基类：多状态布局，TitleView 作为标题栏
 */
public abstract class BaseActivity extends StateActivity {

    /**
     * 是否横屏，要在 super.onCreate 之前设置
     */
    private boolean isHorizontal = false;
    private TitleView mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate, so setHorizontal only takes effect if it
        // is called before this method runs.
        if (isHorizontal) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        mTitleView = new TitleView(this);
        mTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.toolbar_height)));
        mTitleView.setBackgroundColor(getResources().getColor(R.color.toolbar_background));
        // 返回默认隐藏，enableBack 后显示
        mTitleView.getLeftBackTextTv().setVisibility(View.GONE);
        setCustomToolbar(mTitleView);
    }

    @Override
    public TitleView getCustomToolbar() {
        return mTitleView;
    }

    /**
     * Call only after onCreate, because mTitleView is created there. Once shown, tapping the back
     * label finishes this activity.
     */
    public void enableBack() {
        mTitleView.getLeftBackTextTv().setVisibility(View.VISIBLE);
        mTitleView.getLeftBackTextTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Overload taking a String that writes straight to the TitleView; like enableBack, it needs
     * onCreate to have run first.
     */
    public void setTitle(String title) {
        mTitleView.setTitle(title);
    }

    public Context getContext() {
        return this;
    }

    /**
     * 在 super.onCreate 之前调用，true 为横屏
     */
    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }
}
