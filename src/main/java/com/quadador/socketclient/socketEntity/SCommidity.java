/*
 * Identifies one market product by its code, market ID and a one-byte location value, and
 * serializes these three fields into a byte array.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.util.ByteUtils;

import java.util.ArrayList;

/**
 * 市场商品数据包
 */
public class SCommidity {
    String mCode;// 市场商品代码
    String mMarketID;// 市场ID

    Byte mLocation; // 产品彩屏位
    /**
     * The layout is the UTF code, then the UTF market ID, then one raw byte. mLocation is unboxed
     * into the array, so it must be set first or a NullPointerException is thrown.
     */
    public byte[] getBytes() {
        ArrayList<byte[]> bytes = new ArrayList<>();
        bytes.add(ByteUtils.writeUTF(mCode));
        bytes.add(ByteUtils.writeUTF(mMarketID));
        bytes.add(new byte[]{mLocation});
        return ByteUtils.byteCopy(bytes);
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public String getMarketID() {
        return mMarketID;
    }

    public void setMarketID(String marketID) {
        this.mMarketID = marketID;
    }

    public Byte getLocation() {
        return mLocation;
    }

    public void setLocation(Byte location) {
        this.mLocation = location;
    }
}
