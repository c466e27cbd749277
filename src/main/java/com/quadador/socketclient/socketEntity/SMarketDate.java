/*
 * Receive-side entity for a market's exchange date and time, tagged with the MarketDate receive
 * code. The market ID, date and time are filled through setters, and byteChange appends nothing.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.socketParser.CmdValue;

/**
 * 市场数据交互日期包
 */
public class SMarketDate extends BaseSEntity {
    String mMarketID; //市场ID
    /**
     * Date and time are both held as Integer, and no format is checked here.
     */
    Integer mDate; //日期
    Integer mTime; //时间

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.MarketDate;
    }

    @Override
    public void byteChange() {

    }

    public String getMarketID() {
        return mMarketID;
    }

    public void setMarketID(String marketID) {
        this.mMarketID = marketID;
    }

    public Integer getDate() {
        return mDate;
    }

    public void setDate(Integer date) {
        this.mDate = date;
    }

    public Integer getTime() {
        return mTime;
    }

    public void setTime(Integer time) {
        this.mTime = time;
    }

}
