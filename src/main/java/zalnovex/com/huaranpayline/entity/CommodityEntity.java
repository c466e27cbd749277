/*
 * Read-only record of one product open for subscription: name, code, start and end dates kept as
 * raw strings, price and amount, with no conversion or checks.
 */
package zalnovex.com.huaranpayline.entity;

/**
 * 新产品申购:可申购的产品(scommodity_query 的 CommodityList)
 */
public class CommodityEntity {

    private String ProName;
    private String Code;
    private String StartDate;
    private String EndDate;
    private double Price;
    private int Amount;

    public String getProName() {
        return ProName;
    }

    public String getCode() {
        return Code;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public double getPrice() {
        return Price;
    }

    public int getAmount() {
        return Amount;
    }
}
