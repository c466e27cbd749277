/*
 * Shows the signed-in user's fund details on one screen. start launches it. onCreate binds the
 * eleven TextViews, enables the back button and sets the title, then calls requestData. The reply
 * is parsed into FirmInfoEntity objects and the first one is written into the views by
 * setDataView. A failed request shows its message as a toast.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.briraria.android.frameworkbase.utils.GsonUtils;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.request.PostRequest;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.entity.FirmInfoEntity;

import java.util.ArrayList;

public class ZijinDetailsActivity extends BaseActivity {

    /**
     * Needs only a Context: the screen takes no extras and loads everything from the network.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ZijinDetailsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_zijin,null);
    }

    @Bind(R.id.tvUsePrice)
    TextView mTvUsePrice;
    @Bind(R.id.tvGetPrice)
    TextView mTvGetPrice;
    @Bind(R.id.tvSubscribe)
    TextView mTvSubscribe;
    @Bind(R.id.tvTotalPrice)
    TextView mTvTotalPrice;
    @Bind(R.id.tvTotalShouxu)
    TextView mTvTotalShouxu;
    @Bind(R.id.tvHoldNum)
    TextView mTvHoldNum;
    @Bind(R.id.tvYesterdayPrice)
    TextView mTvYesterdayPrice;
    @Bind(R.id.tvHuoKuan)
    TextView mTvHuoKuan;
    @Bind(R.id.tvChiYinKui)
    TextView mTvChiYinKui;
    @Bind(R.id.tvTodayRuChu)
    TextView mTvTodayRuChu;
    @Bind(R.id.tvDongjie)
    TextView mTvDongjie;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound before requestData runs, so the reply finds them set unless the
        // activity has been unbound.
        ButterKnife.bind(this);
        enableBack();
        setTitle("资金明细");

        requestData();
    }

    private void requestData() {
        // Sends the same session, user id and json ContextType parameters as the week-order
        // request, but asks for the list named FirmInfoList.
        PostRequest postRequest = OkGo.post(UrlCenter.FirmInfo)
                .params("SESSION_ID", InitWorkManager.getAccount().getSESSION_ID())
                .params("USER_ID", InitWorkManager.getAccount().getUserId())
                .params("ContextType","json");
        postRequest.execute(new ListCallback() {
            @Override
            public String setListName() {
                return "FirmInfoList";
            }

            @Override
            public void onRequestSuccess(JsonArray array) {
                // The list is expected to hold at least one entry; only the first is displayed,
                // and any further entries are ignored.
                ArrayList<FirmInfoEntity> firmInfoEntities = GsonUtils.jsonToList(array, FirmInfoEntity.class);
                // views are gone once the activity has been unbound
                if (mTvTotalPrice!=null){
                    setDataView(firmInfoEntities.get(0));
                }
            }

            @Override
            public void onResponseError(String msg) {
                Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setDataView(FirmInfoEntity firmInfoEntity) {
        // Each value is concatenated with the empty string to get its text: a number shows in its
        // usual form, so 1250.5 shows as 1250.5, and a null reference shows as null.
        mTvUsePrice.setText(""+firmInfoEntity.getRealFund());
        mTvGetPrice.setText(""+firmInfoEntity.getCurrentFund());
        mTvSubscribe.setText(""+firmInfoEntity.getIssueFund());
        mTvTotalPrice.setText(""+firmInfoEntity.getCurrentRight());
        mTvTotalShouxu.setText(""+firmInfoEntity.getFee());
        mTvHoldNum.setText(""+firmInfoEntity.getCommodityValue());
        mTvYesterdayPrice.setText(""+firmInfoEntity.getInitFund());
        mTvHuoKuan.setText(""+firmInfoEntity.getGoodsFund());
        mTvChiYinKui.setText(""+firmInfoEntity.getCollectionPL());
        mTvTodayRuChu.setText(""+firmInfoEntity.getInOutFund());
        mTvDongjie.setText(""+firmInfoEntity.getOrderFrozenFund());

    }
}
