/*
 * Holds one position record for a commodity and supplies it to a picker view. Setters fill buy and
 * sell holdings, averages and other numeric figures. The picker text joins two pieces: a display
 * name looked up in the shared MyApplication.mNameMap, and the commodity code, which getCode takes
 * from CommodityID by dropping its first two characters. Only the name lookup touches shared
 * state; every other member just stores or returns its own field.
 */
package zalnovex.com.huaranpayline.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import zalnovex.com.huaranpayline.MyApplication;

public class HoldPositionEntity implements IPickerViewData{

    private int Bail;
    /**
     * BuyAverage, LPRadio and NewPriceLP are double, while every other numeric field is int. So
     * fractional values survive only in those three.
     */
    private double BuyAverage;
    private int BuyHolding;
    private int BuyVHolding;
    private String CommodityID;
    private int CostPrice;
    private String CustomerID;
    private int FloatinDeficit;
    private int FloatingLP;
    private int FuKui;
    private int GOQuantity;
    private double LPRadio;
    private int MarketValue;
    private double NewPriceLP;
    private int SellAverage;
    private int SellHolding;
    private int SellVHolding;

    public int getBail() {
        return Bail;
    }

    public void setBail(int Bail) {
        this.Bail = Bail;
    }

    public double getBuyAverage() {
        return BuyAverage;
    }

    public void setBuyAverage(double BuyAverage) {
        this.BuyAverage = BuyAverage;
    }

    public int getBuyHolding() {
        return BuyHolding;
    }

    public void setBuyHolding(int BuyHolding) {
        this.BuyHolding = BuyHolding;
    }

    public int getBuyVHolding() {
        return BuyVHolding;
    }

    public void setBuyVHolding(int BuyVHolding) {
        this.BuyVHolding = BuyVHolding;
    }

    public String getCommodityID() {
        return CommodityID;
    }
    /**
     * Drops the first two characters of CommodityID, so an ID such as XY1234 yields 1234, which is
     * the key used in mNameMap. CommodityID must be set and at least two characters long, or
     * substring throws.
     */
    public String getCode(){
        return CommodityID.substring(2);
    }
    /**
     * A missing map entry makes get return null, and the chained getName then throws
     * NullPointerException. That exception is caught, so the empty string comes back. A null
     * CommodityID ends the same way, since getCode runs inside the try. An ID shorter than two
     * characters throws a different exception, which is not caught.
     */
    public String getGoodsName() {
        String s = "";

        try {
            s = MyApplication.mNameMap.get(getCode()).getName();
        } catch (NullPointerException e) {
            //未找到
        }
        return s;
    }

    public void setCommodityID(String CommodityID) {
        this.CommodityID = CommodityID;
    }

    public int getCostPrice() {
        return CostPrice;
    }

    public void setCostPrice(int CostPrice) {
        this.CostPrice = CostPrice;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    public int getFloatinDeficit() {
        return FloatinDeficit;
    }

    public void setFloatinDeficit(int FloatinDeficit) {
        this.FloatinDeficit = FloatinDeficit;
    }

    public int getFloatingLP() {
        return FloatingLP;
    }

    public void setFloatingLP(int FloatingLP) {
        this.FloatingLP = FloatingLP;
    }

    public int getFuKui() {
        return FuKui;
    }

    public void setFuKui(int FuKui) {
        this.FuKui = FuKui;
    }

    public int getGOQuantity() {
        return GOQuantity;
    }

    public void setGOQuantity(int GOQuantity) {
        this.GOQuantity = GOQuantity;
    }

    public double getLPRadio() {
        return LPRadio;
    }

    public void setLPRadio(double LPRadio) {
        this.LPRadio = LPRadio;
    }

    public int getMarketValue() {
        return MarketValue;
    }

    public void setMarketValue(int MarketValue) {
        this.MarketValue = MarketValue;
    }

    public double getNewPriceLP() {
        return NewPriceLP;
    }

    public void setNewPriceLP(double NewPriceLP) {
        this.NewPriceLP = NewPriceLP;
    }

    public int getSellAverage() {
        return SellAverage;
    }

    public void setSellAverage(int SellAverage) {
        this.SellAverage = SellAverage;
    }

    public int getSellHolding() {
        return SellHolding;
    }

    public void setSellHolding(int SellHolding) {
        this.SellHolding = SellHolding;
    }

    public int getSellVHolding() {
        return SellVHolding;
    }

    public void setSellVHolding(int SellVHolding) {
        this.SellVHolding = SellVHolding;
    }

    @Override
    public String getPickerViewText() {
        // Gives the name, three spaces, then the code. When no name is known, the text begins with
        // the three spaces followed by the code alone.
        return getGoodsName() + "   "+ getCode();
    }
}
