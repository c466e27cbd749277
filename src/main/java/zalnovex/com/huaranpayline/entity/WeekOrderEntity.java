/*
 * Order record that finds its display name in the application-wide name map and formats its date,
 * time and side for display; a failed lookup or parse gives an empty string.
 */
package zalnovex.com.huaranpayline.entity;

import zalnovex.com.huaranpayline.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 本周委托（my_weekorder_query 的 WeekOrderList）的一条，字段同委托单，CommodityID 是市场加代码
 */
public class WeekOrderEntity extends OrderEntity {

    @Override
    public String getName() {
        String s = "";
        try {
            // 名称表的键是去掉前两位市场号的代码
            s = MyApplication.mNameMap.get(getCommodityID().substring(2)).getName();
        } catch (NullPointerException e) {
            //未找到
        }
        return s;
    }

    public String getTimeString() {
        String s;
        // 20240102 093015 显示为 01-02 09:30:15
        SimpleDateFormat fd = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat ff = new SimpleDateFormat("MM-dd HH:mm:ss");
        try {
            s = ff.format(fd.parse(getDate() + getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    public String buySellString() {
        // Any value other than 1 is shown as a sell.
        return getBuySell() == 1 ? "买入" : "卖出";
    }
}
