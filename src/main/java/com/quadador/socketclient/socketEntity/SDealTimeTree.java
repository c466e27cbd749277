/*
 * Receive-side entity for trading-session data, tagged with the DealTimeTree receive code. It
 * holds a list of market strings and a list of STradeTime periods, each with a separately stored
 * length, all filled through setters.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.socketParser.CmdValue;

import java.util.ArrayList;

/**
 * 交易时段数据
 */
public class SDealTimeTree extends BaseSEntity{
    /**
     * These counts are kept apart from the lists, and nothing in this class makes them match the
     * lists' sizes.
     */
    Integer mMarketLength;
    /**
     * Both lists start empty. The getters return them directly, and the setters replace the
     * references.
     */
    ArrayList<String> mMarket=new ArrayList<>();
    Integer mTradeTimeLength;
    ArrayList<STradeTime> mTradeTimes =new ArrayList<>();

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.DealTimeTree;
    }

    @Override
    public void byteChange() {

    }

    public Integer getMarketLength() {
        return mMarketLength;
    }

    public void setMarketLength(Integer marketLength) {
        this.mMarketLength = marketLength;
    }

    public ArrayList<String> getMarket() {
        return mMarket;
    }

    public void setMarket(ArrayList<String> market) {
        mMarket = market;
    }

    public Integer getTradeTimeLength() {
        return mTradeTimeLength;
    }

    public void setTradeTimeLength(Integer tradeTimeLength) {
        this.mTradeTimeLength = tradeTimeLength;
    }

    public ArrayList<STradeTime> getTradeTimes() {
        return mTradeTimes;
    }

    public void setTradeTimes(ArrayList<STradeTime> tradeTimes) {
        mTradeTimes = tradeTimes;
    }

}
