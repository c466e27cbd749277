/*
 * Shows a product's sell and buy price levels in a DealLevelView and keeps them current over
 * EventBus. initView fills placeholder rows and calls setCode, which posts a SendDataEvent
 * request. Replies reach getRecData on the main thread and replace the rows for the matching code.
 * mCode is set by injection or by setCode, and it filters those replies.
 */
package zalnovex.com.huaranpayline.view.product;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.Nullable;
import com.quadador.socketclient.socketEntity.SCode;
import com.quadador.socketclient.socketEntity.SProductCode;
import com.quadador.socketclient.socketEntity.SProductInfos;

import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.DealLevelEntity;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.event.SendEvent;
import zalnovex.com.huaranpayline.view.DealLevelView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 五档的Fragment
 */

public class FiveLevelFragment extends BaseFragment {
    @Bind(R.id.dealView)
    DealLevelView mDealView;
    @Nullable
    String mCode = null;

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so getRecData only runs while the fragment
        // is started.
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
        // After this, mDealView is null, so nothing may touch it until the view is bound again.
        ButterKnife.unbind(this);
    }

    private static final String KEY_CODE = "CODE";
    /**
     * Rows shown in mDealView. initView creates the list and getRecData clears and refills it, so
     * getRecData must not run before initView.
     */
    ArrayList<DealLevelEntity> datas;

    /**
     * Stores code under "CODE", the key the extra injector reads back into mCode in initView.
     */
    public static FiveLevelFragment newInstance(String code) {
        Bundle args = new Bundle();
        args.putString(KEY_CODE, code);
        FiveLevelFragment fragment = new FiveLevelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_five, null);
    }

    @Override
    protected void initView() {
        Dart.inject(this, getArguments());
        // Ten references to one placeholder entity fill the view before any reply arrives.
        DealLevelEntity entity = new DealLevelEntity("XX", 0f, 0, false);
        datas = new ArrayList<>();
        datas.add(entity);
        datas.add(entity);
        datas.add(entity);
        datas.add(entity);
        datas.add(entity);
        datas.add(entity);
        datas.add(entity);
        datas.add(entity);
        datas.add(entity);
        datas.add(entity);
        mDealView.setDatas(datas);
        mDealView.notifyData();
        if (mCode != null) {
            setCode(mCode);
        }

    }

    /**
     * Requests full data for one code. The code must be a key in MyApplication.mNameMap, since its
     * entry supplies the market id and a missing entry fails at getMarket.
     */
    public void setCode(String code) {
        this.mCode = code;
        SProductInfos productInfos = MyApplication.mNameMap.get(mCode);
        SProductCode sProductCode = new SProductCode();
        sProductCode.setIsAll((byte) 1);
        SCode sCode = new SCode();
        sCode.setCode(code);
        sCode.setDateTime("0");
        sCode.setMarkID(productInfos.getMarket());
        sProductCode.getCodeList().add(sCode);
        EventBus.getDefault().post(new SendEvent.SendDataEvent(sProductCode));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRecData(RecEvent.ProductInfo productInfo) {
        Log.d("FiveLevelFragment", "收到消息");
        SProductCode sProductCode = productInfo.getSProductCode();
        SCode signCode = null;
        for (SCode sCode : sProductCode.getCodeList()) {
            if (sCode.getCode().equals(mCode)) {
                signCode = sCode;
                break;
            }
        }

        if (signCode != null && sProductCode.getIsAll() == 1) {
            datas.clear();
            for (int i = 0; i < signCode.getSellAmountLength(); i++) {
                datas.add(new DealLevelEntity(signCode.getSellPrices().get(i), signCode.getSellAmounts().get(i), false));
            }
            for (int i = 0; i < signCode.getBuyAmountLength(); i++) {
                datas.add(new DealLevelEntity(signCode.getBuyPrices().get(i), signCode.getBuyAmounts().get(i), false));
            }
            mDealView.setDatas(datas);
            mDealView.notifyData();
        }

    }
}
