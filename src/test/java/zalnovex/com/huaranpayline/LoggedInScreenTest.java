package zalnovex.com.huaranpayline;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Test base: user 100234 is logged in before each test; the screen and quote service it started are destroyed after. */
public abstract class LoggedInScreenTest<A extends Activity> {

    protected ActivityController<A> mActivity;
    protected ServiceController<ClientService> mService;

    @Before
    public void setUp() throws Exception {
        StandIn.login();
    }

    @After
    public void tearDown() {
        if (mActivity != null) mActivity.pause().stop().destroy();
        if (mService != null) mService.destroy();
    }
}
