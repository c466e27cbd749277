/*
 * Robolectric tests of the deposit and withdraw screens. Each screen is opened from the product
 * menu through GoodsMenu.open after StandIn.login has run. The deposit test reads the available
 * funds from a withdraw screen before and after depositing. Each test then checks that the new
 * movement appears as the last row of the transfer list.
 */
package zalnovex.com.huaranpayline.view.goodsMan.capital;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.view.goodsMan.GoodsMenu;

@RunWith(RobolectricTestRunner.class)
public class CapitalTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every screen opened below starts from a logged-in state.
        StandIn.login();
    }

    /** The available funds the withdraw screen shows. */
    private static double usableFunds() throws Exception {
        WithdrawActivity withdraw = GoodsMenu.open(R.id.tvWithdraw);
        StandIn.waitFor("the funds", () -> withdraw.mTvUsePrice.length() > 0);
        return Double.parseDouble(withdraw.mTvUsePrice.getText().toString());
    }

    @Test
    public void depositToAChosenBankAddsFundsAndATransferRecord() throws Exception {
        double before = usableFunds();
        DepositActivity deposit = GoodsMenu.open(R.id.tvDeposit);
        // The account of the first bank must show before the bank list is opened.
        StandIn.waitFor("the first bank", () -> "6222000011112222".contentEquals(deposit.mTvAccount.getText()));

        deposit.mTvBank.performClick();
        // The latest popup's content is taken as the bank ListView. Picking position 1 should
        // switch both the bank name and the account shown.
        ListView banks = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        banks.performItemClick(null, 1, 1);
        assertEquals("建设银行", deposit.mTvBank.getText().toString());
        assertEquals("6217000033334444", deposit.mTvAccount.getText().toString());

        ShadowLooper.idleMainLooper();
        deposit.mEditPrice.setText("1000");
        deposit.mEditPassword.setText("1");
        deposit.findViewById(R.id.btnSubmit).performClick();
        // Success is detected only through the latest toast text.
        StandIn.waitFor("the deposit", () -> "入金成功".equals(ShadowToast.getTextOfLatestToast()));

        // Funds rise by exactly the 1000 entered, within 0.001.
        assertEquals(before + 1000, usableFunds(), 0.001);
        TransferActivity transfer = GoodsMenu.open(R.id.tvTransfer);
        GoodsMenu.waitForRows(transfer.mRecData, 1);
        String row = GoodsMenu.lastRow(transfer.mRecData);
        // The row text is passed as the failure message, so a failed check shows the full row.
        assertTrue(row, row.contains("入金") && row.contains("1000.0") && row.contains("成功"));
    }

    @Test
    public void withdrawShowsTheFundsAndTakesThemOut() throws Exception {
        WithdrawActivity withdraw = GoodsMenu.open(R.id.tvWithdraw);
        // Waits for both the withdrawable amount and the bank account before reading any value.
        StandIn.waitFor("the funds and bank", () -> withdraw.mTvOutPrice.length() > 0 && withdraw.mTvAccount.length() > 0);
        double before = Double.parseDouble(withdraw.mTvUsePrice.getText().toString());
        // The withdrawable amount shown must equal the available funds.
        assertEquals(before, Double.parseDouble(withdraw.mTvOutPrice.getText().toString()), 0.001);

        withdraw.mEditOutPrice.setText("500");
        withdraw.mEditPassword.setText("1");
        withdraw.findViewById(R.id.btnSubmit).performClick();
        // Waits until the funds text no longer reads as the opening value.
        StandIn.waitFor("the new funds", () -> !withdraw.mTvUsePrice.getText().toString().equals("" + before));

        assertEquals("出金成功", ShadowToast.getTextOfLatestToast());
        // Funds fall by exactly the 500 entered.
        assertEquals(before - 500, Double.parseDouble(withdraw.mTvUsePrice.getText().toString()), 0.001);
        TransferActivity transfer = GoodsMenu.open(R.id.tvTransfer);
        GoodsMenu.waitForRows(transfer.mRecData, 1);
        String row = GoodsMenu.lastRow(transfer.mRecData);
        assertTrue(row, row.contains("出金") && row.contains("500.0"));
    }
}
