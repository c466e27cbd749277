/*
 * Shows the account summary above the holdings list. initView sends one POST to the firm-info
 * endpoint with the current account's session and user ids. The callback parses the array named by
 * setListName into FirmInfoEntity objects. If the bound views still exist and the list is not
 * empty, setDataView writes the first entity's figures into the five text fields. A failed request
 * only shows its message as a short toast.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.coorchice.library.CommonTextView;
import com.google.gson.JsonArray;
import com.briraria.android.frameworkbase.utils.GsonUtils;
import com.briraria.android.frameworkbase.utils.util.ToastUtils;

import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.entity.FirmInfoEntity;
import zalnovex.com.huaranpayline.utils.NumberUtils;

import java.util.ArrayList;

public class HoldPositionHeaderFragment extends BaseFragment {


    @Bind(R.id.tvTotalPrice)
    CommonTextView mTvTotalPrice;
    @Bind(R.id.tvTotalYingkui)
    CommonTextView mTvTotalYingkui;
    @Bind(R.id.tvTotalShizhi)
    CommonTextView mTvTotalShizhi;
    @Bind(R.id.tvKequ)
    CommonTextView mTvKequ;
    @Bind(R.id.tvKeyong)
    CommonTextView mTvKeyong;

    /**
     * 创建实例
     */
    public static HoldPositionHeaderFragment newInstance() {
        Bundle args = new Bundle();
        HoldPositionHeaderFragment fragment = new HoldPositionHeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        requestData();
    }


    void requestData() {
        OkGo.post(UrlCenter.FirmInfo)
                .params("SESSION_ID", InitWorkManager.getAccount().getSESSION_ID())
                .params("USER_ID", InitWorkManager.getAccount().getUserId())
                .params("ContextType", "json")
                .execute(new ListCallback() {

                    @Override
                    public String setListName() {
                        // Tells ListCallback which JSON array in the response to pass to
                        // onRequestSuccess.
                        return "FirmInfoList";
                    }

                    @Override
                    public void onRequestSuccess(JsonArray array) {
                        ArrayList<FirmInfoEntity> datas = GsonUtils.jsonToList(array, FirmInfoEntity.class);
                        // The response may arrive after the views are gone. Because unbind nulls
                        // all five fields together, checking mTvTotalPrice stands for all of them.
                        // Only the first entry is shown, and an empty list leaves the earlier text
                        // in place.
                        if (mTvTotalPrice != null && !datas.isEmpty()) {
                            setDataView(datas.get(0));
                        }
                    }


                    @Override
                    public void onResponseError(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Expects all five views to be bound. Note the pairing: mTvKeyong shows RealFund and mTvKequ
     * shows CurrentFund. Each value goes through NumberUtils.doubleToString with 0 as its second
     * argument.
     */
    public void setDataView(FirmInfoEntity entity) {
        mTvTotalPrice.setCenterTopString(NumberUtils.doubleToString(entity.getCurrentRight(), 0));
        mTvTotalYingkui.setCenterTopString(NumberUtils.doubleToString(entity.getCollectionPL(), 0));
        mTvTotalShizhi.setCenterTopString(NumberUtils.doubleToString(entity.getCommodityValue(), 0));
        mTvKeyong.setCenterTopString(NumberUtils.doubleToString(entity.getRealFund(), 0));
        mTvKequ.setCenterTopString(NumberUtils.doubleToString(entity.getCurrentFund(), 0));
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_hold_position_header, null);
    }
}
