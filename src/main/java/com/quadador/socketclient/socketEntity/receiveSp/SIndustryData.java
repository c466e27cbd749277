/*
 * Carries the key/value pairs that SocketParser.hashData decodes for both the industry (0x0F) and
 * the area (0x10) commands. It holds the pair count read from the stream and a Hashtable that maps
 * key strings to value strings.
 */
package com.quadador.socketclient.socketEntity.receiveSp;

import com.quadador.socketclient.socketEntity.BaseSEntity;
import com.quadador.socketclient.socketParser.CmdValue;

import java.util.Hashtable;

/**
 * 行业数据
 */

public class SIndustryData extends BaseSEntity {

    Integer mDataLength;
    Hashtable mHashTable;

    /**
     * Starts with an empty table so the parser can put entries straight into the table that
     * getHashTable returns.
     */
    public SIndustryData() {
        mHashTable = new Hashtable();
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

    public Hashtable getHashTable() {
        return mHashTable;
    }

    public void setHashTable(Hashtable hashTable) {
        mHashTable = hashTable;
    }
}
