/*
 * Robolectric tests of the subscription screens: the new-products list, the quantity dialog with
 * its validation toasts, and the today, deal, history and deal-history lists. Each test logs in
 * first, and most open a screen through GoodsMenu and then wait for its RecyclerView rows, because
 * data arrives asynchronously. The list tests first subscribe 3 of product 700002 at 88 through
 * subscribe(), then expect the newest row of each screen to equal RECORD or DEAL. Row strings are
 * the bound texts joined and bracketed by '|', as used by GoodsMenu.row and lastRow.
 */
package zalnovex.com.huaranpayline.view.goodsMan.subscribe;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.view.goodsMan.GoodsMenu;
import zalnovex.com.huaranpayline.view.transaction.search.HistoryActivity;

@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    /**
     * Fixed once when the class loads, and used in both expected row strings.
     */
    static final String TODAY = day(0);
    /** A subscription row of 3 沉香手串 at 88: name/code, price/quantity, status/date. */
    static final String RECORD = "|沉香手串|700002|88.0|3|全部成效|" + TODAY + "|";
    /** The same as a deal: name/code, money/date, price/quantity, fee. */
    static final String DEAL = "|沉香手串|700002|264.0|" + TODAY + "|88.0|3|0.13|";

    @Before
    public void setUp() throws Exception {
        StandIn.login();
    }

    static String day(int fromToday) {
        // BASIC_ISO_DATE gives eight digits yyyyMMdd, so day(-2) is the date two days back in that
        // form.
        return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** Subscribes 3 of 沉香手串 (700002) at 88 on the new-products screen; the list reloads with 3 fewer left. */
    private static void subscribe() throws Exception {
        SubscribeNewActivity news = GoodsMenu.open(R.id.tvSubscribeNew);
        GoodsMenu.waitForRows(news.mRec, 2);
        // The amount left is read before subscribing so the reload can be checked against it minus
        // 3.
        int left = amountLeft(news, 1);
        assertEquals("申购成功", subscribe(news, 1, "3"));
        // The list reloads asynchronously after the success toast, so the test polls until row 1
        // shows exactly 3 fewer.
        StandIn.waitFor("the reloaded list", () -> amountLeft(news, 1) == left - 3);
    }

    /** Taps the product row, types the quantity into the dialog and confirms it; returns the toast shown. */
    private static String subscribe(SubscribeNewActivity news, int row, String num) {
        GoodsMenu.row(news.mRec, row);
        // Clears earlier toasts so the wait below sees only the toast this confirmation raises;
        // without it a second call would return the previous call's toast at once.
        ShadowToast.reset();
        news.mRec.findViewHolderForAdapterPosition(row).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText(num);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // Returns whichever toast came first after the reset, success or a validation message.
        return ShadowToast.getTextOfLatestToast();
    }

    private static int amountLeft(SubscribeNewActivity news, int row) {
        // split takes a regex, so the bar is escaped; "|a|b|12|" splits to "", "a", "b", "12"
        // because trailing empty strings are dropped.
        String[] texts = GoodsMenu.row(news.mRec, row).split("\\|");
        // The last field of a new-products row is the amount still open for subscription.
        return Integer.parseInt(texts[texts.length - 1]);
    }

    private static String lastRow(RecyclerView rec) {
        // Waits for at least one row so lastRow does not read an empty list.
        GoodsMenu.waitForRows(rec, 1);
        return GoodsMenu.lastRow(rec);
    }

    /** Opens a date-range screen from the menu and queries today, as the refresh button does. */
    private static RecyclerView history(int entryId) throws Exception {
        HistoryActivity history = GoodsMenu.open(entryId);
        // Lets the screen finish its posted setup before the refresh tap.
        ShadowLooper.idleMainLooper();
        history.findViewById(R.id.ivRefresh).performClick();
        return (RecyclerView) history.findViewById(R.id.recData);
    }

    @Test
    public void newProductsListWhatIsOpenForSubscription() throws Exception {
        SubscribeNewActivity news = GoodsMenu.open(R.id.tvSubscribeNew);
        GoodsMenu.waitForRows(news.mRec, 2);
        // Exactly two products are open for subscription.
        assertEquals(2, news.mRec.getAdapter().getItemCount());
        // Rows are compared by prefix: name, code, start two days back, end five days ahead,
        // price; the trailing amount changes with earlier subscriptions.
        assertTrue(GoodsMenu.row(news.mRec, 0).startsWith("|新茶一号|700001|" + day(-2) + "|" + day(5) + "|20.0|"));
        assertTrue(GoodsMenu.row(news.mRec, 1).startsWith("|沉香手串|700002|" + TODAY + "|" + day(10) + "|88.0|"));
    }

    @Test
    public void anEmptyQuantityOrMoreThanIsLeftSubscribesNothing() throws Exception {
        SubscribeNewActivity news = GoodsMenu.open(R.id.tvSubscribeNew);
        GoodsMenu.waitForRows(news.mRec, 2);
        int left = amountLeft(news, 1);
        assertEquals("请输入申购数量", subscribe(news, 1, ""));
        // One more than is left is refused with the not-enough message.
        assertEquals("可申购数量不足", subscribe(news, 1, String.valueOf(left + 1)));
        // A fresh screen reloads from the server, so an unchanged amount shows neither rejected
        // attempt subscribed anything.
        SubscribeNewActivity again = GoodsMenu.open(R.id.tvSubscribeNew);
        GoodsMenu.waitForRows(again.mRec, 2);
        assertEquals(left, amountLeft(again, 1));
    }

    @Test
    public void todaysRecordsListTheSubscription() throws Exception {
        // Subscribing first makes the subscription the newest row on the screen checked below.
        subscribe();
        SubscribeRecordTodayActivity records = GoodsMenu.open(R.id.tvSubscribeRecord);
        assertEquals(RECORD, lastRow(records.mRec));
    }

    @Test
    public void dealsListTheSubscription() throws Exception {
        subscribe();
        SubscribeDealActivity deals = GoodsMenu.open(R.id.tvSubscribeDeal);
        assertEquals(DEAL, lastRow(deals.mRecData));
    }

    @Test
    public void historyListsTheSubscription() throws Exception {
        subscribe();
        // The history screen, queried for today, lists the same row as today's records.
        assertEquals(RECORD, lastRow(history(R.id.tvSubscribeHistory)));
    }

    @Test
    public void dealHistoryListsTheSubscription() throws Exception {
        subscribe();
        // The deal history for today lists the same row as the deals screen.
        assertEquals(DEAL, lastRow(history(R.id.tvSubscribeDealHistory)));
    }
}
