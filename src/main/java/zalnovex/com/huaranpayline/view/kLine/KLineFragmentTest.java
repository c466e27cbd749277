/*
 * Shows a candlestick chart with moving-average lines, a volume chart and one of four indicator
 * charts (RSI, BOLL, MACD, KDJ) for the product in mCode. On resume it posts subscription requests
 * through EventBus, and getKlineData seeds mHisCache2 with the live bars of the reply. History
 * pages are then downloaded as compressed files by descending page number, parsed, and passed to
 * addHistory, which moves bars into mHisCache1. showHistory rebuilds every KLineBeans series from
 * that list, and chartNotify refreshes all six charts at one x position. A selection on the main
 * chart is mirrored onto the other charts, and a drag near the left edge requests the next lower
 * page.
 */
package zalnovex.com.huaranpayline.view.kLine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.quadador.socketclient.socketEntity.BaseKBean;
import com.quadador.socketclient.socketEntity.BaseKImpl;
import com.quadador.socketclient.socketEntity.HistoryKlineData;
import com.quadador.socketclient.socketEntity.SCode;
import com.quadador.socketclient.socketEntity.SCommidity;
import com.quadador.socketclient.socketEntity.SKLineData;
import com.quadador.socketclient.socketEntity.SKLineDataView;
import com.quadador.socketclient.socketEntity.SMobilePage;
import com.quadador.socketclient.socketEntity.SProductCode;
import com.quadador.socketclient.socketEntity.SProductInfos;
import com.quadador.socketclient.socketEntity.STimeSharedData;
import com.quadador.socketclient.socketParser.SocketParser;
import com.briraria.android.frameworkbase.utils.util.FileIOUtils;
import com.briraria.android.frameworkbase.utils.util.FileUtils;
import com.briraria.android.frameworkbase.utils.util.GZipUtils;

import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.callback.FileCallback;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.baseui.http.okgo.request.GetRequest;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.event.EventCustom;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.event.SendEvent;
import zalnovex.com.huaranpayline.klineView.CoupleChartGestureListener;
import zalnovex.com.huaranpayline.klineView.MyBottomMarkerView;
import zalnovex.com.huaranpayline.klineView.MyCombinedChart;
import zalnovex.com.huaranpayline.klineView.MyKLineChart;
import zalnovex.com.huaranpayline.klineView.MyKLineCombinedChart;
import zalnovex.com.huaranpayline.klineView.MyLeftMarkerView;
import zalnovex.com.huaranpayline.klineView.MyMACDCombinedChart;
import zalnovex.com.huaranpayline.klineView.MyXAxis;
import zalnovex.com.huaranpayline.klineView.MyYAxis;
import zalnovex.com.huaranpayline.klineView.data.KLineBeans;
import zalnovex.com.huaranpayline.klineView.data.klinebean.AVGBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.BOLLBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.KDJBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.MACDBean;
import zalnovex.com.huaranpayline.klineView.utils.QuotationUtils;
import zalnovex.com.huaranpayline.klineView.utils.VolFormatter;
import zalnovex.com.huaranpayline.utils.NumberUtils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * K线Fragment
 */

public class KLineFragmentTest extends BaseFragment {

    @Bind(R.id.boll_combinedchart)
    MyCombinedChart mBollCombinedchart;
    @Bind(R.id.chart_macd)
    MyMACDCombinedChart mChartMacd;
    @Bind(R.id.KLine_combinedchart)
    MyKLineCombinedChart mKLineCombinedchart;
    @Bind(R.id.chart_rsi)
    MyKLineChart mChartRsi;
    @Bind(R.id.chart_vol)
    MyCombinedChart mChartVol;
    @Bind(R.id.chart_kdj)
    MyKLineChart mChartKdj;
    @Bind(R.id.tv_kline_name)
    TextView mTvKlineName;
    @Bind(R.id.tv_kline_setFuquan)
    TextView mTvKlineSetFuquan;
    @Bind(R.id.tv_kline_open)
    TextView mTvKlineOpen;
    @Bind(R.id.tv_kline_high)
    TextView mTvKlineHigh;
    @Bind(R.id.tv_kline_low)
    TextView mTvKlineLow;
    @Bind(R.id.tv_kline_close)
    TextView mTvKlineClose;
    @Bind(R.id.tvZhangdie)
    TextView mTvZhangdie;
    @Bind(R.id.tvFudu)
    TextView mTvFudu;
    @Bind(R.id.tvHuanshou)
    TextView mTvHuanshou;
    @Bind(R.id.tvLiangbi)
    TextView mTvLiangbi;
    @Bind(R.id.tvJiaoyiE)
    TextView mTvJiaoyiE;
    @Bind(R.id.tv_low_title)
    TextView mTvLowTitle;
    @Bind(R.id.tv_close_title)
    TextView mTvCloseTitle;
    @Bind(R.id.tv_open_title)
    TextView mTvOpenTitle;
    @Bind(R.id.tv_high_title)
    TextView mTvHighTitle;
    @Bind(R.id.tv_indexdetails_first)
    TextView mTvIndexdetailsFirst;
    @Bind(R.id.tv_indexdetails_second)
    TextView mTvIndexdetailsSecond;
    @Bind(R.id.tv_indexdetails_thrid)
    TextView mTvIndexdetailsThrid;
    @Bind(R.id.tv_begintime)
    TextView mTvBegintime;
    @Bind(R.id.tv_endtime)
    TextView mTvEndtime;
    @Bind(R.id.tv_kline_avg_5minute)
    TextView mTvKlineAvg5minute;
    @Bind(R.id.tv_kline_avg_10minute)
    TextView mTvKlineAvg10minute;
    @Bind(R.id.tv_kline_avg_20minute)
    TextView mTvKlineAvg20minute;
    @Bind(R.id.tv_kline_avg_30munite)
    TextView mTvKlineAvg30munite;
    @Bind(R.id.tv_kline_avg_60munite)
    TextView mTvKlineAvg60munite;

    /**
     * Argument keys written by newInstance. initView passes the same bundle to Dart.inject.
     */
    private static final String KEY_Code = "Code";
    private static final String KEY_Type = "Type";
    /**
     * Product code. It is the key into MyApplication.mNameMap and goes into each request, the
     * history URL and the download folder.
     */
    public String mCode;
    /**
     * 需要显示哪一个图形。
     */
    public int hqtype;
    /*关于蜡烛图的内容*/
    CandleDataSet bollcandleDataSet;
    /**
     * Candle set of the main chart. The volume chart's selection listener looks up its index in
     * the candle data to highlight the matching candle.
     */
    CandleDataSet candleDataSet;
    /*布林线*/
    LineDataSet bollmid_lineset;
    LineDataSet bollup_lineset;
    LineDataSet bolllow_lineset;
    /*5日均线*/
    LineDataSet mMa5Line;
    /*10日均线*/
    LineDataSet mMa10Line;
    /*20日均线*/
    LineDataSet mMa20Line;
    /*5日成交量均线*/
    LineDataSet VOL5lineSet;
    BarDataSet VOLBarSet;
    /*10日成交量均线*/
    LineDataSet VOL10lineSet;
    private ArrayList<BarEntry> VOLBarEntry;


    /**
     * Border width shared by the main, volume and MACD charts; the KDJ, RSI and BOLL charts pass 1
     * directly.
     */
    float mBorderWidth = 1f;
    float mSpace = 0.3f;
    private int xscale = 1;
    /*macd内容*/
    LineDataSet macd_line_dea;
    LineDataSet macd_line_dif;
    BarDataSet macd_barset;
    /**
     * Holds every plotted series, the x-axis time labels and the color lists. The chart data
     * objects are built on its lists, and showHistory refills them.
     */
    KLineBeans mKLineBeans;
    /**
     * Two-decimal pattern for the crosshair labels: 12.3456 formats as "12.35" and 3 as "3.00".
     */
    private DecimalFormat mDecimalFormat1;
    private DecimalFormat mDecimalFormat2;
    private MyLeftMarkerView leftMarkerView;
    /*VOL的y轴*/
    private YAxis axisLeft_vol;
    private XAxis xAxis_vol;
    private YAxis axisRightK;
    private YAxis axisRightK_vol;
    /*k线的y轴*/
    private YAxis axisLeftK;
    private XAxis xAxisK;

    /*macd*/
    private YAxis macd_axisLeft;
    private XAxis macd_xAxis;
    private ArrayList<ILineDataSet> macd_linesets;

    private List<ILineDataSet> kdj_linesets;
    private MyYAxis kdj_axisLeft;
    private MyXAxis kdj_xAxis;
    LineDataSet d;
    LineDataSet k;
    LineDataSet j;

    /*rsi*/
    LineDataSet rsi1_lineset;
    LineDataSet rsi2_lineset;
    LineDataSet rsi3_lineset;
    private MyYAxis rsi_axisLeft;
    private MyXAxis rsi_xAxis;

    /*boll*/
    private YAxis axisLeftBoll;
    private XAxis xAxisBoll;
    /**
     * Interval name chosen by typeConfig from hqtype. It is part of the history URL and of
     * mFilePath.
     */
    String type;
    /**
     * Distance in bars from the right end of mHisCache1 to the point the view returns to after a
     * history page loads. 0 means the right end itself.
     */
    private int mLeftWatch = 0;

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events arrive only while the
        // fragment is started. onResume runs after onStart, so the subscriber is in place before
        // sendData posts its requests.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        sendData();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings of the @Bind fields above.
        ButterKnife.unbind(this);
    }

    /**
     * Builds the fragment with the product code and the type value in its arguments, under
     * KEY_Code and KEY_Type. Nothing is read here; initView injects them later.
     */
    public static KLineFragmentTest newInstance(String code, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_Code, code);
        bundle.putInt(KEY_Type, type);
        KLineFragmentTest kLineFragment = new KLineFragmentTest();
        kLineFragment.setArguments(bundle);
        return kLineFragment;
    }

    List<BaseKImpl> mCache = new ArrayList<>();

    /**
     * Runs on the main thread. Live bars go only into mHisCache2, not straight into the charts.
     * They reach the display through addHistory once a history page has been prepended in front of
     * them. Every reply (sendData asks again on each resume) carries all live bars and starts the
     * pages over from the newest, so the caches start over too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getKlineData(RecEvent.RecKlineData event) {
        SKLineData data = event.getSKLineData();
        mHisCache1.clear();
        mHisCache2.clear();
        // With mLeftWatch at 0, the first addHistory call moves the view to the end of the data,
        // because chartNotify receives mHisCache1.size() - 0.
        mLeftWatch = 0;
        // Only the bean of each item is kept, in the order the reply lists them.
        for (BaseKImpl _data : data.getKLineDatas()) {
            mHisCache2.add(_data.getKBean());
        }
        // The first page number requested; requestHistoryKData counts it down after each load.
        // Example: a start page of 3 loads page 3 at once, and pages 2 and 1 on later left drags.
        mHistoryIndex = data.getStarpage().shortValue();
        // With a start page of 0 nothing is requested and addHistory never runs for this reply, so
        // the live bars stay in mHisCache2 only.
        if (mHistoryIndex > 0) {
            requestHistoryKData();
        }
    }

    /**
     * Without a threadMode, EventBus delivers on the posting thread. refreshTarget changes view
     * visibility, so this event has to be posted from the main thread.
     */
    @Subscribe
    public void refreshTargetEvent(EventCustom.ChangeTarget event) {
        mTargetIndex = event.getTargetIndex();
        refreshTarget();
    }

    boolean isHistoryDone = false;
    /**
     * Starts at 3, so the MACD chart is the one shown until a ChangeTarget event arrives.
     * refreshTarget maps 1 to RSI, 2 to BOLL, 3 to MACD and 4 to KDJ.
     */
    int mTargetIndex = 3;

    /**
     * Page number of the next history download. It goes down after each success or failure; at 0
     * no page is fetched, and the drag handlers show a toast instead.
     */
    int mHistoryIndex = 0;
    int mHistoryDataIndex = 300;

    /**
     * Downloads one history page and hands its bars to addHistory. The response is saved as
     * mFilePath + mHistoryIndex + ".zip", then read back, decompressed with GZipUtils and parsed
     * by SocketParser.historyDataParser. The request is tagged with this fragment, and a progress
     * dialog covers it. On failure the next lower page is tried, so one failed page does not end
     * the loading while pages remain.
     */
    public void requestHistoryKData() {
        showProgressDialog();
        // The format receives market, code, interval name and page number in that order, so
        // UrlCenter.KlineHistory needs four matching placeholders.
        String url = String.format(UrlCenter.KlineHistory,
                productInfos.getMarket(), mCode, type, mHistoryIndex);

        ((GetRequest) OkGo.get(url).tag(this)).execute(new FileCallback(mFilePath, mHistoryIndex + ".zip") {
            @Override
            public void onSuccess(Response<File> response) {
                // The path is built from mHistoryIndex, which still holds the requested page
                // because the decrement comes later in this method. The file name therefore
                // matches the one given to FileCallback.
                byte[] dat = FileIOUtils.readFile2BytesByStream(mFilePath + mHistoryIndex + ".zip");
                try {
                    dat = GZipUtils.deCompress(dat);
                    HistoryKlineData _data = SocketParser.historyDataParser(new DataInputStream(new ByteArrayInputStream(dat)));
                    List<BaseKImpl> _cache = new ArrayList<>();
                    // Copies the parsed bars into a fresh list before addHistory reads them.
                    _cache.addAll(_data.getHistoryKDatas());

                    // addHistory runs before the decrement below, so its mHistoryIndex == 1 check
                    // sees the page just loaded.
                    addHistory(_cache);
                } catch (IOException _e) {
                    // On an IOException the page is dropped: nothing is added, but the dialog is
                    // still dismissed and the page number still goes down.
                    _e.printStackTrace();
                }
                dismissProgressDialog();
                // Example: after page 2 loads, the value becomes 1, so the next drag near the left
                // edge fetches page 1, the last one fetched. After that the value is 0 and drags
                // only show the toast.
                mHistoryIndex--;
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // The dialog is dismissed before the retry below, which opens its own.
                dismissProgressDialog();
                // Moves to the next lower page and requests it at once. Example: a failure on page
                // 3 requests page 2; a failure with the value already at 0 stops the chain.
                if (mHistoryIndex > 0) {
                    mHistoryIndex--;
                    requestHistoryKData();
                }
            }
        });
    }


    /**
     * Market data for mCode from MyApplication.mNameMap. Its getMarket() value goes into every
     * request sent by sendData and into the history URL.
     */
    SProductInfos productInfos;
    /**
     * FILE_AVERAGE preferences. initAverageLine opens them, and they are read again on each
     * crosshair move.
     */
    private SharedPreferences prefs;
    /**
     * Moving-average periods loaded from prefs. Of these fields, only ed_30 and ed_60 appear in
     * label text.
     */
    private int ed_5;
    private int ed_10;
    private int ed_20;
    private int ed_30;
    private int ed_60;
    private int ed_120;


    /**
     * Posts five requests in turn, each wrapped in SendEvent.SendDataEvent: a quote subscription,
     * a K line request, a time-shared data request, a K line data view request and a page setting.
     * It reads productInfos, so initView must have set that field first.
     */
    public void sendData() {        //发送定制行情
        SProductCode code = new SProductCode();
        SCode cc = new SCode();
        cc.setCode(mCode);
        cc.setDateTime("0"); //序号, 设置为"0"即可
        cc.setMarkID(productInfos.getMarket());
        // isAll is set to 1, and a single SCode for mCode and its market is added to the code
        // list.
        code.setIsAll((byte) 1);
        code.getCodeList().add(cc);
        EventBus.getDefault().post(new SendEvent.SendDataEvent(code));

        //发送k线信息
        SKLineData data = new SKLineData();
        data.setMarket(productInfos.getMarket());
        data.setCode(mCode);
        // The raw hqtype is sent here, while the history URL uses the name that typeConfig derives
        // from it.
        data.setType(hqtype);
        data.setStartTime(new Long("0"));
        EventBus.getDefault().post(new SendEvent.SendDataEvent(data));

        //发送分时数据
        STimeSharedData sharedData = new STimeSharedData();
        SCommidity commidity = new SCommidity();
        commidity.setMarketID(productInfos.getMarket());
        commidity.setCode(mCode);
        commidity.setLocation((byte) 1);
        sharedData.getCommidityList().add(commidity);
        sharedData.setMark((byte) 1);
        EventBus.getDefault().post(new SendEvent.SendDataEvent(sharedData));

        //发送k线数据
        SKLineDataView skLineDataView = new SKLineDataView();
        skLineDataView.setMarket(productInfos.getMarket());
        skLineDataView.setCode(mCode);
        skLineDataView.setIsKLineCal((byte) 0);
        skLineDataView.setStartPos(-1L);
        skLineDataView.setEndPos(50L);
        skLineDataView.setReservedField("");
        EventBus.getDefault().post(new SendEvent.SendDataEvent(skLineDataView));


        //设置页面
        SMobilePage page2 = new SMobilePage();
        page2.setCurPage(2);
        EventBus.getDefault().post(new SendEvent.SendDataEvent(page2));


    }

    @Override
    protected void initView() {
        // Injection from the arguments comes first, because the product lookup, typeConfig and the
        // file path below all read mCode or hqtype.
        Dart.inject(this, getArguments());
        // productInfos is dereferenced without a check in sendData and requestHistoryKData, so
        // mCode must be a key of this map.
        productInfos = MyApplication.mNameMap.get(mCode);
        /**
         * K线光标数值显示的格式化
         */
        mDecimalFormat1 = new DecimalFormat("#0.00");
        mDecimalFormat2 = new DecimalFormat("#0");

        // initData must come before every set*Datas call below, because they all read mKLineBeans.
        initData();
        // typeConfig sets type, which appears in both the path below and the history URL.
        typeConfig();
        // Example: with hqtype 0 this is FileUtils.getDefaultPath() + mCode + "/day/", and history
        // pages are saved inside it as <page>.zip.
        mFilePath = FileUtils.getDefaultPath()
                + mCode
                + "/"
                + type
                + "/";
        // Creates the folder if it is missing, before any FileCallback writes into it.
        FileUtils.createOrExistsDir(mFilePath);

        /*K线和VOL*/
        initKLineView();
        // The init* calls only configure chart styles and axes; data is set by the calls that
        // follow.
        initVol();
        /*MACD*/
        initMACD();
        /*initKDJ*/
        initKDJ();
        /*RSI*/
        initRSI();
        /*BOLL*/
        initBOLL();
        /*填入数据*/
        setRSIDatas();
        // Together with setRSIDatas, these calls give each chart its first data object, built on
        // the nearly empty mKLineBeans. chartNotify later casts and refreshes these objects
        // instead of creating new ones, so they must exist before any history arrives.
        setKDJDatas();
        setMACDDatas();
        setKLineData();
        setBOLLDatas();
        // Hides the indicator charts except the one chosen by mTargetIndex.
        refreshTarget();

        // Must run before any selection can happen, because drawHighlightValues reads prefs and prefs
        // is assigned only here.
        initAverageLine();


        /*十字光标
        十字光标 移动光标 长按选中*/
        initHighlightDraw();

        // A long press consumes the click and asks parent views not to intercept the touch stream,
        // so the following finger movement stays with the chart for the crosshair instead of
        // scrolling a parent.
        mKLineCombinedchart.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mKLineCombinedchart.requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });

        // Same long-press handling for the volume chart.
        mChartVol.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mChartVol.requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });


    }

    private void initData() {
        mKLineBeans = new KLineBeans(getContext());
        // Seeds the time list with one empty label. initView builds the data of every chart with
        // this list as its x values, before any bar arrives.
        mKLineBeans.getTime().add("");
    }

    /**
     * Folder for downloaded history pages, set in initView from mCode and type. Each page is
     * stored as its page number plus ".zip".
     */
    String mFilePath;

    private void typeConfig() {
        // hqtype 0 maps to "day", 5 to "5min", and any other value to "min".
        if (hqtype == 0) {
            type = "day";
        } else if (hqtype == 5) {
            type = "5min";
        } else {
            type = "min";
        }
    }

    /*十字交叉线切换以及手势完成*/
    public void initHighlightDraw() {

        // Gives each chart a CoupleChartGestureListener built with the charts paired to it. The
        // main chart's listener is extended to load history on left drags. Selecting a value on
        // the main chart highlights the same x index on the other five charts and fills the
        // labels; the volume and MACD charts forward their selections too.
        mKLineCombinedchart.setOnChartGestureListener(new CoupleChartGestureListener(mKLineCombinedchart, new Chart[]{mChartVol, mChartMacd, mChartKdj,
                mChartRsi, mBollCombinedchart}) {
            // Cleared at each gesture start and armed at the end of a drag. While it is true,
            // translations are checked against the left end instead of going to
            // super.onChartTranslate.
            boolean mIsCanLoad;

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                super.onChartGestureStart(me, lastPerformedGesture);
                // Each new gesture disarms loading until its end has been checked.
                mIsCanLoad = false;
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                super.onChartGestureEnd(me, lastPerformedGesture);
                // The visible range is read once the drag is over, in x indexes of the candle
                // data; size counts its x values.
                int rightXIndex = mKLineCombinedchart.getHighestVisibleXIndex();
                int size = mKLineCombinedchart.getCandleData().getXVals().size();
                int leftXIndex = mKLineCombinedchart.getLowestVisibleXIndex();
                // Only a drag can arm loading; any other gesture leaves mIsCanLoad false.
                if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    mIsCanLoad = true;
                    // The last bar is in view, so loading stays disarmed. Example: with 700 bars
                    // and a view of indexes 620 to 699, rightXIndex 699 equals size - 1.
                    if (rightXIndex == size -1
                            || rightXIndex == size) {
                        mIsCanLoad = false;
                    } else if(leftXIndex < 100){
                        if (mHistoryIndex > 0) {
                            mIsCanLoad = false;
                            // Recorded before the download starts, as the distance from the end to
                            // index 100. Example: with 250 cached bars it is 150.
                            mLeftWatch = mHisCache1.size() - 100;
                            requestHistoryKData();
                        } else {
                            // Reached when mHistoryIndex is 0 and no page is left to fetch.
                            Toast.makeText(getContext(), "已经到头了哦", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }


            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                // While armed, this call does not hand the move to super. It only requests a page
                // when the highest visible index falls below 100, and then disarms itself;
                // otherwise it shows the toast when no page remains.
                if (mIsCanLoad) {
                    if (mKLineCombinedchart.getHighestVisibleXIndex() < 100) {
                        if (mHistoryIndex > 0) {
                            mIsCanLoad = false;
                            mLeftWatch = mHisCache1.size() - 100;
                            requestHistoryKData();
                        } else {
                            Toast.makeText(getContext(), "已经到头了哦", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    super.onChartTranslate(me, dX, dY);
                }
            }
        });

        // The volume chart lists every other chart. Each of the four indicator charts below lists
        // only the main and volume charts.
        mChartVol.setOnChartGestureListener(new CoupleChartGestureListener(mChartVol, new Chart[]{mKLineCombinedchart, mChartMacd, mChartKdj,
                mChartRsi, mBollCombinedchart,}));
        mChartMacd.setOnChartGestureListener(new CoupleChartGestureListener(mChartMacd, new Chart[]{mKLineCombinedchart, mChartVol,}));
        mChartKdj.setOnChartGestureListener(new CoupleChartGestureListener(mChartKdj, new Chart[]{mKLineCombinedchart, mChartVol,}));
        mChartRsi.setOnChartGestureListener(new CoupleChartGestureListener(mChartRsi, new Chart[]{mKLineCombinedchart, mChartVol,}));
        mBollCombinedchart.setOnChartGestureListener(new CoupleChartGestureListener(mBollCombinedchart, new Chart[]{mKLineCombinedchart, mChartVol,}));

        /*十字光标选中的时候手势,选中以后保留激活状态*/
        mKLineCombinedchart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // The labels below read mHisCache1 at this index. An index at or past its size is
                // ignored, and nothing is highlighted or updated.
                if (mHisCache1.size() > h.getXIndex()) {
                    // The same x index is highlighted on the volume chart and on all four
                    // indicator charts, with data set index 0, whichever indicator is visible.
                    mChartVol.highlightValue(new Highlight(h.getXIndex(), 0));
                    mChartMacd.setHighlightValue(new Highlight(h.getXIndex(), 0));
                    mChartRsi.setHighlightValue(new Highlight(h.getXIndex(), 0));
                    mBollCombinedchart.setHighlightValue(new Highlight(h.getXIndex(), 0));
                    mChartKdj.setHighlightValue(new Highlight(h.getXIndex(), 0));
                    /*VOL*/
                    int xIndex = e.getXIndex();
                    // Each integer is compared with 4 and 8 to pick a unit: 8 and above gives the
                    // 亿 suffix, 4 to 7 the 万 suffix, and below 4 the plain value with two
                    // decimals.
                    int first_index = QuotationUtils.getIndexNum(mKLineBeans.getKLineVol().get(xIndex).getVal());
                    int second_index = QuotationUtils.getIndexNum(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal());
                    int thrid_index = QuotationUtils.getIndexNum(mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal());

                    if (first_index >= 4 && first_index < 8) {
                        int index_first = first_index - 4;
                        // For a value v and integer n, the text is v / 10^floor(log10 v) * 10^(n -
                        // 4) with two decimals. Example: v = 123456 and n = 5 give 1.23456 * 10,
                        // shown as 12.35万.
                        mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + "") / ((float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + ""))))) * Math.pow(10, index_first)) + "万");
                    } else if (first_index >= 8) {
                        int index_first = first_index - 8;
                        // Same formula with n - 8. Example: v = 234567890 and n = 8 give 2.3457 *
                        // 1, shown as 2.35亿.
                        mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + "") / ((float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + ""))))) * Math.pow(10, index_first)) + "亿");

                    } else {
                        mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + "")));
                    }

                    // The MA5 and MA10 volume labels below use the same unit rules and formula as
                    // the bar label.
                    if (second_index >= 4 && second_index < 8) {
                        int index_second = second_index - 4;
                        mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + "") / ((float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + ""))))) * Math.pow(10, index_second)) + "万");
                    } else if (second_index >= 8) {
                        int index_second = second_index - 8;
                        mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + "") / ((float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + ""))))) * Math.pow(10, index_second)) + "亿");

                    } else {
                        mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + "")));

                    }

                    if (thrid_index >= 4 && thrid_index < 8) {
                        int index_thrid = thrid_index - 4;
                        mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal() + "") / ((float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal() + ""))))) * Math.pow(10, index_thrid)) + "万");
                    } else if (thrid_index >= 8) {
                        int index_thrid = thrid_index - 8;
                        mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal() + "") / ((float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal() + ""))))) * Math.pow(10, index_thrid)) + "亿");
                    } else {
                        mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal() + "")));

                    }
                    /*Kline*/

                    float preClose =  Float.parseFloat(mHisCache1.get(xIndex).getKBean().getPreclose());
                    float open =  Float.parseFloat(mHisCache1.get(xIndex).getKBean().getOpen());
                    float high =  Float.parseFloat(mHisCache1.get(xIndex).getKBean().getHigh());
                    float low =  Float.parseFloat(mHisCache1.get(xIndex).getKBean().getLow());
                    float close =  Float.parseFloat(mHisCache1.get(xIndex).getKBean().getClose());
                    float hsl =  Float.parseFloat(mHisCache1.get(xIndex).getKBean().getHsl());
                    mTvKlineOpen.setText(open + "");
                    mTvKlineHigh.setText(high + "");
                    mTvKlineLow.setText(low + "");
                    mTvKlineClose.setText(close + "");
                    // Example: open 10.00 and close 10.25 give "0.250" here, and 0.25 / 10 * 100
                    // gives "2.500%" below.
                    mTvZhangdie.setText(String.format("%.3f", (close - open)));
                    mTvFudu.setText(String.format("%.3f", (close - open) / open * 100) + "%");
                    mTvHuanshou.setText(hsl + "%");
                    mTvLiangbi.setText(NumberUtils.unitChange(mHisCache1.get(xIndex).getKBean().getVolumn()));
                    mTvJiaoyiE.setText(NumberUtils.unitChange(mHisCache1.get(xIndex).getKBean().getAmount()));
                    // Each of the four prices is red when at or above the previous close and green
                    // otherwise, so a price equal to preClose shows red.
                    if (open >= preClose) {
                        mTvKlineOpen.setTextColor(getResources().getColor(R.color.colorStockRed));
                    } else {
                        mTvKlineOpen.setTextColor(getResources().getColor(R.color.colorStockGreen));
                    }
                    if (high >= preClose) {
                        mTvKlineHigh.setTextColor(getResources().getColor(R.color.colorStockRed));
                    } else {
                        mTvKlineHigh.setTextColor(getResources().getColor(R.color.colorStockGreen));
                    }
                    if (low >= preClose) {
                        mTvKlineLow.setTextColor(getResources().getColor(R.color.colorStockRed));
                    } else {
                        mTvKlineLow.setTextColor(getResources().getColor(R.color.colorStockGreen));
                    }
                    if (close >= preClose) {
                        mTvKlineClose.setTextColor(getResources().getColor(R.color.colorStockRed));
                    } else {
                        mTvKlineClose.setTextColor(Color.GREEN);
                    }

                    // These two compare close with open, not with preClose, and equal prices fall
                    // to green. Example: open 10 and close 10 give green.
                    if (close > open) {
                        mTvZhangdie.setTextColor(getResources().getColor(R.color.colorStockRed));
                        mTvFudu.setTextColor(getResources().getColor(R.color.colorStockRed));
                    } else {
                        mTvZhangdie.setTextColor(getResources().getColor(R.color.colorStockGreen));
                        mTvFudu.setTextColor(getResources().getColor(R.color.colorStockGreen));
                    }

                    // drawHighlightValues updates the moving-average labels for the same x index.
                    drawHighlightValues(xIndex);
                }
            }


            @Override
            public void onNothingSelected() {
                // Clearing the selection on the main chart clears only the volume chart's
                // highlight.
                mChartVol.highlightValues(null);

            }
        });

        mChartVol.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // The candle highlight needs the data set index of candleDataSet within the candle
                // data, while the other charts use index 0. Unlike the main chart's listener, this
                // one leaves the text labels as they are.
                mKLineCombinedchart.highlightValue(new Highlight(h.getXIndex(), mKLineCombinedchart.getCandleData().getIndexOfDataSet(candleDataSet)));
                mChartMacd.setHighlightValue(new Highlight(h.getXIndex(), 0));
                mChartRsi.setHighlightValue(new Highlight(h.getXIndex(), 0));
                mBollCombinedchart.setHighlightValue(new Highlight(h.getXIndex(), 0));
                mChartKdj.setHighlightValue(new Highlight(h.getXIndex(), 0));
                e.getXIndex();

            }

            @Override
            public void onNothingSelected() {
                mChartVol.highlightValues(null);
            }
        });

        mChartMacd.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // A MACD selection is mirrored only onto the main and volume charts, and clearing
                // it clears only the main chart's highlight.
                mKLineCombinedchart.highlightValue(new Highlight(h.getXIndex(), 0));
                mChartVol.highlightValue(new Highlight(h.getXIndex(), 0));
                e.getXIndex();
            }

            @Override
            public void onNothingSelected() {
                mKLineCombinedchart.highlightValues(null);
            }
        });
    }


    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the layout is not attached to container, and its root's layout
        // attributes are not turned into parameters for it.
        return inflater.inflate(R.layout.fragment_kline_chart, null);
    }


    /**
     * 处理K线图的数据
     *
     * @param kInfoData
     * @param dataType
     */
    private void dealWithKLineDatas(KLineBeans kInfoData, DataType dataType) {
        mKLineBeans.notifyKDatasChange();

        if (kInfoData.getKLineDatas().size() > 0) {
            setKLineHighlightAndCurrentDatas();//设置高亮以及常量数值等有效数值
            setKLineData();//K线和成交量都显示在这里
            setAvgKLineLineDatas();// 取出前边三个均线数据，然后填入

            /*macd*/
            setMACDDatas();

            /*kdj*/
            setKDJDatas();
            /*rsi*/
            setRSIDatas();

            /*BOLL*/
            setBOLLDatas();

            ViewPortHandler viewPortHandlerCombin = mKLineCombinedchart.getViewPortHandler();
            viewPortHandlerCombin.setMaximumScaleX(calcMaxScale(mKLineBeans.getTime().size()));
            Matrix matrixCombin = viewPortHandlerCombin.getMatrixTouch();
            matrixCombin.postScale(xscale, 1f);
            mKLineCombinedchart.moveViewToX(mKLineBeans.getKLineDatas().size() - 1);

            ViewPortHandler viewPortHandlerVOL = mChartVol.getViewPortHandler();
            viewPortHandlerVOL.setMaximumScaleX(calcMaxScale(mKLineBeans.getTime().size()));
            Matrix matrixTouch = viewPortHandlerVOL.getMatrixTouch();
            matrixTouch.preScale(xscale, 1f);
            mChartVol.moveViewToX(mKLineBeans.getKLineDatas().size() - 1);


            if (dataType != DataType.OLD) {
                /*设置偏移的位置，成交量与K线是统一的偏移位置*/
                setOffset(mKLineCombinedchart, mChartVol);
                setOffset(mKLineCombinedchart, mChartMacd);
                setOffset(mKLineCombinedchart, mChartKdj);
                setOffset(mKLineCombinedchart, mChartRsi);
            }
        }
    }

    /**
     * Gives the main chart and the volume chart the same left and right viewport offsets, so their
     * x indexes line up. The larger left offset wins; when the volume chart's is larger, the
     * difference in dp also becomes the main chart's extra left offset. Both charts get a top
     * offset of 5, the main chart a bottom of 0, and the volume chart keeps its own bottom. Of the
     * three overloads, only this one updates the begin and end time labels.
     */
    private void setOffset(MyKLineCombinedChart mKLineCombinedchart, MyCombinedChart mChartVol) {
        float lineLeft = mKLineCombinedchart.getViewPortHandler().offsetLeft();
        float barLeft = mChartVol.getViewPortHandler().offsetLeft();
        float lineRight = mKLineCombinedchart.getViewPortHandler().offsetRight();
        float barRight = mChartVol.getViewPortHandler().offsetRight();
        float barBottom = mChartVol.getViewPortHandler().offsetBottom();
        float offsetLeft, offsetRight;
        float transLeft, transRight;


        /*判断左偏移量 谁比较大*/
        if (barLeft < lineLeft) {

            // Example: a main-chart left offset of 40 px and a volume left offset of 60 px take
            // the else branch, so transLeft is 60 and the extra left offset is the dp value of 20
            // px.
            transLeft = lineLeft;

        } else {

            offsetLeft = Utils.convertPixelsToDp(barLeft - lineLeft);
            mKLineCombinedchart.setExtraLeftOffset(offsetLeft);
            transLeft = barLeft;
        }
        /*判断右偏移量 谁比较大*/
        if (barRight < lineRight) {

            transRight = lineRight;

        } else {

            // When the volume chart's right offset is at least the main chart's, that whole offset
            // becomes transRight, and its dp value becomes the extra right offset.
            offsetRight = Utils.convertPixelsToDp(barRight);
            mKLineCombinedchart.setExtraRightOffset(offsetRight);
            transRight = barRight;

        }


        // setViewPortOffsets fixes the offsets, and the chart stops deriving them from its axes,
        // so later redraws keep these values.
        mKLineCombinedchart.setViewPortOffsets(transLeft, 5, transRight, 0);

        mChartVol.setViewPortOffsets(transLeft, 5, transRight, barBottom);

        // The begin label shows the time at the main chart's lowest visible x index, and the end
        // label the last time entry, both from mKLineBeans.getTime().
        mTvBegintime.setText(mKLineBeans.getTime().get(mKLineCombinedchart.getLowestVisibleXIndex()));
        mTvEndtime.setText(mKLineBeans.getTime().get(mKLineBeans.getTime().size() - 1));
        mTvBegintime.setPadding(5, 0, 0, 0);
        // The end label is padded by transRight pixels so it ends where the main chart's right
        // offset begins.
        mTvEndtime.setPadding(0, 0, (int) transRight, 0);
    }

    /**
     * 对齐Macd的坐标和偏移等
     *
     * @param mKLineCombinedchart
     * @param chartMacd
     */
    private void setOffset(MyKLineCombinedChart mKLineCombinedchart, MyMACDCombinedChart chartMacd) {

        // Same offset rules as the volume overload, applied to the MACD chart, without the time
        // labels.
        float lineLeft = mKLineCombinedchart.getViewPortHandler().offsetLeft();
        float barLeft = chartMacd.getViewPortHandler().offsetLeft();
        float lineRight = mKLineCombinedchart.getViewPortHandler().offsetRight();
        float barRight = chartMacd.getViewPortHandler().offsetRight();
        float barBottom = chartMacd.getViewPortHandler().offsetBottom();
        float offsetLeft, offsetRight;
        float transLeft, transRight;


        /*判断左偏移量 谁比较大*/
        if (barLeft < lineLeft) {

            transLeft = lineLeft;

        } else {

            offsetLeft = Utils.convertPixelsToDp(barLeft - lineLeft);
            mKLineCombinedchart.setExtraLeftOffset(offsetLeft);
            transLeft = barLeft;
        }
        /*判断右偏移量 谁比较大*/
        if (barRight < lineRight) {

            transRight = lineRight;

        } else {

            offsetRight = Utils.convertPixelsToDp(barRight);
            mKLineCombinedchart.setExtraRightOffset(offsetRight);
            transRight = barRight;

        }


        mKLineCombinedchart.setViewPortOffsets(transLeft, 5, transRight, 0);

        chartMacd.setViewPortOffsets(transLeft, 5, transRight, barBottom);
    }

    /**
     * 对齐指标折线图的坐标和偏移等
     *
     * @param mKLineCombinedchart
     * @param lineChart
     */
    private void setOffset(MyKLineCombinedChart mKLineCombinedchart, MyKLineChart lineChart) {

        // Same offset rules for a line chart; chartNotify calls it for both the KDJ and RSI
        // charts.
        float lineLeft = mKLineCombinedchart.getViewPortHandler().offsetLeft();
        float barLeft = lineChart.getViewPortHandler().offsetLeft();
        float lineRight = mKLineCombinedchart.getViewPortHandler().offsetRight();
        float barRight = lineChart.getViewPortHandler().offsetRight();
        float barBottom = lineChart.getViewPortHandler().offsetBottom();
        float offsetLeft, offsetRight;
        float transLeft, transRight;


        /*判断左偏移量 谁比较大*/
        if (barLeft < lineLeft) {

            transLeft = lineLeft;

        } else {

            offsetLeft = Utils.convertPixelsToDp(barLeft - lineLeft);
            mKLineCombinedchart.setExtraLeftOffset(offsetLeft);
            transLeft = barLeft;
        }
        /*判断右偏移量 谁比较大*/
        if (barRight < lineRight) {

            transRight = lineRight;

        } else {

            offsetRight = Utils.convertPixelsToDp(barRight);
            mKLineCombinedchart.setExtraRightOffset(offsetRight);
            transRight = barRight;

        }


        mKLineCombinedchart.setViewPortOffsets(transLeft, 5, transRight, 0);

        lineChart.setViewPortOffsets(transLeft, 5, transRight, barBottom);
    }

    /**
     * 显示最新一根K线的开高低收，并按昨收设置颜色
     */
    private void setKLineHighlightAndCurrentDatas() {

        float preClose = Float.parseFloat(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getPreclose());
        float open = Float.parseFloat(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getOpen());
        float high = Float.parseFloat(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getHigh());
        float low = Float.parseFloat(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getLow());
        float close = Float.parseFloat(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getClose());


        mTvKlineOpen.setText(open + "");
        mTvKlineHigh.setText(high + "");
        mTvKlineLow.setText(low + "");
        mTvKlineClose.setText(close + "");


        if (open >= preClose) {
            mTvKlineOpen.setTextColor(getResources().getColor(R.color.colorStockRed));
        } else {
            mTvKlineOpen.setTextColor(getResources().getColor(R.color.colorStockGreen));
        }
        if (high >= preClose) {
            mTvKlineHigh.setTextColor(getResources().getColor(R.color.colorStockRed));
        } else {
            mTvKlineHigh.setTextColor(getResources().getColor(R.color.colorStockGreen));
        }
        if (low >= preClose) {
            mTvKlineLow.setTextColor(getResources().getColor(R.color.colorStockRed));
        } else {
            mTvKlineLow.setTextColor(getResources().getColor(R.color.colorStockGreen));
        }
        if (close >= preClose) {
            mTvKlineClose.setTextColor(getResources().getColor(R.color.colorStockRed));
        } else {
            mTvKlineClose.setTextColor(getResources().getColor(R.color.colorStockGreen));
        }
    }

    /**
     * 设置平均均线的值，五日，十日，二十日
     */
    private void setAvgKLineLineDatas() {

        if (mKLineBeans.getKline5AVGLine().size() > 0) {
            mTvKlineAvg5minute.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKline5AVGLine().get(mKLineBeans.getKline5AVGLine().size() - 1))));
        }

        if (mKLineBeans.getKline10AVGLine().size() > 0) {
            mTvKlineAvg10minute.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKline10AVGLine().get(mKLineBeans.getKline10AVGLine().size() - 1))));
        }

        if (mKLineBeans.getKline20AVGLine().size() > 0) {
            mTvKlineAvg20minute.setText("MA20 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKline20AVGLine().get(mKLineBeans.getKline20AVGLine().size() - 1))));
        }
    }

    private void setIndexDataShow() {
        int first_index = QuotationUtils.getIndexNum(mKLineBeans.getKLineVol().get(mKLineBeans.getKLineVol().size() - 1).getVal());
        int second_index = QuotationUtils.getIndexNum(mKLineBeans.getmVOLLine5Entry().get(mKLineBeans.getmVOLLine5Entry().size() - 1).getVal());
        int thrid_index = QuotationUtils.getIndexNum(mKLineBeans.getmVOLLine10Entry().get(mKLineBeans.getmVOLLine10Entry().size() - 1).getVal());

        if (first_index >= 4 && first_index < 8) {
            int index_first = first_index - 4;
            mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(mKLineBeans.getKLineVol().size() - 1).getVal() + "") / ((float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getKLineVol().get(mKLineBeans.getKLineVol().size() - 1).getVal() + ""))))) * Math.pow(10, index_first)) + "万");
        } else if (first_index >= 8) {
            int index_first = first_index - 8;
            mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(mKLineBeans.getKLineVol().size() - 1).getVal() + "") / ((float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getKLineVol().get(mKLineBeans.getKLineVol().size() - 1).getVal() + ""))))) * Math.pow(10, index_first)) + "亿");

        } else {
            mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(mKLineBeans.getKLineVol().size() - 1).getVal() + "")));

        }

        if (second_index >= 4 && second_index < 8) {
            int index_second = second_index - 4;
            mTvIndexdetailsSecond.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(mKLineBeans.getmVOLLine5Entry().size() - 1).getVal() + "") / ((float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(mKLineBeans.getmVOLLine5Entry().size() - 1).getVal() + ""))))) * Math.pow(10, index_second)) + "万");
        } else if (second_index >= 8) {
            int index_second = second_index - 8;
            mTvIndexdetailsSecond.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(mKLineBeans.getmVOLLine5Entry().size() - 1).getVal() + "") / ((float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(mKLineBeans.getmVOLLine5Entry().size() - 1).getVal() + ""))))) * Math.pow(10, index_second)) + "亿");

        } else {
            mTvIndexdetailsSecond.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(mKLineBeans.getmVOLLine5Entry().size() - 1).getVal() + "")));

        }

        if (thrid_index >= 4 && thrid_index < 8) {
            int index_thrid = thrid_index - 4;
            mTvIndexdetailsThrid.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(mKLineBeans.getmVOLLine10Entry().size() - 1).getVal() + "") / ((float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(mKLineBeans.getmVOLLine10Entry().size() - 1).getVal() + ""))))) * Math.pow(10, index_thrid)) + "万");
        } else if (thrid_index >= 8) {
            int index_thrid = thrid_index - 8;
            mTvIndexdetailsThrid.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(mKLineBeans.getmVOLLine10Entry().size() - 1).getVal() + "") / ((float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(mKLineBeans.getmVOLLine10Entry().size() - 1).getVal() + ""))))) * Math.pow(10, index_thrid)) + "亿");
        } else {
            mTvIndexdetailsThrid.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(mKLineBeans.getmVOLLine10Entry().size() - 1).getVal() + "")));

        }
    }

    /**
     * Styles the volume chart. Its own drag, scale and double-tap zoom are off, so it is
     * positioned by the coupled listeners and by moveViewToX in chartNotify, and its y range
     * follows the visible bars. The left axis is hidden and starts at 0. The right axis shows only
     * its minimum and maximum inside the chart, with the formatter that setKLineData installs.
     */
    private void initVol() {
        mChartVol.setDescription("");
        mChartVol.setDrawBorders(true);
        mChartVol.setBorderWidth(mBorderWidth);
        mChartVol.setBorderColor(getResources().getColor(R.color.minute_grayLine));
        mChartVol.setDrawBarShadow(false);
        mChartVol.setHighlightFullBarEnabled(false);
        mChartVol.setDrawingCacheEnabled(true);
        mChartVol.setScaleEnabled(false);
        mChartVol.setPinchZoom(false);
        mChartVol.setDragEnabled(false);
        mChartVol.setDoubleTapToZoomEnabled(false);

        mChartVol.setDragDecelerationEnabled(true);
        mChartVol.setDragDecelerationFrictionCoef(0.2f);
        mChartVol.setScaleYEnabled(false);
        mChartVol.setAutoScaleMinMaxEnabled(true);

        Legend legend = mChartVol.getLegend();//设置图标属性
        legend.setEnabled(false);

        axisLeft_vol = mChartVol.getAxisLeft();
        axisLeft_vol.setDrawGridLines(false);
        axisLeft_vol.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft_vol.setDrawGridLines(false);
        axisLeft_vol.setTextColor(Color.YELLOW);
        /*
        * 左侧成交量，不需要坐标轴
        *
        * */
        axisLeft_vol.setDrawLabels(false);
        // The left axis starts at 0 with no space above or below the data.
        axisLeft_vol.setAxisMinValue(0f);
        axisLeft_vol.setSpaceTop(0);
        axisLeft_vol.setSpaceBottom(0);
        axisLeft_vol.setShowOnlyMinMax(true);
        axisLeft_vol.setValueFormatter(new YAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat mFormat = new DecimalFormat("#0");
                return mFormat.format(value);
            }

        });

        axisRightK_vol = mChartVol.getAxisRight();
        axisRightK_vol.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightK_vol.setDrawGridLines(false);
        axisRightK_vol.setStartAtZero(true);
        axisRightK_vol.setShowOnlyMinMax(true);
        axisRightK_vol.setTextColor(getResources().getColor(R.color.colorWhite));
        axisRightK_vol.setDrawLabels(true);
        axisRightK_vol.setTextSize(11f);

        /*
        * x轴
        *
        * */
        xAxis_vol = mChartVol.getXAxis();
        xAxis_vol.setDrawGridLines(false);
        xAxis_vol.setTextColor(Color.WHITE);
        xAxis_vol.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis_vol.setDrawLabels(true);
        xAxis_vol.setLabelsToSkip(100); //跳过多少个值
        xAxis_vol.resetLabelsToSkip();
        xAxis_vol.setSpaceBetweenLabels(10);
        mChartVol.setDragDecelerationEnabled(true);
        mChartVol.setDragDecelerationFrictionCoef(0.2f);
        mChartVol.setDoubleTapToZoomEnabled(false);


    }

    /**
     * Styles the main chart. It accepts horizontal drags but no y scaling, pinch or double-tap
     * zoom. Its right axis carries the price scale with exactly 7 evenly spread labels and grid
     * lines; the candle and moving-average sets built in setKLineData depend on it, and the left
     * axis draws nothing.
     */
    private void initKLineView() {
        mKLineCombinedchart.setDrawBorders(true);
        mKLineCombinedchart.setBorderWidth(mBorderWidth);
        mKLineCombinedchart.setBorderColor(getResources().getColor(R.color.minute_grayLine));
        mKLineCombinedchart.setDescription("");
        mKLineCombinedchart.setScaleYEnabled(false);
        mKLineCombinedchart.setDragEnabled(true);
        mKLineCombinedchart.setPinchZoom(false);
        mKLineCombinedchart.setDoubleTapToZoomEnabled(false);

        Legend combinedchartLegend = mKLineCombinedchart.getLegend();//设置图标属性
        combinedchartLegend.setEnabled(false);

        xAxisK = mKLineCombinedchart.getXAxis();
        xAxisK.setDrawLabels(true);
        xAxisK.setDrawGridLines(false);
        xAxisK.setDrawAxisLine(false);//设置是否有坐标轴

        xAxisK.setSpaceBetweenLabels(15);
      /*蜡烛图表坐标*/

        xAxisK.setTextColor(getResources().getColor(R.color.minute_zhoutv));
        xAxisK.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisK.setGridColor(getResources().getColor(R.color.minute_grayLine));

        /*左边Y轴坐标*/
        axisLeftK = mKLineCombinedchart.getAxisLeft();

        axisLeftK.setDrawAxisLine(false);//设置是否有坐标轴
        axisLeftK.setDrawLabels(false);//是否有数字
        axisLeftK.setDrawGridLines(false);//是否有表格
        axisLeftK.setTextColor(getResources().getColor(R.color.minute_zhoutv));
        axisLeftK.setGridColor(getResources().getColor(R.color.minute_grayLine));
        axisLeftK.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeftK.setValueFormatter(new YAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat mFormat = new DecimalFormat("#0.00");
                return mFormat.format(value);
            }

        });

        axisRightK = mKLineCombinedchart.getAxisRight();
        axisRightK.setDrawLabels(true);
        axisRightK.setDrawGridLines(true);
        axisRightK.setTextSize(11f);
        axisRightK.setDrawAxisLine(false);
        axisRightK.setLabelCount(7, true);
        axisRightK.setTextColor(getResources().getColor(R.color.colorWhite));
        axisRightK.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightK.setGridColor(getResources().getColor(R.color.minute_grayLine));

        // Without deceleration the chart stops where the finger lifts, so the visible indexes read
        // in onChartGestureEnd are where the view stays.
        mKLineCombinedchart.setDragDecelerationEnabled(false);
        mKLineCombinedchart.setDragDecelerationFrictionCoef(0.2f);

    }

    /**
     * Clears the five average labels, loads the six periods from FILE_AVERAGE and stores defaults
     * on first use. Example: when all six read 0, the values 5, 10 and 20 are stored for ed_5,
     * ed_10 and ed_20 with their three toggles on; if any one is nonzero, nothing is written.
     */
    private void initAverageLine() {
        mTvKlineAvg5minute.setText("");
        mTvKlineAvg10minute.setText("");
        mTvKlineAvg20minute.setText("");
        mTvKlineAvg30munite.setText("");
        mTvKlineAvg60munite.setText("");
        prefs = getContext().getSharedPreferences("FILE_AVERAGE", Context.MODE_PRIVATE);
        ed_5 = prefs.getInt("ed_5", 0);
        ed_10 = prefs.getInt("ed_10", 0);
        ed_20 = prefs.getInt("ed_20", 0);
        ed_30 = prefs.getInt("ed_30", 0);
        ed_60 = prefs.getInt("ed_60", 0);
        ed_120 = prefs.getInt("ed_120", 0);

        SharedPreferences.Editor edit = prefs.edit();
        if (ed_5 == 0 && ed_10 == 0 && ed_20 == 0 && ed_30 == 0 && ed_60 == 0 && ed_120 == 0) {
            edit.putInt("ed_5", 5);
            edit.putInt("ed_10", 10);
            edit.putInt("ed_20", 20);
            edit.putBoolean("mTogtbtn_5", true);
            edit.putBoolean("mTogtbtn_10", true);
            edit.putBoolean("mTogtbtn_20", true);
            // commit writes synchronously. The ed_* fields still hold the values read above, which
            // is why drawHighlightValues reads prefs again.
            edit.commit();
        }
    }

    /**
     * 十字线在哪一个数据点上移动，和数值的问题哦
     * 在Value选中的监听方法中，将对应的值放入
     */
    private void drawHighlightValues(int xIndex) {
        /*上面的均线的大小*/
        ed_5 = prefs.getInt("ed_5", 0);
        // The periods are read again on each call, so values written to FILE_AVERAGE after
        // initView are picked up. Of these, ed_30 and ed_60 feed the label prefixes below.
        ed_10 = prefs.getInt("ed_10", 0);
        ed_20 = prefs.getInt("ed_20", 0);
        ed_30 = prefs.getInt("ed_30", 0);
        ed_60 = prefs.getInt("ed_60", 0);

        // Each label follows one pattern: an empty list sets a fixed text, a null entry clears the
        // label, and otherwise the value at xIndex is shown with two decimals. A non-empty list
        // must be at least xIndex + 1 long. Example: "12.3456" at xIndex shows "MA5 12.35".
        if (mKLineBeans.getKline5AVGLine().size() > 0) {
            if (mKLineBeans.getKline5AVGLine().get(xIndex) == null) {
                mTvKlineAvg5minute.setText("");
            } else {
                mTvKlineAvg5minute.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKline5AVGLine().get(xIndex))));
            }
        } else {
            mTvKlineAvg5minute.setText("-");
        }

        if (mKLineBeans.getKline10AVGLine().size() > 0) {
            if (mKLineBeans.getKline10AVGLine().get(xIndex) == null) {
                mTvKlineAvg10minute.setText("");
            } else {
                mTvKlineAvg10minute.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKline10AVGLine().get(xIndex))));
            }
        } else {
            // For an empty MA10 list the label becomes "-" only from index 10 on; at smaller
            // indexes the previous text stays.
            if (xIndex >= 10) {
                mTvKlineAvg10minute.setText("-");
            }

        }

        // The MA20, MA30 and MA60 labels are cleared, not dashed, when their lists are empty.
        if (mKLineBeans.getKline20AVGLine().size() > 0) {
            if (mKLineBeans.getKline20AVGLine().get(xIndex) == null) {
                mTvKlineAvg20minute.setText("");
            } else {
                mTvKlineAvg20minute.setText("MA20 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKline20AVGLine().get(xIndex))));
            }
        } else {
            mTvKlineAvg20minute.setText("");
        }

        if (mKLineBeans.getKline30AVGLine().size() > 0) {
            if (mKLineBeans.getKline30AVGLine().get(xIndex) == null) {
                mTvKlineAvg30munite.setText("");
            } else {
                // The prefix is the stored period. Example: ed_30 = 30 and a value of "8.5" give
                // "30:8.50".
                mTvKlineAvg30munite.setText(ed_30 + ":" + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKline30AVGLine().get(xIndex))));
            }
        } else {
            mTvKlineAvg30munite.setText("");
        }

        if (mKLineBeans.getKline60AVGLine().size() > 0) {
            if (mKLineBeans.getKline60AVGLine().get(xIndex) == null) {
                mTvKlineAvg60munite.setText("");
            } else {
                mTvKlineAvg60munite.setText((ed_60 + 1) + ":" + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKline60AVGLine().get(xIndex))));
            }
        } else {
            mTvKlineAvg60munite.setText("");
        }

    }


    private float calcMaxScale(float count) {
        return count / 127f * 2.5f;
    }

    /**
     * 设置K线
     */
    public void setKLineData() {

        // Builds, from mKLineBeans, the main chart's data (candles plus moving-average lines on
        // the right axis) and the volume chart's data (bars plus two volume averages on the left
        // axis), replacing any earlier data. initView calls it once; chartNotify then refreshes
        // these same objects.
        VOLBarEntry = new ArrayList<>();

        /*
        * 展示成交量的text坐标
        *
        * */
        setKAndVolMarker();

        // The unit is chosen from the largest volume divided by 100. 万手 gives u = 4, so the
        // divisor is 10^4, and 亿手 gives u = 8, so it is 10^8; any other unit leaves u at 1, giving
        // 10.
        String unit = QuotationUtils.getVolUnit(mKLineBeans.getKLineVolMax() / 100f);
        int u = 1;
        if ("万手".equals(unit)) {
            u = 4;
        } else if ("亿手".equals(unit)) {
            u = 8;
        }

        axisRightK_vol.setValueFormatter(new VolFormatter((int) Math.pow(10, u)));


      /*填入蜡烛图的String的数据，蜡烛图的时间就是String的日期集合*/

        candleDataSet = new CandleDataSet(mKLineBeans.getCandleEntries(), "KLine");

        // The candles share the right axis with the moving-average lines, so both are drawn on one
        // price scale.
        candleDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        candleDataSet.setShadowWidth(1.2f);
        candleDataSet.setBarSpace(0f);

        candleDataSet.setDecreasingColor(getResources().getColor(R.color.colorStockGreen));
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setIncreasingColor(getResources().getColor(R.color.colorStockRed));
        candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setShadowColorSameAsCandle(true);


        candleDataSet.setDrawHorizontalHighlightIndicator(true);
        candleDataSet.setDrawVerticalHighlightIndicator(true);
        candleDataSet.setHighlightEnabled(true);
        candleDataSet.setHighLightColor(Color.WHITE);
        candleDataSet.setHighlightLineWidth(0.6f);//十字光标轴线的宽度

        candleDataSet.setValueTextSize(12f);
        candleDataSet.setValueTextColor(Color.YELLOW);


        candleDataSet.setDrawValues(false);
        // This later 0.1 replaces the 0 set above as the bar space.
        candleDataSet.setBarSpace(0.1f);


        /*k线的数据*/
        CandleData candleData = new CandleData(mKLineBeans.getTime(), candleDataSet);
        /*折线数据*/


        ArrayList<ILineDataSet> sets = new ArrayList<>();
        // The 5, 10 and 20 period lines are always added, even with no entries. The 30, 60 and 120
        // lines are added only when their lists already hold entries at this point.
        mMa5Line = setMaLine(5, mKLineBeans.getTime(), mKLineBeans.getmKline5Entries());
        sets.add(mMa5Line);
        mMa10Line = setMaLine(10, mKLineBeans.getTime(), mKLineBeans.getmKline10Entries());
        sets.add(mMa10Line);
        mMa20Line = setMaLine(20, mKLineBeans.getTime(), mKLineBeans.getmKline20Entries());
        sets.add(mMa20Line);
        if (mKLineBeans.getmKline30Entries().size() > 0) {

            sets.add(setMaLine(30, mKLineBeans.getTime(), mKLineBeans.getmKline30Entries()));
        }
        if (mKLineBeans.getmKline60Entries().size() > 0) {
            sets.add(setMaLine(60, mKLineBeans.getTime(), mKLineBeans.getmKline60Entries()));
        }
        if (mKLineBeans.getmKline120Entries().size() > 0) {
            sets.add(setMaLine(120, mKLineBeans.getTime(), mKLineBeans.getmKline120Entries()));
        }
        // Candle and line data share mKLineBeans.getTime() as x values, so entry index i of every
        // series lines up with time label i.
        CombinedData kLinecombinedData = new CombinedData(mKLineBeans.getTime());
        LineData lineData = new LineData(mKLineBeans.getTime(), sets);

        kLinecombinedData.setData(candleData);
        kLinecombinedData.setData(lineData);
        kLinecombinedData.setHighlightEnabled(true);
        if (mKLineCombinedchart != null) {
            mKLineCombinedchart.setData(kLinecombinedData);
            // The main chart shows between 60 and 81 bars at once; chartNotify later sets 51 to 81
            // on every chart.
            mKLineCombinedchart.setVisibleXRange(60, 81);
        }


      /*VOL数据*/
        CombinedData VOLCombinedData = new CombinedData(mKLineBeans.getTime());

        LineData VOLLineData = null;

        VOLCombinedData.setHighlightEnabled(true);

        // Of the two volume averages, MA5 can be highlighted, without a horizontal line, and MA10
        // cannot. Both take per-point colors filled in showHistory.
        VOL5lineSet = new LineDataSet(mKLineBeans.getmVOLLine5Entry(), "5日成交量均线");
        VOL5lineSet.setCircleRadius(0f);
        VOL5lineSet.setDrawHorizontalHighlightIndicator(false);
        VOL5lineSet.setDrawValues(false);
        VOL5lineSet.setColors(mKLineBeans.getmVol5ColorsAvgColors());//白色线
        VOL5lineSet.setLineWidth(0.8f);
        VOL5lineSet.setDrawFilled(false);

        VOL5lineSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        VOL10lineSet = new LineDataSet(mKLineBeans.getmVOLLine10Entry(), "10日成交量均线");
        VOL10lineSet.setCircleRadius(0f);
        VOL10lineSet.setLineWidth(0.8f);
        VOL10lineSet.setDrawValues(false);
        VOL10lineSet.setHighlightEnabled(false);
        VOL10lineSet.setColors(mKLineBeans.getmVol10ColorsAvgColors());
        VOL10lineSet.setDrawFilled(false);

        VOL10lineSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        List<ILineDataSet> volsets = new ArrayList<>();
        volsets.add(VOL5lineSet);
        volsets.add(VOL10lineSet);


        VOLLineData = new LineData(mKLineBeans.getTime(), volsets);

        // Highlighting is off for the whole line data, so on this chart only the bar set shows a
        // highlight, in opaque white.
        VOLLineData.setHighlightEnabled(false);
        VOLLineData.addDataSet(VOL5lineSet);
        VOLLineData.addDataSet(VOL10lineSet);

        VOLCombinedData.setData(VOLLineData);

        // Bars come from getKLineVol, whose values showHistory divides by 100, and each bar is
        // colored from getVolColors.
        VOLBarSet = new BarDataSet(mKLineBeans.getKLineVol(), "成交量");
        VOLBarSet.setBarSpacePercent(10f);
        VOLBarSet.setHighLightColor(Color.WHITE);
        VOLBarSet.setHighLightAlpha(255);
        VOLBarSet.setDrawValues(false);
        VOLBarSet.setHighlightEnabled(true);

        VOLBarSet.setColors(mKLineBeans.getVolColors());

        BarData VOLBarData = new BarData(mKLineBeans.getTime(), VOLBarSet);

        // CombinedData keeps one object per kind, so the line data set above and this bar data
        // coexist.
        VOLCombinedData.setData(VOLBarData);

        mChartVol.setData(VOLCombinedData);
        // Same 60 to 81 span as the main chart, so both show the same bars until chartNotify
        // changes it.
        mChartVol.setVisibleXRange(60, 81);

    }

    /**
     * Markers need an Activity context, so nothing is set while the fragment has no Activity. Both
     * markers receive mKLineBeans.
     */
    private void setKAndVolMarker() {
        if (getActivity() == null) return;
        leftMarkerView = new MyLeftMarkerView(getActivity(), R.layout.mymarkerview);
        mKLineCombinedchart.setMarker(mKLineCombinedchart, leftMarkerView, mKLineBeans);
        MyBottomMarkerView bottomMarkerView = new MyBottomMarkerView(getActivity(), R.layout.mymarkerview);
        mChartVol.setMarker(mChartVol, bottomMarkerView, mKLineBeans);
    }


    /*初始化Macd*/
    private void initMACD() {

        // Styles the MACD chart: no scaling, a y range that follows the visible bars, and a left
        // axis inside the chart that shows only its minimum and maximum with two decimals.
        mChartMacd.setAutoScaleMinMaxEnabled(true);

        mChartMacd.setDescription("");
        mChartMacd.setDrawBorders(true);

        mChartMacd.setBorderWidth(mBorderWidth);
        mChartMacd.setBorderColor(getResources().getColor(R.color.minute_grayLine));

        mChartMacd.setDrawBarShadow(false);
        mChartMacd.setDrawingCacheEnabled(true);
        mChartMacd.setScaleEnabled(false);
        mChartMacd.setDragDecelerationEnabled(true);
        mChartMacd.setDragDecelerationFrictionCoef(0.2f);
        mChartMacd.setScaleYEnabled(false);

        Legend legend = mChartMacd.getLegend();//设置图标属性
        legend.setEnabled(false);

        macd_axisLeft = mChartMacd.getAxisLeft();
        macd_axisLeft.setShowOnlyMinMax(true);
        macd_axisLeft.setTextColor(Color.WHITE);

        macd_axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        macd_axisLeft.setDrawGridLines(false);
        macd_axisLeft.setDrawLabels(true);
        macd_axisLeft.setShowOnlyMinMax(true);
        macd_axisLeft.setSpaceTop(0);
        macd_axisLeft.setSpaceBottom(0);
        macd_axisLeft.setTextSize(12f);

        macd_axisLeft.setValueFormatter(new YAxisValueFormatter() {
            //Y坐标轴上的label值
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat mFormat = new DecimalFormat("#0.00");
                return mFormat.format(value);
            }


        });

        macd_xAxis = mChartMacd.getXAxis();
        macd_xAxis.setDrawGridLines(false);
        macd_xAxis.setTextColor(Color.WHITE);
        macd_xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        macd_xAxis.setDrawLabels(true);
        macd_xAxis.setLabelsToSkip(100); //跳过多少个值
        macd_xAxis.resetLabelsToSkip();
        macd_xAxis.setSpaceBetweenLabels(10);

        YAxis axisRight = mChartMacd.getAxisRight();//返回图表右侧的y轴对象
        axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRight.setDrawGridLines(false);

        mChartMacd.setDragDecelerationEnabled(true);
        mChartMacd.setDragDecelerationFrictionCoef(0.2f);
        mChartMacd.setDoubleTapToZoomEnabled(false);


    }

    //设置MACD的数据，就是集合
    private void setMACDDatas() {


      /*macd*/
        setKAndMACDMarker();

        // Builds the MACD data: DEA and DIF lines and MACD bars on the left axis, all on the
        // shared time labels. Only DEA can be highlighted, as a white vertical line. The bar
        // colors come from showHistory: red for values at or above 0, green below.
        macd_linesets = new ArrayList<>();
        macd_line_dea = new LineDataSet(mKLineBeans.getMACE_DEA(), "DEA");
        macd_line_dif = new LineDataSet(mKLineBeans.getMACE_DIF(), "DIF");
        macd_barset = new BarDataSet(mKLineBeans.getMACE_MACD(), "MACD");
        //dif
        macd_line_dif.setCircleRadius(0f);
        macd_line_dif.setDrawValues(false);
        macd_line_dif.setHighlightEnabled(false);
        macd_line_dif.setColor(Color.WHITE);
        macd_line_dif.setAxisDependency(YAxis.AxisDependency.LEFT);

        //dea
        macd_line_dea.setCircleRadius(0f);
        macd_line_dea.setDrawValues(false);
        macd_line_dea.setHighlightEnabled(true);
        macd_line_dea.setColor(Color.YELLOW);
        macd_line_dea.setAxisDependency(YAxis.AxisDependency.LEFT);
        macd_line_dea.setHighlightLineWidth(0.6f);
        macd_line_dea.setDrawHorizontalHighlightIndicator(false);
        macd_line_dea.setHighLightColor(Color.WHITE);

        macd_linesets.add(macd_line_dea);
        macd_linesets.add(macd_line_dif);

        /*macd*/

        macd_barset.setBarSpacePercent(10f);
        macd_barset.setDrawValues(false);
        macd_barset.setHighlightEnabled(false);

        macd_barset.setColors(mKLineBeans.getMACD_MACDColor());

        //create a data object with the datasets

        CombinedData mCombinedData = new CombinedData(mKLineBeans.getTime());

        LineData macd_linedata = new LineData(mKLineBeans.getTime(), macd_linesets);

        BarData macd_bardata = new BarData(mKLineBeans.getTime(), macd_barset);

        mCombinedData.setData(macd_linedata);
        mCombinedData.setData(macd_bardata);
        if (mChartMacd != null) {
            mChartMacd.setData(mCombinedData);
            // Shows 51 to 81 bars, the same span chartNotify later sets on every chart.
            mChartMacd.setVisibleXRange(51, 81);
            mChartMacd.setAutoScaleMinMaxEnabled(true);
            mChartMacd.notifyDataSetChanged();
            mChartMacd.invalidate();


        }
    }

    /**
     * Gives the MACD chart a bottom marker tied to mKLineBeans; nothing is set while the fragment
     * has no Activity.
     */
    private void setKAndMACDMarker() {
        if (getActivity() == null) return;
        MyBottomMarkerView bottomMarkerView = new MyBottomMarkerView(getActivity(), R.layout.mymarkerview);
        mChartMacd.setMarker(mChartMacd, bottomMarkerView, mKLineBeans);
    }

    private void addMACDOld(KLineBeans mOldKLineBeans) {
    }


    /**
     * Builds one moving-average line on the right axis, with no values, circles or highlight.
     * Periods 5, 10 and 20 get one fixed color each, while 30, 60 and 120 take per-point color
     * lists from mKLineBeans. Any other period keeps the library's default color.
     */
    @NonNull
    private LineDataSet setMaLine(int ma, ArrayList<String> xVals, ArrayList<Entry> lineEntries) {

        LineDataSet lineDataSetMa = new LineDataSet(lineEntries, "ma" + ma);
        /*不显示值*/
        lineDataSetMa.setDrawValues(false);
        if (ma == 5) {
            lineDataSetMa.setColor(getContext().getResources().getColor(R.color.colorWhite));
        } else if(ma == 10) {
            lineDataSetMa.setColor(getContext().getResources().getColor(R.color.minute_yellow));
        } else if(ma ==20) {
            lineDataSetMa.setColor(getContext().getResources().getColor(R.color.colorpuple));
        }else if(ma ==30){
            lineDataSetMa.setColors(mKLineBeans.getK30Colors());
        }else if(ma ==60){
            lineDataSetMa.setColors(mKLineBeans.getK60colors());
        }else if(ma ==120){
            lineDataSetMa.setColors(mKLineBeans.getK120Colors());
        }

        lineDataSetMa.setLineWidth(0.8f);
        lineDataSetMa.setDrawCircles(false);
        lineDataSetMa.setHighlightEnabled(false);
        lineDataSetMa.setAxisDependency(YAxis.AxisDependency.RIGHT);

        return lineDataSetMa;

    }

    /**
     * Styles the KDJ chart: no drag or scaling of its own, and a left axis inside the chart that
     * shows only its minimum and maximum with two decimals.
     */
    private void initKDJ() {

        mChartKdj.setDragEnabled(false); //设置能否拖动
        mChartKdj.setScaleEnabled(false); //设置能否缩放

        mChartKdj.setDrawBorders(true);//设置有无边框
        mChartKdj.setBorderWidth(1);//边框宽度
        mChartKdj.setBorderColor(getResources().getColor(R.color.minute_grayLine));

        mChartKdj.setDescription("");//图表左下角的说明文字

        Legend legend = mChartKdj.getLegend();//设置图标属性
        legend.setEnabled(false);
        /*kdj 的X轴*/

        kdj_xAxis = mChartKdj.getXAxis();
        kdj_xAxis.setDrawLabels(false);//设置X轴上数字显示
        kdj_xAxis.setLabelsToSkip(100); //跳过多少个值
        kdj_xAxis.resetLabelsToSkip();
        kdj_xAxis.setSpaceBetweenLabels(10);
        kdj_xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴底部显示
        kdj_xAxis.setDrawGridLines(false);//X轴设置是否有表格
        kdj_xAxis.setTextColor(Color.WHITE);//X轴文字颜色
        // This later true replaces the false set above, so x labels are drawn.
        kdj_xAxis.setDrawLabels(true); //设置X轴上是否有数字


/* kdj*/

        kdj_axisLeft = mChartKdj.getAxisLeft();

        kdj_axisLeft.setValueFormatter(new YAxisValueFormatter() {
            //Y坐标轴上的label值
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat mFormat = new DecimalFormat("#0.00");
                return mFormat.format(value);
            }
        });
        kdj_axisLeft.setDrawLabels(true);//设置坐标值上的label 是否显示
        kdj_axisLeft.setSpaceTop(0);//顶部空间
        kdj_axisLeft.setSpaceBottom(0);//底部空间
        kdj_axisLeft.setShowOnlyMinMax(true);
        kdj_axisLeft.setDrawAxisLine(false);
        kdj_axisLeft.setDrawGridLines(false);//设置是否有网格线
        kdj_axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);//设置坐标值上的label 位置放在表格【里边】 在表格【外边】
        kdj_axisLeft.setDrawGridLines(false);
        kdj_axisLeft.setTextColor(Color.WHITE);
        MyYAxis axisRight = mChartKdj.getAxisRight();   //就是右边Y轴
        axisRight.setDrawGridLines(false);//设置是否有网格线

        mChartKdj.setDragDecelerationEnabled(true);
        mChartKdj.setDragDecelerationFrictionCoef(0.2f);
        mChartKdj.setDoubleTapToZoomEnabled(false);
    }

    private void setKAndKDJMarker() {
        if (getActivity() == null) return;
        MyBottomMarkerView bottomMarkerView = new MyBottomMarkerView(getActivity(), R.layout.mymarkerview);
        mChartKdj.setMarker(mChartKdj, bottomMarkerView, mKLineBeans);
    }

    /**
     * Builds the K, D and J lines on the left axis. Only K can be highlighted, as a thin white
     * vertical line with no horizontal one; that line is what a selection on the main chart shows
     * here.
     */
    private void setKDJDatas() {

        setKAndKDJMarker();

        kdj_linesets = new ArrayList<>();

        k = new LineDataSet(mKLineBeans.getKDJ_K(), "K");
        k.setDrawValues(false); //是否显示值
        k.setHighlightEnabled(true);//选中后的十字交叉线
        k.setDrawHorizontalHighlightIndicator(false);
        k.setHighlightLineWidth(0.3f);
        k.setHighLightColor(Color.WHITE);
        k.setCircleRadius(0f);
        k.setColor(Color.WHITE);
        k.setAxisDependency(YAxis.AxisDependency.LEFT);//设置所使用的 y轴

        d = new LineDataSet(mKLineBeans.getKDJ_D(), "D");
        d.setDrawValues(false);
        d.setCircleRadius(0f);
        d.setHighlightEnabled(false);
        d.setColor(Color.YELLOW);
        d.setAxisDependency(YAxis.AxisDependency.LEFT);//设置所使用的 y轴

        j = new LineDataSet(mKLineBeans.getKDJ_J(), "J");
        j.setDrawValues(false);
        j.setHighlightEnabled(false);
        j.setCircleRadius(0f);
        j.setColor(Color.rgb(153, 53, 205));
        j.setAxisDependency(YAxis.AxisDependency.LEFT);//设置所使用的 y轴

        /*add the datasets*/
        kdj_linesets.add(k);
        kdj_linesets.add(d);
        kdj_linesets.add(j);

        /*create a data object with the datasets*/
        LineData lineData = new LineData(mKLineBeans.getTime(),
                kdj_linesets);

        if (mChartKdj != null) {
            mChartKdj.setData(lineData);
            mChartKdj.setVisibleXRange(50, 81);
            mChartKdj.setAutoScaleMinMaxEnabled(true);
            mChartKdj.notifyDataSetChanged();
            mChartKdj.invalidate();
        }


    }


    /**
     * Styles the RSI chart like the KDJ chart: no drag or scaling, and only the minimum and
     * maximum shown on the left axis, with two decimals.
     */
    private void initRSI() {

        mChartRsi.setDescription("");
        mChartRsi.setDrawBorders(true);

        mChartRsi.setDragEnabled(false); //设置能否拖动
        mChartRsi.setScaleEnabled(false); //设置能否缩放


        mChartRsi.setDrawBorders(true);
        mChartRsi.setBorderWidth(1);
        mChartRsi.setBorderColor(getResources().getColor(R.color.minute_grayLine));

        mChartRsi.setDescription("");//图表左下角的说明文字

        Legend legend = mChartRsi.getLegend();//设置图标属性
        legend.setEnabled(false);
    /*RSI 的X轴*/

        rsi_xAxis = mChartRsi.getXAxis();
        rsi_xAxis.setDrawLabels(true);//设置X轴上数字显示
        rsi_xAxis.setLabelsToSkip(100); //跳过多少个值
        rsi_xAxis.resetLabelsToSkip();
        rsi_xAxis.setSpaceBetweenLabels(10);
        rsi_xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        rsi_xAxis.setDrawGridLines(false);//X轴设置是否有表格
        rsi_xAxis.setTextColor(Color.WHITE);//X轴文字颜色

/* Rsi*/

        rsi_axisLeft = mChartRsi.getAxisLeft();
        rsi_axisLeft.setValueFormatter(new YAxisValueFormatter() {
            //Y坐标轴上的label值
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat mFormat = new DecimalFormat("#0.00");
                return mFormat.format(value);
            }
        });
        rsi_axisLeft.setDrawLabels(true);//设置坐标值上的label 是否显示
        rsi_axisLeft.setSpaceTop(0);//顶部空间
        rsi_axisLeft.setSpaceBottom(0);//底部空间
        rsi_axisLeft.setShowOnlyMinMax(true);
        rsi_axisLeft.setDrawAxisLine(false);
        rsi_axisLeft.setDrawGridLines(false);//设置是否有网格线
        rsi_axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);//设置坐标值上的label 位置放在表格【里边】 在表格【外边】
        rsi_axisLeft.setDrawGridLines(false);
        rsi_axisLeft.setTextColor(Color.WHITE);
        MyYAxis axisRight = mChartRsi.getAxisRight();   //就是右边Y轴
        axisRight.setDrawGridLines(false);//设置是否有网格线

        mChartRsi.setDragDecelerationEnabled(true);
        mChartRsi.setDragDecelerationFrictionCoef(0.2f);
        mChartRsi.setDoubleTapToZoomEnabled(false);
    }

    /**
     * Builds the RSI6, RSI12 and RSI24 lines on the left axis. showHistory stores NaN for points
     * marked -10000, so those points carry no number.
     */
    private void setRSIDatas() {

        ArrayList<ILineDataSet> rsi_lineset = new ArrayList<>();
        setKAndRSIMarker();
        rsi1_lineset = new LineDataSet(mKLineBeans.getRI_6(), "RSI6");
        rsi2_lineset = new LineDataSet(mKLineBeans.getRI_12(), "RSI12");
        rsi3_lineset = new LineDataSet(mKLineBeans.getRI_24(), "RSI24");

        rsi1_lineset.setDrawValues(false);
        rsi1_lineset.setCircleRadius(0f);
        rsi1_lineset.setColor(Color.WHITE);
        rsi1_lineset.setDrawHorizontalHighlightIndicator(false);
        rsi1_lineset.setHighlightEnabled(true);
        rsi1_lineset.setHighLightColor(Color.WHITE);
        rsi1_lineset.setHighlightLineWidth(0.7f);
        rsi1_lineset.setAxisDependency(YAxis.AxisDependency.LEFT);//设置所使用的 y轴
//Rsi12

        rsi2_lineset.setDrawValues(false);
        rsi2_lineset.setCircleRadius(0f);
        rsi2_lineset.setColor(Color.YELLOW);
        rsi2_lineset.setHighlightEnabled(false);
        rsi2_lineset.setAxisDependency(YAxis.AxisDependency.LEFT);//设置所使用的 y轴

//Rsi24

        rsi3_lineset.setDrawValues(false);
        rsi3_lineset.setCircleRadius(0f);
        rsi3_lineset.setColor(Color.rgb(153, 53, 205));
        rsi3_lineset.setHighlightEnabled(false);
        rsi3_lineset.setAxisDependency(YAxis.AxisDependency.LEFT);//设置所使用的 y轴

        // add the datasets
        rsi_lineset.add(rsi1_lineset);
        rsi_lineset.add(rsi2_lineset);
        rsi_lineset.add(rsi3_lineset);

        // create a data object with the datasets
        LineData rsi_linedata = new LineData(mKLineBeans.getTime(), rsi_lineset);
        // This enables highlighting on every set in the RSI data, overriding the false set on
        // RSI12 and RSI24 above.
        rsi_linedata.setHighlightEnabled(true);
        if (mChartRsi != null) {
            mChartRsi.setData(rsi_linedata);
            mChartRsi.setVisibleXRange(50, 81);
            mChartRsi.setAutoScaleMinMaxEnabled(true);
            mChartRsi.notifyDataSetChanged();
            mChartRsi.invalidate();
        }

    }

    /**
     * Gives the RSI chart a bottom marker tied to mKLineBeans, or nothing while there is no
     * Activity.
     */
    private void setKAndRSIMarker() {
        if (getActivity() == null) return;
        MyBottomMarkerView bottomMarkerView = new MyBottomMarkerView(getActivity(), R.layout.mymarkerview);
        mChartRsi.setMarker(mChartRsi, bottomMarkerView, mKLineBeans);
    }

    /**
     * Styles the BOLL chart: no drag or y scaling, a left axis that shows only its minimum and
     * maximum, and a hidden right axis.
     */
    private void initBOLL() {


        mBollCombinedchart.setDrawBorders(true);
        mBollCombinedchart.setBorderWidth(1);
        mBollCombinedchart.setBorderColor(getResources().getColor(R.color.minute_grayLine));

        mBollCombinedchart.setDescription("");

        mBollCombinedchart.setDragEnabled(false);
        mBollCombinedchart.setScaleYEnabled(false);//设置不放大Y轴
        mBollCombinedchart.setDoubleTapToZoomEnabled(false);


        Legend combinedchartLegend = mBollCombinedchart.getLegend();//设置图标属性
        combinedchartLegend.setEnabled(false);

        xAxisBoll = mBollCombinedchart.getXAxis();
        xAxisBoll.setLabelsToSkip(100); //跳过多少个值
        xAxisBoll.resetLabelsToSkip();
        xAxisBoll.setDrawLabels(true);
        xAxisBoll.setSpaceBetweenLabels(10);
        xAxisBoll.setDrawGridLines(false);
        xAxisBoll.setDrawAxisLine(false);

        xAxisBoll.setTextColor(Color.WHITE);
        // This resource color replaces the white set just above.
        xAxisBoll.setTextColor(getResources().getColor(R.color.minute_zhoutv));
        xAxisBoll.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisBoll.setGridColor(getResources().getColor(R.color.minute_grayLine));


/*boll*/
        axisLeftBoll = mBollCombinedchart.getAxisLeft();
        axisLeftBoll.setShowOnlyMinMax(true);//y轴上只显示最大值和最小值
        axisLeftBoll.setDrawGridLines(false); //是否有表格
        axisLeftBoll.setDrawAxisLine(false);//设置是否有坐标轴
        axisLeftBoll.setSpaceTop(0);//顶部空间
        axisLeftBoll.setSpaceBottom(0);//底部空间
        axisLeftBoll.setDrawLabels(true);//是否有数字
        axisLeftBoll.setTextSize(12f);
        axisLeftBoll.setTextColor(getResources().getColor(R.color.minute_zhoutv));
        axisLeftBoll.setGridColor(getResources().getColor(R.color.minute_grayLine));
        axisLeftBoll.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);

        axisLeftBoll.setValueFormatter(new YAxisValueFormatter() {
            //Y坐标轴上的label值
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat df = new DecimalFormat("#0.00");
                return df.format(value);
            }
        });


        YAxis axisRightBoll = mBollCombinedchart.getAxisRight();
        axisRightBoll.setDrawLabels(false);
        axisRightBoll.setDrawGridLines(false);//设置右边Y轴无网格线
        axisRightBoll.setDrawAxisLine(false);
        axisRightBoll.setGridColor(getResources().getColor(R.color.minute_grayLine));

        mBollCombinedchart.setDragDecelerationEnabled(true);
        mBollCombinedchart.setDragDecelerationFrictionCoef(0.2f);

    }


    /**
     * Gives the BOLL chart a bottom marker tied to mKLineBeans, or nothing while there is no
     * Activity.
     */
    private void setKAndBOLLMarker() {
        if (getActivity() == null) return;
        MyBottomMarkerView bottomMarkerView = new MyBottomMarkerView(getActivity(), R.layout.mymarkerview);
        mBollCombinedchart.setMarker(mBollCombinedchart, bottomMarkerView, mKLineBeans);
    }

    /**
     * Builds the BOLL chart from the same candle entries as the main chart, plus MID, UP and LOW
     * lines, all on the left axis so they share one scale. Rising candles are drawn as outlines
     * here, while the main chart fills them.
     */
    private void setBOLLDatas() {

        setKAndBOLLMarker();
        bollmid_lineset = new LineDataSet(mKLineBeans.getBOLL_MID(), "MID");
        bollup_lineset = new LineDataSet(mKLineBeans.getBOLL_UP(), "UP");
        bolllow_lineset = new LineDataSet(mKLineBeans.getBOLL_LOW(), "LOW");
        List<ILineDataSet> linedataset = new ArrayList<>();

        bollmid_lineset.setDrawValues(false);
        bollmid_lineset.setCircleRadius(0f);
        bollmid_lineset.setColor(Color.WHITE);
        bollmid_lineset.setDrawHorizontalHighlightIndicator(false);
        bollmid_lineset.setHighLightColor(Color.WHITE);
        bollmid_lineset.setHighlightLineWidth(0.7f);
        bollmid_lineset.setAxisDependency(YAxis.AxisDependency.LEFT);//设置所使用的 y轴

//布林带上线
        bollup_lineset.setDrawValues(false);
        bollup_lineset.setCircleRadius(0f);
        bollup_lineset.setColor(Color.YELLOW);
        bollup_lineset.setHighlightEnabled(false);
        bollup_lineset.setAxisDependency(YAxis.AxisDependency.LEFT);//设置所使用的 y轴
//下线
        bolllow_lineset.setDrawValues(false);
        bolllow_lineset.setCircleRadius(0f);
        bolllow_lineset.setHighlightEnabled(false);
        bolllow_lineset.setColor(Color.rgb(153, 53, 205));
        bolllow_lineset.setAxisDependency(YAxis.AxisDependency.LEFT);//设置所使用的 y轴

        //add the datasets
        linedataset.add(bollmid_lineset);
        linedataset.add(bollup_lineset);
        linedataset.add(bolllow_lineset);

        /*填入蜡烛图的String的数据，蜡烛图的时间就是String的日期集合*/
        bollcandleDataSet = new CandleDataSet(mKLineBeans.getCandleEntries(), "BOLLKLine");
        bollcandleDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        bollcandleDataSet.setDrawHorizontalHighlightIndicator(true);
        bollcandleDataSet.setShadowWidth(1.2f);
        bollcandleDataSet.setBarSpace(0f);

        bollcandleDataSet.setDecreasingColor(getResources().getColor(R.color.colorStockGreen));
        bollcandleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        bollcandleDataSet.setIncreasingColor(getResources().getColor(R.color.colorStockRed));
        bollcandleDataSet.setIncreasingPaintStyle(Paint.Style.STROKE);
        // This false replaces the true set a few lines above, so the candle highlight here has
        // only its vertical line.
        bollcandleDataSet.setDrawHorizontalHighlightIndicator(false);
        bollcandleDataSet.setShadowColorSameAsCandle(true);

        bollcandleDataSet.setHighlightEnabled(true);
        bollcandleDataSet.setHighlightLineWidth(0.3f);//高亮线的宽度
        bollcandleDataSet.setHighLightColor(Color.WHITE);


        bollcandleDataSet.setValueTextSize(12f);
        bollcandleDataSet.setValueTextColor(Color.YELLOW);


        bollcandleDataSet.setDrawValues(false);

        /*k线的数据*/
        CandleData candleData = new CandleData(mKLineBeans.getTime(), bollcandleDataSet);

        LineData bollLineChart = new LineData(mKLineBeans.getTime(), linedataset);

        CombinedData bollCombinedData = new CombinedData(mKLineBeans.getTime());

        bollCombinedData.setData(candleData);
        bollCombinedData.setData(bollLineChart);


        if (mBollCombinedchart != null) {
            mBollCombinedchart.setData(bollCombinedData);
            mBollCombinedchart.setVisibleXRange(51, 81);
            mBollCombinedchart.setAutoScaleMinMaxEnabled(true);
            mBollCombinedchart.notifyDataSetChanged();
            mBollCombinedchart.invalidate();
        }
    }

    /**
     * All four indicator charts are hidden first, then at most one is shown. An index outside 1 to
     * 4 leaves all four hidden, and the main and volume charts are never touched.
     */
    private void refreshTarget() {
        mChartRsi.setVisibility(View.GONE);
        mChartKdj.setVisibility(View.GONE);
        mBollCombinedchart.setVisibility(View.GONE);
        mChartMacd.setVisibility(View.GONE);

        switch (mTargetIndex) {
            case 1:
                mChartRsi.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBollCombinedchart.setVisibility(View.VISIBLE);
                break;
            case 3:
                mChartMacd.setVisibility(View.VISIBLE);
                break;
            case 4:
                mChartKdj.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Bars currently plotted. showHistory turns index i into x index i of every series, so the
     * crosshair handlers read this list by the same index.
     */
    ArrayList<BaseKBean> mHisCache1 = new ArrayList<>();
    /**
     * Live bars from getKlineData, with history pages prepended by addHistory. Between loads it
     * holds the CACHE_INDEX bars kept back from its front.
     */
    ArrayList<BaseKBean> mHisCache2 = new ArrayList<>();
    /**
     * Number of bars at the front of mHisCache2 that stay unplotted until the next page is
     * prepended, or until page 1 arrives.
     */
    final int CACHE_INDEX = 30;
    /*缓存数据*/
    private void addHistory(List<BaseKImpl> hisdata) {
        // Prepends a page to mHisCache2, has computeHisKData process the combined list, then moves
        // all but its first CACHE_INDEX bars to the front of mHisCache1. Example: 200 live bars
        // plus a 300-bar page make 500; bars 30 to 499 move, and 30 stay. A later 300-bar page
        // makes 330, of which 300 move. mHisCache2 needs at least CACHE_INDEX bars here, or
        // subList throws.
        ArrayList<BaseKBean> cache1 = new ArrayList<>();
        for (BaseKImpl imp : hisdata) {
            cache1.add(imp.getKBean());
        }
        mHisCache2.addAll(0, cache1);
        mKLineBeans.computeHisKData(mHisCache2);
        mHisCache1.addAll(0, mHisCache2.subList(CACHE_INDEX, mHisCache2.size()));
        // Clearing the subList view removes the moved bars from mHisCache2, so it must come after
        // the copy above.
        mHisCache2.subList(CACHE_INDEX, mHisCache2.size()).clear();
        // Page 1 is the last one fetched, so its held-back bars are plotted as well.
        if (mHistoryIndex == 1) {
            mHisCache1.addAll(0, mHisCache2);
            Log.d("KLineFragmentTest", "最老数据");
        }
        // Rebuilds every series from the whole of mHisCache1, not only from the new page.
        showHistory();
        // mLeftWatch was taken before the load as a distance from the right end. Subtracting it
        // from the new size gives the same bar's new index. Example: 400 cached gives mLeftWatch
        // 300; after a 300-bar page the cache holds 700, and the view moves to 700 - 300 = 400,
        // where the former index 100 now sits.
        chartNotify(mHisCache1.size() - mLeftWatch);
    }

    private void showHistory() {
        // Rebuilds every KLineBeans series from mHisCache1, one point per bar at x index i. The
        // indicator values come from objects attached to each bean, which must be an AVGBean,
        // BOLLBean, MACDBean and KDJBean for the casts below. Every price and volume string must
        // parse as a float.
        mKLineBeans.clear();
        int len = mHisCache1.size();
        for (int i = 0; i < len; i++) {
            BaseKBean kBean = mHisCache1.get(i);
            AVGBean avg = (AVGBean) kBean.getAVGVal();
            BOLLBean boll = (BOLLBean) kBean.getBollVal();
            MACDBean macd = (MACDBean) kBean.getMacdVal();
            KDJBean kdj = (KDJBean) kBean.getKDJVal();
            // CandleEntry takes high, low, open and close, in that order.
            mKLineBeans.getCandleEntries().add(new CandleEntry(i, Float.parseFloat(kBean.getHigh()), Float.parseFloat(kBean.getLow()), Float.parseFloat(kBean.getOpen()), Float.parseFloat(kBean.getClose())));
            // Volume is divided by 100 for the bars: "12345" becomes 123.45.
            mKLineBeans.getKLineVol().add(new BarEntry(Float.parseFloat(kBean.getVolumn()) / 100, i));

            mKLineBeans.getmVOLLine5Entry().add(new Entry(avg.ma5, i));
            mKLineBeans.getmVOLLine10Entry().add(new Entry(avg.ma10, i));

            mKLineBeans.getmKline5Entries().add(new Entry(avg.kAvg5, i));
            mKLineBeans.getmKline10Entries().add(new Entry(avg.kAvg10, i));
            mKLineBeans.getmKline20Entries().add(new Entry(avg.kAvg20, i));

            mKLineBeans.getMACE_DEA().add(new Entry(Float.parseFloat(macd.getDea() + ""), i));
            mKLineBeans.getMACE_DIF().add(new Entry(Float.parseFloat(macd.getDif() + ""), i));
            mKLineBeans.getMACE_MACD().add(new BarEntry(Float.parseFloat(macd.getMacd() + ""), i));

            mKLineBeans.getKDJ_K().add(new Entry(Float.parseFloat(kdj.getK() + ""), i));
            mKLineBeans.getKDJ_D().add(new Entry(Float.parseFloat(kdj.getD() + ""), i));
            mKLineBeans.getKDJ_J().add(new Entry(Float.parseFloat(kdj.getJ() + ""), i));

            mKLineBeans.getBOLL_LOW().add(new Entry(Float.parseFloat(boll.getLOW() + ""), i));
            mKLineBeans.getBOLL_MID().add(new Entry(Float.parseFloat(boll.getMID() + ""), i));
            mKLineBeans.getBOLL_UP().add(new Entry(Float.parseFloat(boll.getUP() + ""), i));

            // -10000 表示无效的RSI值
            mKLineBeans.getRI_6().add(new Entry(Float.parseFloat(kBean.getRsi6() == -10000 ? "NaN" : (kBean.getRsi6() + "")), i));
            mKLineBeans.getRI_12().add(new Entry(Float.parseFloat(kBean.getRsi12() == -10000 ? "NaN" : (kBean.getRsi12() + "")), i));
            mKLineBeans.getRI_24().add(new Entry(Float.parseFloat(kBean.getRsi24() == -10000 ? "NaN" : (kBean.getRsi24() + "")), i));

            // Time label i matches x index i of every series above.
            mKLineBeans.getTime().add(i, kBean.getTimeString());

            // Inserting at 0 keeps getKLineDatas in the reverse order of mHisCache1, so the last
            // bar of mHisCache1 ends up at index 0.
            mKLineBeans.getKLineDatas().add(0, kBean);

            // One MACD color per bar, in bar order: red at or above 0, green below.
            if (Float.parseFloat(macd.getMacd() + "") >= 0) {
                //macdcolor增长
                mKLineBeans.getMACD_MACDColor().add(getContext().getResources().getColor(R.color.colorStockRed));

            } else {
                //macdcolor下降
                mKLineBeans.getMACD_MACDColor().add(getContext().getResources().getColor(R.color.colorStockGreen));
            }

            // Volume bars are red only when close is strictly above open; equal or lower gives
            // green.
            if (Float.parseFloat(kBean.getClose()) > Float.parseFloat(kBean.getOpen())) {
                //成交量增长
                mKLineBeans.getVolColors().add(getContext().getResources().getColor(R.color.colorStockRed));
            } else {
                //成交量下降
                mKLineBeans.getVolColors().add(getContext().getResources().getColor(R.color.colorStockGreen));
            }

            // One color is added per bar, so the per-point color lists stay as long as their
            // series.
            mKLineBeans.getmK5colors().add(getContext().getResources().getColor(R.color.colorWhite));
            mKLineBeans.getmVol5ColorsAvgColors().add(getContext().getResources().getColor(R.color.colorWhite));
            mKLineBeans.getmK10colors().add(getContext().getResources().getColor(R.color.minute_yellow));
            mKLineBeans.getmK20colors().add(getContext().getResources().getColor(R.color.colorpuple));
            mKLineBeans.getmVol10ColorsAvgColors().add(getContext().getResources().getColor(R.color.minute_yellow));


            /*上边日均线*/
            mKLineBeans.getKline5AVGLine().add(avg.kAvg5 + "");

            // The moving-average strings read by drawHighlightValues come from the same values as
            // the plotted lines, so list index i matches x index i.
            mKLineBeans.getKline10AVGLine().add(avg.kAvg10 + "");
            mKLineBeans.getKline20AVGLine().add(avg.kAvg20 + "");

            /*成交量的均线数据*/

            mKLineBeans.getVOLMA5().add(avg.ma5 + "");
            mKLineBeans.getVOLMA10().add(avg.ma10 + "");


        }
    }


    private void chartNotify(int toX) {
        {
            // Refreshes all six charts after showHistory. Each data object is told its lists
            // changed and the chart recomputes; then the visible span is set to 51 to 81 bars and
            // the left edge of the view moves to toX. The casts rely on the data types set in
            // initView: CombinedData for the BOLL, main, volume and MACD charts, LineData for KDJ
            // and RSI.
            CombinedData bollcomData = ((CombinedData) mBollCombinedchart.getData());
            bollcomData.notifyDataChanged();
            mBollCombinedchart.notifyDataSetChanged();
            mBollCombinedchart.setVisibleXRange(51, 81);
            mBollCombinedchart.invalidate();
            // Example: with mLeftWatch at 0, toX is the bar count, which sends the view to the
            // right end.
            mBollCombinedchart.moveViewToX(toX);
        }
        {//主图
            CombinedData KLineComdata = ((CombinedData) mKLineCombinedchart.getData());
            KLineComdata.notifyDataChanged();
            mKLineCombinedchart.notifyDataSetChanged();
            mKLineCombinedchart.setVisibleXRange(51, 81);
            mKLineCombinedchart.invalidate();
            mKLineCombinedchart.setHighlightPerDragEnabled(true);
            mKLineCombinedchart.moveViewToX(toX);
        }

        {
            CombinedData VOLcomData = ((CombinedData) mChartVol.getData());
            VOLcomData.notifyDataChanged();
            mChartVol.notifyDataSetChanged();
            mChartVol.setVisibleXRange(51, 81);
            mChartVol.invalidate();
            mChartVol.moveViewToX(toX);
        }

        {
            CombinedData macdcomData = ((CombinedData) mChartMacd.getData());
            macdcomData.notifyDataChanged();
            mChartMacd.notifyDataSetChanged();
            mChartMacd.setVisibleXRange(51, 81);
            mChartMacd.invalidate();
            mChartMacd.moveViewToX(toX);
        }

        {
            LineData kdjData = ((LineData) mChartKdj.getData());
            kdjData.notifyDataChanged();
            mChartKdj.notifyDataSetChanged();
            mChartKdj.setVisibleXRange(51, 81);
            mChartKdj.invalidate();
            mChartKdj.moveViewToX(toX);
        }

        {
            LineData rsiData = ((LineData) mChartRsi.getData());
            rsiData.notifyDataChanged();
            mChartRsi.notifyDataSetChanged();
            mChartRsi.setVisibleXRange(51, 81);
            mChartRsi.invalidate();
            mChartRsi.moveViewToX(toX);
        }


        // Offsets are aligned after the data has been refreshed; the BOLL chart is not part of
        // this alignment.
        setOffset(mKLineCombinedchart, mChartVol);
        setOffset(mKLineCombinedchart, mChartMacd);
        setOffset(mKLineCombinedchart, mChartKdj);
        setOffset(mKLineCombinedchart, mChartRsi);
    }

    /**
     * 数据类型：普通、新数据、老数据
     */
    enum DataType {
        NORMAL, NEW, OLD
    }

}
