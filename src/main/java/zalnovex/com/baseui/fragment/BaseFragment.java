/*
 * Fragment base that binds ButterKnife fields to the view StateFragment creates, then calls the
 * subclass's initView once that view exists. It also offers one reusable, non-cancelable progress
 * dialog per fragment.
 */
package zalnovex.com.baseui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 所有Fragment的基类：绑定 ButterKnife，视图创建后调用 initView
 */
public abstract class BaseFragment extends StateFragment {

    private ProgressDialog mProgressDialog;

    /**
     * 每次视图创建后调用一次，这时控件已经绑定
     */
    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens in onCreateView, which runs before onViewCreated, so initView can
        // already use the bound fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 设置标题栏的标题，标题栏要由showToolbar显示
     */
    public void setTitle(String title) {
        getToolbar().setTitle(title);
    }

    public void showProgressDialog() {
        // The dialog is created once, with the current activity, and then reused; show is skipped
        // while it is visible, so repeated calls do not stack dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCancelable(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
