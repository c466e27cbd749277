/*
 * Describes one trading session: begin and end dates as yyyyMMdd integers, begin and end times as
 * HHmm integers, plus order id, trade date and status. getStartDate and getOverDate pad the time
 * to four digits and parse it together with the date into a Date. getStartString and getOverString
 * pad the time and reformat it to HH:mm. Unlike SMinDataVo, times here carry no seconds.
 */
package com.quadador.socketclient.socketEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class STradeTime {

    Integer mOrderID;
    Integer mBeginDate;
    Integer mBeginTime;
    Integer mEndDate;
    Integer mEndTime;
    Integer mTradeDate;//交易日期
    Integer mStatus;//状态

    public Integer getOrderID() {
        return mOrderID;
    }

    public void setOrderID(Integer orderID) {
        mOrderID = orderID;
    }

    public Integer getBeginDate() {
        return mBeginDate;
    }

    public void setBeginDate(Integer beginDate) {
        mBeginDate = beginDate;
    }

    public Integer getBeginTime() {
        return mBeginTime;
    }

    public void setBeginTime(Integer beginTime) {
        mBeginTime = beginTime;
    }

    public Integer getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Integer endDate) {
        mEndDate = endDate;
    }

    public Integer getEndTime() {
        return mEndTime;
    }

    public void setEndTime(Integer endTime) {
        mEndTime = endTime;
    }

    public Integer getTradeDate() {
        return mTradeDate;
    }

    public void setTradeDate(Integer tradeDate) {
        mTradeDate = tradeDate;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setStatus(Integer status) {
        mStatus = status;
    }

    /**
     * mBeginTime is HHmm as an integer, e.g. 930 for 09:30. It is zero-padded to four digits,
     * giving "0930". Returns null if parsing fails.
     */
    public Date getStartDate() {
        Date date = null;
        try {
            String beginTime = mBeginTime + "";
            // Zeros are added up to four digits, so 5 (00:05) gives "0005".
            while(beginTime.length()<4){
                beginTime = "0"+beginTime;
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmm");
            // The + joins text because beginTime is a String, so mBeginDate must print as eight
            // digits for the pattern to match.
            date = f.parse(mBeginDate + beginTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns the padded text unchanged if parsing throws. A null mBeginTime becomes the
     * four-character "null", so it gets no padding, the parse fails, and "null" is returned.
     */
    public String getStartString() {
        String beginTime = mBeginTime + "";
        while(beginTime.length()<4){
            beginTime = "0"+beginTime;
        }
        try {
            // 1505 needs no padding and comes out as "15:05".
            SimpleDateFormat fd = new SimpleDateFormat("HHmm");
            SimpleDateFormat ff = new SimpleDateFormat("HH:mm");
            beginTime = ff.format(fd.parse(beginTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beginTime;
    }
    /**
     * Same steps as getStartString, applied to mEndTime: 1500 gives "15:00", and 0 gives "0000"
     * and then "00:00".
     */
    public String getOverString() {
        String overTime = mEndTime + "";
        while(overTime.length()<4){
            overTime = "0"+overTime;
        }
        try {
            SimpleDateFormat fd = new SimpleDateFormat("HHmm");
            SimpleDateFormat ff = new SimpleDateFormat("HH:mm");
            overTime = ff.format(fd.parse(overTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return overTime;
    }


    /**
     * Mirror of getStartDate for mEndDate and mEndTime; returns null if parsing throws, and
     * mEndDate + endTime joins text because endTime is a String.
     */
    public Date getOverDate() {
        Date date = null;
        try {
            String endTime = mEndTime + "";
            while(endTime.length()<4){
                endTime = "0"+endTime;
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmm");
            date = f.parse(mEndDate + endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


}
