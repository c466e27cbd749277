/*
 * Lists past orders for the date range that HistoryActivity sends as a TimeEvent. While started,
 * the fragment is subscribed on the default EventBus. Each event posts Start and End to the
 * HistoryOrderQuery URL. The OrderList array in the reply is turned into OrderEntity objects,
 * which replace the rows in the adapter. Errors produce no change on screen. Rows reuse the
 * item_revoke layout but show buy/sell and status where DealHistoryFragment shows profit and
 * price.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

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

import zalnovex.com.baseui.adapter.BaseQuickAdapter;
import zalnovex.com.baseui.adapter.BaseViewHolder;
import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.OrderEntity;
import zalnovex.com.huaranpayline.event.EventCustom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryWeituoFragment extends BaseFragment {
    @Bind(R.id.recData)
    RecyclerView mRecData;
    /**
     * The adapter is created with the fragment instance and set on the RecyclerView in initView.
     */
    HistoryWeituoAdapter mWeituoAdapter = new HistoryWeituoAdapter();

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_revoke, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered only between onStart and onStop, so a TimeEvent posted while
        // it is stopped is lost.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        mRecData.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecData.setAdapter(mWeituoAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTime(EventCustom.TimeEvent time) {
        requestData(time.getStartTime(), time.getEndTime());
    }


    /**
     * Only Start and End are sent. The session and user parameters that DealHistoryFragment sends
     * are not included here.
     */
    private void requestData(int start, int end) {
        OkGo.post(UrlCenter.HistoryOrderQuery)
                .params("Start", start)
                .params("End", end)
                .execute(new ListCallback() {
                    @Override
                    public String setListName() {
                        return "OrderList";
                    }

                    @Override
                    public void onRequestSuccess(JsonArray result) {
                        // Each successful reply replaces the whole list.
                        mWeituoAdapter.setNewData(GsonUtils.jsonToList(result, OrderEntity.class));
                    }

                    @Override
                    public void onResponseError(String msg) {

                    }
                });
    }


    public class HistoryWeituoAdapter extends BaseQuickAdapter<OrderEntity, HistoryWeituoAdapter.HistoryHolder> {


        public HistoryWeituoAdapter() {
            super(R.layout.item_revoke);
        }

        @Override
        protected void convert(HistoryHolder helper, OrderEntity item) {
            helper.mTvGoods.setCenterTopString(item.getCommodityName());
            helper.mTvGoods.setCenterBottomString(item.getDateString());
            helper.mTvWeituoNo.setCenterString(item.getOrderNO());
            helper.mTvNum.setCenterTopString(""+item.getTradePrice());
            helper.mTvNum.setCenterBottomString(""+item.getTradeQuantity());
            helper.mTvStatus.setCenterTopString(item.getBuySellString());
            helper.mTvStatus.setCenterBottomString(item.getStatusString());
        }

        public class HistoryHolder extends BaseViewHolder {
            @Bind(R.id.tvIcon)
            TextView mTvIcon;
            @Bind(R.id.tvGoods)
            CommonTextView mTvGoods;
            @Bind(R.id.tvWeituoNo)
            CommonTextView mTvWeituoNo;
            @Bind(R.id.tvNum)
            CommonTextView mTvNum;
            @Bind(R.id.tvStatus)
            CommonTextView mTvStatus;

            public HistoryHolder(View view) {
                super(view);
                // The row's five fields are bound through the HistoryHolder ViewBinder before the
                // holder is used.
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after BaseFragment builds the root view, so mRecData is found inside
        // that view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls mRecData. The adapter field stays set for the next view.
        ButterKnife.unbind(this);
    }
}
