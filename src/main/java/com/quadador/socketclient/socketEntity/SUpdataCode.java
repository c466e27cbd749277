/*
 * Code-update request under the UpdateCode command code; its body is mDate then mTime, each
 * written as one int. mProductInfoCount and mProductInfos are not encoded and only hold values set
 * through their setters.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.socketParser.CmdValue;
import com.quadador.socketclient.util.ByteUtils;

import java.util.ArrayList;

public class SUpdataCode extends BaseSEntity {

    Integer mDate;
    Integer mTime;
    Integer mProductInfoCount;
    /**
     * The list starts empty, and setProductInfos stores the caller's list itself rather than a
     * copy.
     */
    ArrayList<SProductInfos> mProductInfos = new ArrayList<>();

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.UpdateCode;
    }

    @Override
    public void byteChange() {
        // Date comes before time; swapping these adds swaps the two ints in the body.
        mBytes.add(ByteUtils.writeInt(mDate));
        mBytes.add(ByteUtils.writeInt(mTime));
    }

    public Integer getDate() {
        return mDate;
    }

    public void setDate(Integer date) {
        mDate = date;
    }

    public Integer getTime() {
        return mTime;
    }

    public void setTime(Integer time) {
        mTime = time;
    }

    public Integer getProductInfoCount() {
        return mProductInfoCount;
    }

    public void setProductInfoCount(Integer productInfoCount) {
        mProductInfoCount = productInfoCount;
    }

    public ArrayList<SProductInfos> getProductInfos() {
        return mProductInfos;
    }

    public void setProductInfos(ArrayList<SProductInfos> productInfos) {
        mProductInfos = productInfos;
    }
}
