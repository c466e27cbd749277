/*
 * Hosts the holdings screen as two child fragments. initView places a new HoldPositionListFragment
 * in the frRecData container and a HoldPositionHeaderFragment in fraHead. Both go through the
 * child fragment manager, so they are tied to this fragment's lifecycle.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.huaranpayline.R;

/**
 * des 持仓页面，包含头部信息和持仓列表
 */

public class HoldPositionMainFragment extends BaseFragment {


    @Override
    protected void initView() {
        FragmentUtils.replaceFragment(getChildFragmentManager(), R.id.frRecData, HoldPositionListFragment.newInstance());
        FragmentUtils.replaceFragment(getChildFragmentManager(), R.id.fraHead, HoldPositionHeaderFragment.newInstance());
    }


    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_transaction, null);
    }
}
