/*
 * Shows market quotes as one tab per stored commodity type, and each tab is a
 * PriceRankListFragment given that type as "CCID". The fragment shares two application-wide maps:
 * mPriceRankMap holds the received codes, and mCcMap holds, for each type, the entity list the
 * tabs show. completeData builds the tabs if none exist yet, then regroups every code by type into
 * mCcMap. This runs on resume and on each rank-list event, and the event path then posts
 * RankListRefresh. EventBus registration happens in initView and is undone in onDestroyView.
 */
package zalnovex.com.huaranpayline.view.quotation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadador.smartfacility.greendao.daoEntity.StockEntity;
import com.quadador.smartfacility.greendao.helper.StockHelper;
import com.quadador.socketclient.socketEntity.SCode;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import zalnovex.com.baseui.NoScrollViewPager;
import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;
import zalnovex.com.huaranpayline.event.EventCustom;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.view.PriceRankListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行情界面主页
 */
public class QuotationMainFragment extends BaseFragment {

    @Bind(R.id.smartTab)
    SmartTabLayout mSmartTab;
    @Bind(R.id.vpTab)
    NoScrollViewPager mVpTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // This pairs with the register call in initView. Without it, the bus would keep delivering
        // events to a fragment whose bound views were already cleared.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_main_transaction, null);
    }

    public static QuotationMainFragment newInstance() {
        Bundle args = new Bundle();
        QuotationMainFragment fragment = new QuotationMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        initTablayout();
    }


    /**
     * Adds one tab per stored type. Each ccType gets an empty list in mCcMap, which completeData
     * later fills.
     */
    private void initTablayout() {
        FragmentPagerItems.Creator items = FragmentPagerItems.with(getContext());
        List<StockEntity> list = StockHelper.getInstance().loadAllCCName();
        for (StockEntity obj : list) {
            // 分类还没下载的品种（首次启动时只有代码和名称）不建tab
            if (obj.getCcType() == null) {
                continue;
            }
            items.add(obj.getCcName(), PriceRankListFragment.class, new Bundler().putString("CCID", obj.getCcType()).get());
            // put replaces any existing list, so a rebuild empties that type until completeData
            // refills it. Two entities with the same ccType give two tabs but share one map entry.
            MyApplication.mCcMap.put(obj.getCcType(), new ArrayList<PriceRankListEntity>());
        }

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), items.create());

        mVpTab.setAdapter(adapter);
        mVpTab.setNeedScroll(false);
        mVpTab.setAnimation(false);
        // setViewPager reads the pager's adapter to create the tab titles, so the adapter has to
        // be set first.
        mSmartTab.setViewPager(mVpTab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecName(RecEvent.RecUpdateCode updateCode) {
        EventBus.getDefault().post(new EventCustom.RankListRefresh());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecData(RecEvent.RecPriceRankList rankList) {
        //处理数据//将SCode处理成时时行情实体
        completeData();
        EventBus.getDefault().post(new EventCustom.RankListRefresh());//发送刷新列表事件
    }

    /**
     * Returns true as soon as any type's list is non-empty, and false when mCcMap is empty.
     */
    public boolean hasData() {
        for (String key : MyApplication.mCcMap.keySet()) {
            if (MyApplication.mCcMap.get(key).size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Regrouping here picks up any codes that arrived while the fragment was paused.
        completeData();
    }

    /*完善数据，不然会存在缺失数据的品种*/
    public void completeData(){
        // 首次启动时数据库还是空的，分类数据到了再建tab
        if (!initFinish()) {
            initTablayout();
        }
        //处理数据
        ArrayList<SCode> rankCodes = new ArrayList<>(MyApplication.mPriceRankMap.values());
        for (String key : MyApplication.mCcMap.keySet()) {
            // Each list is cleared in place, so mCcMap keeps the same list objects per type.
            MyApplication.mCcMap.get(key).clear();
        }
        for (SCode code : rankCodes) {
            // For example, three codes of type A and one code of a type with no tab give A's list
            // three entries, and the fourth code is dropped.
            PriceRankListEntity entity = new PriceRankListEntity(code.getCode());
            // A code whose ccType has no tab yet is left out until its class arrives.
            if (MyApplication.mCcMap.get(entity.getCCType()) != null) {
                MyApplication.mCcMap.get(entity.getCCType()).add(entity);
            }

        }
    }

    /**
     * mCcMap only gains keys for non-null ccTypes, so this stays false until a class arrives.
     * Until then, completeData retries building the tabs on each call.
     */
    public boolean initFinish() {
        return MyApplication.mCcMap.size()>0;
    }
}
