/*
 * Holds one product row as plain string fields, with getters, setters, a no-argument constructor
 * and a constructor that sets all fields.
 */
package com.quadador.smartfacility.greendao.daoEntity;

/**
 * 股票Entity
 * code 商品代码，market 市场，productName 商品名称，
 * ccType 分类号（行情页的标签），ccName 分类名称（标签标题）
 */

public class StockEntity {

    /**
     * The fields have package access, so classes in the same package can read and write them
     * without using the getters.
     */
    String code;

    String market;

    String ccName;

    String ccType;

    String productName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getCcName() {
        return ccName;
    }

    public void setCcName(String ccName) {
        this.ccName = ccName;
    }

    public String getCcType() {
        return ccType;
    }

    public void setCcType(String ccType) {
        this.ccType = ccType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }


    /**
     * All five parameters are Strings, and ccName comes before ccType here, so passing them in a
     * different order still compiles but swaps the values.
     */
    public StockEntity(String code, String market, String ccName, String ccType, String productName) {
        this.code = code;
        this.market = market;
        this.ccName = ccName;
        this.ccType = ccType;
        this.productName = productName;
    }

    /**
     * Leaves every field null until a setter is called.
     */
    public StockEntity() {
    }


}
