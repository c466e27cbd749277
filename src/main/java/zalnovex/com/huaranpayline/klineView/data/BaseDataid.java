/*
 * Contract for request builders: the last dataid, a data request body and a cancel body.
 */
package zalnovex.com.huaranpayline.klineView.data;

import org.json.JSONObject;

public interface BaseDataid {
    int getLastRequestDataid();

    JSONObject getJsonObject();

    JSONObject getCancleJsonObject();
}
