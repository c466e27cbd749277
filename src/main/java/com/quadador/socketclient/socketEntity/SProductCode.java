/*
 * Product-code request under the ProductCode command code: an all-flag byte, a count, then each
 * SCode's own bytes in list order.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.socketParser.CmdValue;
import com.quadador.socketclient.util.ByteUtils;

import java.util.ArrayList;

public class SProductCode extends BaseSEntity {
    Byte mIsAll;
    Integer mCodeLength;
    ArrayList<SCode> mCodeList = new ArrayList<>();

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.ProductCode;
    }

    @Override
    public void byteChange() {
        mBytes.add(new byte[]{mIsAll});
        // The count comes from mCodeList.size(), not mCodeLength, so the written count always
        // matches the entries that follow; an empty list writes 0 and nothing after it.
        mBytes.add(ByteUtils.writeInt(mCodeList.size()));
        for (SCode code : mCodeList) {
            mBytes.add(code.getBytes());
        }
    }

    public Byte getIsAll() {
        return mIsAll;
    }

    public void setIsAll(Byte isAll) {
        mIsAll = isAll;
    }

    public Integer getCodeLength() {
        return mCodeLength;
    }

    public void setCodeLength(Integer codeLength) {
        mCodeLength = codeLength;
    }

    public ArrayList<SCode> getCodeList() {
        return mCodeList;
    }

    public void setCodeList(ArrayList<SCode> codeList) {
        mCodeList = codeList;
    }
}
