/*
 * Holds a header of integer fields followed by a list of HqinfoBean entries, each a flat record of
 * String values. The type does no parsing or checking of its own: other code fills it through the
 * setters and reads it back through the getters. The integer fields start at 0, and every String
 * field and the list start as null until set, so readers must handle both. Values in HqinfoBean
 * stay as text even where they look numeric, which leaves conversion and its failure cases to the
 * caller.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

import java.util.List;

public class MinunteAndKLineRealTimeDatas  {

    /**
     * Header fields are plain ints with no range check, and an unset field reads as 0, the same as
     * an explicit 0.
     */
    private int headid;
    private int version;
    private int dataid;
    /**
     * No code in this class branches on encrytype, datatype or hqtype; they are only stored and
     * returned.
     */
    private int encrytype;
    private int status;
    private int serialno;
    private int mobiletype;
    private int datatype;
    private int hqtype;
    /**
     * Has no initializer, unlike the lists in MinuteBean, so getHqinfo returns null until
     * setHqinfo has been called.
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

    public int getEncrytype() {
        return encrytype;
    }

    public void setEncrytype(int encrytype) {
        this.encrytype = encrytype;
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<HqinfoBean> getHqinfo() {
        return hqinfo;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here. Passing null makes getHqinfo return null again.
     */
    public void setHqinfo(List<HqinfoBean> hqinfo) {
        this.hqinfo = hqinfo;
    }

    /**
     * Flat record of String fields with no equals or hashCode override, so two instances are equal
     * only when they are the same object. No field is validated, trimmed or converted.
     */
    public static class HqinfoBean {

        private String code;
        private String codetype;
        /**
         * open, high, low, price and the fields after them are Strings. An empty or non-numeric
         * value is therefore stored as is and only fails when a caller parses it; for example,
         * Double.parseDouble("") throws NumberFormatException.
         */
        private String open;
        private String high;
        private String low;
        private String price;
        private String rfper;
        private String riseall;
        private String volumn;
        private String amount;
        private String hsl;
        private String zhenfu;
        private String liangbi;
        private String ltsz;
        private String zsz;
        /**
         * The numbered pbuy, vbuy, psell and vsell fields run from 1 to 5 as separate fields, not
         * arrays, so code that walks them needs one call per accessor, getPbuy1 through getPbuy5
         * and likewise for the others.
         */
        private String pbuy1;
        private String pbuy2;
        private String pbuy3;
        private String pbuy4;
        private String pbuy5;
        private String vbuy1;
        private String vbuy2;
        private String vbuy3;
        private String vbuy4;
        private String vbuy5;
        private String psell1;
        private String psell2;
        private String psell3;
        private String psell4;
        private String psell5;
        private String vsell1;
        private String vsell2;
        private String vsell3;
        private String vsell4;
        private String vsell5;
        /**
         * These fields are declared after the numbered ones, and their accessors appear in a
         * different order from the declarations. Neither order affects anything this class does.
         */
        private String bk;
        private String close;
        private String fallnum;
        private String risenum;
        private String syl;
        private String sy;
        private String jzc;

        /**
         * Each accessor pair reads or writes exactly one field with no conversion, so a value
         * comes back exactly as it was set, including null or an empty string.
         */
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

        /**
         * Returns the text as stored. A caller that needs a number must parse it and handle null
         * itself.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRiseall() {
            return riseall;
        }

        public void setRiseall(String riseall) {
            this.riseall = riseall;
        }

        public String getRfper() {
            return rfper;
        }

        public void setRfper(String rfper) {
            this.rfper = rfper;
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

        public String getHsl() {
            return hsl;
        }

        public void setHsl(String hsl) {
            this.hsl = hsl;
        }

        public String getZhenfu() {
            return zhenfu;
        }

        public void setZhenfu(String zhenfu) {
            this.zhenfu = zhenfu;
        }

        public String getLiangbi() {
            return liangbi;
        }

        public void setLiangbi(String liangbi) {
            this.liangbi = liangbi;
        }

        public String getLtsz() {
            return ltsz;
        }

        public void setLtsz(String ltsz) {
            this.ltsz = ltsz;
        }

        public String getZsz() {
            return zsz;
        }

        public void setZsz(String zsz) {
            this.zsz = zsz;
        }

        /**
         * Nothing links pbuy1 to vbuy1 or to any other numbered field, and each setter changes
         * only its own field, so keeping related values consistent is up to the caller.
         */
        public String getPbuy1() {
            return pbuy1;
        }

        public void setPbuy1(String pbuy1) {
            this.pbuy1 = pbuy1;
        }

        public String getPbuy2() {
            return pbuy2;
        }

        public void setPbuy2(String pbuy2) {
            this.pbuy2 = pbuy2;
        }

        public String getPbuy3() {
            return pbuy3;
        }

        public void setPbuy3(String pbuy3) {
            this.pbuy3 = pbuy3;
        }

        public String getPbuy4() {
            return pbuy4;
        }

        public void setPbuy4(String pbuy4) {
            this.pbuy4 = pbuy4;
        }

        public String getPbuy5() {
            return pbuy5;
        }

        public void setPbuy5(String pbuy5) {
            this.pbuy5 = pbuy5;
        }

        public String getVbuy1() {
            return vbuy1;
        }

        public void setVbuy1(String vbuy1) {
            this.vbuy1 = vbuy1;
        }

        public String getVbuy2() {
            return vbuy2;
        }

        public void setVbuy2(String vbuy2) {
            this.vbuy2 = vbuy2;
        }

        public String getVbuy3() {
            return vbuy3;
        }

        public void setVbuy3(String vbuy3) {
            this.vbuy3 = vbuy3;
        }

        public String getVbuy4() {
            return vbuy4;
        }

        public void setVbuy4(String vbuy4) {
            this.vbuy4 = vbuy4;
        }

        public String getVbuy5() {
            return vbuy5;
        }

        public void setVbuy5(String vbuy5) {
            this.vbuy5 = vbuy5;
        }

        public String getPsell1() {
            return psell1;
        }

        public void setPsell1(String psell1) {
            this.psell1 = psell1;
        }

        public String getPsell2() {
            return psell2;
        }

        public void setPsell2(String psell2) {
            this.psell2 = psell2;
        }

        public String getPsell3() {
            return psell3;
        }

        public void setPsell3(String psell3) {
            this.psell3 = psell3;
        }

        public String getPsell4() {
            return psell4;
        }

        public void setPsell4(String psell4) {
            this.psell4 = psell4;
        }

        public String getPsell5() {
            return psell5;
        }

        public void setPsell5(String psell5) {
            this.psell5 = psell5;
        }

        public String getVsell1() {
            return vsell1;
        }

        public void setVsell1(String vsell1) {
            this.vsell1 = vsell1;
        }

        public String getVsell2() {
            return vsell2;
        }

        public void setVsell2(String vsell2) {
            this.vsell2 = vsell2;
        }

        public String getVsell3() {
            return vsell3;
        }

        public void setVsell3(String vsell3) {
            this.vsell3 = vsell3;
        }

        public String getVsell4() {
            return vsell4;
        }

        public void setVsell4(String vsell4) {
            this.vsell4 = vsell4;
        }

        public String getVsell5() {
            return vsell5;
        }

        public void setVsell5(String vsell5) {
            this.vsell5 = vsell5;
        }

        public String getSyl() {
            return syl;
        }

        public void setSyl(String syl) {
            this.syl = syl;
        }

        /**
         * Returns close as stored, with no fallback to price or open when it is null.
         */
        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getSy() {
            return sy;
        }

        public void setSy(String sy) {
            this.sy = sy;
        }

        public String getJzc() {
            return jzc;
        }

        public void setJzc(String jzc) {
            this.jzc = jzc;
        }

        /**
         * risenum and fallnum are separate Strings. The class does not derive one from the other
         * or check them against each other.
         */
        public String getRisenum() {
            return risenum;
        }

        public void setRisenum(String risenum) {
            this.risenum = risenum;
        }

        public String getFallnum() {
            return fallnum;
        }

        public void setFallnum(String fallnum) {
            this.fallnum = fallnum;
        }

        public String getBk() {
            return bk;
        }

        public void setBk(String bk) {
            this.bk = bk;
        }
    }
}
