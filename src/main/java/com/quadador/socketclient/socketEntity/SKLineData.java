/*
 * Carries a K-line request and its reply. byteChange appends market, code, request type and start
 * time to the inherited mBytes. Start page, content length and the KLineDataInfo list are reply
 * fields set from outside. setCmd tags the entity with the KLineData receive code, and toString
 * summarizes the header fields.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.socketParser.CmdValue;
import com.quadador.socketclient.util.ByteUtils;

import java.util.ArrayList;

/**
 * k线获取数据
 */
public class SKLineData extends BaseSEntity {
    /**
     * Starts empty. The getter returns this same list, and the setter replaces the reference.
     */
    ArrayList<KLineDataInfo> mKLineDatas = new ArrayList<>();
    String mMarket;
    String mCode;
    /**
     * Written through ByteUtils.writeInt in byteChange, third after market and code.
     */
    Integer mType; // 请求类型
    Long mStartTime; // 时间点
    /**
     * Never written by byteChange; it is only set and read.
     */
    Short mStarpage; // 起始页
    Integer mKLineLength; // k线内容长度

    public String getMarket() {
        return mMarket;
    }

    public void setMarket(String market) {
        this.mMarket = market;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public Integer getType() {
        return mType;
    }

    public void setType(Integer type) {
        this.mType = type;
    }

    public Long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(Long startTime) {
        this.mStartTime = startTime;
    }

    public Short getStarpage() {
        return mStarpage;
    }

    public void setStarpage(Short starpage) {
        this.mStarpage = starpage;
    }

    public Integer getKLineLength() {
        return mKLineLength;
    }

    public void setKLineLength(Integer KLineLength) {
        this.mKLineLength = KLineLength;
    }

    public ArrayList<KLineDataInfo> getKLineDatas() {
        return mKLineDatas;
    }

    public void setKLineDatas(ArrayList<KLineDataInfo> KLineDatas) {
        this.mKLineDatas = KLineDatas;
    }

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.KLineData;
    }

    /**
     * This order is the byte order. mStarpage, mKLineLength and the list are left out of the
     * request.
     */
    @Override
    public void byteChange() {
        mBytes.add(ByteUtils.writeUTF(mMarket));
        mBytes.add(ByteUtils.writeUTF(mCode));
        mBytes.add(ByteUtils.writeInt(mType));
        mBytes.add(ByteUtils.writeLong(mStartTime));
    }

    /**
     * Prints market, code, start page, type and length. The start time and the list contents do
     * not appear.
     */
    @Override
    public String toString() {
        String ss = "Marketid:" + mMarket + "\n" +
                "code:" + mCode + "\n" +
                "Starpage:" + mStarpage + "\n" +
                "Type:" + mType + "\n" +
                "k线数据长:" + mKLineLength + "\n";
        for (KLineDataInfo info : mKLineDatas) {
        }
        return ss;
    }
}
