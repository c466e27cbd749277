/*
 * Shows the user's pick-up requests as a list. onCreate binds the views, gives mRecData a vertical
 * linear layout and the adapter, and then calls requestData. requestData posts to
 * QueryDeliverApply, takes the array named "List" and turns it into PickGoodsEntity objects that
 * replace the adapter's data. For each row, the adapter's convert fills two two-line text views
 * from one entity.
 */
package zalnovex.com.huaranpayline.view.goodsMan.pickgoods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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
import zalnovex.com.huaranpayline.entity.PickGoodsEntity;

/**
 * <p>
 * Description:提货查询<p>
 */
public class PickGoodsSearchActivity extends BaseActivity {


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
     * An inner-class instance, so it is created with this activity as its outer object while the
     * field is initialised.
     */
    PickGoodsAdapter mAdapter = new PickGoodsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        enableBack();
        setTitle("提货查询");

        // Layout manager and adapter are set before requestData, so the callback's setNewData has
        // a list to update.
        mRecData.setLayoutManager(new LinearLayoutManager(this));
        mRecData.setAdapter(mAdapter);
        requestData();
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, PickGoodsSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_revoke, null);
    }

    /**
     * Sends no parameters. Errors are ignored, so on failure the list keeps what it showed before.
     */
    private void requestData() {
        OkGo.post(UrlCenter.QueryDeliverApply)
                .execute(new ListCallback() {
                    @Override
                    public String setListName() {
                        return "List";
                    }

                    @Override
                    public void onRequestSuccess(JsonArray array) {
                        // setNewData replaces the adapter's whole list with the converted
                        // entities, rather than appending.
                        mAdapter.setNewData(GsonUtils.jsonToList(array, PickGoodsEntity.class));
                    }

                    @Override
                    public void onResponseError(String msg) {
                    }
                });
    }

    /**
     * Each row is inflated from item_pick_goods and held in a Vh.
     */
    public class PickGoodsAdapter extends BaseQuickAdapter<PickGoodsEntity, PickGoodsAdapter.Vh> {

        public PickGoodsAdapter() {
            super(R.layout.item_pick_goods);
        }

        @Override
        protected void convert(Vh helper, PickGoodsEntity item) {
            // Each CommonTextView shows two strings: name over commodity id, and take type over
            // apply date.
            helper.mTvGoods.setCenterTopString(item.getName());
            helper.mTvGoods.setCenterBottomString(item.getCommodityID());
            helper.mTvType.setCenterTopString(item.getTakeType());
            helper.mTvType.setCenterBottomString(item.getApplyDate());
        }

        public class Vh extends BaseViewHolder {
            @Bind(R.id.tvGoods)
            CommonTextView mTvGoods;
            @Bind(R.id.tvType)
            CommonTextView mTvType;
            @Bind(R.id.btnRevo)
            Button mBtnRevo;

            /**
             * Binds the holder's own fields from its item view. The fields are usable once the
             * constructor returns.
             */
            public Vh(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
