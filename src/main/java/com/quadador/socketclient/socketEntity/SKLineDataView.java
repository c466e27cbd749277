/*
 * Requests a range of bill data for a product's live K-line view and holds the reply list.
 * byteChange appends market, code, a K-line calculation flag byte, start and end positions and a
 * reserved string to the inherited mBytes. setCmd reports the DealDetailsView receive code. The
 * bill-data list and its length are reply fields set through setters.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.socketParser.CmdValue;
import com.quadador.socketclient.util.ByteUtils;

import java.util.ArrayList;

/**
 * 实时K线成交视图服务（看盘）
 */
public class SKLineDataView extends BaseSEntity{
    String mMarket; //市场ID
    String mCode; //商品代码
    /**
     * Unboxed into a one-byte array in byteChange, so it must be set first or a
     * NullPointerException is thrown.
     */
    Byte mIsKLineCal; //是否计算k线数据标记
    Long mStartPos; //开始位置
    Long mEndPos; //结束位置
    /**
     * Non-null default, so byteChange can write it without a setter call.
     */
    String mReservedField = "";
    /**
     * Stored apart from mBillDataVos; nothing here keeps the two in step.
     */
    Integer mBillDataVoLength;
    ArrayList<SBillDataVo> mBillDataVos = new ArrayList<>();

    public String getMarket() {
        return mMarket;
    }

    public void setMarket(String market) {
        this.mMarket = market;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public Byte getIsKLineCal() {
        return mIsKLineCal;
    }

    public void setIsKLineCal(Byte isKLineCal) {
        this.mIsKLineCal = isKLineCal;
    }

    public Long getStartPos() {
        return mStartPos;
    }

    public void setStartPos(Long startPos) {
        this.mStartPos = startPos;
    }

    public Long getEndPos() {
        return mEndPos;
    }

    public void setEndPos(Long endPos) {
        this.mEndPos = endPos;
    }

    public String getReservedField() {
        return mReservedField;
    }

    public void setReservedField(String reservedField) {
        this.mReservedField = reservedField;
    }

    public Integer getBillDataVoLength() {
        return mBillDataVoLength;
    }

    public void setBillDataVoLength(Integer billDataVoLength) {
        this.mBillDataVoLength = billDataVoLength;
    }

    public ArrayList<SBillDataVo> getBillDataVos() {
        return mBillDataVos;
    }

    public void setBillDataVos(ArrayList<SBillDataVo> billDataVos) {
        mBillDataVos = billDataVos;
    }

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.DealDetailsView;
    }

    /**
     * Byte order: market, code, flag byte, start position, end position, reserved field. The reply
     * list is never written.
     */
    @Override
    public void byteChange() {
        mBytes.add(ByteUtils.writeUTF(mMarket));
        mBytes.add(ByteUtils.writeUTF(mCode));
        mBytes.add(new byte[]{mIsKLineCal});
        mBytes.add(ByteUtils.writeLong(mStartPos));
        mBytes.add(ByteUtils.writeLong(mEndPos));
        mBytes.add(ByteUtils.writeUTF(mReservedField));
    }
}
