/*
 * Receive-side entity for a comprehensive ranking reply, tagged by setCmd with the
 * ComprehensiveRank receive code. Its content is a count plus a list of SMarketStatusVo rows, all
 * filled through setters.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.socketParser.CmdValue;

import java.util.ArrayList;

/**
 * 综合排名信息
 */
public class SComprehensiveRank extends BaseSEntity{
    Integer mCount;
    /**
     * Stored apart from the list; nothing here keeps it equal to mMarketStatusVos.size().
     */
    Integer mMarketStatusVoLength;
    /**
     * Starts empty. The getter hands out this same list, and the setter replaces the reference.
     */
    ArrayList<SMarketStatusVo> mMarketStatusVos=new ArrayList<>();

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.ComprehensiveRank;
    }

    @Override
    public void byteChange() {

    }
    public Integer getCount() {
        return mCount;
    }

    public void setCount(Integer count) {
        this.mCount = count;
    }

    public Integer getMarketStatusVoLength() {
        return mMarketStatusVoLength;
    }

    public void setMarketStatusVoLength(Integer marketStatusVoLength) {
        this.mMarketStatusVoLength = marketStatusVoLength;
    }

    public ArrayList<SMarketStatusVo> getMarketStatusVos() {
        return mMarketStatusVos;
    }

    public void setMarketStatusVos(ArrayList<SMarketStatusVo> marketStatusVos) {
        mMarketStatusVos = marketStatusVos;
    }
}
