/*
 * Builds the trading screen: a tab strip over a pager of five pages for buy, sell, revoke,
 * holdings and search. The buy and sell tabs share BuySellFragment and differ only in the boolean
 * isBuy argument. onCreateView binds the tab strip and pager after the base class builds the view,
 * and onDestroyView releases them.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import zalnovex.com.baseui.NoScrollViewPager;
import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.huaranpayline.R;

public class MainDealFragment extends BaseFragment {

    @Bind(R.id.smartTab)
    SmartTabLayout mSmartTab;
    @Bind(R.id.vpTab)
    NoScrollViewPager mVpTab;


    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_main_transaction, null);
    }

    @Override
    protected void initView() {
        initTablayout();
        setTitle("交易");
    }

    private void initTablayout() {
        // The pages are created through the child fragment manager, so they are nested in this
        // fragment's lifecycle. The order of the add calls sets the order of the tabs.
        final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add("买入", BuySellFragment.class, new Bundler().putBoolean("isBuy", true).get())
                .add("卖出", BuySellFragment.class, new Bundler().putBoolean("isBuy", false).get())
                .add("撤单", RevokeFragment.class)
                .add("持仓", HoldPositionMainFragment.class)
                .add("查询", TransactionSearchFragment.class)
                .create());
        mVpTab.setAdapter(adapter);
        mVpTab.setNeedScroll(false);
        mVpTab.setAnimation(false);
        // The tab strip reads its tabs from the pager's adapter, so the adapter has to be set
        // first.
        mSmartTab.setViewPager(mVpTab);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //当前Fragment绑定ButterKnife
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
