package com.quadador.socketclient.socketEntity.receiveSp;

import com.quadador.socketclient.socketEntity.BaseSEntity;
import com.quadador.socketclient.socketParser.CmdValue;

import java.util.Hashtable;

/**
 * 行业数据
 */

public class SIndustryData extends BaseSEntity {

    Integer mDataLength;
    Hashtable mHashTale;

    /**
     * Created here so SocketParser.hashData can put into it directly. Keys and values are both
     * strings read with readUTF.
     */
    public SIndustryData() {
        mHashTale = new Hashtable();
    }

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.IndustryData;
    }

    @Override
    public void byteChange() {

    }

    public Integer getDataLength() {
        return mDataLength;
    }

    public void setDataLength(Integer dataLength) {
        mDataLength = dataLength;
    }

    public Hashtable getHashTale() {
        return mHashTale;
    }

    public void setHashTale(Hashtable hashTale) {
        mHashTale = hashTale;
    }
}
