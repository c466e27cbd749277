/*
 * Shows an intraday minute chart for one product code: a price line chart above a volume bar
 * chart, with gestures and highlights linked between the two. initView injects mCode, looks up
 * productInfos and configures both charts, then sendData posts the data requests through EventBus.
 * A RecMinData event reaches compleMinute on the main thread, but only between onStart and onStop.
 * compleMinute drops adjacent duplicate minutes, pads gap minutes inside each trading session and
 * records axis labels in mStringSparseArray. dealWithMinuteDatas then turns the list into JSON for
 * a fresh MinuteDataid, and setDatas draws both charts from it.
 */
package zalnovex.com.huaranpayline.view.kLine;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.quadador.socketclient.socketEntity.SCommidity;
import com.quadador.socketclient.socketEntity.SDealDetails;
import com.quadador.socketclient.socketEntity.SMinDataVo;
import com.quadador.socketclient.socketEntity.SMobilePage;
import com.quadador.socketclient.socketEntity.SProductInfos;
import com.quadador.socketclient.socketEntity.STimeSharedData;
import com.quadador.socketclient.socketEntity.STradeTime;

import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.event.SendEvent;
import zalnovex.com.huaranpayline.klineView.CoupleChartGestureListener;
import zalnovex.com.huaranpayline.klineView.MyBarChart;
import zalnovex.com.huaranpayline.klineView.MyBottomMarkerView;
import zalnovex.com.huaranpayline.klineView.MyLeftMarkerView;
import zalnovex.com.huaranpayline.klineView.MyXAxis;
import zalnovex.com.huaranpayline.klineView.MyYAxis;
import zalnovex.com.huaranpayline.klineView.NoMarginLineChart;
import zalnovex.com.huaranpayline.klineView.data.MinuteDataid;
import zalnovex.com.huaranpayline.klineView.data.klinebean.MinuteBean;
import zalnovex.com.huaranpayline.klineView.utils.QuotationUtils;
import zalnovex.com.huaranpayline.klineView.utils.VolFormatter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinuteFragment extends BaseFragment {
    /**
     * Must equal the key the extra injector reads ("Code"), or inject throws because the required
     * extra is missing.
     */
    private static final String KEY_Code = "Code";
    /**
     * Maps an x index (minutes counted from the first session start) to its axis label.
     * compleMinute fills it and setShowLabeldatas hands it to both x axes.
     */
    private SparseArray<String> mStringSparseArray = new SparseArray<>();
    private MyYAxis mAxisLeftLine;
    private MyYAxis mAxisRightLine;
    @Bind(R.id.minute_line_chart)
    NoMarginLineChart mMinuteLineChart;
    @Bind(R.id.minute_bar_chart)
    MyBarChart mMinuteBarChart;
    private MinuteDataid minuteDataid;
    private MyXAxis mXAxisLine;
    private MyYAxis axisLeftBar;
    private MyXAxis xAxisBar;
    private BarDataSet barDataSet;
    private int mDays;
    private LineDataSet d1, d2;//成交价线和均价线的数据
    // 由 MinuteFragment$$ExtraInjector 从参数 "Code" 注入
    public String mCode;

    private ArrayList<Map<String, Object>> mList;


    private String mCodetype;

    /**
     * Looked up from MyApplication.mNameMap in initView. sendData reads its market, so a code with
     * no entry there makes getMarket throw a NullPointerException.
     */
    SProductInfos productInfos;

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so getKlineData only receives events while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the code under KEY_Code in the arguments Bundle. initView later passes that Bundle to
     * Dart.inject to fill mCode.
     */
    public static MinuteFragment newInstance(String code) {
        Bundle args = new Bundle();
        args.putString(KEY_Code, code);

        MinuteFragment fragment = new MinuteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts four SendDataEvents in a fixed order: a page object set to 2, a time-shared request
     * for this market and code, a deal-details request for the same market and code, and a page
     * object set back to 1. It reads productInfos and mCode, which initView sets before calling
     * it.
     */
    void sendData() {
        SMobilePage sPage = new SMobilePage();
        sPage.setCurPage(2);
        EventBus.getDefault().post(new SendEvent.SendDataEvent(sPage));

        STimeSharedData data = new STimeSharedData();
        SCommidity commidity = new SCommidity();
        commidity.setMarketID(productInfos.getMarket());
        commidity.setCode(mCode);
        commidity.setLocation((byte) 1);
        data.getCommidityList().add(commidity);
        data.setMark((byte) 1);
        EventBus.getDefault().post(new SendEvent.SendDataEvent(data));

        SDealDetails sDealDetails = new SDealDetails();
        sDealDetails.setMarketID(productInfos.getMarket());
        sDealDetails.setCode(mCode);
        sDealDetails.setType((byte) 1);
        sDealDetails.setTotalAmount(125055L);
        sDealDetails.setSize(10L);
        EventBus.getDefault().post(new SendEvent.SendDataEvent(sDealDetails));

        SMobilePage sPageBack = new SMobilePage();
        sPageBack.setCurPage(1);
        EventBus.getDefault().post(new SendEvent.SendDataEvent(sPageBack));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getKlineData(RecEvent.RecMinData event) {
        // Runs on the main thread because the padded data ends in chart updates, and Android views
        // must be changed on the UI thread.
        compleMinute(event.getTimeSharedData());
    }

    /**
     * 补齐分钟图的数据
     *
     * @param data
     */
    private void compleMinute(STimeSharedData data) {
        ArrayList<STradeTime> times = MyApplication.mTimeTree.getTradeTimes();
        ArrayList<SMinDataVo> tempKLineDatas = new ArrayList<SMinDataVo>();
        //移除时间一样的数据
        removeSameData(data);
        int position = 0;
        int timePosition = 0;
        String endTime = "";
        // Walks each session minute by minute, from its start up to but excluding its end, while
        // position tracks the incoming records. Example with sessions 09:30–11:30 and 13:00–15:00:
        // the first session spans 120 minutes, so the labels go to key 0 "09:30", key 120
        // "11:30/13:00" and key 240 "15:00".
        for (int i = 0; i < times.size(); i++) {
            STradeTime time = times.get(i);
            // The label at a session's first index joins the previous session's end, carried in
            // endTime with a slash, to this session's start. For the first session endTime is
            // empty, so only the start is shown.
            mStringSparseArray.put(timePosition, endTime + time.getStartString());
            Date temp = time.getStartDate();
            while (temp.before(time.getOverDate())) {
                timePosition++;
                // With an empty incoming list nothing is added, but timePosition still counts
                // every minute, so the labels are still placed.
                if (position < data.getMinDataVOs().size()) {
                    SMinDataVo info = data.getMinDataVOs().get(position);
                    // A record whose minute equals temp is taken as is. position stops at the last
                    // record instead of running past the end, so later minutes keep comparing
                    // against that record.
                    if (info.getDateMinueData().equals(temp)) {
                        tempKLineDatas.add(info);
                        if (position + 1 < data.getMinDataVOs().size())
                            position++;
                    } else {
                        // A gap minute gets a filler stamped with temp. With position at the last
                        // index per getMinDataVOLength, the filler copies the record before
                        // position. Before any match (position 0) it is built from yesterday's
                        // close. Otherwise it copies the upcoming record at position. Example:
                        // session 09:00–09:03 with records at 09:00 and 09:02 and
                        // getMinDataVOLength 2 takes 09:00, fills 09:01 from the 09:00 record,
                        // then takes 09:02.
                        if (position + 1 >= data.getMinDataVOLength() && position != 0) {
                            tempKLineDatas.add(newObjectComple(data.getMinDataVOs().get(position - 1), temp));
                        } else {
                            if (position == 0) {
                                tempKLineDatas.add(newZeroObjectComple(info, temp));
                            } else
                                tempKLineDatas.add(newObjectComple(info, temp));
                        }
                    }
                }
                // Advances temp in place by 60 000 ms, so the loop ends once temp is no longer
                // before getOverDate.
                temp.setTime(temp.getTime() + 60 * 1000);
            }
            endTime = time.getOverString() + "/";
            // After the last session, its end label goes at the final index, which equals the
            // total number of session minutes.
            if (i == times.size() - 1) mStringSparseArray.put(timePosition, time.getOverString());
        }
        // The padded list replaces the original contents of the same STimeSharedData object, which
        // is then handed on.
        data.getMinDataVOs().clear();
        data.getMinDataVOs().addAll(tempKLineDatas);
        dealWithMinuteDatas(data);
    }

    /**
     * Builds the filler used before the first matching record. Average and current price are both
     * yesterday's close from a PriceRankListEntity built for mCode, turnover is zero, and the
     * reserve count comes from info. Date and time are stamped from temp. Time is HHmmss parsed to
     * an Integer, so 09:31 becomes 93100 with the leading zero dropped.
     */
    private SMinDataVo newZeroObjectComple(SMinDataVo info, Date temp) {
        SMinDataVo infoTemp = new SMinDataVo();
        PriceRankListEntity data = new PriceRankListEntity(mCode);
        infoTemp.setAvePrice(new Float(data.getYesterdayClose()));
        infoTemp.setCurPrice(new Float(data.getYesterdayClose()));
        infoTemp.setReserveCount(info.getReserveCount());
        infoTemp.setTatolAmount(0L);
        SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat tempTime = new SimpleDateFormat("HHmmss");
        infoTemp.setDate(new Integer(date.format(temp)));
        infoTemp.setTime(new Integer(tempTime.format(temp)));
        return infoTemp;
    }

    //补齐数据
    private SMinDataVo newObjectComple(SMinDataVo info, Date temp) {
        // Copies price, average price, reserve count and total amount from info unchanged, so a
        // padded minute repeats the copied record's values, volume included. Only the date
        // (yyyyMMdd) and time (HHmmss) come from temp.
        SMinDataVo infoTemp = new SMinDataVo();
        infoTemp.setAvePrice(info.getAvePrice());
        infoTemp.setCurPrice(info.getCurPrice());
        infoTemp.setReserveCount(info.getReserveCount());
        infoTemp.setTatolAmount(info.getTatolAmount());
        SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat tempTime = new SimpleDateFormat("HHmmss");
        infoTemp.setDate(new Integer(date.format(temp)));
        infoTemp.setTime(new Integer(tempTime.format(temp)));
        return infoTemp;
    }

    //移除重复的数据
    private void removeSameData(STimeSharedData data) {
        // Keeps the last record of each run of adjacent records with equal hour time; for example,
        // times A, A, B keep the second A and B. Only neighbours are compared. With fewer than two
        // records there is nothing to compare, and the list stays as it is.
        ArrayList<SMinDataVo> temp = new ArrayList<SMinDataVo>();
        ArrayList<SMinDataVo> datalist = data.getMinDataVOs();
        if (datalist.size() < 2) return;
        for (int i = 0; i < datalist.size() - 1; i++) {
            if (!datalist.get(i).getHourTime().equals(datalist.get(i + 1).getHourTime())) {
                temp.add(datalist.get(i));
            }
            if (i == datalist.size() - 2)
                temp.add(datalist.get(i + 1));
        }
        datalist.clear();
        datalist.addAll(temp);
    }

    //处理分时数据
    private void dealWithMinuteDatas(STimeSharedData data) {

        // A new MinuteDataid is created on each call, so each event replaces the data the charts
        // were built from. setMarkerView hands this same object to both charts.
        minuteDataid = new MinuteDataid(getContext());
        MinuteBean bean = new MinuteBean();
        bean.setStatus(0);
        bean.setVersion(4096);
        bean.setHeadid(0x139);
        bean.setSerialno(1);
        bean.setMobiletype(1);
        MinuteBean.CodearrayBean codearrayBean = new MinuteBean.CodearrayBean();
        codearrayBean.setName("xx");
        // The previous close comes from MyApplication.mPriceRankMap. That map needs an entry for
        // mCode, or this line throws a NullPointerException.
        codearrayBean.setClose(MyApplication.mPriceRankMap.get(mCode).getYesterBalancePrice().toString());
        codearrayBean.setCode("000001");
        // Adds one HqinfoBean per padded record, in list order, holding the hour time, total
        // amount as volume, average price and current price. Close is also set to the current
        // price. toString is called on each getter result, so a null field throws here.
        for (SMinDataVo info : data.getMinDataVOs()) {
            MinuteBean.CodearrayBean.HqinfoBean hqinfoBean = new MinuteBean.CodearrayBean.HqinfoBean();
            hqinfoBean.setTime(info.getHourTime());
            hqinfoBean.setVolumn(info.getTatolAmount().toString());
            hqinfoBean.setAveprice(info.getAvePrice().toString());
            hqinfoBean.setPrice(info.getCurPrice().toString());
            hqinfoBean.setClose(info.getCurPrice().toString());
            codearrayBean.getHqinfo().add(hqinfoBean);
        }
        bean.getCodearray().add(codearrayBean);
        // The bean goes through Gson to JSON and then through parseMinutes, so setDatas reads the
        // values parsed from these rows.
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        minuteDataid.parseMinutes(0, json);
        setDatas();
    }

    @Override
    protected void initView() {
        // Fills mCode from the arguments. It must run first because the mNameMap lookup and
        // sendData below both use the code.
        Dart.inject(this, getArguments());
        productInfos = MyApplication.mNameMap.get(mCode);
        initMinuteChart();
        drawHighLightShowDatas();
        // 长按事件获取监听者
        mMinuteLineChart.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Asking the parent not to intercept touches keeps a long-press highlight drag
                // inside the chart instead of letting an enclosing scrolling view take it.
                mMinuteLineChart.requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
        mMinuteBarChart.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mMinuteBarChart.requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
        //请求数据
        sendData();

    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_minute, null);
    }


    /****  x轴底表数据  ****/
    public String[] getMinutesCount() {
        // Returns 640 null entries used as the x-values of both LineData and BarData, so both
        // charts share the same 640 x slots. The visible labels come from mStringSparseArray
        // instead.
        return new String[640];
    }

    /**
     * X轴数据标签
     */
    private void setShowLabeldatas() {
        // Both x axes receive the same label map, so the labels line up across the two charts.
        mXAxisLine.setXLabels(mStringSparseArray);
        xAxisBar.setXLabels(mStringSparseArray);
    }


    /**
     * 折线图柱状图同步高亮
     */
    private void drawHighLightShowDatas() {
        //联动(手势)
        mMinuteLineChart.setOnChartGestureListener(new CoupleChartGestureListener(mMinuteLineChart, new Chart[]{mMinuteBarChart}));
        // Each chart gets a CoupleChartGestureListener that names the other chart as its partner.
        mMinuteBarChart.setOnChartGestureListener(new CoupleChartGestureListener(mMinuteBarChart, new Chart[]{mMinuteLineChart}));
        //联动(值)
        mMinuteLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // Selecting a point on the line chart highlights the same x index in the bar
                // chart's data set 0. Clearing the selection on either chart clears the other.
                mMinuteBarChart.highlightValue(new Highlight(h.getXIndex(), 0));
            }

            @Override
            public void onNothingSelected() {
                mMinuteBarChart.highlightValue(null);
            }
        });
        mMinuteBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                mMinuteLineChart.setHighlightValue(new Highlight(h.getXIndex(), 0));
            }

            @Override
            public void onNothingSelected() {
                mMinuteLineChart.highlightValue(null);
            }
        });
    }

    /**
     * 初始化分时的图表
     */
    private void initMinuteChart() {
        //无数据时显示的内容
        mMinuteLineChart.setNoDataText("");
        mMinuteBarChart.setNoDataText("");
        mMinuteLineChart.setScaleEnabled(false);
        mMinuteLineChart.setDrawBorders(true);
        mMinuteLineChart.setBorderWidth(1);
        mMinuteLineChart.setBorderColor(getActivity().getResources().getColor(R.color.minute_grayLine));

        mMinuteLineChart.setDescription("");
        Legend mMylineLegend = mMinuteLineChart.getLegend();
        mMylineLegend.setEnabled(false);
        mXAxisLine = mMinuteLineChart.getXAxis();
        mXAxisLine.setDrawLabels(false); //不显示 标签
        mXAxisLine.setDrawGridLines(true);//绘制格网线
        mXAxisLine.setDrawAxisLine(false);
        mXAxisLine.setPosition(XAxis.XAxisPosition.BOTTOM);
        mAxisLeftLine = mMinuteLineChart.getAxisLeft();
        // Two labels with forced spacing, so only the axis minimum and maximum set in
        // setYMaxAndMin are labeled.
        mAxisLeftLine.setLabelCount(2, true);
        mAxisLeftLine.setDrawLabels(true);
        mAxisLeftLine.setDrawGridLines(true);
        mAxisLeftLine.setGridLineWidth(0.5f);
        mAxisLeftLine.setDrawAxisLine(false);
        mAxisLeftLine.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        mAxisRightLine = mMinuteLineChart.getAxisRight();
        mAxisRightLine.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        mAxisRightLine.setLabelCount(2, true);
        mAxisRightLine.setDrawGridLines(true);
        mAxisRightLine.setGridLineWidth(0.5f);
        mAxisRightLine.setDrawAxisLine(true);
        mAxisRightLine.setDrawLabels(true);
        mAxisRightLine.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // A percent pattern in DecimalFormat multiplies by 100, so a value of 0.0123 shows
                // as 1.23%. The right axis therefore carries fractions, not whole percentages.
                DecimalFormat mformat = new DecimalFormat("#0.00%");
                return mformat.format(value);
            }
        });
        mAxisRightLine.setStartAtZero(false);
        mAxisRightLine.setDrawGridLines(false);
        mXAxisLine.setGridColor(getActivity().getResources().getColor(R.color.minute_grayLine));
        mXAxisLine.setAxisLineColor(getActivity().getResources().getColor(R.color.minute_grayLine));
        mXAxisLine.setTextColor(getActivity().getResources().getColor(R.color.minute_zhoutv));
        mAxisLeftLine.setGridColor(getActivity().getResources().getColor(R.color.minute_grayLine));
        mAxisLeftLine.setTextColor(getActivity().getResources().getColor(R.color.minute_zhoutv));
        mAxisRightLine.setAxisLineColor(getActivity().getResources().getColor(R.color.minute_grayLine));
        mAxisRightLine.setTextColor(getActivity().getResources().getColor(R.color.minute_zhoutv));
        mAxisRightLine.setGridColor(getActivity().getResources().getColor(R.color.minute_grayLine));
        /******** 柱状图初始化********/
        mMinuteBarChart.setScaleEnabled(false);
        mMinuteBarChart.setDrawBorders(true);
        mMinuteBarChart.setBorderColor(getResources().getColor(R.color.minute_grayLine));
        mMinuteBarChart.setDescription("");
        Legend mMinuteBarChartLegend = mMinuteBarChart.getLegend();
        mMinuteBarChartLegend.setEnabled(false);
        xAxisBar = mMinuteBarChart.getXAxis();
        xAxisBar.setDrawLabels(true);//绘制标签  指x轴上的对应数值
        xAxisBar.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的显示位置
        xAxisBar.setDrawGridLines(true);//绘制网格线
        xAxisBar.setDrawAxisLine(false);//是否绘制轴线
        xAxisBar.setTextColor(getResources().getColor(R.color.colorWhite));
        xAxisBar.setGridColor(getResources().getColor(R.color.minute_grayLine));
        axisLeftBar = mMinuteBarChart.getAxisLeft();

        // The volume axis starts at 0 with no headroom above the maximum, so the tallest bar
        // reaches the top.
        axisLeftBar.setAxisMinValue(0f);
        axisLeftBar.setSpaceTop(0f);
        axisLeftBar.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeftBar.setAxisMinValue(0f);
        axisLeftBar.setDrawGridLines(false);
        axisLeftBar.setDrawAxisLine(true);
        axisLeftBar.setTextColor(getResources().getColor(R.color.minute_zhoutv));
        MyYAxis axisRightBar = mMinuteBarChart.getAxisRight();
        axisRightBar.setDrawLabels(false);
        axisRightBar.setDrawGridLines(false);
        axisRightBar.setDrawAxisLine(true);
        mAxisLeftLine.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Prices on the left axis show two decimals; for example, 3.14159 shows as 3.14.
                DecimalFormat mFormat = new DecimalFormat("#0.00");
                return mFormat.format(value);
            }
        });

    }

    /****************** 分时图X轴  *********************/
    private SparseArray<String> setXLabels() {
        SparseArray<String> xLabels = new SparseArray<String>();
        xLabels.put(0, "09:30");
        xLabels.put(60, "10:30");
        xLabels.put(121, "11:30/13:00");
        xLabels.put(181, "14:00");
        xLabels.put(241, "15:00");
        return xLabels;
    }

    /****  给两个图表设置数据  ****/
    private void setDatas() {
        // Markers are attached before the empty check, so they are set even when there is no data,
        // and they receive the new minuteDataid.
        setMarkerView();//显示X轴和Y轴让填充数据后，显示正常
        setShowLabeldatas();

        /*****设置分时折线****/
        if (minuteDataid.getMinuteDatas().size() == 0) {
            mMinuteLineChart.setNoDataText("");
        } else {
            setYMaxAndMin();
            // Adds a dashed line at the 0 value of the percent axis, whose base value is also set
            // to 0.
            LimitLine ll = new LimitLine(0f, "");
            ll.setLineWidth(0.2f);
            ll.setLineColor(Color.GRAY);
            ll.enableDashedLine(10f, 10f, 0f);
            mAxisRightLine.addLimitLine(ll);
            mAxisRightLine.setBaseValue(0f);
            d1 = new LineDataSet(minuteDataid.getCJPrice(), "成交价");
            /*** 设置d1的数据样式 Start ***/
            d1.setDrawValues(false);
            d1.setCircleRadius(0);
            d1.setColor(getResources().getColor(R.color.colorWhite));
            d1.setHighLightColor(Color.GRAY);
            d1.setDrawFilled(true);
            d1.setFillAlpha(128);
            d1.setFillColor(getResources().getColor(R.color.minute_shadow));
            d1.setAxisDependency(YAxis.AxisDependency.LEFT);
            /*** 设置d1的数据样式 End  ***/

            d2 = new LineDataSet(minuteDataid.getJJPrice(), "均价");
            /*** 设置d2的数据样式 Start ***/
            d2.setDrawValues(false);
            d2.setCircleRadius(0);
            d2.setLineWidth(1);
            d2.setColor(getResources().getColor(R.color.minute_yellow));
            d2.setHighlightEnabled(false);
            d2.setDrawFilled(false);
        /*  设置d2的数据样式 End  */
            d2.setAxisDependency(YAxis.AxisDependency.LEFT);

            // d2 is added before d1. Data sets draw in list order, so the filled d1 series is
            // painted over d2.
            List<ILineDataSet> sets = new ArrayList<ILineDataSet>();
            sets.add(d2);
            sets.add(d1);

            LineData lineData = new LineData(getMinutesCount(), sets);
            mMinuteLineChart.setData(lineData);

            // Picks the volume unit from the largest volume and sets a matching divisor: 10^4 for
            // 万手, 10^8 for 亿手 and 1 for 手. Any other unit leaves the formatter already set on
            // axisLeftBar unchanged.
            String unit = QuotationUtils.getVolUnit(minuteDataid.getVolmax());
            if ("万手".equals(unit)) {
                int u = 4;
                VolFormatter volFormatter = new VolFormatter((int) Math.pow(10, u));
                axisLeftBar.setValueFormatter(volFormatter);
            } else if ("亿手".equals(unit)) {
                int u = 8;
                VolFormatter volFormatter = new VolFormatter((int) Math.pow(10, u));
                axisLeftBar.setValueFormatter(volFormatter);
            } else if ("手".equals(unit)) {
                VolFormatter volFormatter = new VolFormatter((int) Math.pow(10, 0));
                axisLeftBar.setValueFormatter(volFormatter);
            }
            axisLeftBar.setShowMaxAndUnit(unit);
            axisLeftBar.setTextColor(getResources().getColor(R.color.colorWhite));
            // 柱状图数据设置
            barDataSet = new BarDataSet(minuteDataid.getBarVol(), "成交量");
            barDataSet.setBarSpacePercent(50f);
            barDataSet.setHighLightColor(getResources().getColor(R.color.colorWhite));
            // Bar colors are supplied per bar by minuteDataid.getBarColor.
            barDataSet.setColors(minuteDataid.getBarColor());

            // The bar data uses the same 640 x slots as the line data, so the x indexes passed
            // between the linked highlights match.
            BarData barData = new BarData(getMinutesCount(), barDataSet);
            mMinuteBarChart.setData(barData);

            /******* 动态设置底埠的相对位置  *******/
            setOffset();
            mMinuteLineChart.invalidate();
            mMinuteBarChart.invalidate();
        }

    }

    /**
     * 十字架标签
     */
    private void setMarkerView() {
        // Skipped when getContext is null, since the marker views need a Context.
        if (getContext() != null) {
            MyLeftMarkerView leftMarkerView = new MyLeftMarkerView(getContext(), R.layout.mymarkerview);
            MyBottomMarkerView bottomMarkerView = new MyBottomMarkerView(getContext(), R.layout.mymarkerview);
            mMinuteLineChart.setMarker(mMinuteLineChart, leftMarkerView, minuteDataid);
            mMinuteBarChart.setMarker(mMinuteBarChart, bottomMarkerView, minuteDataid);

        }
    }

    /**
     * 动态设置底埠的相对位置,让折线图和柱状图的Y轴对齐
     */
    private void setOffset() {
        // Reads both charts' offsets in pixels. On each side, the chart with the smaller offset is
        // brought up to the other. Example: lineLeft 40 px and barLeft 60 px give the line chart
        // an extra left offset of 20 px converted to dp. With barLeft 30 px instead, barLeft is
        // simply raised to 40 px for the bar chart.
        float lineLeft = mMinuteLineChart.getViewPortHandler().offsetLeft();
        float barLeft = mMinuteBarChart.getViewPortHandler().offsetLeft();

        float lineRight = mMinuteLineChart.getViewPortHandler().offsetRight();
        float barRight = mMinuteBarChart.getViewPortHandler().offsetRight();

        float barBottom = mMinuteBarChart.getViewPortHandler().offsetBottom();
        if (barLeft < lineLeft) {
            barLeft = lineLeft;
        } else {
            float offsetLeft = Utils.convertPixelsToDp(barLeft - lineLeft);
            mMinuteLineChart.setExtraLeftOffset(offsetLeft);
        }
        if (barRight < lineRight) {
            barRight = lineRight;
        } else {
            float offsetRight = Utils.convertPixelsToDp(barRight - lineRight);
            mMinuteLineChart.setExtraRightOffset(offsetRight);
        }
        float lineTop = 5f;
        // Gives the bar chart fixed pixel offsets: the aligned left and right values, a 5 px top
        // and its own bottom offset.
        mMinuteBarChart.setViewPortOffsets(barLeft, lineTop, barRight, barBottom);
    }

    /**
     * 设置Y轴最值
     */
    private void setYMaxAndMin() {
        // The left axis spans the price range from minuteDataid, with the previous close as its
        // base value. The right axis spans the percent range from the same object.
        mAxisLeftLine.setAxisMaxValue(minuteDataid.getMinuteMax());
        mAxisLeftLine.setAxisMinValue(minuteDataid.getMinuteMin());
        mAxisLeftLine.setBaseValue(minuteDataid.getMinutePreClose());
        mAxisRightLine.setAxisMaxValue(minuteDataid.getMinutePercentMax());
        mAxisRightLine.setAxisMinValue(minuteDataid.getMinutePercentMin());
    }


    @OnClick({R.id.weixin_fenshi, R.id.weixin_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weixin_fenshi:
                break;
            case R.id.weixin_day:
                break;
        }
    }
}
