/*
 * Lists past subscription deals for a date range. While started, the fragment listens on the
 * default EventBus. When a TimeEvent arrives, such as the one posted by SubscribeHistoryActivity's
 * refresh icon, it sends the start and end values as Start and End to UrlCenter.HisQueryApplyMch.
 * The reply's "OrderList" array is mapped to OrderEntity objects and handed to
 * SubscribeHistoryAdapter, whose convert fills each row. No query is sent until such an event
 * arrives.
 */
package zalnovex.com.huaranpayline.view.goodsMan.subscribe;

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

public class SubscribeHistoryDealFragment extends BaseFragment {


    @Bind(R.id.tvtitle1)
    TextView mTvtitle1;
    @Bind(R.id.tvtitle2)
    TextView mTvtitle2;
    @Bind(R.id.tvtitle3)
    TextView mTvtitle3;
    @Bind(R.id.tvtitle4)
    TextView mTvtitle4;
    @Bind(R.id.recData)
    RecyclerView mRecData;

    SubscribeHistoryAdapter mSubscribeHistoryAdapter = new SubscribeHistoryAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the root view that the base class returned, which is also the view this
        // method hands back.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop. An event posted while the fragment is
        // stopped is not delivered here, and no query runs for it.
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
        // Clears the bound view fields once the fragment's view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_revoke, null);
    }

    @Override
    protected void initView() {
        // Unlike SubscribeDealActivity, this list is set up without a divider.
        initTab();
        mRecData.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecData.setAdapter(mSubscribeHistoryAdapter);
    }

    /**
     * 设置头部固定标题
     */
    private void initTab() {

        mTvtitle1.setText("名称/代码");
        mTvtitle2.setText("金额/时间");
        mTvtitle3.setText("价格/数量");
        mTvtitle4.setText("手续费");
    }

    /**
     * MAIN mode delivers the event on the main thread, so the handler and the request it starts
     * may touch views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTime(EventCustom.TimeEvent event) {
        // The event values go into int parameters. As produced by the history activity, they are
        // yyyyMMdd numbers of eight digits.
        requestData(event.getStartTime(), event.getEndTime());
    }

    private void requestData(int start, int end) {

        // Start and End travel as request parameters. The reply list is read under the same
        // "OrderList" key that SubscribeDealActivity uses.
        OkGo.post(UrlCenter.HisQueryApplyMch).params("Start", start).params("End", end).execute(new ListCallback() {
            @Override
            public String setListName() {
                return "OrderList";
            }

            @Override
            public void onRequestSuccess(JsonArray array) {
                mSubscribeHistoryAdapter.setNewData(GsonUtils.jsonToList(array, OrderEntity.class));
            }

            // Errors are ignored here, so the list keeps its previous rows and the user sees no
            // message.
            @Override
            public void onResponseError(String msg) {

            }
        });
    }


    public class SubscribeHistoryAdapter extends BaseQuickAdapter<OrderEntity, SubscribeHistoryAdapter.SubscribeVh> {

        public SubscribeHistoryAdapter() {
            super(R.layout.item_revoke);
        }

        public class SubscribeVh extends BaseViewHolder {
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

            public SubscribeVh(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


        @Override
        protected void convert(SubscribeVh helper, OrderEntity item) {
            helper.mTvGoods.setCenterTopString(item.getCommodityName());
            helper.mTvGoods.setCenterBottomString(item.getCommodityID());
            helper.mTvWeituoNo.setCenterTopString(item.getTotalMoney() + "");
            helper.mTvWeituoNo.setCenterBottomString(item.getDate());
            helper.mTvNum.setCenterTopString(item.getOrderPrice() + "");
            helper.mTvNum.setCenterBottomString(item.getMQuantity() + "");
            // Uses the same cell mapping as SubscribeDealActivity's adapter, with the fee as the
            // only string of the last cell.
            helper.mTvStatus.setCenterString(item.getComm() + "");
        }
    }
}
