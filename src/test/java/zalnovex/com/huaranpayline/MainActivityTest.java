/*
 * Drives the app through AppHost as a phone would and checks the logged-in main screen: its tab
 * labels, live quote rows fed by StandInServer, the goods-info cache, and the two toolbar buttons
 * that open other screens. A second test switches to the third page and waits for its WebView to
 * load, and a third checks that a ViewFragment survives its activity being recreated. AppHost
 * keeps the back stack, so finishing a screen brings the main one back to the front.
 */
package zalnovex.com.huaranpayline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zalnovex.com.baseui.view.multiviewpager.ViewFragment;
import zalnovex.com.huaranpayline.view.goodsMan.ProductManActivity;
import zalnovex.com.huaranpayline.view.login.RegisterWebActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One host per test instance; tearDown destroys every activity and service it started, so no
     * screen or socket outlives the test.
     */
    final AppHost mHost = new AppHost();

    @After
    public void tearDown() {
        mHost.shutdown();
    }

    @Test
    public void startsLoggedInOnTheMainScreenWithLiveQuotesAndItsTwoButtons() throws Exception {
        // The cast below needs the launcher to end on MainActivity, which relies on the session
        // stored by this login.
        StandIn.login();
        MainActivity main = (MainActivity) mHost.launch();

        // The four tab labels; containsAll ignores their order.
        assertTrue(mHost.visibleTexts().containsAll(java.util.Arrays.asList("行情", "自选股", "资讯", "交易")));
        mHost.runUntil("live quote rows", () -> mHost.visibleTexts().contains("白银"));
        // Waiting for live quotes must not have moved the app to another screen.
        assertSame(main, mHost.front());
        // 商品信息按不带市场的代码存放，下单页按代码取涨跌停
        mHost.runUntil("the goods infos", () -> MyApplication.mGoodsInfos.containsKey("600001"));

        // The button group is taken as the toolbar's last child; its first child opens
        // ProductManActivity and its second RegisterWebActivity, as the waits below check.
        ViewGroup buttons = (ViewGroup) main.getCustomToolbar().getChildAt(main.getCustomToolbar().getChildCount() - 1);
        assertTrue(main.getCustomToolbar().isShown());
        buttons.getChildAt(0).performClick();
        mHost.runUntil("the goods menu", () -> mHost.front() instanceof ProductManActivity);
        // Finishing the front screen lets AppHost's next step drop it and restart the main screen,
        // which the following wait expects.
        mHost.front().finish();
        mHost.runUntil("the main screen again", () -> mHost.front() == main);
        buttons.getChildAt(1).performClick();
        mHost.runUntil("the shop page", () -> mHost.front() instanceof RegisterWebActivity);
    }

    @Test
    public void theWebTabLoadsItsPage() throws Exception {
        StandIn.login();
        MainActivity main = (MainActivity) mHost.launch();
        // Index 2 is the pager's third page; the wait then looks for the WebView it holds and
        // checks the URL it last loaded.
        main.mPageContent.setCurrentItem(2);
        mHost.runUntil("the news page", () -> {
            WebView web = find(main.getWindow().getDecorView(), WebView.class);
            return web != null && "http://www.company.example/shop/www/merchant/video.html".equals(shadowOf(web).getLastLoadedUrl());
        });
    }

    @Test
    public void aViewPageIsRebuiltWhenItsScreenIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(new ViewFragment(new View(screen.get())), "page").commitNow();
        // recreate destroys the activity and restores its fragments from saved state, so the
        // fragment found by tag is a new instance made by the fragment manager, and it must still
        // be a ViewFragment.
        screen.recreate();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("page") instanceof ViewFragment);
        screen.pause().stop().destroy();
    }

    /**
     * Depth-first search, a parent before its children in child order; returns the first match, or
     * null when none matches.
     */
    static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
