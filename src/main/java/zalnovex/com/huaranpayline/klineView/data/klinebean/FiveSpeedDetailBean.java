/*
 * Mirrors a nested reply: eight header ints, then a list of rows, each holding a time, a volume, a
 * price and an int cbs. Rows define equals and hashCode over all four fields, so rows with
 * identical values count as one in sets or maps. The sample has consecutive rows with the same
 * time and price whose volumes differ only in sign, and these stay distinct.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

import android.text.TextUtils;

import java.util.List;

public class FiveSpeedDetailBean {


    /**
     * headid : 2
     * version : 1
     * dataid : 17
     * status : 0
     * serialno : 1
     * mobiletype : 0
     * datatype : 9
     * hqtype : 3
     * hqinfo : [{"time":"23:37:36","vol":28601,"price":"2.50","cbs":0},{"time":"23:37:18","vol":-28601,"price":"2.50","cbs":0},{"time":"23:37:18","vol":3300,"price":"2.50","cbs":0},{"time":"23:37:18","vol":-3300,"price":"2.50","cbs":0},{"time":"23:37:18","vol":25301,"price":"2.50","cbs":0},{"time":"23:37:18","vol":-25301,"price":"2.50","cbs":0},{"time":"23:37:17","vol":9716,"price":"2.50","cbs":0},{"time":"23:37:17","vol":-9716,"price":"2.50","cbs":0},{"time":"23:37:17","vol":8189,"price":"2.50","cbs":0},{"time":"23:37:17","vol":-8189,"price":"2.50","cbs":0},{"time":"23:37:17","vol":1527,"price":"2.50","cbs":0},{"time":"23:37:17","vol":-1527,"price":"2.50","cbs":0},{"time":"23:37:17","vol":27094,"price":"2.50","cbs":0},{"time":"23:37:17","vol":-27094,"price":"2.50","cbs":0},{"time":"23:37:16","vol":18819,"price":"2.50","cbs":0},{"time":"23:37:16","vol":-18819,"price":"2.50","cbs":0},{"time":"23:37:16","vol":5819,"price":"2.50","cbs":0},{"time":"23:37:16","vol":-5819,"price":"2.50","cbs":0},{"time":"23:37:16","vol":13000,"price":"2.50","cbs":0},{"time":"23:37:16","vol":-13000,"price":"2.50","cbs":0},{"time":"23:37:15","vol":28993,"price":"2.50","cbs":0},{"time":"23:37:15","vol":-28993,"price":"2.50","cbs":0}]
     */

    private int headid;
    private int version;
    private int dataid;
    private int status;
    private int serialno;
    private int mobiletype;
    /**
     * Unlike BigStockBean, this class has fields for datatype and hqtype; both default to 0 until
     * set.
     */
    private int datatype;
    private int hqtype;
    /**
     * No initializer, so hqinfo is null until setHqinfo runs.
     */
    private List<HqinfoBean> hqinfo;

    public int getHeadid() {
        return headid;
    }

    public void setHeadid(int headid) {
        this.headid = headid;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getDataid() {
        return dataid;
    }

    public void setDataid(int dataid) {
        this.dataid = dataid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSerialno() {
        return serialno;
    }

    public void setSerialno(int serialno) {
        this.serialno = serialno;
    }

    public int getMobiletype() {
        return mobiletype;
    }

    public void setMobiletype(int mobiletype) {
        this.mobiletype = mobiletype;
    }

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public int getHqtype() {
        return hqtype;
    }

    public void setHqtype(int hqtype) {
        this.hqtype = hqtype;
    }

    public List<HqinfoBean> getHqinfo() {
        return hqinfo;
    }

    public void setHqinfo(List<HqinfoBean> hqinfo) {
        this.hqinfo = hqinfo;
    }

    /**
     * One row. time is clock text such as "23:37:36", not a number, so callers must compare it as
     * text or parse it first.
     */
    public static class HqinfoBean {
        /**
         * time : 23:37:36
         * vol : 28601
         * price : 2.50
         * cbs : 0
         */

        private String time;
        /**
         * vol is text and may carry a minus sign, as with "-28601" in the sample, so "28601" and
         * "-28601" are different values for equals.
         */
        private String vol;
        private String price;
        /**
         * cbs is a primitive int, so it reads 0 when never set, and hashCode adds its value
         * directly.
         */
        private int cbs;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getVol() {
            return vol;
        }

        public void setVol(String vol) {
            this.vol = vol;
        }

        public int getCbs() {
            return cbs;
        }

        public void setCbs(int cbs) {
            this.cbs = cbs;
        }

        @Override
        public boolean equals(Object obj) {
            // Null or another type is not equal.
            if (obj instanceof HqinfoBean){
                // The instanceof test above guarantees that this cast succeeds.
                HqinfoBean h = (HqinfoBean)obj;
                // cbs is compared by value and the other fields by string equality. A null price,
                // time or vol equals only a null one.
                return (this.getCbs() == h.cbs
                            &&TextUtils.equals(this.getPrice(), h.getPrice())
                            &&TextUtils.equals(this.getTime(), h.getTime())
                            &&TextUtils.equals(this.getVol(), h.getVol())
                        );
            }else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Starts at 17 and folds in time, vol, cbs and price in that order, multiplying by 37
            // before each addition. For example, with cbs 0 the third step is just 37 times the
            // running value. Overflow wraps silently.
            int result =17;
            // time, vol and price must be non-null here, or String.hashCode throws
            // NullPointerException, even though equals accepts nulls.
            result = 37 * result +time.hashCode();
            result = 37 * result +vol.hashCode();
            result = 37 * result +cbs;
            result = 37 *result +price.hashCode();
            // The hash is built from exactly the fields equals compares, so equal rows always get
            // equal hashes.
            return result;
        }
    }
}
