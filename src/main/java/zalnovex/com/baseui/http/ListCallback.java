/*
 * String callback that checks the Result code of a JSON body before handing the array under
 * ResultList to onRequestSuccess. A missing key raises NullPointerException, which is swallowed in
 * both steps, so a body without Result still reaches the list step and one without the list calls
 * nothing.
 */
package zalnovex.com.baseui.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import zalnovex.com.baseui.http.okgo.callback.StringCallback;
import zalnovex.com.baseui.http.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class ListCallback extends StringCallback {

    /**
     * Read once through setListName when the callback is constructed.
     */
    String listName = setListName();

    public abstract String setListName();

    public abstract void onResponseError(String message);

    public abstract void onRequestSuccess(JsonArray list);

    @Override
    public void onSuccess(Response<String> response) {
        try {
            String code = new JsonParser().parse(response.body()).getAsJsonObject().get("Result").getAsJsonObject().get("RetCode").getAsString();
            String message = new JsonParser().parse(response.body()).getAsJsonObject().get("Result").getAsJsonObject().get("RetMessage").getAsString();
            //请求登录异常
            if (code.equals("-1001")) {
                EventBus.getDefault().post(new EventClass.LoginEvent());
                return;
                //请求错误
            } else if (Integer.parseInt(code) < 0) {
                onResponseError(message);
                return;
            }
        } catch (NullPointerException e) {

        }
        try {
            JsonArray jsonArray = new JsonParser().parse(response.body()).getAsJsonObject().get("ResultList").getAsJsonObject().get(listName).getAsJsonArray();
            //请求数据成功
            onRequestSuccess(jsonArray);

            //没有数据
        } catch (NullPointerException e) {

        }
    }

}
