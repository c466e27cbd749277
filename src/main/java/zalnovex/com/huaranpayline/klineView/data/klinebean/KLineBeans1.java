/*
 * Turns a list of candlestick bars into chart data for an MPAndroidChart view: candles, volume
 * bars coloured by rise or fall, volume and closing-price moving averages, and MACD, KDJ, BOLL and
 * RSI series computed by TAComputeUtils. notifyKDatasChange runs the first full build over
 * mKLineDatas and fills the entry, colour and string lists that the getters hand out.
 * addHistoryData instead prepends older bars straight into the public data sets at negative x
 * positions. Each indicator method takes a bar list and rebuilds its own lists from scratch, so
 * none depends on another having run. Prices and volumes arrive as strings parsed with
 * Float.parseFloat, so a malformed value throws NumberFormatException.
 */
package zalnovex.com.huaranpayline.klineView.data.klinebean;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.quadador.socketclient.socketEntity.BaseKBean;
import com.quadador.socketclient.socketEntity.BaseKImpl;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.klineView.utils.TAComputeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * X positions follow two schemes: the first build places bar i of mKLineDatas at x = i, while
 * history added later goes to x = -1, -2, and so on, left of index 0, without shifting entries
 * already placed.
 */
public class KLineBeans1 {
    private static final String TAG = "KLineBeans";
    private ArrayList<Entry> mKdjK;
    private ArrayList<Entry> mKdjD;
    private ArrayList<Entry> mKdjJ;
    Context mContext;
    /**
     * One colour per bar for the volume MA10 line: translucent for the first nine bars, yellow
     * once a full ten-bar window exists.
     */
    ArrayList<Integer> mVOL10colors = new ArrayList<>();
    /**
     * One colour per bar for the volume MA5 line: translucent for the first four bars, white after
     * that.
     */
    ArrayList<Integer> mVOL5colors = new ArrayList<>();
    /**
     * Period settings loaded from SharedPreferences by getAVGDatas; 0 when no value is stored.
     */
    private int ed_5, ed_10, ed_20, ed_30, ed_60, ed_120;

    /**
     * Next x position for a prepended history bar; it starts at -1 and drops by one per bar, so
     * repeated addHistoryData calls keep extending further left.
     */
    int mLeftPostion = -1, mRightPostion = 0;

    /**
     * Starts as the list macd_barset was built with; computeMACD points this field at a new list,
     * after which the getter and macd_barset no longer hold the same list.
     */
    private ArrayList<BarEntry> mMacdMacd = new ArrayList<>();
    /**
     * The list VOLBarSet was built with; computeAvgLine appends one bar per kline here, with the
     * value volume / 100.
     */
    private ArrayList<BarEntry> mVolBarEntry = new ArrayList<>();

    public LineDataSet macd_line_dea = new LineDataSet(null, "DEA"), macd_line_dif = new LineDataSet(null, "DIF");
    public BarDataSet macd_barset = new BarDataSet(mMacdMacd, "MACD");
    /**
     * Receives only bars prepended by addHistoryData; the first build puts its candles in
     * mCandleEntries instead.
     */
    public CandleDataSet candleDataSet = new CandleDataSet(null, "KLine");

    public LineDataSet lineDataSetMa5 = new LineDataSet(null, "ma5");
    public LineDataSet lineDataSetMa10 = new LineDataSet(null, "ma10");
    public LineDataSet lineDataSetMa20 = new LineDataSet(null, "ma20");
    public LineDataSet lineDataSetMa30 = new LineDataSet(null, "ma30");
    public LineDataSet lineDataSetMa60 = new LineDataSet(null, "ma60");
    public LineDataSet lineDataSetMa120 = new LineDataSet(null, "ma120");

    /**
     * addHistoryData inserts the volume bars of prepended history here.
     */
    public BarDataSet VOLBarSet = new BarDataSet(mVolBarEntry, "成交量");
    /**
     * addHistoryData adds a point here only for history bars that have four earlier bars inside
     * the same history list.
     */
    public LineDataSet VOL5lineSet = new LineDataSet(null, "5日成交量均线");
    public LineDataSet VOL10lineSet = new LineDataSet(null, "10日成交量均线");

    /**
     * Scratch totals for the sum helpers; each helper resets its own total to zero before summing,
     * so the value means something only right after a call.
     */
    private float sumVol;
    private float sumAvg;
    /**
     * Largest raw volume seen, not divided by 100 like the bar values; it is updated only through
     * Math.max, so it never decreases.
     */
    private float KLineVolMax = 0f;
    /**
     * Set by notifyKDatasChange to the final bar of mKLineDatas; stays null before that call or
     * when the list is empty.
     */
    private BaseKBean mLastKBean;
    /**
     * Bars in oldest-first order; addHistoryData inserts older bars at the front so this order
     * holds.
     */
    private List<BaseKImpl> mKLineDatas = new ArrayList<>();
    /**
     * Toggle states loaded with the periods by getAVGDatas; false when nothing is stored.
     */
    private boolean mTogtbtn_5, mTogtbtn_10, mTogtbtn_20, mTogtbtn_30, mTogtbtn_60, mTogtbtn_120;

    /**
     * One label per bar in the same order as mKLineDatas; its emptiness also decides whether
     * computeAvgLine builds anything.
     */
    private ArrayList<String> mTime = new ArrayList<>();
    private ArrayList<Integer> mVolColors = new ArrayList<>();
    /**
     * Filled only by computeAvgLine, one candle per bar at x = i.
     */
    private ArrayList<CandleEntry> mCandleEntries = new ArrayList<>();
    /**
     * Closing-price averages as strings, one per bar, with the bar's own close standing in before
     * a full window exists.
     */
    private ArrayList<String> Kline5AVGLine = new ArrayList<>(), Kline10AVGLine = new ArrayList<>();
    private ArrayList<String> Kline20AVGLine = new ArrayList<>(), Kline30AVGLine = new ArrayList<>();
    private ArrayList<String> Kline60AVGLine = new ArrayList<>();
    /**
     * Volume averages as strings, divided by 100 like the plotted points.
     */
    private ArrayList<String> mVOLMA5 = new ArrayList<>();
    private ArrayList<String> mVOLMA10 = new ArrayList<>();

    //5   10   20    30     60    120
    ArrayList<Entry> mKline5Entries = new ArrayList<>(), mKline10Entries = new ArrayList<>();
    /**
     * computeAvgLine fills only the 5, 10 and 20 lists; no method here adds to the 30, 60 or 120
     * lists.
     */
    ArrayList<Entry> mKline20Entries = new ArrayList<>(), mKline30Entries = new ArrayList<>();
    ArrayList<Entry> mKline60Entries = new ArrayList<>(), mKline120Entries = new ArrayList<>();

    /**
     * Colours parallel to the price-average entry lists: translucent during warm-up, a fixed
     * colour per period after that.
     */
    ArrayList<Integer> mK5colors = new ArrayList<>(), mK10colors = new ArrayList<>();
    ArrayList<Integer> mK20colors = new ArrayList<>(), mK30colors = new ArrayList<>();
    ArrayList<Integer> mK60colors = new ArrayList<>(), mK120colors = new ArrayList<>();

    /**
     * Volume-average points, one per bar at x = i.
     */
    ArrayList<Entry> mVOLLine5Entry = new ArrayList<>(), mVOLLine10Entry = new ArrayList<>();

    /**
     * Indicator results; each stays null until its compute method runs.
     */
    private ArrayList<RSIBean> rsibean;
    private ArrayList<Entry> mRSI_6, mRSI_12, mRSI_24;
    private ArrayList<Integer> macdColor;
    private ArrayList<Entry> mMacdDea, mMacdDif;
    private ArrayList<Entry> mBollLow, mBollMid, mBollUp;
    private List<MACDBean> macdBeen;
    private List<KDJBean> kdjBeen;
    private List<BOLLBean> bollBeen;

    /**
     * The context supplies colours and preferences; colour lookups call getResources on it without
     * a null check, so a null context fails at the first bar.
     */
    public KLineBeans1(Context context) {
        mContext = context;
    }

    /**
     * Walks history from its last element down to its first, so each earlier bar takes the next
     * lower x. With three bars and mLeftPostion at -1, the last bar lands at -1, the middle at -2
     * and the first at -3, and mTime ends with the first bar's label at its front.
     */
    public void addHistoryData(List<BaseKImpl> history) {
        for (int i = history.size() - 1; i >= 0; i--) {
            Log.d(TAG, "=========================");
            BaseKBean kBean = history.get(i).getKBean();
            mTime.add(0, kBean.getTimeString());
            // The bar itself rides along as the candle's data object, which the first build does
            // not attach.
            candleDataSet.addEntryOrdered(new CandleEntry(mLeftPostion, Float.parseFloat(kBean.getHigh()), Float.parseFloat(kBean.getLow()), Float.parseFloat(kBean.getOpen()), Float.parseFloat(kBean.getClose()), kBean));
            // Plotted volume is scaled down by 100; KLineVolMax on the next line keeps the raw
            // volume.
            VOLBarSet.addEntryOrdered(new BarEntry(Float.parseFloat(kBean.getVolumn()) / 100, mLeftPostion));
            KLineVolMax = Math.max(KLineVolMax, Float.parseFloat(kBean.getVolumn()));
            // A rise is strictly close > open; an unchanged bar counts as falling and gets green.
            if (Float.parseFloat(kBean.getClose()) > Float.parseFloat(kBean.getOpen())) {
                mVolColors.add(0, mContext.getResources().getColor(R.color.colorStockRed));
            } else {
                mVolColors.add(0, mContext.getResources().getColor(R.color.colorStockGreen));
            }
            // The five-bar window reads history[i-4..i], so only bars with index 4 or more within
            // this history list get a VOL5 point; the first four get none.
            if (i >= 4) {
                sumVol = 0;
                sumAvg = 0;
                // Volumes 100, 200, 300, 400 and 500 sum to 1500, so VOL5 is 300 and the plotted
                // point is 3.0.
                float VOL5 = getVolSum(history, i, 5) / 5;
                VOL5lineSet.addEntryOrdered(new Entry(VOL5 / 100, mLeftPostion));
            }
            // Each earlier bar takes the next x index to the left.
            mLeftPostion--;
        }
        // Prepends history in its own order, so its first element becomes index 0 and mKLineDatas
        // stays oldest first, lining up with mTime.
        mKLineDatas.addAll(0, history);
    }

    /**
     * Scans every bar for the volume maximum and the last bar, then starts the first build.
     */
    public void notifyKDatasChange() {
        for (BaseKImpl baseKImpl : mKLineDatas) {
            BaseKBean kBean = baseKImpl.getKBean();
            KLineVolMax = Math.max(KLineVolMax, Float.parseFloat(kBean.getVolumn()));
            mLastKBean = kBean;
        }
        computeAvgLine(mContext);
    }

    /**
     * Runs only while mTime is empty, which holds before the first build and before any history
     * was prepended; a later call finds mTime filled and does nothing, so it is not a refresh.
     */
    private void computeAvgLine(Context context) {
        if (mTime.size() == 0) {
            int len = mKLineDatas.size();
            for (int i = 0; i < len; i++) {
                BaseKBean kBean = mKLineDatas.get(i).getKBean();
                // VOL 柱状图颜色
                if (Float.parseFloat(kBean.getClose()) > Float.parseFloat(kBean.getOpen())) {
                    mVolColors.add(mContext.getResources().getColor(R.color.colorStockRed));
                } else {
                    mVolColors.add(mContext.getResources().getColor(R.color.colorStockGreen));
                }
                mCandleEntries.add(new CandleEntry(i, Float.parseFloat(kBean.getHigh()), Float.parseFloat(kBean.getLow()), Float.parseFloat(kBean.getOpen()), Float.parseFloat(kBean.getClose())));
                mVolBarEntry.add(new BarEntry(Float.parseFloat(kBean.getVolumn()) / 100, i));
                // Falls back to the numeric time as a string when no formatted time is set, so
                // mTime still gets one label per bar.
                if (kBean.getTimeString() != null) {
                    mTime.add(kBean.getTimeString());
                } else {
                    mTime.add(kBean.getTime() + "");
                }
                // 读取均线设置
                getAVGDatas(context);
                //Vol 5日均线
                if (i >= 4) {
                    sumVol = 0;
                    sumAvg = 0;
                    float VOL5 = getVolSum(i - 4, i) / 5;
                    Entry entry = new Entry(VOL5 / 100, i);
                    mVOLMA5.add("" + VOL5 / 100);
                    mVOLLine5Entry.add(entry);
                    mVOL5colors.add(mContext.getResources().getColor(R.color.colorWhite));
                } else if (i >= 0) {
                    sumVol = 0;
                    sumAvg = 0;
                    mVOLMA5.add("" + Float.parseFloat(kBean.getVolumn()) / 100);
                    mVOLLine5Entry.add(new Entry(Float.parseFloat(kBean.getVolumn()) / 100, i));
                    mVOL5colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                }
                //Vol 10日均线
                if (i >= 9) {
                    sumVol = 0;
                    sumAvg = 0;
                    float VOL10 = getVolSum(i - 9, i) / 10;
                    mVOLMA10.add("" + VOL10 / 100);
                    mVOLLine10Entry.add(new Entry(VOL10 / 100, i));
                    mVOL10colors.add(mContext.getResources().getColor(R.color.minute_yellow));
                } else if (i >= 0) {
                    sumVol = 0;
                    sumAvg = 0;
                    mVOLMA10.add("" + Float.parseFloat(kBean.getVolumn()) / 100);
                    mVOLLine10Entry.add(new Entry(0, i));
                    mVOL10colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                }
                // K 线 5日均线
                if (mKLineDatas.size() > 5) {
                    sumVol = 0;
                    sumAvg = 0;
                    if (i >= 5) {
                        Kline5AVGLine.add(getAvgSum(i - 4, i) / 5 + "");
                        mKline5Entries.add(new Entry(getAvgSum(i - 4, i) / 5, i));
                        mK5colors.add(mContext.getResources().getColor(R.color.colorWhite));
                    } else if (i >= 0) {
                        mKline5Entries.add(new Entry(Float.parseFloat(kBean.getClose()), i));
                        Kline5AVGLine.add(kBean.getClose());
                        mK5colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                }
                //K 线 10日均线
                if (mKLineDatas.size() > 10) {
                    sumVol = 0;
                    sumAvg = 0;
                    if (i >= 10) {
                        Kline10AVGLine.add(getAvgSum(i - 9, i) / 10 + "");
                        mKline10Entries.add(new Entry(getAvgSum(i - 9, i) / 10, i));
                        mK10colors.add(mContext.getResources().getColor(R.color.minute_yellow));
                    } else if (i >= 0) {
                        Kline10AVGLine.add(kBean.getClose());
                        mKline10Entries.add(new Entry(Float.parseFloat(kBean.getClose()), i));
                        mK10colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                }
                //K 线 20日均线
                if (mKLineDatas.size() > 20) {
                    sumVol = 0;
                    sumAvg = 0;
                    if (i > 20) {
                        Kline20AVGLine.add(getAvgSum(i - 19, i) / 20 + "");
                        mKline20Entries.add(new Entry(getAvgSum(i - 19, i) / 20, i));
                        mK20colors.add(mContext.getResources().getColor(R.color.colorpuple));
                    } else if (i >= 0) {
                        Kline20AVGLine.add(kBean.getClose());
                        mKline20Entries.add(new Entry(Float.parseFloat(kBean.getClose()), i));
                        mK20colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                }
            }
        }
    }

    //计算MACD
    public void computeMACD(List<BaseKImpl> KLineDatas) {
        // Builds one DEA, DIF and MACD entry per result at x = i, each into fresh lists.
        macdBeen = TAComputeUtils.computeMACDDataForMe1(KLineDatas);
        mMacdDea = new ArrayList<>();
        mMacdDif = new ArrayList<>();
        mMacdMacd = new ArrayList<>();
        macdColor = new ArrayList<>();
        int len = macdBeen.size();
        for (int i = 0; i < len; i++) {
            String Dea = macdBeen.get(i).getDea() + "";
            String Dif = macdBeen.get(i).getDif() + "";
            String Macd = macdBeen.get(i).getMacd() + "";

            mMacdDea.add(new Entry(Float.parseFloat(macdBeen.get(i).getDea() + ""), i));
            mMacdDif.add(new Entry(Float.parseFloat(macdBeen.get(i).getDif() + ""), i));
            mMacdMacd.add(new BarEntry(Float.parseFloat(macdBeen.get(i).getMacd() + ""), i));

            // A MACD of exactly zero counts as red, unlike volume, where an unchanged bar is
            // green.
            if (Float.parseFloat(Macd) >= 0) {
                macdColor.add(mContext.getResources().getColor(R.color.colorStockRed));
            } else {
                macdColor.add(mContext.getResources().getColor(R.color.colorStockGreen));
            }
        }
    }

    //计算KDJ
    public void computeKDJ(List<BaseKImpl> mKLineDatas) {
        // Rebuilds the K, D and J lists from the utility's results, one entry per result at x = i.
        kdjBeen = TAComputeUtils.computeKDJDataForMe1(mKLineDatas);
        mKdjK = new ArrayList<>();
        mKdjD = new ArrayList<>();
        mKdjJ = new ArrayList<>();
        int len = kdjBeen.size();
        for (int i = 0; i < len; i++) {
            String mKdj_k, mKdj_d, mKdj_j;
            // A K value of -10000 marks a bar without a result. All three lines then get "NaN",
            // which Float.parseFloat turns into Float.NaN, so the entry still exists and x stays
            // aligned. Only K is checked.
            if (kdjBeen.get(i).getK() == -10000) {
                mKdj_k = "NaN";
                mKdj_d = "NaN";
                mKdj_j = "NaN";
            } else {
                mKdj_k = kdjBeen.get(i).getK() + "";
                mKdj_d = kdjBeen.get(i).getD() + "";
                mKdj_j = kdjBeen.get(i).getJ() + "";
            }
            mKdjK.add(new Entry(Float.parseFloat(mKdj_k), i));
            mKdjD.add(new Entry(Float.parseFloat(mKdj_d), i));
            mKdjJ.add(new Entry(Float.parseFloat(mKdj_j), i));
        }
    }

    //计算BOLL
    public void computeBOLL(List<BaseKImpl> mKLineDatas) {
        // Each band value goes through a string on its way to float, one low, mid and up entry per
        // result at x = i.
        bollBeen = TAComputeUtils.computeBOLLDataTA1(mKLineDatas);
        mBollLow = new ArrayList<>();
        mBollMid = new ArrayList<>();
        mBollUp = new ArrayList<>();
        int len = bollBeen.size();
        for (int i = 0; i < len; i++) {
            String boll_low = bollBeen.get(i).getLOW() + "";
            String boll_mid = bollBeen.get(i).getMID() + "";
            String boll_up = bollBeen.get(i).getUP() + "";
            mBollLow.add(new Entry(Float.parseFloat(boll_low), i));
            mBollMid.add(new Entry(Float.parseFloat(boll_mid), i));
            mBollUp.add(new Entry(Float.parseFloat(boll_up), i));
        }
    }

    //计算RSI
    public void computeRSI(List<BaseKImpl> mKLineDatas) {
        rsibean = new ArrayList<>();
        mRSI_6 = new ArrayList<>();
        mRSI_12 = new ArrayList<>();
        mRSI_24 = new ArrayList<>();
        // Computes RSI over 6, 12 and 24 bars from the same bar list.
        List<Double> rsibean_6 = TAComputeUtils.computeRSIDataForMe1(mKLineDatas, 6);//rsi6
        List<Double> rsibean_12 = TAComputeUtils.computeRSIDataForMe1(mKLineDatas, 12);//rsi12
        List<Double> rsibean_24 = TAComputeUtils.computeRSIDataForMe1(mKLineDatas, 24);//rsi24
        // The loop length comes from the 6-bar list; if either other list were shorter, get would
        // throw IndexOutOfBoundsException.
        int len = rsibean_6.size();
        for (int i = 0; i < len; i++) {
            String rsi6;
            String rsi12;
            String rsi24;
            // The boxed Double is unboxed and compared numerically with -10000; each period is
            // checked on its own, so one line can be NaN while another has a value.
            if (rsibean_6.get(i) == -10000) {
                rsi6 = "NaN";
            } else {
                rsi6 = "" + String.valueOf(rsibean_6.get(i));
            }
            if (rsibean_12.get(i) == -10000) {
                rsi12 = "NaN";
            } else {
                rsi12 = "" + String.valueOf(rsibean_12.get(i));
            }
            if (rsibean_24.get(i) == -10000) {
                rsi24 = "NaN";
            } else {
                rsi24 = "" + String.valueOf(rsibean_24.get(i));
            }
            mRSI_6.add(new Entry(Float.parseFloat(rsi6), i));
            mRSI_12.add(new Entry(Float.parseFloat(rsi12), i));
            mRSI_24.add(new Entry(Float.parseFloat(rsi24), i));
        }
    }


    /**
     * Sums closes of mKLineDatas with both ends included: start 0 and end 4 add five closes.
     */
    private float getAvgSum(Integer start, Integer end) {
        sumAvg = 0;
        for (int i = start; i <= end; i++) {
            //0 1 2 3 4
            sumAvg = sumAvg + Float.parseFloat(mKLineDatas.get(i).getKBean().getClose());
        }
        return sumAvg;
    }

    /**
     * Counts backward dayMa bars from start: start 6 and dayMa 5 add closes 6, 5, 4, 3 and 2, so
     * start must be at least dayMa - 1.
     */
    private float getAvgSum(List<BaseKImpl> values, int start, int dayMa) {
        sumAvg = 0;
        for (int i = start; i > (start - dayMa); i--) {
            sumAvg = sumAvg + Float.parseFloat(values.get(i).getKBean().getClose());
        }
        return sumAvg;
    }

    /**
     * Sums volumes of mKLineDatas with both ends included, like the price version.
     */
    private float getVolSum(Integer start, Integer end) {
        sumVol = 0;
        for (int i = start; i <= end; i++) {
            //0 1 2 3 4
            sumVol = sumVol + Float.parseFloat(mKLineDatas.get(i).getKBean().getVolumn());
        }
        return sumVol;
    }

    /**
     * Counts backward dayMa bars from start in the given list; addHistoryData uses it on the
     * history list, not on mKLineDatas.
     */
    private float getVolSum(List<BaseKImpl> values, int start, int dayMa) {
        sumVol = 0;
        for (int i = start; i > (start - dayMa); i--) {
            sumVol = sumVol + Float.parseFloat(values.get(i).getKBean().getVolumn());
        }
        return sumVol;
    }

    /**
     * Reads the "FILE_AVERAGE" preferences; absent keys give 0 or false. A null context leaves the
     * previous values untouched.
     */
    private void getAVGDatas(Context context) {
        if (null != context) {
            SharedPreferences memory = context.getSharedPreferences("FILE_AVERAGE", Context.MODE_PRIVATE);
            ed_5 = memory.getInt("ed_5", 0);
            ed_10 = memory.getInt("ed_10", 0);
            ed_20 = memory.getInt("ed_20", 0);
            ed_30 = memory.getInt("ed_30", 0);
            ed_60 = memory.getInt("ed_60", 0);
            ed_120 = memory.getInt("ed_120", 0);
            mTogtbtn_5 = memory.getBoolean("mTogtbtn_5", false);
            mTogtbtn_10 = memory.getBoolean("mTogtbtn_10", false);
            mTogtbtn_20 = memory.getBoolean("mTogtbtn_20", false);
            mTogtbtn_30 = memory.getBoolean("mTogtbtn_30", false);
            mTogtbtn_60 = memory.getBoolean("mTogtbtn_60", false);
            mTogtbtn_120 = memory.getBoolean("mTogtbtn_120", false);
        }
    }

    /**
     * Returns the field itself, so changes a caller makes to the list change this object's bars.
     */
    public List<BaseKImpl> getKLineDatas() {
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

    /**
     * Holds only first-build candles; history bars go to candleDataSet instead.
     */
    public ArrayList<CandleEntry> getCandleEntries() {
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

    public float getKLineVolMax() {
        return KLineVolMax;
    }

    /**
     * Returns the list VOLBarSet was built with, holding the first-build volume bars.
     */
    public ArrayList<BarEntry> getKLineVol() {
        return mVolBarEntry;
    }

    /**
     * The MACD getters return null until computeMACD has run.
     */
    public ArrayList<Entry> getMACE_DEA() {
        return mMacdDea;
    }

    public ArrayList<Entry> getMACE_DIF() {
        return mMacdDif;
    }

    /**
     * Returns the list from the latest computeMACD, not the one macd_barset was built with.
     */
    public ArrayList<BarEntry> getMACE_MACD() {
        return mMacdMacd;
    }

    public ArrayList<Integer> getMACD_MACDColor() {
        return macdColor;
    }

    /**
     * The KDJ getters return null until computeKDJ has run.
     */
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
     * The BOLL getters return null until computeBOLL has run.
     */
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
     * The RSI getters return null until computeRSI has run.
     */
    public ArrayList<Entry> getRI_6() {
        return mRSI_6;
    }

    public ArrayList<Entry> getRI_12() {
        return mRSI_12;
    }

    public ArrayList<Entry> getRI_24() {
        return mRSI_24;
    }

    public ArrayList<String> getKline5AVGLine() {
        return Kline5AVGLine;
    }

    public ArrayList<String> getKline10AVGLine() {
        return Kline10AVGLine;
    }

    public ArrayList<String> getKline20AVGLine() {
        return Kline20AVGLine;
    }

    /**
     * No method of this class adds to this list or the 60-bar one, so both stay empty here.
     */
    public ArrayList<String> getKline30AVGLine() {
        return Kline30AVGLine;
    }

    public ArrayList<String> getKline60AVGLine() {
        return Kline60AVGLine;
    }

    /**
     * Strings parallel to mVOLLine5Entry, both scaled by 100.
     */
    public ArrayList<String> getVOLMA5() {
        return mVOLMA5;
    }

    public ArrayList<String> getVOLMA10() {
        return mVOLMA10;
    }

    public ArrayList<Integer> getmVol5ColorsAvgColors() {
        return mVOL5colors;
    }

    public ArrayList<Integer> getmVol10ColorsAvgColors() {
        return mVOL10colors;
    }
}
