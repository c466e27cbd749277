/*
 * Mirrors a nested reply: header ints, then per-code entries holding a close, a name, a code type,
 * a list of integer times and a list of per-minute rows. Field names follow the sample's keys.
 * Prices, volumes and percentages stay as the strings received. Only the rows define equals and
 * hashCode, and both use the same seven fields. The code entries and the time entries use identity
 * equality.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

import android.text.TextUtils;

import java.util.List;

public class FivedayMinuteBean {


    /**
     * headid : 2
     * version : 1
     * dataid : 11
     * status : 0
     * serialno : 0
     * mobiletype : 1
     * datatype : 10001
     * hqtype : 1
     * codearray : [{"code":"SH000001","codetype":"1","close":"2800.11","name":"上证指数","timearray":[{"time":1452675540},{"time":1452675660},{"time":1452675780},{"time":1452675900},{"time":1452675960},{"time":1452676080},{"time":1452676140},{"time":1452676200},{"time":1452676260},{"time":1452676380}],"hqinfo":[{"time":"20:59","price":"2828.17","volumn":"1652","downriseprice":"28.06","downrise":"1.00","amount":"0.0000","aveprice":"2814.930","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"1652","vsell":"0","bigbar":1},{"time":"21:00","price":"2822.04","volumn":"6889","downriseprice":"21.93","downrise":"0.78","amount":"0.0000","aveprice":"2813.061","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"6889","vsell":"0","bigbar":1},{"time":"21:01","price":"2815.91","volumn":"392","downriseprice":"15.80","downrise":"0.56","amount":"0.0000","aveprice":"2812.635","downcode":"-B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"0","vsell":"392","bigbar":1},{"time":"21:02","price":"2822.07","volumn":"12307","downriseprice":"21.96","downrise":"0.78","amount":"0.0000","aveprice":"2812.990","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"12307","vsell":"0","bigbar":1},{"time":"21:03","price":"2822.12","volumn":"158","downriseprice":"22.01","downrise":"0.78","amount":"0.0000","aveprice":"2812.596","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"158","vsell":"0","bigbar":1},{"time":"21:04","price":"2835.52","volumn":"1564","downriseprice":"35.41","downrise":"1.26","amount":"0.0000","aveprice":"2815.300","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"1564","vsell":"0","bigbar":1},{"time":"21:05","price":"2841.80","volumn":"240","downriseprice":"41.69","downrise":"1.49","amount":"0.0000","aveprice":"2818.508","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"240","vsell":"0","bigbar":1},{"time":"21:06","price":"2841.79","volumn":"105","downriseprice":"41.68","downrise":"1.49","amount":"0.0000","aveprice":"2819.257","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"105","vsell":"0","bigbar":1},{"time":"21:07","price":"2836.27","volumn":"2273","downriseprice":"36.16","downrise":"1.29","amount":"0.0000","aveprice":"2821.010","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"2273","vsell":"0","bigbar":1}]}]
     */

    private int headid;
    private int version;
    private int dataid;
    private int status;
    private int serialno;
    private int mobiletype;
    /**
     * All eight header ints default to 0 until set. Their getters and setters only read and
     * assign, in no required order.
     */
    private int datatype;
    private int hqtype;
    /**
     * No initializer, so getCodearray returns null until setCodearray runs.
     */
    private List<CodearrayBean> codearray;

    public int getDataid() {
        return dataid;
    }

    public void setDataid(int dataid) {
        this.dataid = dataid;
    }

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public int getHeadid() {
        return headid;
    }

    public void setHeadid(int headid) {
        this.headid = headid;
    }

    public int getHqtype() {
        return hqtype;
    }

    public void setHqtype(int hqtype) {
        this.hqtype = hqtype;
    }

    public int getMobiletype() {
        return mobiletype;
    }

    public void setMobiletype(int mobiletype) {
        this.mobiletype = mobiletype;
    }

    public int getSerialno() {
        return serialno;
    }

    public void setSerialno(int serialno) {
        this.serialno = serialno;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<CodearrayBean> getCodearray() {
        return codearray;
    }

    public void setCodearray(List<CodearrayBean> codearray) {
        this.codearray = codearray;
    }

    /**
     * One code's data. Every scalar here is a String, even a numeric one, as the sample's "1" for
     * codetype shows.
     */
    public static class CodearrayBean {
        /**
         * code : SH000001
         * codetype : 1
         * close : 2800.11
         * name : 上证指数
         * timearray : [{"time":1452675540},{"time":1452675660},{"time":1452675780},{"time":1452675900},{"time":1452675960},{"time":1452676080},{"time":1452676140},{"time":1452676200},{"time":1452676260},{"time":1452676380}]
         * hqinfo : [{"time":"20:59","price":"2828.17","volumn":"1652","downriseprice":"28.06","downrise":"1.00","amount":"0.0000","aveprice":"2814.930","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"1652","vsell":"0","bigbar":1},{"time":"21:00","price":"2822.04","volumn":"6889","downriseprice":"21.93","downrise":"0.78","amount":"0.0000","aveprice":"2813.061","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"6889","vsell":"0","bigbar":1},{"time":"21:01","price":"2815.91","volumn":"392","downriseprice":"15.80","downrise":"0.56","amount":"0.0000","aveprice":"2812.635","downcode":"-B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"0","vsell":"392","bigbar":1},{"time":"21:02","price":"2822.07","volumn":"12307","downriseprice":"21.96","downrise":"0.78","amount":"0.0000","aveprice":"2812.990","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"12307","vsell":"0","bigbar":1},{"time":"21:03","price":"2822.12","volumn":"158","downriseprice":"22.01","downrise":"0.78","amount":"0.0000","aveprice":"2812.596","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"158","vsell":"0","bigbar":1},{"time":"21:04","price":"2835.52","volumn":"1564","downriseprice":"35.41","downrise":"1.26","amount":"0.0000","aveprice":"2815.300","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"1564","vsell":"0","bigbar":1},{"time":"21:05","price":"2841.80","volumn":"240","downriseprice":"41.69","downrise":"1.49","amount":"0.0000","aveprice":"2818.508","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"240","vsell":"0","bigbar":1},{"time":"21:06","price":"2841.79","volumn":"105","downriseprice":"41.68","downrise":"1.49","amount":"0.0000","aveprice":"2819.257","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"105","vsell":"0","bigbar":1},{"time":"21:07","price":"2836.27","volumn":"2273","downriseprice":"36.16","downrise":"1.29","amount":"0.0000","aveprice":"2821.010","downcode":"B","downcbs":null,"chicang":"0","hsl":"0.00","vol":"0","handl":"0","vbuy":"2273","vsell":"0","bigbar":1}]
         */

        private String code;
        /**
         * codetype is never compared or parsed in this class.
         */
        private String codetype;
        private String close;
        private String name;
        /**
         * timearray and hqinfo are separate lists that this class never links. The sample has ten
         * time entries but nine rows, so nothing here makes their sizes or indexes match.
         */
        private List<TimearrayBean> timearray;
        /**
         * Null until setHqinfo runs. Because rows define equals, List.contains or indexOf can find
         * a row already in the list by content.
         */
        private List<HqinfoBean> hqinfo;

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCodetype() {
            return codetype;
        }

        public void setCodetype(String codetype) {
            this.codetype = codetype;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<HqinfoBean> getHqinfo() {
            return hqinfo;
        }

        public void setHqinfo(List<HqinfoBean> hqinfo) {
            // Stores the given list as is, with no copy, so later changes made through the
            // caller's reference show here too.
            this.hqinfo = hqinfo;
        }

        public List<TimearrayBean> getTimearray() {
            return timearray;
        }

        public void setTimearray(List<TimearrayBean> timearray) {
            this.timearray = timearray;
        }

        /**
         * Wraps a single int time. The sample gives it as a bare number, unlike the "20:59"-style
         * text in the rows.
         */
        public static class TimearrayBean {
            /**
             * time : 1452675540
             */

            private int time;

            /**
             * An int holds the sample's ten-digit values, which stay below 2147483647.
             */
            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }
        }

        /**
         * One per-minute row. The sample also carries downcode, downcbs, chicang, vol and handl,
         * which have no field here.
         */
        public static class HqinfoBean {
            /**
             * time : 20:59
             * price : 2828.17
             * volumn : 1652
             * downriseprice : 28.06
             * downrise : 1.00
             * amount : 0.0000
             * aveprice : 2814.930
             * downcode : B
             * downcbs : null
             * chicang : 0
             * hsl : 0.00
             * vol : 0
             * handl : 0
             * vbuy : 1652
             * vsell : 0
             * bigbar : 1
             */

            private String time;
            /**
             * price and aveprice are compared as text, so "2828.17" and "2828.170" would make rows
             * unequal.
             */
            private String price;
            /**
             * volumn, vbuy and vsell are separate strings. In each sample row, volumn equals
             * whichever of vbuy or vsell is non-zero, but this class neither computes nor enforces
             * that relation.
             */
            private String volumn;
            private String downriseprice;
            private String downrise;
            private String amount;
            /**
             * aveprice takes part in equality here, unlike in BigStockBean's rows.
             */
            private String aveprice;
            /**
             * hsl stays text such as "0.00"; nothing here parses it.
             */
            private String hsl;
            private String vbuy;
            private String vsell;
            /**
             * bigbar is the only int in the row and defaults to 0 when absent.
             */
            private int bigbar;

            /**
             * Compares the same set of fields that hashCode reads, so the two stay consistent.
             * Adding a field to one method without the other breaks lookups in hashed collections.
             */
            @Override
            public boolean equals(Object obj) {
                // Null or another type is not equal.
                if (obj instanceof HqinfoBean){
                    // The preceding instanceof test makes this cast succeed.
                    HqinfoBean h = (HqinfoBean) obj;
                    // Compares amount, time, price, vbuy, volumn, vsell and aveprice. Rows that
                    // differ only in downrise, downriseprice, hsl or bigbar count as equal. A null
                    // field equals only a null field.
                    return (TextUtils.equals(this.getAmount(), h.getAmount())&&
                            TextUtils.equals(this.getTime(), h.getTime())&&
                            TextUtils.equals(this.getPrice(), h.getPrice())&&
                            TextUtils.equals(this.getVbuy(), h.getVbuy())&&
                            TextUtils.equals(this.getVolumn(), h.getVolumn())&&
                            TextUtils.equals(this.getVsell(), h.getVsell())&&
                            TextUtils.equals(this.getTime(), h.getTime())&&
                            TextUtils.equals(getAveprice(), h.getAveprice())
                    );
                }else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                // Folds amount, price, time, vbuy, volumn, vsell and aveprice with 17/37, the
                // fields equals compares. Every String field here must be non-null.
                int result = 17;
                // Worked through with amount "0.0000": after this line the value is 37*17 +
                // "0.0000".hashCode(), that is, 629 plus that string's hash. Each later line
                // multiplies the whole sum by 37 again, wrapping on overflow.
                result = 37 * result +amount.hashCode();
                result = 37 * result +price.hashCode();
                result = 37 * result +time.hashCode();
                result = 37 * result +vbuy.hashCode();
                result = 37 * result +volumn.hashCode();
                result = 37 * result +vsell.hashCode();
                // aveprice goes last. Because the order is fixed, rows with the same values in
                // these seven fields always reach the same result.
                result = 37 * result +aveprice.hashCode();
                return result;
            }

            public String getHsl() {
                return hsl;
            }

            public void setHsl(String hsl) {
                this.hsl = hsl;
            }

            public String getDownrise() {
                return downrise;
            }

            public void setDownrise(String downrise) {
                this.downrise = downrise;
            }

            public String getDownriseprice() {
                return downriseprice;
            }

            public void setDownriseprice(String downriseprice) {
                this.downriseprice = downriseprice;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAveprice() {
                return aveprice;
            }

            public void setAveprice(String aveprice) {
                this.aveprice = aveprice;
            }

            public int getBigbar() {
                return bigbar;
            }

            /**
             * bigbar can change even while a row sits in a hashed collection, since neither equals
             * nor hashCode reads it.
             */
            public void setBigbar(int bigbar) {
                this.bigbar = bigbar;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getVbuy() {
                return vbuy;
            }

            public void setVbuy(String vbuy) {
                this.vbuy = vbuy;
            }

            public String getVolumn() {
                return volumn;
            }

            public void setVolumn(String volumn) {
                this.volumn = volumn;
            }

            public String getVsell() {
                return vsell;
            }

            /**
             * Setting vsell, or any other field that equals compares, after a row is stored in a
             * hashed collection leaves the row under its old hash, so lookups miss it.
             */
            public void setVsell(String vsell) {
                this.vsell = vsell;
            }
        }
    }
}
