package zalnovex.com.huaranpayline.entity;

import zalnovex.com.huaranpayline.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 本周委托（my_weekorder_query 的 WeekOrderList）的一条。CommodityID 是市场加代码
 */
public class WeekOrderEntity {

    private String OrderNO;
    private String CommodityID;
    private String Date;
    private String Time;
    private double OrderPrice;
    private int OrderQuantity;
    private int BuySell;
    private int Status;

    public String getOrderNO() {
        return OrderNO;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public int getOrderQuantity() {
        return OrderQuantity;
    }

    public String getName() {
        String s = "";
        try {
            // 名称表的键是去掉前两位市场号的代码
            s = MyApplication.mNameMap.get(CommodityID.substring(2)).getName();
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
            s = ff.format(fd.parse(Date + Time));
        } catch (ParseException e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    public String buySellString() {
        String s;
        switch (BuySell) {
            case 1:
                s = "买入";
                break;
            case 2:
                s = "卖出";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    public String getStatusString() {
        String s;
        switch (Status) {
            case 1:
                s = "已委托";
                break;
            case 2:
                s = "部分成交";
                break;
            case 3:
                s = "全部成交";
                break;
            case 4:
                s = "正在撤单";
                break;
            case 5:
                s = "全部撤单";
                break;
            case 6:
                s = "部分成交后撤单";
                break;
            case 7:
                s = "撤单委托成功";
                break;
            case 8:
                s = "撤单委托失败";
                break;
            default:
                s = "";
        }
        return s;
    }
}
