/*
 * Mirrors a nested reply: header ints, then a list of code entries, each holding a list of bar
 * rows. A row keeps time as an int and open, high, low, close, preclose, amount, volumn and hsl as
 * strings. Both lists start as empty ArrayLists, so a fresh bean can be iterated or appended to
 * without a null check. Rows compare by content through equals and hashCode, which agree on nine
 * fields. timeFormatt and timeString are extra per-row text outside that equality.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * K线实体类
 */

public class KLineBean {

    /**
     * headid : 2
     * version : 1
     * dataid : 12
     * status : 0
     * serialno : 0
     * mobiletype : 1
     * datatype : null
     * hqtype : null
     * codearray : [{"code":"SH000001","timeFormatt":"20150701","timeString":"显示字符串","hqinfo":[{"time":"1435593000","open":"2353.25","high":"2365.56","low":"2348.16","close":"2359.85","preclose":"2354.76","amount":"122278000000.0000","volumn":"37500000","hsl":"0.00","ext":null}]}]
     */

    private int headid;
    private int version;
    private int dataid;
    private int status;
    private int serialno;
    private int mobiletype;
    private int datatype;
    /**
     * Like the other header ints, hqtype and datatype default to 0 until set.
     */
    private int hqtype;
    /**
     * Starts empty rather than null. setCodearray replaces the list and can put null back, after
     * which getCodearray returns null.
     */
    private List<CodearrayBean> codearray = new ArrayList<>();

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

    public List<CodearrayBean> getCodearray() {
        return codearray;
    }

    public void setCodearray(List<CodearrayBean> codearray) {
        this.codearray = codearray;
    }

    /**
     * One code's bars. The sample's timeFormatt and timeString keys sit at this level, but the
     * matching fields are on HqinfoBean; this class holds only code and hqinfo.
     */
    public static class CodearrayBean {
        /**
         * code : SH000001
         * timeFormatt : 20150701
         * timeString : 显示字符串
         * hqinfo : [{"time":"1435593000","open":"2353.25","high":"2365.56","low":"2348.16","close":"2359.85","preclose":"2354.76","amount":"122278000000.0000","volumn":"37500000","hsl":"0.00","ext":null}]
         */

        private String code;
        /**
         * Also starts as an empty list, so appending rows needs no setup.
         */
        private List<HqinfoBean> hqinfo = new ArrayList<>();

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<HqinfoBean> getHqinfo() {
            return hqinfo;
        }

        public void setHqinfo(List<HqinfoBean> hqinfo) {
            this.hqinfo = hqinfo;
        }

        /**
         * One bar. time is an int here, while every price and volume is text for callers to parse.
         */
        public static class HqinfoBean {
            /**
             * time : 1435593000
             * open : 2353.25
             * high : 2365.56
             * low : 2348.16
             * close : 2359.85
             * preclose : 2354.76
             * amount : 122278000000.0000
             * volumn : 37500000
             * hsl : 0.00
             * ext : null
             */

            private int time;
            private String open;
            private String high;
            private String low;
            private String close;
            private String preclose;
            private String amount;
            /**
             * volumn and amount are text and can exceed int range, as the sample's amount
             * "122278000000.0000" does, so they need parsing to long or double rather than int.
             */
            private String volumn;
            private String hsl;
            /**
             * timeFormatt and timeString are outside equals and hashCode, so changing them never
             * affects a row's equality or hash.
             */
            private String timeFormatt;
            private String timeString;



            public String getHsl() {
                return hsl;
            }

            public void setHsl(String hsl) {
                this.hsl = hsl;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getOpen() {
                return open;
            }

            public void setOpen(String open) {
                this.open = open;
            }

            public String getHigh() {
                return high;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public String getLow() {
                return low;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public String getClose() {
                return close;
            }

            public void setClose(String close) {
                this.close = close;
            }

            public String getPreclose() {
                return preclose;
            }

            public void setPreclose(String preclose) {
                this.preclose = preclose;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getVolumn() {
                return volumn;
            }

            public void setVolumn(String volumn) {
                this.volumn = volumn;
            }

            /**
             * Equality covers time plus eight strings. hashCode below reads the same nine fields,
             * so the two methods must change together.
             */
            @Override
            public boolean equals(Object obj) {
                // Null or another type is not equal.
                if (obj instanceof HqinfoBean){
                    // The cast follows a passed instanceof test, so it cannot throw.
                    HqinfoBean h = (HqinfoBean) obj;
                    // time is compared with ==, and the rest by string equality, so "2359.85" and
                    // "2359.850" differ. A null field, hsl included, equals only a null field.
                    return (TextUtils.equals(this.getOpen(), h.getOpen())
                            &&TextUtils.equals(this.getPreclose(), h.getPreclose())
                            &&this.getTime()==h.getTime()
                            &&TextUtils.equals(this.getVolumn(), h.getVolumn())
                            &&TextUtils.equals(this.amount, h.getAmount())
                            &&TextUtils.equals(this.getClose(), h.getClose())
                            &&TextUtils.equals(this.getHigh(), h.getHigh())
                            &&TextUtils.equals(this.getLow(), h.getLow())
                            &&TextUtils.equals(this.getHsl(), h.getHsl())
                    );
                }else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                // Folds the fields using 17 and 37. For example, with time 1000 the first step
                // gives 37*17 + 1000 = 1629. Each string's hash is then added after another
                // multiplication by 37, wrapping on overflow.
                int result = 17;
                result = 37 * result +time;
                // All eight string fields, hsl included, must be non-null here, or String.hashCode
                // throws NullPointerException, even though equals accepts nulls.
                result = 37 * result +open.hashCode();
                result = 37 * result +high.hashCode();
                result = 37 * result +low.hashCode();
                result = 37 * result +close.hashCode();
                result = 37 * result +preclose.hashCode();
                result = 37 * result +amount.hashCode();
                result = 37 * result +volumn.hashCode();
                result = 37 * result +hsl.hashCode();
                // Equal rows hold the same nine values, so they always return the same hash.
                return result;
            }

            /**
             * These setters only assign. Neither timeFormatt nor timeString is derived from time
             * here, so the caller must keep them in step.
             */
            public void setTimeFormatt(String timeFormatt) {
                this.timeFormatt = timeFormatt;
            }

            public void setTimeString(String timeString) {
                this.timeString = timeString;
            }


            /**
             * Returns null until setTimeString runs.
             */
            public String getTimeString() {
                return timeString;
            }
        }
    }
}
