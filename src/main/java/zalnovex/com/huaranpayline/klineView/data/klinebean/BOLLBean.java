/*
 * Stores one time point with three band values, UP, MID and LOW. The constructor sets all four
 * together, and the setters change them one by one.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

/**
 * BOLL实体类
 */

public class BOLLBean {

    private long time;

    /**
     * Each band is a boxed Double, so any of them may be null. toString then prints the word null
     * on that band's line, below a separator row.
     */
    private Double UP;

    private Double MID;

    private Double LOW;


    public BOLLBean(long time, Double UP, Double MID, Double LOW) {
        this.time = time;
        this.UP = UP;
        this.MID = MID;
        this.LOW = LOW;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Double getUP() {
        return UP;
    }

    public void setUP(Double UP) {
        this.UP = UP;
    }

    public Double getMID() {
        return MID;
    }

    public void setMID(Double MID) {
        this.MID = MID;
    }

    public Double getLOW() {
        return LOW;
    }

    public void setLOW(Double LOW) {
        this.LOW = LOW;
    }

    @Override
    public String toString() {
        return "=================================\nUP:"+UP+"\nMID:"+MID+"\nLOW:"+LOW;
    }
}
