/*
 * Holds one product's real-time quote snapshot: its identifying strings, open, high, low, close
 * and current prices, volume and turnover totals, order-book depth lists and ratio fields. The
 * object is filled field by field through setters. Only the three identifying strings are
 * serialized: getBytes writes code, date-time and market ID. toRecString renders most of the
 * scalar quote fields as a multi-line text record.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.util.ByteUtils;

import java.util.ArrayList;

/**
 * 商品实时信息服务
 */
public class SCode {
	/**
	 * Declared first but written last by getBytes, and it is also the constructor's third
	 * argument.
	 */
	String mMarkID;// 市场ID
	String mCode;
	/**
	 * This is the time string that getBytes writes. The separate yyyyMMdd and hhmmss integers
	 * below are not tied to it by any code here. Because they are integers they drop leading
	 * zeros, so 09:30:00 is held as 93000, which has five digits.
	 */
	String mDateTime;// 存盘时间

	//日期 yyyyMMdd
	Integer yyyyMMdd;//8
	//hhmmss
	Integer hhmmss;//6

	/**
	 * The boxed quote fields start as null and stay null until their setter runs. String
	 * concatenation in toRecString then prints them as the text null.
	 */
	Float mClosePrice=null; // 收盘价
	Float mOpenPrice=null; // 开盘价
	Float mHighPrice=null; // 最高价
	Float mLowPrice=null; // 最低价
	Float mCurPrice=null; // 当前价
	Long mTotalAmount=null; // 总成交量
	Double mTotalMoney=null; // 总成交额
	Integer mCurAmount=null; // 当前成交量
	/**
	 * Each length field is stored apart from its list, and nothing in this class keeps it equal to
	 * the list's size. Whoever fills a list must set the matching length as well.
	 */
	Integer mBuyAmountLength; // 委托买量数组长度
	/**
	 * The four depth lists start empty rather than null, so callers can add to them without
	 * calling a setter. The getters return these same list objects, so changes made through a
	 * getter alter this entity.
	 */
	ArrayList<Integer> mBuyAmounts = new ArrayList<>();// 委托买量数组
	Integer mSellAmountLength; // 委托卖量数组长度
	ArrayList<Integer> mSellAmounts = new ArrayList<>(); // 委托卖量数组
	Integer mBuyPriceLength;// 委托买价数组长度
	ArrayList<Float> mBuyPrices = new ArrayList<>();// 委托买价数组
	Integer mSellPriceLength;// 委托卖价数组长度
	ArrayList<Float> mSellPrices = new ArrayList<>();// 委托卖价数组
	Float mConsignRate=null; // 委比
	Integer mReserveChange=null;// 内外盘
	Float mAmountRate=null; // 量比
	Integer mInAmount=null; // 内盘
	Integer mOutAmount=null; // 外盘
	Float mBalancePrice=null; // 均价
	Integer mReserveCount=null; // 流通量
    /**
     * These best-bid and best-ask values are kept apart from the depth lists. No code here derives
     * them from the first element of those lists.
     */
    Integer buyAmount; //委托买一量
    Integer sellAmount; //委托卖一量
    Float buyPrice; //委托买一
    Float sellPrice; //委托卖一
	String mExpStr; //其它说明
	Long mReserveTatolCount;
	Double mReserveMoney;
	Double mReserveTatolMoney;
	Float mYesterBalancePrice;

	/**
	 * The arguments come in the order code, date-time, market, which matches the write order in
	 * getBytes rather than the field declaration order.
	 */
	public SCode(String code, String dateTime, String markID) {
		this.mCode = code;
		this.mDateTime = dateTime;
		this.mMarkID = markID;
	}

	/**
	 * Quote fields are left out. Each of code, date-time and market ID passes through
	 * ByteUtils.writeUTF, and the pieces go to ByteUtils.byteCopy in list order. Reordering the
	 * add calls therefore changes the byte layout.
	 */
	public byte[] getBytes() {
		ArrayList<byte[]> mBytes = new ArrayList<byte[]>();
		mBytes.add(ByteUtils.writeUTF(mCode));
		mBytes.add(ByteUtils.writeUTF(mDateTime));
		mBytes.add(ByteUtils.writeUTF(mMarkID));
		return ByteUtils.byteCopy(mBytes);
	}

	/**
	 * Used when the object is built through setters. getBytes reads code, date-time and market ID,
	 * so those three setters matter before serializing.
	 */
	public SCode() {
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String code) {
		this.mCode = code;
	}

	public String getDateTime() {
		return mDateTime;
	}

	public void setDateTime(String dateTime) {
		this.mDateTime = dateTime;
	}

	public String getMarkID() {
		return mMarkID;
	}

	public void setMarkID(String markID) {
		this.mMarkID = markID;
	}

	public Integer getYyyyMMdd() {
		return yyyyMMdd;
	}

	public void setYyyyMMdd(Integer yyyyMMdd) {
		this.yyyyMMdd = yyyyMMdd;
	}

	public Integer getHhmmss() {
		return hhmmss;
	}

	public void setHhmmss(Integer hhmmss) {
		this.hhmmss = hhmmss;
	}

	public Float getClosePrice() {
		return mClosePrice;
	}

	public void setClosePrice(Float closePrice) {
		this.mClosePrice = closePrice;
	}

	public Float getOpenPrice() {
		return mOpenPrice;
	}

	public void setOpenPrice(Float openPrice) {
		this.mOpenPrice = openPrice;
	}

	public Float getHighPrice() {
		return mHighPrice;
	}

	public void setHighPrice(Float highPrice) {
		this.mHighPrice = highPrice;
	}

	public Float getLowPrice() {
		return mLowPrice;
	}

	public void setLowPrice(Float lowPrice) {
		this.mLowPrice = lowPrice;
	}

	public Float getCurPrice() {
		return mCurPrice;
	}

	public void setCurPrice(Float curPrice) {
		this.mCurPrice = curPrice;
	}

	public Long getTotalAmount() {
		return mTotalAmount;
	}

	public void setTotalAmount(Long totalAmount) {
		this.mTotalAmount = totalAmount;
	}

	public Double getTotalMoney() {
		return mTotalMoney;
	}

	public void setTotalMoney(Double totalMoney) {
		this.mTotalMoney = totalMoney;
	}

	public Integer getCurAmount() {
		return mCurAmount;
	}

	public void setCurAmount(Integer curAmount) {
		this.mCurAmount = curAmount;
	}

	public Float getConsignRate() {
		return mConsignRate;
	}

	public void setConsignRate(Float consignRate) {
		this.mConsignRate = consignRate;
	}

	public Float getAmountRate() {
		return mAmountRate;
	}

	public void setAmountRate(Float amountRate) {
		this.mAmountRate = amountRate;
	}

	public Float getBalancePrice() {
		return mBalancePrice;
	}

	public void setBalancePrice(Float balancePrice) {
		this.mBalancePrice = balancePrice;
	}

	public Integer getReserveCount() {
		return mReserveCount;
	}

	public void setReserveCount(Integer reserveCount) {
		this.mReserveCount = reserveCount;
	}

	public Float getYesterBalancePrice() {
		return mYesterBalancePrice;
	}

	public void setYesterBalancePrice(Float yesterBalancePrice) {
		this.mYesterBalancePrice = yesterBalancePrice;
	}

	public Integer getReserveChange() {
		return mReserveChange;
	}

	public void setReserveChange(Integer reserveChange) {
		this.mReserveChange = reserveChange;
	}

	public Integer getInAmount() {
		return mInAmount;
	}

	public void setInAmount(Integer inAmount) {
		this.mInAmount = inAmount;
	}

	public Integer getOutAmount() {
		return mOutAmount;
	}

	public void setOutAmount(Integer outAmount) {
		this.mOutAmount = outAmount;
	}

	public Integer getBuyAmountLength() {
		return mBuyAmountLength;
	}

	public void setBuyAmountLength(Integer buyAmountLength) {
		this.mBuyAmountLength = buyAmountLength;
	}

	public ArrayList<Integer> getBuyAmounts() {
		return mBuyAmounts;
	}

	/**
	 * Replaces the list reference only; mBuyAmountLength is left as it was.
	 */
	public void setBuyAmounts(ArrayList<Integer> buyAmounts) {
		mBuyAmounts = buyAmounts;
	}

	public Integer getSellAmountLength() {
		return mSellAmountLength;
	}

	public void setSellAmountLength(Integer sellAmountLength) {
		this.mSellAmountLength = sellAmountLength;
	}

	public ArrayList<Integer> getSellAmounts() {
		return mSellAmounts;
	}

	public void setSellAmounts(ArrayList<Integer> sellAmount) {
		this.mSellAmounts = sellAmount;
	}

	public Integer getBuyPriceLength() {
		return mBuyPriceLength;
	}

	public void setBuyPriceLength(Integer buyPriceLength) {
		this.mBuyPriceLength = buyPriceLength;
	}

	public ArrayList<Float> getBuyPrices() {
		return mBuyPrices;
	}

	public void setBuyPrices(ArrayList<Float> buyPrices) {
		mBuyPrices = buyPrices;
	}

	public Integer getSellPriceLength() {
		return mSellPriceLength;
	}

	public void setSellPriceLength(Integer sellPriceLength) {
		this.mSellPriceLength = sellPriceLength;
	}

	public ArrayList<Float> getSellPrices() {
		return mSellPrices;
	}

	public void setSellPrices(ArrayList<Float> sellPrices) {
		mSellPrices = sellPrices;
	}

	public String getExpStr() {
		return mExpStr;
	}

	public void setExpStr(String expStr) {
		this.mExpStr = expStr;
	}

	public Long getReserveTatolCount() {
		return mReserveTatolCount;
	}

	public void setReserveTatolCount(Long reserveTatolCount) {
		this.mReserveTatolCount = reserveTatolCount;
	}

	public Double getReserveMoney() {
		return mReserveMoney;
	}

	public void setReserveMoney(Double reserveMoney) {
		this.mReserveMoney = reserveMoney;
	}

	public Double getReserveTatolMoney() {
		return mReserveTatolMoney;
	}

	public void setReserveTatolMoney(Double reserveTatolMoney) {
		this.mReserveTatolMoney = reserveTatolMoney;
	}

    public Integer getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(Integer buyAmount) {
        this.buyAmount = buyAmount;
    }

    public Integer getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(Integer sellAmount) {
        this.sellAmount = sellAmount;
    }

    public Float getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(Float buyPrice) {
        this.buyPrice = buyPrice;
    }

    public Float getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(Float sellPrice) {
        this.sellPrice = sellPrice;
    }

    /**
     * Output is framed by dash lines. Several fields are not printed: mDateTime, the date and time
     * integers, the depth lists and their lengths, mReserveChange, mInAmount and mOutAmount.
     */
    public String toRecString() {
		return "--------------------------\n"+
				"市场代码:" + mMarkID + "\n"+
                "产品代码:" + mCode + "\n"+
				"昨日均价:" + mYesterBalancePrice+"\n"+
				"收盘价:" + mClosePrice + "\n"+
				"开盘价:" + mOpenPrice+"\n"+
				"最高价:" + mHighPrice+"\n"+
				"最低价:" + mLowPrice + "\n"+
				"当前价:" + mCurPrice + "\n"+
				"总成交量:" + mTotalAmount+"\n"+
				"总成交额:" + mTotalMoney+"\n"+
				"当前成交量:" + mCurAmount+"\n"+
				"委比:" + mConsignRate+"\n"+
				"量比:" + mAmountRate+"\n"+
				"均价:" + mBalancePrice+"\n"+
				"流通量:" + mReserveCount+"\n"+
				"委托买一量:" + buyAmount + "\n"+
				"委托卖一量:" + sellAmount + "\n"+
				"委托买一:" + buyPrice + "\n"+
				"委托卖一:" + sellPrice + "\n"+
				"其它说明:" + mExpStr+"\n"+
				"总量:" + mReserveTatolCount+"\n"+
				"流通市值:" + mReserveMoney+"\n"+
				"总市值:" + mReserveTatolMoney+"\n"+
				"--------------------------------";
	}

}
