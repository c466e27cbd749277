/*
 * Hosts the transaction screen as two child fragments: a header built with the buy or sell flag,
 * and a hold-position list. newInstance stores the flag in the arguments under "isBuy", and
 * initView reads it back before it creates the header.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.huaranpayline.R;

public class BuySellFragment extends BaseFragment {

    @Bind(R.id.fraHead)
    FrameLayout mFraHead;

    @InjectExtra
    public boolean isBuy=false;

    /**
     * The key must stay "isBuy", because the injector for this class requires exactly that key and
     * throws without it.
     */
    public static BuySellFragment newInstance(boolean isbuy) {

        Bundle args = new Bundle();
        args.putBoolean("isBuy",isbuy);
        BuySellFragment fragment = new BuySellFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_transaction, container);
    }

    @Override
    protected void initView() {
        // This must run before the header is built; otherwise the header gets the default false.
        Dart.inject(this, getArguments());
        // Both children go into this fragment's child manager, so they are tied to this fragment's
        // lifecycle.
        FragmentUtils.replaceFragment(getChildFragmentManager(), R.id.fraHead, DealHeaderFragment.newInstance(isBuy));
        FragmentUtils.replaceFragment(getChildFragmentManager(), R.id.frRecData, HoldPositionListFragment.newInstance());
    }


}
