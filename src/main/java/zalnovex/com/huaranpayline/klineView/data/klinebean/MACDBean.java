/*
 * Carries one time-stamped set of DIF, DEA and MACD values. The constructor fills every field and
 * the setters are private, so from outside the class an instance can only be read through its
 * getters.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

public class MACDBean {
    /**
     *时间
     */
    private long time;
    /**
     * DIF
     */
    private double dif;
    /**
     * DEA
     */
    private double dea;
    /**
     * MACD
     */
    private double macd;

    /**
     * Takes time as the last argument, after dif, dea and macd, so callers passing values by
     * position must keep that order.
     */
    public MACDBean(double dif, double dea, double macd, long time) {
        this.time = time;
        this.dif = dif;
        this.dea = dea;
        this.macd = macd;
    }

    public long getTime() {
        return time;
    }

    private void setTime(long time) {
        this.time = time;
    }

    public double getDif() {
        return dif;
    }

    private void setDif(double dif) {
        this.dif = dif;
    }

    public double getDea() {
        return dea;
    }

    private void setDea(double dea) {
        this.dea = dea;
    }

    public double getMacd() {
        return macd;
    }

    private void setMacd(double macd) {
        this.macd = macd;
    }

    @Override
    public String toString() {


        // Starts with a separator line so that several dumps printed in a row stay apart.
        return "==========================================+"+"\ntime:" + time +
                "\ndif:" + dif +
                "\ndea:" + dea +
                "\nmacd:" + macd +
                "\n";
    }
}
