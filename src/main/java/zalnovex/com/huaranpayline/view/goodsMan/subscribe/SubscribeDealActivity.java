/*
 * Shows the current subscription deals as a list. onCreate binds the views, fills the fixed
 * header, attaches SubscribeDealAdapter with a divider to the RecyclerView and then calls
 * requestData once. requestData posts to UrlCenter.ApplyMchInfo; on success the "OrderList" array
 * becomes OrderEntity objects handed to the adapter, whose convert writes each order into a row's
 * cells. A request error is shown as a toast.
 */
package zalnovex.com.huaranpayline.view.goodsMan.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.coorchice.library.CommonTextView;
import com.google.gson.JsonArray;
import com.briraria.android.frameworkbase.utils.GsonUtils;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.adapter.BaseQuickAdapter;
import zalnovex.com.baseui.adapter.BaseViewHolder;
import zalnovex.com.baseui.adapter.RecycleViewDivider;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.OrderEntity;

public class SubscribeDealActivity extends BaseActivity {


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

    /**
     * Created together with the activity, so the instance attached in onCreate is the same one the
     * request callback later fills.
     */
    SubscribeDealAdapter mSubscribeDealAdapter = new SubscribeDealAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initTab and the RecyclerView setup, because both dereference fields
        // that are null until this call.
        ButterKnife.bind(this);

        enableBack();
        setTitle("申购成交");

        initTab();
        mRecData.setLayoutManager(new LinearLayoutManager(this));
        mRecData.setAdapter(mSubscribeDealAdapter);
        mRecData.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL,
                R.drawable.divider_drawable));
        // The request is sent only after the adapter is attached, so the result lands in the list
        // that is on screen.
        requestData();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SubscribeDealActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses frag_revoke, the same layout as SubscribeHistoryDealFragment, which provides the
        // same header ids and recData list.
        return inflater.inflate(R.layout.frag_revoke, null);
    }


    /**
     * 设置头部固定标题
     */
    private void initTab() {

        // Each header names the lines of the matching cell that convert fills: name over code,
        // amount over time, price over quantity, then the fee alone.
        mTvtitle1.setText("名称/代码");
        mTvtitle2.setText("金额/时间");
        mTvtitle3.setText("价格/数量");
        mTvtitle4.setText("手续费");
    }

    private void requestData() {

        OkGo.post(UrlCenter.ApplyMchInfo).execute(new ListCallback() {
            @Override
            public String setListName() {
                return "OrderList";
            }

            @Override
            public void onRequestSuccess(JsonArray array) {
                mSubscribeDealAdapter.setNewData(GsonUtils.jsonToList(array, OrderEntity.class));
            }

            @Override
            public void onResponseError(String msg) {
                // The error text reaches the user only as a short toast; the adapter is not
                // touched, so the list keeps whatever it showed before.
                Toast.makeText(SubscribeDealActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    public class SubscribeDealAdapter extends BaseQuickAdapter<OrderEntity, SubscribeDealAdapter.SubscribeVh> {

        public SubscribeDealAdapter() {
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
            // Appending "" turns the number into its text, so a total of 12.5 would show as
            // "12.5".
            helper.mTvWeituoNo.setCenterTopString(item.getTotalMoney() + "");
            helper.mTvWeituoNo.setCenterBottomString(item.getDate());
            helper.mTvNum.setCenterTopString(item.getOrderPrice() + "");
            helper.mTvNum.setCenterBottomString(item.getMQuantity() + "");
            helper.mTvStatus.setCenterString(item.getComm()+"");

        }
    }

}
