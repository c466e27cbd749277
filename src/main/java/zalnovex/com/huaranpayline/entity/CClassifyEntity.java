/*
 * Plain holder with nine string fields, each read and written through a matching getter and
 * setter, with no validation and no derived values.
 */
package zalnovex.com.huaranpayline.entity;

public class CClassifyEntity {
    /**
     * These fields have package access, so code in this package can read or write them without
     * going through the accessors. An unset field is null.
     */
    String cc_classid;
    String code;
    String desc;
    String ccFullName ;
    String ccName;
    String ccPriceType ;
    String ccRemark ;
    String marketName ;
    String market ;

    /**
     * Accessor names copy the field spelling exactly, underscore included, e.g. getCc_classid for
     * cc_classid.
     */
    public String getCc_classid() {
        return cc_classid;
    }

    public void setCc_classid(String cc_classid) {
        this.cc_classid = cc_classid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCcFullName() {
        return ccFullName;
    }

    public void setCcFullName(String ccFullName) {
        this.ccFullName = ccFullName;
    }

    public String getCcName() {
        return ccName;
    }

    public void setCcName(String ccName) {
        this.ccName = ccName;
    }

    public String getCcPriceType() {
        return ccPriceType;
    }

    public void setCcPriceType(String ccPriceType) {
        this.ccPriceType = ccPriceType;
    }

    public String getCcRemark() {
        return ccRemark;
    }

    public void setCcRemark(String ccRemark) {
        this.ccRemark = ccRemark;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }
}
