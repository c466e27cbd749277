/*
 * Holds a sell value and its volume as raw strings, as in the sample above; nothing in this class
 * parses or checks them.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

public class FiveSellSpeedBean {

    /**
     * Sell : 1
     * VSell : 7444
     */

    private String Sell;
    private String VSell;

    public String getSell() {
        return Sell;
    }

    public void setSell(String Sell) {
        this.Sell = Sell;
    }

    public String getVSell() {
        return VSell;
    }

    public void setVSell(String VSell) {
        this.VSell = VSell;
    }
}
