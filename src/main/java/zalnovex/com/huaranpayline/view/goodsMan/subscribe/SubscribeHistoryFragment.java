/*
 * Shows past subscription orders for a time range chosen elsewhere. A TimeEvent posted on the
 * default EventBus triggers a POST carrying Start and End, and the OrderList array in the response
 * is parsed into OrderEntity rows that replace the adapter's data. The fragment is registered on
 * the bus only between onStart and onStop, so a TimeEvent posted while it is stopped is not
 * delivered and sends no request. Views are bound in onCreateView and unbound in onDestroyView,
 * and initView sets three fixed column headers and attaches the adapter.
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
import com.briraria.android.frameworkbase.utils.util.ToastUtils;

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

public class SubscribeHistoryFragment extends BaseFragment {


    @Bind(R.id.tvtitle1)
    TextView mTvtitle1;
    @Bind(R.id.tvtitle2)
    TextView mTvtitle2;
    @Bind(R.id.tvtitle3)
    TextView mTvtitle3;
    @Bind(R.id.recData)
    RecyclerView mRecData;
    /**
     * A single adapter lives as long as the fragment; each successful request replaces its whole
     * list rather than appending to it.
     */
    SubscribeHistoryAdapter mAdapter = new SubscribeHistoryAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, because the @Bind fields are looked up inside
        // the view it returns.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the two calls paired, so the default
        // bus never holds a stopped fragment.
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
        // Clears the bound view fields after the view is torn down, so the fragment keeps no stale
        // views while it lives on without one.
        ButterKnife.unbind(this);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_* attributes are not applied at this
        // point.
        return inflater.inflate(R.layout.frag_list_three, null);
    }

    @Override
    protected void initView() {
        initTab();

        mRecData.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecData.setAdapter(mAdapter);
    }


    private void initTab() {
        // Each header names the two values stacked in its column below: name over code, price over
        // quantity, status over time.
        mTvtitle1.setText("名称/代码");
        mTvtitle2.setText("价格/数量");
        mTvtitle3.setText("状态/时间");
    }

    /**
     * Inner, non-static class, so each adapter belongs to one fragment instance; every row is
     * built from item_three_comm.
     */
    public class SubscribeHistoryAdapter extends BaseQuickAdapter<OrderEntity, SubscribeHistoryAdapter.SubscribeVh> {

        public SubscribeHistoryAdapter() {
            super(R.layout.item_three_comm);
        }

        @Override
        protected void convert(final SubscribeVh helper, OrderEntity item) {
            // Each cell takes a top and a bottom string, in the same order as the headers set in
            // initTab.
            helper.mTvNo1.setCenterTopString(item.getCommodityName());
            helper.mTvNo1.setCenterBottomString(item.getCommodityID());
            // Appending an empty string turns the numeric values into the text that the cells
            // take.
            helper.mTvNo2.setCenterTopString(item.getOrderPrice() + "");
            helper.mTvNo2.setCenterBottomString(item.getOrderQuantity() + "");
            helper.mTvNo3.setCenterTopString(item.getStatusString());
            helper.mTvNo3.setCenterBottomString(item.getDate());
        }


        public class SubscribeVh extends BaseViewHolder {
            @Bind(R.id.tvNo1)
            CommonTextView mTvNo1;
            @Bind(R.id.tvNo2)
            CommonTextView mTvNo2;
            @Bind(R.id.tvNo3)
            CommonTextView mTvNo3;


            public SubscribeVh(View view) {

                super(view);
                // Binds this holder's fields to the views inside its own row, not to the
                // fragment's views.
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Runs on the main thread, so the request starts there; every event sends a new request for
     * its range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTime(EventCustom.TimeEvent event) {
        requestData(event.getStartTime(), event.getEndTime());
    }


    private void requestData(int start, int end) {

        OkGo.post(UrlCenter.HisQueryApply)
                .params("Start", start)
                .params("End", end).execute(new ListCallback() {
            @Override
            public String setListName() {
                return "OrderList";
            }

            @Override
            public void onRequestSuccess(JsonArray jsonArray) {
                // setNewData swaps in the parsed list, so results from an earlier range do not
                // stay on screen.
                mAdapter.setNewData(GsonUtils.jsonToList(jsonArray, OrderEntity.class));
            }

            @Override
            public void onResponseError(String error) {
                // On failure the list keeps its previous contents and only the error text is
                // shown.
                ToastUtils.showShort(error);
            }
        });
    }


}
