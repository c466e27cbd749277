/*
 * Lists the account's current holdings. initView attaches HoldPositionAdapter and a vertical
 * LinearLayoutManager to the bound RecyclerView, then posts the holdings request tagged with this
 * fragment. On success, the array named HoldingInfoList is parsed into HoldPositionEntity objects,
 * appended to mDatas, and that list is handed to the adapter. Each row is created by
 * HoldViewHolder, which binds its own views, and filled by convert.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.coorchice.library.CommonTextView;
import com.google.gson.JsonArray;
import com.briraria.android.frameworkbase.utils.GsonUtils;
import com.briraria.android.frameworkbase.utils.util.ToastUtils;

import zalnovex.com.baseui.adapter.BaseQuickAdapter;
import zalnovex.com.baseui.adapter.BaseViewHolder;
import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.view.autoFitTextView.AutofitHelper;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.entity.HoldPositionEntity;

import java.util.ArrayList;

public class HoldPositionListFragment extends BaseFragment {

    @Bind(R.id.rec)
    RecyclerView mRec;
    /**
     * The adapter and its backing list are instance fields, so they exist for as long as the
     * fragment object does, not just its view.
     */
    HoldPositionAdapter mAdapter = new HoldPositionAdapter();
    ArrayList<HoldPositionEntity> mDatas = new ArrayList<>();

    /**
     * 创建实例
     */
    public static HoldPositionListFragment newInstance() {
        Bundle args = new Bundle();
        HoldPositionListFragment fragment = new HoldPositionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mRec.setAdapter(mAdapter);
        mRec.setLayoutManager(new LinearLayoutManager(getContext()));
        OkGo.post(UrlCenter.HoldPosition)
                .tag(this)
                .params("SESSION_ID", InitWorkManager.getInstance().getAccount().getSESSION_ID())
                .params("USER_ID", InitWorkManager.getAccount().getUserId())
                .params("ContextType", "json")
                .execute(new ListCallback() {

                    @Override
                    public String setListName() {
                        return "HoldingInfoList";
                    }

                    @Override
                    public void onRequestSuccess(JsonArray array) {
                        // New results are appended to what mDatas already holds rather than
                        // replacing it, and the same list object is passed to setNewData each
                        // time.
                        mDatas.addAll(GsonUtils.jsonToList(array, HoldPositionEntity.class));
                        mAdapter.setNewData(mDatas);
                    }


                    @Override
                    public void onResponseError(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_base_rec, container);
    }

    /**
     * Binds HoldPositionEntity items to rows inflated from item_hold. convert writes a pair of
     * values into each of the four cells: name over code, BuyHolding over BuyVHolding, BuyAverage
     * over Bail, and NewPriceLP over MarketValue.
     */
    public class HoldPositionAdapter extends BaseQuickAdapter<HoldPositionEntity, HoldPositionAdapter.HoldViewHolder> {

        public HoldPositionAdapter() {
            super(R.layout.item_hold);
        }

        @Override
        protected void convert(HoldViewHolder helper, HoldPositionEntity item) {
            // Applies AutofitHelper to both text views of the goods cell before their text is set.
            AutofitHelper.create(helper.mCmGoods.getLeftBottomTV());
            AutofitHelper.create(helper.mCmGoods.getLeftTopTV());
            helper.mCmGoods.setLeftTopString(item.getGoodsName());
            helper.mCmGoods.setLeftBottomString(item.getCode());
            // Appending an empty string turns each value into its default string form, so no
            // rounding or formatting is applied here.
            helper.mCmNum.setLeftTopString(item.getBuyHolding() + "");
            helper.mCmNum.setLeftBottomString(item.getBuyVHolding() + "");
            helper.mCmAve.setLeftTopString(item.getBuyAverage() + "");
            helper.mCmAve.setLeftBottomString(item.getBail() + "");
            helper.mCmPrice.setLeftTopString(item.getNewPriceLP() + "");
            helper.mCmPrice.setLeftBottomString(item.getMarketValue() + "");
        }

        public class HoldViewHolder extends BaseViewHolder {

            @Bind(R.id.cmGoods)
            CommonTextView mCmGoods;
            @Bind(R.id.cmNum)
            CommonTextView mCmNum;
            @Bind(R.id.cmAve)
            CommonTextView mCmAve;
            @Bind(R.id.cmPrice)
            CommonTextView mCmPrice;

            /**
             * The holder binds its own fields when it is constructed, so the four CommonTextViews
             * are ready before convert runs.
             */
            public HoldViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
