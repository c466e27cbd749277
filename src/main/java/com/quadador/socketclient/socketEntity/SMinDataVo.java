/*
 * Holds one minute-level quote record: date, time as an HHmmss integer, current price, total
 * amount, average price and reserve count. getBytes encodes the six fields as int, int, float,
 * long, float, int, in that order. The two time helpers turn the integer date and time into
 * display text or a Date. Both helpers read mTime, and unboxing a null mTime throws
 * NullPointerException, so it must be set before either is called.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.util.ByteUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SMinDataVo {

    Integer mDate;
    Integer mTime;
    Float    mCurPrice;
    Long   mTatolAmount;
    Float    mAvePrice;
    Integer mReserveCount;

    /**
     * Each field becomes its own byte array, and the list goes to ByteUtils.byteCopy in this
     * order, so reordering the adds changes the encoded layout.
     */
    public byte[] getBytes() {
        ArrayList<byte[]> mBytes = new ArrayList<>();
        mBytes.add(ByteUtils.writeInt(mDate));
        mBytes.add(ByteUtils.writeInt(mTime));
        mBytes.add(ByteUtils.writeFloat(mCurPrice));
        mBytes.add(ByteUtils.writeLong(mTatolAmount));
        mBytes.add(ByteUtils.writeFloat(mAvePrice));
        mBytes.add(ByteUtils.writeInt(mReserveCount));
        return ByteUtils.byteCopy(mBytes);
    }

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

    public Float getCurPrice() {
        return mCurPrice;
    }

    public void setCurPrice(Float curPrice) {
        mCurPrice = curPrice;
    }

    public Long getTatolAmount() {
        return mTatolAmount;
    }

    public void setTatolAmount(Long tatolAmount) {
        mTatolAmount = tatolAmount;
    }

    public Float getAvePrice() {
        return mAvePrice;
    }

    public void setAvePrice(Float avePrice) {
        mAvePrice = avePrice;
    }

    public Integer getReserveCount() {
        return mReserveCount;
    }

    public void setReserveCount(Integer reserveCount) {
        mReserveCount = reserveCount;
    }

    public String getHourTime(){
        String date;
        // Zero-padded to six digits, so 93000 becomes "093000" and then "09:30", and 5000 "00:50".
        if(mTime<100000){
            date = String.format("%06d", mTime);
        }else {
            date = mTime + "";
        }
        // fd reads the six-digit text and ff prints only hours and minutes, so seconds are
        // dropped: 93015 becomes "093015", then "09:30".
        SimpleDateFormat fd = new SimpleDateFormat("HHmmss");
        SimpleDateFormat ff = new SimpleDateFormat("HH:mm");
        try {
            return  ff.format(fd.parse(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing throws; it returns the date number as text, not a time.
        return mDate+"";
    }

    /**
     * Builds yyyyMMddHHmm from mDate and the first four digits of the time zero-padded to six
     * digits, so seconds are dropped. For example, 93015 gives "0930". Returns null if parsing fails.
     */
    public Date getDateMinueData(){
        String date;
        if(mTime>=100000){
            // mDate is an Integer and the substring a String, so + joins their text instead of
            // adding; mDate must print as yyyyMMdd for the pattern below to match.
            date = mDate+mTime.toString().substring(0,4);
        }else{
            date = mDate+String.format("%06d", mTime).substring(0,4);
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmm");
        try {
            return f.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public String toString(){
        return "Date:"+mDate+"\nTime:"+mTime+"\n"+"curPrice:"+mCurPrice+"\ntatolAmount:"+mTatolAmount
                +"\navePrice:"+mAvePrice+"\nreserveCount:"+mReserveCount+"\n";
    }
}
