/*
 * Holds one k-line row whose date is a packed decimal Long such as 201901010930. Three methods
 * turn that number into text or a Date by parsing it with SimpleDateFormat. getKBean copies the
 * fields into a cached BaseKBean of strings and computes hsl from the volume and the reserve
 * count.
 */
package com.quadador.socketclient.socketEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class KLineDataInfo implements BaseKImpl {

    Long mDate;
    Float mOpenPrice;
    Float mHighPrice;
    Float mLowPrice;
    Float mClosePrice;
    Float mBalancePrice;
    Long mTatolAmount;
    Double mTatolMoney;
    Long mReserveCount;
    BaseKBean baseKBean = null;

    public Long getDate() {
        return mDate;
    }

    public void setDate(Long date) {
        mDate = date;
    }

    public Float getHighPrice() {
        return mHighPrice;
    }

    public void setHighPrice(Float highPrice) {
        mHighPrice = highPrice;
    }

    public Float getLowPrice() {
        return mLowPrice;
    }

    public void setLowPrice(Float lowPrice) {
        mLowPrice = lowPrice;
    }

    public Float getOpenPrice() {
        return mOpenPrice;
    }

    public void setOpenPrice(Float openPrice) {
        mOpenPrice = openPrice;
    }

    public Float getClosePrice() {
        return mClosePrice;
    }

    public void setClosePrice(Float closePrice) {
        mClosePrice = closePrice;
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

    public Float getBalancePrice() {
        return mBalancePrice;
    }

    public void setBalancePrice(Float balancePrice) {
        mBalancePrice = balancePrice;
    }

    public Long getReserveCount() {
        return mReserveCount;
    }

    public void setReserveCount(Long reserveCount) {
        mReserveCount = reserveCount;
    }

    public String getHourTime() {
        String s = "";
        // A null mDate becomes "null", which fails to parse, so the raw text is returned.
        // 201901010930 yields "09:30".
        String date = "" + mDate;
        SimpleDateFormat fd = new SimpleDateFormat("yyyyMMddHHmm");
        SimpleDateFormat ff = new SimpleDateFormat("HH:mm");
        try {
            s = ff.format(fd.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            s = mDate + "";
        }
        return s;
    }

    public Date getDateData() {
        String date = "" + mDate;
        SimpleDateFormat fd = new SimpleDateFormat("yyyyMMddHHmm");
        Date date1 = null;
        try {
            date1 = fd.parse(date);
        } catch (ParseException e) {
            // Returns null when the date does not parse, so callers must check for it.
            e.printStackTrace();
        }
        return date1;
    }

    public String getNeedDateString() {
        SimpleDateFormat fd = null;
        SimpleDateFormat ff = null;
        String s = null;
        String date = "" + mDate;
        try {
            // The pattern is chosen by digit count: 14 digits give "yyyy-MM-dd HH:mm:ss", 8 digits
            // turn 20190101 into "2019-01-01", and 12 digits give "yyyy-MM-dd HH:mm". Any other
            // length leaves both formats null, so fd.parse throws NullPointerException, which the
            // ParseException handler does not catch.
            if (date.length() == 14) {
                fd = new SimpleDateFormat("yyyyMMddHHmmss");
                ff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            } else if (date.length() == 8) {
                fd = new SimpleDateFormat("yyyyMMdd");
                ff = new SimpleDateFormat("yyyy-MM-dd");
            } else if (date.length() == 12) {
                fd = new SimpleDateFormat("yyyyMMddHHmm");
                ff = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            }
            s = ff.format(fd.parse(date));
        } catch (ParseException e) {
            // A parse failure prints the trace and returns null.
            e.printStackTrace();
        }
        return s;
    }

    @Override
    public BaseKBean getKBean() {
        // Created on the first call and reused afterwards, so later setter calls leave it
        // unchanged. Any null field throws NullPointerException here.
        if (baseKBean == null) {
            baseKBean = new BaseKBean();
            baseKBean.setTime(getDate().toString());
            baseKBean.setTimeString(getNeedDateString());
            baseKBean.setOpen(getOpenPrice().toString());
            baseKBean.setHigh(getHighPrice().toString());
            baseKBean.setLow(getLowPrice().toString());
            baseKBean.setClose(getClosePrice().toString());
            baseKBean.setPreclose(getBalancePrice().toString());
            // mTatolMoney feeds amount, while mTatolAmount feeds volumn.
            baseKBean.setAmount(getTatolMoney().toString());
            baseKBean.setVolumn(getTatolAmount().toString());
            // The 1.0f makes the division float: 500 over 2000, times 100, formats as "25.000". A
            // zero reserve count with a nonzero amount gives "Infinity".
            baseKBean.setHsl(String.format("%.3f", new Float(1.0f * getTatolAmount() / getReserveCount() * 100)));
        }
        return baseKBean;
    }
}
