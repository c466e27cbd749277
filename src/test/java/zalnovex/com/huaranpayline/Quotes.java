package zalnovex.com.huaranpayline;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** Test helper: a created ClientService, once its quote socket is connected and the rank list and names are in. */
public final class Quotes {

    public static ServiceController<ClientService> start() throws Exception {
        StandIn.start();
        final ServiceController<ClientService> service = Robolectric.buildService(ClientService.class).create();
        StandIn.waitFor("the quote socket", () -> service.get().scheduledFuture.isCancelled());
        StandIn.waitFor("the rank list and names", () -> !MyApplication.mPriceRankMap.isEmpty() && !MyApplication.mNameMap.isEmpty());
        return service;
    }
}
