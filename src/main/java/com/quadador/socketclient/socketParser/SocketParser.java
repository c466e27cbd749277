/*
 * Decodes one server message body from a DataInputStream into an entity object, chosen by the
 * command byte that came with it. setCmdChangeData switches on that byte and hands the stream to
 * one static parser per message type. Each parser reads fixed fields in big-endian order, then a
 * count, then that many records, and appends each record to a list the entity exposes. The stream
 * carries no field tags, so every read must match the sender's layout exactly; one extra or
 * missing read shifts every later value. Read failures are caught only in the dispatcher, which
 * then returns null.
 */
package com.quadador.socketclient.socketParser;

import android.util.Log;

import com.quadador.socketclient.socketEntity.BaseSEntity;
import com.quadador.socketclient.socketEntity.HistoryKlineData;
import com.quadador.socketclient.socketEntity.KLineDataInfo;
import com.quadador.socketclient.socketEntity.SBillDataVo;
import com.quadador.socketclient.socketEntity.SCode;
import com.quadador.socketclient.socketEntity.SComprehensiveRank;
import com.quadador.socketclient.socketEntity.SDealDetails;
import com.quadador.socketclient.socketEntity.SDealTimeTree;
import com.quadador.socketclient.socketEntity.SKLineData;
import com.quadador.socketclient.socketEntity.SKLineDataView;
import com.quadador.socketclient.socketEntity.SMarketDate;
import com.quadador.socketclient.socketEntity.SMarketStatusVo;
import com.quadador.socketclient.socketEntity.SMinDataVo;
import com.quadador.socketclient.socketEntity.SMinLineInterval;
import com.quadador.socketclient.socketEntity.SPriceRank;
import com.quadador.socketclient.socketEntity.SProductCode;
import com.quadador.socketclient.socketEntity.SProductInfos;
import com.quadador.socketclient.socketEntity.STimeSharedData;
import com.quadador.socketclient.socketEntity.STradeTime;
import com.quadador.socketclient.socketEntity.SUpdataCode;
import com.quadador.socketclient.socketEntity.SVersion;
import com.quadador.socketclient.socketEntity.receiveSp.SClearData;
import com.quadador.socketclient.socketEntity.receiveSp.SIndustryData;

import java.io.DataInputStream;
import java.io.IOException;

public class SocketParser {

    private static final String TAG = "SocketParser";

    /**
     * Returns the parsed entity, or null when the command has no case or a read throws
     * IOException. EOFException on a truncated body is one such IOException. Callers must check
     * for null. Other runtime exceptions thrown by the parsers are not caught here and reach the
     * caller.
     */
    public static BaseSEntity setCmdChangeData(byte cmd, DataInputStream in){
        try {
            // 11 and 13 have no case.
            switch (cmd){
                // The CmdValue constants are compile-time ints within byte range, so Java accepts
                // them as case labels when switching on the byte cmd.
                case CmdValue.ReceiveValue.Version:
                    Log.d(TAG, "version 2");
                    return versionParser(in);
                case CmdValue.ReceiveValue.UpdateCode:
                    Log.d(TAG, "updateCode 3");
                    return updataCodeParser(in);
                case CmdValue.ReceiveValue.ProductCode:
                    Log.d(TAG, "productCode 4");
                    return productCodeParser(in);
                case CmdValue.ReceiveValue.PriceRank:
                    Log.d(TAG, "priceRank 5");
                    return priceRankParser(in);
                case CmdValue.ReceiveValue.TimeSharedData:
                    Log.d(TAG, "timeSharedData 6");
                    return timeSharedDataParser(in);
                case CmdValue.ReceiveValue.DealDetails:
                    Log.d(TAG, "DealDetails 7");
                    return dealDetailsParser(in);
                case CmdValue.ReceiveValue.DealTimeTree:
                    Log.d(TAG, "DealTimeTree 8");
                    return dealTimeTreeParser(in);
                case CmdValue.ReceiveValue.MarketDate:
                    Log.d(TAG, "MarketDate 9");
                    return marketDateParser(in);
                case CmdValue.ReceiveValue.ComprehensiveRank:
                    Log.d(TAG, "ComprehensiveRank 10");
                    return comprehensiveRankParser(in);
                case CmdValue.ReceiveValue.MinLineInterval:
                    Log.d(TAG, "MinLineInterval 12");
                    return minLineIntervalParser(in);
                case CmdValue.ReceiveValue.ClearData:
                    Log.d(TAG, "ClearData 14");
                    return clearDataParser(in);
                // Industry and area data share one wire layout, so both are decoded by hashData
                // into an SIndustryData. Only the command byte the caller already holds tells the
                // two apart.
                case CmdValue.ReceiveValue.IndustryData:
                    Log.d(TAG, "IndustryData 15");
                    return hashData(in);
                case CmdValue.ReceiveValue.AreaData:
                    Log.d(TAG, "AreaData 16");
                    return hashData(in);
                case CmdValue.ReceiveValue.KLineData:
                    Log.d(TAG, "KLineData 21");
                    return kLineDataParser(in);
                case CmdValue.ReceiveValue.DealDetailsView:
                    Log.d(TAG, "DealDetailsView 22");
                    return kLineDataViewParser(in);
                default:
                    // Returns without reading anything, so any body bytes for this command are
                    // left in the stream for the caller.
                    return null;
            }
        } catch (IOException e) {
            // By the time a read fails, the stream has already consumed part of the message. The
            // partly filled entity is dropped and null is returned below.
            e.printStackTrace();
            Log.d(TAG, "解析io异常 read错误");
        }

        return null;
    }

    /**
     * 版本解析
     * @param inputStream
     * @return
     * @throws IOException
     */
    public static SVersion versionParser(DataInputStream inputStream) throws IOException {
        SVersion version = new SVersion();

        // The whole body is one string read by readUTF: a two-byte unsigned length, then that many
        // bytes of modified UTF-8.
        version.setProductVersion(inputStream.readUTF());
        return version;
    }

    /**
     * 更新证券
     * @param in
     * @return
     * @throws IOException
     */
    public static SUpdataCode updataCodeParser(DataInputStream in) throws IOException {
        SUpdataCode updataCode = new SUpdataCode();
        // The header is three 4-byte ints: date, time and product count. That many product records
        // then follow back to back.
        updataCode.setDate(in.readInt());
        updataCode.setTime(in.readInt());
        updataCode.setProductInfoCount(in.readInt());
        int index = 0;
        // A zero or negative count reads no records and leaves the product list empty.
        while (index < updataCode.getProductInfoCount()){
            SProductInfos productInfos = new SProductInfos();
            productInfos.setCode(in.readUTF());
            productInfos.setMarket(in.readUTF());
            productInfos.setMfUnit(in.readFloat());
            productInfos.setName(in.readUTF());
            productInfos.setStatus(in.readInt());
            productInfos.setIndustry(in.readUTF());
            productInfos.setRegion(in.readUTF());
            // Each product carries two nested lists, pinyin names and then trading-section
            // numbers, each preceded by its own int count. For example, counts of 2 and 3 consume
            // two UTF strings and then 12 bytes of ints before the price float.
            productInfos.setPyNameLength(in.readInt());
            for (int i = 0; i < productInfos.getPyNameLength(); i++) {
                String pinYinName = in.readUTF();
                productInfos.getPyNames().add(pinYinName);
            }
            productInfos.setTradeSecNoLength(in.readInt());
            for (int i = 0; i < productInfos.getTradeSecNoLength(); i++) {
                Integer no = in.readInt();
                productInfos.getTradeSecNo().add(no);
            }
            // The price float closes the record, so the next record's code string starts right
            // after it.
            productInfos.setPrice(in.readFloat());
            updataCode.getProductInfos().add(productInfos);
            index++;
        }
        return updataCode;
    }

    /**
     * 商品证券期货
     * @param in
     * @return
     * @throws IOException
     */
    public static SProductCode productCodeParser(DataInputStream in) throws IOException {
        SProductCode productCode = new SProductCode();
        // isAll is read first because it decides the record layout. Only when it equals 1 does
        // each record carry the in/out amounts and the four depth arrays.
        productCode.setIsAll(in.readByte());
        productCode.setCodeLength(in.readInt());
        int index = 0;
        while (index < productCode.getCodeLength()){
            SCode code = new SCode();
            code.setMarkID(in.readUTF());
            code.setCode(in.readUTF());
            code.setYyyyMMdd(in.readInt());
            code.setHhmmss(in.readInt());
            code.setClosePrice(in.readFloat());
            code.setOpenPrice(in.readFloat());
            code.setHighPrice(in.readFloat());
            code.setLowPrice(in.readFloat());
            code.setCurPrice(in.readFloat());
            // totalAmount is an 8-byte long and totalMoney an 8-byte double, unlike the 4-byte
            // prices around them.
            code.setTotalAmount(in.readLong());
            code.setTotalMoney(in.readDouble());
            code.setCurAmount(in.readInt());
            code.setConsignRate(in.readFloat());
            code.setAmountRate(in.readFloat());
            code.setBalancePrice(in.readFloat());
            code.setReserveCount(in.readInt());
            code.setYesterBalancePrice(in.readFloat());
            code.setReserveChange(in.readInt());
            // With isAll equal to 1, a record gains two ints plus four counted arrays. With five
            // levels in each array that is 8 + 4 × (4 + 20) = 104 extra bytes.
            if (productCode.getIsAll() == 1){
                code.setInAmount(in.readInt());
                code.setOutAmount(in.readInt());
                code.setBuyAmountLength(in.readInt());
                int bmIndex = 0;
                while (bmIndex < code.getBuyAmountLength()){
                    Integer buyAmount = in.readInt();
                    code.getBuyAmounts().add(buyAmount);
                    bmIndex++;
                }
                code.setSellAmountLength(in.readInt());
                int smIndex = 0;
                while (smIndex < code.getSellAmountLength()){
                    Integer sellAmount = in.readInt();
                    code.getSellAmounts().add(sellAmount);
                    smIndex++;
                }
                code.setBuyPriceLength(in.readInt());
                int bpIndex = 0;
                while (bpIndex < code.getBuyPriceLength()){
                    Float buyPrice = in.readFloat();
                    code.getBuyPrices().add(buyPrice);
                    bpIndex++;
                }
                code.setSellPriceLength(in.readInt());
                int spIndex = 0;
                while (spIndex < code.getSellPriceLength()){
                    Float sellPrice = in.readFloat();
                    code.getSellPrices().add(sellPrice);
                    spIndex++;
                }
            }
            // These tail fields are read for every record, whatever the value of isAll.
            code.setExpStr(in.readUTF());
            code.setReserveTatolCount(in.readLong());
            code.setReserveMoney(in.readDouble());
            code.setReserveTatolMoney(in.readDouble());
            productCode.getCodeList().add(code);
            index++;
        }
        return productCode;
    }

    /**
     * 涨跌幅
     * @param inputStream
     * @return
     * @throws IOException
     */
    public static SPriceRank priceRankParser(DataInputStream inputStream) throws IOException {
        SPriceRank priceRank = new SPriceRank();
        priceRank.setProductDataLength(inputStream.readInt());
        int index = 0;
        while (index < priceRank.getProductDataLength()){
            SCode code = new SCode();
            code.setMarkID(inputStream.readUTF());
            code.setCode(inputStream.readUTF());
            // This layout differs from productCodeParser's. yesterBalancePrice comes right after
            // the code, and the depth is a single buy and sell amount and price rather than
            // counted arrays, so the two record readers are not interchangeable.
            code.setYesterBalancePrice(inputStream.readFloat());
            code.setClosePrice(inputStream.readFloat());
            code.setOpenPrice(inputStream.readFloat());
            code.setHighPrice(inputStream.readFloat());
            code.setLowPrice(inputStream.readFloat());
            code.setCurPrice(inputStream.readFloat());
            code.setTotalAmount(inputStream.readLong());
            code.setTotalMoney(inputStream.readDouble());
            code.setCurAmount(inputStream.readInt());
            code.setConsignRate(inputStream.readFloat());
            code.setAmountRate(inputStream.readFloat());
            code.setBalancePrice(inputStream.readFloat());
            code.setReserveCount(inputStream.readInt());
            code.setBuyAmount(inputStream.readInt());
            code.setSellAmount(inputStream.readInt());
            code.setBuyPrice(inputStream.readFloat());
            code.setSellPrice(inputStream.readFloat());
            // The same four tail fields as in productCodeParser close each record.
            code.setExpStr(inputStream.readUTF());
            code.setReserveTatolCount(inputStream.readLong());
            code.setReserveMoney(inputStream.readDouble());
            code.setReserveTatolMoney(inputStream.readDouble());

            priceRank.getProductDatas().add(code);

            index++;
        }

        return priceRank;
    }

    /**
     * 分时走势图
     * @param in
     * @return
     * @throws IOException
     */
    public static STimeSharedData timeSharedDataParser(DataInputStream in) throws IOException {
        STimeSharedData timeSharedData = new STimeSharedData();
        timeSharedData.setMarketID(in.readUTF());
        timeSharedData.setCode(in.readUTF());
        // The type is a single byte, read between the code string and the 4-byte date.
        timeSharedData.setType(in.readByte());
        timeSharedData.setDate(in.readInt());
        timeSharedData.setTime(in.readInt());
        // Each minute record is a fixed 28 bytes (int, int, float, long, float, int), so a count
        // of 3 consumes 84 bytes after the header.
        timeSharedData.setMinDataVOLength(in.readInt());
        int index = 0;
        while (index < timeSharedData.getMinDataVOLength()){
            SMinDataVo minDataVo = new SMinDataVo();
            minDataVo.setDate(in.readInt());
            minDataVo.setTime(in.readInt());
            minDataVo.setCurPrice(in.readFloat());
            minDataVo.setTatolAmount(in.readLong());
            minDataVo.setAvePrice(in.readFloat());
            minDataVo.setReserveCount(in.readInt());
            timeSharedData.getMinDataVOs().add(minDataVo);
            index++;
        }
        return timeSharedData;
    }

    /**
     * 成交明细
     * @param in
     * @return
     * @throws IOException
     */
    public static SDealDetails dealDetailsParser(DataInputStream in) throws IOException {
        SDealDetails dealDetails = new SDealDetails();
        dealDetails.setMarketID(in.readUTF());
        dealDetails.setCode(in.readUTF());
        dealDetails.setFlag(in.readByte());
        // The header date and time are 8-byte longs here, while each bill record below uses 4-byte
        // ints for the same fields.
        dealDetails.setDate(in.readLong());
        dealDetails.setTime(in.readLong());
        dealDetails.setXx(in.readUTF());
        dealDetails.setBillDataVoLength(in.readInt());
        int index = 0;
        while (index < dealDetails.getBillDataVoLength()){
            SBillDataVo billDataVo = new SBillDataVo();
            // Each bill record is 52 fixed bytes followed by the trade code string.
            // kLineDataViewParser reads the same order, except that it has an extra long after
            // time.
            billDataVo.setDate(in.readInt());
            billDataVo.setTime(in.readInt());
            billDataVo.setReserveCount(in.readInt());
            billDataVo.setBuyPrice(in.readFloat());
            billDataVo.setCurPrice(in.readFloat());
            billDataVo.setSellPrice(in.readFloat());
            billDataVo.setTatolAmount(in.readLong());
            billDataVo.setTatolMoney(in.readDouble());
            billDataVo.setOpenAmount(in.readInt());
            billDataVo.setCloseAmount(in.readInt());
            billDataVo.setBalancePrice(in.readFloat());
            billDataVo.setTradeCode(in.readUTF());

            dealDetails.getBillDataVOs().add(billDataVo);
            index++;
        }
        return dealDetails;
    }

    /**
     * 银币交易时间表
     * @param in
     * @return
     * @throws IOException
     */
    public static SDealTimeTree dealTimeTreeParser(DataInputStream in) throws IOException {
        SDealTimeTree dealTimeTree = new SDealTimeTree();
        // Two counted lists follow one another: first market identifier strings, then trade-time
        // records. The second count is read only after all the market strings have been consumed.
        dealTimeTree.setMarketLength(in.readInt());
        int index = 0;
        while (index < dealTimeTree.getMarketLength()){
            String market = in.readUTF();
            dealTimeTree.getMarket().add(market);
            index++;
        }
        dealTimeTree.setTradeTimeLength(in.readInt());
        int timeIndex = 0;
        while (timeIndex < dealTimeTree.getTradeTimeLength()){
            STradeTime tradeTime = new STradeTime();
            // Each trade-time record is seven 4-byte ints, 28 bytes, so two trading windows take
            // 56 bytes.
            tradeTime.setOrderID(in.readInt());
            tradeTime.setBeginDate(in.readInt());
            tradeTime.setBeginTime(in.readInt());
            tradeTime.setEndDate(in.readInt());
            tradeTime.setEndTime(in.readInt());
            tradeTime.setTradeDate(in.readInt());
            tradeTime.setStatus(in.readInt());

            dealTimeTree.getTradeTimes().add(tradeTime);
            timeIndex++;
        }
        return dealTimeTree;
    }

    /**
     * 交易日期
     * @param in
     * @return
     * @throws IOException
     */
    public static SMarketDate marketDateParser(DataInputStream in) throws IOException {
        SMarketDate marketDate = new SMarketDate();
        // The layout is fixed, with no list: a market id string followed by date and time ints.
        marketDate.setMarketID(in.readUTF());
        marketDate.setDate(in.readInt());
        marketDate.setTime(in.readInt());
        return marketDate;
    }

    /**
     * 综合排名
     * @param in
     * @return
     * @throws IOException
     */
    public static SComprehensiveRank comprehensiveRankParser(DataInputStream in) throws IOException {
        SComprehensiveRank comprehensiveRank = new SComprehensiveRank();
        // The first int is stored as count but does not drive the loop. Only the second int, the
        // status-record count, decides how many records are read.
        comprehensiveRank.setCount(in.readInt());
        comprehensiveRank.setMarketStatusVoLength(in.readInt());
        int index = 0;
        while (index < comprehensiveRank.getMarketStatusVoLength()){
            SMarketStatusVo statusVo = new SMarketStatusVo();
            statusVo.setMarketID(in.readUTF());
            statusVo.setCode(in.readUTF());
            statusVo.setCur(in.readFloat());
            // status is a single byte between two floats, so each record has 9 fixed bytes after
            // its two strings.
            statusVo.setStatus(in.readByte());
            statusVo.setValue(in.readFloat());
            comprehensiveRank.getMarketStatusVos().add(statusVo);
            index++;
        }
        return comprehensiveRank;
    }

    /**
     * 分钟K线时间间隔采样
     * @param in
     * @return
     * @throws IOException
     */
    public static SMinLineInterval minLineIntervalParser(DataInputStream in) throws IOException {
        SMinLineInterval minLineInterval = new SMinLineInterval();
        // The body is a single 4-byte int.
        minLineInterval.setMinLineInterval(in.readInt());
        return minLineInterval;
    }

    /**
     * 清除客户端数据
     * @param in
     * @return
     * @throws IOException
     */
    public static SClearData clearDataParser(DataInputStream in) throws IOException {
        SClearData clearData = new SClearData();
        // The body is just the market identifier string.
        clearData.setMarkID(in.readUTF());
        return clearData;
    }

    //TODO 数据结构为string _string
    /**
     * 行业地域数据
     * @param in
     * @return
     * @throws IOException
     */
    public static SIndustryData hashData(DataInputStream in) throws IOException {
        SIndustryData industryData = new SIndustryData();
        // The count is a pair count: each loop pass reads a key string and then a value string.
        industryData.setDataLength(in.readInt());
        int i = 0;
        while (i < industryData.getDataLength()){
            String key = in.readUTF();
            String data = in.readUTF();
            // Hashtable.put replaces the earlier value of a repeated key, so dataLength can exceed
            // the table size. A count of 3 with keys A, B, A leaves two entries, and A holds the
            // last value.
            industryData.getHashTable().put(key, data);
            i++;
        }
        return industryData;
    }

    /**
     * K线图
     * @param in
     * @return
     * @throws IOException
     */
    public static SKLineData kLineDataParser(DataInputStream in) throws IOException {
        SKLineData kLineData = new SKLineData();
        kLineData.setMarket(in.readUTF());
        kLineData.setCode(in.readUTF());
        // starpage is a 2-byte short. Reading it with any other width would misalign the type int
        // that follows.
        kLineData.setStarpage(in.readShort());
        kLineData.setType(in.readInt());
        kLineData.setKLineLength(in.readInt());
        int index = 0;
        while (index < kLineData.getKLineLength()){
            KLineDataInfo kLineDataInfo = new KLineDataInfo();
            // Each candle is 52 fixed bytes: long date; floats for high, low, open and close, in
            // that order; long amount; double money; float balance price; long reserve count.
            kLineDataInfo.setDate(in.readLong());
            kLineDataInfo.setHighPrice(in.readFloat());
            kLineDataInfo.setLowPrice(in.readFloat());
            kLineDataInfo.setOpenPrice(in.readFloat());
            kLineDataInfo.setClosePrice(in.readFloat());
            kLineDataInfo.setTatolAmount(in.readLong());
            kLineDataInfo.setTatolMoney(in.readDouble());
            kLineDataInfo.setBalancePrice(in.readFloat());
            kLineDataInfo.setReserveCount(in.readLong());

            kLineData.getKLineDatas().add(kLineDataInfo);
            index++;
        }

        // Logs the whole entity through its toString on every K-line message.
        Log.d(TAG, kLineData.toString());
        return kLineData;
    }

    /**
     * K 线图期货解析
     * @param in
     * @return
     * @throws IOException
     */
    public static SKLineDataView kLineDataViewParser(DataInputStream in) throws IOException {
        SKLineDataView kLineDataView = new SKLineDataView();

        kLineDataView.setMarket(in.readUTF());
        kLineDataView.setCode(in.readUTF());
        // isKLineCal is one byte, and the start and end positions are 8-byte longs, all read
        // before the record count.
        kLineDataView.setIsKLineCal(in.readByte());
        kLineDataView.setStartPos(in.readLong());
        kLineDataView.setEndPos(in.readLong());
        kLineDataView.setBillDataVoLength(in.readInt());

        int index = 0;
        while (index < kLineDataView.getBillDataVoLength()){
            SBillDataVo billDataVo = new SBillDataVo();
            billDataVo.setDate(in.readInt());
            billDataVo.setTime(in.readInt());
            // number is an extra long after time, which makes each record 60 fixed bytes plus the
            // trade code string, 8 more than a dealDetailsParser record.
            billDataVo.setNumber(in.readLong());
            billDataVo.setReserveCount(in.readInt());
            billDataVo.setBuyPrice(in.readFloat());
            billDataVo.setCurPrice(in.readFloat());
            billDataVo.setSellPrice(in.readFloat());
            billDataVo.setTatolAmount(in.readLong());
            billDataVo.setTatolMoney(in.readDouble());
            billDataVo.setOpenAmount(in.readInt());
            billDataVo.setCloseAmount(in.readInt());
            billDataVo.setBalancePrice(in.readFloat());
            billDataVo.setTradeCode(in.readUTF());

            kLineDataView.getBillDataVos().add(billDataVo);

            index++;
        }

        return kLineDataView;
    }

    /**
     * 历史数据
     * @param in
     * @return
     * @throws IOException
     */
    public static HistoryKlineData historyDataParser(DataInputStream in) throws IOException {
        // Not reached through setCmdChangeData, so a caller invokes it directly with the stream
        // positioned at the bar count. No other header fields come before the count.
        HistoryKlineData klineData = new HistoryKlineData();
        klineData.setKlineLength(in.readInt());
        int index = 0;
        while (index < klineData.getKlineLength()) {
            HistoryKlineData.HistoryKData kData = new HistoryKlineData.HistoryKData();
            kData.setDate(in.readInt());
            kData.setOpenPrice(in.readFloat());
            kData.setHighPrice(in.readFloat());
            kData.setLowPrice(in.readFloat());
            kData.setClosePrice(in.readFloat());
            kData.setBalancePrice(in.readFloat());
            kData.setTotalAmount(in.readLong());
            // Unlike the K-line parsers, the date here is a 4-byte int and totalMoney a 4-byte
            // float, giving 40 bytes per bar; 10 bars consume 400 bytes after the count.
            kData.setTotalMoney(in.readFloat());
            kData.setReserveCount(in.readInt());

            klineData.getHistoryKDatas().add(kData);
            index++;
        }
        return klineData;
    }
}
