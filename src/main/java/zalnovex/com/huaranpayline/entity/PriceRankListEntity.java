/*
 * Presents one quoted product, identified by a code, as display strings for a list. The name and
 * code come from an SProductInfos in MyApplication.mNameMap, cached in info once found. While the
 * product is still unknown, getInfo posts an SUpdataCode request on the default EventBus. Price,
 * quantity and ratio getters all go through getData, which rereads MyApplication.mPriceRankMap on
 * each call, and then format via floatToString, doubleToString or NumberUtils.unitChange.
 * getStrings gathers twenty-three of them in a fixed order.
 */
package zalnovex.com.huaranpayline.entity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ColorInt;

import com.quadador.smartfacility.greendao.helper.StockHelper;
import com.quadador.socketclient.socketEntity.SCode;
import com.quadador.socketclient.socketEntity.SProductInfos;
import com.quadador.socketclient.socketEntity.SUpdataCode;
import com.briraria.android.frameworkbase.utils.DateTimeUtil;

import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.event.SendEvent;
import zalnovex.com.huaranpayline.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 行情bean
 */
public class PriceRankListEntity {

    /**
     * Leaves code null, and the class has no setter for it, so lookups by code need the other
     * constructor.
     */
    public PriceRankListEntity() {
    }

    public PriceRankListEntity(String code) {
        this.code = code;
    }
    /**
     * Key used for both MyApplication.mNameMap and MyApplication.mPriceRankMap, and passed to
     * StockHelper.
     */
    String code;

    /**
     * Filled by setInfo, or by the first getInfo call that finds the code. Once non-null, it is
     * returned without rereading the map.
     */
    SProductInfos info;

    /**
     * Each call made while the code is absent from mNameMap posts another update request. getCode
     * and getName both call this, so one row can send several requests before any reply arrives.
     */
    public SProductInfos getInfo() {
        if(info!=null){
            return info;
        }else{
            // unknown product: ask the server for an updated code list
            if (MyApplication.mNameMap.get(code) == null) {
                SUpdataCode updata = new SUpdataCode();
                Date now = new Date();
                // Date and time go out as integers parsed from yyyyMMdd and HHmmss text, so a
                // leading zero in the hour is lost: 093015 becomes 93015.
                updata.setDate(Integer.parseInt(DateTimeUtil.getTimeStr(now, "yyyyMMdd")));
                updata.setTime(Integer.parseInt(DateTimeUtil.getTimeStr(now, "HHmmss")));
                EventBus.getDefault().post(new SendEvent.SendDataEvent(updata));
            }
            // The reply to the request is not awaited, so this can still be null. Then getCode
            // gives the bare code and getName the dash.
            info =  MyApplication.mNameMap.get(code);
            return info;
        }
    }

    public void setInfo(SProductInfos info) {
        this.info = info;
    }

    /**
     * getInfo runs first and assigns info, so the info.getCode branch reads the freshly cached
     * value.
     */
    public String getCode() {
        return getInfo() == null ? code : info.getCode();
    }

    public String getName() {
        return getInfo() == null ? "——" : info.getName();
    }


    /**
     * Overwritten on every getData call rather than kept as a cache, so each getter sees the
     * current map entry.
     */
    SCode data;
    /**
     * There is no null check: a code missing from mPriceRankMap returns null, and every getter
     * that dereferences the result throws NullPointerException.
     */
    public SCode getData() {
        data  = MyApplication.mPriceRankMap.get(code);
        return data;
    }



    public String getOpenPrice() {

        return floatToString(getData().getOpenPrice());
    }

    public String getNew() {
        return floatToString(getData().getCurPrice());
    }

    public String getUpDown() {
        return floatToString(getData().getCurPrice() - getData().getYesterBalancePrice());
    }

    /**
     * Percentage change against yesterday's balance price: a current 10.5 against 10 gives 0.5 /
     * 10 * 100 = 5, shown as the unitChange text of 5.0 followed by %. A zero yesterday price
     * gives a non-finite float, which is not zero and so reaches unitChange.
     */
    public String getFudu() {
        return floatToString((getData().getCurPrice() - getData().getYesterBalancePrice()) / getData().getYesterBalancePrice() * 100) + "%";
    }

    public String getAve() {
        return floatToString(getData().getBalancePrice());
    }

    public String getHighPrice() {
        return floatToString(getData().getHighPrice());
    }

    public String getLowPrice() {
        return floatToString(getData().getLowPrice());
    }

    public String getYesterdayClose() {
        return floatToString(getData().getYesterBalancePrice());
    }

    public String getClosePrice() {

        return floatToString(getData().getCurPrice());
    }

    /**
     * Quantity getters pass the boxed value's toString to unitChange directly. Unlike price
     * getters, they have no dash for zero.
     */
    public String getNowNum() {
        return NumberUtils.unitChange(getData().getCurAmount().toString());
    }

    public String getBuyPrice() {

        return floatToString(getData().getBuyPrice());
    }

    public String getBuyNum() {
        return NumberUtils.unitChange(getData().getBuyAmount().toString());
    }

    public String getSellPrice() {
        return floatToString(getData().getSellPrice());
    }

    public String getSellAmount() {
        return NumberUtils.unitChange(getData().getSellAmount().toString());
    }

    public String getDealNum() {
        return NumberUtils.unitChange(getData().getTotalAmount().toString());
    }

    public String getKucun() {
        return NumberUtils.unitChange(getData().getReserveCount().toString());
    }

    public String getLiutongPrice() {
        return doubleToString(getData().getReserveMoney());
    }

    public String getAmount() {
        return NumberUtils.unitChange(getData().getReserveTatolCount().toString());
    }

    public String getAmountPrice() {
        return doubleToString(getData().getReserveTatolMoney());
    }

    public String getDealMoney() {
        return doubleToString(getData().getTotalMoney());
    }

    public String getLiangBi() {
        return floatToString((getData().getAmountRate()));
    }

    public String getWeiBi() {
        return floatToString((getData().getConsignRate()));
    }


    /**
     * Divides total amount by reserve count and multiplies by 100, shown to three decimals in the
     * default locale: 500 against 20000 gives 2.5, shown as 2.500%. The float cast makes the
     * division floating point, so a zero reserve count gives Infinity or NaN instead of an
     * exception.
     */
    public String getHuanshou() {
        return String.format("%.3f", (float) getData().getTotalAmount() / getData().getReserveCount() * 100) + "%" ;
    }

    /**
     * Delegates to StockHelper with the raw code and does not consult info or getData.
     */
    public String getCCType() {
        return StockHelper.getInstance().loadCCType(code);
    }


    @ColorInt
    public int getColor1(Context c) {
        Resources r = c.getResources();
        return (getData().getCurPrice() - getData().getYesterBalancePrice()) > 0 ? r.getColor(R.color.upRed) : r
                .getColor(R.color.lowGreen);
    }


    /**
     * Each value's list index is its position in this array. getNew and getClosePrice both read
     * the current price, so indexes 1 and 7 carry the same text. Every entry calls getData afresh.
     */
    public ArrayList<String> getStrings(){
        String[] s ={
                getOpenPrice(),
                getNew(),
                getUpDown(),
                getFudu(),
                getHighPrice(),
                getLowPrice(),
                getYesterdayClose(),
                getClosePrice(),
                getAve(),
                getNowNum(),
                getBuyPrice(),
                getBuyNum(),
                getSellPrice(),
                getSellAmount(),
                getDealNum(),
                getKucun(),
                getLiutongPrice(),
                getAmount(),
                getAmountPrice(),
                getDealMoney(),
                getLiangBi(),
                getWeiBi(),
                getHuanshou(),

        };

        return new ArrayList<String>(Arrays.asList(s));
    }


    /**
     * The null test comes first, so the zero comparison never unboxes null. Null or exactly 0
     * becomes the dash; anything else, negative values included, goes through unitChange.
     */
    private String floatToString(Float data) {
        if( data==null ||data==0){
            return "——";
        }
        return NumberUtils.unitChange(data+"");
    }

    /**
     * Unlike floatToString, zero and null get no dash: the value's string form, or the text null
     * for a null value, goes straight to unitChange.
     */
    private String doubleToString(Double data) {
        return NumberUtils.unitChange(data+"");
    }
}
