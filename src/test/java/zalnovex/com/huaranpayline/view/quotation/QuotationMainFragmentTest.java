/*
 * Hosts QuotationMainFragment in a bare AppCompatActivity and checks its tab pager against the
 * class file and the quote caches. The first test starts from cleared caches and checks that no
 * tabs appear while names and rank rows arrive without classes. It then downloads
 * CreateXMLClass.xml, stores each class through StockHelper, and waits for three titled tabs whose
 * rows update live and open product details. The second test checks that tapping the 库存 header
 * cycles through ascending, descending and then by 幅度. Page contents are read from attached
 * RecyclerView rows, with codes from rcName and values from rcData matched by row index.
 */
package zalnovex.com.huaranpayline.view.quotation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briraria.android.frameworkbase.utils.util.FileUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.quadador.smartfacility.greendao.helper.StockHelper;
import com.quadador.socketclient.socketEntity.SCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.callback.FileCallback;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.huaranpayline.ClientService;
import zalnovex.com.huaranpayline.Constant;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.entity.CClassifyEntity;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;
import zalnovex.com.huaranpayline.utils.XmlToObj;
import zalnovex.com.huaranpayline.view.product.ProductDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class QuotationMainFragmentTest {

    ActivityController<AppCompatActivity> mHost;
    ServiceController<ClientService> mService;
    QuotationMainFragment mFragment;

    @After
    public void tearDown() {
        if (mHost != null) mHost.pause().stop().destroy();
        if (mService != null) mService.destroy();
    }

    /** The quotes tab inside an activity, the way the main screen holds it. */
    private void showQuotes() {
        // setup() brings the host to resumed, and commitNow adds the fragment synchronously, so
        // its views exist when this returns.
        mHost = Robolectric.buildActivity(AppCompatActivity.class).setup();
        mFragment = new QuotationMainFragment();
        mHost.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commitNow();
    }

    /** CreateXMLClass.xml arrives and is stored, as MainActivity.loadAllGoods / ccInsertDao do it. */
    private void downloadClasses() {
        // The one-element array lets the anonymous callback flag completion to the wait below; if
        // the download never succeeds it stays false.
        final boolean[] done = {false};
        // The file is saved under the default path as Constant.Default_Xml_Name, and onSuccess
        // parses that same path.
        OkGo.<File>get(UrlCenter.CreateXmlUrl).execute(new FileCallback(FileUtils.getDefaultPath(), Constant.Default_Xml_Name) {
            @Override
            public void onSuccess(Response<File> response) {
                for (CClassifyEntity obj : XmlToObj.getCClassifys(FileUtils.getDefaultPath() + Constant.Default_Xml_Name)) {
                    StockHelper.getInstance().savecc(obj.getCode(), obj.getCcName(), obj.getCc_classid());
                }
                done[0] = true;
            }
        });
        StandIn.waitFor("CreateXMLClass.xml", () -> done[0]);
    }

    private int tabCount() {
        // Returns 0 while the pager has no adapter yet, which the first test relies on before
        // classes exist.
        return mFragment.mVpTab.getAdapter() == null ? 0 : mFragment.mVpTab.getAdapter().getCount();
    }

    private Fragment page(int i) {
        // getPage can return null for a page the pager has not created yet, so the waits check it
        // before using it.
        return ((FragmentPagerItemAdapter) mFragment.mVpTab.getAdapter()).getPage(i);
    }

    /** The codes of a page's rows, top to bottom, as the name column shows them. */
    private static List<String> shownCodes(Fragment page) {
        // Only attached children are read, so the result is the rows on screen, not the whole data
        // set.
        RecyclerView names = (RecyclerView) page.getView().findViewById(R.id.rcName);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < names.getChildCount(); i++) {
            codes.add(((TextView) names.getChildAt(i).findViewById(R.id.tvCode)).getText().toString());
        }
        return codes;
    }

    private static String cell(Fragment page, int row, int id) {
        RecyclerView data = (RecyclerView) page.getView().findViewById(R.id.rcData);
        // The row index must come from the name list, because names and data are separate
        // RecyclerViews kept in the same order.
        return ((TextView) data.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchShowsOneTabPerClassOnceTheClassesArriveWithLiveRows() throws Exception {
        // a fresh install: nothing in the DB or the caches yet
        MyApplication.mCcMap.clear();
        MyApplication.mNameMap.clear();
        MyApplication.mPriceRankMap.clear();
        StandIn.start();
        showQuotes();
        // No classes have been stored yet, so the pager has no pages.
        assertEquals(0, tabCount());

        // the socket brings names and rank rows before the class file; the screen must survive it
        mService = Robolectric.buildService(ClientService.class).create();
        StandIn.waitFor("rank rows and names", () -> MyApplication.mPriceRankMap.size() == 6 && MyApplication.mNameMap.size() == 6);
        StandIn.waitFor("names stored", () -> StockHelper.getInstance().loadAll().size() == 6);
        // e.g. back from the login screen before the class file is in
        mHost.pause().resume();
        // A resume with names and rank rows but no classes still builds no tabs.
        assertEquals(0, tabCount());

        downloadClasses();
        StandIn.waitFor("the class tabs", () -> tabCount() == 3);
        // Tabs follow the order of the stored classes: 贵金属, 茶叶, 工艺品.
        assertEquals("贵金属", mFragment.mVpTab.getAdapter().getPageTitle(0).toString());
        assertEquals("茶叶", mFragment.mVpTab.getAdapter().getPageTitle(1).toString());
        assertEquals("工艺品", mFragment.mVpTab.getAdapter().getPageTitle(2).toString());
        // The tab strip shows the same title as the adapter.
        assertEquals("茶叶", ((TextView) mFragment.mSmartTab.getTabAt(1)).getText().toString());

        StandIn.waitFor("the first tab's rows", () -> page(0) != null && page(0).getView() != null && shownCodes(page(0)).size() == 2);
        Fragment silver = page(0);
        assertTrue(shownCodes(silver).containsAll(Arrays.asList("600001", "600002")));
        RecyclerView names = (RecyclerView) silver.getView().findViewById(R.id.rcName);
        // The row is looked up by code because the order of the two rows is not asserted.
        int row = shownCodes(silver).indexOf("600001");
        assertEquals("白银", ((TextView) names.getChildAt(row).findViewById(R.id.tvName)).getText().toString());

        // the rows are live: a new rank push is shown
        SCode before = MyApplication.mPriceRankMap.get("600001");
        // This compares references: the wait ends when a new push has put a different SCode object
        // into the map for 600001.
        StandIn.waitFor("the next rank push", () -> MyApplication.mPriceRankMap.get("600001") != before);
        // The shown cells must equal the formatting of the cached quote.
        assertEquals(new PriceRankListEntity("600001").getNew(), cell(silver, row, R.id.tv2));
        assertEquals(new PriceRankListEntity("600001").getDealMoney(), cell(silver, row, R.id.tv20));

        // a row opens the product details for that code
        names.getChildAt(row).performClick();
        Intent details = shadowOf(mHost.get()).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("600001", details.getStringExtra("CODE"));
    }

    @Test
    public void headerTapsCycleAscendingDescendingAndByChangeEvenForValuesInTenThousands() throws Exception {
        StandIn.start();
        // Here the service and classes come before showQuotes, so the tabs are built when the
        // fragment first shows.
        mService = Robolectric.buildService(ClientService.class).create();
        StandIn.waitFor("rank rows and names", () -> MyApplication.mPriceRankMap.size() == 6 && MyApplication.mNameMap.size() == 6);
        downloadClasses();
        showQuotes();
        StandIn.waitFor("the first tab's rows", () -> tabCount() == 3 && page(0) != null && page(0).getView() != null
                && shownCodes(page(0)).size() == 2);
        Fragment silver = page(0);
        View inventory = silver.getView().findViewById(R.id.tvInventory);
        // 库存 600001 2000000 (2.00百万) and 600002 800000 (80.00万)
        assertEquals("80.00万", new PriceRankListEntity("600002").getKucun());

        // Sorting uses the amounts, not the strings: 800000 is less than 2000000, so ascending
        // puts 600002 first even though the shown units differ.
        inventory.performClick();
        StandIn.waitFor("ascending", () -> shownCodes(silver).equals(Arrays.asList("600002", "600001")));
        assertEquals("库存↑", ((TextView) inventory).getText().toString());

        inventory.performClick();
        StandIn.waitFor("descending", () -> shownCodes(silver).equals(Arrays.asList("600001", "600002")));
        assertEquals("库存↓", ((TextView) inventory).getText().toString());

        // the third tap sorts by 幅度, highest first, and shows no arrow
        inventory.performClick();
        assertEquals("库存", ((TextView) inventory).getText().toString());
        List<String> byChange = new ArrayList<>(Arrays.asList("600001", "600002"));
        // The comparator takes b before a, so the expected list is highest 幅度 first.
        Collections.sort(byChange, (a, b) -> Float.compare(fudu(b), fudu(a)));
        StandIn.waitFor("by 幅度", () -> shownCodes(silver).equals(byChange));
    }

    private static float fudu(String code) {
        // Strips the percent sign and parses the rest, e.g. "1.25%" gives 1.25f.
        return Float.valueOf(new PriceRankListEntity(code).getFudu().replace("%", ""));
    }
}
