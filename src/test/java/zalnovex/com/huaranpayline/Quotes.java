package zalnovex.com.huaranpayline;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.ScheduledFuture;

/** Test helper: a created ClientService, once its quote socket is connected and the rank list and names are in. */
public final class Quotes {

    public static ServiceController<ClientService> start() throws Exception {
        StandIn.start();
        final ServiceController<ClientService> service = Robolectric.buildService(ClientService.class).create();
        // onConnected cancels the reconnect check
        StandIn.waitFor("the quote socket", () -> service.get().scheduledFuture.isCancelled());
        StandIn.waitFor("the rank list and names", () -> !MyApplication.mPriceRankMap.isEmpty() && !MyApplication.mNameMap.isEmpty());
        return service;
    }

    /**
     * Destroys the service, then cancels the reconnect check its disconnect schedules again and the re-login timer,
     * so that no socket of this test reconnects (and toasts) during later tests.
     */
    public static void stop(ServiceController<ClientService> service) {
        final ClientService client = service.get();
        final ScheduledFuture connected = client.scheduledFuture;
        service.destroy();
        StandIn.waitFor("the disconnect", () -> client.scheduledFuture != connected);
        client.scheduledFuture.cancel(true);
        client.mLoginScheduledFuture.cancel(true);
    }
}
