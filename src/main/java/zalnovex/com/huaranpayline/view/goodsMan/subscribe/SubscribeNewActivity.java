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
import zalnovex.com.baseui.http.JsonCallback;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.baseui.http.okgo.request.PostRequest;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.CommodityEntity;

public class SubscribeNewActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SubscribeNewActivity.class);
        context.startActivity(intent);
    }

    SubscribeInfoAdapter mAdapter = new SubscribeInfoAdapter();
    @Bind(R.id.tvtitle1)
    TextView mTvtitle1;
    @Bind(R.id.tvtitle2)
    TextView mTvtitle2;
    @Bind(R.id.tvtitle3)
    TextView mTvtitle3;
    @Bind(R.id.recData)
    RecyclerView mRec;

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.frag_list_three, null);
        return inflate;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        enableBack();
        setTitle("新产品申购");


        initTab();

        postData();

        mRec.setLayoutManager(new LinearLayoutManager(this));
        mRec.setAdapter(mAdapter);
    }

    private void initTab() {
    }



    private void postData() {


        PostRequest postRequest = OkGo.post(UrlCenter.ScommodityQuery);

        postRequest.execute(new ListCallback() {
            @Override
            public String setListName() {
                return "CommodityList";
            }

            @Override
            public void onRequestSuccess(JsonArray array) {
                mAdapter.setNewData(GsonUtils.jsonToList(array, CommodityEntity.class));
            }

            @Override
            public void onResponseError(String error) {
                Toast.makeText(SubscribeNewActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void subscribe(String COMMID, Float price, Integer num) {

        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(UrlCenter.IpoOrder)
                .params("COMMODITY_ID", COMMID, new boolean[0]))
                .params("PRICE", price.floatValue(), new boolean[0]))
                .params("QTY", num.intValue(), new boolean[0])).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    public class SubscribeInfoAdapter extends BaseQuickAdapter<CommodityEntity, SubscribeInfoAdapter.SubscribeVh> {

        public SubscribeInfoAdapter() {
            super(R.layout.item_three_comm);
        }

        @Override
        protected void convert(final SubscribeVh helper, CommodityEntity item) {
            helper.mTvNo1.setCenterTopString(item.getProName());
            helper.mTvNo1.setCenterBottomString(item.getCode());
            helper.mTvNo2.setCenterTopString(item.getStartDate());
            helper.mTvNo2.setCenterBottomString(item.getEndDate());
            helper.mTvNo3.setCenterTopString(item.getPrice() + "");
            helper.mTvNo3.setCenterBottomString(item.getAmount() + "");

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
                ButterKnife.bind(this, view);

            }
        }
    }
}
