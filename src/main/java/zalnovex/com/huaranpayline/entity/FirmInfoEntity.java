/*
 * Flat holder for one set of fund and fee figures: 46 private fields, each with a getter and a
 * setter that copy the value unchanged. It does no sums or checks, so any total or balance built
 * from it has to be computed by callers from the separate fields.
 */
package zalnovex.com.huaranpayline.entity;

public class FirmInfoEntity {

    /**
     * Each field is int or double as declared. An int field holds only whole numbers, so a caller
     * with a fractional amount must round or truncate it before calling the setter. An unset int
     * reads 0 and an unset double reads 0.0, so a zero cannot be told apart from a figure that was
     * never filled.
     */
    private int AMHolding;
    /**
     * This double field, like the other double fields here, keeps fractions exactly as given;
     * nothing is rounded on read or write.
     */
    private double CollectionPL;
    private int Comm;
    private double CommodityValue;
    private int CurFreezeFund;
    private int CurMHolding;
    private int CurUnfreezeFund;
    private int CurrentFL;
    /**
     * When a caller combines this double with an int field such as CurFreezeFund, Java widens the
     * int to double, so 2.5 plus 5 gives 7.5.
     */
    private double CurrentFund;
    private int CurrentBail;
    private int CurrentOpen;
    private double CurrentRight;
    private double DesirableFund;
    private int DistributionFee;
    private int Fee;
    /**
     * The accessors keep this spelling: getFirmTpye and setFirmTpye.
     */
    private int FirmTpye;
    private double GoodsFund;
    private int HKBuy;
    private int HKSell;
    private int HoldingPL;
    private int ImpawnFund;
    private int InFund;
    private double InitFund;
    /**
     * Adding int fields together in int arithmetic wraps past 2147483647 into negative numbers.
     * For large figures, widen to long or double before summing.
     */
    private int InOutFund;
    private int IssueFund;
    private int IssuanceFee;
    private double MarketValue;
    private int MinFund;
    private double OrderFrozenFund;
    private int OtherChange;
    private int OtherFee;
    private int OtherFrozenFund;
    private int OutFund;
    private double RealFund;
    /**
     * The accessors keep this spelling: getRegWarHoseFee and setRegWarHoseFee.
     */
    private int RegWarHoseFee;
    private int SFund;
    private int SGFreezeFund;
    private int SellAboutM;
    private int Status;
    private int TransferFee;
    private int TransferPL;
    private double UsableFund;
    private int WareHouseCancelFee;
    private int WareHouseRegFee;
    private int YesterdayBail;
    private int YesterdayFL;

    /**
     * Getters return the stored value directly, with no computation.
     */
    public int getAMHolding() {
        return AMHolding;
    }

    /**
     * Setters store the argument as is, with no range check, so negative values are kept.
     */
    public void setAMHolding(int AMHolding) {
        this.AMHolding = AMHolding;
    }

    public double getCollectionPL() {
        return CollectionPL;
    }

    public void setCollectionPL(double CollectionPL) {
        this.CollectionPL = CollectionPL;
    }

    public double getCommodityValue() {
        return CommodityValue;
    }

    public void setCommodityValue(double CommodityValue) {
        this.CommodityValue = CommodityValue;
    }

    public int getCurFreezeFund() {
        return CurFreezeFund;
    }

    public void setCurFreezeFund(int CurFreezeFund) {
        this.CurFreezeFund = CurFreezeFund;
    }

    public int getCurMHolding() {
        return CurMHolding;
    }

    public void setCurMHolding(int CurMHolding) {
        this.CurMHolding = CurMHolding;
    }

    public int getCurUnfreezeFund() {
        return CurUnfreezeFund;
    }

    public void setCurUnfreezeFund(int CurUnfreezeFund) {
        this.CurUnfreezeFund = CurUnfreezeFund;
    }

    public int getCurrentBail() {
        return CurrentBail;
    }

    public void setCurrentBail(int CurrentBail) {
        this.CurrentBail = CurrentBail;
    }

    public int getCurrentFL() {
        return CurrentFL;
    }

    public void setCurrentFL(int CurrentFL) {
        this.CurrentFL = CurrentFL;
    }

    public double getCurrentFund() {
        return CurrentFund;
    }

    public void setCurrentFund(double CurrentFund) {
        this.CurrentFund = CurrentFund;
    }

    public int getCurrentOpen() {
        return CurrentOpen;
    }

    public void setCurrentOpen(int CurrentOpen) {
        this.CurrentOpen = CurrentOpen;
    }

    public double getCurrentRight() {
        return CurrentRight;
    }

    public void setCurrentRight(double CurrentRight) {
        this.CurrentRight = CurrentRight;
    }

    public int getComm() {
        return Comm;
    }

    /**
     * The parameter name is lowercase, so the bare name Comm refers to the field. setSellAboutM
     * and setYesterdayBail follow the same pattern.
     */
    public void setComm(int comm) {
        Comm = comm;
    }

    public double getDesirableFund() {
        return DesirableFund;
    }

    public void setDesirableFund(double DesirableFund) {
        this.DesirableFund = DesirableFund;
    }

    public int getDistributionFee() {
        return DistributionFee;
    }

    public void setDistributionFee(int DistributionFee) {
        this.DistributionFee = DistributionFee;
    }

    public int getFee() {
        return Fee;
    }

    public void setFee(int Fee) {
        this.Fee = Fee;
    }

    public int getFirmTpye() {
        return FirmTpye;
    }

    public void setFirmTpye(int FirmTpye) {
        this.FirmTpye = FirmTpye;
    }

    public double getGoodsFund() {
        return GoodsFund;
    }

    public void setGoodsFund(double GoodsFund) {
        this.GoodsFund = GoodsFund;
    }

    public int getHKBuy() {
        return HKBuy;
    }

    public void setHKBuy(int HKBuy) {
        this.HKBuy = HKBuy;
    }

    public int getHKSell() {
        return HKSell;
    }

    public void setHKSell(int HKSell) {
        this.HKSell = HKSell;
    }

    public int getHoldingPL() {
        return HoldingPL;
    }

    public void setHoldingPL(int HoldingPL) {
        this.HoldingPL = HoldingPL;
    }

    public int getImpawnFund() {
        return ImpawnFund;
    }

    public void setImpawnFund(int ImpawnFund) {
        this.ImpawnFund = ImpawnFund;
    }

    public int getInFund() {
        return InFund;
    }

    public void setInFund(int InFund) {
        this.InFund = InFund;
    }

    public double getInitFund() {
        return InitFund;
    }

    public void setInitFund(double InitFund) {
        this.InitFund = InitFund;
    }

    public int getInOutFund() {
        return InOutFund;
    }

    public void setInOutFund(int InOutFund) {
        this.InOutFund = InOutFund;
    }

    public int getIssueFund() {
        return IssueFund;
    }

    public void setIssueFund(int IssueFund) {
        this.IssueFund = IssueFund;
    }

    public int getIssuanceFee() {
        return IssuanceFee;
    }

    public void setIssuanceFee(int IssuanceFee) {
        this.IssuanceFee = IssuanceFee;
    }

    public double getMarketValue() {
        return MarketValue;
    }

    public void setMarketValue(double MarketValue) {
        this.MarketValue = MarketValue;
    }

    public int getMinFund() {
        return MinFund;
    }

    public void setMinFund(int MinFund) {
        this.MinFund = MinFund;
    }

    public double getOrderFrozenFund() {
        return OrderFrozenFund;
    }

    public void setOrderFrozenFund(double OrderFrozenFund) {
        this.OrderFrozenFund = OrderFrozenFund;
    }

    public int getOtherChange() {
        return OtherChange;
    }

    public void setOtherChange(int OtherChange) {
        this.OtherChange = OtherChange;
    }

    public int getOtherFee() {
        return OtherFee;
    }

    public void setOtherFee(int OtherFee) {
        this.OtherFee = OtherFee;
    }

    public int getOtherFrozenFund() {
        return OtherFrozenFund;
    }

    public void setOtherFrozenFund(int OtherFrozenFund) {
        this.OtherFrozenFund = OtherFrozenFund;
    }

    public int getOutFund() {
        return OutFund;
    }

    public void setOutFund(int OutFund) {
        this.OutFund = OutFund;
    }

    public double getRealFund() {
        return RealFund;
    }

    public void setRealFund(double RealFund) {
        this.RealFund = RealFund;
    }

    public int getRegWarHoseFee() {
        return RegWarHoseFee;
    }

    public void setRegWarHoseFee(int RegWarHoseFee) {
        this.RegWarHoseFee = RegWarHoseFee;
    }

    public int getSFund() {
        return SFund;
    }

    public void setSFund(int SFund) {
        this.SFund = SFund;
    }

    public int getSGFreezeFund() {
        return SGFreezeFund;
    }

    public void setSGFreezeFund(int SGFreezeFund) {
        this.SGFreezeFund = SGFreezeFund;
    }

    public int getSellAboutM() {
        return SellAboutM;
    }

    public void setSellAboutM(int sellAboutM) {
        SellAboutM = sellAboutM;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getTransferFee() {
        return TransferFee;
    }

    public void setTransferFee(int TransferFee) {
        this.TransferFee = TransferFee;
    }

    public int getTransferPL() {
        return TransferPL;
    }

    public void setTransferPL(int TransferPL) {
        this.TransferPL = TransferPL;
    }

    public double getUsableFund() {
        return UsableFund;
    }

    public void setUsableFund(double UsableFund) {
        this.UsableFund = UsableFund;
    }

    public int getWareHouseCancelFee() {
        return WareHouseCancelFee;
    }

    public void setWareHouseCancelFee(int WareHouseCancelFee) {
        this.WareHouseCancelFee = WareHouseCancelFee;
    }

    public int getWareHouseRegFee() {
        return WareHouseRegFee;
    }

    public void setWareHouseRegFee(int WareHouseRegFee) {
        this.WareHouseRegFee = WareHouseRegFee;
    }

    public int getYesterdayBail() {
        return YesterdayBail;
    }

    public void setYesterdayBail(int yesterdayBail) {
        YesterdayBail = yesterdayBail;
    }

    public int getYesterdayFL() {
        return YesterdayFL;
    }

    public void setYesterdayFL(int YesterdayFL) {
        this.YesterdayFL = YesterdayFL;
    }
}
