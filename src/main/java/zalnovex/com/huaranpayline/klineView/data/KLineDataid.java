/*
 * Builds the request and cancel JSON for a K-line (candlestick) quote stream and turns each JSON
 * reply into MPAndroidChart lists. parseKlineDatas reads the reply with Gson. A serialno of 0
 * appends every bar of a snapshot to mKLineDatas. Any other serialno is a push that either appends
 * a new bar or replaces the last one when its time matches. It then calls computeAvgLine, which
 * builds the candle, volume, moving-average, color and time lists from scratch while mTime is
 * empty, and afterwards only adds or rewrites the entry for the last bar, so those lists stay
 * index-aligned with mKLineDatas. computeMACD, computeKDJ, computeBOLL and computeRSI are separate
 * calls that rebuild their indicator lists from whatever bars they are given, and every getter
 * hands out the live list.
 */
package zalnovex.com.huaranpayline.klineView.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;

import zalnovex.com.huaranpayline.Constant;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.klineView.data.klinebean.BOLLBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.KDJBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.KLineBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.MACDBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.RSIBean;
import zalnovex.com.huaranpayline.klineView.utils.TAComputeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * K线，数据请求
 */

public class KLineDataid implements BaseDataid {
    /**
     * Bar list of the codearray entry that the snapshot branch of parseKlineDatas is walking; its
     * items are appended to mKLineDatas one by one.
     */
    private List<KLineBean.CodearrayBean.HqinfoBean> hqinfo;
    private static final String TAG = "KLineDataid";
    /**
     * Read from the reply's serialno before the Gson parse: 0 picks the snapshot branch and any
     * other value the push branch. When the reply has no integer serialno, the JSONException is
     * caught and the value from the previous reply is kept, which starts at 0.
     */
    private int mSerialno;
    private String mCode;
    private String mCodeType;
    /**
     * Sent as dataid by getJsonObject and returned by getLastRequestDataid; it changes only in
     * AddDataidNum, so it is 0 until that runs.
     */
    private int mCurdataid;
    private int mDays;
    /**
     * Id sent as dataid in the cancel object; set by setCancleDatas and 0 before that.
     */
    private int mDeleteDataid;
    private int mHqtype;
    private int mFqtype;
    private int mHqnums;
    /**
     * Sent as deleteHistory with a normal request, while the cancel object sends cancleDelete,
     * which is 1.
     */
    private int mDelete = 0;
    /**
     * Fixed datatype value for every request built by getJsonObject.
     */
    private int mDatatype = 2;
    private int mMxnums = -1;
    private int cancleDelete = 1;
    /**
     * Bars that every chart list is indexed against: entry k of the candle, volume, time and
     * average lists describes bar k here, and the positional add and set calls in computeAvgLine
     * rely on that. Snapshots append here and pushes append or replace the last bar; nothing in
     * this class removes bars.
     */
    List<KLineBean.CodearrayBean.HqinfoBean> mKLineDatas = new ArrayList<>();
    /**
     * One color per bar for the volume bars, red or green from comparing close with open.
     */
    private ArrayList<Integer> mVolColors = new ArrayList<>();
    private ArrayList<CandleEntry> mCandleEntries = new ArrayList<>();
    private ArrayList<String> mTime = new ArrayList<>();
    ArrayList<Entry> mVOLLine5Entry = new ArrayList<>();//五日平均量计数
    ArrayList<Entry> mVOLLine10Entry = new ArrayList<>();//十日平均量计数
    /**
     * Close-price moving averages as chart points whose x is the bar index; computeAvgLine fills
     * the 5, 10 and 20 lists.
     */
    ArrayList<Entry> mKline5Entries = new ArrayList<>();
    ArrayList<Entry> mKline10Entries = new ArrayList<>();
    ArrayList<Entry> mKline20Entries = new ArrayList<>();
    ArrayList<Entry> mKline30Entries = new ArrayList<>();
    ArrayList<Entry> mKline60Entries = new ArrayList<>();
    ArrayList<Entry> mKline120Entries = new ArrayList<>();
    /**
     * Point colors parallel to the average lists: a line color once a full window is averaged,
     * colortranslucent for leading bars that hold a plain value.
     */
    ArrayList<Integer> mK5colors = new ArrayList<>();
    ArrayList<Integer> mK10colors = new ArrayList<>();
    ArrayList<Integer> mK20colors = new ArrayList<>();
    ArrayList<Integer> mK30colors = new ArrayList<>();
    ArrayList<Integer> mK60colors = new ArrayList<>();
    ArrayList<Integer> mK120colors = new ArrayList<>();
    ArrayList<Integer> mVOL5colors = new ArrayList<>();
    ArrayList<Integer> mVOL10colors = new ArrayList<>();
    /**
     * Largest raw volume seen, not divided by 100 like the bar entries. It starts at 0, every
     * parsed bar goes through Math.max and nothing resets it, so it only grows across replies.
     */
    private float KLineVolMax;
    private ArrayList<BarEntry> mVolBarEntry = new ArrayList<>();
    /**
     * Latest reply as parsed by Gson; the incremental part of computeAvgLine reads the pushed
     * bar's values from its first codearray entry.
     */
    private KLineBean KlineBean;
    //macd 平滑异同移动平均线
    private List<MACDBean> macdBeen;
    /**
     * MACD series built by computeMACD; these fields are null until it has run, and each call
     * swaps in new lists.
     */
    private ArrayList<Entry> mMacdDea;
    private ArrayList<Entry> mMacdDif;
    private ArrayList<BarEntry> mMacdMacd;
    private ArrayList<Integer> macdColor;
    //kdj 随机指标
    private List<KDJBean> kdjBeen;
    /**
     * KDJ series, null until computeKDJ runs.
     */
    private ArrayList<Entry> mKdjK;
    private ArrayList<Entry> mKdjD;
    private ArrayList<Entry> mKdjJ;
    //BOLL 布林线
    private List<BOLLBean> bollBeen;
    /**
     * Bollinger band series, null until computeBOLL runs.
     */
    private ArrayList<Entry> mBollLow;
    private ArrayList<Entry> mBollMid;
    private ArrayList<Entry> mBollUp;
    //RSI 相对强弱指标
    private ArrayList<RSIBean> rsibean;
    /**
     * RSI series for periods 6, 12 and 24, null until computeRSI runs.
     */
    private ArrayList<Entry> mRSI_6;
    private ArrayList<Entry> mRSI_12;
    private ArrayList<Entry> mRSI_24;

    //K线的数据解析
    private String Kline_amount;
    /**
     * Scratch copy of one pushed bar, filled by getKLinePushdata. After the push loop they hold
     * the last item of the codearray entry just walked, and only that item is stored.
     */
    private String Kline_close;
    private String Kline_high;
    private String Kline_low;
    private String Kline_open;
    private String Kline_preclose;
    private int Kline_time;
    private String Kline_volumn;
    //K线平均线
    private ArrayList<String> Kline5AVGLine = new ArrayList<>();
    /**
     * String forms of the close averages, index-aligned with the matching Entry lists; bars before
     * a full window hold their close as sent.
     */
    private ArrayList<String> Kline10AVGLine = new ArrayList<>();
    private ArrayList<String> Kline20AVGLine = new ArrayList<>();
    private ArrayList<String> Kline30AVGLine = new ArrayList<>();
    private ArrayList<String> Kline60AVGLine = new ArrayList<>();
    /**
     * Source of color resources and of the preferences read by getAVGDatas. The no-argument
     * constructor leaves it null, while computeAvgLine and computeMACD fetch colors through it.
     */
    private Context mContext;
    /**
     * Volume averages as strings, divided by 100 like the volume bars.
     */
    private ArrayList<String> mVOLMA5 = new ArrayList<>();
    private ArrayList<String> mVOLMA10 = new ArrayList<>();
    /**
     * Set by the push branch of parseKlineDatas: true when the pushed bar's time equals the last
     * stored bar's. computeAvgLine then rewrites the last entry of each list instead of adding
     * one.
     */
    private boolean mTimeIsEquals = false;
    public KLineDataid() {
    }
    public KLineDataid(Context context) {
        mContext = context;
    }

    /**
     * Takes a new id from MyApplication.getDataid, so a request built after this call and
     * getLastRequestDataid report the same id.
     */
    public void AddDataidNum() {
        mCurdataid = MyApplication.getDataid();
    }

    @Override
    public int getLastRequestDataid() {
        return mCurdataid;
    }

    /**
     * Builds the request: a fixed header from Constant, then the body from setRequestKLineBase and
     * the current dataid. A JSONException is only printed, and the object built so far is
     * returned. Before setRequestKLineBase runs, code and codetype are null, and org.json drops a
     * key whose value is null.
     */
    @Override
    public JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            //K线的类规范:
            jsonObject.put("mobiletype", Constant.MOBILETYPE);
            jsonObject.put("headid", Constant.HEADID);
            jsonObject.put("version", Constant.VERSION);
            jsonObject.put("encrytype", 0);
            //body
            jsonObject.put("code", mCode);
            jsonObject.put("codetype", mCodeType);
            jsonObject.put("dataid", mCurdataid);
            jsonObject.put("datatype", mDatatype);
            jsonObject.put("deleteHistory", mDelete);
            jsonObject.put("fqtype", mFqtype);
            jsonObject.put("hqtype", mHqtype);
            jsonObject.put("hqnums", mHqnums);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonObject;
    }

    /**
     * Builds the cancel message from the id stored by setCancleDatas, with deleteHistory set to 1
     * where a normal request sends 0.
     */
    @Override
    public JSONObject getCancleJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dataid", mDeleteDataid);
            jsonObject.put("deleteHistory", cancleDelete);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Nothing is sent until getJsonObject is called.
     */
    public void setRequestKLineBase(String code, String codeType, int fqtype, int hqtype, int hqnums) {
        // The dataid is not set here; AddDataidNum supplies it.
        this.mCode = code;
        this.mCodeType = codeType;
        this.mFqtype = fqtype;
        this.mHqtype = hqtype;
        this.mHqnums = hqnums;
    }

    /**
     * getCancleJsonObject sends this id.
     */
    public void setCancleDatas(int deleteDataid) {
        //存储当前能够被删除的标识id
        this.mDeleteDataid = deleteDataid;
    }

    /**
     * Parses one reply into mKLineDatas, then rebuilds or extends the chart lists through
     * computeAvgLine. A snapshot appends all of its bars; a push stores one bar per codearray
     * entry. Early returns on an empty codearray or hqinfo list, or on a pushed bar with a zero
     * low or high, skip computeAvgLine. A volume, low or high that is not a number makes
     * Float.parseFloat throw NumberFormatException, which is not caught here.
     */
    public void parseKlineDatas(String response) {
        String trim = response.trim();
        try {
            // serialno is read with org.json before the Gson parse, so a reply lacking it still
            // goes through the branches below with the previous mSerialno.
            JSONObject object = new JSONObject(trim);
            mSerialno = object.getInt("serialno");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (response != null) {
            // Gson maps the whole trimmed reply onto KLineBean, and the result stays in KlineBean
            // for computeAvgLine.
            KlineBean = new Gson().fromJson(trim, KLineBean.class);
            // Snapshot: every bar of every codearray entry is appended in order, with no check for
            // duplicates, so a repeated snapshot appends its bars again.
            if (mSerialno == 0) {
                if (KlineBean.getCodearray().size() <= 0) {
                    return;
                }
                for (int i = 0; i < KlineBean.getCodearray().size(); i++) {
                    // An empty bar list in any entry ends the method at once; bars appended from
                    // earlier entries stay in mKLineDatas, but computeAvgLine is not called.
                    if (KlineBean.getCodearray().get(i).getHqinfo().size() <= 0) {
                        return;
                    }
                    hqinfo = KlineBean.getCodearray().get(i).getHqinfo();
                    for (int j = 0; j < hqinfo.size(); j++) {
                        KLineBean.CodearrayBean.HqinfoBean hqinfoBean = hqinfo.get(j);
                        mKLineDatas.add(hqinfoBean);

                        String volumn = hqinfo.get(j).getVolumn();
                        // KLineVolMax keeps the raw volume; for example, volumes 1200, 3400 and
                        // 900 leave it at 3400, or higher if an earlier reply had more.
                        KLineVolMax = Math.max(Float.parseFloat(volumn), KLineVolMax);
                    }
                }
            } else {
                // Push: the items of each codearray entry are walked, and only the last item of
                // each entry reaches the append-or-replace step below.
                if (KlineBean.getCodearray().size() <= 0) {
                    return;
                }
                for (int i = 0; i < KlineBean.getCodearray().size(); i++) {
                    if (KlineBean.getCodearray().get(i).getHqinfo().size() <= 0) {
                        return;
                    }
                    for (int j = 0; j < KlineBean.getCodearray().get(i).getHqinfo().size(); j++) {
                        //推送的数据
                        getKLinePushdata(KlineBean, i, j);
                        // Every pushed item's volume counts toward KLineVolMax, including items
                        // that later items in the same entry overwrite.
                        KLineVolMax = Math.max(Float.parseFloat(Kline_volumn), KLineVolMax);
                    }
                    //缓存K线推送的最后一个数据，当最后两个为一条数据，抛弃最后一个数据。
                    if(mKLineDatas.size() == 0 || mKLineDatas.get(mKLineDatas.size() - 1 ).getTime() != Kline_time){
                        // A new time, or an empty bar list, means a new bar to append.
                        mTimeIsEquals = false;
                        KLineBean.CodearrayBean.HqinfoBean hqinfoBean = new KLineBean.CodearrayBean.HqinfoBean();
                        // A bar whose low or high is 0 is not stored and changes no series,
                        // although its volume has already gone into KLineVolMax.
                        if (Float.parseFloat(Kline_low) != 0.0f && Float.parseFloat(Kline_high) != 0.0f) {
                            // addKLineDatas copies the scratch fields into a fresh bean, so the
                            // stored bar is a separate object from the one Gson built.
                            addKLineDatas(Kline_amount, Kline_close, Kline_high, Kline_low, Kline_open, Kline_preclose, Kline_time, Kline_volumn, hqinfoBean);
                            mKLineDatas.add(mKLineDatas.size(), hqinfoBean);
                        } else {
                            return;
                        }
                    }else{
                        // Same time as the last stored bar, so the push is treated as an update of
                        // that bar.
                        mTimeIsEquals = true;
                        // The cached bar is replaced only by an update whose low and high are not
                        // 0; any other update leaves the bar and every series as they were.
                        KLineBean.CodearrayBean.HqinfoBean hqinfoBean = new KLineBean.CodearrayBean.HqinfoBean();
                        if (Float.parseFloat(Kline_low) != 0.0f && Float.parseFloat(Kline_high) != 0.0f) {
                            addKLineDatas(Kline_amount, Kline_close, Kline_high, Kline_low, Kline_open, Kline_preclose, Kline_time, Kline_volumn, hqinfoBean);
                            mKLineDatas.set(mKLineDatas.size() - 1, hqinfoBean);
                        } else {
                            return;
                        }
                    }
                }
            }
            // Reached after a snapshot or after each stored push; the early returns above skip it.
            computeAvgLine(mContext);

        }
    }

    /**
     * Turns mKLineDatas into chart lists. While mTime is empty it walks every bar and builds the
     * lists from scratch. After that it only touches the entry for the last bar, choosing the
     * branch by hqtype: 1 to 3 and 6 to 10 are handled, and any other hqtype leaves every list
     * unchanged. Whether it adds or overwrites follows mTimeIsEquals from the push just parsed.
     */
    private void computeAvgLine(Context context) {
        // The loop adds a label for every bar, and nothing removes labels, so this full build runs
        // at most once per instance; later replies go to the incremental branches.
        if (mTime.size() == 0) {
            for (int i = 0; i < mKLineDatas.size(); i++) {
                // Volume color is red when close is above open and green when it is equal or
                // below; for example, open 10.0 and close 10.0 gives green.
                if (Float.parseFloat(mKLineDatas.get(i).getClose()) > Float.parseFloat(mKLineDatas.get(i).getOpen())) {
                    mVolColors.add(mContext.getResources().getColor(R.color.colorStockRed));
                } else if (Float.parseFloat(mKLineDatas.get(i).getClose()) <= Float.parseFloat(mKLineDatas.get(i).getOpen())) {
                    mVolColors.add(mContext.getResources().getColor(R.color.colorStockGreen));
                }
                // The x of each candle is the bar index i, matching the volume bar and average
                // points for the same bar.
                mCandleEntries.add(new CandleEntry(i, Float.parseFloat(mKLineDatas.get(i).getHigh())
                        , Float.parseFloat(mKLineDatas.get(i).getLow()),
                        Float.parseFloat(mKLineDatas.get(i).getOpen()),
                        Float.parseFloat(mKLineDatas.get(i).getClose())));
                // Volume bars are scaled down by 100; a raw volume of 45600 becomes 456.
                mVolBarEntry.add(new BarEntry(Float.parseFloat(mKLineDatas.get(i).getVolumn()) / 100, i));

                // Labels prefer timeString and fall back to the integer time as text.
                if (mKLineDatas.get(i).getTimeString() != null) {
                    mTime.add(mKLineDatas.get(i).getTimeString());
                } else {
                    mTime.add("" + mKLineDatas.get(i).getTime());
                }
                //获得设置的均线，均线天数
                getAVGDatas(context);


                // 5-bar volume average once five bars exist. For volumes 100, 200, 300, 400 and
                // 500 at i = 4, getVolSum(0, 4) is 1500; divided by 5 that is 300, and divided by
                // 100 the point is 3.0. getAVGDatas, called just above, reloads the window
                // settings on each pass, but this loop uses fixed windows of 5, 10 and 20.
                if (i >= 4) {
                    sumVol = 0;
                    sumAvg = 0;
                    float volSum = getVolSum(i - 4, i) / 5;
                    mVOLMA5.add("" + volSum / 100);
                    mVOLLine5Entry.add(new Entry(volSum / 100, i));
                    mVOL5colors.add(mContext.getResources().getColor(R.color.colorWhite));
                } else if (i >= 0) {
                    // Bars 0 to 3 get their own volume over 100, in a translucent color, as
                    // placeholders.
                    sumVol = 0;
                    sumAvg = 0;
                    mVOLMA5.add("" + Float.parseFloat(mKLineDatas.get(i).getVolumn()) / 100);
                    mVOLLine5Entry.add(new Entry(Float.parseFloat(mKLineDatas.get(i).getVolumn()) / 100, i));
                    mVOL5colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                }

                // 10-bar volume average from bar 9 on, computed as for the 5-bar one.
                if (i >= 9) {
                    sumVol = 0;
                    sumAvg = 0;
                    float volSum = getVolSum(i - 9, i) / 10;
                    mVOLMA10.add("" + volSum / 100);
                    mVOLLine10Entry.add(new Entry(volSum / 100, i));
                    mVOL10colors.add(mContext.getResources().getColor(R.color.minute_yellow));
                } else if (i >= 0) {
                    // Bars 0 to 8 keep their own volume in the string list but a 0 point in the
                    // chart list, both with a translucent color.
                    sumVol = 0;
                    sumAvg = 0;
                    mVOLMA10.add("" + Float.parseFloat(mKLineDatas.get(i).getVolumn()) / 100);
                    mVOLLine10Entry.add(new Entry(0, i));
                    mVOL10colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                }

                // The 5-bar close average is built only when there are more than 5 bars; with 5 or
                // fewer, its lists stay empty and so are shorter than mKLineDatas. From i = 5 a
                // point is the mean of closes i - 4 to i; for example, closes 10, 11, 12, 13 and
                // 14 give 12.0. Earlier bars carry their own close in a translucent color.
                if (mKLineDatas.size() > 5) {
                    sumVol = 0;
                    sumAvg = 0;
                    if (i >= 5) {
                        Kline5AVGLine.add("" + getAvgSum(i - 4, i) / 5);
                        mKline5Entries.add(new Entry(getAvgSum(i - 4, i) / 5, i));
                        mK5colors.add(mContext.getResources().getColor(R.color.colorWhite));
                    } else if (i >= 0) {
                        mKline5Entries.add(new Entry(Float.parseFloat(mKLineDatas.get(i).getClose()), i));
                        Kline5AVGLine.add(mKLineDatas.get(i).getClose());
                        mK5colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                }
                // Same pattern for 10 bars: it needs more than 10 bars and averages from i = 10,
                // with plain closes before that.
                if (mKLineDatas.size() > 10) {
                    sumVol = 0;
                    sumAvg = 0;
                    if (i >= 10) {
                        Kline10AVGLine.add("" + getAvgSum(i - 9, i) / 10);
                        mKline10Entries.add(new Entry(getAvgSum(i - 9, i) / 10, i));
                        mK10colors.add(mContext.getResources().getColor(R.color.minute_yellow));
                    } else if (i >= 0) {
                        Kline10AVGLine.add(mKLineDatas.get(i).getClose());
                        mKline10Entries.add(new Entry(Float.parseFloat(mKLineDatas.get(i).getClose()), i));
                        mK10colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                }
                // The 20-bar list needs more than 20 bars, and averaging starts at i = 21 because
                // the test is i > 20; bars 0 to 20 carry their own close.
                if (mKLineDatas.size() > 20) {
                    sumVol = 0;
                    sumAvg = 0;
                    if (i > 20) {
                        Kline20AVGLine.add("" + getAvgSum(i - 19, i) / 20);
                        mKline20Entries.add(new Entry(getAvgSum(i - 19, i) / 20, i));
                        mK20colors.add(mContext.getResources().getColor(R.color.colorpuple));
                    } else if (i >= 0) {
                        Kline20AVGLine.add(mKLineDatas.get(i).getClose());
                        mKline20Entries.add(new Entry(Float.parseFloat(mKLineDatas.get(i).getClose()), i));
                        mK20colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                }
            }
        } else {
            // Incremental update for hqtype 1 to 3. Pushed values come from the last item of the
            // first codearray entry in KlineBean, while the stored bar is the last one in
            // mKLineDatas.
            if (KlineBean.getHqtype() == 1 || KlineBean.getHqtype() == 2 || KlineBean.getHqtype() == 3) {

                // By now mKLineDatas already ends with the pushed bar, so this compares that bar's
                // close with its own open from the message. The test is >=, while the first build
                // uses >, so a flat bar is red here but green in the first build. A same-time
                // update first drops the bar's old color, so either way the color is appended.
                if (mTimeIsEquals) {
                    mVolColors.remove(mVolColors.size() - 1);
                }
                if (Float.parseFloat(mKLineDatas.get(mKLineDatas.size() - 1 ).getClose())
                        >= Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getOpen())) {
                    mVolColors.add(mVolColors.size(),mContext.getResources().getColor(R.color.colorStockRed));
                } else {
                    mVolColors.add(mVolColors.size(),mContext.getResources().getColor(R.color.colorStockGreen));
                }

                // New bar: lists gain an entry at index mKLineDatas.size() - 1. Because they held
                // one entry per earlier bar, that index equals their length, so add at it is an
                // append; a list out of step would throw IndexOutOfBoundsException or insert in
                // the middle.
                if(!mTimeIsEquals){
                    KLineBean.CodearrayBean.HqinfoBean hqinfoBean = KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1);
                    if (hqinfoBean.getTimeString() != null) {
                        mTime.add(mTime.size(), "" + KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getTimeString());
                    } else {
                        mTime.add(mTime.size(), "" + KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getTime());
                    }

                    mCandleEntries.add(new CandleEntry(mKLineDatas.size() - 1, Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getHigh())
                            , Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getLow()),
                            Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getOpen()),
                            Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getClose())));
                    //五日均量线
                    if (mKLineDatas.size() > 5) {
                        // Sums the last five volumes, from bar size - 5 to size - 1, then divides
                        // by 5 and by 100; five volumes of 1000 give 5000 / 5 / 100 = 10. With 5
                        // or fewer bars no point is added here.
                        mVOLLine5Entry.add(mKLineDatas.size() - 1, new Entry(getVolSum(mKLineDatas.size() - 4 - 1, mKLineDatas.size() - 1) / 5f / 100, mKLineDatas.size() - 1));
                    }

                    //十日均量线
                    if (mKLineDatas.size() > 10) {
                        mVOLLine10Entry.add(mKLineDatas.size() - 1, new Entry(getVolSum(mKLineDatas.size() - 9 - 1, mKLineDatas.size() - 1) / 10f / 100, mKLineDatas.size() - 1));
                    }

                    // Close averages here use ed_5, ed_10 and ed_20, the window lengths last read
                    // from preferences during the first build, not fixed values of 5, 10 and 20.
                    // With ed_5 = 5 and 30 bars, the window is bars 25 to 29 and the point sits at
                    // x = 29.
                    if (mKLineDatas.size() > ed_5) {
                        //5日平均线
                        sumVol = 0;
                        sumAvg = 0;
                        mKline5Entries.add(mKLineDatas.size() - 1, new Entry(getAvgSum(mKLineDatas.size() - 1 - (ed_5 - 1), mKLineDatas.size() - 1) / ed_5, mKLineDatas.size() - 1));
                        Kline5AVGLine.add(mKLineDatas.size() - 1, "" + getAvgSum(mKLineDatas.size() - 1 - (ed_5 - 1), mKLineDatas.size() - 1) / ed_5);
                    }
                    if (mKLineDatas.size() > ed_10) {
                        //10日平均线
                        sumVol = 0;
                        sumAvg = 0;
                        mKline10Entries.add(mKLineDatas.size() - 1, new Entry(getAvgSum(mKLineDatas.size() - 1 - (ed_10 - 1), mKLineDatas.size() - 1) / ed_10, mKLineDatas.size() - 1));
                        Kline10AVGLine.add(mKLineDatas.size() - 1, "" + getAvgSum(mKLineDatas.size() - 1 - (ed_10 - 1), mKLineDatas.size() - 1) / ed_10);
                    }
                    // The 20-bar list also needs more than 20 bars, the same condition the first
                    // build used before filling it.
                    if (mKLineDatas.size() > 20 && mKLineDatas.size() > ed_20) {
                        //20日平均线
                        sumVol = 0;
                        sumAvg = 0;
                        mKline20Entries.add(mKLineDatas.size() - 1, new Entry(getAvgSum(mKLineDatas.size() - 1 - (ed_20 - 1), mKLineDatas.size() - 1) / ed_20, mKLineDatas.size() - 1));
                        Kline20AVGLine.add(mKLineDatas.size() - 1, "" + getAvgSum(mKLineDatas.size() - 1 - (ed_20 - 1), mKLineDatas.size() - 1) / ed_20);
                    }

                    // Volume bar for the new bar, scaled by 100 as in the first build.
                    mVolBarEntry.add(mKLineDatas.size() - 1, new BarEntry(Float.parseFloat(mKLineDatas.get(mKLineDatas.size() - 1).getVolumn()) / 100, mKLineDatas.size() - 1));
                    // Average colors are added for every new bar, but the string lists gain a
                    // value only when the window fits.
                    if (mKLineDatas.size() > 5) {
                        mVOL5colors.add(mContext.getResources().getColor(R.color.colorWhite));
                        mVOLMA5.add(mKLineDatas.size() - 1, "" + getVolSum(mKLineDatas.size() - 1 - 4, mKLineDatas.size() - 1) / 5 / 100);
                    } else {
                        mVOL5colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                    if (mKLineDatas.size() > 10) {
                        mVOL10colors.add(mContext.getResources().getColor(R.color.minute_yellow));
                        mVOLMA10.add(mKLineDatas.size() - 1, "" + getVolSum(mKLineDatas.size() - 1 - 9, mKLineDatas.size() - 1) / 10 / 100);
                    } else {
                        mVOL10colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                }else{
                    // Same time: every list keeps its length, and its last entry is overwritten
                    // with values from the updated bar.
                    mCandleEntries.set(mKLineDatas.size() - 1, new CandleEntry(mKLineDatas.size() - 1, Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getHigh())
                            , Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getLow()),
                            Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getOpen()),
                            Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getClose())));

                    //五日均量线
                    if (mKLineDatas.size() > 5) {
                        // The end index comes from the series' own length, which equals
                        // mKLineDatas.size() - 1 while the lists stay aligned.
                        mVOLLine5Entry.set(mKLineDatas.size() - 1, new Entry(getVolSum(mKLineDatas.size() - 4 - 1, mVOLLine5Entry.size() - 1) / 5f / 100, mKLineDatas.size() - 1));
                    }
                    if (mKLineDatas.size() > 10) {
                        mVOLLine10Entry.set(mKLineDatas.size() - 1, new Entry(getVolSum(mKLineDatas.size() - 9 - 1, mVOLLine10Entry.size() - 1) / 10f / 100, mKLineDatas.size() - 1));
                    }
                    if (mKLineDatas.size() > ed_5) {
                        //5日平均线
                        sumVol = 0;
                        sumAvg = 0;
                        mKline5Entries.set(mKLineDatas.size() - 1, new Entry(getAvgSum(mKLineDatas.size() - 1 - (ed_5 - 1), mKLineDatas.size() - 1) / ed_5, mKLineDatas.size() - 1));
                        Kline5AVGLine.set(mKLineDatas.size() - 1, "" + getAvgSum(mKLineDatas.size() - 1 - (ed_5 - 1), mKLineDatas.size() - 1) / ed_5);
                    }
                    if (mKLineDatas.size() > ed_10) {
                        //10日平均线
                        sumVol = 0;
                        sumAvg = 0;
                        mKline10Entries.set(mKLineDatas.size() - 1, new Entry(getAvgSum(mKLineDatas.size() - 1 - (ed_10 - 1), mKLineDatas.size() - 1) / ed_10, mKLineDatas.size() - 1));
                        Kline10AVGLine.set(mKLineDatas.size() - 1, "" + getAvgSum(mKLineDatas.size() - 1 - (ed_10 - 1), mKLineDatas.size() - 1) / ed_10);
                    }
                    if (mKLineDatas.size() > 20 && mKLineDatas.size() > ed_20) {
                        //20日平均线
                        sumVol = 0;
                        sumAvg = 0;
                        mKline20Entries.set(mKLineDatas.size() - 1, new Entry(getAvgSum(mKLineDatas.size() - 1 - (ed_20 - 1), mKLineDatas.size() - 1) / ed_20, mKLineDatas.size() - 1));
                        Kline20AVGLine.set(mKLineDatas.size() - 1, "" + getAvgSum(mKLineDatas.size() - 1 - (ed_20 - 1), mKLineDatas.size() - 1) / ed_20);
                    }

                    // The volume bar is refreshed from the stored bar, which the push branch has
                    // just replaced.
                    mVolBarEntry.set(mKLineDatas.size() - 1, new BarEntry(Float.parseFloat(mKLineDatas.get(mKLineDatas.size() - 1 ).getVolumn()) / 100, mKLineDatas.size() - 1));
                    if (mKLineDatas.size() > 5) {
                        mVOLMA5.set(mKLineDatas.size() -1 ,"" + getVolSum(mKLineDatas.size() - 1 - 4, mKLineDatas.size() - 1) / 5 / 100);
                    }
                    if (mKLineDatas.size() > 10) {
                        mVOLMA10.set(mKLineDatas.size() - 1,"" + getVolSum(mKLineDatas.size() - 1 - 9, mKLineDatas.size() - 1) / 10 / 100);
                    }
                }
            }else if(KlineBean.getHqtype() == 6 || KlineBean.getHqtype() == 7 || KlineBean.getHqtype() == 8 || KlineBean.getHqtype() == 9 || KlineBean.getHqtype() == 10){

                //推送当前天数的时间
                mKLineDatas.get(mKLineDatas.size() - 1 ).getTime();
                // hqtype 6 to 10 follow the same add-or-rewrite pattern, but close averages are
                // also gated by the mTogtbtn toggles from preferences, and the x of candles and
                // volume bars comes from those lists' own lengths.
                if (!mTimeIsEquals){
                    Log.e(TAG, "computeAvgLine:                                                               不相等       ");
                    //当添加到下一天的时候，成交量颜色切换
                    if (Float.parseFloat(mKLineDatas.get(mKLineDatas.size() - 1 ).getClose())
                            >= Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getOpen())) {
                        mVolColors.add(mVolColors.size(),mContext.getResources().getColor(R.color.colorStockRed));
                    } else {
                        mVolColors.add(mVolColors.size(),mContext.getResources().getColor(R.color.colorStockGreen));
                    }

                    if(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getTimeString() != null){
                        mTime.add( ""+KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getTimeString() );
                    }else{
                        mTime.add( ""+KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getTime() );
                    }
                    // x is mCandleEntries.size() read before the add, which is the new bar's index
                    // while candles and bars stay aligned.
                    mCandleEntries.add(mCandleEntries.size(),new CandleEntry(mCandleEntries.size(),Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getHigh()),
                            Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getLow()),
                            Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getOpen()),
                            Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getClose())));

                    //五日均量线
                    if (mKLineDatas.size() > 5) {
                        // 5-bar volume average as in the branch above; with 5 or fewer bars the
                        // point takes the first pushed item's volume over 100.
                        mVOLLine5Entry.add(new Entry(getVolSum(mKLineDatas.size() - 4 - 1, mKLineDatas.size() - 1) / 5f / 100, mKLineDatas.size() - 1));
                    } else {
                        mVOLLine5Entry.add(new Entry(Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(0).getVolumn()) / 100, mKLineDatas.size() - 1));
                    }
                    //十日均量线
                    if (mKLineDatas.size() > 10) {
                        mVOLLine10Entry.add(new Entry(getVolSum(mKLineDatas.size() - 9 - 1, mKLineDatas.size() - 1) / 10f / 100, mKLineDatas.size() - 1));
                    } else {
                        // With 10 or fewer bars the point takes the last pushed item's volume as
                        // sent, without the division by 100.
                        mVOLLine10Entry.add(new Entry(Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getVolumn()), mKLineDatas.size() - 1));
                    }

                    // Added only when the stored 5-bar toggle is on and there are more than ed_5
                    // bars.
                    if (mTogtbtn_5 && mKLineDatas.size() > ed_5) {
                        //5日平均线
                        sumVol = 0;
                        sumAvg = 0;
                        mKline5Entries.add(new Entry(getAvgSum(mKLineDatas.size() - 1 - (ed_5 - 1), mKLineDatas.size() - 1) / ed_5, mKLineDatas.size() - 1));
                        Kline5AVGLine.add("" + getAvgSum(mKLineDatas.size() - 1 - (ed_5 - 1), mKLineDatas.size() - 1) / ed_5);
                    }
                    if (mTogtbtn_10 && mKLineDatas.size() > ed_10) {
                        //10日平均线
                        sumVol = 0;
                        sumAvg = 0;
                        mKline10Entries.add(new Entry(getAvgSum(mKLineDatas.size() - 1 - (ed_10 - 1), mKLineDatas.size() - 1) / ed_10, mKLineDatas.size() - 1));
                        Kline10AVGLine.add("" + getAvgSum(mKLineDatas.size() - 1 - (ed_10 - 1), mKLineDatas.size() - 1) / ed_10);
                    }
                    if (mTogtbtn_20 && mKLineDatas.size() > ed_20) {
                        //20日平均线
                        sumVol = 0;
                        sumAvg = 0;
                        mKline20Entries.add(new Entry(getAvgSum(mKLineDatas.size() - 1 - (ed_20 - 1), mKLineDatas.size() - 1) / ed_20, mKLineDatas.size() - 1));
                        Kline20AVGLine.add("" + getAvgSum(mKLineDatas.size() - 1 - (ed_20 - 1), mKLineDatas.size() - 1) / ed_20);
                    }
                    // x is mVolBarEntry.size() taken before the add, which is the new bar's index.
                    mVolBarEntry.add(mVolBarEntry.size(),new BarEntry(Float.parseFloat(mKLineDatas.get(mKLineDatas.size() - 1).getVolumn()) / 100, mVolBarEntry.size()));
                    if (mKLineDatas.size() > 5) {
                        mVOL5colors.add(mContext.getResources().getColor(R.color.colorWhite));
                        mVOLMA5.add("" + getVolSum(mKLineDatas.size() - 1 - 4, mKLineDatas.size() - 1) / 5 / 100);
                    } else {
                        mVOL5colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                    if (mKLineDatas.size() > 10) {
                        mVOL10colors.add(mContext.getResources().getColor(R.color.minute_yellow));
                        mVOLMA10.add("" + getVolSum(mKLineDatas.size() - 1 - 9, mKLineDatas.size() - 1) / 10 / 100);
                    } else {
                        mVOL10colors.add(mContext.getResources().getColor(R.color.colortranslucent));
                    }
                }else {
                    // Same time: last entries are overwritten in place, and the volume color is
                    // replaced with set rather than removed and added again as in the hqtype 1 to
                    // 3 branch.
                    Log.e(TAG, "computeAvgLine:                                                                                相等");

                    // The color compares the stored bar's close with the pushed item's open, and
                    // is red on greater or equal.
                    if (Float.parseFloat(mKLineDatas.get(mKLineDatas.size() - 1 ).getClose())
                            >= Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getOpen())) {
                        mVolColors.set(mVolColors.size() - 1 ,mContext.getResources().getColor(R.color.colorStockRed));
                    } else {
                        mVolColors.set(mVolColors.size() - 1, mContext.getResources().getColor(R.color.colorStockGreen));
                    }

                    mCandleEntries.set(mKLineDatas.size() - 1, new CandleEntry(mKLineDatas.size() - 1, Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getHigh())
                            , Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getLow()),
                            Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getOpen()),
                            Float.parseFloat(KlineBean.getCodearray().get(0).getHqinfo().get(KlineBean.getCodearray().get(0).getHqinfo().size() - 1).getClose())));



                    //五日均量线
                    if (mKLineDatas.size() > 5) {
                        mVOLLine5Entry.set(mKLineDatas.size() - 1, new Entry(getVolSum(mKLineDatas.size() - 4 - 1, mKLineDatas.size() - 1) / 5f / 100, mKLineDatas.size() - 1));
                    }
                    if (mKLineDatas.size() > 10) {
                        mVOLLine10Entry.set(mKLineDatas.size() - 1, new Entry(getVolSum(mKLineDatas.size() - 9 - 1, mKLineDatas.size() - 1) / 10f / 100, mKLineDatas.size() - 1));
                    }
                    if (mTogtbtn_5 && mKLineDatas.size() > ed_5) {
                        //5日平均线
                        sumVol = 0;
                        sumAvg = 0;
                        mKline5Entries.set(mKLineDatas.size() - 1, new Entry(getAvgSum(mKLineDatas.size() - 1 - (ed_5 - 1), mKLineDatas.size() - 1) / ed_5, mKLineDatas.size() - 1));
                        Kline5AVGLine.set(mKLineDatas.size() - 1, "" + getAvgSum(mKLineDatas.size() - 1 - (ed_5 - 1), mKLineDatas.size() - 1) / ed_5);
                    }
                    if (mTogtbtn_10 && mKLineDatas.size() > ed_10) {
                        //10日平均线
                        sumVol = 0;
                        sumAvg = 0;
                        mKline10Entries.set(mKLineDatas.size() - 1, new Entry(getAvgSum(mKLineDatas.size() - 1 - (ed_10 - 1), mKLineDatas.size() - 1) / ed_10, mKLineDatas.size() - 1));
                        Kline10AVGLine.set(mKLineDatas.size() - 1, "" + getAvgSum(mKLineDatas.size() - 1 - (ed_10 - 1), mKLineDatas.size() - 1) / ed_10);
                    }
                    if (mTogtbtn_20 && mKLineDatas.size() > ed_20) {
                        //20日平均线
                        sumVol = 0;
                        sumAvg = 0;
                        mKline20Entries.set(mKLineDatas.size() - 1, new Entry(getAvgSum(mKLineDatas.size() - 1 - (ed_20 - 1), mKLineDatas.size() - 1) / ed_20, mKLineDatas.size() - 1));
                        Kline20AVGLine.set(mKLineDatas.size() - 1, "" + getAvgSum(mKLineDatas.size() - 1 - (ed_20 - 1), mKLineDatas.size() - 1) / ed_20);
                    }

                    mVolBarEntry.set(mVolBarEntry.size() - 1, new BarEntry(Float.parseFloat(mKLineDatas.get(mKLineDatas.size() - 1 ).getVolumn()) / 100, mVolBarEntry.size() - 1));
                    if (mKLineDatas.size() > 5) {
                        mVOLMA5.set(mKLineDatas.size() -1 ,"" + getVolSum(mKLineDatas.size() - 1 - 4, mKLineDatas.size() - 1) / 5 / 100);
                    }
                    if (mKLineDatas.size() > 10) {
                        mVOLMA10.set(mKLineDatas.size() - 1,"" + getVolSum(mKLineDatas.size() - 1 - 9, mKLineDatas.size() - 1) / 10 / 100);
                    }
                }

            }

        }

    }

    /**
     * Sums closes over the inclusive range from start to end, so a 5-bar window is (i - 4,
     * i). A negative start or an end past the last bar throws IndexOutOfBoundsException. sumAvg is
     * reset here and keeps the total afterwards.
     */
    private float getAvgSum(Integer start, Integer end) {
        sumAvg = 0;
        for (int j = start; j <= end; j++) {
            sumAvg += Float.parseFloat(mKLineDatas.get(j).getClose());
        }
        return sumAvg;
    }

    /**
     * Volume counterpart of getAvgSum: sums raw volumes over the inclusive range from start to
     * end, resetting sumVol first. Callers divide by the window and then by 100; for example, (0,
     * 4) over volumes of 1000 each gives 5000.
     */
    private float getVolSum(Integer start, Integer end) {
        sumVol = 0;
        for (int j = start; j <= end; j++) {
            sumVol += Float.parseFloat(mKLineDatas.get(j).getVolumn());
        }
        return sumVol;
    }

    /**
     * Loads the average settings from the private FILE_AVERAGE preferences: window lengths under
     * keys ed_5 to ed_120, 0 when missing, and on/off toggles under mTogtbtn_5 to mTogtbtn_120,
     * false when missing. With a null context the fields keep their previous values. It is called
     * only from the first-build loop of computeAvgLine, once per bar, so the incremental branches
     * use whatever was read then.
     */
    private void getAVGDatas(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("FILE_AVERAGE", Context.MODE_PRIVATE);
            ed_5 = sharedPreferences.getInt("ed_5", 0);
            ed_10 = sharedPreferences.getInt("ed_10", 0);
            ed_20 = sharedPreferences.getInt("ed_20", 0);
            ed_30 = sharedPreferences.getInt("ed_30", 0);
            ed_60 = sharedPreferences.getInt("ed_60", 0);
            ed_120 = sharedPreferences.getInt("ed_120", 0);

            mTogtbtn_5 = sharedPreferences.getBoolean("mTogtbtn_5", false);
            mTogtbtn_10 = sharedPreferences.getBoolean("mTogtbtn_10", false);
            mTogtbtn_20 = sharedPreferences.getBoolean("mTogtbtn_20", false);
            mTogtbtn_30 = sharedPreferences.getBoolean("mTogtbtn_30", false);
            mTogtbtn_60 = sharedPreferences.getBoolean("mTogtbtn_60", false);
            mTogtbtn_120 = sharedPreferences.getBoolean("mTogtbtn_120", false);

        }
    }

    /**
     * Window lengths from preferences, 0 until getAVGDatas has read them.
     */
    private int ed_5;
    private int ed_10;
    private int ed_20;
    private int ed_30;
    private int ed_60;
    private int ed_120;
    /**
     * Scratch totals written by getVolSum and getAvgSum.
     */
    private float sumVol;
    private float sumAvg;
    /**
     * Line toggles from preferences, false until read; the hqtype 6 to 10 branch checks the 5, 10
     * and 20 toggles.
     */
    private boolean mTogtbtn_5;
    private boolean mTogtbtn_10;
    private boolean mTogtbtn_20;
    private boolean mTogtbtn_30;
    private boolean mTogtbtn_60;
    private boolean mTogtbtn_120;

    /**
     * Copies the eight pushed values into the given bean. timeString is not set, so labels in
     * mTime for pushed bars are taken from the reply instead.
     */
    private void addKLineDatas(String kline_amount, String kline_close, String kline_high, String kline_low, String kline_open, String kline_preclose, int kline_time, String kline_volumn, KLineBean.CodearrayBean.HqinfoBean hqinfoBean) {
        hqinfoBean.setAmount(kline_amount);
        hqinfoBean.setClose(kline_close);
        hqinfoBean.setHigh(kline_high);
        hqinfoBean.setLow(kline_low);
        hqinfoBean.setOpen(kline_open);
        hqinfoBean.setPreclose(kline_preclose);
        hqinfoBean.setTime(kline_time);
        hqinfoBean.setVolumn(kline_volumn);
    }

    //计算 MACD
    public void computeMACD(List<KLineBean.CodearrayBean.HqinfoBean> DatasList) {
        // Rebuilds the MACD lists from scratch through TAComputeUtils for the given bars; a
        // point's x is its position in the returned list, and each value passes through a string
        // before it is parsed to float.
        macdBeen = TAComputeUtils.computeMACDDataForMe(DatasList);
        mMacdDea = new ArrayList<>();
        mMacdDif = new ArrayList<>();
        mMacdMacd = new ArrayList<>();
        macdColor = new ArrayList<>();
        for (int i = 0; i < macdBeen.size(); i++) {
            String Dea = "" + macdBeen.get(i).getDea();
            String Dif = "" + macdBeen.get(i).getDif();
            String Macd = "" + macdBeen.get(i).getMacd();
            mMacdDea.add(new Entry(Float.parseFloat("" + macdBeen.get(i).getDea()), i));
            mMacdDif.add(new Entry(Float.parseFloat("" + macdBeen.get(i).getDif()), i));
            mMacdMacd.add(new BarEntry(Float.parseFloat("" + macdBeen.get(i).getMacd()), i));
            // MACD histogram bars are red when the value is 0 or above and green below.
            if (Float.parseFloat(Macd) >= 0) {
                macdColor.add(mContext.getResources().getColor(R.color.colorStockRed));
            } else {
                macdColor.add(mContext.getResources().getColor(R.color.colorStockGreen));
            }
        }

    }

    //计算 KDJ
    public void computeKDJ(List<KLineBean.CodearrayBean.HqinfoBean> DatasList) {
        // KDJ values come from TAComputeUtils, and each call replaces the three lists.
        kdjBeen = TAComputeUtils.computeKDJDataForMe(DatasList);
        mKdjK = new ArrayList<>();
        mKdjD = new ArrayList<>();
        mKdjJ = new ArrayList<>();

        for (int i = 0; i < kdjBeen.size(); i++) {

            String K;
            String D;
            String J;
            // -10000 marks a value that could not be computed
            if(kdjBeen.get(i).getK() == -10000){
                // Only K is tested; when it holds the marker, D and J are written as NaN too,
                // whatever they hold.
                K = "NaN";
                D = "NaN";
                J = "NaN";
            }else{
                K =  "" + kdjBeen.get(i).getK();
                D = "" + kdjBeen.get(i).getD();
                J = "" + kdjBeen.get(i).getJ();
            }

            // Float.parseFloat reads "NaN" as Float.NaN, so marked positions become NaN points
            // instead of being left out, which keeps x equal to the index.
            mKdjK.add(new Entry(Float.parseFloat(K), i));
            mKdjD.add(new Entry(Float.parseFloat(D), i));
            mKdjJ.add(new Entry(Float.parseFloat(J), i));

        }
    }

    //计算 BOLL
    public void computeBOLL(List<KLineBean.CodearrayBean.HqinfoBean> DatasList) {
        // Bollinger values from TAComputeUtils become three lists, each point's x being its
        // position in the result.
        bollBeen = TAComputeUtils.computeBOLLDataTA(DatasList);
        mBollLow = new ArrayList<>();
        mBollMid = new ArrayList<>();
        mBollUp = new ArrayList<>();
        for (int i = 0; i < bollBeen.size(); i++) {
            String Low = "" + bollBeen.get(i).getLOW();
            String Mid = "" + bollBeen.get(i).getMID();
            String UP = "" + bollBeen.get(i).getUP();
            mBollLow.add(new Entry(Float.parseFloat(Low), i));
            mBollMid.add(new Entry(Float.parseFloat(Mid), i));
            mBollUp.add(new Entry(Float.parseFloat(UP), i));

        }
    }

    //计算 RSI
    public void computeRSI(List<KLineBean.CodearrayBean.HqinfoBean> DatasList) {
        // Computes RSI over periods 6, 12 and 24 and turns each result into chart points.
        rsibean = new ArrayList<>();
        mRSI_6 = new ArrayList<>();
        mRSI_12 = new ArrayList<>();
        mRSI_24 = new ArrayList<>();

        List<Double> doubles_6 = TAComputeUtils.computeRSIDataForMe(DatasList, 6);
        List<Double> doubles_12 = TAComputeUtils.computeRSIDataForMe(DatasList, 12);
        List<Double> doubles_24 = TAComputeUtils.computeRSIDataForMe(DatasList, 24);
        // The loop runs over the 6-period result, so the 12 and 24 results must be at least as
        // long or get(i) throws.
        for (int i = 0; i < doubles_6.size(); i++) {
            // The -10000 marker becomes NaN, as in computeKDJ; the Double is unboxed for the
            // comparison.
            String rsi_6 = doubles_6.get(i) == -10000 ? "NaN" : "" + String.valueOf(doubles_6.get(i));
            mRSI_6.add(new Entry(Float.parseFloat(rsi_6), i));

            String rsi_12 = doubles_12.get(i) == -10000 ? "NaN" : "" + String.valueOf(doubles_12.get(i));
            mRSI_12.add(new Entry(Float.parseFloat(rsi_12), i));

            String rsi_24 = doubles_24.get(i) == -10000 ? "NaN" : "" + String.valueOf(doubles_24.get(i));
            mRSI_24.add(new Entry(Float.parseFloat(rsi_24), i));
            Log.d(TAG, "mRSI_6.get(i):" + String.valueOf(mRSI_6.get(i)));
        }
    }

    /**
     * Copies item j of codearray entry i into the Kline_ fields, overwriting the previous values
     * on each call.
     */
    private void getKLinePushdata(KLineBean klineBean, int i, int j) {
        Kline_amount = klineBean.getCodearray().get(i).getHqinfo().get(j).getAmount();
        Kline_close = klineBean.getCodearray().get(i).getHqinfo().get(j).getClose();
        Kline_high = klineBean.getCodearray().get(i).getHqinfo().get(j).getHigh();
        Kline_low = klineBean.getCodearray().get(i).getHqinfo().get(j).getLow();
        Kline_open = klineBean.getCodearray().get(i).getHqinfo().get(j).getOpen();
        Kline_preclose = klineBean.getCodearray().get(i).getHqinfo().get(j).getPreclose();
        Kline_time = klineBean.getCodearray().get(i).getHqinfo().get(j).getTime();
        Kline_volumn = klineBean.getCodearray().get(i).getHqinfo().get(j).getVolumn();
    }

    /**
     * Returns the live bar list, not a copy, so changes made by the caller show up in later
     * averages.
     */
    public List<KLineBean.CodearrayBean.HqinfoBean> getKLineDatas() {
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
     * Logs the candle count at error level before returning the live list.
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

    /**
     * Raw volume maximum, not scaled by 100 as the volume bars are.
     */
    public float getKLineVolMax() {
        return KLineVolMax;
    }

    /**
     * Volume bars, each holding the raw volume divided by 100.
     */
    public ArrayList<BarEntry> getKLineVol() {
        return mVolBarEntry;
    }

//    MACD
    public ArrayList<Entry> getMACE_DEA() {
        // Null until computeMACD has run, as are the other indicator getters below.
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
    //    KDJ
    public ArrayList<Entry> getKDJ_K() {
        return mKdjK;
    }

    public ArrayList<Entry> getKDJ_D() {
        return mKdjD;
    }

    public ArrayList<Entry> getKDJ_J() {
        return mKdjJ;
    }
//    BOLL
    public ArrayList<Entry> getBOLL_LOW() {
        return mBollLow;
    }
    public ArrayList<Entry> getBOLL_MID() {
        return mBollMid;
    }
    public ArrayList<Entry> getBOLL_UP() {
        return mBollUp;
    }
//    RSI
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

    public ArrayList<String> getKline30AVGLine() {
        return Kline30AVGLine;
    }

    public ArrayList<String> getKline60AVGLine() {
        return Kline60AVGLine;
    }

    /**
     * Volume averages as strings, already divided by 100.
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
