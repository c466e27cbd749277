/*
 * Exercises the order form DealFragment, both inside MainDealFragment's tab pager and placed alone
 * in TestActivity, and counts the server's week orders before and after. The buy form is tried
 * first with an empty price, then at the highest of the first five book prices. The sell form is
 * tried at the limit-down price, and both new entries are compared in order. Another test builds
 * an AmountView directly to check its price field's text size, input class and text filtering. The
 * last checks that a form with no product picked only shows a toast and sends nothing.
 */
package zalnovex.com.huaranpayline.view.transaction;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.text.InputType;
import android.widget.EditText;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.baseui.view.shoppingview.AmountView;
import zalnovex.com.huaranpayline.LoggedInScreenTest;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.TestActivity;
import zalnovex.com.huaranpayline.entity.DealLevelEntity;
import zalnovex.com.huaranpayline.entity.GoodsInfoEntity;

@RunWith(RobolectricTestRunner.class)
public class DealFragmentTest extends LoggedInScreenTest<TestActivity> {

    /** The buy or sell order form under this fragment (the activity's, for null), once it is up. */
    private DealFragment form(final Fragment under, final boolean isBuy) {
        // With under null the activity's manager is searched; while under is not added the result
        // stays null and the wait keeps polling. A form counts only once the side matches isBuy
        // and mBtnBuy is bound.
        final DealFragment[] form = new DealFragment[1];
        StandIn.waitFor("the order form", () -> {
            form[0] = under != null && !under.isAdded() ? null : Trading.find(under == null
                    ? mActivity.get().getSupportFragmentManager() : under.getChildFragmentManager(), DealFragment.class, f -> f.isBuy == isBuy);
            return form[0] != null && form[0].mBtnBuy != null;
        });
        return form[0];
    }

    @Test
    public void buyAndSellOrdersAreSentFromTheTab() throws Exception {
        mService = Trading.quotes();
        GoodsInfoEntity silver = MyApplication.mGoodsInfos.get(Trading.SILVER);
        int before = Trading.list(UrlCenter.GetWeekOrder, "WeekOrderList").size();
        mActivity = Robolectric.buildActivity(TestActivity.class).setup();
        MainDealFragment tab = new MainDealFragment();
        FragmentUtils.replaceFragment(mActivity.get().getSupportFragmentManager(), R.id.frag, tab);

        DealFragment buy = form(tab, true);
        Trading.pick(buy, Trading.SILVER);
        assertEquals("涨停 " + silver.getSpreadUp(), buy.mTvHighest.getText().toString());
        assertEquals("跌停 " + silver.getSpreadDown(), buy.mTvLowest.getText().toString());
        // an empty price box sends nothing (the count below) and says so
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per looper pass
        Trading.enter(buy, "");
        assertEquals("请输入价格和数量", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // at the highest ask shown the buy crosses the book and fills
        String ask5 = "0";
        // Only the first five levels are searched; starting from "0" lets any positive price
        // replace it, and the string is kept so the exact book text is entered.
        for (DealLevelEntity level : Trading.levels(buy).getDatas().subList(0, 5)) {
            if (Double.parseDouble(level.getPrice()) > Double.parseDouble(ask5)) ask5 = level.getPrice();
        }
        Trading.order(buy, ask5);

        // Page 1 of the tab pager holds the sell form.
        tab.mVpTab.setCurrentItem(1);
        DealFragment sell = form(tab, false);
        Trading.pick(sell, Trading.SILVER);
        Trading.order(sell, String.valueOf(silver.getSpreadDown()));

        JsonArray orders = Trading.list(UrlCenter.GetWeekOrder, "WeekOrderList");
        assertEquals(before + 2, orders.size());
        // Double.parseDouble then string concatenation prints the price as a double, e.g. "4010"
        // gives "1|00600001|1|4010.0".
        assertEquals("1|00600001|1|" + Double.parseDouble(ask5), Trading.weekOrder(orders.get(before)));
        assertEquals("2|00600001|1|" + (double) silver.getSpreadDown(), Trading.weekOrder(orders.get(before + 1)));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void thePriceFieldIsNumericTakesReplacedTextAndRefusesASecondPoint() {
        AmountView price = new AmountView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.tvTextSize, "30px").build());
        EditText field = price.findViewById(R.id.etAmount);
        assertEquals(30f, field.getTextSize(), 0f);
        // Masking keeps only the class bits, so flags such as decimal input do not affect the
        // check.
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType() & InputType.TYPE_MASK_CLASS);

        field.setText("12.5");
        // Replacing the whole text is accepted; appending "3.4" gives "83.4", a second "." is
        // refused and leaves the text unchanged, and setting "1.2.3" leaves the field empty.
        field.getText().replace(0, field.length(), "8");
        assertEquals("8", field.getText().toString());
        field.getText().append("3.4");
        field.getText().append(".5");
        assertEquals("83.4", field.getText().toString());
        field.setText("1.2.3");
        assertEquals("", field.getText().toString());
    }

    @Test
    public void noProductGivesTheToastAndSendsNothing() {
        // No quotes service is started and no product is picked, so the baseline must stay
        // unchanged.
        int before = Trading.list(UrlCenter.GetWeekOrder, "WeekOrderList").size();
        mActivity = Robolectric.buildActivity(TestActivity.class).setup();

        // Passing null finds the buy form directly in the activity's manager.
        Trading.enter(form(null, true), "4000");

        assertEquals("请选择至少一款产品", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Trading.list(UrlCenter.GetWeekOrder, "WeekOrderList").size());
    }
}
