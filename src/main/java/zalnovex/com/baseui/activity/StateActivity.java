/*
 * Base activity that inflates a fixed layout holding a Toolbar and a LoadingLayout, asks the
 * subclass for its content through createDataView and adds that view inside the LoadingLayout. The
 * show methods only forward a status constant to that layout, so they work only after onCreate has
 * found it. The navigation button finishes the activity, a custom title view can replace the
 * toolbar, and ImmersionBar hides the status bar in onCreate and is released in onDestroy.
 */
package zalnovex.com.baseui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import zalnovex.com.baseui.IUiStateInterface;
import zalnovex.com.baseui.R;
import zalnovex.com.baseui.loadingLayout.LoadingLayout;
import zalnovex.com.baseui.utils.immerse.BarHide;
import zalnovex.com.baseui.utils.immerse.ImmersionBar;

/**
 * 多种状态的activity，带有默认标题栏
 */
public abstract class StateActivity extends AppCompatActivity implements IUiStateInterface {

    private Toolbar mToolbar;
    private LoadingLayout mLoadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 主题必须在setContentView之前设置
        setTheme(currentTheme());

        // The layout must be set before the findViewById calls below, which rely on the loadlyt
        // and toolbar ids it contains.
        setContentView(R.layout.activity_status);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loadlyt);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getToolbar().setNavigationIcon(R.drawable.ic_back);

        // createDataView runs here, after the toolbar is set up, so subclasses may call getToolbar
        // inside it; the LoadingLayout is passed as container and also becomes the parent.
        View newContentView = createDataView(getLayoutInflater(), mLoadingLayout, savedInstanceState);
        mLoadingLayout.addView(newContentView);
        mLoadingLayout.invalidate();
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();

    }

    public Toolbar getToolbar() {
        return mToolbar;
    }
    /**
     * Clears and hides the default toolbar and adds the given view to the custom title container;
     * each call adds another child, while getCustomToolbar returns only the first.
     */
    public void setCustomToolbar(View title){
        getToolbar().removeAllViews();
        getToolbar().setVisibility(View.GONE);
        FrameLayout lytCustomTitleContainer = (FrameLayout) findViewById(R.id.lytCustomTitleContainer);
        lytCustomTitleContainer.addView(title);
    }
    public View getCustomToolbar(){
        FrameLayout lytCustomTitleContainer = (FrameLayout) findViewById(R.id.lytCustomTitleContainer);
        return lytCustomTitleContainer.getChildAt(0);
    }
    public void hideToolbar(){
        View customToolbar = getCustomToolbar();
        if(customToolbar != null && customToolbar.getVisibility() == View.VISIBLE){
            customToolbar.setVisibility(View.GONE);
        }

        if(getToolbar() != null && getToolbar().getVisibility() == View.VISIBLE){
            getToolbar().setVisibility(View.GONE);
        }
    }

    /**
     * Theme resource applied in onCreate; subclasses override it, and the base value -1 is passed
     * to setTheme unchanged.
     */
    public int currentTheme() {
        return -1;
    }

    @Override
    public void showEmpty() {
        mLoadingLayout.setStatus(LoadingLayout.EMPTY);
    }

    @Override
    public void showError() {
        mLoadingLayout.setStatus(LoadingLayout.ERROR);
    }

    @Override
    public void showNoNetwork() {
        mLoadingLayout.setStatus(LoadingLayout.NO_NETWORK);
    }

    @Override
    public void showLoading() {
        mLoadingLayout.setStatus(LoadingLayout.LOADING);
    }

    @Override
    public void showSuccess() {
        mLoadingLayout.setStatus(LoadingLayout.SUCCESS);
    }

    @Override
    public LoadingLayout getLoadingLayout() {
        return mLoadingLayout;
    }


    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
