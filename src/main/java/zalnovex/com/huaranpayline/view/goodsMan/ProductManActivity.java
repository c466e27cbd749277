/*
 * Menu screen whose ten buttons each start another screen. The targets are pick-up apply and
 * search; subscribe new, today's record and deal; two history lists; and deposit, withdraw and
 * transfer. The layout comes from createDataView, ButterKnife.bind in onCreate attaches the
 * clicks, and onViewClicked dispatches on the tapped view's id.
 */
package zalnovex.com.huaranpayline.view.goodsMan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.view.goodsMan.capital.DepositActivity;
import zalnovex.com.huaranpayline.view.goodsMan.capital.TransferActivity;
import zalnovex.com.huaranpayline.view.goodsMan.capital.WithdrawActivity;
import zalnovex.com.huaranpayline.view.goodsMan.pickgoods.PickGoodsApplyActivity;
import zalnovex.com.huaranpayline.view.goodsMan.pickgoods.PickGoodsSearchActivity;
import zalnovex.com.huaranpayline.view.goodsMan.subscribe.SubscribeDealActivity;
import zalnovex.com.huaranpayline.view.goodsMan.subscribe.SubscribeNewActivity;
import zalnovex.com.huaranpayline.view.goodsMan.subscribe.SubscribeRecordTodayActivity;
import zalnovex.com.huaranpayline.view.transaction.search.HistoryActivity;

/**
 * Describe:商品管理(提货、申购、资金)
 */
public class ProductManActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding attaches click listeners for all ten ids and throws if any of them is absent
        // from the layout.
        ButterKnife.bind(this);
        enableBack();
        setTitle("商品管理");
    }

    /**
     * Passes no extras, so the screen needs no input to open.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ProductManActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout params are not resolved against
        // a container here.
        return inflater.inflate(R.layout.act_product_man, null);
    }

    @OnClick({R.id.tvPickGoodsApply, R.id.tvPickGoodsSearch, R.id.tvSubscribeNew, R.id.tvSubscribeRecord, R.id.tvSubscribeDeal,
            R.id.tvSubscribeHistory, R.id.tvSubscribeDealHistory, R.id.tvDeposit, R.id.tvWithdraw, R.id.tvTransfer})
    public void onViewClicked(View view) {
        // Any id not listed falls through and does nothing.
        switch (view.getId()) {
            case R.id.tvPickGoodsApply:
                PickGoodsApplyActivity.start(this);
                break;
            case R.id.tvPickGoodsSearch:
                PickGoodsSearchActivity.start(this);
                break;
            case R.id.tvSubscribeNew:
                SubscribeNewActivity.start(this);
                break;
            case R.id.tvSubscribeRecord:
                SubscribeRecordTodayActivity.start(this);
                break;
            case R.id.tvSubscribeDeal:
                SubscribeDealActivity.start(this);
                break;
            case R.id.tvSubscribeHistory:
                // HistoryActivity serves both history buttons; they are told apart only by the
                // second argument, 2 here and 3 for the deal history below.
                HistoryActivity.start(this, 2);
                break;
            case R.id.tvSubscribeDealHistory:
                HistoryActivity.start(this, 3);
                break;
            case R.id.tvDeposit:
                DepositActivity.start(this);
                break;
            case R.id.tvWithdraw:
                WithdrawActivity.start(this);
                break;
            case R.id.tvTransfer:
                TransferActivity.start(this);
                break;
        }
    }
}
