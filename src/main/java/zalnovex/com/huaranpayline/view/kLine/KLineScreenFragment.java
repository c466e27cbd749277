/*
 * Shows a candlestick chart with moving-average lines above a linked volume chart for one product,
 * with text readouts for the newest or the selected bar. onResume calls sendData, which makes a
 * fresh KLineDataid and posts a request on EventBus; getKlineData, registered between onStart and
 * onStop, turns the reply into a KLineBean JSON string, has kLineDataid parse it, and
 * dealWithKLineDatas then fills both charts and the labels. Both charts take their x values from
 * kLineDataid.getTime(), and the selection listeners read every kLineDataid list with the same x
 * index. Gesture and selection listeners keep the two charts scrolled and highlighted together.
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
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.quadador.socketclient.socketEntity.KLineDataInfo;
import com.quadador.socketclient.socketEntity.SKLineData;
import com.quadador.socketclient.socketEntity.SProductInfos;

import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.event.SendEvent;
import zalnovex.com.huaranpayline.klineView.CoupleChartGestureListener;
import zalnovex.com.huaranpayline.klineView.MyBottomMarkerView;
import zalnovex.com.huaranpayline.klineView.MyCombinedChart;
import zalnovex.com.huaranpayline.klineView.MyKLineChart;
import zalnovex.com.huaranpayline.klineView.MyKLineCombinedChart;
import zalnovex.com.huaranpayline.klineView.MyLeftMarkerView;
import zalnovex.com.huaranpayline.klineView.MyXAxis;
import zalnovex.com.huaranpayline.klineView.MyYAxis;
import zalnovex.com.huaranpayline.klineView.data.KLineDataid;
import zalnovex.com.huaranpayline.klineView.data.klinebean.KLineBean;
import zalnovex.com.huaranpayline.klineView.utils.QuotationUtils;
import zalnovex.com.huaranpayline.klineView.utils.VolFormatter;
import zalnovex.com.huaranpayline.utils.ArrUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * State shared by all methods: the injected arguments, the bound views, the current kLineDataid
 * and the axis handles kept from setup so later steps can restyle them.
 */
public class KLineScreenFragment extends BaseFragment {

    /**
     * Bundle keys; they match the extra keys the generated injector reads, so renaming only one
     * side makes Dart.inject throw IllegalStateException.
     */
    private static final String KEY_Code = "Code";
    private static final String KEY_Type = "Type";
    private static final String KEY_Screen = "Screen";
    /**
     * Written by Dart.inject through the generated injector, which assigns them directly, so they
     * cannot be private. hqtype is sent as the request type in sendData and mScreen is passed to
     * ArrUtils.arrScreen in getKlineData.
     */
    public int hqtype;
    public String mCode;
    public int mScreen;
    /**
     * Set by the generated ViewBinder and set back to null by ButterKnife.unbind in onDestroyView,
     * so these fields are usable only while the view exists.
     */
    @Bind(R.id.tv_open_title)
    TextView mTvOpenTitle;
    @Bind(R.id.tv_kline_open)
    TextView mTvKlineOpen;
    @Bind(R.id.tv_high_title)
    TextView mTvHighTitle;
    @Bind(R.id.tv_kline_high)
    TextView mTvKlineHigh;
    @Bind(R.id.tv_low_title)
    TextView mTvLowTitle;
    @Bind(R.id.tv_kline_low)
    TextView mTvKlineLow;
    @Bind(R.id.tv_close_title)
    TextView mTvCloseTitle;
    @Bind(R.id.tv_kline_close)
    TextView mTvKlineClose;
    @Bind(R.id.tv_kline_name)
    TextView mTvKlineName;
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
    @Bind(R.id.KLine_combinedchart)
    MyKLineCombinedChart mKLineCombinedchart;
    @Bind(R.id.tv_kline_setFuquan)
    TextView mTvKlineSetFuquan;
    @Bind(R.id.tv_indexdetails_first)
    TextView mTvIndexdetailsFirst;
    @Bind(R.id.tv_indexdetails_second)
    TextView mTvIndexdetailsSecond;
    @Bind(R.id.tv_indexdetails_thrid)
    TextView mTvIndexdetailsThrid;
    @Bind(R.id.chart_vol)
    MyCombinedChart mChartVol;
    @Bind(R.id.tv_begintime)
    TextView mTvBegintime;
    @Bind(R.id.tv_endtime)
    TextView mTvEndtime;

    /**
     * Stores code, type and screen under the keys initView's Dart.inject reads. A fragment made
     * without all three keys throws IllegalStateException there. Example: newInstance(code, 1, s)
     * makes sendData request type 1.
     */
    public static KLineScreenFragment newInstance(String code, int type, int screen) {
        Bundle args = new Bundle();
        args.putString(KEY_Code, code);
        args.putInt(KEY_Type, type);
        args.putInt(KEY_Screen, screen);
        KLineScreenFragment fragment = new KLineScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mDecimalFormat1 gives two decimals, e.g. 12.3 becomes "12.30"; mDecimalFormat2 gives whole
     * numbers.
     */
    private DecimalFormat mDecimalFormat1;
    private DecimalFormat mDecimalFormat2;
    private ArrayList<BarEntry> VOLBarEntry;
    /**
     * Scale factor applied to both charts' touch matrices in dealWithKLineDatas; at 1 their x
     * scale stays as it was.
     */
    private int xscale = 1; //初始缩放比例
    MyKLineChart mChartRsi;
    /**
     * Replaced on every resume by sendData; the labels, the chart data and the selection listeners
     * all read whichever instance is current.
     */
    private KLineDataid kLineDataid;
    /**
     * Axis handles captured in initKLineView and initVol; setKLineData later replaces the
     * formatter of axisRightK_vol.
     */
    private XAxis xAxisK;
    private YAxis axisLeftK;
    private YAxis axisRightK;
    private XAxis xAxis_vol;
    private YAxis axisLeft_vol;
    private YAxis axisRightK_vol;
    /**
     * Opened in initAverageLine and read again on every selection by drawHighlightValues, so
     * initAverageLine must run before any bar can be selected. The ed_ fields hold the stored
     * average periods, 0 when a key is absent.
     */
    private SharedPreferences prefs;
    //5,10,20,30,60
    private int ed_5;
    private int ed_10;
    private int ed_20;
    private int ed_30;
    private int ed_60;
    private int ed_120;
    private YAxis axisLeftBoll;
    private XAxis xAxisBoll;
    private YAxis macd_axisLeft;
    private XAxis macd_xAxis;
    private MyYAxis kdj_axisLeft;
    private MyXAxis kdj_xAxis;
    private MyYAxis rsi_axisLeft;
    private MyXAxis rsi_xAxis;
    /**
     * Recreated by setKAndVolMarker on each setKLineData call while an activity is attached.
     */
    private MyLeftMarkerView leftMarkerView;

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so replies posted while the fragment is stopped do not
        // reach getKlineData.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop runs before onDestroyView, so getKlineData never runs after unbind has set the
        // view fields to null.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the generated unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
    }

    /**
     * Runs on the main thread because it updates views. Copies the bars chosen by
     * ArrUtils.arrScreen for mScreen into one KLineBean code entry, serializes the bean with Gson
     * and hands that string to kLineDataid, which holds the candle, average and volume lists the
     * charts and labels read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getKlineData(RecEvent.RecKlineData event) {
        SKLineData data = event.getSKLineData();
        KLineBean bean = new KLineBean();
        ArrayList<KLineDataInfo> datas = data.getKLineDatas();
        // The header fields and the code below are fixed constants; only the hqinfo list carries
        // received data.
        bean.setStatus(0);
        bean.setVersion(4096);
        bean.setHeadid(313);
        bean.setSerialno(0);
        bean.setMobiletype(0);
        bean.setHqtype(1);
        KLineBean.CodearrayBean codearrayBean = new KLineBean.CodearrayBean();
        codearrayBean.setCode("000001");
        for (KLineDataInfo info : ArrUtils.arrScreen(datas, mScreen)) {
            KLineBean.CodearrayBean.HqinfoBean hqinfoBean = new KLineBean.CodearrayBean.HqinfoBean();
            // Keeps the first eight characters of the date's string form as an int. They must all
            // be digits: text starting "12345678" gives 12345678, while a shorter string throws
            // StringIndexOutOfBoundsException and a non-digit throws NumberFormatException.
            hqinfoBean.setTime(Integer.parseInt(info.getDate().toString().substring(0, 8)));
            hqinfoBean.setTimeString(info.getNeedDateString());
            // Prices are stored as their toString text; later readers parse them back with
            // Float.parseFloat, so each must be plain decimal text.
            hqinfoBean.setOpen(info.getOpenPrice().toString());
            hqinfoBean.setHigh(info.getHighPrice().toString());
            hqinfoBean.setLow(info.getLowPrice().toString());
            hqinfoBean.setClose(info.getClosePrice().toString());
            // The balance price is stored as preclose, the value the open, high, low and close
            // labels are compared against to pick red or green.
            hqinfoBean.setPreclose(info.getBalancePrice().toString());
            hqinfoBean.setAmount(info.getTatolAmount().toString());
            hqinfoBean.setVolumn(info.getTatolAmount().toString());
            codearrayBean.getHqinfo().add(hqinfoBean);
        }
        // The single code entry is added after the loop, so it holds every copied bar.
        bean.getCodearray().add(codearrayBean);
        // Gson writes the bean's fields as JSON, the text that kLineDataid.parseKlineDatas
        // receives.
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Log.d("KLineFragment",json);
        // kLineDataid is created in sendData (onResume). It must be parsed before
        // dealWithKLineDatas, which reads every list from it.
        kLineDataid.parseKlineDatas(json);
        // The branch taken depends on how many bars the loop above copied, not on kLineDataid's
        // own list sizes.
        dealWithKLineDatas(codearrayBean.getHqinfo());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests the data again, so coming back to the fragment reloads the charts.
        sendData();
    }

    public void sendData() {
        // A new instance drops every list parsed before; the next getKlineData fills this one.
        kLineDataid = new KLineDataid(getContext());
        // mCode must be a key of MyApplication.mNameMap; a missing key makes get return null and
        // getMarket throw NullPointerException.
        SProductInfos productInfos = MyApplication.mNameMap.get(mCode);
        SKLineData data = new SKLineData();
        data.setMarket(productInfos.getMarket());
        data.setCode(mCode);
        data.setType(hqtype);
        data.setStartTime(new Long("0"));
        // The request goes out on EventBus; getKlineData handles RecEvent.RecKlineData events on
        // the main thread.
        EventBus.getDefault().post(new SendEvent.SendDataEvent(data));
    }

    @Override
    protected void initView() {
        // Fills hqtype, mCode and mScreen from the arguments; sendData and getKlineData read them.
        Dart.inject(this, getArguments());
        mDecimalFormat1 = new DecimalFormat("#0.00");
        mDecimalFormat2 = new DecimalFormat("#0");
        // initAverageLine sets prefs, which the listeners added by drawHighLineVOL read when a bar
        // is selected.
        initKLineView();
        initVol();
        initAverageLine();
        drawHighLineVOL();
        mKLineCombinedchart.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Stops parent views from intercepting the touch stream once a long press starts,
                // so later moves stay with the chart; returning true consumes the long click.
                mKLineCombinedchart.requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
        mChartVol.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same for the volume chart, so a long press there is not taken over by a parent
                // either.
                mChartVol.requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the layout's root are ignored
        // when the view is created.
        return inflater.inflate(R.layout.fragment_kline_chart, null);
    }

    /**
     * Both branches refresh the labels and chart data. With more than one bar, the branch also
     * sets the zoom limit, the initial scale and the scroll position on both charts so the newest
     * bars are in view. With no bars the charts keep what they show.
     */
    private void dealWithKLineDatas(List<KLineBean.CodearrayBean.HqinfoBean> hqinfo) {
        //新加载进来的就一条数据，直接把数据显示出来
        if (hqinfo.size() == 1) {
            // These readouts take the last element of kLineDataid lists, so those lists must be
            // non-empty after parsing.
            setKLineHighlightAndCurrentDatas();
            setKLineData();
            setAvgKLineLineDatas();
            setIndexDataShow();
            // Aligns the two plot areas and sets the time labels even for a single bar.
            setOffset(mKLineCombinedchart, mChartVol);
        } else if (hqinfo.size() > 1) {
            setKLineHighlightAndCurrentDatas();
            setKLineData();
            setAvgKLineLineDatas();
            setIndexDataShow();
            ViewPortHandler viewPortHandlerCombin = mKLineCombinedchart.getViewPortHandler();
            // The zoom cap grows with the bar count; for example 254 bars allow 5x, as traced in
            // calcMaxScale.
            viewPortHandlerCombin.setMaximumScaleX(calcMaxScale(kLineDataid.getTime().size()));
            Matrix matrixCombin = viewPortHandlerCombin.getMatrixTouch();
            // With xscale at 1 this leaves the scale unchanged; a larger xscale would zoom in by
            // that factor on x only.
            matrixCombin.postScale(xscale, 1f);
            // Scrolls so the last bar index is in view, which brings the newest bars on screen.
            mKLineCombinedchart.moveViewToX(kLineDataid.getKLineDatas().size() - 1);
            ViewPortHandler viewPortHandlerVOL = mChartVol.getViewPortHandler();
            // Same cap as the K-line chart, so both charts can reach the same zoom and stay
            // aligned.
            viewPortHandlerVOL.setMaximumScaleX(calcMaxScale(kLineDataid.getTime().size()));
            Matrix matrixTouch = viewPortHandlerVOL.getMatrixTouch();
            matrixTouch.preScale(xscale, 1f);
            mChartVol.moveViewToX(kLineDataid.getKLineDatas().size() - 1);
            // Runs after the scroll, so the begin label reads the lowest visible index after
            // moving.
            setOffset(mKLineCombinedchart, mChartVol);
        }
    }

    /**
     * Gives both charts the same left and right plot offsets, the larger of each pair, so candles
     * and volume bars line up vertically. Example: K-line left 40px and volume left 60px gives
     * 60px on both, and the K-line chart also gets the 20px difference as extra left offset,
     * converted to dp. The top offset is 5 on both; the K-line bottom is 0 while the volume chart
     * keeps its own bottom offset for its x-axis labels.
     */
    private void setOffset(MyKLineCombinedChart mKLineCombinedchart, MyCombinedChart mChartVol) {
        float lineLeft = mKLineCombinedchart.getViewPortHandler().offsetLeft();
        float barLeft = mChartVol.getViewPortHandler().offsetLeft();
        float lineRight = mKLineCombinedchart.getViewPortHandler().offsetRight();
        float barRight = mChartVol.getViewPortHandler().offsetRight();
        float barBottom = mChartVol.getViewPortHandler().offsetBottom();
        float transLeft, transRight;
        //比较左侧偏移
        if (barLeft < lineLeft) {
            transLeft = lineLeft; // 取大的
        } else {
            transLeft = barLeft;
            float offsetLeft = Utils.convertPixelsToDp(barLeft - lineLeft);
            mKLineCombinedchart.setExtraLeftOffset(offsetLeft); // [A, B] - B大，A补到B
        }
        //比较右侧偏移
        if (barRight < lineRight) {
            transRight = lineRight; // 取大的
        } else {
            transRight = barRight;
            float offsetRight = Utils.convertPixelsToDp(barRight);
            mKLineCombinedchart.setExtraRightOffset(offsetRight);
        }
        // Explicit viewport offsets turn off the library's automatic offset calculation for both
        // charts.
        mKLineCombinedchart.setViewPortOffsets(transLeft, 5, transRight, 0);
        mChartVol.setViewPortOffsets(transLeft, 5, transRight, barBottom);
        // The begin label shows the time of the lowest visible index.
        mTvBegintime.setText(kLineDataid.getTime().get(mKLineCombinedchart.getLowestVisibleXIndex()));
        // The end label always shows the last time entry, whatever the scroll position; an empty
        // time list throws IndexOutOfBoundsException here.
        mTvEndtime.setText(kLineDataid.getTime().get(kLineDataid.getTime().size() - 1));
        mTvBegintime.setPadding(5, 0, 0, 0);
        // Right padding equal to the right offset makes the end label stop at the plot's right
        // edge.
        mTvEndtime.setPadding(0, 0, (int) transRight, 0);
    }

    /**
     * Shows the last bar's open, high, low and close and colors each one red when it is at or
     * above the previous close, green when below. Example: previous close 10.0 and open 10.0 give
     * red, since ties count as up, while low 9.8 gives green. The text is Float.toString output,
     * so 10.5 shows as "10.5" and 10 as "10.0". The bar list must not be empty.
     */
    private void setKLineHighlightAndCurrentDatas() {

        float preClose = Float.parseFloat(kLineDataid.getKLineDatas().get(kLineDataid.getKLineDatas().size() - 1).getPreclose());
        float open = Float.parseFloat(kLineDataid.getKLineDatas().get(kLineDataid.getKLineDatas().size() - 1).getOpen());
        float high = Float.parseFloat(kLineDataid.getKLineDatas().get(kLineDataid.getKLineDatas().size() - 1).getHigh());
        float low = Float.parseFloat(kLineDataid.getKLineDatas().get(kLineDataid.getKLineDatas().size() - 1).getLow());
        float close = Float.parseFloat(kLineDataid.getKLineDatas().get(kLineDataid.getKLineDatas().size() - 1).getClose());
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
     * Shows the last MA5, MA10 and MA20 values with two decimals. An empty list leaves its label
     * as it was, and the 30 and 60 labels are not touched here.
     */
    private void setAvgKLineLineDatas() {
        if (kLineDataid.getKline5AVGLine().size() > 0) {
            mTvKlineAvg5minute.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKline5AVGLine().get(kLineDataid.getKline5AVGLine().size() - 1))));
        }
        if (kLineDataid.getKline10AVGLine().size() > 0) {
            mTvKlineAvg10minute.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKline10AVGLine().get(kLineDataid.getKline10AVGLine().size() - 1))));
        }
        if (kLineDataid.getKline20AVGLine().size() > 0) {
            mTvKlineAvg20minute.setText("MA20 " + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKline20AVGLine().get(kLineDataid.getKline20AVGLine().size() - 1))));
        }
    }

    /**
     * Shows the last volume and its 5- and 10-period averages, scaled by the number
     * QuotationUtils.getIndexNum returns for each value: 4 to 7 gets the suffix 万 (ten thousand),
     * 8 or more gets 亿 (hundred million), and anything below 4 gets no suffix. Each of the three
     * lists must be non-empty.
     */
    private void setIndexDataShow() {
        int first_index = QuotationUtils.getIndexNum(kLineDataid.getKLineVol().get(kLineDataid.getKLineVol().size() - 1).getVal());
        int second_index = QuotationUtils.getIndexNum(kLineDataid.getmVOLLine5Entry().get(kLineDataid.getmVOLLine5Entry().size() - 1).getVal());
        int thrid_index = QuotationUtils.getIndexNum(kLineDataid.getmVOLLine10Entry().get(kLineDataid.getmVOLLine10Entry().size() - 1).getVal());
        if (first_index >= 4 && first_index < 8) {
            int index_first = first_index - 4;
            // The value is cut to its mantissa by dividing by 10 to the power floor(log10 v), then
            // multiplied by 10 to the power (index - 4). Example: v = 1234567 gives floor(log10 v)
            // = 6 and mantissa 1.234567; if getIndexNum gives 6, index_first is 2 and the label
            // reads "123.46万".
            mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKLineVol().get(kLineDataid.getKLineVol().size() - 1).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getKLineVol().get(kLineDataid.getKLineVol().size() - 1).getVal() + "")))) * Math.pow(10, index_first)) + "万");
        } else if (first_index >= 8) {
            int index_first = first_index - 8;
            // Same scaling against 亿 with (index - 8): v = 1234567890 with index 9 gives mantissa
            // about 1.2346, times 10, so "12.35亿".
            mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKLineVol().get(kLineDataid.getKLineVol().size() - 1).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getKLineVol().get(kLineDataid.getKLineVol().size() - 1).getVal() + "")))) * Math.pow(10, index_first)) + "亿");
        } else {
            // Small values get two decimals and no suffix, e.g. 850 shows as "850.00".
            mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKLineVol().get(kLineDataid.getKLineVol().size() - 1).getVal() + "")));
        }

        // The MA5 and MA10 labels repeat the same three-way scaling, each with its own prefix.
        if (second_index >= 4 && second_index < 8) {
            int index_second = second_index - 4;
            mTvIndexdetailsSecond.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(kLineDataid.getmVOLLine5Entry().size() - 1).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(kLineDataid.getmVOLLine5Entry().size() - 1).getVal() + "")))) * Math.pow(10, index_second)) + "万");
        } else if (second_index >= 8) {
            int index_second = second_index - 8;
            mTvIndexdetailsSecond.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(kLineDataid.getmVOLLine5Entry().size() - 1).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(kLineDataid.getmVOLLine5Entry().size() - 1).getVal() + "")))) * Math.pow(10, index_second)) + "亿");
        } else {
            mTvIndexdetailsSecond.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(kLineDataid.getmVOLLine5Entry().size() - 1).getVal() + "")));
        }

        if (thrid_index >= 4 && thrid_index < 8) {
            int index_thrid = thrid_index - 4;
            mTvIndexdetailsThrid.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(kLineDataid.getmVOLLine10Entry().size() - 1).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(kLineDataid.getmVOLLine10Entry().size() - 1).getVal() + "")))) * Math.pow(10, index_thrid)) + "万");
        } else if (thrid_index >= 8) {
            int index_thrid = thrid_index - 8;
            mTvIndexdetailsThrid.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(kLineDataid.getmVOLLine10Entry().size() - 1).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(kLineDataid.getmVOLLine10Entry().size() - 1).getVal() + "")))) * Math.pow(10, index_thrid)) + "亿");
        } else {
            mTvIndexdetailsThrid.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(kLineDataid.getmVOLLine10Entry().size() - 1).getVal() + "")));
        }
    }

    /**
     * Sets up the volume chart so its own touches do not scroll or zoom it: scaling, pinch, drag
     * and double-tap zoom are all off. drawHighLineVOL links it to the K-line chart's gestures,
     * and dealWithKLineDatas moves both viewports together.
     */
    private void initVol() {
        mChartVol.setDescription("");
        mChartVol.setDrawBorders(true);
        mChartVol.setBorderWidth(2f);
        mChartVol.setBorderColor(getResources().getColor(R.color.minute_grayLine));
        mChartVol.setDrawBarShadow(false);//不绘制柱阴影
        mChartVol.setHighlightFullBarEnabled(false);
        mChartVol.setDrawingCacheEnabled(true);
        mChartVol.setScaleEnabled(false);//不可缩放
        mChartVol.setPinchZoom(false);
        mChartVol.setDragEnabled(false); //设置可否拖动
        mChartVol.setDoubleTapToZoomEnabled(false);
        mChartVol.setDragDecelerationEnabled(true);
        mChartVol.setDragDecelerationFrictionCoef(0.2f); //拖动减速摩擦系数，0-1
        mChartVol.setScaleYEnabled(false);//表示Y轴不缩放
        Legend legend = mChartVol.getLegend();
        legend.setEnabled(false);
        axisLeft_vol = mChartVol.getAxisLeft();
        axisLeft_vol.setDrawGridLines(false);
        axisLeft_vol.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);//Y轴在内侧显示
        axisLeft_vol.setDrawGridLines(false);
        axisLeft_vol.setTextColor(Color.YELLOW);
        axisLeft_vol.setDrawLabels(false);
        // The left axis starts at zero with no top or bottom space; the volume average lines plot
        // against it.
        axisLeft_vol.setAxisMinValue(0);
        axisLeft_vol.setSpaceTop(0);
        axisLeft_vol.setSpaceBottom(0);
        axisLeft_vol.setShowOnlyMinMax(true);
        // Labels on this axis are hidden, so this whole-number formatter has no visible effect
        // while that stays so.
        axisLeft_vol.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat mFormat = new DecimalFormat("#0");
                return mFormat.format(value);
            }
        });

        // The right axis shows only its min and max; setKLineData replaces its formatter with a
        // VolFormatter scaled to the volume unit.
        axisRightK_vol = mChartVol.getAxisRight();
        axisRightK_vol.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisRightK_vol.setDrawGridLines(false);
        axisRightK_vol.setStartAtZero(true);
        axisRightK_vol.setShowOnlyMinMax(true);
        axisRightK_vol.setTextColor(getResources().getColor(R.color.colorWhite));
        axisRightK_vol.setDrawLabels(true);
        axisRightK_vol.setTextSize(11f);

        xAxis_vol = mChartVol.getXAxis();
        xAxis_vol.setEnabled(true);
        xAxis_vol.setAxisLineColor(getResources().getColor(R.color.white));
        xAxis_vol.setDrawAxisLine(true);
        xAxis_vol.setDrawGridLines(false);
        xAxis_vol.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis_vol.setTextColor(getResources().getColor(R.color.colorWhite));
        xAxis_vol.setDrawLabels(true);
        // Skipping 100 labels between drawn ones leaves few x labels; mTvBegintime and mTvEndtime
        // show the visible start time and the last time.
        xAxis_vol.setLabelsToSkip(100);
        xAxis_vol.setSpaceBetweenLabels(10);
        mChartVol.setDragDecelerationEnabled(true);
        mChartVol.setDragDecelerationFrictionCoef(0.2f);
        mChartVol.setDoubleTapToZoomEnabled(false);
    }

    //初始化K线图
    private void initKLineView() {
        // Only x zoom and drag are enabled; pinch and double-tap zoom are off.
        mKLineCombinedchart.setDrawBorders(true);
        mKLineCombinedchart.setBorderWidth(1f);
        mKLineCombinedchart.setBorderColor(getResources().getColor(R.color.minute_grayLine));
        mKLineCombinedchart.setDescription("");
        mKLineCombinedchart.setScaleYEnabled(false); //只允许X轴放大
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

        // The left axis draws nothing; candles and MA lines plot against the right axis, as set in
        // setKLineData and setMaLine.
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
        // Forces exactly seven evenly spaced price labels from the axis minimum to its maximum.
        axisRightK.setLabelCount(7, true);
        axisRightK.setTextColor(getResources().getColor(R.color.colorWhite));
        axisRightK.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisRightK.setGridColor(getResources().getColor(R.color.minute_grayLine));

        // The chart stops as soon as the finger lifts, with no fling after a drag.
        mKLineCombinedchart.setDragDecelerationEnabled(false);
        mKLineCombinedchart.setDragDecelerationFrictionCoef(0.2f);
    }

    //联动Bar相同绘制十字线
    private void drawHighLineVOL() {
        // 联动手势处理
        mKLineCombinedchart.setOnChartGestureListener(new CoupleChartGestureListener(mKLineCombinedchart,
                new Chart[]{mChartVol}));
        // 联动手势处理
        mChartVol.setOnChartGestureListener(new CoupleChartGestureListener(mChartVol,
                new Chart[]{mKLineCombinedchart}));

        // 联动 高亮 显示
        mKLineCombinedchart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Selecting a bar on the K-line chart highlights the same x index on the volume chart
            // and refreshes every readout for that bar. Just above, each chart gets a
            // CoupleChartGestureListener holding the other chart, so gestures are coupled in both
            // directions.
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // Only indexes inside the bar list are handled; a selection past its end changes
                // nothing.
                if (kLineDataid.getKLineDatas().size() > h.getXIndex()) {
                    // Highlight(x, 0) targets data set 0 of the volume chart at the same x index;
                    // the volume chart's own listener does the reverse.
                    mChartVol.highlightValue(new Highlight(h.getXIndex(), 0));
                    int xIndex = e.getXIndex();

                    // Same scaling as setIndexDataShow, but for the selected index and with no MA5
                    // or MA10 prefix on the labels.
                    int first_index = QuotationUtils.getIndexNum(kLineDataid.getKLineVol().get(xIndex).getVal());
                    int second_index = QuotationUtils.getIndexNum(kLineDataid.getmVOLLine5Entry().get(xIndex).getVal());
                    int thrid_index = QuotationUtils.getIndexNum(kLineDataid.getmVOLLine10Entry().get(xIndex).getVal());
                    if (first_index >= 4 && first_index < 8) {
                        int index_first = first_index - 4;
                        mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKLineVol().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getKLineVol().get(xIndex).getVal() + "")))) * Math.pow(10, index_first)) + "万");
                    } else if (first_index >= 8) {
                        int index_first = first_index - 8;
                        mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKLineVol().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getKLineVol().get(xIndex).getVal() + "")))) * Math.pow(10, index_first)) + "亿");
                    } else {
                        mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKLineVol().get(xIndex).getVal() + "")));
                    }

                    if (second_index >= 4 && second_index < 8) {
                        int index_second = second_index - 4;
                        mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(xIndex).getVal() + "")))) * Math.pow(10, index_second)) + "万");
                    } else if (second_index >= 8) {
                        int index_second = second_index - 8;
                        mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(xIndex).getVal() + "")))) * Math.pow(10, index_second)) + "亿");
                    } else {
                        mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(xIndex).getVal() + "")));
                    }

                    if (thrid_index >= 4 && thrid_index < 8) {
                        int index_thrid = thrid_index - 4;
                        mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(xIndex).getVal() + "")))) * Math.pow(10, index_thrid)) + "万");
                    } else if (thrid_index >= 8) {
                        int index_thrid = thrid_index - 8;
                        mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(xIndex).getVal() + "")))) * Math.pow(10, index_thrid)) + "亿");
                    } else {
                        mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(xIndex).getVal() + "")));
                    }

                    // The colors follow the same at-or-above-previous-close rule as
                    // setKLineHighlightAndCurrentDatas, using the selected bar.
                    float preClose = Float.parseFloat(kLineDataid.getKLineDatas().get(xIndex).getPreclose());
                    float open = Float.parseFloat(kLineDataid.getKLineDatas().get(xIndex).getOpen());
                    float high = Float.parseFloat(kLineDataid.getKLineDatas().get(xIndex).getHigh());
                    float low = Float.parseFloat(kLineDataid.getKLineDatas().get(xIndex).getLow());
                    float close = Float.parseFloat(kLineDataid.getKLineDatas().get(xIndex).getClose());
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
                    // Updates the MA labels for the selected bar; it reads prefs, so
                    // initAverageLine must have run.
                    drawHighlightValues(xIndex);
                }
            }

            @Override
            public void onNothingSelected() {
                // Clears the volume chart's highlight when nothing is selected on the K-line
                // chart.
                mChartVol.highlightValues(null);
            }
        });

        mChartVol.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // Mirrors the selection onto the K-line chart. This listener has no size check, so
                // every kLineDataid list read below must hold an entry at xIndex.
                mKLineCombinedchart.highlightValue(new Highlight(h.getXIndex(), 0));
                int xIndex = e.getXIndex();

                int first_index = QuotationUtils.getIndexNum(kLineDataid.getKLineVol().get(xIndex).getVal());
                int second_index = QuotationUtils.getIndexNum(kLineDataid.getmVOLLine5Entry().get(xIndex).getVal());
                int thrid_index = QuotationUtils.getIndexNum(kLineDataid.getmVOLLine10Entry().get(xIndex).getVal());
                if (first_index >= 4 && first_index < 8) {
                    int index_first = first_index - 4;
                    mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKLineVol().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getKLineVol().get(xIndex).getVal() + "")))) * Math.pow(10, index_first)) + "万");
                } else if (first_index >= 8) {
                    int index_first = first_index - 8;
                    mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKLineVol().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getKLineVol().get(xIndex).getVal() + "")))) * Math.pow(10, index_first)) + "亿");
                } else {
                    mTvIndexdetailsFirst.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKLineVol().get(xIndex).getVal() + "")));
                }
                if (second_index >= 4 && second_index < 8) {
                    int index_second = second_index - 4;
                    mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(xIndex).getVal() + "")))) * Math.pow(10, index_second)) + "万");
                } else if (second_index >= 8) {
                    int index_second = second_index - 8;
                    mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(xIndex).getVal() + "")))) * Math.pow(10, index_second)) + "亿");
                } else {
                    mTvIndexdetailsSecond.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine5Entry().get(xIndex).getVal() + "")));
                }
                if (thrid_index >= 4 && thrid_index < 8) {
                    int index_thrid = thrid_index - 4;
                    mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(xIndex).getVal() + "")))) * Math.pow(10, index_thrid)) + "万");
                } else if (thrid_index >= 8) {
                    int index_thrid = thrid_index - 8;
                    mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(xIndex).getVal() + "") / (float) Math.pow(10, Math.floor(Math.log10(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(xIndex).getVal() + "")))) * Math.pow(10, index_thrid)) + "亿");
                } else {
                    mTvIndexdetailsThrid.setText(mDecimalFormat1.format(Float.parseFloat(kLineDataid.getmVOLLine10Entry().get(xIndex).getVal() + "")));
                }
                float preClose = Float.parseFloat(kLineDataid.getKLineDatas().get(xIndex).getPreclose());
                float open = Float.parseFloat(kLineDataid.getKLineDatas().get(xIndex).getOpen());
                float high = Float.parseFloat(kLineDataid.getKLineDatas().get(xIndex).getHigh());
                float low = Float.parseFloat(kLineDataid.getKLineDatas().get(xIndex).getLow());
                float close = Float.parseFloat(kLineDataid.getKLineDatas().get(xIndex).getClose());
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
                    mTvKlineClose.setTextColor(Color.GREEN);
                }
                // Same MA label refresh as the K-line listener, for the index picked on the volume
                // chart.
                drawHighlightValues(xIndex);
            }

            @Override
            public void onNothingSelected() {
                mChartVol.highlightValues(null);
            }
        });
    }

    //设置MA均线初始显示的值
    private void initAverageLine() {
        // The labels start blank; setAvgKLineLineDatas and drawHighlightValues fill them once data
        // arrives.
        mTvKlineAvg5minute.setText("");
        mTvKlineAvg10minute.setText("");
        mTvKlineAvg20minute.setText("");
        mTvKlineAvg30munite.setText("");
        mTvKlineAvg60munite.setText("");
        // Private preferences file holding the stored average periods and toggles; a key that is
        // absent reads as 0.
        prefs = getContext().getSharedPreferences("FILE_AVERAGE", Context.MODE_PRIVATE);
        ed_5 = prefs.getInt("ed_5", 0);
        ed_10 = prefs.getInt("ed_10", 0);
        ed_20 = prefs.getInt("ed_20", 0);
        ed_30 = prefs.getInt("ed_30", 0);
        ed_60 = prefs.getInt("ed_60", 0);
        ed_120 = prefs.getInt("ed_120", 0);
        SharedPreferences.Editor edit = prefs.edit();
        // On first run, when all six stored periods are 0, saves periods 5, 10 and 20 with their
        // toggles on; commit writes synchronously. The ed_* fields keep the zeros read above until
        // drawHighlightValues reads them again.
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

    /**
     * Fills the five MA labels for the selected xIndex after reading the stored periods again. For
     * each non-empty average list, a null entry blanks the label and any other value is shown with
     * two decimals. A non-empty list shorter than xIndex + 1 throws IndexOutOfBoundsException.
     */
    private void drawHighlightValues(int xIndex) {
        //引入键值对
        ed_5 = prefs.getInt("ed_5", 0);
        ed_10 = prefs.getInt("ed_10", 0);
        ed_20 = prefs.getInt("ed_20", 0);
        ed_30 = prefs.getInt("ed_30", 0);
        ed_60 = prefs.getInt("ed_60", 0);

        if (kLineDataid.getKline5AVGLine().size() > 0) {
            if (kLineDataid.getKline5AVGLine().get(xIndex) == null) {
                mTvKlineAvg5minute.setText("");
            } else {
                mTvKlineAvg5minute.setText("MA5 " + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKline5AVGLine().get(xIndex))));
            }
        } else {
            // An empty MA5 list shows "-".
            mTvKlineAvg5minute.setText("-");
        }

        if (kLineDataid.getKline10AVGLine().size() > 0) {
            if (kLineDataid.getKline10AVGLine().get(xIndex) == null) {
                mTvKlineAvg10minute.setText("");
            } else {
                mTvKlineAvg10minute.setText("MA10 " + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKline10AVGLine().get(xIndex))));
            }
        } else if (xIndex >= 10) {
            // Reached only when the MA10 list is empty and xIndex is at least 10; at lower indexes
            // the label keeps its old text.
            mTvKlineAvg10minute.setText("-");
        }
        if (kLineDataid.getKline20AVGLine().size() > 0) {
            if (kLineDataid.getKline20AVGLine().get(xIndex) == null) {
                mTvKlineAvg20minute.setText("");
            } else {
                mTvKlineAvg20minute.setText("MA20 " + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKline20AVGLine().get(xIndex))));
            }
        } else {
            mTvKlineAvg20minute.setText("");
        }

        if (kLineDataid.getKline30AVGLine().size() > 0) {
            if (kLineDataid.getKline30AVGLine().get(xIndex) == null) {
                mTvKlineAvg30munite.setText("");
            } else {
                // The prefix is the stored period, e.g. ed_30 = 30 and an average of 12.3 give
                // "30:12.30".
                mTvKlineAvg30munite.setText(ed_30 + ":" + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKline30AVGLine().get(xIndex))));
            }
        } else {
            mTvKlineAvg30munite.setText("");
        }
        if (kLineDataid.getKline60AVGLine().size() > 0) {
            if (kLineDataid.getKline60AVGLine().get(xIndex) == null) {
                mTvKlineAvg60munite.setText("");
            } else {
                mTvKlineAvg60munite.setText((ed_60 + 1) + ":" + mDecimalFormat1.format(Float.parseFloat(kLineDataid.getKline60AVGLine().get(xIndex))));
            }
        } else {
            mTvKlineAvg60munite.setText("");
        }
    }

    /**
     * 设置最大放大倍数
     *
     * @param rawDataSize 数据条数
     */
    private float calcMaxScale(float rawDataSize) {
        // Example: 254 bars give 254 / 127 * 2.5 = 5.0, so at most 5x zoom; 127 bars give 2.5.
        return rawDataSize / 127 * 2.5f;
    }


    /**
     * 设置K线和成交量图表数据
     */
    public void setKLineData() {
        VOLBarEntry = new ArrayList<>();
        // Creates the marker views first; this needs an attached activity.
        setKAndVolMarker();
        // The unit for the largest volume divided by 100 picks the divisor for the volume axis
        // labels: 万手 gives u = 4 and 10000, 亿手 gives u = 8 and 100000000, and any other unit gives
        // u = 1 and 10.
        String unit = QuotationUtils.getVolUnit(kLineDataid.getKLineVolMax() / 100);
        int u;
        if ("万手".equals(unit)) {
            u = 4;
        } else if ("亿手".equals(unit)) {
            u = 8;
        } else {
            u = 1;
        }
        axisRightK_vol.setValueFormatter(new VolFormatter((int) Math.pow(10, u)));
        // Candles plot against the right axis, the one with seven forced labels; falling bars are
        // filled green and rising ones outlined red, with shadows in the candle's color.
        CandleDataSet candleDataSet = new CandleDataSet(kLineDataid.getCandleEntries(), "KLine");
        candleDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        candleDataSet.setDrawHorizontalHighlightIndicator(false);
        candleDataSet.setDrawVerticalHighlightIndicator(false);
        candleDataSet.setShadowWidth(1.2f);
        candleDataSet.setBarSpace(0f);// 设置蜡烛间距
        candleDataSet.setDecreasingColor(getResources().getColor(R.color.colorStockGreen));
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setIncreasingColor(getResources().getColor(R.color.colorStockRed));
        candleDataSet.setIncreasingPaintStyle(Paint.Style.STROKE);
        candleDataSet.setShadowColorSameAsCandle(true);
        candleDataSet.setHighlightEnabled(false);
        candleDataSet.setValueTextSize(12f);
        candleDataSet.setValueTextColor(Color.YELLOW);
        candleDataSet.setDrawValues(false);
        // The time strings are the x values shared by every data set in both charts, which keeps
        // their indexes aligned.
        CandleData candleData = new CandleData(kLineDataid.getTime(), candleDataSet);

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        // Each MA set is added only when its entry list is non-empty, in the order 5, 10, 20, 30,
        // 60, 120.
        if (kLineDataid.getmKline5Entries().size() > 0) {
            sets.add(setMaLine(5, kLineDataid.getTime(), kLineDataid.getmKline5Entries()));
        }
        if (kLineDataid.getmKline10Entries().size() > 0) {
            sets.add(setMaLine(10, kLineDataid.getTime(), kLineDataid.getmKline10Entries()));
        }
        if (kLineDataid.getmKline20Entries().size() > 0) {
            sets.add(setMaLine(20, kLineDataid.getTime(), kLineDataid.getmKline20Entries()));
        }
        if (kLineDataid.getmKline30Entries().size() > 0) {
            sets.add(setMaLine(30, kLineDataid.getTime(), kLineDataid.getmKline30Entries()));
        }
        if (kLineDataid.getmKline60Entries().size() > 0) {
            sets.add(setMaLine(60, kLineDataid.getTime(), kLineDataid.getmKline60Entries()));
        }
        if (kLineDataid.getmKline120Entries().size() > 0) {
            sets.add(setMaLine(120, kLineDataid.getTime(), kLineDataid.getmKline120Entries()));
        }

        CombinedData kLinecombinedData = new CombinedData(kLineDataid.getTime());
        LineData lineData = new LineData(kLineDataid.getTime(), sets);
        kLinecombinedData.setData(candleData);
        kLinecombinedData.setData(lineData);
        kLinecombinedData.setHighlightEnabled(true);
        if (mKLineCombinedchart != null) {
            //设置K线K、MA的整体数据源
            mKLineCombinedchart.setData(kLinecombinedData);
            // Keeps between 60 and 81 bars on screen; the volume chart gets the same range below,
            // so both show the same span.
            mKLineCombinedchart.setVisibleXRange(60, 81);
        }
        CombinedData VOLCombinedData = new CombinedData(kLineDataid.getTime());
        VOLCombinedData.setHighlightEnabled(true);
        // The volume average lines take their per-point colors from kLineDataid and plot on the
        // left axis, which starts at zero.
        LineDataSet VOL5lineSet = new LineDataSet(kLineDataid.getmVOLLine5Entry(), "5日成交量均线");
        VOL5lineSet.setCircleRadius(0);
        VOL5lineSet.setDrawHorizontalHighlightIndicator(false);
        VOL5lineSet.setDrawValues(false);
        VOL5lineSet.setColors(kLineDataid.getmVol5ColorsAvgColors());
        VOL5lineSet.setLineWidth(0.8f);
        VOL5lineSet.setDrawFilled(false);
        VOL5lineSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        LineDataSet VOL10lineSet = new LineDataSet(kLineDataid.getmVOLLine10Entry(), "10日成交量均线");
        VOL10lineSet.setCircleRadius(0);
        VOL10lineSet.setLineWidth(0.8f);
        VOL10lineSet.setDrawValues(false);
        VOL10lineSet.setHighlightEnabled(false);
        VOL10lineSet.setColors(kLineDataid.getmVol10ColorsAvgColors());
        VOL10lineSet.setDrawFilled(false);
        VOL10lineSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        List<ILineDataSet> volsets = new ArrayList<>();
        volsets.add(VOL5lineSet);
        volsets.add(VOL10lineSet);
        LineData VOLLineData = new LineData(kLineDataid.getTime(), volsets);
        VOLLineData.setHighlightEnabled(false);
        VOLLineData.addDataSet(VOL5lineSet);
        VOLLineData.addDataSet(VOL10lineSet);
        VOLCombinedData.setData(VOLLineData);
        // The bars take their colors from kLineDataid.getVolColors, and a selected bar is drawn in
        // white at alpha 155.
        BarDataSet VOLBarSet = new BarDataSet(kLineDataid.getKLineVol(), "成交量");
        VOLBarSet.setBarSpacePercent(10f);//每个VOL柱子之间的空隙占整个VOL柱子的百分比
        VOLBarSet.setHighLightColor(Color.WHITE);
        VOLBarSet.setHighLightAlpha(155);
        VOLBarSet.setDrawValues(false);
        VOLBarSet.setHighlightEnabled(true);
        VOLBarSet.setColors(kLineDataid.getVolColors());
        BarData VOLBarData = new BarData(kLineDataid.getTime(), VOLBarSet);
        VOLCombinedData.setData(VOLBarData);
        //设置VOL整体数据源
        mChartVol.setData(VOLCombinedData);

        //设置可见范围
        mChartVol.setVisibleXRange(60, 81);
    }

    //创建MarkerView
    private void setKAndVolMarker() {
        // With no attached activity no markers are made, and leftMarkerView keeps its previous
        // value.
        if (getActivity() != null) {
            leftMarkerView = new MyLeftMarkerView(getActivity(), R.layout.mymarkerview);
            new MyBottomMarkerView(getActivity(), R.layout.mymarkerview);
        }
    }

    /**
     * Builds one MA line set plotted against the right axis, with circles, values and highlight
     * all off. Colors come from kLineDataid for periods 5, 10, 20, 30, 60 and 120; any other
     * period keeps the library's default colors. The label is "ma" plus the period, e.g. "ma20".
     */
    @NonNull
    private LineDataSet setMaLine(int ma, ArrayList<String> xVals, ArrayList<Entry> lineEntries) {
        LineDataSet lineDataSetMa = new LineDataSet(lineEntries, "ma" + ma);
        lineDataSetMa.setHighlightEnabled(false); //取消竖轴高亮显示
        lineDataSetMa.setDrawHorizontalHighlightIndicator(false);
        lineDataSetMa.setDrawValues(false);
        //高亮线的颜色
        if (ma == 5) {
            lineDataSetMa.setHighLightColor(Color.WHITE);
        }

        if (ma == 5) {
            lineDataSetMa.setColors(kLineDataid.getmK5colors());
        } else if (ma == 10) {
            lineDataSetMa.setColors(kLineDataid.getmK10colors());
        } else if (ma == 20) {
            lineDataSetMa.setColors(kLineDataid.getmK20colors());
        } else if (ma == 30) {
            lineDataSetMa.setColors(kLineDataid.getK30Colors());
        } else if (ma == 60) {
            lineDataSetMa.setColors(kLineDataid.getK60colors());
        } else if (ma == 120) {
            lineDataSetMa.setColors(kLineDataid.getK120Colors());
        }
        lineDataSetMa.setLineWidth(0.8f);
        lineDataSetMa.setDrawCircles(false);
        lineDataSetMa.setAxisDependency(YAxis.AxisDependency.RIGHT);
        return lineDataSetMa;
    }

    /**
     * Shows the period name for hqtype: 1, 2 and 3 give daily, weekly and monthly K, and 6 to 9
     * give 5, 15, 30 and 60 minutes. Any other value leaves the text unchanged.
     */
    private void setKLineName() {
        switch (hqtype) {
            case 1:
                mTvKlineName.setText("日K");
                break;
            case 2:
                mTvKlineName.setText("周K");
                break;
            case 3:
                mTvKlineName.setText("月K");
                break;
            case 6:
                mTvKlineName.setText("5分钟");
                break;
            case 7:
                mTvKlineName.setText("15分钟");
                break;
            case 8:
                mTvKlineName.setText("30分钟");
                break;
            case 9:
                mTvKlineName.setText("60分钟");
                break;
        }
    }
}
