/*
 * Holds one tradable item's settings as plain fields with getters and setters. It derives a short
 * code by dropping the first two characters of CommodityID. Accessors store and return values
 * unchanged, so an unset int reads 0, an unset double 0.0 and an unset string null.
 */
package zalnovex.com.huaranpayline.entity;

public class GoodsInfoEntity {
    /**
     * getCode depends on this field, so it must be non-null and at least two characters long
     * before getCode is called.
     */
    private String CommodityID;
    private String CommodityName;
    private int SpreadUp;
    private int SpreadDown;
    private String MarketID;
    private String VarietyID;
    private int CtrtSize;// 合约大小
    private int PrevClear;//前结算
    private int Status;//状态

    /**
     * BOpenComm and SOpenComm are int, while the six Comm fields after them are double. A
     * fractional value must be rounded before it can be stored in either of these two.
     */
    private int BOpenComm;//买开
    private int SOpenComm;//卖开
    private double BTTHComm;
    private double STTHComm;
    private double BTHHComm;
    private double STHHComm;
    private double BFTComm;
    private double SFTComm;
    private int BMargin;
    private int SMargin;
    private int BMargin_g;
    private int SMargin_g;
    private int MinQty;
    /**
     * Kept as a string; no parsing or format check happens here.
     */
    private String DeliveryDate;
    private int OnMarket;
    /**
     * Spread is a double, while SpreadUp and SpreadDown are int.
     */
    private double Spread;
    private int TradeMode;
    private int CommType;
    private int DeliveryCommType;
    private int DeliveryBComm;
    private int DeliverySComm;
    private int MarginType;

    /**
     * Accessors are listed in roughly alphabetical order, not in field order.
     */
    public double getBFTComm() {
        return BFTComm;
    }

    public void setBFTComm(double BFTComm) {
        this.BFTComm = BFTComm;
    }

    public int getBMargin() {
        return BMargin;
    }

    public void setBMargin(int BMargin) {
        this.BMargin = BMargin;
    }

    public int getBMargin_g() {
        return BMargin_g;
    }

    public void setBMargin_g(int BMargin_g) {
        this.BMargin_g = BMargin_g;
    }

    public int getBOpenComm() {
        return BOpenComm;
    }

    public void setBOpenComm(int BOpenComm) {
        this.BOpenComm = BOpenComm;
    }

    public double getBTHHComm() {
        return BTHHComm;
    }

    public void setBTHHComm(double BTHHComm) {
        this.BTHHComm = BTHHComm;
    }

    public double getBTTHComm() {
        return BTTHComm;
    }

    public void setBTTHComm(double BTTHComm) {
        this.BTTHComm = BTTHComm;
    }

    public String getCommodityID() {
        return CommodityID;
    }

    /**
     * The parameter name is lowercase, so the bare name CommodityID refers to the field. The other
     * lowercase-parameter setters in this class work the same way.
     */
    public void setCommodityID(String commodityID) {
        CommodityID = commodityID;
    }

    public String getCommodityName() {
        return CommodityName;
    }

    public void setCommodityName(String commodityName) {
        CommodityName = commodityName;
    }

    public int getCommType() {
        return CommType;
    }

    public void setCommType(int commType) {
        CommType = commType;
    }

    public int getCtrtSize() {
        return CtrtSize;
    }

    public void setCtrtSize(int ctrtSize) {
        CtrtSize = ctrtSize;
    }

    public int getDeliveryBComm() {
        return DeliveryBComm;
    }

    public void setDeliveryBComm(int DeliveryBComm) {
        this.DeliveryBComm = DeliveryBComm;
    }

    public int getDeliveryCommType() {
        return DeliveryCommType;
    }

    public void setDeliveryCommType(int DeliveryCommType) {
        this.DeliveryCommType = DeliveryCommType;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String DeliveryDate) {
        this.DeliveryDate = DeliveryDate;
    }

    public int getDeliverySComm() {
        return DeliverySComm;
    }

    public void setDeliverySComm(int DeliverySComm) {
        this.DeliverySComm = DeliverySComm;
    }

    public int getMarginType() {
        return MarginType;
    }

    public void setMarginType(int marginType) {
        MarginType = marginType;
    }

    public String getMarketID() {
        return MarketID;
    }

    public void setMarketID(String marketID) {
        MarketID = marketID;
    }

    public int getMinQty() {
        return MinQty;
    }

    public void setMinQty(int minQty) {
        MinQty = minQty;
    }

    public int getOnMarket() {
        return OnMarket;
    }

    public void setOnMarket(int onMarket) {
        OnMarket = onMarket;
    }

    public int getPrevClear() {
        return PrevClear;
    }

    public void setPrevClear(int prevClear) {
        PrevClear = prevClear;
    }

    public double getSFTComm() {
        return SFTComm;
    }

    public void setSFTComm(double SFTComm) {
        this.SFTComm = SFTComm;
    }

    public int getSMargin() {
        return SMargin;
    }

    public void setSMargin(int SMargin) {
        this.SMargin = SMargin;
    }

    public int getSMargin_g() {
        return SMargin_g;
    }

    public void setSMargin_g(int SMargin_g) {
        this.SMargin_g = SMargin_g;
    }

    public int getSOpenComm() {
        return SOpenComm;
    }

    public void setSOpenComm(int SOpenComm) {
        this.SOpenComm = SOpenComm;
    }

    public double getSpread() {
        return Spread;
    }

    public void setSpread(double spread) {
        Spread = spread;
    }

    public int getSpreadDown() {
        return SpreadDown;
    }

    public void setSpreadDown(int spreadDown) {
        SpreadDown = spreadDown;
    }

    public int getSpreadUp() {
        return SpreadUp;
    }

    public void setSpreadUp(int spreadUp) {
        SpreadUp = spreadUp;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public double getSTHHComm() {
        return STHHComm;
    }

    public void setSTHHComm(double STHHComm) {
        this.STHHComm = STHHComm;
    }

    public double getSTTHComm() {
        return STTHComm;
    }

    public void setSTTHComm(double STTHComm) {
        this.STTHComm = STTHComm;
    }

    public int getTradeMode() {
        return TradeMode;
    }

    public void setTradeMode(int tradeMode) {
        TradeMode = tradeMode;
    }

    public String getVarietyID() {
        return VarietyID;
    }

    public void setVarietyID(String varietyID) {
        VarietyID = varietyID;
    }

    /**
     * Computed on each call by dropping the first two characters: "AB1234" gives "1234", and "AB"
     * gives "". A null CommodityID throws NullPointerException, and one shorter than two
     * characters throws StringIndexOutOfBoundsException.
     */
    public String getCode() {
        return CommodityID.substring(2);
    }
}
