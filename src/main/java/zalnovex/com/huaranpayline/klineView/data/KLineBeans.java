/*
 * Turns a series of candlestick beans into ready-to-plot chart series: candles, volume bars with
 * up/down colours, close and volume moving-average lines, and MACD, KDJ, BOLL and RSI lines.
 * Callers fill the live list from getKLineDatas and call notifyKDatasChange, which tracks the
 * largest volume and the last bean and then builds every price and volume series in one pass, but
 * only while mTime is empty. clear() empties all series, mTime included, so the next notify
 * rebuilds from scratch. The indicator methods are separate calls that take their own input list
 * and replace their output lists. computeHisKData instead writes averages and indicator values
 * back onto each bean it is given.
 */
package zalnovex.com.huaranpayline.klineView.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.quadador.socketclient.socketEntity.BaseKBean;
import com.quadador.socketclient.socketEntity.BaseKImpl;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.klineView.data.klinebean.AVGBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.BOLLBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.KDJBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.MACDBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.RSIBean;
import zalnovex.com.huaranpayline.klineView.utils.ZalnoVexTAUtils;
import zalnovex.com.huaranpayline.klineView.utils.TAComputeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图KLineBeans
 */

public class KLineBeans {
    private static final String TAG = "KLineBeans";
    /**
     * Only ever raised through Math.max in notifyKDatasChange and addHistoryData, and clear() does
     * not reset it, so it holds the largest volume seen since construction.
     */
    private float KLineVolMax = 0;//K线已显示数据的成交量值（大）
    /**
     * Read by notifyKDatasChange, computeAvgLine and the index-range getAvgSum/getVolSum
     * overloads; exposed live through getKLineDatas.
     */
    private List<BaseKImpl> mKLineDatas = new ArrayList<>();//K线原始数据
    /**
     * Also acts as the built flag: computeAvgLine does nothing while this list is non-empty.
     */
    private ArrayList<String> mTime = new ArrayList<>();//K线时间
    /**
     * One colour per bar, appended by both addHistoryData and computeAvgLine into the same list.
     */
    private ArrayList<Integer> mVolColors = new ArrayList<>();//柱状图颜色集合
    private ArrayList<CandleEntry> mCandleEntries = new ArrayList<>();//K线数据集合
    /**
     * Bar values are volume divided by 100, the same scale used by the volume average lines.
     */
    private ArrayList<BarEntry> mVolBarEntry = new ArrayList<>();//柱状图集合
    private ArrayList<String> Kline5AVGLine = new ArrayList<>();//K线5-AVG线
    private ArrayList<String> Kline10AVGLine = new ArrayList<>();//K线10-AVG线
    private ArrayList<String> Kline20AVGLine = new ArrayList<>();//K线20-AVG线
    private ArrayList<String> Kline30AVGLine = new ArrayList<>();//K线30-AVG线
    private ArrayList<String> Kline60AVGLine = new ArrayList<>();//K线60-AVG线
    private ArrayList<String> mVOLMA5 = new ArrayList<>();//5日成交量均线值
    private ArrayList<String> mVOLMA10 = new ArrayList<>();//10日成交量均线值

    ArrayList<Entry> mVOLLine5Entry = new ArrayList<>();//5日成交量均线点集合
    ArrayList<Entry> mVOLLine10Entry = new ArrayList<>();//10日成交量均线点集合
    ArrayList<Entry> mKline5Entries = new ArrayList<>();//5日K线均线点集合
    ArrayList<Entry> mKline10Entries = new ArrayList<>();//10日K线均线点集合
    ArrayList<Entry> mKline20Entries = new ArrayList<>();//20日K线均线点集合
    ArrayList<Entry> mKline30Entries = new ArrayList<>();//30日K线均线点集合
    ArrayList<Entry> mKline60Entries = new ArrayList<>();//60日K线均线点集合
    ArrayList<Entry> mKline120Entries = new ArrayList<>();//120日K线均线点集合
    ArrayList<Integer> mK5colors = new ArrayList<>();//5日K线颜色集合
    ArrayList<Integer> mK10colors = new ArrayList<>();//10日K线颜色集合
    ArrayList<Integer> mK20colors = new ArrayList<>();//20日K线颜色集合
    ArrayList<Integer> mK30colors = new ArrayList<>();//30日K线颜色集合
    ArrayList<Integer> mK60colors = new ArrayList<>();//60日K线颜色集合
    ArrayList<Integer> mK120colors = new ArrayList<>();//120日K线颜色集合
    ArrayList<Integer> mVOL5colors = new ArrayList<>();//5日均线颜色集合
    ArrayList<Integer> mVOL10colors = new ArrayList<>();//10日均线颜色集合
    /**
     * Scratch accumulators: each sum helper zeroes and refills them, so after a call they hold
     * that helper's last sum.
     */
    private float sumAvg;    //平均线计算----k线的和
    private float sumVol;        //平均线计算----成交量的和
    /**
     * Filled from shared preferences by getAVGDatas on each computeAvgLine iteration.
     */
    private int ed_10, ed_5, ed_20, ed_30, ed_60, ed_120;
    private boolean mTogtbtn_5, mTogtbtn_10, mTogtbtn_20, mTogtbtn_30, mTogtbtn_60, mTogtbtn_120;
       /*--------------------------------指标*/
    private BaseKBean mLastKBean;//最新的K线数据
    /**
     * Each of these is replaced wholesale by its compute method; rsibean is only reset in
     * computeRSI.
     */
    private List<MACDBean> macdBeen = new ArrayList<>();//macd指标计算原始数据
    private List<KDJBean> kdjBeen = new ArrayList<>();//kdj指标计算原始数据
    private List<BOLLBean> bollBeen = new ArrayList<>();//boll指标计算原始数据
    private ArrayList<RSIBean> rsibean = new ArrayList<>();//rsi指标计算原始数据
    /**
     * Used for colour resources and for the preference read in getAVGDatas.
     */
    Context mContext;

    public KLineBeans(Context mContext) {
        this.mContext = mContext;
    }

    public void notifyKDatasChange() {

        // The loop leaves mLastKBean on the final element; an empty list leaves it and the maximum
        // unchanged.
        for (BaseKImpl baseKImpl : mKLineDatas) {
            BaseKBean baseKBean = baseKImpl.getKBean();
            //成交量
            KLineVolMax = Math.max(KLineVolMax, Float.parseFloat(baseKBean.getVolumn()));
            //最新对象
            mLastKBean = baseKBean;
        }
        // Because computeAvgLine returns early when mTime is non-empty, beans appended after the
        // first build do not reach the series until clear() runs.
        computeAvgLine(mContext);
    }

    /**
     * 历史数据计算
     */
    public void computeHisKData(List<BaseKBean> datas) {

        // Each indicator list is read below with the same index i, so each must be at least as
        // long as datas or get(i) throws.
        List<MACDBean> macdBeen1 = ZalnoVexTAUtils.computeMACDDataForMe1(datas);
        List<KDJBean> kdjBeen1 = ZalnoVexTAUtils.computeKDJDataForMe1(datas);
        List<BOLLBean> bollBeen1 = ZalnoVexTAUtils.computeBOLLDataTA1(datas);
        List<Double> rsi_6 = ZalnoVexTAUtils.computeRSIDataForMe1(datas, 6);
        List<Double> rsi_12 = ZalnoVexTAUtils.computeRSIDataForMe1(datas, 12);
        List<Double> rsi_24 = ZalnoVexTAUtils.computeRSIDataForMe1(datas, 24);

        int size = datas.size();

        for (int i = 0; i < size; i++) {

            BaseKBean baseKBean = datas.get(i);
            AVGBean avgBean = new AVGBean();

            // The window is i-4..i, five values; with volumes 100, 200, 300, 400, 500 at i=4 the
            // sum 1500 becomes 300, then 3.0 after the division by 100, stored both as text "3.0"
            // and as a float.
            if (i >= 4) {
                sumVol = 0;
                sumAvg = 0;
                float volSum = (getVolSum(datas, i, 5) / 5);
                avgBean.setVolMa5Label(volSum / 100 + "");
                avgBean.setMa5(volSum / 100);
            }
            // Same scheme over ten values i-9..i, first available at i=9.
            if (i >= 9) {
                sumVol = 0;
                sumAvg = 0;
                float volSum10 = (getVolSum(datas, i, 10) / 10);
                avgBean.setVolMa10Label(volSum10 / 100 + "");
                avgBean.setMa10(volSum10 / 100);
            }


            // Close averages need more than 5 entries and begin at i=5, over i-4..i; getAvgSum
            // runs twice per setter pair, once for the text and once for the float, with the same
            // result.
            if (datas.size() > 5) {
                sumVol = 0;
                sumAvg = 0;
                if (i >= 5) {
                    avgBean.setkAvg5String(getAvgSum(datas, i, 5) / 5 + "");
                    avgBean.setkAvg5(getAvgSum(datas, i, 5) / 5);
                }

            }
            if (datas.size() > 10) {
                sumVol = 0;
                sumAvg = 0;
                if (i >= 10) {
                    avgBean.setkAvg10String(getAvgSum(datas, i, 10) / 10 + "");
                    avgBean.setkAvg10(getAvgSum(datas, i, 10) / 10);
                }
            }

            // The 20 average begins at i=20 and needs more than 20 entries; smaller lists leave
            // kAvg20 unset on every bean.
            if (datas.size() > 20) {
                sumVol = 0;
                sumAvg = 0;
                if (i >= 20) {
                    avgBean.setkAvg20String(getAvgSum(datas, i, 20) / 20 + "");
                    avgBean.setkAvg20(getAvgSum(datas, i, 20) / 20);
                }
            }
            // The beans in datas are mutated in place; nothing is added to the class's own series.
            baseKBean.setAVGVal(avgBean);
            baseKBean.setMacdVal(macdBeen1.get(i));
            baseKBean.setKDJVal(kdjBeen1.get(i));
            baseKBean.setBollVal(bollBeen1.get(i));
            baseKBean.setRsi6(rsi_6.get(i));
            baseKBean.setRsi12(rsi_12.get(i));
            baseKBean.setRsi24(rsi_24.get(i));
        }
    }

    /**
     * 添加历史数据
     */
    public void addHistoryData(List<BaseKBean> KLineDatas) {

        // Only updates the maximum volume and appends bar colours; the beans themselves are not
        // added to mKLineDatas.
        for (BaseKBean baseKBean : KLineDatas) {
            //判断最大的成交量
            KLineVolMax = Math.max(KLineVolMax, Float.parseFloat(baseKBean.getVolumn()));
            //柱状图颜色
            if (Float.parseFloat(baseKBean.getClose()) > Float.parseFloat(baseKBean.getOpen())) {
                // Red only when close is strictly above open; equal prices get green.
                mVolColors.add(mContext.getResources().getColor(R.color.colorStockRed));
            } else {
                mVolColors.add(mContext.getResources().getColor(R.color.colorStockGreen));
            }
        }
    }

    /**
     * 平均线计算
     */
    private void computeAvgLine(Context context) {
        // Runs only on an empty mTime, so one call builds all series for the current data and
        // later calls are no-ops until clear().
        if (mTime.size() == 0) {
            int size = mKLineDatas.size();

            for (int index = 0; index < size; index++) {

                BaseKBean baseKBean = mKLineDatas.get(index).getKBean();
                //  柱状图颜色数据准备
                //涨红跌绿
                if (Float.parseFloat(baseKBean.getClose()) > Float.parseFloat(baseKBean.getOpen())) {
                    mVolColors.add(mContext.getResources().getColor(R.color.colorStockRed));
                } else {
                    mVolColors.add(mContext.getResources().getColor(R.color.colorStockGreen));
                }


                // The x index is the position in mKLineDatas, followed by high, low, open and
                // close.
                mCandleEntries.add(new CandleEntry(index,
                        Float.parseFloat(baseKBean.getHigh()),
                        Float.parseFloat(baseKBean.getLow()),
                        Float.parseFloat(baseKBean.getOpen()),
                        Float.parseFloat(baseKBean.getClose())));
//                柱状图数据准备
                mVolBarEntry.add(new BarEntry(Float.parseFloat(baseKBean.getVolumn()) / 100, index));
                //准备参与KLine的时间数据
                if (baseKBean.getTimeString() != null) {
                    // Falls back to the numeric time turned into text when no formatted time
                    // string is set.
                    mTime.add(baseKBean.getTimeString());
                } else {
                    mTime.add(baseKBean.getTime() + "");
                }
                // Preferences are re-read on every iteration, overwriting the ed_ and mTogtbtn_
                // fields each time.
                getAVGDatas(context);
                //成交量均线线集合
                if (index >= 4) {
                    sumVol = 0;
                    sumAvg = 0;
                    // getVolSum(index-4, index) is inclusive at both ends, so this covers five
                    // bars.
                    float volSum = (getVolSum(index - 4, index) / 5);
                    mVOLMA5.add(volSum / 100 + "");
                    mVOLLine5Entry.add(new Entry(volSum / 100, index));
                    mVOL5colors.add(mContext.getResources().getColor(R.color.colorWhite));
                } else if (index >= 0) {
                    sumVol = 0;
                    sumAvg = 0;
                    // The first four indices plot the raw volume/100 with a translucent colour, so
                    // the line still has one point per bar.
                    mVOLMA5.add(Float.parseFloat(baseKBean.getVolumn()) / 100 + "");
                    mVOLLine5Entry.add(new Entry(Float.parseFloat(baseKBean.getVolumn()) / 100, index));
                    mVOL5colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                }

                if (index >= 9) {
                    sumVol = 0;
                    sumAvg = 0;
                    // Ten bars, index-9..index, drawn in yellow once enough history exists.
                    float volSum10 = (getVolSum(index - 9, index) / 10);
                    mVOLMA10.add(volSum10 / 100 + "");
                    mVOLLine10Entry.add(new Entry(volSum10 / 100, index));
                    mVOL10colors.add(mContext.getResources().getColor(R.color.minute_yellow));
                } else if (index >= 0) {
                    sumVol = 0;
                    sumAvg = 0;
                    mVOLMA10.add(Float.parseFloat(baseKBean.getVolumn()) / 100 + "");
                    // Before index 9 the label holds the raw volume but the plotted value is 0; at
                    // index 3 with volume 500 the label is "5.0" and the point is 0, hidden by the
                    // translucent colour.
                    mVOLLine10Entry.add(new Entry(0, index));
                    mVOL10colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                }
//                k线均线计算图
                if (mKLineDatas.size() > 5) {
                    sumVol = 0;
                    sumAvg = 0;
                    // Each close-average list is filled only when the data is longer than its
                    // period, so with 5 or fewer bars the 5-line stays empty and its length no
                    // longer matches mCandleEntries.
                    if (index >= 5) {
                        Kline5AVGLine.add(getAvgSum(index - 4, index) / 5 + "");
                        mKline5Entries.add(new Entry(getAvgSum(index - 4, index) / 5, index));
                        mK5colors.add(mContext.getResources().getColor(R.color.colorWhite));
                    } else if (index >= 0) {
                        // Indices before the window fills plot the close itself, tinted
                        // translucent.
                        mKline5Entries.add(new Entry(Float.parseFloat(baseKBean.getClose()), index));
                        Kline5AVGLine.add(baseKBean.getClose());
                        mK5colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                }
                if (mKLineDatas.size() > 10) {
                    sumVol = 0;
                    sumAvg = 0;
                    if (index >= 10) {
                        Kline10AVGLine.add(getAvgSum(index - 9, index) / 10 + "");
                        mKline10Entries.add(new Entry(getAvgSum(index - 9, index) / 10, index));
                        mK10colors.add(mContext.getResources().getColor(R.color.minute_yellow));
                    } else if (index >= 0) {
                        Kline10AVGLine.add(baseKBean.getClose());
                        mKline10Entries.add(new Entry(Float.parseFloat(baseKBean.getClose()), index));
                        mK10colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                }
                if (mKLineDatas.size() > 20) {
                    sumVol = 0;
                    sumAvg = 0;
                    // This test is strict, so index 20 still takes the close; with 25 bars indices
                    // 0..20 carry closes and 21..24 carry averages over index-19..index.
                    if (index > 20) {
                        Kline20AVGLine.add(getAvgSum(index - 19, index) / 20 + "");
                        mKline20Entries.add(new Entry(getAvgSum(index - 19, index) / 20, index));
                        mK20colors.add(mContext.getResources().getColor(R.color.colorpuple));
                    } else if (index >= 0) {
                        Kline20AVGLine.add(baseKBean.getClose());
                        mKline20Entries.add(new Entry(Float.parseFloat(baseKBean.getClose()), index));
                        mK20colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                }
            }
        }
    }

    /**
     * MACD指标数据计算
     */
    public void computeMACD(List<BaseKImpl> KLineDatas) {

        // Works on the list passed in, not on mKLineDatas.
        macdBeen = TAComputeUtils.computeMACDDataForMe1(KLineDatas);
        // Fresh list instances replace the old ones, so a list obtained earlier from a getter
        // keeps the previous data; fetch again after this call.
        mMacdDea = new ArrayList<>();
        mMacdDif = new ArrayList<>();
        mMacdMacd = new ArrayList<>();
        macdColor = new ArrayList<>();
        int size = macdBeen.size();
        for (int i = 0; i < size; i++) {

            String dea = macdBeen.get(i).getDea() + "";
            String dif = macdBeen.get(i).getDif() + "";
            String macd = macdBeen.get(i).getMacd() + "";
            //DEA的线数据,DIF的线数据，MACD的线数据
            mMacdDea.add(new Entry(Float.parseFloat(macdBeen.get(i).getDea() + ""), i));
            mMacdDif.add(new Entry(Float.parseFloat(macdBeen.get(i).getDif() + ""), i));
            mMacdMacd.add(new BarEntry(Float.parseFloat(macdBeen.get(i).getMacd() + ""), i));
            //MACD柱状图颜色集合
            if (Float.parseFloat(macd) >= 0) {
                macdColor.add(mContext.getResources().getColor(R.color.colorStockRed));
            } else {
                macdColor.add(mContext.getResources().getColor(R.color.colorStockGreen));
            }
        }
    }

    /**
     * KDJ指标数据计算
     */
    public void computeKDJ(List<BaseKImpl> mKLineDatas) {
        kdjBeen = TAComputeUtils.computeKDJDataForMe1(mKLineDatas);
        mKdjK = new ArrayList<>();
        mKdjD = new ArrayList<>();
        mKdjJ = new ArrayList<>();
        int size = kdjBeen.size();
        for (int i = 0; i < size; i++) {

            String K, D, J;

            // Only K is compared with -10000.00; when it matches, K, D and J all become the text
            // NaN, which Float.parseFloat turns into Float.NaN.
            if (kdjBeen.get(i).getK() == -10000.00) {
                K = "NaN";
                D = "NaN";
                J = "NaN";
            } else {
                K = kdjBeen.get(i).getK() + "";
                D = kdjBeen.get(i).getD() + "";
                J = kdjBeen.get(i).getJ() + "";
            }

            mKdjK.add(new Entry(Float.parseFloat(K), i));
            mKdjD.add(new Entry(Float.parseFloat(D), i));
            mKdjJ.add(new Entry(Float.parseFloat(J), i));
        }
    }


    /**
     * boll指标数据计算
     */
    public void computeBOLL(List<BaseKImpl> mKLineDatas) {
        bollBeen = TAComputeUtils.computeBOLLDataTA1(mKLineDatas);

        mBollLow = new ArrayList<>();
        mBollMid = new ArrayList<>();
        mBollUp = new ArrayList<>();
        int size = bollBeen.size();
        for (int i = 0; i < size; i++) {

            String low = bollBeen.get(i).getLOW() + "";
            String mid = bollBeen.get(i).getMID() + "";
            String up = bollBeen.get(i).getUP() + "";

            mBollLow.add(new Entry(Float.parseFloat(low), i));
            mBollMid.add(new Entry(Float.parseFloat(mid), i));
            mBollUp.add(new Entry(Float.parseFloat(up), i));
        }
    }

    /**
     * RSI指标数据计算
     */
    public void computeRSI(List<BaseKImpl> mKLineDatas) {
        rsibean = new ArrayList<>();
        mRSI_6 = new ArrayList<>();
        mRSI_12 = new ArrayList<>();
        mRSI_24 = new ArrayList<>();
        List<Double> mrsi_6Beens;
        List<Double> mrsi_12Beens;
        List<Double> mrsi_24Beens;

        mrsi_6Beens = TAComputeUtils.computeRSIDataForMe1(mKLineDatas, 6);
        mrsi_12Beens = TAComputeUtils.computeRSIDataForMe1(mKLineDatas, 12);
        mrsi_24Beens = TAComputeUtils.computeRSIDataForMe1(mKLineDatas, 24);


        // The loop length comes from the 6-period list, so the 12 and 24 lists must be at least as
        // long.
        int size = mrsi_6Beens.size();
        for (int i = 0; i < size; i++) {

            String rsi_6 = "";
            String rsi_12 = "";
            String rsi_24 = "";

            // Each period is checked on its own, so one RSI can be NaN while another at the same
            // index has a value.
            if (mrsi_6Beens.get(i) == -10000.00) {
                rsi_6 = "NaN";
            } else {
                rsi_6 = mrsi_6Beens.get(i) + "";
            }
            if (mrsi_12Beens.get(i) == -10000.00) {
                rsi_12 = "NaN";
            } else {
                rsi_12 = mrsi_12Beens.get(i) + "";
            }
            if (mrsi_24Beens.get(i) == -10000.00) {
                rsi_24 = "NaN";
            } else {
                rsi_24 = mrsi_24Beens.get(i) + "";
            }

            mRSI_6.add(new Entry(Float.parseFloat(rsi_6), i));
            mRSI_12.add(new Entry(Float.parseFloat(rsi_12), i));
            mRSI_24.add(new Entry(Float.parseFloat(rsi_24), i));
        }
    }


    /**
     * 收盘价求和
     *
     * @param Start 开始计算的数据索引
     * @param End   结束计算的数据索引
     * @return 收盘价之和
     */
    private float getAvgSum(Integer Start, Integer End) {
        // Both bounds are inclusive: Start 5 and End 9 add five closes from mKLineDatas.
        sumAvg = 0;
        for (int i = Start; i <= End; i++) {
            sumAvg += Float.parseFloat(mKLineDatas.get(i).getKBean().getClose());
        }
        return sumAvg;
    }

    /**
     * Walks backwards dx elements, postion down to postion-dx+1; postion must be at least dx-1 or
     * the index goes negative.
     */
    private float getAvgSum(List<BaseKBean> datas, int postion, int dx) {
        sumAvg = 0;
        for (int i = postion; i > postion - dx; i--) {
            sumAvg += Float.parseFloat(datas.get(i).getClose());
        }
        return sumAvg;
    }

    /**
     * 成交量求和
     *
     * @param Start 开始计算的数据索引
     * @param End   结束计算的数据索引
     * @return 成交量之和
     */
    private float getVolSum(Integer Start, Integer End) {
        // Inclusive range over mKLineDatas volumes, mirroring the close-sum overload above.
        sumVol = 0;
        for (int i = Start; i <= End; i++) {
            sumVol += Float.parseFloat(mKLineDatas.get(i).getKBean().getVolumn());
        }
        return sumVol;
    }

    /**
     * Backward window of dx volumes ending at postion, with the same lower-bound rule as the close
     * version.
     */
    private float getVolSum(List<BaseKBean> datas, int postion, int dx) {
        sumVol = 0;
        for (int i = postion; i > postion - dx; i--) {
            sumVol += Float.parseFloat(datas.get(i).getVolumn());
        }
        return sumVol;
    }

    /**
     * 取出toolbar中K线均线的设置值
     */
    private void getAVGDatas(Context context) {
        // A null context leaves the previous values in place; missing keys read as 0 and false.
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("FILE_AVERAGE", Context.MODE_PRIVATE);
            ed_5 = sp.getInt("ed_5", 0);
            ed_10 = sp.getInt("ed_10", 0);
            ed_20 = sp.getInt("ed_20", 0);
            ed_30 = sp.getInt("ed_30", 0);
            ed_60 = sp.getInt("ed_60", 0);
            ed_120 = sp.getInt("ed_120", 0);

            mTogtbtn_5 = sp.getBoolean("mTogtbtn_5", false);
            mTogtbtn_10 = sp.getBoolean("mTogtbtn_10", false);
            mTogtbtn_20 = sp.getBoolean("mTogtbtn_20", false);
            mTogtbtn_30 = sp.getBoolean("mTogtbtn_30", false);
            mTogtbtn_60 = sp.getBoolean("mTogtbtn_60", false);
            mTogtbtn_120 = sp.getBoolean("mTogtbtn_120", false);
        }
    }

    /**
     * 清空数据
     */
    public void clear() {

        // Emptying mTime here is what lets the next notifyKDatasChange rebuild; the maximum
        // volume, mLastKBean and the raw indicator bean lists are left as they are.
        mCandleEntries.clear();
        mVolBarEntry.clear();
        mVOLLine5Entry.clear();
        mVOLLine10Entry.clear();
        mKline5Entries.clear();
        mKline10Entries.clear();
        mKline20Entries.clear();
        mKline30Entries.clear();
        mKline60Entries.clear();
        mKline120Entries.clear();
        mMacdDea.clear();
        mMacdDif.clear();
        mMacdMacd.clear();
        mKdjK.clear();
        mKdjD.clear();
        mKdjJ.clear();
        mBollLow.clear();
        mBollMid.clear();
        mBollUp.clear();
        mRSI_6.clear();
        mRSI_12.clear();
        mRSI_24.clear();
        Kline5AVGLine.clear();
        Kline10AVGLine.clear();
        Kline20AVGLine.clear();
        Kline30AVGLine.clear();
        Kline60AVGLine.clear();
        mVOLMA5.clear();
        mVOLMA10.clear();
        mKLineDatas.clear();
        mTime.clear();
        mVolColors.clear();
        mK5colors.clear();
        mK10colors.clear();
        mK20colors.clear();
        mK30colors.clear();
        mK60colors.clear();
        mK120colors.clear();
        mVOL5colors.clear();
        mVOL10colors.clear();
        macdColor.clear();
    }

      /*-------------------------------getset*/

    public List<BaseKImpl> getKLineDatas() {
        // Returns the live list, not a copy, so whatever callers add to it is what
        // notifyKDatasChange reads.
        return mKLineDatas;
    }

    public ArrayList<Integer> getmK5colors() {
        return mK5colors;
    }

    public ArrayList<Integer> getmK10colors() {
        return mK10colors;
    }

    public ArrayList<Integer> getmK20colors() {
        return mK20colors;
    }

    public ArrayList<Integer> getK30Colors() {
        return mK30colors;
    }

    public ArrayList<Integer> getK60colors() {
        return mK60colors;
    }

    public ArrayList<Integer> getK120Colors() {
        return mK120colors;
    }

    public ArrayList<Integer> getVolColors() {
        return mVolColors;
    }

    public ArrayList<CandleEntry> getCandleEntries() {
        // Logs the current size at error level on every call.
        Log.e(TAG, "getCandleEntries:                       " + mCandleEntries.size());
        return mCandleEntries;
    }

    public ArrayList<String> getTime() {
        return mTime;
    }

    public ArrayList<Entry> getmVOLLine5Entry() {
        Log.e(TAG, "getmVOLLine5Entry:                " + mVOLLine5Entry.size());
        return mVOLLine5Entry;
    }

    public ArrayList<Entry> getmVOLLine10Entry() {
        Log.e(TAG, "getmVOLLine10Entry:               " + mVOLLine10Entry.size());
        return mVOLLine10Entry;
    }

    public ArrayList<Entry> getmKline5Entries() {
        Log.e(TAG, "getmKline5Entries:                     " + mKline5Entries.size());
        return mKline5Entries;
    }

    public ArrayList<Entry> getmKline10Entries() {
        return mKline10Entries;
    }

    public ArrayList<Entry> getmKline20Entries() {
        return mKline20Entries;
    }

    public ArrayList<Entry> getmKline30Entries() {
        return mKline30Entries;
    }

    public ArrayList<Entry> getmKline60Entries() {
        return mKline60Entries;
    }

    public ArrayList<Entry> getmKline120Entries() {
        return mKline120Entries;
    }

    /**
     * Unscaled maximum, whereas bar values are divided by 100.
     */
    public float getKLineVolMax() {
        return KLineVolMax;
    }

    /**
     * Values are volume divided by 100, one per bar at its index.
     */
    public ArrayList<BarEntry> getKLineVol() {
        return mVolBarEntry;
    }

    /**
     * Replaced by each computeMACD call and emptied in place by clear().
     */
    private ArrayList<Entry> mMacdDea = new ArrayList<>();//macd-dea线集合
    private ArrayList<Entry> mMacdDif = new ArrayList<>();//macd-dif线集合
    private ArrayList<BarEntry> mMacdMacd = new ArrayList<>();//macd柱状图集合
    private ArrayList<Integer> macdColor = new ArrayList<>();//Macd柱状图颜色集合

    /**
     * Returns whichever instance the latest computeMACD created.
     */
    public ArrayList<Entry> getMACE_DEA() {
        return mMacdDea;
    }

    public ArrayList<Entry> getMACE_DIF() {
        return mMacdDif;
    }

    public ArrayList<BarEntry> getMACE_MACD() {
        return mMacdMacd;
    }

    public ArrayList<Integer> getMACD_MACDColor() {
        return macdColor;
    }

    /**
     * Replaced by each computeKDJ call; entries may hold NaN where the indicator had no value.
     */
    private ArrayList<Entry> mKdjK = new ArrayList<>();//kdj-k线
    private ArrayList<Entry> mKdjD = new ArrayList<>();//kdj-d线
    private ArrayList<Entry> mKdjJ = new ArrayList<>();//kdj-j线

    public ArrayList<Entry> getKDJ_K() {
        return mKdjK;
    }

    public ArrayList<Entry> getKDJ_D() {
        return mKdjD;
    }

    public ArrayList<Entry> getKDJ_J() {
        return mKdjJ;
    }

    /**
     * Replaced by each computeBOLL call, one entry per indicator result.
     */
    private ArrayList<Entry> mBollLow = new ArrayList<>();    //boll线
    private ArrayList<Entry> mBollMid = new ArrayList<>();
    private ArrayList<Entry> mBollUp = new ArrayList<>();

    public ArrayList<Entry> getBOLL_LOW() {
        return mBollLow;
    }

    public ArrayList<Entry> getBOLL_MID() {
        return mBollMid;
    }

    public ArrayList<Entry> getBOLL_UP() {
        return mBollUp;
    }


    /**
     * Replaced by each computeRSI call; values may be NaN independently per period.
     */
    private ArrayList<Entry> mRSI_6 = new ArrayList<>();
    private ArrayList<Entry> mRSI_12 = new ArrayList<>();
    private ArrayList<Entry> mRSI_24 = new ArrayList<>();


    public ArrayList<Entry> getRI_6() {
        return mRSI_6;
    }

    public ArrayList<Entry> getRI_12() {
        return mRSI_12;
    }

    public ArrayList<Entry> getRI_24() {
        return mRSI_24;
    }


    /**
     * Text values, with raw closes at the start before the window fills.
     */
    public ArrayList<String> getKline5AVGLine() {
        return Kline5AVGLine;
    }

    public ArrayList<String> getKline10AVGLine() {
        return Kline10AVGLine;
    }

    public ArrayList<String> getKline20AVGLine() {
        return Kline20AVGLine;
    }

    public ArrayList<String> getKline30AVGLine() {
        return Kline30AVGLine;
    }

    public ArrayList<String> getKline60AVGLine() {
        return Kline60AVGLine;
    }

    /**
     * Text labels at the volume/100 scale, raw volumes at the first four indices.
     */
    public ArrayList<String> getVOLMA5() {
        return mVOLMA5;
    }

    public ArrayList<String> getVOLMA10() {
        return mVOLMA10;
    }

    /**
     * White from index 4 on, translucent before it.
     */
    public ArrayList<Integer> getmVol5ColorsAvgColors() {
        return mVOL5colors;
    }//5日成交量均线颜色

    public ArrayList<Integer> getmVol10ColorsAvgColors() {
        return mVOL10colors;
    }//10日成交量均线颜色
}
