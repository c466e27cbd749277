/*
 * Shows the signed-in user's week orders as a list of rows. initView attaches the adapter, a
 * linear layout manager and a divider to the RecyclerView, then calls sendRequest. The POST
 * reply's array is parsed into WeekOrderEntity objects, kept in mDatas and handed to the adapter,
 * whose convert fills each row through the holder's bound views. A failed request only shows its
 * message as a toast.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.coorchice.library.CommonTextView;
import com.google.gson.JsonArray;
import com.briraria.android.frameworkbase.utils.GsonUtils;
import com.briraria.android.frameworkbase.utils.util.ToastUtils;

import zalnovex.com.baseui.adapter.BaseQuickAdapter;
import zalnovex.com.baseui.adapter.BaseViewHolder;
import zalnovex.com.baseui.adapter.RecycleViewDivider;
import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.request.PostRequest;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.entity.WeekOrderEntity;

import java.util.ArrayList;

public class RevokeFragment extends BaseFragment {
    /**
     * Reused for every reply: it is cleared and refilled on each successful response, then passed
     * to the adapter again.
     */
    ArrayList<WeekOrderEntity> mDatas=new ArrayList<>();
    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_revoke, null);
    }

    @Bind(R.id.recData)
    RecyclerView mRecData;

    RevokeAdapter mAdapter = new RevokeAdapter();
    @Override
    protected void initView() {
        mRecData.setAdapter(mAdapter);
        mRecData.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecData.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_drawable));

        sendRequest();
    }
    void sendRequest(){

        // Session and user id are read from the current account each time the request is built, so
        // after logout has emptied them the request carries empty strings.
        PostRequest postRequest = OkGo.post(UrlCenter.GetWeekOrder)
                .params("SESSION_ID", InitWorkManager.getAccount().getSESSION_ID())
                .params("USER_ID", InitWorkManager.getAccount().getUserId())
                .params("ContextType","json");
        postRequest.execute(new ListCallback() {
            @Override
            public String setListName() {
                return "WeekOrderList";
            }

            @Override
            public void onRequestSuccess(JsonArray array) {
                // Clearing first makes the list mirror only the latest reply: a reply with 3
                // orders after one with 5 leaves 3 rows, not 8.
                mDatas.clear();
                mDatas.addAll(GsonUtils.jsonToList(array,WeekOrderEntity.class));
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
        // Releases the bound view field so the RecyclerView is not held after the fragment's view
        // is destroyed.
        ButterKnife.unbind(this);
    }

    class RevokeAdapter extends BaseQuickAdapter<WeekOrderEntity,RevokeAdapter.RevokeHolder> {

        public RevokeAdapter() {
            // Every row inflates item_revoke, which must hold the five ids RevokeHolder binds.
            super(R.layout.item_revoke);
        }

        @Override
        protected void convert(RevokeHolder helper, WeekOrderEntity item) {
            helper.mTvGoods.setCenterTopString(item.getName());
            helper.mTvGoods.setCenterBottomString(item.getTimeString());
            // Prefixing with the empty string turns the order number, price and quantity, whatever
            // their type, into strings; a null reference becomes the text null.
            helper.mTvWeituoNo.setCenterString(""+item.getOrderNO());
            helper.mTvNum.setCenterTopString(""+item.getOrderPrice());
            helper.mTvNum.setCenterBottomString(""+item.getOrderQuantity());
            // Each cell pairs two values as top and bottom text: name over time, price over
            // quantity, and the buy/sell text over the status text.
            helper.mTvStatus.setCenterTopString(item.buySellString());
            helper.mTvStatus.setCenterBottomString(item.getStatusString());
        }

        public class RevokeHolder extends BaseViewHolder {
            @Bind(R.id.tvIcon)
            public TextView mTvIcon;
            @Bind(R.id.tvGoods)
            public CommonTextView mTvGoods;
            @Bind(R.id.tvWeituoNo)
            public CommonTextView mTvWeituoNo;
            @Bind(R.id.tvNum)
            public CommonTextView mTvNum;
            @Bind(R.id.tvStatus)
            public CommonTextView mTvStatus;

            public RevokeHolder(View view) {
                super(view);
                // Fills the five fields through RevokeHolder$$ViewBinder before the adapter calls
                // convert with this holder.
                ButterKnife.bind(this, view);
            }

        }
    }
}
