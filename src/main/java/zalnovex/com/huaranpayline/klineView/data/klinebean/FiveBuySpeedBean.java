/*
 * Holds a buy value and its volume as raw strings. The sample values end in "~", and that
 * character is kept as received.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

public class FiveBuySpeedBean {

    /**
     * Buy : 1~
     * VBuy : 9416~
     */

    private String Buy;
    private String VBuy;

    public String getBuy() {
        return Buy;
    }

    public void setBuy(String Buy) {
        this.Buy = Buy;
    }

    public String getVBuy() {
        return VBuy;
    }

    public void setVBuy(String VBuy) {
        this.VBuy = VBuy;
    }
}
