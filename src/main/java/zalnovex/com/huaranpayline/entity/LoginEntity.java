/*
 * Holds the fields of a login reply as they are set through its setters: nine as strings and
 * TradeSite as an int. It has no logic of its own, and no method reads any field other than its
 * own.
 */
package zalnovex.com.huaranpayline.entity;

public class LoginEntity {

    private String ChgPWD;
    private String CutType;
    private String LastIP;
    private String LastTime;
    private String ModuleID;
    private String RandomKey;
    /**
     * RetCode is a String here, so a caller comparing it to a number must parse it first.
     * ResultEntity, by contrast, keeps its RetCode as an int.
     */
    private String RetCode;
    private String RetMessage;
    private String UserID;
    /**
     * The only primitive field, so it reads 0 until setTradeSite is called, whereas an unset
     * String field reads null.
     */
    private int TradeSite;

    public String getChgPWD() {
        return ChgPWD;
    }

    public void setChgPWD(String ChgPWD) {
        this.ChgPWD = ChgPWD;
    }

    public String getLastIP() {
        return LastIP;
    }

    public void setLastIP(String LastIP) {
        this.LastIP = LastIP;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String LastTime) {
        this.LastTime = LastTime;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String ModuleID) {
        this.ModuleID = ModuleID;
    }

    public String getRandomKey() {
        return RandomKey;
    }

    public void setRandomKey(String RandomKey) {
        this.RandomKey = RandomKey;
    }

    public String getRetCode() {
        return RetCode;
    }

    public void setRetCode(String RetCode) {
        this.RetCode = RetCode;
    }

    public String getRetMessage() {
        return RetMessage;
    }

    public void setRetMessage(String RetMessage) {
        this.RetMessage = RetMessage;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getCutType() {
        return CutType;
    }

    public void setCutType(String CutType) {
        this.CutType = CutType;
    }

    public int getTradeSite() {
        return TradeSite;
    }

    public void setTradeSite(int tradeSite) {
        TradeSite = tradeSite;
    }
}
