/*
 * Gson model for responses that carry only a ResultList string. toLzyResponse copies that string
 * into the datas field of a new BaseResponse<Void>.
 */
package zalnovex.com.baseui.http;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 没有Result数据的返回,转成 BaseResponse<Void>
 */
public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;

    @SerializedName("ResultList")
    public String datas;

    public BaseResponse<Void> toLzyResponse() {
        BaseResponse<Void> response = new BaseResponse<>();
        response.datas = datas;
        return response;
    }
}
