/*
 * Holds one time point with its K, D and J values as primitive doubles, so unset values read as
 * 0.0 rather than null. The constructor sets all four values, and each setter replaces one.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

/**
 * KDJ实体类
 */
public class KDJBean {

    private long time;

    /**
     * K
     */
    private double K;

    /**
     * D
     */
    private double D;

    /**
     * J
     */
    private double J;

    public KDJBean(long time, double k, double d, double j) {
        this.time = time;
        K = k;
        D = d;
        J = j;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getK() {
        return K;
    }

    public void setK(double k) {
        K = k;
    }

    public double getD() {
        return D;
    }

    public void setD(double D) {
        this.D = D;
    }

    public double getJ() {
        return J;
    }

    public void setJ(double j) {
        this.J = j;
    }

    @Override
    public String toString() {
        // Prints a separator row, then time, K, D and J one per line, ending with a newline.
        return "=============================\ntime:" + time + "\nK:" + K + "\nD:" + D + "\nJ:" + J+"\n" ;
    }
}
