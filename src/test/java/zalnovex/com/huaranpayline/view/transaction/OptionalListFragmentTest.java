/*
 * Hosts OptionalListFragment in a bare activity and checks it against the saved stocks in
 * OptionalHelper. Stocks are added and removed by tapping the second toolbar button on the product
 * details screen. The first test starts from an empty saved list, adds two codes while the host is
 * paused, and checks row order, names, live prices, sorting by 库存, opening details, and removal.
 * The second test saves a code before any names or quotes exist and checks that its dash
 * placeholders are replaced once the service delivers them. Codes come from rcName and values from
 * rcData at the same row index.
 */
package zalnovex.com.huaranpayline.view.transaction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadador.smartfacility.greendao.helper.OptionalHelper;
import com.quadador.socketclient.socketEntity.SCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalnovex.com.huaranpayline.ClientService;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;
import zalnovex.com.huaranpayline.view.product.ProductDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class OptionalListFragmentTest {

    ActivityController<AppCompatActivity> mHost;
    ServiceController<ClientService> mService;
    OptionalListFragment mFragment;

    @After
    public void tearDown() {
        if (mHost != null) mHost.pause().stop().destroy();
        if (mService != null) mService.destroy();
    }

    private List<String> shownCodes() {
        // Reads attached rows only, top to bottom.
        RecyclerView names = (RecyclerView) mFragment.getView().findViewById(R.id.rcName);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < names.getChildCount(); i++) {
            codes.add(((TextView) names.getChildAt(i).findViewById(R.id.tvCode)).getText().toString());
        }
        return codes;
    }

    /** True when a shown TextView under root has this text. */
    private static boolean shows(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text under it never counts.
        if (root.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Opens the product's details and taps the toolbar's second button (自选); returns the toast. */
    private static String toggleOptional(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("CODE", code);
        // The details screen is built fully, then destroyed before returning, so the latest toast
        // is the one from the tap; the button is child 1 of the toolbar's last child.
        ActivityController<ProductDetailsActivity> details = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup();
        ViewGroup toolbar = details.get().getCustomToolbar();
        ((ViewGroup) toolbar.getChildAt(toolbar.getChildCount() - 1)).getChildAt(1).performClick();
        details.pause().stop().destroy();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsTheSavedStocksLiveAndOpensTheirDetails() throws Exception {
        StandIn.start();
        mService = Robolectric.buildService(ClientService.class).create();
        StandIn.waitFor("rank rows and names", () -> MyApplication.mPriceRankMap.size() == 6 && MyApplication.mNameMap.size() == 6);

        // Clearing the saved list first means only stocks saved in this test appear.
        OptionalHelper.getInstance().deleteAll();
        mHost = Robolectric.buildActivity(AppCompatActivity.class).setup();
        mFragment = new OptionalListFragment();
        mHost.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commitNow();
        // With nothing saved, the empty-state text must be on screen.
        assertTrue(shows(mFragment.getView(), "暂无数据"));

        // stocks saved on their details screens appear when the tab comes back
        mHost.pause();
        assertEquals("已加入自选", toggleOptional("600101"));
        toggleOptional("600002");
        mHost.resume();
        StandIn.waitFor("two rows", () -> shownCodes().size() == 2);
        // 600002 comes first even though 600101 was saved first.
        assertEquals(Arrays.asList("600002", "600101"), shownCodes());
        assertFalse(shows(mFragment.getView(), "暂无数据"));
        RecyclerView names = (RecyclerView) mFragment.getView().findViewById(R.id.rcName);
        assertEquals("普洱茶", ((TextView) names.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        // a new rank push is shown
        SCode before = MyApplication.mPriceRankMap.get("600101");
        // Reference check: waits until a new push has put a different SCode object into the map.
        StandIn.waitFor("the next rank push", () -> MyApplication.mPriceRankMap.get("600101") != before);
        RecyclerView data = (RecyclerView) mFragment.getView().findViewById(R.id.rcData);
        assertEquals(new PriceRankListEntity("600101").getNew(),
                ((TextView) data.getChildAt(1).findViewById(R.id.tv2)).getText().toString());

        // 库存 600002 800000 (80.00万) and 600101 1500000 (1.50百万), highest first
        mFragment.getView().findViewById(R.id.tvInventory).performClick();
        mFragment.getView().findViewById(R.id.tvInventory).performClick();
        StandIn.waitFor("descending by 库存", () -> shownCodes().equals(Arrays.asList("600101", "600002")));

        // A tap on the data row also opens details, here for 600101, now in row 0.
        data.getChildAt(0).performClick();
        Intent details = shadowOf(mHost.get()).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("600101", details.getStringExtra("CODE"));

        // a second tap removes it
        mHost.pause();
        // Tapping an already saved stock removes it and reports so in the toast.
        assertEquals("已删除自选", toggleOptional("600002"));
        mHost.resume();
        StandIn.waitFor("one row", () -> shownCodes().equals(Arrays.asList("600101")));
    }

    @Test
    public void aSavedStockShowsItsCodeAndDashesUntilItsNameAndQuotesArrive() throws Exception {
        // the app starts with a saved stock before the quote socket has brought names or quotes
        MyApplication.mNameMap.clear();
        MyApplication.mPriceRankMap.clear();
        OptionalHelper.getInstance().deleteAll();
        OptionalHelper.getInstance().saveCode("600101");
        mHost = Robolectric.buildActivity(AppCompatActivity.class).setup();
        mFragment = new OptionalListFragment();
        mHost.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commitNow();
        StandIn.waitFor("the saved row", () -> shownCodes().equals(Arrays.asList("600101")));
        // findViewById on the RecyclerView returns the view from its first row, the only one here.
        TextView name = mFragment.getView().findViewById(R.id.rcName).findViewById(R.id.tvName);
        TextView price = mFragment.getView().findViewById(R.id.rcData).findViewById(R.id.tv2);
        // Name and price show "——" while neither cache has the code.
        assertEquals("——", name.getText().toString());
        assertEquals("——", price.getText().toString());

        StandIn.start();
        // The service is created only now, so the name and quote arrive after the row is already
        // shown.
        mService = Robolectric.buildService(ClientService.class).create();
        StandIn.waitFor("its name and quote", () -> {
            RecyclerView names = (RecyclerView) mFragment.getView().findViewById(R.id.rcName);
            RecyclerView data = (RecyclerView) mFragment.getView().findViewById(R.id.rcData);
            // All three parts must hold, so the wait ends only when the cached quote, the name and
            // the formatted price all appear.
            return MyApplication.mPriceRankMap.containsKey("600101") && "普洱茶".equals(((TextView) names.getChildAt(0).findViewById(R.id.tvName)).getText().toString())
                    && new PriceRankListEntity("600101").getNew().equals(((TextView) data.getChildAt(0).findViewById(R.id.tv2)).getText().toString());
        });
    }
}
