/*
 * Robolectric tests of the price-rank screen. The first test calls StandIn.start, creates a
 * ClientService and waits until the static MyApplication rank and name maps each hold six codes.
 * It then opens PriceRankListActivity and checks the rows, a live update and sorting by a header
 * click. The second test hosts PriceRankListFragment in a plain AppCompatActivity and checks that
 * its start helper launches the activity. tearDown closes whatever a test built.
 */
package zalnovex.com.huaranpayline.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quadador.socketclient.socketEntity.SCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalnovex.com.huaranpayline.ClientService;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;

@RunWith(RobolectricTestRunner.class)
public class PriceRankListActivityTest {

    /**
     * Held as fields so tearDown can close them. Either may be null, as in the second test, which
     * builds neither.
     */
    ActivityController<PriceRankListActivity> mScreen;
    ServiceController<ClientService> mService;

    @After
    public void tearDown() {
        // The activity is paused, stopped and destroyed in lifecycle order before the service
        // goes.
        if (mScreen != null) mScreen.pause().stop().destroy();
        if (mService != null) mService.destroy();
    }

    /**
     * Reads tvCode from each child laid out in the name list, so only rows on screen are counted,
     * in display order.
     */
    private List<String> shownCodes() {
        RecyclerView names = (RecyclerView) mScreen.get().findViewById(R.id.rcName);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < names.getChildCount(); i++) {
            codes.add(((TextView) names.getChildAt(i).findViewById(R.id.tvCode)).getText().toString());
        }
        return codes;
    }

    @Test
    public void showsTheWholeMarketLiveAndSortsByAColumnInTenThousands() throws Exception {
        StandIn.start();
        mService = Robolectric.buildService(ClientService.class).create();
        // Waiting for both maps to reach six entries before building the activity means the screen
        // opens with every code and name already present.
        StandIn.waitFor("rank rows and names", () -> MyApplication.mPriceRankMap.size() == 6 && MyApplication.mNameMap.size() == 6);

        mScreen = Robolectric.buildActivity(PriceRankListActivity.class).setup();
        StandIn.waitFor("six rows", () -> shownCodes().size() == 6);
        assertTrue(shownCodes().containsAll(Arrays.asList("600001", "600002", "600101", "600102", "600201", "600202")));
        assertEquals("开盘", ((TextView) mScreen.get().findViewById(R.id.tvOpen)).getText().toString());
        assertEquals("换手", ((TextView) mScreen.get().findViewById(R.id.tvHuanshou)).getText().toString());

        // a new rank push is shown
        SCode before = MyApplication.mPriceRankMap.get("600101");
        // Compares by reference, so a push that replaces the SCode object is detected even if its
        // values repeat.
        StandIn.waitFor("the next rank push", () -> MyApplication.mPriceRankMap.get("600101") != before);
        RecyclerView data = (RecyclerView) mScreen.get().findViewById(R.id.rcData);
        // The row index found in the name list is used on the data list, which relies on both
        // lists keeping rows aligned by position.
        int row = shownCodes().indexOf("600101");
        assertEquals(new PriceRankListEntity("600101").getNew(),
                ((TextView) data.getChildAt(row).findViewById(R.id.tv2)).getText().toString());

        // 库存: 20.00万, 30.00万, 80.00万, 1.20百万, 1.50百万, 2.00百万
        mScreen.get().findViewById(R.id.tvInventory).performClick();
        // The click is followed by a wait rather than an immediate check, and the expected order
        // is ascending by the values listed above.
        StandIn.waitFor("ascending by 库存", () -> shownCodes().equals(
                Arrays.asList("600202", "600201", "600002", "600102", "600101", "600001")));
    }

    @Test
    public void theClassTablesFactoryAndStartHelperOpenWorkingScreens() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        PriceRankListFragment page = PriceRankListFragment.newInstance("1");
        // commitNow adds the fragment synchronously, so its view exists when it is read on the
        // next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("开盘", ((TextView) page.getView().findViewById(R.id.tvOpen)).getText().toString());

        PriceRankListFragment.start(host.get());
        // The start helper should leave an intent whose component is PriceRankListActivity.
        assertEquals(PriceRankListActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        // This test builds no field controllers, so it closes its own host here.
        host.pause().stop().destroy();
    }
}
