/*
 * Turns JSON quote responses into chart data for a one-day minute chart and a five-day minute
 * chart, and builds the JSON bodies that request them. A caller sets code, code type and days with
 * setMinuteRequestBase and takes a dataid with AddDataidNum. It then sends getJsonObject or a
 * refresh body, and passes each response to parseMinutes or parseFivedayMinutes with serial 0 for
 * a first load and any other value for a push. Parsing fills shared fields: the stored points, the
 * previous close, the largest deviation from it, and the colour and MPAndroidChart entry lists the
 * getters hand out.
 */
package zalnovex.com.huaranpayline.klineView.data;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;

import zalnovex.com.huaranpayline.Constant;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.klineView.data.klinebean.FivedayMinuteBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.MinuteBean;
import zalnovex.com.huaranpayline.klineView.utils.QuotationUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MinuteDataid implements BaseDataid {

   private static final String TAG ="MinuteDataid" ;
    //当前dataID
    private int mCurdataid;

    /**
     * Sent as hqtype in every data request body; the cancel body leaves it out.
     */
    private int mHqtype = 11;

    /**
     * Delete flag 0 goes into data requests, while cancleDelete's 1 goes into the cancel body
     * together with mDeleteDataid.
     */
    private int mDelete = 0;
    /**
     * Dataid to cancel, given through setCancleData and read only by getCancleJsonObject.
     */
    private int mDeleteDataid;
    private int cancleDelete = 1;


    private int mDatatype = 2;
    /**
     * Copied into the days field of each data request; set only by setMinuteRequestBase.
     */
    private int mDays;
    //请求的股票代码及代码类型
    private String mCode, mCodeType;
    //分时数据Model类
    private MinuteBean mMinuteBean;

    //历史分笔数据
    private FivedayMinuteBean mFivedayMinuteBean;

    //分时收盘价
    private float minute_closePrice;
    //计算纵坐标轴最大涨跌幅
    private float permaxmin;
    //分时数据状态颜色
    List<Integer> mColors = new ArrayList<>();
    //分时价格曲线
    ArrayList<Entry> lineCJEntries = new ArrayList<>();
    //分时均值曲线
    ArrayList<Entry> lineJJEntries = new ArrayList<>();
    //分时量数据
    ArrayList<BarEntry> barEntries = new ArrayList<>();

    //分时数据
    List<MinuteBean.CodearrayBean.HqinfoBean> mMinuteDatas = new ArrayList<>();





    /**
     * Used only to look up colour resources while parsing.
     */
    private Context mContext;
    /**
     * Copies the application's current dataid into mCurdataid; call it before getJsonObject or a
     * refresh body so their dataid field and getLastRequestDataid match the request being sent.
     */
    public void AddDataidNum() {

       mCurdataid = MyApplication.getDataid();
    }

    public MinuteDataid(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getLastRequestDataid() {
        // Returns whatever AddDataidNum last stored, or 0 before the first call.
        return mCurdataid;
    }

    @Override
    public JSONObject getJsonObject() {
        // If a put throws JSONException the trace is printed and the returned object holds only
        // the fields added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobiletype", Constant.MOBILETYPE);
            jsonObject.put("headid", Constant.HEADID);
            jsonObject.put("version", Constant.VERSION);
            jsonObject.put("encrytype", 0);
            jsonObject.put("code", mCode);
            jsonObject.put("codetype", mCodeType);
            jsonObject.put("dataid", mCurdataid);
            jsonObject.put("datatype", mDatatype);
            jsonObject.put("delete", mDelete);
            jsonObject.put("hqtype", mHqtype);
            jsonObject.put("days", mDays);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Same body as getJsonObject plus nidx, the count of one-day points already held, so after a
     * first load of N points a refresh sends nidx N.
     */
    public JSONObject getOnRefreshMinute() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobiletype", Constant.MOBILETYPE);
            jsonObject.put("headid", Constant.HEADID);
            jsonObject.put("version", Constant.VERSION);
            jsonObject.put("encrytype", 0);
            jsonObject.put("code", mCode);
            jsonObject.put("codetype", mCodeType);
            jsonObject.put("dataid", mCurdataid);
            jsonObject.put("datatype", mDatatype);
            jsonObject.put("delete", mDelete);
            jsonObject.put("hqtype", mHqtype);
            jsonObject.put("days", mDays);
            jsonObject.put("nidx", mMinuteDatas.size() );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Five-day form of the refresh body: nidx is the size of mFivedayDatas, which grows on first
     * loads and on pushes with a new time.
     */
    public JSONObject getOnRefreshFiveMinute() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobiletype", Constant.MOBILETYPE);
            jsonObject.put("headid", Constant.HEADID);
            jsonObject.put("version", Constant.VERSION);
            jsonObject.put("encrytype", 0);
            jsonObject.put("code", mCode);
            jsonObject.put("codetype", mCodeType);
            jsonObject.put("dataid", mCurdataid);
            jsonObject.put("datatype", mDatatype);
            jsonObject.put("delete", mDelete);
            jsonObject.put("hqtype", mHqtype);
            jsonObject.put("days", mDays);
            jsonObject.put("nidx", mFivedayDatas.size() );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public JSONObject getCancleJsonObject() {
        // The cancel body carries only the header fields, the dataid given to setCancleData and
        // delete 1; code, code type and days are not sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobiletype", Constant.MOBILETYPE);
            jsonObject.put("headid", Constant.HEADID);
            jsonObject.put("version", Constant.VERSION);
            jsonObject.put("dataid", mDeleteDataid);
            jsonObject.put("delete", cancleDelete);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Stores the code, code type and day count that every later request body reads; it does not
     * change the dataid.
     */
    public void setMinuteRequestBase(String code, String codetype,int days) {
        mDays = days;
        mCode = code;
        mCodeType = codetype;
    }

    public void setCancleData(int deleteDataid) {
        this.mDeleteDataid = deleteDataid;
    }



    /**
     * With serial 0 it appends every code item's points, sets the previous close and widens
     * permaxmin, then rebuilds colours and all three series from the whole stored list; with any
     * other serial it merges one pushed point into the stored list and widens the range.
     */
    public void parseMinutes(int mSerialno,String response) {
        String trim = response.trim();
        //Gson解析分笔
        mMinuteBean = new Gson().fromJson(trim, MinuteBean.class);
        //Serinal类型:0首次请求,其他为推送数据
        if (mSerialno==0) {
            if (mMinuteBean.getCodearray().size() > 0) { //判断是否为数据是请求到了分时代码数据
                // Each code item overwrites minute_closePrice, so with several items the last
                // one's close is the one the axis uses.
                for (int i = 0; i < mMinuteBean.getCodearray().size(); i++) {
                    //返回的Hqinfo没有数据时直接结束解析
                    if (mMinuteBean.getCodearray().get(i).getHqinfo().size() <= 0) {
                        // Returning here also skips the colour and series rebuild below, so points
                        // of earlier code items stay in mMinuteDatas while the entry lists keep
                        // their old contents.
                        return;
                    }
                    List<MinuteBean.CodearrayBean.HqinfoBean> hqinfo = mMinuteBean.getCodearray().get(i).getHqinfo();
                    // Appends rather than replaces: a second first load adds to the points already
                    // held, and the rebuild below covers them all.
                    mMinuteDatas.addAll(hqinfo);

                    minute_closePrice = Float.parseFloat(mMinuteBean.getCodearray().get(i).getClose());
                    //计算左右两边的y坐标
                    for (int t = 0; t < mMinuteBean.getCodearray().get(i).getHqinfo().size(); t++) {
                        float minuteCjPrice = Float.parseFloat(mMinuteBean.getCodearray().get(i).getHqinfo().get(t).getPrice());
                        String minuteAvprice = mMinuteBean.getCodearray().get(i).getHqinfo().get(t).getAveprice();
                        //如果t>0 && JJ=0 则JJ等于前一个值
                        if (t > 0 && minuteAvprice.equals("0.00")) {
                            // hqinfo is the list just appended, so this fills the stored point's
                            // average too; the local minuteAvprice still holds the zero string, so
                            // the range check below skips this point, its price included.
                            hqinfo.get(t).setAveprice(mMinuteBean.getCodearray().get(i).getHqinfo().get(t - 1).getAveprice());
                        }
                        // Distances of price and average from the previous close: with close
                        // 10.00, price 10.30 and average 9.90 they are 0.30 and 0.10, so permaxmin
                        // rises to 0.30 if it was lower.
                        float cjyzb = minuteCjPrice - minute_closePrice;
                        float jjyzb = Float.parseFloat(minuteAvprice) - minute_closePrice;
                        cjyzb = Math.abs(cjyzb);
                        jjyzb = Math.abs(jjyzb);
                        //if Avprice==0 忽略这个值
                        if (Float.parseFloat(minuteAvprice) != 0) {
                            float max = cjyzb > jjyzb ? cjyzb : jjyzb;
                            // permaxmin only grows and is never reset, so a later load keeps the
                            // widest range seen before.
                            if (max > permaxmin) {
                                permaxmin = max;
                            }
                        }
                    }
                    //如果没有初始值则取收盘价的2%
                    if (permaxmin == 0) {
                        // Keeps the axis from collapsing when no point moved off the close: close
                        // 10.00 gives permaxmin 0.20, an axis of 9.80 to 10.20.
                        permaxmin = minute_closePrice * 0.02f;
                    }
                }


            // The four output lists are cleared and refilled from all of mMinuteDatas, so index i
            // in each list belongs to point i.
            mColors.clear();
            lineCJEntries.clear();
            lineJJEntries.clear();
            barEntries.clear();
                //mMinuteDatas为List集合存储的实时分时数据，Gson反序列化
                for (int i = 0; i < mMinuteDatas.size(); i++) {
                    //计算柱状图颜色
                    if (i == 0) {
                        // The first bar has no earlier price to compare with, so it gets the
                        // neutral colour; later bars are red when the price rose, green when it
                        // fell and neutral when unchanged.
                        mColors.add(mContext.getResources().getColor(R.color.colorStockNormal));
                    } else if (i > 0) {
                        int maxColor = mContext.getResources().getColor(R.color.colorStockRed);
                        int minColor = mContext.getResources().getColor(R.color.colorStockGreen);
                        int normalColor = mContext.getResources().getColor(R.color.colorStockNormal);
                        if (Float.parseFloat(mMinuteDatas.get(i).getPrice()) > Float.parseFloat(mMinuteDatas.get(i - 1).getPrice())) {
                            mColors.add(maxColor);//红
                        } else if (Float.parseFloat(mMinuteDatas.get(i).getPrice()) < Float.parseFloat(mMinuteDatas.get(i - 1).getPrice())) {
                            mColors.add(minColor);//绿
                        } else {
                            mColors.add(normalColor);//白
                        }
                    }

                    //添加分时Entry
                    if (mMinuteDatas.get(i) == null) {
                        //先添加分时数据 若null 添加NaN值 使折线图数据为空
                        lineCJEntries.add(new Entry(Float.NaN, i));
                        // A null point gets NaN in all three series, so the charts show a gap at
                        // that index.
                        lineJJEntries.add(new Entry(Float.NaN, i));
                        barEntries.add(new BarEntry(Float.NaN, i));
                    } else {
                        // Price and average are formatted with
                        // QuotationUtils.FormatTwoDecimalPoint and parsed back, so the entries
                        // hold the formatted values.
                        String format = QuotationUtils.FormatTwoDecimalPoint().format(Float.parseFloat(mMinuteDatas.get(i).getPrice()));
                        String format2 = QuotationUtils.FormatTwoDecimalPoint().format(Float.parseFloat(mMinuteDatas.get(i).getAveprice()));
                        //计算分时量
                        if(i>0){
                            // Volumes are cumulative, so a bar is the rise since presentVolum, the
                            // last counted total: totals 100, 250, 250, 400 give bars 100, 150, 0,
                            // 150. A total that does not rise gives 0.00 and leaves presentVolum
                            // alone.
                            if ((Float.parseFloat(mMinuteDatas.get(i).getVolumn()) - Float.parseFloat(mMinuteDatas.get(i - 1).getVolumn())) > 0.0) {
                                float v = Float.parseFloat(mMinuteDatas.get(i).getVolumn()) - presentVolum;
                                volMax = Math.max(v, volMax);
                                volum = QuotationUtils.FormatTwoDecimalPoint().format(v);
                                presentVolum = Float.parseFloat(mMinuteDatas.get(i).getVolumn());
                            } else {
                                volum = "0.00";
                            }
                        }else if(i==0){
                            // The first bar takes the whole first total and seeds presentVolum and
                            // volMax; volMax is never reset, so it also keeps the largest bar of
                            // any earlier load.
                            volum = QuotationUtils.FormatTwoDecimalPoint().format(Float.parseFloat(mMinuteDatas.get(i).getVolumn()));
                            presentVolum = Float.parseFloat(mMinuteDatas.get(i).getVolumn());
                            volMax = Math.max(Float.parseFloat(mMinuteDatas.get(i).getVolumn()), volMax);
                        }


                        //添加分时Entry
                        lineCJEntries.add(new Entry(Float.parseFloat(format), i));
                        lineJJEntries.add(new Entry(Float.parseFloat(format2), i));
                        //添加分时量Entry
                        barEntries.add(new BarEntry(Float.parseFloat(volum), i));

                    }

                }
            }
        }else {
            // Only the first code item and its first point are used, and the lookup of the last
            // stored point needs mMinuteDatas to hold at least one, so pushes must follow a first
            // load that added data.
            if (mMinuteBean.getCodearray().size()>0) {
                //当前推送数据
                String currentTime = mMinuteBean.getCodearray().get(0).getHqinfo().get(0).getTime();

                //之前全部数据最后一个数据
                String lastMinuteTime = mMinuteDatas.get(mMinuteDatas.size() - 1).getTime();

                // A push with the same time as the last stored point replaces that minute; a new
                // time appends one. Either way the pushed point gets the stored previous close as
                // its close string.
                if (currentTime.equals(lastMinuteTime)) {
                    //添加分时Entry
                    List<MinuteBean.CodearrayBean.HqinfoBean> hqinfo = mMinuteBean.getCodearray().get(0).getHqinfo();
                    hqinfo.get(0).setClose(minute_closePrice + "");
                    mMinuteDatas.set(mMinuteDatas.size() - 1, hqinfo.get(0));
                } else {
                    List<MinuteBean.CodearrayBean.HqinfoBean> hqinfo = mMinuteBean.getCodearray().get(0).getHqinfo();
                    hqinfo.get(0).setClose(minute_closePrice + "");
                    //添加分时Entry
                    mMinuteDatas.add(hqinfo.get(0));
                }
                //计算左右两端的y坐标
                float minuteCjPrice = Float.parseFloat(mMinuteBean.getCodearray().get(0).getHqinfo().get(0).getPrice());
                float minuteAvprice = Float.parseFloat(mMinuteBean.getCodearray().get(0).getHqinfo().get(0).getAveprice());

                float cjyzb =minuteCjPrice - minute_closePrice;
                float jjyzb =minuteAvprice - minute_closePrice;
                // The signed deviation with the larger magnitude is kept, then its absolute value
                // is compared: price 9.60 and average 10.10 against close 10.00 give -0.40 and
                // 0.10, so permaxmin becomes 0.40 if it was lower.
                float max = Math.abs(cjyzb) > Math.abs(jjyzb) ? cjyzb : jjyzb;
                if (Math.abs(max) > permaxmin) {
                    permaxmin = Math.abs(max);
                }
                //如果没有初始值则取收盘价的2%
                if (permaxmin == 0) {
                    permaxmin = minute_closePrice * 0.02f;
                }
            }

        }
    }


    /**
     * Axis bounds are symmetric around the previous close: close 10.00 and permaxmin 0.30 give
     * 9.70 to 10.30.
     */
    public float getMinuteMin() {
        return minute_closePrice-permaxmin;
    }
    public float getMinuteMax() {
        return minute_closePrice+permaxmin;
    }
    /**
     * A fraction, not a percent: 0.30 over 10.00 gives 0.03. With a zero close this float division
     * yields Infinity or NaN rather than throwing.
     */
    public float getMinutePercentMax() {
        return  permaxmin/ minute_closePrice;
    }
    public float getMinutePercentMin() {
        return -getMinutePercentMax();
    }
    public float getMinutePreClose() {
        return minute_closePrice;
    }

    private String minute_Price;
    private String minute_Time;
    private String minute_Aveprice;
    private String minute_Volumn;
    private String minute_Downrise, minute_DownrisePrice;
    private String minute_Amount;
    private String minute_Vbuy;
    private String minute_Vsell;
    private String minute_Hsl;
    private int minute_Bigbar;
    /**
     * Cumulative total the last one-day bar was measured from; carried between points and between
     * calls.
     */
    private float presentVolum;
    private float volMax;
    /**
     * Formatted bar for the current point, parsed into its BarEntry right after.
     */
    private String volum;


    private String fiveday_minute_Price;
    private String fiveday_minute_Time;
    private String fiveday_minute_Aveprice;
    private String fiveday_minute_Volumn;
    private String fiveday_minute_Downrise;
    private String fiveday_minute_Downriseprice;
    private String fiveday_minute_Amount;
    private String fiveday_minute_Vbuy;
    private String fiveday_minute_Vsell;
    private String fiveday_minute_Hsl;
    private int fiveday_minute_Bigbar;
    private String fiveday_minute_DownRise;


    /**
     * Five-day points in arrival order; on first loads each point's entry x is its index in this
     * list.
     */
    List<FivedayMinuteBean.CodearrayBean.HqinfoBean> mFivedayDatas = new ArrayList<>();
    /**
     * Largest five-day bar seen; never reset between loads.
     */
    private float fiveday_volMax;
    private String fiveday_volum;
    private float fiveday_presentVolum;


    //五日分时收盘价
    private float mFiveminute_closePrice;
    //计算纵坐标轴最大涨跌幅
    private float fiveday_permaxmin;

    /**
     * One colour per point added by five-day first loads, in the same order as the five-day entry
     * lists.
     */
    List<Integer> fiveday_mColors = new ArrayList<>();
    //分时价格曲线
      ArrayList<Entry> fiveday_lineCJEntries = new ArrayList<>();
    //分时均值曲线
    ArrayList<Entry> fiveday_lineJJEntries = new ArrayList<>();
    //分时量数据
    ArrayList<BarEntry> fiveday_barEntries = new ArrayList<>();



   ArrayList<String> fiveday_time = new ArrayList<>();

    /**
     * Day stamps appended on each five-day first load; the axis labels read only its first five.
     */
    private List<FivedayMinuteBean.CodearrayBean.TimearrayBean> mFiveTimeArray = new ArrayList<>();

    public  float getFiveMinutePercentMin() {
        return -getFiveMinutePercentMax();
    }
    /**
     * Half the five-day axis height as a fraction of the five-day close; getFiveMinutePercentMin
     * is its negative.
     */
    public  float getFiveMinutePercentMax() {
        return  fiveday_permaxmin/ mFiveminute_closePrice;
    }

    /**
     * Symmetric bounds around the five-day close, the same scheme as getMinuteMax and
     * getMinuteMin.
     */
    public  float getFiveMinuteMax() {

        return  mFiveminute_closePrice+fiveday_permaxmin;
    }

    public  float getFiveMinuteMin() {

        return mFiveminute_closePrice-fiveday_permaxmin;
    }


    /**
     * Largest one-day volume bar; the five-day figure comes from getFiveBarVolMax.
     */
    public  float getVolmax() {
        return volMax;
    }


    /**
     * Maps five x positions to day labels, starting at 120, the middle index of a 241-point block,
     * and stepping by 241; 1205, the push cap in parseFivedayMinutes, is five times 241. A stamp
     * of zero shows --, otherwise characters 4–5 and 6–7 of its decimal text are joined with a
     * slash, so text d0…d7 becomes d4d5/d6d7.
     */
    public  SparseArray<String > getSparseArrayFiveTime() {
        SparseArray<String> xLables = new SparseArray<>();
        if (mFiveTimeArray!=null) {
            xLables.put(120, mFiveTimeArray.get(0).getTime() == 0 ? "--" : (mFiveTimeArray.get(0).getTime() + "").substring(4, 6) + "/" + (mFiveTimeArray.get(0).getTime() + "").substring(6, 8));
            xLables.put(361, mFiveTimeArray.get(1).getTime() == 0 ? "--" : (mFiveTimeArray.get(1).getTime() + "").substring(4, 6) + "/" + (mFiveTimeArray.get(1).getTime() + "").substring(6, 8));
            xLables.put(602, mFiveTimeArray.get(2).getTime() == 0 ? "--" : (mFiveTimeArray.get(2).getTime() + "").substring(4, 6) + "/" + (mFiveTimeArray.get(2).getTime() + "").substring(6, 8));
            xLables.put(843, mFiveTimeArray.get(3).getTime() == 0 ? "--" : (mFiveTimeArray.get(3).getTime() + "").substring(4, 6) + "/" + (mFiveTimeArray.get(3).getTime() + "").substring(6, 8));
            xLables.put(1084, mFiveTimeArray.get(4).getTime() == 0 ? "--" : (mFiveTimeArray.get(4).getTime() + "").substring(4, 6) + "/" + (mFiveTimeArray.get(4).getTime() + "").substring(6, 8));

        }
        return xLables;
    }

    /**
     * 解析五日分时数据
     *
     * @param serialno 要素 0  历史数据  其他为推送数据
     */

    public  void parseFivedayMinutes(int serialno,String response) {
        // A first load appends the first code item's points, day stamps and close, and appends
        // colours and three series for the new points only; a push merges one point into
        // mFivedayDatas and widens fiveday_permaxmin.
        String trim = response.trim();
        mFivedayMinuteBean = new Gson().fromJson(trim, FivedayMinuteBean.class);

        if (serialno==0) {
           //请求历史分笔
                if (mFivedayMinuteBean.getCodearray().size() > 0) {
                    List<FivedayMinuteBean.CodearrayBean.HqinfoBean> hqinfo = mFivedayMinuteBean.getCodearray().get(0).getHqinfo();
                    // This list feeds getSparseArrayFiveTime, which needs five entries.
                    mFiveTimeArray.addAll(mFivedayMinuteBean.getCodearray().get(0).getTimearray());
                    // Each first load overwrites the five-day close with the first code item's
                    // close.
                    mFiveminute_closePrice = Float.parseFloat(mFivedayMinuteBean.getCodearray().get(0).getClose());

                    DecimalFormat decimalFormat = QuotationUtils.FormatTwoDecimalPoint();

                    // The points go on after those already held, so x is counted from there.
                    int start = mFivedayDatas.size();
                    mFivedayDatas.addAll(hqinfo);
                    //计算分笔关键参数
                    for (int i = 0; i < hqinfo.size(); i++) {

                        float minuteCjPrice = Float.parseFloat(hqinfo.get(i).getPrice());
                        String minuteAvprice = hqinfo.get(i).getAveprice();
                        hqinfo.get(i).getTime();

                        float m5_cjyzb = minuteCjPrice - mFiveminute_closePrice;
                        float m5_jjyzb = Float.parseFloat(minuteAvprice) - mFiveminute_closePrice;
                        m5_cjyzb = Math.abs(m5_cjyzb);
                        m5_jjyzb = Math.abs(m5_jjyzb);
                        // A point whose average is zero does not widen the range, its price
                        // included.
                        if (Float.parseFloat(minuteAvprice) != 0) {
                            float max = m5_cjyzb > m5_jjyzb ? m5_cjyzb : m5_jjyzb;
                            if (max > fiveday_permaxmin) {
                                fiveday_permaxmin = max;
                            }
                        }

                        //计算颜色和分时量
                        if (i == 0) {

                            // The first point of a load is coloured against the previous close,
                            // green below it and red at or above it. Later points are red when the
                            // price rose from the one before and green otherwise, so an unchanged
                            // price is green here while the one-day chart uses the neutral colour.
                            if (mFiveminute_closePrice > Float.parseFloat(hqinfo.get(i).getPrice())) {
                                fiveday_mColors.add(mContext.getResources().getColor(R.color.colorStockGreen));
                            } else {
                                fiveday_mColors.add(mContext.getResources().getColor(R.color.colorStockRed));
                            }

                            // A zero first volume leaves fiveday_presentVolum at whatever an
                            // earlier load left; a nonzero one seeds it and fiveday_volMax.
                            if (Float.parseFloat(hqinfo.get(i).getVolumn()) == 0) {
                                fiveday_volum = decimalFormat.format(Float.parseFloat(hqinfo.get(i).getVolumn()));

                            } else {
                                fiveday_presentVolum = Float.parseFloat(hqinfo.get(i).getVolumn());
                                fiveday_volum = decimalFormat.format(Float.parseFloat(hqinfo.get(i).getVolumn()));
                                fiveday_volMax = Math.max(Float.parseFloat(hqinfo.get(i).getVolumn()), fiveday_volMax);
                            }

                        } else if (i > 0) {

                            if (Float.parseFloat(hqinfo.get(i).getPrice()) > Float.parseFloat(hqinfo.get(i - 1).getPrice())) {
                                fiveday_mColors.add(mContext.getResources().getColor(R.color.colorStockRed));
                            } else {
                                fiveday_mColors.add(mContext.getResources().getColor(R.color.colorStockGreen));
                            }

                            // Totals are cumulative within a day, so the base resets at the time
                            // 09:30: a day ending at 5000 followed by a 09:30 total of 120 gives a
                            // bar of 120 instead of 0.
                            if (hqinfo.get(i).getTime().equals("09:30")) {
                                fiveday_presentVolum = 0;
                            }
                            float dataVolSub = Float.parseFloat(hqinfo.get(i).getVolumn()) - fiveday_presentVolum;
                            // A zero difference counts here (>=), giving a 0.00 bar and moving the
                            // base to the same total; a drop gives the string 0 and keeps the
                            // base.
                            if (dataVolSub >= 0) {
                                float v = Float.parseFloat(hqinfo.get(i).getVolumn()) - fiveday_presentVolum;
                                fiveday_volMax = Math.max(v, fiveday_volMax);
                                fiveday_volum = decimalFormat.format(v);
                                fiveday_presentVolum = Float.parseFloat(hqinfo.get(i).getVolumn());
                            }else {
                                fiveday_volum  = "0";
                            }


                        }

                        ////添加分时Entry
                        if (hqinfo.get(i)==null) {
                            // A null point gets NaN at its x, so the charts leave a gap there.
                            fiveday_lineCJEntries.add(new Entry(Float.NaN,start + i));
                            fiveday_lineJJEntries.add(new Entry(Float.NaN,start + i));
                            fiveday_barEntries.add(new BarEntry(Float.NaN,start + i));
                        }else {
                            // Price and average go in as parsed, without the two-decimal
                            // formatting the one-day series uses; the bar takes fiveday_volum as
                            // set above.
                            fiveday_lineCJEntries.add(new Entry(minuteCjPrice, start + i));
                            fiveday_lineJJEntries.add(new Entry(Float.parseFloat(minuteAvprice), start + i));
                            fiveday_barEntries.add(new BarEntry(Float.parseFloat(fiveday_volum), start + i));
                        }

                    }
                }


        } else {
            //推送历史分笔
            if (mFivedayDatas.size()<=1205&&mFivedayMinuteBean.getCodearray().size()>0 ) {
                //推送修改的最后一条5日分时数据
                String close = mFivedayMinuteBean.getCodearray().get(0).getClose();
                String currentTime = mFivedayMinuteBean.getCodearray().get(0).getHqinfo().get(0).getTime();
                List<FivedayMinuteBean.CodearrayBean.HqinfoBean> hqinfo = mFivedayMinuteBean.getCodearray().get(0).getHqinfo();
                String minuteCjPrice = hqinfo.get(0).getPrice();
                String minuteAvprice = hqinfo.get(0).getAveprice();
                float v1 = Float.parseFloat(minuteCjPrice) - Float.parseFloat(close);
                float v2 = Float.parseFloat(minuteAvprice) - Float.parseFloat(close);


                float cjyzb =  Math.abs(v1);
                float jjyzb =  Math.abs(v2);
                float max = cjyzb > jjyzb ? cjyzb : jjyzb;
                if (max > fiveday_permaxmin) {
                    fiveday_permaxmin = max;

                    Log.e(TAG, "parseFivedayMinutes:        "+fiveday_permaxmin);
                }

                //如果推送数据的时间与之前历史分笔集合的最后一个时间不同
                if (  !mFivedayDatas.get(mFivedayDatas.size() - 1).getTime().equals(currentTime)) {
                    //直接添加数据
                    mFivedayDatas.addAll(hqinfo);
                }else {
                    //否则移除之前的数据 替换掉它
                    mFivedayDatas.remove(mFivedayDatas.size() - 1);
                    mFivedayDatas.addAll(hqinfo);
                }

                //如果没有初始值则取收盘价的2%
                if (fiveday_permaxmin == 0) {
                    // Only pushes apply this fallback, 2% of the five-day close, so close 20.00
                    // gives 0.40; a first load with no deviation leaves fiveday_permaxmin at 0.
                    fiveday_permaxmin = mFiveminute_closePrice * 0.02f;
                }
            }
        }

    }

    /**
     * Returns the live list, so changes by a caller show up in nidx of later refresh bodies and in
     * push matching.
     */
    public  List<FivedayMinuteBean.CodearrayBean.HqinfoBean> getFivedayMinuteDatas() {
        return mFivedayDatas;
    }



    public  float getFiveBarVolMax() {
        return  fiveday_volMax;
    }

    /**
     * Boxed from the float field, so it is never null.
     */
    public  Float getFiveDayMinuteClose() {
        return mFiveminute_closePrice;
    }

    /**
     * Live list the parser appends to on each first load; the five-day entry getters below work
     * the same way.
     */
    public  List<Integer> getFiveBarColor() {
        return fiveday_mColors;
    }




    public  List<Entry> getFiveCJPrice() {
        return fiveday_lineCJEntries;
    }
    public  List<Entry> getFiveJJPrice() {
        return fiveday_lineJJEntries;
    }
    public  List<BarEntry> getFiveBarVol() {
        return fiveday_barEntries;
    }







    /**
     * Live one-day list: its size is the nidx sent by getOnRefreshMinute, and pushes compare
     * against its last element.
     */
    public  List<MinuteBean.CodearrayBean.HqinfoBean> getMinuteDatas() {
        return mMinuteDatas;
    }
    /**
     * Cleared and refilled in place on each one-day first load, so a chart holding this reference
     * sees the new content.
     */
    public  List<Entry> getCJPrice() {
        return lineCJEntries;
    }
    public  List<Entry> getJJPrice() {
        return lineJJEntries;
    }
    public  List<BarEntry> getBarVol() {
        return barEntries;
    }
    public  List<Integer> getBarColor() {
        return mColors;
    }


}
