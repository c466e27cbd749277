/*
 * Plain holder for one product's data: code, market, name, status, industry, region, the mPyNames
 * list, trade section numbers, price and minimum price unit. It has no encoding or logic of its
 * own; every member is a field, a getter or a setter.
 */
package com.quadador.socketclient.socketEntity;

import java.util.ArrayList;

// 商品信息
public class SProductInfos {
    String mCode;
    String mMarket;
    String mName;
    Integer mStatus;
    String  mIndustry;
    String  mRegion;
    /**
     * mPyNameLength is stored separately and is never derived from or checked against mPyNames, so
     * the two can differ.
     */
    Integer mPyNameLength;
    /**
     * Both lists start empty, so their getters return a non-null list until a setter replaces it;
     * setters keep the caller's list itself, so later changes to it show here.
     */
    ArrayList<String> mPyNames = new ArrayList<String>();
    /**
     * The same holds for mTradeSecNoLength and tradeSecNo: the count is independent of the list's
     * size.
     */
    Integer mTradeSecNoLength;
    ArrayList<Integer> tradeSecNo = new ArrayList<Integer>();

    Float   mPrice;//现价
    Float   mfUnit;//最小报价单位

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getMarket() {
        return mMarket;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public Float getMfUnit() {
        return mfUnit;
    }

    public void setMfUnit(Float mfUnit) {
        this.mfUnit = mfUnit;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setStatus(Integer status) {
        mStatus = status;
    }

    public String getIndustry() {
        return mIndustry;
    }

    public void setIndustry(String industry) {
        mIndustry = industry;
    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    public Integer getPyNameLength() {
        return mPyNameLength;
    }

    public void setPyNameLength(Integer pyNameLength) {
        mPyNameLength = pyNameLength;
    }

    public ArrayList<String> getPyNames() {
        return mPyNames;
    }

    public void setPyNames(ArrayList<String> pyNames) {
        mPyNames = pyNames;
    }

    public Integer getTradeSecNoLength() {
        return mTradeSecNoLength;
    }

    public void setTradeSecNoLength(Integer tradeSecNoLength) {
        mTradeSecNoLength = tradeSecNoLength;
    }

    public ArrayList<Integer> getTradeSecNo() {
        return tradeSecNo;
    }

    public void setTradeSecNo(ArrayList<Integer> tradeSecNo) {
        this.tradeSecNo = tradeSecNo;
    }

    public Float getPrice() {
        return mPrice;
    }

    public void setPrice(Float price) {
        mPrice = price;
    }
}
