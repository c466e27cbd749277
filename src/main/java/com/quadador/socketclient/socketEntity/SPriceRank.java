/*
 * Quote-ranking entity sent under the PriceRank command code. The encoded body holds only the sort
 * key, the descending flag and the start and end positions. mProductDataLength and mProductDatas
 * are not written by byteChange; toString prints them.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.socketParser.CmdValue;
import com.quadador.socketclient.util.ByteUtils;

import java.util.ArrayList;

//行情排序
public class SPriceRank extends BaseSEntity {
    Byte mSortby;
    Byte mIsDesc;
    Integer mStart;
    Integer mEnd;
    Integer mProductDataLength;
    ArrayList<SCode> mProductDatas = new ArrayList<>();

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.PriceRank;
    }

    @Override
    public void byteChange() {
        // Sort key and descending flag share one two-byte array; unboxing a null Byte here throws
        // NullPointerException, so both must be set before encoding.
        mBytes.add(new byte[]{mSortby, mIsDesc});
        mBytes.add(ByteUtils.writeInt(mStart));
        mBytes.add(ByteUtils.writeInt(mEnd));
    }

    public Byte getSortby() {
        return mSortby;
    }

    public void setSortby(Byte sortby) {
        mSortby = sortby;
    }

    public Byte getIsDesc() {
        return mIsDesc;
    }

    public void setIsDesc(Byte isDesc) {
        mIsDesc = isDesc;
    }

    public Integer getStart() {
        return mStart;
    }

    public void setStart(Integer start) {
        mStart = start;
    }

    public Integer getEnd() {
        return mEnd;
    }

    public void setEnd(Integer end) {
        mEnd = end;
    }

    public Integer getProductDataLength() {
        return mProductDataLength;
    }

    public void setProductDataLength(Integer productDataLength) {
        mProductDataLength = productDataLength;
    }

    public ArrayList<SCode> getProductDatas() {
        return mProductDatas;
    }

    public void setProductDatas(ArrayList<SCode> productDatas) {
        mProductDatas = productDatas;
    }

    @Override
    public String toString() {
        // The label uses mProductDataLength as set, which need not equal the list size; each
        // SCode's toRecString text is appended after it.
        String ss = "数组长度:" + mProductDataLength;
        for (SCode cc : this.getProductDatas()) {
            ss += cc.toRecString();
        }
        return ss;
    }
}
