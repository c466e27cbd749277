/*
 * Plain holder for one bank record: four string fields and an int BankNo, each with a getter and
 * setter and no checks.
 */
package zalnovex.com.huaranpayline.entity;

public class BankEntity {
    private String Account;
    private String BankName;
    private String ClientName;
    private String ClientId;
    /**
     * This is an int, so an unset value reads as 0, while the unset string fields read as null.
     */
    private int BankNo;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String ClientName) {
        this.ClientName = ClientName;
    }

    public String getClientId() {
        return ClientId;
    }

    public void setClientId(String ClientId) {
        this.ClientId = ClientId;
    }

    public int getBankNo() {
        return BankNo;
    }

    public void setBankNo(int BankNo) {
        this.BankNo = BankNo;
    }
}
