/*
 * Fragment base whose content view is a RecyclerView under a SwipeRefreshLayout, with the fragment
 * itself as refresh listener; onRefresh does nothing until a subclass overrides it.
 */
package zalnovex.com.baseui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalnovex.com.baseui.R;

public class ListBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView mRecyclerview;
    SwipeRefreshLayout mSwipelayout;

    @Override
    protected void initView() {

    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; both views are kept so swipeDismiss and setSwipeEnable can
        // reach the refresh layout, and both need this method to have run.
        View rootView = inflater.inflate(R.layout.frag_list, null);
        mRecyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        mSwipelayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipelayout);
        initSwipe();
        return rootView;
    }

    /**
     * 添加刷新监听
     */

    private void initSwipe() {
        mSwipelayout.setOnRefreshListener(this);
    }


    @Override
    public void onRefresh() {

    }

    /**
     * 关闭刷新
     */
    public void swipeDismiss() {
        // Stops the refresh indicator.
        mSwipelayout.setRefreshing(false);
    }

    public void setSwipeEnable(boolean enable) {
        mSwipelayout.setEnabled(enable);
    }
}
