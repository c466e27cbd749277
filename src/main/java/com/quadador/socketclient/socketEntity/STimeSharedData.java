/*
 * Time-share line request under the TimeSharedData command code. byteChange writes a commodity
 * count and mark byte, then each SCommidity's bytes, then the type byte and the request date and
 * time as ints. mMarketID, mCode, mMinDataVOLength and mMinDataVOs are not encoded; toString
 * prints them along with each SMinDataVo's own text.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.socketParser.CmdValue;
import com.quadador.socketclient.util.ByteUtils;

import java.util.ArrayList;

/**
 * 分时均线
 */
public class STimeSharedData extends BaseSEntity {

    Byte mMark;//标识
    ArrayList<SCommidity> mCommidityList = new ArrayList<>();//请求的商品数组
    /**
     * mType, mDate and mTime default to 0, so a request can be encoded without setting them; mMark
     * has no default, and unboxing a null mMark throws NullPointerException.
     */
    Byte mType = 0;

    Integer mDate = 0, mTime = 0;//请求报价日期，请求报价时间

    String mMarketID;
    String mCode;
    Integer mMinDataVOLength;
    ArrayList<SMinDataVo> mMinDataVOs = new ArrayList<>();

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.TimeSharedData;
    }

    @Override
    public void byteChange() {
        Integer mCommidityCount = mCommidityList.size();
        // The count comes from the list size and byteValue keeps only the low eight bits, so 300
        // commodities would be written as 44.
        mBytes.add(new byte[]{mCommidityCount.byteValue(), mMark});
        for (SCommidity ss : mCommidityList) {
            mBytes.add(ss.getBytes());
        }
        // The type, date and time come after all commodity entries.
        mBytes.add(new byte[]{mType});
        mBytes.add(ByteUtils.writeInt(mDate));
        mBytes.add(ByteUtils.writeInt(mTime));
    }

    public Byte getMark() {
        return mMark;
    }

    public void setMark(Byte mark) {
        mMark = mark;
    }


    public ArrayList<SCommidity> getCommidityList() {
        return mCommidityList;
    }

    public void setCommidityList(ArrayList<SCommidity> commidityList) {
        mCommidityList = commidityList;
    }

    public Byte getType() {
        return mType;
    }

    public void setType(Byte type) {
        mType = type;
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

    public String getMarketID() {
        return mMarketID;
    }

    public void setMarketID(String marketID) {
        mMarketID = marketID;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public Integer getMinDataVOLength() {
        return mMinDataVOLength;
    }

    public void setMinDataVOLength(Integer minDataVOLength) {
        mMinDataVOLength = minDataVOLength;
    }

    public ArrayList<SMinDataVo> getMinDataVOs() {
        return mMinDataVOs;
    }

    public void setMinDataVOs(ArrayList<SMinDataVo> minDataVOs) {
        mMinDataVOs = minDataVOs;
    }

    @Override
    public String toString() {
        String ss = "marketID:" + mMarketID + "\ncode:" + mCode
                + "\nminDataVO:" + mMinDataVOLength + "\n";
        // mMinDataVOLength is printed as set, and each entry's multi-line text follows it.
        for (SMinDataVo vo : mMinDataVOs) {
            ss += vo.toString();
        }
        return ss;
    }
}
