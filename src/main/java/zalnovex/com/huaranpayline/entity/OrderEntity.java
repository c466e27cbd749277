/*
 * Holds one order as set through its setters and turns several raw fields into display text.
 * getName resolves the commodity name from MyApplication.mNameMap by the full CommodityID.
 * getDateString rewrites the eight-digit Date with dashes. getBuySellString and getStatusString
 * map the numeric side and status to fixed Chinese labels. Apart from the name lookup, nothing
 * reads shared state, and the setters need not run in any order.
 */
package zalnovex.com.huaranpayline.entity;

import zalnovex.com.huaranpayline.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class OrderEntity {

        /**
         * Most numeric fields are boxed Double, Long or Integer and stay null when never set.
         * Status alone is a primitive int, so it defaults to 0, which getStatusString turns into
         * an empty label.
         */
        private String OrderNO;
        private String Date;
        private String Time;
        private int Status;
        private String CommodityID;
        private String CommodityName;
        private Double OrderPrice;
        private Long MQuantity;
        private Double Comm;
        private Double TransferPrice;
        private Double TransferPL;
        private Long TradeQuantity;
        private Double TradePrice;
        private Integer BuySell;
        private Double TotalMoney;
        private Long OrderQuantity;

        public String getOrderNO() {
            return OrderNO;
        }

        public void setOrderNO(String OrderNO) {
            this.OrderNO = OrderNO;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getCommodityID() {
            return CommodityID;
        }

        public void setCommodityID(String CommodityID) {
            this.CommodityID = CommodityID;
        }

        public String getCommodityName() {
            return CommodityName;
        }

        public void setCommodityName(String commodityName) {
            CommodityName = commodityName;
        }

        public Double getOrderPrice() {
            return OrderPrice;
        }

        public void setOrderPrice(Double orderPrice) {
            OrderPrice = orderPrice;
        }

        public Long getOrderQuantity() {
            return OrderQuantity;
        }

        public void setOrderQuantity(Long orderQuantity) {
            OrderQuantity = orderQuantity;
        }

        public Double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(Double totalMoney) {
            TotalMoney = totalMoney;
        }

        public Long getMQuantity() {
            return MQuantity;
        }

        public void setMQuantity(Long MQuantity) {
            this.MQuantity = MQuantity;
        }

        public Double getComm() {
            return Comm;
        }

        public void setComm(Double comm) {
            Comm = comm;
        }

        public Double getTradePrice() {
            return TradePrice;
        }

        public void setTradePrice(Double tradePrice) {
            TradePrice = tradePrice;
        }

        public Long getTradeQuantity() {
            return TradeQuantity;
        }

        public void setTradeQuantity(Long tradeQuantity) {
            TradeQuantity = tradeQuantity;
        }

        public Integer getBuySell() {
            return BuySell;
        }

        public void setBuySell(Integer buySell) {
            BuySell = buySell;
        }

        public Double getTransferPL() {
            return TransferPL;
        }

        public void setTransferPL(Double transferPL) {
            TransferPL = transferPL;
        }

        public Double getTransferPrice() {
            return TransferPrice;
        }

        public void setTransferPrice(Double transferPrice) {
            TransferPrice = transferPrice;
        }

        /**
         * Looks up the whole CommodityID, without the two-character strip that HoldPositionEntity
         * and TodayDealEntity apply. There is no null check: an unknown ID makes get return null,
         * and the chained getName throws NullPointerException.
         */
        public String getName() {
            return MyApplication.mNameMap.get(getCommodityID()).getName();
        }

        /**
         * Parses Date with the pattern yyyyMMdd and formats the result as yyyy-MM-dd, so the eight
         * digits come back as year, month and day joined by dashes. Text that cannot be parsed
         * prints its stack trace and yields the empty string.
         */
        public String getDateString() {
            String s;
            // SimpleDateFormat instances hold mutable parse state, so each call builds its own
            // pair rather than sharing a field.
            SimpleDateFormat fd = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd");
            try {
                s = ff.format(fd.parse(getDate()));
            } catch (ParseException e) {
                e.printStackTrace();
                s = "";
            }
            return s;
        }

        /**
         * Only a BuySell of 1 gives the buy label; 2, 0 or any other value gives the sell label.
         * The Integer is unboxed for the comparison, so a null BuySell throws
         * NullPointerException.
         */
        public String getBuySellString() {
            return getBuySell() == 1 ? "买" : "卖";
        }

        /**
         * Codes 1 through 8 each map to a fixed order-state label. The unset default 0, and any
         * code outside that range, give the empty string.
         */
        public String getStatusString() {
            String s;
            switch (getStatus()) {
                case 1:
                    s = "已委托";
                    break;
                case 2:
                    s = "部分成效";
                    break;
                case 3:
                    s = "全部成效";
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
