/*
 * Holds one trade record as set through setters and derives three display values from it. getName
 * strips the first two characters of CommodityID and looks the rest up in MyApplication.mNameMap,
 * as HoldPositionEntity does. getTimeString reformats the six-digit TradeTime with colons, and
 * buySellString labels the side. Numeric fields are primitives, so unset numbers read 0, and
 * TradeNO alone is a long.
 */
package zalnovex.com.huaranpayline.entity;

import zalnovex.com.huaranpayline.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TodayDealEntity {

        private int ATradeNO;
        private int BuySell;
        private double Comm;
        private String CommodityID;
        private int OrderNO;
        private int STradeNO;
        private int SettleBasis;
        private long TradeNO;
        private double TradePrice;
        private int TradeQuantity;
        private String TradeTime;
        private int TradeType;
        /**
         * TransferPL and TransferPrice are int here, while OrderEntity keeps its fields of the
         * same names as Double, so fractional values do not survive in this class.
         */
        private int TransferPL;
        private int TransferPrice;

        public int getATradeNO() {
            return ATradeNO;
        }

        public void setATradeNO(int ATradeNO) {
            this.ATradeNO = ATradeNO;
        }

        public int getBuySell() {
            return BuySell;
        }

        public void setBuySell(int BuySell) {
            this.BuySell = BuySell;
        }

        public double getComm() {
            return Comm;
        }

        public void setComm(double Comm) {
            this.Comm = Comm;
        }

        public String getCommodityID() {
            return CommodityID;
        }

        public void setCommodityID(String CommodityID) {
            this.CommodityID = CommodityID;
        }

        public int getOrderNO() {
            return OrderNO;
        }

        public void setOrderNO(int OrderNO) {
            this.OrderNO = OrderNO;
        }

        public int getSettleBasis() {
            return SettleBasis;
        }

        public void setSettleBasis(int SettleBasis) {
            this.SettleBasis = SettleBasis;
        }

        public int getSTradeNO() {
            return STradeNO;
        }

        public void setSTradeNO(int STradeNO) {
            this.STradeNO = STradeNO;
        }

        public long getTradeNO() {
            return TradeNO;
        }

        public void setTradeNO(long TradeNO) {
            this.TradeNO = TradeNO;
        }

        public double getTradePrice() {
            return TradePrice;
        }

        public void setTradePrice(double TradePrice) {
            this.TradePrice = TradePrice;
        }

        public int getTradeQuantity() {
            return TradeQuantity;
        }

        public void setTradeQuantity(int TradeQuantity) {
            this.TradeQuantity = TradeQuantity;
        }

        public String getTradeTime() {
            return TradeTime;
        }

        public void setTradeTime(String TradeTime) {
            this.TradeTime = TradeTime;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int TradeType) {
            this.TradeType = TradeType;
        }

        public int getTransferPL() {
            return TransferPL;
        }

        public void setTransferPL(int TransferPL) {
            this.TransferPL = TransferPL;
        }

        public int getTransferPrice() {
            return TransferPrice;
        }

        public void setTransferPrice(int TransferPrice) {
            this.TransferPrice = TransferPrice;
        }

        /**
         * Unlike HoldPositionEntity.getGoodsName, no exception is caught here. A CommodityID
         * shorter than two characters, or a code absent from the map, throws instead of yielding
         * an empty name. For an ID such as XY1234, the lookup key is 1234.
         */
        public String getName() {
            String code = CommodityID.substring(2);
            return MyApplication.mNameMap.get(code).getName();
        }

        /**
         * Parses TradeTime as HHmmss and prints it as HH:mm:ss, so 093015 becomes 09:30:15. Text
         * that cannot be parsed prints its stack trace and gives the empty string. Building new
         * formatters on each call keeps their mutable state unshared.
         */
        public String getTimeString(){
            String s;
            SimpleDateFormat fd = new SimpleDateFormat("HHmmss");
            SimpleDateFormat ff = new SimpleDateFormat("HH:mm:ss");
            try {
                s = ff.format(fd.parse(getTradeTime()));
            } catch (ParseException e) {
                e.printStackTrace();
                s = "";
            }
            return s;
        }

        /**
         * Only 1 and 2 get a label; every other value gives the empty string.
         * OrderEntity.getBuySellString differs, treating anything but 1 as a sale.
         */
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
}
