/*
 * One row of a market ranking: market ID, product code, current value, a one-byte rise or fall
 * status and the change value. It is a plain holder with no serialization, and SComprehensiveRank
 * collects such rows in a list.
 */
package com.quadador.socketclient.socketEntity;

/**
 * 市场排名数据包
 */
public class SMarketStatusVo{
    String mMarketID; //市场ID
    String mCode; //市场商品代码
    Float mCur; //当前
    /**
     * Boxed, so it reads as null until setStatus is called.
     */
    Byte mStatus; //上涨、下跌标记
    Float mValue; //涨幅

    public String getMarketID() {
        return mMarketID;
    }

    public void setMarketID(String marketID) {
        this.mMarketID = marketID;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public Float getCur() {
        return mCur;
    }

    public void setCur(Float cur) {
        mCur = cur;
    }

    public Byte getStatus() {
        return mStatus;
    }

    public void setStatus(Byte status) {
        this.mStatus = status;
    }

    public Float getValue() {
        return mValue;
    }

    public void setValue(Float value) {
        this.mValue = value;
    }
}
