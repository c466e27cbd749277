/*
 * Carries a product trade-detail exchange tagged with the DealDetails receive code. byteChange
 * appends the request fields to the inherited mBytes: market, code, type, total, size and reserved
 * text. The reply fields are filled through setters: flag, date, time, xx, and the bill-data list
 * with its separately stored length.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.socketParser.CmdValue;
import com.quadador.socketclient.util.ByteUtils;

import java.util.ArrayList;

/**
 * 商品成交数据包
 */
public class SDealDetails extends BaseSEntity {
    String mMarketID;// 市场ID
    String mCode;// 商品代码
    /**
     * This boxed Byte is unboxed in byteChange, so leaving it null makes byteChange throw a
     * NullPointerException.
     */
    Byte mType;//请求类型
    Long mTotalAmount;// 总条数
    Long mSize;
    /**
     * Unlike the other request fields it has a non-null default, so byteChange can write it
     * without a setter call.
     */
    String mReservedField = "";
    Byte mFlag; // 标志位
    Long mDate;
    Long mTime;
    String xx;
    /**
     * Kept apart from mBillDataVOs; no code here makes it match the list's size.
     */
    Integer mBillDataVoLength;
    /**
     * Starts empty. The getter returns this same list rather than a copy.
     */
    ArrayList<SBillDataVo> mBillDataVOs = new ArrayList<>();

    public String getMarketID() {
        return mMarketID;
    }

    public void setMarketID(String marketID) {
        this.mMarketID = marketID;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public Byte getType() {
        return mType;
    }

    public void setType(Byte type) {
        this.mType = type;
    }

    public Long getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.mTotalAmount = totalAmount;
    }

    public Long getSize() {
        return mSize;
    }

    public void setSize(Long size) {
        this.mSize = size;
    }

    public String getReservedField() {
        return mReservedField;
    }

    public void setReservedField(String reservedField) {
        this.mReservedField = reservedField;
    }


    public Byte getFlag() {
        return mFlag;
    }

    public void setFlag(Byte flag) {
        this.mFlag = flag;
    }

    public Long getDate() {
        return mDate;
    }

    public void setDate(Long date) {
        this.mDate = date;
    }

    public Long getTime() {
        return mTime;
    }

    public void setTime(Long time) {
        this.mTime = time;
    }

    public String getXx() {
        return xx;
    }

    public void setXx(String xx) {
        this.xx = xx;
    }

    public Integer getBillDataVoLength() {
        return mBillDataVoLength;
    }

    public void setBillDataVoLength(Integer billDataVoLength) {
        this.mBillDataVoLength = billDataVoLength;
    }

    public ArrayList<SBillDataVo> getBillDataVOs() {
        return mBillDataVOs;
    }

    public void setBillDataVOs(ArrayList<SBillDataVo> billDataVOs) {
        mBillDataVOs = billDataVOs;
    }

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.DealDetails;
    }

    /**
     * The append order is the byte order: market ID, code, one type byte, total amount, size, then
     * the reserved field. The fields declared after mReservedField are never written.
     */
    @Override
    public void byteChange() {
        mBytes.add(ByteUtils.writeUTF(mMarketID));
        mBytes.add(ByteUtils.writeUTF(mCode));
        mBytes.add(new byte[]{mType});
        mBytes.add(ByteUtils.writeLong(mTotalAmount));
        mBytes.add(ByteUtils.writeLong(mSize));
        mBytes.add(ByteUtils.writeUTF(mReservedField));
    }


}
