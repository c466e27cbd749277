/*
 * Runs the real ClientService against StandInServer in this JVM and checks its quote socket. Each
 * test starts the server, registers for RecPriceRankList events, creates the service and waits on
 * the main looper for a rank reply. The first test then inspects the MyApplication caches and
 * StockHelper; the second cuts the server and expects the service to reconnect by itself.
 */
package zalnovex.com.huaranpayline;

import static org.junit.Assert.*;

import com.quadador.smartfacility.greendao.helper.StockHelper;
import com.quadador.socketclient.socketEntity.SCode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import standin.StandInServer;
import zalnovex.com.huaranpayline.event.RecEvent;

@RunWith(RobolectricTestRunner.class)
public class ClientServiceTest {

    ServiceController<ClientService> mService;
    /**
     * Set by onRank on whatever thread posts the event; the waits poll it.
     */
    RecEvent.RecPriceRankList mRankEvent;

    @Subscribe
    public void onRank(RecEvent.RecPriceRankList event) {
        mRankEvent = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The service is destroyed only if a test created it, so a test that fails early does not
        // throw again here.
        if (mService != null) mService.destroy();
    }

    @Test
    public void connectsAndTurnsRankAndCodeRepliesIntoTheCaches() throws Exception {
        // The server must be listening before the service is created, and the subscriber
        // registered before that, so the first rank event is not missed.
        StandIn.start();
        EventBus.getDefault().register(this);
        mService = Robolectric.buildService(ClientService.class).create();

        StandIn.waitFor("a rank reply", () -> mRankEvent != null);

        SCode silver = MyApplication.mPriceRankMap.get("600001");
        assertNotNull(silver);
        assertTrue(silver.getCurPrice() > 0);
        assertEquals("白银", MyApplication.mNameMap.get("600001").getName());
        // The stock record kept by StockHelper must hold the market alongside the code.
        assertEquals("00", StockHelper.getInstance().getStock("600001").getMarket());
        StandIn.waitFor("the trading sessions", () -> MyApplication.mTimeTree != null);
    }

    @Test
    public void reconnectsWhenTheConnectionIsCut() throws Exception {
        StandIn.start();
        EventBus.getDefault().register(this);
        mService = Robolectric.buildService(ClientService.class).create();
        StandIn.waitFor("a rank reply", () -> mRankEvent != null);

        StandInServer.stop();
        StandIn.waitFor("the cut", () -> mService.get().mSocketClient.isDisconnected());
        StandIn.start();
        // Cleared after the restart so the last wait passes only on a rank event delivered after
        // the cut.
        mRankEvent = null;

        StandIn.waitFor("a rank reply after reconnecting", () -> mRankEvent != null);
    }
}
