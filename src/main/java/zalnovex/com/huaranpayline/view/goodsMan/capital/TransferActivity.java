/*
 * Transfer history screen: it inflates a three-column list layout, relabels its column titles,
 * then posts one query for bank orders and hands the parsed list to an inner adapter. Each row
 * shows the serial number over the time, then the transfer type, then the amount over the status,
 * in three CommonTextView cells. The adapter exists from construction and is attached in onCreate
 * before the request starts, so the response only has to supply data.
 */
package zalnovex.com.huaranpayline.view.goodsMan.capital;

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
import zalnovex.com.huaranpayline.entity.BankOrderEntity;

public class TransferActivity extends BaseActivity {

    @Bind(R.id.tvtitle1)
    TextView mTvtitle1;
    @Bind(R.id.tvtitle2)
    TextView mTvtitle2;
    @Bind(R.id.tvtitle3)
    TextView mTvtitle3;
    @Bind(R.id.recData)
    RecyclerView mRecData;

    /**
     * Created with the activity, before any views exist; it is attached to mRecData in onCreate.
     */
    TransferAdapter mAdapter = new TransferAdapter();

    public static void start(Context context) {
        Intent starter = new Intent(context, TransferActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_list_three, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        enableBack();
        setTitle("转账记录");
        // Column titles come from code rather than from the layout.
        initTab();
        mRecData.setLayoutManager(new LinearLayoutManager(this));
        mRecData.setAdapter(mAdapter);
        // Runs last so the adapter is already attached when the callback delivers its data.
        requestData();
    }

    private void initTab() {
        mTvtitle1.setText("流水/时间");
        mTvtitle2.setText("变动类型");
        mTvtitle3.setText("金额/状态");
    }

    private void requestData() {
        OkGo.post(UrlCenter.BankOrderQuery).execute(new ListCallback() {
            @Override
            public String setListName() {
                return "BankOrderList";
            }

            @Override
            public void onRequestSuccess(JsonArray array) {
                // The parsed list goes straight to the adapter; the activity keeps no copy of its
                // own.
                mAdapter.setNewData(GsonUtils.jsonToList(array, BankOrderEntity.class));
            }

            @Override
            public void onResponseError(String msg) {
                // Unlike the deposit and withdraw screens, an error here is shown to the user as a
                // short toast.
                Toast.makeText(TransferActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public class TransferAdapter extends BaseQuickAdapter<BankOrderEntity, TransferAdapter.TransferVh> {

        public TransferAdapter() {
            super(R.layout.item_three_comm);
        }

        @Override
        protected void convert(TransferVh helper, BankOrderEntity item) {
            // The first and third cells stack two values using top and bottom strings, while the
            // middle cell shows one centred value.
            helper.mTvNo1.setCenterTopString(item.getSerialNO());
            helper.mTvNo1.setCenterBottomString(item.getTimeString());
            helper.mTvNo2.setCenterString(item.getTransferTypeString());
            // Concatenating with an empty string turns the amount into text whatever its declared
            // type.
            helper.mTvNo3.setCenterTopString(item.getAmount() + "");
            helper.mTvNo3.setCenterBottomString(item.getStatusString());
        }

        public class TransferVh extends BaseViewHolder {
            @Bind(R.id.tvNo1)
            CommonTextView mTvNo1;
            @Bind(R.id.tvNo2)
            CommonTextView mTvNo2;
            @Bind(R.id.tvNo3)
            CommonTextView mTvNo3;

            /**
             * Binds the three cells once per holder, so convert can use the fields directly on
             * every rebind.
             */
            public TransferVh(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

}
