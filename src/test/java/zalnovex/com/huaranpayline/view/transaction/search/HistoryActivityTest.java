/*
 * Checks HistoryActivity in both modes against the server: type 0 shows HistoryDeal deals, type 1
 * HistoryOrderQuery orders. Each test places a one-lot silver order at the limit-down price, then
 * compares the last entry the server lists for today with the screen's last row. pick() drives the
 * date dialog, used to move the queried range and on SubscribeHistoryActivity.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.view.DatePickerFragment;
import zalnovex.com.huaranpayline.LoggedInScreenTest;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.view.goodsMan.subscribe.SubscribeHistoryActivity;
import zalnovex.com.huaranpayline.view.transaction.Trading;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest extends LoggedInScreenTest<HistoryActivity> {

    /**
     * Query dates use yyyyMMdd while rows and date fields show yyyy-MM-dd.
     */
    final String mToday = new SimpleDateFormat("yyyyMMdd").format(new Date());

    /** The history screen of this type as 查询 opens it. */
    private HistoryActivity open(int type) {
        Activity search = Robolectric.buildActivity(Activity.class).create().get();
        HistoryActivity.start(search, type);
        // The intent HistoryActivity.start put on the throwaway activity's queue, with its Type
        // extra, is the one the screen is built from.
        mActivity = Robolectric.buildActivity(HistoryActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        return mActivity.get();
    }

    @Test
    public void historyDealsShowWhatTheServerHolds() throws Exception {
        mService = Trading.quotes();
        int limitDown = Trading.silver().getSpreadDown();
        // Code 2 sells; at limit-down it fills, giving today's HistoryDeal list a deal to show.
        Trading.order(2, "00" + Trading.SILVER, limitDown, 1);
        JsonArray deals = Trading.list(UrlCenter.HistoryDeal, "OrderList", "Start", mToday, "End", mToday);
        JsonObject last = deals.get(deals.size() - 1).getAsJsonObject();

        HistoryActivity history = open(0);

        String row = Trading.row(Trading.rows(history, R.id.recData, deals.size()), deals.size() - 1);
        // The row carries the price as a double, quantity 1, then TransferPL and TransferPrice
        // read as doubles so they print as the screen does.
        assertEquals("白银|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "|" + last.get("OrderNO").getAsString()
                + "|" + (double) limitDown + "|1|" + last.get("TransferPL").getAsDouble() + "|" + last.get("TransferPrice").getAsDouble() + "|", row);
        assertTrue(Trading.texts(history.getCustomToolbar()).contains("历史成交"));
    }

    @Test
    public void historyOrdersShowWhatTheServerHolds() {
        int limitDown = Trading.silver().getSpreadDown();
        Trading.order(1, "00" + Trading.SILVER, limitDown, 1);
        JsonArray orders = Trading.list(UrlCenter.HistoryOrderQuery, "OrderList", "Start", mToday, "End", mToday);
        JsonObject last = orders.get(orders.size() - 1).getAsJsonObject();

        HistoryActivity history = open(1);

        String row = Trading.row(Trading.rows(history, R.id.recData, orders.size()), orders.size() - 1);
        // After the order number the row is compared with fixed fields: price 0.0, quantity 0,
        // side 买 and state 已委托.
        assertEquals("白银|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "|" + last.get("OrderNO").getAsString()
                + "|0.0|0|买|已委托|", row);
        assertTrue(Trading.texts(history.getCustomToolbar()).contains("历史委托"));
    }

    /** Picks a date in the date dialog that the start (or end) field opens. */
    private void pick(Activity history, int id, Calendar day) {
        history.findViewById(id).performClick();
        // The click only schedules the dialog fragment; running pending transactions makes the
        // datePicker tag findable.
        history.getFragmentManager().executePendingTransactions();
        DatePickerDialog dialog = (DatePickerDialog) ((DatePickerFragment) history.getFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's result reach the date field before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refreshQueriesThePickedDateRange() {
        Trading.order(1, "00" + Trading.SILVER, Trading.silver().getSpreadDown(), 1);
        // Today's order count is the row count the screen must show for its default range and
        // again once the range ends today.
        int today = Trading.list(UrlCenter.HistoryOrderQuery, "OrderList", "Start", mToday, "End", mToday).size();
        HistoryActivity history = open(1);
        Trading.rows(history, R.id.recData, today);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        pick(history, R.id.tvStart, yesterday);
        pick(history, R.id.tvEnd, yesterday);
        history.findViewById(R.id.ivRefresh).performClick();
        // With both ends on the day before, the list is expected to empty.
        Trading.rows(history, R.id.recData, 0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()), Trading.texts(history.findViewById(R.id.tvEnd)).replace("|", ""));

        pick(history, R.id.tvEnd, Calendar.getInstance());
        history.findViewById(R.id.ivRefresh).performClick();
        // Widening the end back to today restores exactly today's rows, so the day before adds
        // none.
        Trading.rows(history, R.id.recData, today);
    }

    @Test
    public void subscribeHistoryShowsThePickedMonths() {
        ActivityController<SubscribeHistoryActivity> screen = Robolectric.buildActivity(SubscribeHistoryActivity.class).setup();
        Calendar day = Calendar.getInstance();
        // set changes only year, month and day; the fields show them zero-padded, Calendar.JANUARY
        // being month 0 but shown as 01.
        day.set(2025, Calendar.JANUARY, 5);

        pick(screen.get(), R.id.tvStart, day);
        day.set(2025, Calendar.DECEMBER, 5);
        pick(screen.get(), R.id.tvEnd, day);
        assertEquals("2025-01-05|", Trading.texts(screen.get().findViewById(R.id.tvStart)));
        assertEquals("2025-12-05|", Trading.texts(screen.get().findViewById(R.id.tvEnd)));
        // This screen has its own controller, so the test ends its lifecycle itself.
        screen.pause().stop().destroy();
    }
}
