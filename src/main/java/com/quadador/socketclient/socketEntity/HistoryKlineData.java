/*
 * Holds a batch of historical k-line rows, each a HistoryKData whose fields are filled through
 * setters. A row rebuilds its absolute time by adding needAddDate to the unsigned date, then
 * formats it as minute or day text according to type. getKBean turns the row into a cached
 * BaseKBean of strings. mKlineLength is kept on its own and is not checked against the list size.
 */
package com.quadador.socketclient.socketEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class HistoryKlineData {
    int mKlineLength;
    /**
     * The list is returned and replaced by reference, so changes callers make to it show up here.
     */
    ArrayList<HistoryKData> mHistoryKDatas = new ArrayList<>();

    public int getKlineLength() {
        return mKlineLength;
    }

    public void setKlineLength(int klineLength) {
        mKlineLength = klineLength;
    }

    public ArrayList<HistoryKData> getHistoryKDatas() {
        return mHistoryKDatas;
    }

    public void setHistoryKDatas(ArrayList<HistoryKData> historyKDatas) {
        mHistoryKDatas = historyKDatas;
    }

    public static class HistoryKData implements BaseKImpl {
        /**
         * Offset added to the packed date: 2201010930 plus 199700000000 gives 201901010930, which
         * reads as 2019-01-01 09:30 in minute mode.
         */
        Long needAddDate = new Long("199700000000");
        int type = 1;//0 为日线，非0 为分时线

        Integer date = null;
        Float openPrice = null;
        Float highPrice = null;
        Float lowPrice = null;
        Float closePrice = null;
        Float balancePrice = null;
        Long totalAmount = null;
        Float totalMoney = null;
        Integer reserveCount = null;
        BaseKBean mBaseKBean = null;

        public Integer getDate() {
            return date;
        }

        public void setDate(Integer date) {
            this.date = date;
        }

        public Float getOpenPrice() {
            return openPrice;
        }

        public void setOpenPrice(Float openPrice) {
            this.openPrice = openPrice;
        }

        public Float getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(Float highPrice) {
            this.highPrice = highPrice;
        }

        public Float getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(Float lowPrice) {
            this.lowPrice = lowPrice;
        }

        public Float getClosePrice() {
            return closePrice;
        }

        public void setClosePrice(Float closePrice) {
            this.closePrice = closePrice;
        }

        public Float getBalancePrice() {
            return balancePrice;
        }

        public void setBalancePrice(Float balancePrice) {
            this.balancePrice = balancePrice;
        }

        public Long getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Long totalAmount) {
            this.totalAmount = totalAmount;
        }

        public Float getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(Float totalMoney) {
            this.totalMoney = totalMoney;
        }

        public Integer getReserveCount() {
            return reserveCount;
        }

        public void setReserveCount(Integer reserveCount) {
            this.reserveCount = reserveCount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAbsTime() {
            // date is read as unsigned, because from 2019 on the offset passes the int range
            // (2201010930 arrives as -2093956366). A null date throws NullPointerException when it
            // is unboxed.
            return "" + (Integer.toUnsignedLong(date) + needAddDate);
        }

        public String getNeedDateString() {
            SimpleDateFormat fd = null;
            SimpleDateFormat ff = null;
            String s = "";
            String _date = getAbsTime();
            try {
                // The default type 1 parses all twelve digits as yyyyMMddHHmm; only setType(0)
                // switches to the day patterns. The formats are created on each call and use the
                // default time zone and locale.
                if (type != 0) {
                    fd = new SimpleDateFormat("yyyyMMddHHmm");
                    ff = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                } else {
                    fd = new SimpleDateFormat("yyyyMMdd");
                    ff = new SimpleDateFormat("yyyy-MM-dd");
                }
                s = ff.format(fd.parse(_date));
            } catch (ParseException e) {
                // On a parse failure the trace is printed and the empty string is returned.
                e.printStackTrace();
            }
            return s;
        }

        /**
         * Lists the raw fields only; type and the derived time text are left out.
         */
        @Override
        public String toString() {
            return "date:" + date + "\n" +
                    "openPrice:" + openPrice + "\n" +
                    "highPrice:" + highPrice + "\n" +
                    "lowPrice:" + lowPrice + "\n" +
                    "closePrice:" + closePrice + "\n" +
                    "balancePrice:" + balancePrice + "\n" +
                    "totalAmount:" + totalAmount + "\n" +
                    "totalMoney:" + totalMoney + "\n" +
                    "reserveCount:" + reserveCount + "\n";
        }

        @Override
        public BaseKBean getKBean() {
            // The bean is built once and cached, so setters called after the first call do not
            // change what is returned. Any null price, amount, money or reserve field throws
            // NullPointerException here.
            if (mBaseKBean == null) {
                mBaseKBean = new BaseKBean();
                mBaseKBean.setTime(getAbsTime());
                mBaseKBean.setTimeString(getNeedDateString());
                mBaseKBean.setOpen(openPrice.toString());
                mBaseKBean.setHigh(highPrice.toString());
                mBaseKBean.setLow(lowPrice.toString());
                mBaseKBean.setClose(closePrice.toString());
                mBaseKBean.setPreclose(balancePrice.toString());
                // totalMoney feeds amount, while totalAmount feeds volumn.
                mBaseKBean.setAmount(totalMoney.toString());
                mBaseKBean.setVolumn(totalAmount.toString());
                // Float division: totalAmount 500 over reserveCount 2000, times 100, formats as
                // "25.000". A zero reserveCount with a nonzero amount gives "Infinity" instead of
                // an exception.
                mBaseKBean.setHsl(String.format("%.3f", new Float(1.0f *totalAmount / getReserveCount()*100)));
            }
            return mBaseKBean;
        }
    }
}
