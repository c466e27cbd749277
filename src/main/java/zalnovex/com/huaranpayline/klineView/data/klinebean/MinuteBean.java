/*
 * Models nested data. A MinuteBean with integer header fields holds a list of CodearrayBean
 * entries, and each entry holds code, close and name plus a list of HqinfoBean rows. Both lists
 * start as empty ArrayLists, so their getters return a non-null list unless a setter has stored
 * null. HqinfoBean is the only type with logic: its equals and hashCode use the same ten String
 * fields, so rows can be compared or kept in hash-based collections, provided those fields are
 * non-null when hashed.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MinuteBean {

    private int headid;
    private int version;
    private int dataid;
    private int status;
    private int serialno;
    private int mobiletype;
    /**
     * Starts empty rather than null. setCodearray replaces the list reference; it does not copy or
     * merge the lists.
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

    /**
     * Returns the live list, so callers may add entries to it directly without calling the setter.
     */
    public List<CodearrayBean> getCodearray() {
        return codearray;
    }

    public void setCodearray(List<CodearrayBean> codearray) {
        this.codearray = codearray;
    }

    /**
     * close here belongs to the whole entry, while each HqinfoBean row also carries its own close.
     * The two fields are independent, and neither is filled from the other.
     */
    public static class CodearrayBean {

        private String code;
        private String close;
        private String name;
        /**
         * Has the same empty-list default as codearray, so an entry with no rows iterates zero
         * times instead of failing.
         */
        private List<HqinfoBean> hqinfo = new ArrayList<>();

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
         * Keeps most values as Strings. bigbar is the only int field and defaults to 0.
         */
        public static class HqinfoBean {

            private String time;
            private String downrise;
            private String close;
            private String price;
            private String aveprice;
            private String volumn;
            private String amount;
            private String vbuy;
            private String vsell;
            private int bigbar;
            private String downriseprice;
            private String hsl;

            /**
             * Null or any other type is not equal.
             */
            @Override
            public boolean equals(Object obj) {
                HqinfoBean h;
                // instanceof also accepts subclasses, so an instance of a subclass is compared on
                // these same fields only.
                if (!(obj instanceof HqinfoBean)) {
                    return false;
                } else {
                    // The && chain stops at the first differing field, so the remaining getters
                    // are not called once a mismatch is found.
                    h = (HqinfoBean) obj;


                    // A null field equals only a null field. close and bigbar take no part in
                    // this comparison, nor in hashCode.
                    return TextUtils.equals(this.getDownrise(), h.getDownrise()) &&
                            TextUtils.equals(this.getAmount(), h.getAmount()) &&
                            TextUtils.equals(this.getTime(), h.getTime()) &&
                            TextUtils.equals(this.getPrice(), h.getPrice()) &&
                            TextUtils.equals(this.getVbuy(), h.getVbuy()) &&
                            TextUtils.equals(this.getVolumn(), h.getVolumn()) &&
                            TextUtils.equals(this.getVsell(), h.getVsell()) &&
                            TextUtils.equals(this.getTime(), h.getTime()) &&
                            TextUtils.equals(this.getAveprice(), h.getAveprice()) &&
                            TextUtils.equals(this.getDownrise(), h.downrise) &&
                            TextUtils.equals(this.getDownriseprice(), h.downriseprice) &&
                            TextUtils.equals(this.getHsl(), h.hsl);
                }
            }

            @Override
            public int hashCode() {
                // Starts at 17 and folds in each field as result = 37 * result + field.hashCode().
                // For example, with downrise "1" (hashCode 49) the first step gives 37 * 17 + 49 =
                // 678. int overflow wraps silently, which does not matter for a hash.
                int result = 17;
                // Each field is dereferenced, so a null in any of these ten throws
                // NullPointerException, even though equals accepts null fields. The set of fields
                // matches the one equals compares, so rows that are equal get equal hashes.
                result = 37 * result + downrise.hashCode();
                result = 37 * result + amount.hashCode();
                result = 37 * result + price.hashCode();
                result = 37 * result + time.hashCode();
                result = 37 * result + vbuy.hashCode();
                result = 37 * result + volumn.hashCode();
                result = 37 * result + vsell.hashCode();
                result = 37 * result + aveprice.hashCode();
                result = 37 * result + downriseprice.hashCode();
                result = 37 * result + hsl.hashCode();

                return result;
            }

            public String getHsl() {
                return hsl;
            }

            public void setHsl(String hsl) {
                this.hsl = hsl;
            }

            public String getDownriseprice() {
                return downriseprice;
            }

            public void setDownriseprice(String downriseprice) {
                this.downriseprice = downriseprice;
            }

            public String getClose() {
                return close;
            }

            public void setClose(String close) {
                this.close = close;
            }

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
        }
    }
}
