/*
 * Lists commodities open for subscription and lets the user place a subscription order for one.
 * onCreate fetches CommodityList through postData. Tapping a row opens a dialog that asks for a
 * quantity, and a confirmed number is posted through subscribe together with that row's code and
 * price. The server's Result.RetMessage is always toasted, and when Result.RetCode is 0 the list
 * is fetched again. mDatas is shared between postData, which replaces it, and the click handler,
 * which reads it by position.
 */
package zalnovex.com.huaranpayline.view.goodsMan.subscribe;

import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.coorchice.library.CommonTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.briraria.android.frameworkbase.utils.GsonUtils;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.adapter.BaseQuickAdapter;
import zalnovex.com.baseui.adapter.BaseViewHolder;
import zalnovex.com.baseui.http.JsonCallback;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.CommodityEntity;

import java.util.ArrayList;

public class SubscribeNewActivity extends BaseActivity {

    /**
     * Opens this screen from the given Context with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SubscribeNewActivity.class);
        context.startActivity(intent);
    }

    SubscribeInfoAdapter mAdapter = new SubscribeInfoAdapter();
    /**
     * Starts empty and is replaced on each successful fetch; the click handler indexes into it, so
     * it must stay the same list the adapter shows for row positions to line up.
     */
    ArrayList<CommodityEntity> mDatas = new ArrayList<>();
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
        return inflater.inflate(R.layout.frag_list_three, null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come after super.onCreate, because the fields are looked up in the content
        // view the base activity sets up there.
        ButterKnife.bind(this);
        enableBack();
        setTitle("新产品申购");


        initTab();

        // The request starts before the adapter is attached; this works because the callback only
        // writes to mAdapter, which already exists as a field.
        postData();

        mRec.setLayoutManager(new LinearLayoutManager(this));
        mRec.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes mDatas, the same list that was handed to the
                // adapter, so it resolves to the commodity shown in that row.
                askQuantity(mDatas.get(position));
            }
        });
    }

    /**
     * 输入申购数量后申购
     */
    private void askQuantity(final CommodityEntity item) {
        final EditText editNum = new EditText(this);
        // Asks for a numeric input type with no sign or decimal flags, so the quantity is entered
        // as a whole number.
        editNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(this).setTitle(item.getProName()).setView(editNum)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input only shows a toast; the dialog's positive button still
                        // closes it, and no request is sent.
                        if (TextUtils.isEmpty(editNum.getText())) {
                            Toast.makeText(SubscribeNewActivity.this, "请输入申购数量", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The price comes from the tapped row, not from the user; only the
                        // quantity is typed. For example, a row priced 12.5 with 3 entered posts
                        // PRICE 12.5 and QTY 3.
                        subscribe(item.getCode(), (float) item.getPrice(), Integer.valueOf(editNum.getText().toString()));
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Sets no header text, so the three title views keep whatever the layout gives them.
     */
    private void initTab() {
    }



    private void postData() {


        // Sent with no parameters; the whole CommodityList is fetched again each time.
        OkGo.post(UrlCenter.ScommodityQuery).execute(new ListCallback() {
            @Override
            public String setListName() {
                return "CommodityList";
            }

            @Override
            public void onRequestSuccess(JsonArray array) {
                // The field is replaced before the same list is passed to setNewData, keeping
                // click positions and displayed rows in step.
                mDatas = GsonUtils.jsonToList(array, CommodityEntity.class);
                mAdapter.setNewData(mDatas);
            }

            @Override
            public void onResponseError(String error) {
                Toast.makeText(SubscribeNewActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Posts COMMODITY_ID, PRICE and QTY; the response is read as a raw string and parsed in
     * onSuccess.
     */
    private void subscribe(String COMMID, Float price, Integer num) {

        OkGo.post(UrlCenter.IpoOrder)
                .params("COMMODITY_ID", COMMID)
                .params("PRICE", price)
                .params("QTY", num).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body must be a JSON object whose Result member is itself an object holding
                // RetCode and RetMessage.
                JsonObject result = new JsonParser().parse(response.body()).getAsJsonObject().get("Result").getAsJsonObject();
                Toast.makeText(SubscribeNewActivity.this, result.get("RetMessage").getAsString(), Toast.LENGTH_SHORT).show();
                // RetCode 0 counts as success, and only then is the list reloaded; any other code
                // just leaves the toast showing.
                if (result.get("RetCode").getAsInt() == 0) postData();
            }
        });
    }

    /**
     * Each commodity row uses item_three_comm and shows three two-line cells.
     */
    public class SubscribeInfoAdapter extends BaseQuickAdapter<CommodityEntity, SubscribeInfoAdapter.SubscribeVh> {

        public SubscribeInfoAdapter() {
            super(R.layout.item_three_comm);
        }

        @Override
        protected void convert(final SubscribeVh helper, CommodityEntity item) {
            // Cells show name over code, start date over end date, and price over amount.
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
                // Binds the fields to the views in this row.
                ButterKnife.bind(this, view);

            }
        }
    }
}
