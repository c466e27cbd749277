/*
 * Lists TodayDealEntity records fetched from the server. onCreate binds views, gives the
 * RecyclerView a vertical LinearLayoutManager and TodayDealAdapter, and calls requestData once. On
 * success, requestData turns the TradeInfoList array into entities, appends them to mDatas and
 * passes that list to the adapter, whose convert fills each TodayDealHolder row. On error it shows
 * a short toast and leaves the list unchanged.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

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
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.entity.TodayDealEntity;

import java.util.ArrayList;

public class TodayDealActivity extends BaseActivity {
    @Bind(R.id.recData)
    RecyclerView mRecData;
    /**
     * Holds every record received so far. The success handler appends to this list and never
     * replaces it.
     */
    ArrayList<TodayDealEntity> mDatas =  new ArrayList<>();
    TodayDealAdapter mAdapter = new TodayDealAdapter();

    public static void start(Context context) {
        Intent starter = new Intent(context, TodayDealActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frag_revoke layout must contain the recData RecyclerView, or the binding in onCreate
        // fails.
        return inflater.inflate(R.layout.frag_revoke, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before mRecData is first used on the next lines, or setLayoutManager
        // would be called on a null field.
        ButterKnife.bind(this);
        enableBack();
        setTitle("当日成交");

        mRecData.setLayoutManager(new LinearLayoutManager(this));
        mRecData.setAdapter(mAdapter);

        requestData();
    }

    void requestData(){
        // Posts the current account's session id and user id from InitWorkManager, plus
        // ContextType json, as request parameters; exactly one of the two callbacks below reports
        // the outcome.
        OkGo.post(UrlCenter.TodayDeal)
                .params("SESSION_ID", InitWorkManager.getAccount().getSESSION_ID())
                .params("USER_ID", InitWorkManager.getAccount().getUserId())
                .params("ContextType", "json")
                .execute(new ListCallback() {
            @Override
            public String setListName() {
                // Tells ListCallback to read the TradeInfoList list from the response and pass it
                // to onRequestSuccess.
                return "TradeInfoList";
            }

            @Override
            public void onRequestSuccess(JsonArray body) {
                mDatas.addAll(GsonUtils.jsonToList(body, TodayDealEntity.class));
                // Passes the whole accumulated mDatas to the adapter, not only the batch just
                // parsed.
                mAdapter.setNewData(mDatas);
            }

            @Override
            public void onResponseError(String errorMsg) {
                Toast.makeText(TodayDealActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Inner class, so each adapter belongs to an activity instance. Rows are inflated from
     * item_revoke and held in TodayDealHolder.
     */
    public class TodayDealAdapter extends BaseQuickAdapter<TodayDealEntity, TodayDealAdapter.TodayDealHolder>{

        public TodayDealAdapter() {
            super(R.layout.item_revoke);
        }

        @Override
        protected void convert(TodayDealHolder helper, TodayDealEntity item) {
            // The goods cell shows the name on top and the time below. The number cell pairs price
            // over quantity the same way, and the status cell shows only the buy or sell text.
            helper.mTvGoods.setCenterTopString(item.getName())
                    .setCenterBottomString(item.getTimeString());
            // Appending an empty string turns the trade number into the text that setCenterString
            // receives.
            helper.mTvWeituoNo.setCenterString(item.getTradeNO()+"");
            helper.mTvNum.setCenterTopString(item.getTradePrice()+"")
                    .setCenterBottomString(item.getTradeQuantity()+"");
            helper.mTvStatus.setCenterTopString(item.buySellString());
        }

        public class TodayDealHolder extends BaseViewHolder{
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

            public TodayDealHolder(View view) {
                super(view);
                // Fills the five @Bind fields from the row view; convert relies on all of them
                // being set.
                ButterKnife.bind(this, view);
            }
        }


    }
}
