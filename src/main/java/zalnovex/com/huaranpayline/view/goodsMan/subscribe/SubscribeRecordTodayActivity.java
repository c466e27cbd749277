/*
 * Shows the subscription orders returned by the QueryApply endpoint, requested with no parameters.
 * onCreate binds the views, attaches the adapter, sets headers and starts the request. On success
 * the OrderList array is parsed into OrderEntity rows that replace the adapter's data; on error
 * the message is toasted and the list stays as it was. The list is loaded only once, in onCreate.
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
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.OrderEntity;

public class SubscribeRecordTodayActivity extends BaseActivity {

    /**
     * Opens this screen from the given Context with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SubscribeRecordTodayActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.tvtitle1)
    TextView mTvtitle1;
    @Bind(R.id.tvtitle2)
    TextView mTvtitle2;
    @Bind(R.id.tvtitle3)
    TextView mTvtitle3;
    @Bind(R.id.recData)
    RecyclerView mRec;

    /**
     * Created with the activity, so postData can fill it once the response arrives.
     */
    SubscribeRecordAdapter mSubscribeRecordAdapter = new SubscribeRecordAdapter();

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_list_three, null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding after super.onCreate lets the fields be found in the content view the base
        // activity sets up.
        ButterKnife.bind(this);

        enableBack();
        setTitle("申购记录");


        mRec.setLayoutManager(new LinearLayoutManager(this));
        mRec.setAdapter(mSubscribeRecordAdapter);


        initTab();

        postData();
    }

    /**
     * Only the second and third headers are set; the first keeps the text it was inflated with.
     */
    private void initTab() {
        mTvtitle2.setText("价格/数量");
        mTvtitle3.setText("状态/时间");

    }



    private void postData() {
        // Carries no parameters, unlike the history request, which posts a Start and End range.
        OkGo.post(UrlCenter.QueryApply).execute(new ListCallback() {
            @Override
            public String setListName() {
                return "OrderList";
            }

            @Override
            public void onRequestSuccess(JsonArray jsonArray) {
                // setNewData replaces the whole list with the parsed orders.
                mSubscribeRecordAdapter.setNewData(GsonUtils.jsonToList(jsonArray, OrderEntity.class));
            }

            @Override
            public void onResponseError(String error) {
                Toast.makeText(SubscribeRecordTodayActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });


    }

    public class SubscribeRecordAdapter extends BaseQuickAdapter<OrderEntity, SubscribeRecordAdapter.SubscribeVh> {

        public SubscribeRecordAdapter() {
            super(R.layout.item_three_comm);
        }

        @Override
        protected void convert(final SubscribeVh helper, OrderEntity item) {
            // Same cell layout as the history list: name over ID, price over quantity, status over
            // date.
            helper.mTvNo1.setCenterTopString(item.getCommodityName());
            helper.mTvNo1.setCenterBottomString(item.getCommodityID());
            helper.mTvNo2.setCenterTopString(item.getOrderPrice()+"");
            helper.mTvNo2.setCenterBottomString(item.getOrderQuantity()+"");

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
                // Binds the fields to this row's own views.
                ButterKnife.bind(this, view);

            }
        }
    }
}
