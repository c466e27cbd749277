/*
 * Logs in, hosts TransactionSearchFragment in TestActivity and waits for its menu, then checks
 * where each entry leads. Menu entries are clicked through open(), whose intent comes from the
 * activity's started-activity queue. The logout test registers this object on EventBus, sends a
 * FirmInfo request with the cleared session and passes once onLogin has recorded a LoginEvent.
 */
package zalnovex.com.huaranpayline.view.transaction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import zalnovex.com.baseui.http.EventClass;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.TestActivity;
import zalnovex.com.huaranpayline.account.Account;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.view.login.LoginActivity;
import zalnovex.com.huaranpayline.view.transaction.search.HistoryActivity;
import zalnovex.com.huaranpayline.view.transaction.search.TodayDealActivity;
import zalnovex.com.huaranpayline.view.transaction.search.TodayWeituoActivity;
import zalnovex.com.huaranpayline.view.transaction.search.WeiTuoActivity;

@RunWith(RobolectricTestRunner.class)
public class TransactionSearchFragmentTest {

    ActivityController<TestActivity> mActivity;
    /**
     * Filled by onLogin; the wait in the logout test ends once it holds an event.
     */
    final List<EventClass.LoginEvent> mLoginEvents = new ArrayList<>();

    /**
     * Receives events only after the logout test registers this object.
     */
    @Subscribe
    public void onLogin(EventClass.LoginEvent event) {
        mLoginEvents.add(event);
    }

    @Before
    public void setUp() throws Exception {
        StandIn.login();
        mActivity = Robolectric.buildActivity(TestActivity.class).setup();
        FragmentUtils.replaceFragment(mActivity.get().getSupportFragmentManager(), R.id.frag, new TransactionSearchFragment());
        // tvLogout appearing shows the fragment's view is in place, so every test starts with a
        // clickable menu.
        StandIn.waitFor("the search menu", () -> mActivity.get().findViewById(R.id.tvLogout) != null);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again in later tests
        EventBus.getDefault().unregister(this);
        // Runs the host activity through the rest of its lifecycle so its fragment is torn down
        // before the next test.
        mActivity.pause().stop().destroy();
    }

    /** The screen the menu entry opens (after the looper has run, as ButterKnife takes one click per pass). */
    private Intent open(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        mActivity.get().findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the queue, so each call returns the screen
        // this click started, not an earlier one.
        return shadowOf(mActivity.get()).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreens() {
        assertEquals(TodayDealActivity.class.getName(), open(R.id.tvTodayDeal).getComponent().getClassName());
        assertEquals(TodayWeituoActivity.class.getName(), open(R.id.tvTodayWeituo).getComponent().getClassName());
        assertEquals(WeiTuoActivity.class.getName(), open(R.id.tvWeituoSearch).getComponent().getClassName());
        assertEquals(ZijinDetailsActivity.class.getName(), open(R.id.tvZijinDetails).getComponent().getClassName());
        // Both history entries open HistoryActivity; only the Type extra tells them apart, 0 for
        // deals and 1 for orders, with -1 as the default when it is missing.
        Intent deals = open(R.id.tvHistoryDeal), orders = open(R.id.tvHistoryWeituo);
        assertEquals(HistoryActivity.class.getName(), deals.getComponent().getClassName());
        assertEquals(0, deals.getIntExtra("Type", -1));
        assertEquals(1, orders.getIntExtra("Type", -1));
    }

    @Test
    public void logoutForgetsTheAccountAndOpensLogin() {
        assertEquals(LoginActivity.class.getName(), open(R.id.tvLogout).getComponent().getClassName());

        // The session id is checked both on InitWorkManager's account and on what a newly built
        // Account reports as logged in.
        assertEquals("", InitWorkManager.getAccount().getSESSION_ID());
        assertEquals("", new Account().getLogined().getSESSION_ID());
        // the old session is no longer sent: the next request is answered with RetCode -1001
        EventBus.getDefault().register(this);
        // Success or an error reply both fail the test; it expects the log-in event instead.
        OkGo.post(UrlCenter.FirmInfo).execute(new ListCallback() {
            @Override
            public String setListName() {
                return "FirmInfoList";
            }

            @Override
            public void onRequestSuccess(JsonArray array) {
                fail("still logged in");
            }

            @Override
            public void onResponseError(String msg) {
                fail(msg);
            }
        });
        StandIn.waitFor("the log-in event", () -> !mLoginEvents.isEmpty());
    }
}
