/*
 * Version entity under the Version command code; byteChange writes mProductVersion as its only
 * body field through ByteUtils.writeUTF.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.socketParser.CmdValue;
import com.quadador.socketclient.util.ByteUtils;

/**
 * 程序版本号
 */
public class SVersion extends BaseSEntity {

    String mProductVersion;

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.Version;
    }

    @Override
    public void byteChange() {
        mBytes.add(ByteUtils.writeUTF(mProductVersion));
    }

    public String getProductVersion() {
        return mProductVersion;
    }

    public void setProductVersion(String productVersion) {
        mProductVersion = productVersion;
    }

}
