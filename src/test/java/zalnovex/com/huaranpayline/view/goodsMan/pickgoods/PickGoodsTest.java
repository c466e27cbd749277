/*
 * Robolectric tests of the pick-goods apply and search screens, run under the account that
 * StandIn.login() signs in. Each test opens the apply screen through GoodsMenu and waits for its
 * holdings list to load, because the picker rows and quantities come from that list. The first
 * test picks a holding, fills in and commits the form, then checks the new row on the search
 * screen and the reduced holding. The other tests check that a commit with no product picked
 * changes nothing, and that warehouses can still be picked when the holdings reply fails under a
 * stale session.
 */
package zalnovex.com.huaranpayline.view.goodsMan.pickgoods;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import zalnovex.com.huaranpayline.ClientService;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.account.Account;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.view.goodsMan.GoodsMenu;

@RunWith(RobolectricTestRunner.class)
public class PickGoodsTest {

    /**
     * The account signed in by setUp; the stale-session test swaps it out and puts it back in its
     * finally block.
     */
    Account mAccount;

    @Before
    public void setUp() throws Exception {
        mAccount = StandIn.login();
    }

    /** Taps the picker's text view, checks a row of the picker it shows and taps 完成. */
    private static void pick(TextView opener, int position) {
        opener.performClick();
        // Runs the work the click posted, so the picker dialog exists when the next line looks up
        // the latest dialog.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.optionspicker)).setItemChecked(position, true);
        // Checking a row alone does not choose it; tapping tv_finish is what makes the screen take
        // the checked row.
        dialog.findViewById(R.id.tv_finish).performClick();
    }

    private static PickGoodsApplyActivity openApply() throws Exception {
        PickGoodsApplyActivity apply = GoodsMenu.open(R.id.tvPickGoodsApply);
        // Holdings arrive asynchronously, and pickHolding uses positions in mDatas as picker rows,
        // so the list must be filled first.
        StandIn.waitFor("the holdings", () -> !apply.mDatas.isEmpty());
        return apply;
    }

    /** Picks the holding of this code and returns the quantity the screen shows for it. */
    private static int pickHolding(PickGoodsApplyActivity apply, String code) {
        // Position i in mDatas is passed as the picker row, so the picker is taken to list the
        // holdings in mDatas order; if no holding has the code, nothing is picked.
        for (int i = 0; i < apply.mDatas.size(); i++) {
            if (apply.mDatas.get(i).getCode().equals(code)) {
                pick(apply.mTvGoodsCode, i);
            }
        }
        // Reads the quantity as text; a non-integer text makes parseInt throw.
        return Integer.parseInt(apply.mTvHoldNum.getText().toString());
    }

    @Test
    public void applicationShowsOnTheSearchScreenAndReducesTheHolding() throws Exception {
        // The search rows name the goods from the product list the quote socket sends.
        if (!MyApplication.mNameMap.containsKey("600101")) {
            // The service is started only to fill mNameMap and is destroyed once the code is
            // present; if an earlier test already filled the map it is not started at all.
            ServiceController<ClientService> service = Robolectric.buildService(ClientService.class).create();
            StandIn.waitFor("the product names", () -> MyApplication.mNameMap.containsKey("600101"));
            service.destroy();
        }
        PickGoodsApplyActivity apply = openApply();
        int before = pickHolding(apply, "600101");
        // After a pick, the code field shows the product's name rather than its code.
        assertEquals("普洱茶", apply.mTvGoodsCode.getText().toString());
        apply.mEditPickNum.setText("10");
        apply.mEditPickMan.setText("张三");
        apply.mEditPhone.setText("13800000000");
        apply.mEditAddress.setText("上海市");
        apply.findViewById(R.id.btnCommit).performClick();
        // Commit is asynchronous, so the test waits for the success toast before opening the
        // search screen.
        StandIn.waitFor("the application", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        PickGoodsSearchActivity search = GoodsMenu.open(R.id.tvPickGoodsSearch);
        GoodsMenu.waitForRows(search.mRecData, 1);
        String row = GoodsMenu.lastRow(search.mRecData);
        // The search row carries today's date as eight yyyyMMdd digits, so the expected row is
        // built at run time.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertEquals("|普洱茶|600101|1|" + today + "|撤销|", row);
        // Reopening the apply screen reloads the holdings, so the quantity reflects the commit: 10
        // fewer than before.
        assertEquals(before - 10, pickHolding(openApply(), "600101"));
    }

    @Test
    public void commitWithoutAProductSendsNothing() throws Exception {
        PickGoodsApplyActivity apply = openApply();
        // No holding is picked in this test, so the first row's holding is the baseline to compare
        // after reloading.
        int before = apply.mDatas.get(0).getBuyVHolding();
        apply.mEditPickNum.setText("1");
        apply.mEditPickMan.setText("张三");
        apply.mEditPhone.setText("13800000000");
        apply.mEditAddress.setText("上海市");
        apply.findViewById(R.id.btnCommit).performClick();

        assertEquals(before, openApply().mDatas.get(0).getBuyVHolding());
        // The commit produced no toast at all, neither success nor an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void warehousesCanBePickedWhenTheHoldingsReplyFails() throws Exception {
        // Same user id but a stale session id, so the holdings request fails while the warehouse
        // list still loads.
        Account stale = new Account();
        stale.setUserId(mAccount.getUserId());
        stale.setSESSION_ID("stale");
        InitWorkManager.setAccount(stale);
        try {
            PickGoodsApplyActivity apply = GoodsMenu.open(R.id.tvPickGoodsApply);
            // Tapping radio2 makes mZitiPart, the part holding the warehouse picker, visible.
            apply.findViewById(R.id.radio2).performClick();
            assertEquals(View.VISIBLE, apply.mZitiPart.getVisibility());
            StandIn.waitFor("the warehouses", () -> !apply.mStoresEntities.isEmpty());
            // Picker row 1 is expected to be 广州二号仓库.
            pick(apply.mTvCangku, 1);
            assertEquals("广州二号仓库", apply.mTvCangku.getText().toString());
            // The failed holdings reply leaves mDatas empty.
            assertTrue(apply.mDatas.isEmpty());
        } finally {
            // Restores the signed-in account even if an assertion failed, so later tests do not
            // run on the stale session.
            InitWorkManager.setAccount(mAccount);
        }
    }
}
