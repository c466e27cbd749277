/*
 * Carries a reply's integer return code and message, exposed only through getters.
 */
package zalnovex.com.huaranpayline.entity;

public class ResultEntity {

    int RetCode;
    String RetMessage;

    public int getRetCode() {
        return RetCode;
    }

    public String getRetMessage() {
        return RetMessage;
    }
}
