/*
 * Base for outgoing messages: getBytes puts the command byte first, lets the subclass append its
 * arrays to mBytes in byteChange, then joins them.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.util.ByteUtils;

import java.util.ArrayList;

/**
 * function:发送消息基类
 */
public abstract class BaseSEntity {

    byte mCmd;
    ArrayList<byte[]> mBytes = new ArrayList<>();

    public BaseSEntity() {
        // This runs before subclass field initializers, so setCmd must not read subclass fields.
        mCmd = setCmd();
    }

    abstract public void byteChange();

    abstract public byte setCmd();

    public byte getCmd() {
        return mCmd;
    }

    public byte[] getBytes() {
        mBytes.clear();
        mBytes.add(new byte[]{mCmd});
        byteChange();
        return ByteUtils.byteCopy(mBytes);
    }
}
