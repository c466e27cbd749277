/*
 * Lets the user pick a product and place a buy or sell order for it. A product is chosen either
 * from a popup of the codes in MyApplication.mPriceRankMap or through a SelectedBuySellCode event.
 * Both paths set mCode and mCommodityID (market followed by code), fill the info text and the
 * limit labels, and call setCode to request quotes. The buy button then posts BUY_SELL,
 * mCommodityID, price and quantity to the order URL. BUY_SELL is set only by initView's style
 * choice, and events are received only between onStart and onStop.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.coorchice.library.CommonTextView;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.quadador.socketclient.socketEntity.SCode;
import com.quadador.socketclient.socketEntity.SProductCode;
import com.quadador.socketclient.socketEntity.SProductInfos;
import com.briraria.android.frameworkbase.utils.util.ToastUtils;

import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.baseui.http.BaseResponse;
import zalnovex.com.baseui.http.JsonCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.baseui.view.shoppingview.AmountView;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.GoodsInfoEntity;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;
import zalnovex.com.huaranpayline.entity.ResultEntity;
import zalnovex.com.huaranpayline.event.EventCustom;
import zalnovex.com.huaranpayline.event.SendEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealFragment extends BaseFragment {
    @Bind(R.id.tvInfo)
    CommonTextView mTvInfo;
    @Bind(R.id.tvLowest)
    TextView mTvLowest;
    @Bind(R.id.tvTotalPrice)
    TextView mTvTotalPrice;
    @Bind(R.id.tvHighest)
    TextView mTvHighest;
    @Bind(R.id.amountPrice)
    AmountView mAmountPrice;
    @Bind(R.id.amountNum)
    AmountView mAmountNum;
    @Bind(R.id.btnBuy)
    Button mBtnBuy;
    private ListPopupWindow mListPop;
    /**
     * A new popup is built on each tap of the info text, and its item listener dismisses it.
     */
    private ProductListPopup mPopup;
    /**
     * This extra is optional; without an "isBuy" argument the fragment starts in buy mode.
     */
    @InjectExtra
    @Nullable
    boolean isBuy = true;
    private static final String KEY_isBuy = "isBuy";
    /**
     * Holds the market followed by the code. It is null until a product is chosen, and the buy
     * button refuses to order while it is null or empty.
     */
    private String mCommodityID = null;
    /**
     * Holds the code of the selected product. DealHeaderFragment reads it through getSelectCode to
     * filter quote updates.
     */
    private String mCode = null;

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered only while started, so selection events posted while it is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering here mirrors onStart, so EventBus stops delivering to this fragment once
        // it stops.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Stores the flag under KEY_isBuy, the key the injector reads in initView.
     */
    public static DealFragment newInstance(boolean isBuy) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_isBuy, isBuy);
        DealFragment fragment = new DealFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_deal, container);
    }

    @Override
    protected void initView() {
        // Reads isBuy from the arguments; a missing key leaves the default true.
        Dart.inject(this, getArguments());

        // The style methods also set BUY_SELL, so without this step an order would send BUY_SELL
        // as 0.
        if (isBuy) {
            setBuyStyle();
        } else {
            setSellStyle();
        }

    }

    /**
     * Rebuilds lists from the current values of MyApplication.mPriceRankMap, one entry per code.
     * The popup therefore shows the map as it is at tap time, in the map's iteration order.
     */
    private void initPopData() {
        lists.clear();
        ArrayList<SCode> rankCodes = new ArrayList<>(MyApplication.mPriceRankMap.values());
        for (SCode da : rankCodes
                ) {
            lists.add(new PriceRankListEntity(da.getCode()));
        }
    }

    /**
     * The popup listener indexes this list by the clicked position, so it must match the items
     * handed to the builder. initPopData refills it just before each popup is built.
     */
    private ArrayList<PriceRankListEntity> lists = new ArrayList<>();
    /**
     * Holds 1 for buy and 2 for sell, set by the style methods and sent as the BUY_SELL order
     * field.
     */
    int BUY_SELL;

    @OnClick({R.id.btnBuy, R.id.btnAll, R.id.btnHalf, R.id.btnThird, R.id.btnQuarter, R.id.tvInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBuy:
                // An order needs a selected product; a null or empty mCommodityID shows a toast
                // instead.
                if (!TextUtils.isEmpty(mCommodityID)) {
                    // Both boxes are parsed from text as float and int. An empty or non-numeric box
                    // sends nothing and says so.
                    try {
                        // For example, a price of "12.5" and a quantity of "3" send PRICE 12.5 and
                        // QTY 3. A quantity of "3.0" throws NumberFormatException and shows the
                        // toast instead.
                        onRequestOrder(new Float(mAmountPrice.getString()), new Integer(mAmountNum.getString()));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), "请输入价格和数量", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "请选择至少一款产品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAll:

                break;
            case R.id.btnHalf:

                break;
            case R.id.btnThird:

                break;
            case R.id.btnQuarter:

                break;
            // Each tap rebuilds the list and a new popup, so codes added to the rank map since the
            // last tap appear.
            case R.id.tvInfo:
                initPopData();
                initPop(lists);
                break;
        }
    }

    /**
     * Applies the red drawables to both amount boxes, the buy button and the info text, and sets
     * the order side to 1.
     */
    private void setBuyStyle() {
        mAmountPrice.setBtnBackground(getContext().getResources().getDrawable(R.drawable.bg_soild_red));
        mAmountPrice.setEditBackground(getContext().getResources().getDrawable(R.drawable.bg_red_soild));
        mAmountNum.setBtnBackground(getContext().getResources().getDrawable(R.drawable.bg_soild_red));
        mAmountNum.setEditBackground(getContext().getResources().getDrawable(R.drawable.bg_red_soild));
        mBtnBuy.setBackgroundColor(getContext().getResources().getColor(R.color.redDeep));
        mTvInfo.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_red_soild));
        BUY_SELL = 1;
    }

    /**
     * Blue counterpart of setBuyStyle; it sets the order side to 2.
     */
    private void setSellStyle() {
        mAmountPrice.setBtnBackground(getContext().getResources().getDrawable(R.drawable.bg_soild_blue));
        mAmountPrice.setEditBackground(getContext().getResources().getDrawable(R.drawable.bg_blue_soild));
        mAmountNum.setBtnBackground(getContext().getResources().getDrawable(R.drawable.bg_soild_blue));
        mAmountNum.setEditBackground(getContext().getResources().getDrawable(R.drawable.bg_blue_soild));
        mBtnBuy.setBackgroundColor(getContext().getResources().getColor(R.color.blueDeep));
        mTvInfo.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_blue_soild));
        BUY_SELL = 2;
    }

    /**
     * Shows a popup of the given entries; the row the user picks becomes the selected product.
     */
    private void initPop(ArrayList<PriceRankListEntity> list) {
        ProductListPopup.Builder builder = new ProductListPopup.Builder(getActivity());
        builder.addItems(list);
        mPopup = builder.build();
        mPopup.setOnListPopupItemClickListener(new ProductListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The code is read from lists by position, so the list must not change between
                // building the popup and the click.
                mCode = lists.get(position).getCode();
                // The market comes from the entry's info. For example, market "X" and code "001"
                // give the commodity id "X001".
                mCommodityID = lists.get(position).getInfo().getMarket() + mCode;
                // setCode also posts a SendDataEvent asking for quotes for this code.
                setCode(mCode);
                mTvInfo.setLeftString(lists.get(position).getCode());
                mTvInfo.setRightString(lists.get(position).getName());
                // Goods info may not have arrived yet, and in that case the limit labels keep
                // their previous text.
                GoodsInfoEntity infoEntity = MyApplication.mGoodsInfos.get(lists.get(position).getCode());
                if (infoEntity != null) {
                    mTvHighest.setText("涨停 " + infoEntity.getSpreadUp());
                    mTvLowest.setText("跌停 " + infoEntity.getSpreadDown());
                }
                mPopup.dismiss();
            }
        });
        mPopup.showPopupWindow();
    }

    /**
     * Sends the order as request parameters. Only success shows a toast here.
     */
    private void onRequestOrder(float price, int qty) {

        OkGo.<BaseResponse<ResultEntity>>post(UrlCenter.Order)
                .params("BUY_SELL", BUY_SELL)
                .params("COMMODITY_ID", mCommodityID)
                .params("PRICE", price)
                .params("QTY", qty)
                .execute(new JsonCallback<BaseResponse<ResultEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ResultEntity>> response) {
                        ToastUtils.showShort("委托成功");
                    }
                });
    }

    /**
     * Returns null until a product has been selected.
     */
    public String getSelectCode() {
        return mCode;
    }

    /**
     * Sets the current code and requests quotes for it. It builds an SProductCode with isAll set
     * to 1, holding a single SCode for this code and the product's market, and posts it.
     * DealHeaderFragment redraws levels only from replies whose isAll is 1 and that contain the
     * selected code.
     */
    public void setCode(String code) {
        mCode = code;
        SProductInfos productInfos = MyApplication.mNameMap.get(mCode);
        SProductCode sProductCode = new SProductCode();
        sProductCode.setIsAll((byte) 1);
        SCode sCode = new SCode();
        sCode.setCode(code);
        sCode.setDateTime("0");
        sCode.setMarkID(productInfos.getMarket());
        sProductCode.getCodeList().add(sCode);

        // The request is handed off through EventBus to whichever subscriber handles
        // SendDataEvent.
        EventBus.getDefault().post(new SendEvent.SendDataEvent(sProductCode));
    }


    /**
     * Delivered on the main thread because it updates views. Unlike the popup path, the commodity
     * id here uses getMarketID from the goods info, or the product's market while the goods infos
     * have not arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCode(EventCustom.SelectedBuySellCode event) {
        Log.d("DealFragment", "1111111111111");
        // Replaces any choice made in the popup; whichever selection comes later wins.
        mCode = event.getCode();

        GoodsInfoEntity infoEntity = MyApplication.mGoodsInfos.get(mCode);
        SProductInfos productInfos = MyApplication.mNameMap.get(mCode);
        // For example, goods info with market id "M" and code "001" gives "M001".
        mCommodityID = (infoEntity != null ? infoEntity.getMarketID() : productInfos.getMarket()) + mCode;
        setCode(mCode);
        mTvInfo.setLeftString(mCode);
        // The name falls back to the product infos in the same way the market does.
        mTvInfo.setRightString(infoEntity != null ? infoEntity.getCommodityName() : productInfos.getName());

        if (infoEntity != null) {
            mTvHighest.setText("涨停 " + infoEntity.getSpreadUp());
            mTvLowest.setText("跌停 " + infoEntity.getSpreadDown());
        }
    }
}
