/*
 * Carries a time stamp with three values, RSI6, RSI12 and RSI24. Unlike in MACDBean, the setters
 * are public, so an instance can change after construction.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

public class RSIBean {
    /**
     * 时间
     */
    private long time;

    /**
     * rsi6
     */
    private Double RSI6;


    /**
     * rsi12
     */
    private Double RSI12;

    /**
     * rsi24
     */
    private Double RSI24;


    /**
     * Takes time first, the reverse of MACDBean, whose constructor takes time last.
     */
    public RSIBean(long time, Double RSI6, Double RSI12, Double RSI24) {
        this.time = time;
        this.RSI6 = RSI6;
        this.RSI12 = RSI12;
        this.RSI24 = RSI24;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Double getRSI6() {
        return RSI6;
    }

    public void setRSI6(Double rsi6) {
        this.RSI6 = rsi6;
    }

    public Double getRSI12() {
        return RSI12;
    }

    public void setRSI12(Double rsi12) {
        this.RSI12 = rsi12;
    }

    public Double getRSI24() {
        return RSI24;
    }

    public void setRSI24(Double rsi24) {
        this.RSI24 = rsi24;
    }
}
