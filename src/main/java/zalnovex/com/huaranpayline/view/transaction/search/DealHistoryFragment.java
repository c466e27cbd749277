/*
 * Shows the user's past deals for a date range chosen in HistoryActivity. While started, the
 * fragment listens on the default EventBus for a TimeEvent. Each event sends a POST to the
 * HistoryDeal URL with the account's session and user ids and the Start and End values. The
 * OrderList array in the reply is turned into OrderEntity objects, and these replace the rows in
 * the RecyclerView adapter. Any error message from the reply is shown as a toast.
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
import com.briraria.android.frameworkbase.utils.util.ToastUtils;

import zalnovex.com.baseui.adapter.BaseQuickAdapter;
import zalnovex.com.baseui.adapter.BaseViewHolder;
import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.entity.OrderEntity;
import zalnovex.com.huaranpayline.event.EventCustom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealHistoryFragment extends BaseFragment {
    @Bind(R.id.recData)
    RecyclerView mRec;
    @Bind(R.id.tvtitle4)
    TextView mTvtitle4;
    /**
     * The adapter is created once for each fragment instance, when the fragment is constructed. A
     * response that arrives while the view is gone therefore still has an adapter to update.
     */
    DealHistoryAdapter mHistoryAdapter = new DealHistoryAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the root view returned by BaseFragment. The finder looks for recData and
        // tvtitle4 inside that view, so the inflated layout must contain both ids.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onStart() {
        super.onStart();
        // The fragment registers only between onStart and onStop. HistoryActivity posts its first
        // TimeEvent later on the main thread so that this registration is already in place. An
        // event posted while the fragment is stopped is not delivered.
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
        // This clears mRec and mTvtitle4 through the ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView() {
        mRec.setLayoutManager(new LinearLayoutManager(getContext()));
        mRec.setAdapter(mHistoryAdapter);
        // The fourth column header is changed to "盈亏/成本价" because convert fills that column with
        // transferPL on top and transferPrice below.
        mTvtitle4.setText("盈亏/成本价");
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent. It is the same frag_revoke layout that
        // HistoryWeituoFragment uses.
        return inflater.inflate(R.layout.frag_revoke,null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTime(EventCustom.TimeEvent time){
        requestData(time.getStartTime(),time.getEndTime());
    }

    /**
     * start and end are eight-digit yyyyMMdd integers built by HistoryActivity. They are sent as
     * is, with no check that start is not after end.
     */
    public void requestData(int start,int end){
        //SESSION_ID  USER_ID   ContextType   Start   End
        OkGo.post(UrlCenter.HistoryDeal)
                .params("SESSION_ID", InitWorkManager.getAccount().getSESSION_ID())
                .params("USER_ID", InitWorkManager.getAccount().getUserId())
                .params("ContextType","json")
                .params("Start",start)
                .params("End",end)
                .execute(new ListCallback() {
                    @Override
                    public String setListName() {
                        // This is the key in the JSON reply whose array ListCallback passes to
                        // onRequestSuccess.
                        return "OrderList";
                    }
                    @Override
                    public void onRequestSuccess(JsonArray result) {
                        // setNewData replaces the whole list. Each new query, including a refresh,
                        // overwrites the earlier rows and does not append to them.
                        mHistoryAdapter.setNewData(GsonUtils.jsonToList(result, OrderEntity.class));
                    }
                    @Override
                    public void onResponseError(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }


    class DealHistoryAdapter extends BaseQuickAdapter<OrderEntity, DealHistoryAdapter.DealHolder> {

        public DealHistoryAdapter() {
            // Every row is inflated from item_revoke. The adapter creates a DealHolder for each
            // row.
            super(R.layout.item_revoke);
        }

        @Override
        protected void convert(DealHolder helper, OrderEntity item) {
            helper.mTvGoods.setCenterTopString(item.getName());
            helper.mTvGoods.setCenterBottomString(item.getDateString());
            helper.mTvWeituoNo.setCenterString(item.getOrderNO());
            helper.mTvNum.setCenterTopString(""+item.getTradePrice());
            helper.mTvNum.setCenterBottomString(""+item.getTradeQuantity());
            helper.mTvStatus.setCenterTopString(""+item.getTransferPL());
            helper.mTvStatus.setCenterBottomString(""+item.getTransferPrice());
        }

        public class DealHolder extends BaseViewHolder {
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

            public DealHolder(View view) {
                super(view);
                // The row view is bound when the holder is constructed, so all five fields are set
                // before convert runs for this holder.
                ButterKnife.bind(this, view);
            }

        }
    }


}
