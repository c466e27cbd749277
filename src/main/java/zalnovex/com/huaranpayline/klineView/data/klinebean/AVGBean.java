/*
 * Holds one set of moving-average values: three float sums, each with a display string, and two
 * volume averages and two volume sums with their labels. Every field is public and each setter
 * only assigns, so callers may also write fields directly. Nothing here computes or checks a
 * value.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

public class AVGBean {


    public float kAvg5;    //5日k线数据总和
    public String kAvg5String;    //5日k线数据总和
    public float kAvg10;   //10日k线数据总和
    public String kAvg10String;   //10日k线数据总和
    public float kAvg20;   //20日k线数据总和
    public String kAvg20String;   //20日k线数据总和
    /**
     * ma5 and volMa5Label, like ma10 and volMa10Label, are set by separate calls, so nothing here
     * keeps a number and its label in step.
     */
    public float ma5;   //ma换手率
    public String volMa5Label;
    public float ma10;
    public String volMa10Label;
    public float volSum5;
    public float volSum10;

    public void setVolSum5(float volSum5) {
        this.volSum5 = volSum5;
    }

    public void setMa5(float ma5) {
        this.ma5 = ma5;
    }

    public void setVolMa5Label(String volMa5Label) {
        this.volMa5Label = volMa5Label;
    }

    public void setVolSum10(float volSum10) {
        this.volSum10 = volSum10;
    }

    public void setMa10(float ma10) {
        this.ma10 = ma10;
    }

    public void setVolMa10Label(String volMa10Label) {
        this.volMa10Label = volMa10Label;
    }

    public void setkAvg5(float kAvg5) {
        this.kAvg5 = kAvg5;
    }

    public void setkAvg5String(String kAvg5String) {
        this.kAvg5String = kAvg5String;
    }

    public void setkAvg10(float kAvg10) {
        this.kAvg10 = kAvg10;
    }

    public void setkAvg10String(String kAvg10String) {
        this.kAvg10String = kAvg10String;
    }

    public void setkAvg20(float kAvg20) {
        this.kAvg20 = kAvg20;
    }

    public void setkAvg20String(String kAvg20String) {
        this.kAvg20String = kAvg20String;
    }
}
