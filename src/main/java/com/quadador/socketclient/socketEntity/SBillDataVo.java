/*
 * Plain value holder for one trade record, set and read field by field. The only derived value is
 * getTimeString, which turns the packed HHmmss integer in mTime into HH:mm text.
 */
package com.quadador.socketclient.socketEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class SBillDataVo {
    /**
     * Kept apart from mTime; getTimeString does not use it.
     */
    Integer mDate;
    /**
     * Time of day packed as HHmmss digits, for example 93015 for 09:30:15; the int loses the
     * leading zero.
     */
    Integer mTime;
    Integer mReserveCount;
    Float mBuyPrice;
    Float mCurPrice;
    Float mSellPrice;
    Long mTatolAmount;
    Double mTatolMoney;
    Integer mOpenAmount;
    Integer mCloseAmount;
    Float mBalancePrice;
    String mTradeCode;
    Long mNumber;

    public Integer getDate() {
        return mDate;
    }

    public void setDate(Integer date) {
        mDate = date;
    }

    public Integer getTime() {
        return mTime;
    }

    public void setTime(Integer time) {
        mTime = time;
    }

    public Integer getReserveCount() {
        return mReserveCount;
    }

    public void setReserveCount(Integer reserveCount) {
        mReserveCount = reserveCount;
    }

    public Float getBuyPrice() {
        return mBuyPrice;
    }

    public void setBuyPrice(Float buyPrice) {
        mBuyPrice = buyPrice;
    }

    public Float getCurPrice() {
        return mCurPrice;
    }

    public void setCurPrice(Float curPrice) {
        mCurPrice = curPrice;
    }

    public Float getSellPrice() {
        return mSellPrice;
    }

    public void setSellPrice(Float sellPrice) {
        mSellPrice = sellPrice;
    }

    public Long getTatolAmount() {
        return mTatolAmount;
    }

    public void setTatolAmount(Long tatolAmount) {
        mTatolAmount = tatolAmount;
    }

    public Double getTatolMoney() {
        return mTatolMoney;
    }

    public void setTatolMoney(Double tatolMoney) {
        mTatolMoney = tatolMoney;
    }

    public Integer getOpenAmount() {
        return mOpenAmount;
    }

    public void setOpenAmount(Integer openAmount) {
        mOpenAmount = openAmount;
    }

    public Integer getCloseAmount() {
        return mCloseAmount;
    }

    public void setCloseAmount(Integer closeAmount) {
        mCloseAmount = closeAmount;
    }

    public Float getBalancePrice() {
        return mBalancePrice;
    }

    public void setBalancePrice(Float balancePrice) {
        mBalancePrice = balancePrice;
    }

    public String getTradeCode() {
        return mTradeCode;
    }

    public void setTradeCode(String tradeCode) {
        mTradeCode = tradeCode;
    }

    public Long getNumber() {
        return mNumber;
    }

    public void setNumber(Long number) {
        mNumber = number;
    }

    public String getTimeString() {
        SimpleDateFormat fd = null;
        SimpleDateFormat ff = null;
        String s = null;
        // Zero-padded to six digits, so 45957 reads as 04:59. A null mTime becomes the text
        // "  null", which fails to parse and is then returned unchanged.
        String date = String.format("%06d", mTime);
        // Seconds are parsed but dropped by the output pattern, so 093015 becomes "09:30". Parsing
        // is lenient by default, so 250000 rolls over to "01:00" instead of failing.
        fd = new SimpleDateFormat("HHmmss");
        ff = new SimpleDateFormat("HH:mm");
        try {
            s = ff.format(fd.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // The fallback returns the padded text rather than null, so callers always get a
            // string.
            s =  date;
        }
        return s;
    }
}
