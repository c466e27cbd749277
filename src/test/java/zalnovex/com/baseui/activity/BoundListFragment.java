package zalnovex.com.baseui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import zalnovex.com.baseui.R;
import zalnovex.com.baseui.fragment.ListBaseFragment;

/**
 * ListBaseFragment with a @Bind field and no bind call of its own, like RevokeFragment.
 */
public class BoundListFragment extends ListBaseFragment {
    @Bind(R.id.recyclerview)
    RecyclerView mBoundRec;
    int initViewCalls;
    RecyclerView recAtInitView;

    @Override
    protected void initView() {
        initViewCalls++;
        recAtInitView = mBoundRec;
    }
}
