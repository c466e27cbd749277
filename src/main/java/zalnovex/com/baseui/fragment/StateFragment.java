/*
 * Fragment base that inflates a fixed layout with a LoadingLayout and a FrameLayout content area,
 * then adds the subclass's createDataView result to that area. The show methods forward status
 * constants to the LoadingLayout. A TitleView toolbar is made lazily on the first getToolbar call
 * and inserted into the content area; enableBack, hideToolbar and showToolbar all go through
 * getToolbar, so each may create it. Toolbar and show methods need onCreateView to have run.
 */
package zalnovex.com.baseui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import zalnovex.com.baseui.IUiStateInterface;
import zalnovex.com.baseui.R;
import zalnovex.com.baseui.loadingLayout.LoadingLayout;
import zalnovex.com.baseui.view.TitleView;

public abstract class StateFragment extends Fragment implements IUiStateInterface {

    /**
     * Argument key read in onCreate; with no arguments mId stays null.
     */
    private static final String KEY_ID = "key_id";
    private LoadingLayout mLoadingLayout;
    private String mId;
    private View mRootView;
    FrameLayout mContentView;
    private TitleView mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mId = args.getString(KEY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.frag_status, container, false);

        mLoadingLayout = (LoadingLayout) mRootView.findViewById(R.id.loadlyt);
        mContentView = (FrameLayout)mRootView.findViewById(R.id.contentView);

        // createDataView gets null as container; its view is attached to mContentView here.
        View newContentView = createDataView(inflater, null, savedInstanceState);
        mContentView.addView(newContentView);

        mContentView.invalidate();
        return mRootView;
    }

    public FrameLayout getContentView() {
        return mContentView;
    }

    public TitleView getToolbar() {
        // Built once: full width, toolbar_height tall, hidden, back text hidden, and inserted at
        // index 0 so it precedes the data view added in onCreateView; needs mContentView to exist.
        if (mToolbar == null) {
            mToolbar = new TitleView(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.toolbar_height));
            mToolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_background));
            mToolbar.setLayoutParams(params);
            mToolbar.setVisibility(View.GONE);
            mToolbar.getLeftBackTextTv().setVisibility(View.GONE);
            mContentView.addView(mToolbar,0);
        }
        return mToolbar;
    }


        /**
         * Shows the back text and makes it finish the host activity; this also creates the toolbar
         * if needed but does not make it visible.
         */
        public void enableBack(){
        getToolbar().getLeftBackTextTv().setVisibility(View.VISIBLE);
        getToolbar().getLeftBackTextTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    /**
     * 设置bar为不显示
     */
    public void hideToolbar() {
        // getToolbar never returns null, so the null check always passes and this call may create
        // the toolbar just to keep it hidden.
        View customToolbar = getToolbar();
        if (customToolbar != null && customToolbar.getVisibility() == View.VISIBLE) {
            customToolbar.setVisibility(View.GONE);
        }
    }
    /**
     * 设置Bar为显示
     */
    public void showToolbar() {
        View customToolbar = getToolbar();
        if (customToolbar != null && customToolbar.getVisibility() != View.VISIBLE) {
            customToolbar.setVisibility(View.VISIBLE);
        }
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

}
