/*
 * Mirrors the nested structure of the sample in the comments: header ints, then a list of codes,
 * each with a name, a close string and a list of rows. Field names match the sample's keys. Every
 * row value except bigbar is held as the string received. Rows define equals and hashCode over the
 * same seven string fields, so collections that rely on those methods compare rows by content.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

import android.text.TextUtils;

import java.util.List;

public class BigStockBean {


    /**
     * headid : 2
     * version : 1
     * dataid : 3
     * status : 0
     * serialno : 1
     * mobiletype : 0
     * datatype : null
     * hqtype : null
     * codearray : [{"code":"000001","name":"上证指数","close":"3195.49","hqinfo":[{"time":"101128","price":"3199.94","aveprice":"3214.304","volumn":"217912","downrise":"-4.45","amount":"13275253492.0000","vbuy":"3637","vsell":"7046","bigbar":20,"ext":null},{"time":"093105","price":"3201.60","aveprice":"3209.118","volumn":"78940","downrise":"6.11","amount":"4575165958.0000","vbuy":"2357","vsell":"2076","bigbar":27,"ext":null},{"time":"093010","price":"3199.49","aveprice":"3206.354","volumn":"98924","downrise":"4.00","amount":"5465089083.0000","vbuy":"3387","vsell":"3583","bigbar":68,"ext":null},{"time":"092735","price":"3199.00","aveprice":"3203.995","volumn":"28815","downrise":"3.51","amount":"1511488061.0000","vbuy":"1695","vsell":"624","bigbar":4,"ext":null},{"time":"092730","price":"3199.28","aveprice":"3203.688","volumn":"42766","downrise":"3.79","amount":"2237698757.0000","vbuy":"3008","vsell":"424","bigbar":6,"ext":null}]}]
     */

    private int headid;
    /**
     * The header ints default to 0 until set. The sample's datatype and hqtype keys, null there,
     * have no field in this class.
     */
    private int version;
    private int dataid;
    private int status;
    private int serialno;
    private int mobiletype;
    /**
     * No initializer, so getCodearray returns null until setCodearray runs, and callers must check
     * before iterating.
     */
    private List<CodearrayBean> codearray;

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

    public List<CodearrayBean> getCodearray() {
        return codearray;
    }

    public void setCodearray(List<CodearrayBean> codearray) {
        this.codearray = codearray;
    }

    /**
     * One code entry. close stays a string such as "3195.49", so callers must parse it before any
     * arithmetic.
     */
    public static class CodearrayBean {
        /**
         * code : 000001
         * name : 上证指数
         * close : 3195.49
         * hqinfo : [{"time":"101128","price":"3199.94","aveprice":"3214.304","volumn":"217912","downrise":"-4.45","amount":"13275253492.0000","vbuy":"3637","vsell":"7046","bigbar":20,"ext":null},{"time":"093105","price":"3201.60","aveprice":"3209.118","volumn":"78940","downrise":"6.11","amount":"4575165958.0000","vbuy":"2357","vsell":"2076","bigbar":27,"ext":null},{"time":"093010","price":"3199.49","aveprice":"3206.354","volumn":"98924","downrise":"4.00","amount":"5465089083.0000","vbuy":"3387","vsell":"3583","bigbar":68,"ext":null},{"time":"092735","price":"3199.00","aveprice":"3203.995","volumn":"28815","downrise":"3.51","amount":"1511488061.0000","vbuy":"1695","vsell":"624","bigbar":4,"ext":null},{"time":"092730","price":"3199.28","aveprice":"3203.688","volumn":"42766","downrise":"3.79","amount":"2237698757.0000","vbuy":"3008","vsell":"424","bigbar":6,"ext":null}]
         */

        private String code;
        private String close;
        private String name;
        /**
         * hqinfo is null until set. The sample lists its rows with time falling from 101128 to
         * 092730, but nothing here sorts them or checks their order.
         */
        private List<HqinfoBean> hqinfo;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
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
            this.hqinfo = hqinfo;
        }

        /**
         * One row. Its values stay raw text, so "3199.94" and "3199.940" differ for equals even
         * though they parse to the same number. The sample's ext key has no field.
         */
        public static class HqinfoBean {
            /**
             * time : 101128
             * price : 3199.94
             * aveprice : 3214.304
             * volumn : 217912
             * downrise : -4.45
             * amount : 13275253492.0000
             * vbuy : 3637
             * vsell : 7046
             * bigbar : 20
             * ext : null
             */

            private String time;
            private String price;
            /**
             * aveprice takes no part in equals or hashCode, so rows that differ only in aveprice
             * count as equal.
             */
            private String aveprice;
            private String volumn;
            private String downrise;
            private String amount;
            private String vbuy;
            private String vsell;
            /**
             * The only int in the row; the sample gives it unquoted, e.g. 20, and it defaults to 0
             * when never set.
             */
            private int bigbar;

            public String getDownrise() {
                return downrise;
            }

            public void setDownrise(String downrise) {
                this.downrise = downrise;
            }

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

            public String getAveprice() {
                return aveprice;
            }

            public void setAveprice(String aveprice) {
                this.aveprice = aveprice;
            }

            public String getVolumn() {
                return volumn;
            }

            public void setVolumn(String volumn) {
                this.volumn = volumn;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getVbuy() {
                return vbuy;
            }

            public void setVbuy(String vbuy) {
                this.vbuy = vbuy;
            }

            public String getVsell() {
                return vsell;
            }

            public void setVsell(String vsell) {
                this.vsell = vsell;
            }

            public int getBigbar() {
                return bigbar;
            }

            public void setBigbar(int bigbar) {
                this.bigbar = bigbar;
            }


            /**
             * Returns true only when downrise, amount, time, price, vbuy, volumn and vsell all
             * match as text. These are the fields hashCode reads, so a field added to one method
             * must be added to the other.
             */
            @Override
            public boolean equals(Object obj) {
                // Null or another type is not equal.
                if (obj instanceof HqinfoBean){
                    // The cast cannot fail, because the instanceof test has already passed.
                    HqinfoBean h = (HqinfoBean) obj;
                    // A null field equals only a null field. bigbar takes no part here, nor in
                    // hashCode.
                    return (TextUtils.equals(this.getDownrise(), h.getDownrise())&&
                                TextUtils.equals(this.getAmount(), h.getAmount())&&
                                TextUtils.equals(this.getTime(), h.getTime())&&
                                TextUtils.equals(this.getPrice(), h.getPrice())&&
                                TextUtils.equals(this.getVbuy(), h.getVbuy())&&
                                TextUtils.equals(this.getVolumn(), h.getVolumn())&&
                                TextUtils.equals(this.getVsell(), h.getVsell())&&
                                TextUtils.equals(this.getTime(), h.getTime())
                        );
                }else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                // Starts at 17. For each of the seven fields in turn, it multiplies by 37 and adds
                // that field's hash, wrapping silently on int overflow. For example, after the
                // downrise step the value is 37*17 + downrise.hashCode() = 629 +
                // downrise.hashCode().
                int result = 17;
                // String.hashCode on a null field throws NullPointerException, even though equals
                // accepts nulls. So all seven fields must be set before a row goes into a hashed
                // collection.
                result = 37 * result +downrise.hashCode();
                result = 37 * result +amount.hashCode();
                result = 37 * result +price.hashCode();
                result = 37 * result +time.hashCode();
                result = 37 * result +vbuy.hashCode();
                result = 37 * result +volumn.hashCode();
                result = 37 * result +vsell.hashCode();
                // Equal rows share these seven values, so they always get the same hash, as
                // hash-based collections require. Changing one of the fields after insertion
                // leaves the row under its old hash.
                return result;
            }
        }
    }
}
