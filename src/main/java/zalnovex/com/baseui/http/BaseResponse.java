/*
 * Response wrapper: the Result field is parsed into data of type T, ResultList is kept as raw text
 * in datas, and toString shows only data.
 */
package zalnovex.com.baseui.http;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 协定返回消息规范
 */
public class BaseResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;
    @SerializedName("Result")
    public T data;

    @SerializedName("ResultList")
    public String datas;

    @Override
    public String toString() {
        return "Response{\n\tdata=" + data + "\n}";
    }
}
