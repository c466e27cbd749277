/*
 * Holds a record of fourteen string fields set through setters, amount and dates included. No
 * number or date parsing happens here, so values come back exactly as stored. The one derived
 * value is getName, which reads the commodity name from the shared MyApplication.mNameMap.
 */
package zalnovex.com.huaranpayline.entity;

import zalnovex.com.huaranpayline.MyApplication;

public class PickGoodsEntity {

    /**
     * Every field, Amount and Status included, is a String, so callers must parse or compare text.
     * Unset fields read null.
     */
    private String CommodityID;
    private String ApplyDate;
    private String Amount;
    private String TakeType;
    private String Taker;
    private String Tel;
    private String Addr;
    private String WareHouse;
    private String TakeDate;
    private String OrderNo;
    private String Flag;
    private String Status;
    private String Express;
    private String ExpressCode;

    public String getCommodityID() {
        return CommodityID;
    }

    public void setCommodityID(String commodityID) {
        CommodityID = commodityID;
    }

    public String getApplyDate() {
        return ApplyDate;
    }

    public void setApplyDate(String applyDate) {
        ApplyDate = applyDate;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getTakeType() {
        return TakeType;
    }

    public void setTakeType(String takeType) {
        TakeType = takeType;
    }

    public String getTaker() {
        return Taker;
    }

    public void setTaker(String taker) {
        Taker = taker;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public String getWareHouse() {
        return WareHouse;
    }

    public void setWareHouse(String wareHouse) {
        WareHouse = wareHouse;
    }

    public String getTakeDate() {
        return TakeDate;
    }

    public void setTakeDate(String takeDate) {
        TakeDate = takeDate;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getExpress() {
        return Express;
    }

    public void setExpress(String express) {
        Express = express;
    }

    public String getExpressCode() {
        return ExpressCode;
    }

    public void setExpressCode(String expressCode) {
        ExpressCode = expressCode;
    }

    /**
     * Keys mNameMap by the full CommodityID, with no prefix stripping. An ID absent from the map
     * makes get return null, and the chained getName then throws NullPointerException rather than
     * returning a placeholder.
     */
    public String getName() {
        return MyApplication.mNameMap.get(getCommodityID()).getName();
    }
}
