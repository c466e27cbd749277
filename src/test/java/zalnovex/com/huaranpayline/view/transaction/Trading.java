package zalnovex.com.huaranpayline.view.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briraria.android.frameworkbase.utils.GsonUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import zalnovex.com.baseui.http.BaseResponse;
import zalnovex.com.baseui.http.JsonCallback;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.baseui.http.okgo.request.PostRequest;
import zalnovex.com.huaranpayline.ClientService;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.Quotes;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.entity.GoodsInfoEntity;
import zalnovex.com.huaranpayline.entity.ResultEntity;
import zalnovex.com.huaranpayline.view.DealLevelView;

/** Test helper for the trading screens: what the server holds (through the app's HTTP layer) and what a view shows. */
public final class Trading {

    public static final String SILVER = "600001";

    /** The list an endpoint answers now for the logged-in session; params are key, value pairs. */
    public static JsonArray list(String url, final String listName, Object... params) {
        PostRequest request = OkGo.post(url);
        for (int i = 0; i < params.length; i += 2) request.params((String) params[i], String.valueOf(params[i + 1]));
        final List<JsonArray> result = new ArrayList<>();
        request.execute(new ListCallback() {
            @Override
            public String setListName() {
                return listName;
            }

            @Override
            public void onRequestSuccess(JsonArray array) {
                result.add(array);
            }

            @Override
            public void onResponseError(String msg) {
                throw new AssertionError(msg);
            }
        });
        StandIn.waitFor(listName, () -> !result.isEmpty());
        return result.get(0);
    }

    /**
     * Sends an order the way DealFragment does and waits for the server's RetCode 0. (A sell at the limit-down
     * price fills at once and a buy there never does, so neither fills later, during other tests.)
     */
    public static void order(int buySell, String commodityId, float price, int qty) {
        final List<Integer> codes = new ArrayList<>();
        OkGo.<BaseResponse<ResultEntity>>post(UrlCenter.Order)
                .params("BUY_SELL", buySell)
                .params("COMMODITY_ID", commodityId)
                .params("PRICE", price)
                .params("QTY", qty)
                .execute(new JsonCallback<BaseResponse<ResultEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ResultEntity>> response) {
                        codes.add(response.body().data.getRetCode());
                    }
                });
        StandIn.waitFor("the order reply", () -> !codes.isEmpty());
        assertEquals(0, (int) codes.get(0));
    }

    /** Starts ClientService and waits for the quotes; loads the goods infos as MainActivity does (keyed by the bare code). */
    public static ServiceController<ClientService> quotes() throws Exception {
        ServiceController<ClientService> service = Quotes.start();
        for (GoodsInfoEntity info : GsonUtils.jsonToList(list(UrlCenter.CommodityQuery, "CommodityList"), GoodsInfoEntity.class)) {
            MyApplication.mGoodsInfos.put(info.getCode(), info);
        }
        return service;
    }

    /** Silver's goods info as the server lists it (limit prices SpreadUp / SpreadDown). */
    public static GoodsInfoEntity silver() {
        for (GoodsInfoEntity info : GsonUtils.jsonToList(list(UrlCenter.CommodityQuery, "CommodityList"), GoodsInfoEntity.class)) {
            if (info.getCode().equals(SILVER)) return info;
        }
        throw new AssertionError("no silver");
    }

    /** The list under this id in the activity, once its adapter holds this many rows. */
    public static RecyclerView rows(Activity activity, int id, int count) {
        StandIn.waitFor(count + " rows", () -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        return activity.findViewById(id);
    }

    /** Picks the product in the order form's popup list. */
    public static void pick(DealFragment form, String code) {
        form.mTvInfo.performClick();
        ListView items = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItemAtPosition(i).toString().startsWith(code)) items.performItemClick(null, i, i);
        }
    }

    /** The five levels of the chosen product, once the header above the order form shows them. */
    public static DealLevelView levels(DealFragment form) {
        DealLevelView levels = form.getParentFragment().getView().findViewById(R.id.dealView);
        StandIn.waitFor("the five levels", () -> !texts(levels).contains("--"));
        assertTrue(texts(levels), texts(levels).matches("卖5\\|[0-9.]+\\|\\d+\\|(.*)买5\\|[0-9.]+\\|\\d+\\|"));
        return levels;
    }

    /**
     * Once the five levels show, types the price, steps the quantity up to 1 with its + button, presses the
     * order button and waits for "委托成功".
     */
    public static void order(DealFragment form, String price) {
        levels(form);
        ShadowToast.reset();
        enter(form, price);
        StandIn.waitFor("委托成功", () -> "委托成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the price, steps the quantity up to 1 with its + button and presses the order button. */
    public static void enter(DealFragment form, String price) {
        ((EditText) form.mAmountPrice.findViewById(R.id.etAmount)).setText(price);
        ((EditText) form.mAmountNum.findViewById(R.id.etAmount)).setText("");
        form.mAmountNum.findViewById(R.id.btnIncrease).performClick();
        form.mBtnBuy.performClick();
    }

    /** The order as the week-order list holds it: side|commodity id|quantity|price. */
    public static String weekOrder(JsonElement order) {
        JsonObject o = order.getAsJsonObject();
        return o.get("BuySell").getAsString() + "|" + o.get("CommodityID").getAsString() + "|"
                + o.get("OrderQuantity").getAsString() + "|" + o.get("OrderPrice").getAsDouble();
    }

    /** The first fragment of this class in the manager or its children's managers that passes the test. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> cls, Predicate<T> test) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f) && test.test(cls.cast(f))) return cls.cast(f);
            T child = f.getHost() == null ? null : find(f.getChildFragmentManager(), cls, test);
            if (child != null) return child;
        }
        return null;
    }

    public static <T extends Fragment> T find(FragmentManager manager, Class<T> cls) {
        return find(manager, cls, f -> true);
    }

    /** The shown texts under a view, in layout order, separated by "|". */
    public static String texts(View view) {
        StringBuilder s = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) s.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    /** The texts of one list row as the list's adapter binds it. */
    @SuppressWarnings("unchecked")
    public static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return texts(holder.itemView);
    }
}
