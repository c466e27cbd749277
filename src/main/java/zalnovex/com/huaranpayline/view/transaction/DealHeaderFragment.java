/*
 * Shows the order-book levels for the selected product above a DealFragment that it creates and
 * embeds. initView injects the buy flag, adds the child and fills the level view with ten
 * placeholder rows. After that, each ProductInfo event with a full snapshot that includes the
 * child's selected code replaces the rows with its sell levels and then its buy levels. The
 * child's getSelectCode acts as the filter, so quotes for other codes are ignored.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.quadador.socketclient.socketEntity.SCode;
import com.quadador.socketclient.socketEntity.SProductCode;

import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.DealLevelEntity;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.view.DealLevelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealHeaderFragment extends BaseFragment {

    @Bind(R.id.frDeal)
    FrameLayout mFrDeal;
    @Bind(R.id.dealView)
    DealLevelView mDealView;

    /**
     * Must match the key the injector reads.
     */
    private static final String KEY_ISBUY = "ISBUY";
    @InjectExtra
    boolean isBuy;

    /**
     * This is the embedded order form; getRecData reads its selected code to filter incoming
     * quotes.
     */
    DealFragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields onto the view tree that the base class returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Quote events are received only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the views are gone.
        ButterKnife.unbind(this);
    }

    /**
     * Stores the flag under KEY_ISBUY, which the injector requires.
     */
    public static DealHeaderFragment newInstance(boolean isBuy) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_ISBUY, isBuy);
        DealHeaderFragment fragment = new DealHeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_transaction_header, container);
    }

    @Override
    protected void initView() {
        // Must come before the child is created below, because the child receives isBuy.
        Dart.inject(this, getArguments());

        fragment = DealFragment.newInstance(isBuy);
        FragmentUtils.replaceFragment(getChildFragmentManager(), R.id.frDeal, fragment);
        // Ten identical rows fill the view until the first matching quote event replaces them.
        mDealView.getDatas().add(new DealLevelEntity("卖5", 0f, 544, true));
        mDealView.getDatas().add(new DealLevelEntity("卖5", 0f, 544, true));
        mDealView.getDatas().add(new DealLevelEntity("卖5", 0f, 544, true));
        mDealView.getDatas().add(new DealLevelEntity("卖5", 0f, 544, true));
        mDealView.getDatas().add(new DealLevelEntity("卖5", 0f, 544, true));
        mDealView.getDatas().add(new DealLevelEntity("卖5", 0f, 544, true));
        mDealView.getDatas().add(new DealLevelEntity("卖5", 0f, 544, true));
        mDealView.getDatas().add(new DealLevelEntity("卖5", 0f, 544, true));
        mDealView.getDatas().add(new DealLevelEntity("卖5", 0f, 544, true));
        mDealView.getDatas().add(new DealLevelEntity("卖5", 0f, 544, true));
        mDealView.notifyData();
    }


    /**
     * Delivered on the main thread because it changes the level view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRecData(RecEvent.ProductInfo event) {

        // While no product is chosen, every quote is ignored.
        if (TextUtils.isEmpty(fragment.getSelectCode())) {

            return;
        }
        SProductCode sProductCode = event.getSProductCode();
        SCode sCode = null;
        // Takes the first entry whose code equals the selection. For example, codes "001" and
        // "002" with selection "002" match the second entry.
        for (SCode code : sProductCode.getCodeList()) {
            if (code.getCode().equals(fragment.getSelectCode())) {
                sCode = code;
                break;
            }
        }
        // Only a full snapshot (isAll 1) that contains the code replaces the rows; otherwise the
        // current rows stay.
        if (null != sCode && sProductCode.getIsAll() == (byte) 1) {
            mDealView.getDatas().clear();

            // Sell levels go first and buy levels after, so lengths of 5 and 5 give 10 rows. Each
            // loop reads the price list and the amount list at the same i, so both lists must be
            // at least that long.
            for (int i = 0; i < sCode.getSellAmountLength(); i++) {
                mDealView.getDatas().add(new DealLevelEntity(sCode.getSellPrices().get(i), sCode.getSellAmounts().get(i), false));
            }
            for (int i = 0; i < sCode.getBuyAmountLength(); i++) {
                mDealView.getDatas().add(new DealLevelEntity(sCode.getBuyPrices().get(i), sCode.getBuyAmounts().get(i), false));
            }
            mDealView.notifyData();
        }
    }


}
