/*
 * Draws a stock's candlestick chart with moving averages, a volume chart and one switchable
 * indicator chart (MACD, KDJ, RSI or BOLL), all built from downloaded history pages merged with
 * live bars. initView downloads gzip history pages one after another into a folder for this code
 * and period. When a download fails, insertHistoryData reads every saved page, puts them in front
 * of the shared KLineBeans, appends the live bars buffered meanwhile in mCache and sets
 * isHistoryDone. From then on getKlineData merges each live reply straight into KLineBeans by bar
 * time. dealWithKLineDatas rebuilds every chart and header label from KLineBeans, and the gesture
 * and selection listeners keep all charts scrolled and highlighted at the same bar index.
 */
package zalnovex.com.huaranpayline.view.kLine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * 整体K线图，先加载历史K线数据，再合并实时数据
 */


public class KLineFragment extends BaseFragment {

    /**
     * Argument keys under which newInstance stores the product code and the period selector.
     */
    private static final String KEY_Code = "Code";
    private static final String KEY_Type = "Type";
    /**
     * Product code. It is the key into MyApplication.mNameMap, goes into every socket request and
     * the history URL, and is a folder name in the cache path, so it must hold a value by the time
     * initView reads it.
     */
    public String mCode;
    /**
     * Period selector. sendData sends it with the live K-line request, and typeConfig maps 0 to
     * day, 5 to 5min and any other value to min.
     */
    public int hqtype;
    /**
     * Main chart with candles and moving-average lines. It is the only chart here with dragging
     * enabled, so its gestures drive the scroll position of the others.
     */
    @Bind(R.id.KLine_combinedchart)
    MyKLineCombinedChart mKLineCombinedchart;
    //-------------------------------------------------全局变量---------------------------------------------------------
    @Bind(R.id.chart_vol)
    MyCombinedChart mChartVol;
    @Bind(R.id.chart_kdj)
    MyKLineChart mChartKdj;
    @Bind(R.id.chart_rsi)
    MyKLineChart mChartRsi;
    @Bind(R.id.boll_combinedchart)
    MyCombinedChart mBollCombinedchart;
    @Bind(R.id.tvJiaoyiE)
    TextView mTvJiaoyiE;
    @Bind(R.id.tvLiangbi)
    TextView mTvLiangbi;
    @Bind(R.id.tvHuanshou)
    TextView mTvHuanshou;
    @Bind(R.id.tvFudu)
    TextView mTvFudu;
    @Bind(R.id.tvZhangdie)
    TextView mTvZhangdie;
    @Bind(R.id.tv_kline_close)
    TextView mTvKlineClose;
    @Bind(R.id.tv_kline_low)
    TextView mTvKlineLow;
    @Bind(R.id.tv_kline_high)
    TextView mTvKlineHigh;
    @Bind(R.id.tv_kline_open)
    TextView mTvKlineOpen;
    /**
     * Border width in pixels used by the main, volume and MACD charts; the KDJ, RSI and BOLL
     * charts pass 1f directly.
     */
    float mBorderWidth = 1f;
    @Bind(R.id.tv_kline_name)
    TextView mTvKlineName;
    @Bind(R.id.tv_kline_setFuquan)
    TextView mTvKlineSetFuquan;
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
    @Bind(R.id.tv_open_title)
    TextView mTvOpenTitle;
    @Bind(R.id.tv_high_title)
    TextView mTvHighTitle;
    @Bind(R.id.tv_low_title)
    TextView mTvLowTitle;
    @Bind(R.id.tv_close_title)
    TextView mTvCloseTitle;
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
    @Bind(R.id.chart_macd)
    MyMACDCombinedChart mChartMacd;
    /**
     * Store of the moving-average periods. initAverageLine opens it and drawHighlightValues reads
     * it again, so initAverageLine must run before the first selection.
     */
    private SharedPreferences prefs;
    /**
     * Two-decimal format behind every price-average and volume label written by the selection
     * listeners and header methods.
     */
    private DecimalFormat mDecimalFormat1;
    private DecimalFormat mDecimalFormat2;
    /**
     * 手动设置均线5日 10日 20日
     */
    private int ed_20;
    /**
     * Stored moving-average periods; a value of 0 means the key was never written.
     */
    private int ed_30;
    private int ed_5;
    private int ed_10;
    private int ed_60;
    private int ed_120;
    float mSpace = 0.3f;
    /**
     * Horizontal zoom factor applied to the touch matrices on each rebuild; at 1 the scale calls
     * leave the current zoom unchanged.
     */
    private int xscale = 1;
    /**
     * Cache folder of history pages, built in initView as default path + code + "/" + type + "/",
     * with one file per page named after its page number.
     */
    String mFilePath ;
    /**
     * Live bars that arrive before history is merged. insertHistoryData appends them after the
     * history, and the first live reply after that empties the list.
     */
    List<BaseKImpl> mCache = new ArrayList<>();
    /**
     * Set to true once, in insertHistoryData. It decides whether getKlineData only buffers into
     * mCache or rebuilds the charts.
     */
    boolean isHistoryDone = false;
    /**
     * Period folder and URL segment chosen by typeConfig from hqtype.
     */
    String type ;
    /**
     * Product data for mCode looked up in initView. Its market id goes into the history URL and
     * every request, so a code missing from the map throws a NullPointerException at the first
     * getMarket call.
     */
    SProductInfos productInfos;

    /**
     * Which indicator chart shows under the volume chart: 1 RSI, 2 BOLL, 3 MACD, 4 KDJ. It starts
     * at 3, so MACD is shown until an event changes it.
     */
    int mTargetIndex = 3;
    //--------------------------------------------------------------生命周期------------->>
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields against the root view the base class returns; every chart and
        // label field stays null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions are live only from onStart to onStop, so live K-line replies and indicator
        // switches posted while the fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the subscription requests again on every resume. The replies can repeat bars
        // already held, and mergeKLineDatas absorbs those by time.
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
        // ButterKnife clears the bound views here, which is why the history download callback
        // checks getView before it merges.
        ButterKnife.unbind(this);
    }

    /**
     * Factory that stores the code and period selector in the arguments Bundle, which the system
     * keeps when it re-creates the fragment.
     */
    public static KLineFragment newInstance(String code, int type) {
        Bundle args = new Bundle();
        args.putString(KEY_Code, code);
        args.putInt(KEY_Type, type);
        KLineFragment fragment = new KLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread for each live K-line reply. Before history is merged it only
     * buffers; afterwards it rebuilds all charts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getKlineData(RecEvent.RecKlineData event) {
        SKLineData data = event.getSKLineData();
        if (isHistoryDone) {
            // The buffer was already appended by insertHistoryData, so it is emptied on the first
            // reply after that; on later replies clearing it does nothing.
            if (mCache != null ) {
                mCache.clear();
            }
            //computeAvgLine只在清空后重建，实时K线要重新算才能画出蜡烛、成交量和均线
            List<BaseKImpl> all = new ArrayList<>(mKLineBeans.getKLineDatas());
            // Merging into a copy lets mKLineBeans.clear() run before the merged bar list is put
            // back, so the derived series are rebuilt from the full list by notifyKDatasChange.
            mergeKLineDatas(all, data.getKLineDatas());
            mKLineBeans.clear();
            mKLineBeans.getKLineDatas().addAll(all);
            mKLineBeans.notifyKDatasChange();
            // NEW keeps the offset alignment step in dealWithKLineDatas, and the rebuild also
            // scrolls back to the newest bar.
            dealWithKLineDatas(mKLineBeans , DataType.NEW);
        } else {
            // Before history is merged only the buffer is updated; the charts stay as they are.
            mergeKLineDatas(mCache, data.getKLineDatas());
        }
    }

    //onResume会再次请求，回复里已有的K线再来一遍：时间相同的以新到的为准，其余追加在后面
    private void mergeKLineDatas(List<BaseKImpl> bars, List<? extends BaseKImpl> news) {
        // For each incoming bar, scans the held bars from the newest backwards for the same time
        // and replaces that bar, or appends when none matches. Example: held times A, B, C and
        // incoming C', D give A, B, C', D. Because D is appended inside the loop, a second D in
        // the same batch replaces the first. Scanning from the end keeps the usual case, an update
        // to the last bar, down to one comparison.
        for (BaseKImpl bar : news) {
            int i = bars.size() - 1;
            while (i >= 0 && !bars.get(i).getKBean().getTime().equals(bar.getKBean().getTime())) i--;
            if (i >= 0) bars.set(i, bar); else bars.add(bar);
        }
    }
    @Subscribe
    public void refreshTargetEvent(EventCustom.ChangeTarget event){
        // Uses the default thread mode, so it runs on the posting thread; refreshTarget changes
        // view visibility, so this event has to be posted from the main thread.
        mTargetIndex = event.getTargetIndex();
        refreshTarget();
    }

    //依次下载历史K线分片文件，下载失败时认为已全部下载，开始合并
    public void requestHistoryKData() {
        // Fills the URL with market, code, period folder and page number. Pages are fetched
        // strictly one at a time, because each successful download starts the next request.
        String url = String.format(UrlCenter.KlineHistory,productInfos.getMarket(),mCode,type,mHistoryPosition);
        ((GetRequest) OkGo.get(url)
                .tag(this))
                .execute(new FileCallback(mFilePath, mHistoryPosition + ".zip") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The page is now saved as mHistoryPosition + ".zip" in mFilePath; move on
                        // to the next page number.
                        mHistoryPosition ++ ;
                        requestHistoryKData();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // The first failed download ends the chain, and the page before it is the
                        // highest one to read. Example: 3 pages on disk give a start of 4; pages 4
                        // and 5 download, page 6 fails, so mHistoryIndex becomes 5 and
                        // insertHistoryData reads pages 5 down to 1.
                        mHistoryIndex = mHistoryPosition-1;
                        //下载途中切换了周期时界面已销毁，不再合并
                        if (getView() != null) insertHistoryData();
                    }
                });
    }


    public void sendData() {
        // Posts four subscription requests and a page notice as SendDataEvent objects. Nothing
        // here waits for replies; live K-line data comes back later as RecKlineData to
        // getKlineData.
        SProductCode code = new SProductCode();
        SCode cc = new SCode();
        cc.setCode(mCode);
        cc.setDateTime("0");
        cc.setMarkID(productInfos.getMarket());
        // Product-code request for this single code, with IsAll set to 1 and a DateTime of "0".
        code.setIsAll((byte) 1);
        code.getCodeList().add(cc);
        EventBus.getDefault().post(new SendEvent.SendDataEvent(code));
        // Live K-line request for the selected period with a start time of 0; its replies are the
        // ones getKlineData handles.
        SKLineData data = new SKLineData();
        data.setMarket(productInfos.getMarket());
        data.setCode(mCode);
        data.setType(hqtype);
        data.setStartTime(new Long("0"));
        EventBus.getDefault().post(new SendEvent.SendDataEvent(data));
        // Time-share request listing one commodity, with location 1 and mark 1.
        STimeSharedData sharedData = new STimeSharedData();
        SCommidity commidity = new SCommidity();
        commidity.setMarketID(productInfos.getMarket());
        commidity.setCode(mCode);
        commidity.setLocation((byte) 1);
        sharedData.getCommidityList().add(commidity);
        sharedData.setMark((byte) 1);
        EventBus.getDefault().post(new SendEvent.SendDataEvent(sharedData));
        // K-line view request with start position -1, end position 50, the calculation flag at 0
        // and an empty reserved field.
        SKLineDataView skLineDataView = new SKLineDataView();
        skLineDataView.setMarket(productInfos.getMarket());
        skLineDataView.setCode(mCode);
        skLineDataView.setIsKLineCal((byte) 0);
        skLineDataView.setStartPos(-1L);
        skLineDataView.setEndPos(50L);
        skLineDataView.setReservedField("");
        EventBus.getDefault().post(new SendEvent.SendDataEvent(skLineDataView));
        //发送说我看的是那一页，移动端
        final SMobilePage page2 = new SMobilePage();
        page2.setCurPage(2);
        EventBus.getDefault().post(new SendEvent.SendDataEvent(page2));

    }

    public void initHighlightDraw() {
        // Couples the main chart to the five other charts so its drags and scales are replayed on
        // them. The anonymous subclass adds a flag that can stop that replay for translations.
        mKLineCombinedchart.setOnChartGestureListener(new CoupleChartGestureListener(mKLineCombinedchart,
                new Chart[]{mChartVol, mChartMacd, mChartKdj, mChartRsi, mBollCombinedchart}) {

            // True after a drag that ended away from the newest bar and at least 100 bars from the
            // oldest. While it is true, translations of the main chart are not passed on to the
            // coupled charts.
            boolean mIsCanLoad ;
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                super.onChartGestureStart(me, lastPerformedGesture);
                // Each new gesture starts out coupled again.
                mIsCanLoad = false;
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                super.onChartGestureEnd(me, lastPerformedGesture);
                // Example with 500 bars: a drag ending with bars 200 to 280 visible gives a right
                // index of 280 (neither 499 nor 500) and a left index of 200 (not below 100), so
                // the flag is set. A drag ending at 420 to 499, or at 50 to 130, leaves it false.
                int rightXIndex = mKLineCombinedchart.getHighestVisibleXIndex();
                int size = mKLineCombinedchart.getCandleData().getXVals().size();
                int leftXIndex = mKLineCombinedchart.getLowestVisibleXIndex() ;
                if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG){
                    mIsCanLoad = true;
                    if (rightXIndex == size-1 || rightXIndex == size) {
                        mIsCanLoad = false;
                    } else if (leftXIndex < 100)
                        mIsCanLoad = false ;
                }
            }
            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                //可加载状态下不联动其他图表
                if (mIsCanLoad) {
                    // The flag drops once the right edge moves below index 100, and translations
                    // are coupled again from the next call.
                    if ( mKLineCombinedchart.getHighestVisibleXIndex() < 100 ) {

                        mIsCanLoad = false ;
                    }
                } else {
                    // Only this coupled path keeps the other charts at the same scroll offset as
                    // the main chart.
                    super.onChartTranslate(me,dX,dY);
                }
            }
        });
        // The volume chart replays to all five other charts; each indicator chart below replays
        // only to the main and volume charts.
        mChartVol.setOnChartGestureListener(new CoupleChartGestureListener(mChartVol,
                new Chart[]{mKLineCombinedchart, mChartMacd, mChartKdj, mChartRsi, mBollCombinedchart}));
        mChartMacd.setOnChartGestureListener(new CoupleChartGestureListener(mChartMacd,
                new Chart[]{mKLineCombinedchart, mChartVol}));
        mChartKdj.setOnChartGestureListener(new CoupleChartGestureListener(mChartKdj,
                new Chart[]{mKLineCombinedchart, mChartVol}));
        mChartRsi.setOnChartGestureListener(new CoupleChartGestureListener(mChartRsi,
                new Chart[]{mKLineCombinedchart, mChartVol}));
        mBollCombinedchart.setOnChartGestureListener(new CoupleChartGestureListener(mBollCombinedchart,
                new Chart[]{mKLineCombinedchart, mChartVol}));

        // Selecting a bar on the main chart highlights the same x index on every other chart and
        // refills the header, volume and moving-average labels for that bar.
        mKLineCombinedchart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

                // Selections at an x index past the end of the bar list are ignored, and the
                // labels keep their previous text.
                if (mKLineBeans.getKLineDatas().size() > h.getXIndex()) {
                    mChartVol.highlightValue(new Highlight(h.getXIndex(), 0));  //交叉线也显示
                    mChartMacd.setHighlightValue(new Highlight(h.getXIndex(), 0));
                    mChartRsi.setHighlightValue(new Highlight(h.getXIndex(), 0));
                    mBollCombinedchart.setHighlightValue(new Highlight(h.getXIndex(), 0));
                    mChartKdj.setHighlightValue(new Highlight(h.getXIndex(), 0));
                    int xIndex = e.getXIndex();
                    int first_index = QuotationUtils.getIndexNum(mKLineBeans.getKLineVol().get(xIndex).getVal());
                    int second_index = QuotationUtils.getIndexNum(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal());
                    int thrid_index = QuotationUtils.getIndexNum(mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal());
                    // The volume is divided by its own power of ten, taken from floor(log10), and
                    // then multiplied by 10 to the index minus 4 for 万 or minus 8 for 亿. Example:
                    // a volume of 123456 with an index of 5 gives 123456 / 100000 = 1.23456, times
                    // 10 = 12.3456, shown as "12.35万". An index below 4 prints the raw value with
                    // two decimals.
                    if (first_index >= 4 && first_index < 8) {

                        int index_first = first_index - 4;    //万为单位
                        mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + ""))))
                                * Math.pow(10, index_first)) + "万");
                    } else if (first_index >= 8) {
                        int index_first = first_index - 8;
                        mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + ""))))
                                * Math.pow(10, index_first)) + "亿");
                    } else {
                        mTvIndexdetailsFirst.setText((mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + "")))+"");
                    }
                    // Same 万/亿 scaling for the 5-period volume average at this bar.
                    if (second_index >= 4 && second_index < 8) {
                        int index_second = second_index - 4;
                        mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + ""))))
                                * Math.pow(10, index_second)) + "万");
                    } else if (second_index >= 8) {
                        int index_second = second_index - 8;
                        mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + ""))))
                                * Math.pow(10, index_second)) + "亿");
                    } else {
                        mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + "")));
                    }
                    // Same scaling for the 10-period volume average at this bar.
                    if (thrid_index >= 4 && thrid_index < 8) {
                        int index_thrid = thrid_index - 4;
                        mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat((mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal()) + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat((mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal()) + ""))))
                                * Math.pow(10, index_thrid)) + "万");
                    } else if (thrid_index >= 8) {
                        int index_thrid = thrid_index - 8;
                        mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat((mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal()) + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat((mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal()) + ""))))
                                * Math.pow(10, index_thrid)) + "亿");
                    } else {
                        mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal() + "")));
                    }


                    // Prices are stored as strings on the bar and parsed here, so a value that is
                    // not a number throws NumberFormatException.
                    float preClose = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getPreclose());
                    float open = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getOpen());
                    float high = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getHigh());
                    float low = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getLow());
                    float close = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getClose());
                    float hsl = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getHsl());
                    mTvKlineOpen.setText(open + "");
                    mTvKlineHigh.setText(high + "");
                    mTvKlineLow.setText(low + "");
                    mTvKlineClose.setText(close + "");
                    // Change and amplitude are measured against the bar's open, not preClose: an
                    // open of 10 and a close of 10.5 show "0.500" and "5.000%". An open of 0 turns
                    // the amplitude into Infinity or NaN text.
                    mTvZhangdie.setText(String.format("%.3f", (close - open)));
                    mTvFudu.setText(String.format("%.3f", ((close - open) / open) * 100) + "%");
                    mTvHuanshou.setText(hsl + "%");
                    mTvLiangbi.setText(NumberUtils.unitChange(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getVolumn()));
                    mTvJiaoyiE.setText(NumberUtils.unitChange(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getAmount()));
                    // Each price is red when at or above the previous close and green below it.
                    // Change and amplitude use close > open instead, so a flat bar shows them in
                    // green.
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
                    if (close > open) {
                        mTvZhangdie.setTextColor(getResources().getColor(R.color.colorStockRed));
                        mTvFudu.setTextColor(getResources().getColor(R.color.colorStockRed));

                    } else {
                        mTvZhangdie.setTextColor(getResources().getColor(R.color.colorStockGreen));
                        mTvFudu.setTextColor(getResources().getColor(R.color.colorStockGreen));

                    }
                    // Refreshes the moving-average labels for the same bar.
                    drawHighlightValues(xIndex);
                }
            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection removes only the volume chart's highlight.
                mChartVol.highlightValues(null);
            }
        });

        // Taps on the volume chart do the same header and label update as the main chart listener,
        // highlighting the main chart and the indicator charts instead; the x index from the entry
        // is used as given.
        mChartVol.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

                mKLineCombinedchart.highlightValue(new Highlight(h.getXIndex(), 0));
                mChartMacd.setHighlightValue(new Highlight(h.getXIndex(), 0));
                mChartRsi.setHighlightValue(new Highlight(h.getXIndex(), 0));
                mBollCombinedchart.setHighlightValue(new Highlight(h.getXIndex(), 0));
                mChartKdj.setHighlightValue(new Highlight(h.getXIndex(), 0));
                int xIndex = e.getXIndex();
                int first_index = QuotationUtils.getIndexNum(mKLineBeans.getKLineVol().get(xIndex).getVal());
                int second_index = QuotationUtils.getIndexNum(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal());
                int thrid_index = QuotationUtils.getIndexNum(mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal());
                if (first_index >= 4 && first_index < 8) {

                    int index_first = first_index - 4;    //万为单位
                    mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + ""))))
                            * Math.pow(10, index_first)) + "万");
                } else if (first_index >= 8) {
                    int index_first = first_index - 8;
                    mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + ""))))
                            * Math.pow(10, index_first)) + "亿");
                } else {
                    mTvIndexdetailsFirst.setText((mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(xIndex).getVal() + "")))+"");
                }
                if (second_index >= 4 && second_index < 8) {
                    int index_second = second_index - 4;
                    mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + ""))))
                            * Math.pow(10, index_second)) + "万");
                } else if (second_index >= 8) {
                    int index_second = second_index - 8;
                    mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + ""))))
                            * Math.pow(10, index_second)) + "亿");
                } else {
                    mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(xIndex).getVal() + "")));
                }
                if (thrid_index >= 4 && thrid_index < 8) {
                    int index_thrid = thrid_index - 4;
                    mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat((mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal()) + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat((mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal()) + ""))))
                            * Math.pow(10, index_thrid)) + "万");
                } else if (thrid_index >= 8) {
                    int index_thrid = thrid_index - 8;
                    mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat((mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal()) + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat((mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal()) + ""))))
                            * Math.pow(10, index_thrid)) + "亿");
                } else {
                    mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(xIndex).getVal() + "")));
                }


                float preClose = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getPreclose());
                float open = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getOpen());
                float high = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getHigh());
                float low = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getLow());
                float close = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getClose());
                float hsl = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getHsl());
                mTvKlineOpen.setText(open + "");
                mTvKlineHigh.setText(high + "");
                mTvKlineLow.setText(low + "");
                mTvKlineClose.setText(close + "");
                mTvZhangdie.setText(String.format("%.3f", (close - open)));
                mTvFudu.setText(String.format("%.3f", ((close - open) / open) * 100) + "%");
                mTvHuanshou.setText(hsl + "%");
                mTvLiangbi.setText(NumberUtils.unitChange(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getVolumn()));
                mTvJiaoyiE.setText(NumberUtils.unitChange(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getAmount()));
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
                if (close > open) {
                    mTvZhangdie.setTextColor(getResources().getColor(R.color.colorStockRed));
                    mTvFudu.setTextColor(getResources().getColor(R.color.colorStockRed));

                } else {
                    mTvZhangdie.setTextColor(getResources().getColor(R.color.colorStockGreen));
                    mTvFudu.setTextColor(getResources().getColor(R.color.colorStockGreen));

                }
                drawHighlightValues(xIndex);
            }

            @Override
            public void onNothingSelected() {
                mChartVol.highlightValues(null);
            }
        });

        // MACD taps highlight only the main and volume charts and refresh the moving-average
        // labels; the header price labels keep their previous values.
        mChartMacd.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                mKLineCombinedchart.highlightValue(new Highlight(h.getXIndex(), 0));
                mChartVol.highlightValue(new Highlight(h.getXIndex(), 0));
                int xIndex = e.getXIndex();
                float preClose = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getPreclose());
                float open = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getOpen());
                float high = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getHigh());
                float low = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getLow());
                float close = Float.parseFloat(mKLineBeans.getKLineDatas().get(xIndex).getKBean().getClose());
                drawHighlightValues(xIndex);
            }

            @Override
            public void onNothingSelected() {
                // Clearing the MACD selection removes the main chart's highlight.
                mKLineCombinedchart.highlightValues(null);
            }
        });
    }


    @Override
    protected void initView() {

        // Injects fields from the arguments. mCode has to be known here, because productInfos, the
        // cache path and the history request below all depend on it.
        Dart.inject(this,getArguments());
        productInfos = MyApplication.mNameMap.get(mCode);
        mDecimalFormat1 = new DecimalFormat("#0.00");
        mDecimalFormat2 = new DecimalFormat("#0");
        // KLineBeans is created before anything fills or reads it, and typeConfig sets type before
        // it is used in the path.
        initData();
        typeConfig();
        // Example: code X with hqtype 0 gives the default path + "X/day/".
        mFilePath = FileUtils.getDefaultPath() + mCode + "/" + type +"/";
        FileUtils.createOrExistsDir(mFilePath);
        // Pages already on disk are counted and not fetched again: with 3 cached files the first
        // request is for page 4. The request runs asynchronously, so the chart setup below runs
        // before any history is shown.
        mHistoryPosition = FileUtils.listFilesInDir(mFilePath).size() + 1;
        requestHistoryKData();
        // All charts are styled before any data arrives, because dealWithKLineDatas only sets data
        // and offsets and relies on this setup.
        initKLineView();
        initVol();
        initMACD();
        initKDJ();
        initRSI();
        initBOLL();
        // Shows the indicator chart for mTargetIndex, which is 3 (MACD) unless an event already
        // changed it.
        refreshTarget();
        // initAverageLine opens prefs, which drawHighlightValues needs. initHighlightDraw wires
        // the listeners after every chart is configured.
        initAverageLine();
        initHighlightDraw();
        // A long press stops parent views from intercepting touches, so the drag or selection that
        // follows stays with the chart.
        mKLineCombinedchart.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mKLineCombinedchart.requestDisallowInterceptTouchEvent(true);
                return true ;
            }
        });
        mChartVol.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mChartVol.requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });


    }
    //-------------------------------------------------------------初始化变量
    KLineBeans mKLineBeans;
    /**
     * Maps hqtype to the period folder and URL segment. Only 0 and 5 have their own names, so
     * every other hqtype value shares the "min" cache folder.
     */
    private void typeConfig() {
        if (hqtype == 0) {
            type = "day";
        } else if (hqtype == 5) {
            type = "5min";
        } else {
            type = "min";
        }
    }
    private void initData() {
        // The single KLineBeans holds the bars and every derived series for all charts; it is only
        // created here.
        mKLineBeans = new KLineBeans(getContext());
    }


    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the chart layout whose view ids the @Bind fields refer to.
        return inflater.inflate(R.layout.fragment_kline_chart, null);
    }


    /**
     * Highest page number insertHistoryData reads, set by the failing download; at 0 no page is
     * read and only live bars are shown.
     */
    int mHistoryIndex = 0;
    /**
     * Next page number to download; initView resets it from the number of files on disk.
     */
    int mHistoryPosition = 1;
    public void insertHistoryData() {
        //读取全部已下载的分片，页号越大越新，从新到旧依次插到前面
        for (int n = mHistoryIndex; n > 0; n--) {
            // Pages are read in descending order and each is put in front, so the final order is
            // page 1, 2, ..., n, followed by the live bars. Example: page 2 holding [c, d] goes in
            // first, then page 1 holding [a, b] goes in front of it, giving [a, b, c, d].
            File file = new File(mFilePath, n + ".zip");
            byte[] dat = FileIOUtils.readFile2BytesByStream(file.getAbsolutePath());
            try {
                dat = GZipUtils.deCompress(dat);
                HistoryKlineData _data = SocketParser.historyDataParser(new DataInputStream(new ByteArrayInputStream(dat)));
                ArrayList<BaseKImpl> _cache = new ArrayList<>();
                for (HistoryKlineData.HistoryKData hisKdata : _data.getHistoryKDatas())  {
                    _cache.add(hisKdata);
                }
                mKLineBeans.getKLineDatas().addAll(0,_cache);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Set before the buffer is appended, so every live reply from now on goes straight into
        // mKLineBeans.
        isHistoryDone = true;
        // Bars buffered during the download go after the history. They are appended, not merged by
        // time, so a buffered bar whose time is also in a history page stays in the list twice.
        mKLineBeans.getKLineDatas().addAll(mCache);
        mKLineBeans.notifyKDatasChange();
        dealWithKLineDatas(mKLineBeans , DataType.NEW);
    }

    /**
     * Only OLD changes how dealWithKLineDatas behaves, by skipping the offset alignment; NORMAL
     * and NEW behave the same.
     */
    enum  DataType{
        NORMAL,
        NEW,
        OLD;
    }

    /**
     * Rebuilds every chart and label from the bar list. An empty list leaves all charts and labels
     * as they were. The steps read mKLineBeans directly, so kInfoData is expected to be that same
     * object, which both callers pass.
     */
    private void dealWithKLineDatas(KLineBeans kInfoData, DataType dataType) {
        mKLineBeans.notifyKDatasChange();
        if (kInfoData.getKLineDatas().size() > 0) {
            // The header comes first, then the candles and averages, then each indicator series,
            // which is recomputed from the full bar list inside its own setter.
            setKLineHighlightAndCurrentDatas();
            setKLineData();
            //设置均线值
            setAvgKLineLineDatas();

            setMACDDatas();
            setKDJDatas();
            setRSIDatas();
            setBOLLDatas();
            //此时设置视图的变换值---显示范围
            ViewPortHandler viewPortHandlerCombin = mKLineCombinedchart.getViewPortHandler();
            // The maximum zoom grows with the number of bars: 254 bars allow 254 / 127 × 2.5 = 5×
            // zoom, and 127 bars allow 2.5×.
            viewPortHandlerCombin.setMaximumScaleX(calcMaxScale(mKLineBeans.getTime().size()));
            Matrix matrixCombin =viewPortHandlerCombin.getMatrixTouch();
            // postScale here and preScale on the volume matrix both multiply by xscale, which at 1
            // keeps the current zoom.
            matrixCombin.postScale(xscale, 1f);
            // Both charts scroll to the newest bar after each rebuild, so a live update moves the
            // view back to the right edge.
            mKLineCombinedchart.moveViewToX(mKLineBeans.getKLineDatas().size() - 1);

            ViewPortHandler viewPortHandlerVOL = mChartVol.getViewPortHandler();
            viewPortHandlerVOL.setMaximumScaleX(calcMaxScale(mKLineBeans.getTime().size()));
            Matrix matrixTouch = viewPortHandlerVOL.getMatrixTouch();
            matrixTouch.preScale(xscale, 1f);
            mChartVol.moveViewToX(mKLineBeans.getKLineDatas().size() - 1);

            // Aligns the content edges of each chart with the main chart so that bars at the same
            // index line up vertically.
            if (dataType != DataType.OLD) {

                setOffset(mKLineCombinedchart, mChartVol);
                setOffset(mKLineCombinedchart, mChartMacd);
                setOffset(mKLineCombinedchart, mChartKdj);
                setOffset(mKLineCombinedchart, mChartRsi);
            }
        }
    }

    //这个是配置主图和成交量图的偏移量等
    private void setOffset(MyKLineCombinedChart mKLineCombinedchart, MyCombinedChart mChartVol) {
        // Takes the wider of the two charts' left offsets and right offsets and applies them to
        // both charts. Example: main left 10px and volume left 30px give 30px on both, and the
        // 20px gap, converted to dp, becomes the main chart's extra left offset. The top offset is
        // fixed at 5 and the main chart's bottom at 0; the volume chart keeps its own bottom
        // offset.
        float lineLeft = mKLineCombinedchart.getViewPortHandler().offsetLeft();
        float barLeft = mChartVol.getViewPortHandler().offsetLeft();
        float lineRight = mKLineCombinedchart.getViewPortHandler().offsetRight();
        float barRight = mChartVol.getViewPortHandler().offsetRight();
        float barBottom = mChartVol.getViewPortHandler().offsetBottom();
        float transLeft , transRight ;
        if (barLeft < lineLeft) {
            transLeft = lineLeft ;
        } else {
            float offsetLeft = Utils.convertPixelsToDp(barLeft - lineLeft);
            mKLineCombinedchart.setExtraLeftOffset(offsetLeft);
            transLeft = barLeft ;
        }
        if (barRight <lineRight ) {
            transRight = lineRight ;
        } else {
            float offsetRight = Utils.convertPixelsToDp(barRight );
            mKLineCombinedchart.setExtraRightOffset(offsetRight);
            transRight = barRight ;
        }
        mKLineCombinedchart.setViewPortOffsets(transLeft, 5, transRight, 0);
        mChartVol.setViewPortOffsets(transLeft, 5, transRight, barBottom);
        // The range labels show the time of the first visible bar and of the newest bar. The end
        // label's right padding equals the right offset, so it ends at the content edge. This runs
        // only after dealWithKLineDatas found the bar list non-empty.
        mTvBegintime.setText(mKLineBeans.getTime().get(mKLineCombinedchart.getLowestVisibleXIndex()));
        mTvEndtime.setText(mKLineBeans.getTime().get( mKLineBeans.getTime().size() -1 ));
        mTvBegintime.setPadding(5,0,0,0);
        mTvEndtime.setPadding(0,0,(int)transRight,0);
    }

    private void setOffset(MyKLineCombinedChart mKLineCombinedchart, MyMACDCombinedChart chartMacd) {
        // Same edge alignment for the MACD chart, without updating the range labels.
        float lineLeft = mKLineCombinedchart.getViewPortHandler().offsetLeft();
        float barLeft = chartMacd.getViewPortHandler().offsetLeft();
        float lineRight = mKLineCombinedchart.getViewPortHandler().offsetRight();
        float barRight = chartMacd.getViewPortHandler().offsetRight();
        float barBottom = chartMacd.getViewPortHandler().offsetBottom();
        float transLeft , transRight ;
        if (barLeft < lineLeft) {
            transLeft = lineLeft ;
        } else {
            float offsetLeft = Utils.convertPixelsToDp(barLeft - lineLeft);
            mKLineCombinedchart.setExtraLeftOffset(offsetLeft);
            transLeft = barLeft ;
        }
        if (barRight <lineRight ) {
            transRight = lineRight ;
        } else {
            float offsetRight = Utils.convertPixelsToDp(barRight );
            mKLineCombinedchart.setExtraRightOffset(offsetRight);
            transRight = barRight ;
        }
        mKLineCombinedchart.setViewPortOffsets(transLeft, 5, transRight, 0);
        chartMacd.setViewPortOffsets(transLeft, 5, transRight, barBottom);

    }
    //这个是配置主图和指标图的偏移量等
    private void setOffset(MyKLineCombinedChart mKLineCombinedchart, MyKLineChart lineChart) {

        // Same edge alignment for a line-only indicator chart. Each call reads the main chart's
        // offsets as the previous call left them, so the main chart ends up with the widest edges
        // seen so far.
        float lineLeft = mKLineCombinedchart.getViewPortHandler().offsetLeft();
        float barLeft = lineChart.getViewPortHandler().offsetLeft();
        float lineRight = mKLineCombinedchart.getViewPortHandler().offsetRight();
        float barRight = lineChart.getViewPortHandler().offsetRight();
        float barBottom = lineChart.getViewPortHandler().offsetBottom();
        float transLeft , transRight ;
        if (barLeft < lineLeft) {
            transLeft = lineLeft ;
        } else {
            float offsetLeft = Utils.convertPixelsToDp(barLeft - lineLeft);
            mKLineCombinedchart.setExtraLeftOffset(offsetLeft);
            transLeft = barLeft ;
        }
        if (barRight <lineRight ) {
            transRight = lineRight ;
        } else {
            float offsetRight = Utils.convertPixelsToDp(barRight );
            mKLineCombinedchart.setExtraRightOffset(offsetRight);
            transRight = barRight ;
        }

        mKLineCombinedchart.setViewPortOffsets(transLeft, 5, transRight, 0);
        lineChart.setViewPortOffsets(transLeft, 5, transRight, barBottom);
    }

    //---------------------------------------------K线视图的头部

    //开 高 低 涨跌 涨跌幅度 换手
    private void setKLineHighlightAndCurrentDatas() {

        // The header shows the newest bar, the last element of the bar list, so the list must be
        // non-empty when this runs.
        float preClose = Float.parseFloat(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getPreclose());
        float open = Float.parseFloat(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getOpen());
        float high = Float.parseFloat(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getHigh());
        float low = Float.parseFloat(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getLow());
        float close = Float.parseFloat(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getClose());
        float hsl = Float.parseFloat(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getHsl());
        mTvKlineOpen.setText(open + "");
        mTvKlineHigh.setText(high + "");
        mTvKlineLow.setText(low + "");
        mTvKlineClose.setText(close + "");
        mTvZhangdie.setText(String.format("%.3f", (close - open)));
        mTvFudu.setText(String.format("%.3f", ((close - open) / open) * 100) + "%");
        mTvHuanshou.setText(hsl + "%");
        mTvLiangbi.setText(NumberUtils.unitChange(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getVolumn()));
        mTvJiaoyiE.setText(NumberUtils.unitChange(mKLineBeans.getKLineDatas().get(mKLineBeans.getKLineDatas().size() - 1).getKBean().getAmount()));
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

        if (close > open) {

            mTvZhangdie.setTextColor(getResources().getColor(R.color.colorStockRed));
            mTvFudu.setTextColor(getResources().getColor(R.color.colorStockRed));

        } else {
            mTvZhangdie.setTextColor(getResources().getColor(R.color.colorStockGreen));
            mTvFudu.setTextColor(getResources().getColor(R.color.colorStockGreen));
        }
    }

    //----------------------------------------均线显示，默认显示最新值
    private void setAvgKLineLineDatas() {
        // The average labels start at the newest value of each list. The lists hold strings that
        // are parsed before formatting, and a label whose list is empty keeps its previous text.
        if (mKLineBeans.getKline5AVGLine().size() > 0) {
            mTvKlineAvg5minute.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKline5AVGLine().get(mKLineBeans.getKline5AVGLine().size() - 1))));
        }
        if (mKLineBeans.getKline10AVGLine().size() > 0) {
            mTvKlineAvg10minute.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKline10AVGLine().get(mKLineBeans.getKline10AVGLine().size() - 1 ))));
        }
        if (mKLineBeans.getKline20AVGLine().size() > 0) {
            mTvKlineAvg20minute.setText("MA20 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKline20AVGLine().get(mKLineBeans.getKline20AVGLine().size() - 1))));
        }
    }

    //------------------------------------------给成交量指标赋值------------------->>
    private void setIndexDataShow() {

        // Volume labels for the newest bar, with the same 万/亿 scaling as the selection listeners
        // and MA5 and MA10 prefixes on the averages.
        int first_index = QuotationUtils.getIndexNum(mKLineBeans.getKLineVol().get(mKLineBeans.getKLineVol().size() - 1).getVal());
        int second_index = QuotationUtils.getIndexNum(mKLineBeans.getmVOLLine5Entry().get(mKLineBeans.getmVOLLine5Entry().size() - 1).getVal());
        int thrid_index = QuotationUtils.getIndexNum(mKLineBeans.getmVOLLine10Entry().get(mKLineBeans.getmVOLLine10Entry().size() - 1).getVal());
        if (first_index >= 4 && first_index < 8) {

            int index_first = first_index - 4;    //万为单位
            mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(mKLineBeans.getKLineVol().size() - 1).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getKLineVol().get(mKLineBeans.getKLineVol().size() - 1).getVal() + ""))))
                    * Math.pow(10, index_first)) + "万");
        } else if (first_index >= 8) {

            int index_first = first_index - 8;
            mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(mKLineBeans.getKLineVol().size() - 1).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getKLineVol().get(mKLineBeans.getKLineVol().size() - 1).getVal() + ""))))
                    * Math.pow(10, index_first)) + "亿");
        } else {
            mTvIndexdetailsFirst.setText((mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getKLineVol().get(mKLineBeans.getKLineVol().size() - 1).getVal() + ""))));
        }
        if (second_index >= 4 && second_index < 8) {

            int index_second = second_index - 4;
            mTvIndexdetailsSecond.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(mKLineBeans.getmVOLLine5Entry().size() - 1).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(mKLineBeans.getmVOLLine5Entry().size() - 1).getVal() + ""))))
                    * Math.pow(10, index_second)) + "万");
        } else if (second_index >= 8) {

            int index_second = second_index - 8;
            mTvIndexdetailsSecond.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(mKLineBeans.getmVOLLine5Entry().size() - 1).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(mKLineBeans.getmVOLLine5Entry().size() - 1).getVal() + ""))))
                    * Math.pow(10, index_second)) + "亿");
        } else {
            mTvIndexdetailsSecond.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine5Entry().get(mKLineBeans.getmVOLLine5Entry().size() - 1).getVal() + "")));
        }
        if (thrid_index >= 4 && thrid_index < 8) {

            int index_thrid = thrid_index - 4;
            mTvIndexdetailsThrid.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat((mKLineBeans.getmVOLLine10Entry().get(mKLineBeans.getmVOLLine10Entry().size() - 1).getVal()) + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat((mKLineBeans.getmVOLLine10Entry().get(mKLineBeans.getmVOLLine10Entry().size() - 1).getVal()) + ""))))
                    * Math.pow(10, index_thrid)) + "万");
        } else if (thrid_index >= 8) {
            int index_thrid = thrid_index - 8;
            mTvIndexdetailsThrid.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat((mKLineBeans.getmVOLLine10Entry().get(mKLineBeans.getmVOLLine10Entry().size() - 1).getVal()) + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat((mKLineBeans.getmVOLLine10Entry().get(mKLineBeans.getmVOLLine10Entry().size() - 1).getVal()) + ""))))
                    * Math.pow(10, index_thrid)) + "亿");
        } else {

            mTvIndexdetailsThrid.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat(mKLineBeans.getmVOLLine10Entry().get(mKLineBeans.getmVOLLine10Entry().size() - 1).getVal() + "")));
        }
    }


    //---------------------------------------成交量 和 K线视图都是Combined视图  --------------------------------------------------------------
    private void initVol() {
        //下面是VOL成交量视图
        mChartVol.setDescription("");
        // Touch scaling, pinch and dragging are off on the volume chart, so its horizontal
        // position comes only from the gesture coupling with the main chart.
        mChartVol.setDrawBorders(true);      //绘制边框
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
        Legend legend = mChartVol.getLegend();
        legend.setEnabled(false);
        // The left axis carries the volume average lines, starts at 0 and hides its labels.
        axisLeft_vol = mChartVol.getAxisLeft();
        axisLeft_vol.setDrawGridLines(false);
        axisLeft_vol.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);        //将yAxis 放置到内部
        axisLeft_vol.setDrawGridLines(false);                   //是否画横线
        axisLeft_vol.setTextColor(Color.YELLOW);
        axisLeft_vol.setDrawLabels(false);
        axisLeft_vol.setAxisMinValue(0f);
        axisLeft_vol.setSpaceTop(0f);
        axisLeft_vol.setSpaceBottom(0f);
        axisLeft_vol.setShowOnlyMinMax(true);
        axisLeft_vol.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {

                DecimalFormat mFormat = new DecimalFormat("#0");
                return mFormat.format(value);
            }
        });

        // The right axis labels only its minimum and maximum; setKLineData replaces its formatter
        // with one based on the volume unit.
        axisRightK_vol = mChartVol.getAxisRight();             //右侧Y轴表示为最高成交量 成交量 Y的坐标点
        axisRightK_vol.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);        //将yAxis 放置到内部
        axisRightK_vol.setDrawGridLines(false);                   //是否画横线
        axisRightK_vol.setStartAtZero(true);
        axisRightK_vol.setShowOnlyMinMax(true);
        axisRightK_vol.setTextColor(getResources().getColor(R.color.colorWhite));
        axisRightK_vol.setDrawLabels(true);
        axisRightK_vol.setTextSize(11f);

        xAxis_vol = mChartVol.getXAxis();
        xAxis_vol.setDrawGridLines(false);
        xAxis_vol.setTextColor(Color.WHITE);
        xAxis_vol.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis_vol.setDrawLabels(true);
        // setLabelsToSkip followed by resetLabelsToSkip leaves the label spacing to be computed
        // automatically.
        xAxis_vol.setLabelsToSkip(100);
        xAxis_vol.resetLabelsToSkip();
        xAxis_vol.setSpaceBetweenLabels(10);

        mChartVol.setDragDecelerationEnabled(true);
        mChartVol.setDragDecelerationFrictionCoef(0.2f);
        //双击图表放大变回原来大小
        mChartVol.setDoubleTapToZoomEnabled(false);
    }

    private void initKLineView() {
        // The main chart allows dragging, but not y scaling, pinch or double-tap zoom. Only its
        // right axis draws price labels and grid lines.
        mKLineCombinedchart.setDrawBorders(true);
        mKLineCombinedchart.setBorderWidth(mBorderWidth);
        mKLineCombinedchart.setBorderColor(getResources().getColor(R.color.minute_grayLine));
        mKLineCombinedchart.setDescription("");
        mKLineCombinedchart.setScaleYEnabled(false);
        mKLineCombinedchart.setDragEnabled(true);
        mKLineCombinedchart.setPinchZoom(false);
        mKLineCombinedchart.setDoubleTapToZoomEnabled(false);
        Legend combinedchartLegend = mKLineCombinedchart.getLegend();
        combinedchartLegend.setEnabled(false);
        xAxisK = mKLineCombinedchart.getXAxis();
        xAxisK.setDrawLabels(false);
        xAxisK.setDrawGridLines(false);
        xAxisK.setDrawAxisLine(false);
        xAxisK.setSpaceBetweenLabels(15);
        xAxisK.setTextColor(getResources().getColor(R.color.minute_zhoutv));
        xAxisK.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisK.setGridColor(getResources().getColor(R.color.minute_grayLine));
        axisLeftK = mKLineCombinedchart.getAxisLeft();
        axisLeftK.setDrawAxisLine(false);
        axisLeftK.setDrawLabels(false);
        axisLeftK.setDrawGridLines(false);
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
        // Forces exactly 7 evenly spaced price labels on the right axis.
        axisRightK.setLabelCount(7, true);
        axisRightK.setTextColor(getResources().getColor(R.color.colorWhite));
        axisRightK.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);       //放在内部
        axisRightK.setGridColor(getResources().getColor(R.color.minute_grayLine));
        // Drag deceleration is off, so scrolling stops when the finger lifts; the friction value
        // has no effect while deceleration is off.
        mKLineCombinedchart.setDragDecelerationEnabled(false);
        mKLineCombinedchart.setDragDecelerationFrictionCoef(0.2f);

    }

    private void initAverageLine() {
        mTvKlineAvg5minute.setText("");
        mTvKlineAvg10minute.setText("");
        mTvKlineAvg20minute.setText("");
        mTvKlineAvg30munite.setText("");
        mTvKlineAvg60munite.setText("");
        // 获取SharedPreferences对象
        prefs = getContext().getSharedPreferences("FILE_AVERAGE", Context.MODE_PRIVATE);
        ed_5 = prefs.getInt("ed_5", 0);
        ed_10 = prefs.getInt("ed_10", 0);
        ed_20 = prefs.getInt("ed_20", 0);
        ed_30 = prefs.getInt("ed_30", 0);
        ed_60 = prefs.getInt("ed_60", 0);
        ed_120 = prefs.getInt("ed_120", 0);
        SharedPreferences.Editor edit = prefs.edit();
        // All six at 0 means nothing was stored yet, so the defaults 5, 10 and 20 and their
        // toggles are written synchronously with commit. The ed_ fields keep the zeros read above
        // until drawHighlightValues reads them again.
        if (ed_5 == 0 && ed_10 == 0 && ed_20 == 0 && ed_30 == 0 && ed_60 == 0 && ed_120 == 0) {
            edit.putInt("ed_5", 5);
            edit.putInt("ed_10", 10);
            edit.putInt("ed_20", 20);
            edit.putBoolean("mTogtbtn_5", true);
            edit.putBoolean("mTogtbtn_10", true);
            edit.putBoolean("mTogtbtn_20", true);
            edit.commit();
        }
    }

    private void drawHighlightValues(int xIndex) {
        // The periods are read again on every selection, so stored changes take effect on the next
        // tap.
        ed_5 = prefs.getInt("ed_5", 0);
        ed_10 = prefs.getInt("ed_10", 0);
        ed_20 = prefs.getInt("ed_20", 0);
        ed_30 = prefs.getInt("ed_30", 0);
        ed_60 = prefs.getInt("ed_60", 0);
        // Each average list is indexed by bar, so it needs an entry, possibly null, at xIndex. A
        // null entry shows an empty label, and an empty list shows a placeholder.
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

            // With an empty MA10 list, "-" is shown only from bar 10 on; earlier bars keep the
            // label's previous text.
            if (xIndex >= 10) {
                mTvKlineAvg10minute.setText("-");
            }
        }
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
                // The 30 and 60 labels are prefixed with numbers built from the stored values,
                // ed_30 and ed_60 + 1, instead of fixed MA names.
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

    private YAxis axisLeft_vol, axisRightK_vol, axisLeftK, axisRightK;
    private XAxis xAxis_vol, xAxisK;
    //设置图形的缩放,根据数据数量控制缩放比例
    private float calcMaxScale(float count) {
        // Example: 254 bars give 254 / 127 × 2.5 = 5.0.
        return count / 127f * 2.5f;
    }

    private ArrayList<CandleEntry> bollcandleEntries;
    private ArrayList<BarEntry> VOLBarEntry;
    public void setKLineData() {
        //----------------------------------K线和均线----------------------------------
        VOLBarEntry = new ArrayList<>();
        setKAndVolMarker();
        // The unit is chosen from one hundredth of the largest volume. u is the power of ten
        // handed to VolFormatter: 1 gives 10, 4 gives 10000 and 8 gives 100000000.
        String unit = QuotationUtils.getVolUnit(mKLineBeans.getKLineVolMax() / 100);
        int u = 1;
        if ("万手".equals(unit)) {
            u = 4;
        } else if ("亿手".equals(unit)) {
            u = 8;
        }
        axisRightK_vol.setValueFormatter(new VolFormatter((int) Math.pow(10, u)));

        // Candles use the right axis, like the average lines built in setMaLine, so candles and
        // averages share one price scale.
        CandleDataSet candleDataSet = new CandleDataSet(mKLineBeans.getCandleEntries(), "KLine");
        candleDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);//设置坐标轴向右
        candleDataSet.setDrawHorizontalHighlightIndicator(false);
        candleDataSet.setDrawVerticalHighlightIndicator(false);
        candleDataSet.setShadowWidth(1.2f);
        candleDataSet.setBarSpace(0.0f);
        candleDataSet.setDecreasingColor(getResources().getColor(R.color.colorStockGreen));
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setIncreasingColor(getResources().getColor(R.color.colorStockRed));
        candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);  //这个地方定义设置K柱子是空心还是实心的
        candleDataSet.setShadowColorSameAsCandle(true);
        candleDataSet.setHighlightEnabled(false);
        candleDataSet.setValueTextSize(12f);
        candleDataSet.setValueTextColor(Color.YELLOW);
        candleDataSet.setDrawValues(false);
        // This later call sets the bar space to 0.1, replacing the 0.0 set above.
        candleDataSet.setBarSpace(0.1f);

        CandleData candleData = new CandleData(mKLineBeans.getTime(), candleDataSet);
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        // Only non-empty average series become line sets, so the line data can hold anywhere from
        // none to six sets.
        if (mKLineBeans.getmKline5Entries().size() > 0) {
            sets.add(setMaLine(5, mKLineBeans.getTime(), mKLineBeans.getmKline5Entries()));
        }
        if (mKLineBeans.getmKline10Entries().size() > 0) {
            sets.add(setMaLine(10, mKLineBeans.getTime(), mKLineBeans.getmKline10Entries()));
        }
        if (mKLineBeans.getmKline20Entries().size() > 0) {
            sets.add(setMaLine(20, mKLineBeans.getTime(), mKLineBeans.getmKline20Entries()));
        }
        if (mKLineBeans.getmKline30Entries().size() > 0) {
            sets.add(setMaLine(30, mKLineBeans.getTime(), mKLineBeans.getmKline30Entries()));
        }
        if (mKLineBeans.getmKline60Entries().size() > 0) {
            sets.add(setMaLine(60, mKLineBeans.getTime(), mKLineBeans.getmKline60Entries()));
        }
        if (mKLineBeans.getmKline120Entries().size() > 0) {
            sets.add(setMaLine(120, mKLineBeans.getTime(), mKLineBeans.getmKline120Entries()));
        }

        CombinedData kLinecombinedData = new CombinedData(mKLineBeans.getTime());
        LineData lineData = new LineData(mKLineBeans.getTime(), sets);
        kLinecombinedData.setData(candleData);
        kLinecombinedData.setData(lineData);
        kLinecombinedData.setHighlightEnabled(true);
        if (mKLineCombinedchart != null) {
            mKLineCombinedchart.setData(kLinecombinedData);
            // Keeps between 60 and 81 bars on screen; the volume chart uses the same range, so the
            // bar widths match.
            mKLineCombinedchart.setVisibleXRange(60f, 81f);
        }
        //----------------------------------------------成交量图----------------------------------

        CombinedData VOLCombinedData = new CombinedData(mKLineBeans.getTime());
        VOLCombinedData.setHighlightEnabled(true);
        // The volume averages sit on the left axis; only the 5-period set can be highlighted.
        LineDataSet VOL5lineSet = new LineDataSet(mKLineBeans.getmVOLLine5Entry(), "5日成交量均线");
        VOL5lineSet.setCircleRadius(0f);
        VOL5lineSet.setDrawHorizontalHighlightIndicator(false);
        VOL5lineSet.setDrawValues(false);
        VOL5lineSet.setColors(mKLineBeans.getmVol5ColorsAvgColors());
        VOL5lineSet.setLineWidth(0.8f);
        VOL5lineSet.setDrawFilled(false);
        VOL5lineSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineDataSet VOL10lineSet = new LineDataSet(mKLineBeans.getmVOLLine10Entry(), "10日成交量均线");
        VOL10lineSet.setCircleRadius(0f);
        VOL10lineSet.setLineWidth(0.8f);
        VOL10lineSet.setDrawValues(false);
        VOL10lineSet.setHighlightEnabled(false);
        VOL10lineSet.setColors(mKLineBeans.getmVol10ColorsAvgColors());
        VOL10lineSet.setDrawFilled(false);
        VOL10lineSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        List<ILineDataSet> volsets = new ArrayList<ILineDataSet>();
        volsets.add(VOL5lineSet);
        volsets.add(VOL10lineSet);
        LineData VOLLineData = new LineData(mKLineBeans.getTime(), volsets);
        VOLLineData.setHighlightEnabled(false);
        VOLLineData.addDataSet(VOL5lineSet);
        VOLLineData.addDataSet(VOL10lineSet);
        VOLCombinedData.setData(VOLLineData);
        //下面是Bar成交量
        BarDataSet VOLBarSet = new BarDataSet(mKLineBeans.getKLineVol(), "成交量");
        VOLBarSet.setBarSpacePercent(10f);
        VOLBarSet.setHighLightColor(Color.WHITE);
        VOLBarSet.setHighLightAlpha(255);
        VOLBarSet.setDrawValues(false);
        VOLBarSet.setHighlightEnabled(true);

        VOLBarSet.setColors(mKLineBeans.getVolColors());
        BarData VOLBarData = new BarData(mKLineBeans.getTime(), VOLBarSet);
        VOLCombinedData.setData(VOLBarData);
        mChartVol.setData(VOLCombinedData);
        mChartVol.setVisibleXRange(60f, 81f);
    }


    MyLeftMarkerView leftMarkerView;

    private void setKAndVolMarker() {

        // Markers need an Activity context. While the fragment is detached, no new markers are set
        // and the charts keep any they had.
        if (getActivity() != null) {

            leftMarkerView = new MyLeftMarkerView(getActivity(), R.layout.mymarkerview);
            mKLineCombinedchart.setMarker(mKLineCombinedchart, leftMarkerView, mKLineBeans);
            MyBottomMarkerView bottomMarkerView = new MyBottomMarkerView(getActivity(), R.layout.mymarkerview);
            mChartVol.setMarker(mChartVol, bottomMarkerView, mKLineBeans);


        }
    }

    //---------------------------------------MACD指标------------------
    private YAxis macd_axisLeft;
    private XAxis macd_xAxis;

    private void initMACD() {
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
        Legend legend = mChartMacd.getLegend();
        legend.setEnabled(false);
        macd_axisLeft = mChartMacd.getAxisLeft();   //获取左侧Y坐标的指针
        macd_axisLeft.setShowOnlyMinMax(true);
        macd_axisLeft.setTextColor(Color.WHITE);
        macd_axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);        //将yAxis 放置到内部
        macd_axisLeft.setDrawGridLines(false);      //是否画横线
        macd_axisLeft.setDrawLabels(true);
        macd_axisLeft.setShowOnlyMinMax(true);
        macd_axisLeft.setSpaceTop(0.0f);
        macd_axisLeft.setSpaceBottom(0.0f);
        macd_axisLeft.setTextSize(12.f);
        macd_axisLeft.setValueFormatter(new YAxisValueFormatter() {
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
        macd_xAxis.setLabelsToSkip(100);
        macd_xAxis.resetLabelsToSkip();
        macd_xAxis.setSpaceBetweenLabels(10);

        YAxis axisRight = mChartMacd.getAxisRight();
        axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);        //将yAxis 放置到内部
        axisRight.setDrawGridLines(false);      //设置y坐标 不划线
        mChartMacd.setDragDecelerationEnabled(true);
        mChartMacd.setDragDecelerationFrictionCoef(0.2f);
        mChartMacd.setDoubleTapToZoomEnabled(false);    //双击图标放大变回原来的大小
    }

    private ArrayList<ILineDataSet> macd_linesets;

    private void setMACDDatas() {
        // MACD series are recomputed from the full bar list on every rebuild.
        mKLineBeans.computeMACD(mKLineBeans.getKLineDatas());
        setKAndMACDMarker();
        macd_linesets = new ArrayList<ILineDataSet>();
        LineDataSet macd_line_dea = new LineDataSet(mKLineBeans.getMACE_DEA(), "DEA");
        LineDataSet macd_line_dif = new LineDataSet(mKLineBeans.getMACE_DIF(), "DIF");
        BarDataSet macd_barset = new BarDataSet(mKLineBeans.getMACE_MACD(), "MACD");            //macd
        macd_line_dif.setCircleRadius(0f);
        macd_line_dif.setDrawValues(false);
        macd_line_dif.setHighlightEnabled(false);
        macd_line_dif.setColor(Color.WHITE);
        macd_line_dif.setAxisDependency(YAxis.AxisDependency.LEFT);
        macd_line_dea.setCircleRadius(0f);
        macd_line_dea.setDrawValues(false);
        macd_line_dea.setHighlightEnabled(true);       //用来显示十字线
        macd_line_dea.setColor(Color.YELLOW);
        macd_line_dea.setAxisDependency(YAxis.AxisDependency.LEFT);
        macd_line_dea.setHighlightLineWidth(0.6f);
        macd_line_dea.setDrawHorizontalHighlightIndicator(false);       //不画水平高亮线
        macd_line_dea.setHighLightColor(Color.WHITE);        //高亮线的颜色

        macd_linesets.add(macd_line_dea);
        macd_linesets.add(macd_line_dif);
        macd_barset.setBarSpacePercent(10f);
        macd_barset.setDrawValues(false);
        macd_barset.setHighlightEnabled(false);        //点击的时候不高亮

        macd_barset.setColors(mKLineBeans.getMACD_MACDColor());
        CombinedData mCombinedData = new CombinedData(mKLineBeans.getTime());
        LineData macd_linedata = new LineData(mKLineBeans.getTime(), macd_linesets);
        BarData macd_bardata = new BarData(mKLineBeans.getTime(), macd_barset);
        mCombinedData.setData(macd_linedata);
        mCombinedData.setData(macd_bardata);
        if (mChartMacd != null) {
            mChartMacd.setData(mCombinedData);
            // The MACD chart shows 51 to 81 bars, a wider lower bound than the main chart's 60.
            mChartMacd.setVisibleXRange(51f, 81f);
            mChartMacd.setAutoScaleMinMaxEnabled(true);
            mChartMacd.notifyDataSetChanged();
            mChartMacd.invalidate();
        }

    }

    private void setKAndMACDMarker() {

        if (getActivity() != null) {

            MyBottomMarkerView bottomMarkerView = new MyBottomMarkerView(getActivity(), R.layout.mymarkerview);
            mChartMacd.setMarker(mChartMacd, bottomMarkerView, mKLineBeans);
        }

    }
    private void addMACDOld(KLineBeans beans){


    }
//----------------------------------------均线设置---------------------
    @NonNull
    private LineDataSet setMaLine(int ma, ArrayList<String> xVals, ArrayList<Entry> lineEntries) {

        // Builds one average line on the right axis. Colors come from KLineBeans for periods 5,
        // 10, 20, 30, 60 and 120; any other period keeps the library's default color.
        LineDataSet lineDataSetMa = new LineDataSet(lineEntries, "ma" + ma);
        lineDataSetMa.setHighlightEnabled(false);
        lineDataSetMa.setDrawHorizontalHighlightIndicator(false);
        lineDataSetMa.setDrawValues(false);
        if (ma == 5) {
            lineDataSetMa.setHighLightColor(Color.WHITE);
        }
        if (ma == 5) {

            lineDataSetMa.setColors(mKLineBeans.getmK5colors());
        } else if (ma == 10) {

            lineDataSetMa.setColors(mKLineBeans.getmK10colors());
        } else if (ma == 20) {

            lineDataSetMa.setColors(mKLineBeans.getmK20colors());
        } else if (ma == 30) {
            lineDataSetMa.setColors(mKLineBeans.getK30Colors());
        } else if (ma == 60) {
            lineDataSetMa.setColors(mKLineBeans.getK60colors());
        } else if (ma == 120) {
            lineDataSetMa.setColors(mKLineBeans.getK120Colors());
        }

        lineDataSetMa.setLineWidth(0.8f);
        lineDataSetMa.setDrawCircles(false);
        lineDataSetMa.setAxisDependency(YAxis.AxisDependency.RIGHT);
        return lineDataSetMa;
    }


    //-------------------------------------------------KDJ指标--------------------------------------------
    private List<ILineDataSet> kdj_linesets;
    private MyYAxis kdj_axisLeft;
    private MyXAxis kdj_xAxis;

    private void initKDJ() {
        // Dragging and scaling are off, so the KDJ chart moves only through the coupling with the
        // main chart.
        mChartKdj.setDragEnabled(false);
        mChartKdj.setScaleEnabled(false);//点和拖动不可用----初始化UI完成
        mChartKdj.setDrawBorders(true);
        mChartKdj.setBorderWidth(1f);
        mChartKdj.setBorderColor(getResources().getColor(R.color.minute_grayLine));     //设置框的颜色
        mChartKdj.setDescription("");
        Legend legend = mChartKdj.getLegend();
        legend.setEnabled(false);
        kdj_xAxis = mChartKdj.getXAxis();
        kdj_xAxis.setDrawLabels(false);
        kdj_xAxis.setLabelsToSkip(100);
        kdj_xAxis.resetLabelsToSkip();
        kdj_xAxis.setSpaceBetweenLabels(10);
        kdj_xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        kdj_xAxis.setDrawGridLines(false);
        kdj_xAxis.setTextColor(Color.WHITE);
        kdj_xAxis.setDrawLabels(true);
        kdj_axisLeft = mChartKdj.getAxisLeft();   //获取左侧Y坐标的指针
        kdj_axisLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat mFormat = new DecimalFormat("#0.00");
                return mFormat.format(value);
            }
        });
        kdj_axisLeft.setDrawLabels(true);
        kdj_axisLeft.setSpaceTop(0.0f);
        kdj_axisLeft.setSpaceBottom(0.0f);
        kdj_axisLeft.setShowOnlyMinMax(true);
        kdj_axisLeft.setDrawAxisLine(false);
        kdj_axisLeft.setDrawGridLines(false);
        kdj_axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);        //将yAxis 放置到内部
        kdj_axisLeft.setDrawGridLines(false);                   //是否画横线
        kdj_axisLeft.setTextColor(Color.WHITE);
        MyYAxis axisRight = mChartKdj.getAxisRight();             //获取右侧Y坐标的指针
        axisRight.setDrawGridLines(false);      //设置y坐标 不划线
        mChartKdj.setDragDecelerationEnabled(true);
        mChartKdj.setDragDecelerationFrictionCoef(0.2f);
        mChartKdj.setDoubleTapToZoomEnabled(false); //双击图标放大变回原来的大小
    }

    private void setKAndKDJMarker() {

        if (getActivity() != null) {

            MyBottomMarkerView bottomMarkerView = new MyBottomMarkerView(getActivity(), R.layout.mymarkerview);
            mChartKdj.setMarker(mChartKdj, bottomMarkerView, mKLineBeans);

        }
    }

    //设置KDJ的指标数据
    private void setKDJDatas() {
        // KDJ series are recomputed from all bars. K is the only highlight-enabled line, so it
        // alone draws the crosshair.
        mKLineBeans.computeKDJ(mKLineBeans.getKLineDatas());
        setKAndKDJMarker();
        kdj_linesets = new ArrayList<ILineDataSet>();
        LineDataSet k = new LineDataSet(mKLineBeans.getKDJ_K(), "K");
        k.setDrawValues(false);       //不显示数值
        k.setHighlightEnabled(true);
        k.setDrawHorizontalHighlightIndicator(false);
        k.setHighlightLineWidth(0.3f);
        k.setHighLightColor(Color.WHITE);
        k.setCircleRadius(0f);
        k.setColor(Color.WHITE);
        k.setAxisDependency(YAxis.AxisDependency.LEFT);      //设置绑定左侧
        LineDataSet d = new LineDataSet(mKLineBeans.getKDJ_D(), "D");
        d.setDrawValues(false);
        d.setCircleRadius(0f);
        d.setHighlightEnabled(false);      //不显示高亮的线
        d.setColor(Color.YELLOW);
        d.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineDataSet j = new LineDataSet(mKLineBeans.getKDJ_J(), "J");
        j.setDrawValues(false);
        j.setHighlightEnabled(false);
        j.setCircleRadius(0f);
        j.setColor(Color.rgb(153, 53, 205));
        j.setAxisDependency(YAxis.AxisDependency.LEFT);
        kdj_linesets.add(k);
        kdj_linesets.add(d);
        kdj_linesets.add(j);
        LineData lineData = new LineData(mKLineBeans.getTime(), kdj_linesets);

        if (mChartKdj != null) {
            mChartKdj.setData(lineData);
            mChartKdj.setVisibleXRange(50f, 81f);
            mChartKdj.setAutoScaleMinMaxEnabled(true);
            mChartKdj.notifyDataSetChanged();
            mChartKdj.invalidate();
        }

    }

    //-----------------------------------设置RSI指标-------------------------------
    private MyYAxis rsi_axisLeft;
    private MyXAxis rsi_xAxis;

    private void initRSI() {
        mChartRsi.setDescription("");
        mChartRsi.setDrawBorders(true);
        // Dragging and scaling are off, so the RSI chart follows the main chart through the
        // coupling.
        mChartRsi.setDragEnabled(false);
        mChartRsi.setScaleEnabled(false);//点和拖动不可用----初始化UI完成
        mChartRsi.setDrawBorders(true);
        mChartRsi.setBorderWidth(1f);
        mChartRsi.setBorderColor(getResources().getColor(R.color.minute_grayLine));     //设置框的颜色
        mChartRsi.setDescription("");
        Legend legend = mChartRsi.getLegend();
        legend.setEnabled(false);
        rsi_xAxis = mChartRsi.getXAxis();
        rsi_xAxis.setDrawLabels(true);
        rsi_xAxis.setLabelsToSkip(100);
        rsi_xAxis.resetLabelsToSkip();
        rsi_xAxis.setSpaceBetweenLabels(10);
        rsi_xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        rsi_xAxis.setDrawGridLines(false);
        rsi_xAxis.setTextColor(Color.WHITE);
        rsi_axisLeft = mChartRsi.getAxisLeft();   //获取左侧Y坐标的指针
        rsi_axisLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {

                DecimalFormat mFormat = new DecimalFormat("#0.00");
                return mFormat.format(value);
            }
        });
        rsi_axisLeft.setDrawLabels(true);
        rsi_axisLeft.setSpaceTop(0.0f);
        rsi_axisLeft.setSpaceBottom(0.0f);
        rsi_axisLeft.setShowOnlyMinMax(true);
        rsi_axisLeft.setDrawAxisLine(false);
        rsi_axisLeft.setDrawGridLines(false);
        rsi_axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);        //将yAxis 放置到内部
        rsi_axisLeft.setDrawGridLines(false);                   //是否画横线
        rsi_axisLeft.setTextColor(Color.WHITE);
        MyYAxis axisRight = mChartRsi.getAxisRight();
        axisRight.setDrawGridLines(false);
        mChartRsi.setDragDecelerationEnabled(true);
        mChartRsi.setDragDecelerationFrictionCoef(0.2f);
        //双击图表放大变回原来大小
        mChartRsi.setDoubleTapToZoomEnabled(false);
    }

    //设置rsi的指标
    private void setRSIDatas() {
        // RSI series are recomputed from all bars. RSI6 is the only highlight-enabled line, so it
        // carries the crosshair.
        mKLineBeans.computeRSI(mKLineBeans.getKLineDatas());
        ArrayList<ILineDataSet> rsi_lineset = new ArrayList<ILineDataSet>();
        setKAndRSIMarker();

        LineDataSet rsi1_lineset = new LineDataSet(mKLineBeans.getRI_6(), "RSI6");
        LineDataSet rsi2_lineset = new LineDataSet(mKLineBeans.getRI_12(), "RSI12");
        LineDataSet rsi3_lineset = new LineDataSet(mKLineBeans.getRI_24(), "RSI24");
        rsi1_lineset.setDrawValues(false);
        rsi1_lineset.setCircleRadius(0f);
        rsi1_lineset.setColor(Color.WHITE);
        rsi1_lineset.setDrawHorizontalHighlightIndicator(false);
        rsi1_lineset.setHighlightEnabled(true);
        rsi1_lineset.setHighLightColor(Color.WHITE);
        rsi1_lineset.setHighlightLineWidth(0.7f);
        rsi1_lineset.setAxisDependency(YAxis.AxisDependency.LEFT);
        rsi2_lineset.setDrawValues(false);
        rsi2_lineset.setCircleRadius(0f);
        rsi2_lineset.setColor(Color.YELLOW);
        rsi2_lineset.setHighlightEnabled(false);      //不显示高亮的线
        rsi2_lineset.setAxisDependency(YAxis.AxisDependency.LEFT);
        rsi3_lineset.setDrawValues(false);
        rsi3_lineset.setCircleRadius(0f);
        rsi3_lineset.setColor(Color.rgb(153, 53, 205));
        rsi3_lineset.setHighlightEnabled(false);      //不显示高亮的线
        rsi3_lineset.setAxisDependency(YAxis.AxisDependency.LEFT);

        rsi_lineset.add(rsi1_lineset);
        rsi_lineset.add(rsi2_lineset);
        rsi_lineset.add(rsi3_lineset);
        LineData rsi_linedata = new LineData(mKLineBeans.getTime(), rsi_lineset);
        rsi_linedata.setHighlightEnabled(true);
        if (mChartRsi != null) {
            mChartRsi.setData(rsi_linedata);
            mChartRsi.setVisibleXRange(50f, 81f);
            mChartRsi.setAutoScaleMinMaxEnabled(true);
            mChartRsi.notifyDataSetChanged();
            mChartRsi.invalidate();

        }

    }

    private void setKAndRSIMarker() {

        if (getActivity() != null) {

            MyBottomMarkerView bottomMarkerView = new MyBottomMarkerView(getActivity(), R.layout.mymarkerview);
            mChartRsi.setMarker(mChartRsi, bottomMarkerView, mKLineBeans);

        }
    }

    //----------------------------设置BOLL---------------------------

    private YAxis axisLeftBoll;
    private XAxis xAxisBoll;


    private void initBOLL() {
        mBollCombinedchart.setDrawBorders(true);

        mBollCombinedchart.setBorderWidth(1f);
        mBollCombinedchart.setBorderColor(getResources().getColor(R.color.minute_grayLine));
        mBollCombinedchart.setDescription("");
        // Dragging is off on the BOLL chart; it moves only through the coupling with the main
        // chart.
        mBollCombinedchart.setDragEnabled(false);
        mBollCombinedchart.setScaleYEnabled(false);
        mBollCombinedchart.setDoubleTapToZoomEnabled(false);
        Legend combinedchartLegend = mBollCombinedchart.getLegend();
        combinedchartLegend.setEnabled(false);

        xAxisBoll = mBollCombinedchart.getXAxis();
        xAxisBoll.setLabelsToSkip(100);
        xAxisBoll.resetLabelsToSkip();
        xAxisBoll.setDrawLabels(true);
        xAxisBoll.setSpaceBetweenLabels(10);
        xAxisBoll.setDrawGridLines(false);
        xAxisBoll.setDrawAxisLine(false);
        xAxisBoll.setTextColor(Color.WHITE);
        xAxisBoll.setTextColor(getResources().getColor(R.color.minute_zhoutv));
        xAxisBoll.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisBoll.setGridColor(getResources().getColor(R.color.minute_grayLine));
        axisLeftBoll = mBollCombinedchart.getAxisLeft();
        axisLeftBoll.setShowOnlyMinMax(true);
        axisLeftBoll.setDrawGridLines(false);
        axisLeftBoll.setDrawAxisLine(false);
        axisLeftBoll.setSpaceTop(0.0f);
        axisLeftBoll.setSpaceBottom(0.0f);
        axisLeftBoll.setDrawLabels(true);
        axisLeftBoll.setTextSize(12.f);
        axisLeftBoll.setTextColor(getResources().getColor(R.color.minute_zhoutv));
        axisLeftBoll.setGridColor(getResources().getColor(R.color.minute_grayLine));
        axisLeftBoll.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeftBoll.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat mFormat = new DecimalFormat("#0.00");
                return mFormat.format(value);
            }
        });
        YAxis axisRightBoll = mBollCombinedchart.getAxisRight();
        axisRightBoll.setDrawLabels(false);
        axisRightBoll.setDrawGridLines(false);
        axisRightBoll.setDrawAxisLine(false);
        axisRightBoll.setGridColor(getResources().getColor(R.color.minute_grayLine));
        mBollCombinedchart.setDragDecelerationEnabled(true);
        mBollCombinedchart.setDragDecelerationFrictionCoef(0.2f);
    }

    private void setKAndBOLLMarker() {

        if (getActivity() != null) {

            MyBottomMarkerView bottomMarkerView = new MyBottomMarkerView(getActivity(), R.layout.mymarkerview);
            mBollCombinedchart.setMarker(mBollCombinedchart, bottomMarkerView, mKLineBeans);

        }
    }


    private void setBOLLDatas() {
        // The candles are drawn on the left axis together with the MID, UP and LOW lines, so
        // prices and bands share one scale. Rising candles are hollow here, unlike the filled ones
        // on the main chart.
        mKLineBeans.computeBOLL(mKLineBeans.getKLineDatas());
        setKAndBOLLMarker();
        bollcandleEntries = new ArrayList<>();
        LineDataSet bollmid_lineset = new LineDataSet(mKLineBeans.getBOLL_MID(), "MID");
        LineDataSet bollup_lineset = new LineDataSet(mKLineBeans.getBOLL_UP(), "UP");
        LineDataSet bolllow_lineset = new LineDataSet(mKLineBeans.getBOLL_LOW(), "LOW");

        List<ILineDataSet> linedataset = new ArrayList<>();
        bollmid_lineset.setDrawValues(false);
        bollmid_lineset.setCircleRadius(0f);
        bollmid_lineset.setColor(Color.WHITE);
        bollmid_lineset.setDrawHorizontalHighlightIndicator(false);
        bollmid_lineset.setHighLightColor(Color.WHITE);
        bollmid_lineset.setHighlightLineWidth(0.7f);
        bollmid_lineset.setAxisDependency(YAxis.AxisDependency.LEFT);

        bollup_lineset.setDrawValues(false);
        bollup_lineset.setCircleRadius(0f);
        bollup_lineset.setColor(Color.YELLOW);
        bollup_lineset.setHighlightEnabled(false);      //不显示高亮的线
        bollup_lineset.setAxisDependency(YAxis.AxisDependency.LEFT);
        bolllow_lineset.setDrawValues(false);
        bolllow_lineset.setCircleRadius(0f);
        bolllow_lineset.setHighlightEnabled(false);
        bolllow_lineset.setColor(Color.rgb(153, 53, 205));
        bolllow_lineset.setAxisDependency(YAxis.AxisDependency.LEFT);
        linedataset.add(bollmid_lineset);
        linedataset.add(bollup_lineset);
        linedataset.add(bolllow_lineset);

        CandleDataSet bollcandleDataSet = new CandleDataSet(mKLineBeans.getCandleEntries(), "BOLLKLine");
        bollcandleDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        bollcandleDataSet.setDrawHorizontalHighlightIndicator(true);
        bollcandleDataSet.setShadowWidth(1.2f);
        bollcandleDataSet.setBarSpace(0.0f);
        bollcandleDataSet.setDecreasingColor(getResources().getColor(R.color.colorStockGreen));
        bollcandleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        bollcandleDataSet.setIncreasingColor(getResources().getColor(R.color.colorStockRed));
        bollcandleDataSet.setIncreasingPaintStyle(Paint.Style.STROKE);
        bollcandleDataSet.setDrawHorizontalHighlightIndicator(false);
        bollcandleDataSet.setShadowColorSameAsCandle(true);
        bollcandleDataSet.setHighlightEnabled(true);
        bollcandleDataSet.setHighlightLineWidth(0.3f);
        bollcandleDataSet.setHighLightColor(Color.WHITE);

        bollcandleDataSet.setValueTextSize(12f);
        bollcandleDataSet.setValueTextColor(Color.YELLOW);
        bollcandleDataSet.setDrawValues(false);

        CandleData candleData = new CandleData(mKLineBeans.getTime(), bollcandleDataSet);
        LineData bollLineChart = new LineData(mKLineBeans.getTime(), linedataset);
        CombinedData bollCombinedData = new CombinedData(mKLineBeans.getTime());
        bollCombinedData.setData(candleData);
        bollCombinedData.setData(bollLineChart);
        if (mBollCombinedchart != null) {

            mBollCombinedchart.setData(bollCombinedData);
            mBollCombinedchart.setVisibleXRange(51f, 81f);
            mBollCombinedchart.setAutoScaleMinMaxEnabled(true);
            mBollCombinedchart.notifyDataSetChanged();
            mBollCombinedchart.invalidate();
        }
    }

    private void refreshTarget() {
        // Hides all four indicator charts, then shows the one for mTargetIndex; any other value
        // leaves all four hidden. The volume chart is never changed here.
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
            default:
                break;
        }
    }
}
