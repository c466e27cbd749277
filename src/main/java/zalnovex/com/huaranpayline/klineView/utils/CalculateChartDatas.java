/*
 * Static helpers that append or replace the newest point in MPAndroidChart line, bar and candle
 * data for minute, five-day-minute and combined K-line charts. Each add method creates an entry
 * whose x index equals the data set's current entry count, so points stay numbered from 0 without
 * gaps. Each set method removes the entry at count - 1 and puts a new one at the same x index, so
 * the live last point is updated in place. Line helpers walk every line data set and take one
 * value per set from entryVals, while bar and candle helpers touch only the last data set. The
 * remove methods rely on that gap-free numbering to find the last entry by x index.
 */
package zalnovex.com.huaranpayline.klineView.utils;

import android.util.Log;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import zalnovex.com.huaranpayline.klineView.MyBarChart;
import zalnovex.com.huaranpayline.klineView.MyFiveDayMinuteBarChart;
import zalnovex.com.huaranpayline.klineView.MyFiveDayMinuteLineChart;
import zalnovex.com.huaranpayline.klineView.NoMarginLineChart;

public class CalculateChartDatas {
    private static final String TAG = "CalculateChartDatas";

    /**
     * Appends one point per line data set: set i gets entryVals[i] at an x index equal to its
     * entry count, so a set holding 240 points gets the new one at x 240. entryVals must hold at
     * least as many values as there are data sets, and nothing here notifies the data of the
     * change.
     */
    public static boolean addFiveDayMinute(MyFiveDayMinuteLineChart mMyLineChart, float[] entryVals) {
        boolean isAddSuccess = false;
        LineData lineData = mMyLineChart.getLineData();
        if (lineData != null) {
            int dataSetCount = lineData.getDataSetCount();
            boolean[] isAdd = new boolean[dataSetCount];
            for (int i = 0; i < dataSetCount; i++) {  //遍历添加
                LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(i);    //获取每一个数据集
                if (lineDataSet != null) {
                    int count = lineDataSet.getEntryCount();
                    Entry entry = new Entry(entryVals[i], count);  // 创建一个Entry 第一个参数代表 y轴的数值，第二个参数代表 x 轴的数值
                    isAdd[i] = lineDataSet.addEntry(entry); //将要添加的点在该数据中添加一个 entry

                }
            }
        }
        return isAddSuccess;
    }
    /**
     * Replaces the newest point of every line data set. The entry at x index count - 1 is removed
     * and entryVals[i] is added at that same index, so the count does not change; with 240 points,
     * the value at x 239 is overwritten. Each set is expected to hold at least one entry.
     */
    public static boolean setFiveDayMinute(MyFiveDayMinuteLineChart mMyLineChart, float[] entryVals) {
        boolean isAddSuccess = false;
        LineData lineData = mMyLineChart.getLineData();
        if (lineData != null) {
            int dataSetCount = lineData.getDataSetCount();
            boolean[] isAdd = new boolean[dataSetCount];
                for (int i = 0; i < dataSetCount; i++) {  //遍历添加
                    LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(i);    //获取每一个数据集
                    if (lineDataSet != null) {
                        int count = lineDataSet.getEntryCount();
                        // Removing first keeps a single entry at the last x index instead of two
                        // points sharing it.
                        lineDataSet.removeEntry(count - 1);  // 删除掉最后一个
                        Entry entry = new Entry(entryVals[i], count - 1);  // 重新添加一个Entry 第一个参数代表 y轴的数值，第二个参数代表 x 轴的数值
                        isAdd[i] = lineDataSet.addEntry(entry); //将要添加的点在该数据中添加一个 entry
                    }
                }
        }
        return isAddSuccess;
    }

    /**
     * Appends one bar to the last bar data set at an x index equal to its current entry count and
     * returns what addEntry reports; other bar data sets are left untouched.
     */
    public static boolean addFiveDayMinuteBar(MyFiveDayMinuteBarChart mMyBarChart, float barEntryVal) {
        boolean isAddSuccess = false;
        BarData barData = mMyBarChart.getBarData();
        if (barData != null) {
            int indexLastDataSet = barData.getDataSetCount() - 1;
            BarDataSet barDataSet = (BarDataSet) barData.getDataSetByIndex(indexLastDataSet);  //获取数据集合最后一个数据集
            if (barDataSet != null) {
                int count = barDataSet.getEntryCount();  //获取个数
                BarEntry barEntry = new BarEntry(barEntryVal, count);    // 创建要添加的实体
                isAddSuccess = barDataSet.addEntry(barEntry);         // 添加单个数据给数据集

            }
        }
        return isAddSuccess;
    }
    /**
     * Replaces the latest bar in the last bar data set by removing the entry at x index count - 1
     * and adding barEntryVal at the same index, then returns the result of the add.
     */
    public static boolean setFiveDayMinuteBar(MyFiveDayMinuteBarChart mMyBarChart, float barEntryVal) {
        boolean isAddSuccess = false;
        BarData barData = mMyBarChart.getBarData();
        if (barData != null) {
            int indexLastDataSet = barData.getDataSetCount() - 1;
            BarDataSet barDataSet = (BarDataSet) barData.getDataSetByIndex(indexLastDataSet);  //获取数据集合最后一个数据集
            if (barDataSet != null) {
                int count = barDataSet.getEntryCount();  //获取个数
                barDataSet.removeEntry(count-1);          // 删除最后一条
                BarEntry barEntry = new BarEntry(barEntryVal, count-1);    // 创建要添加的实体
                isAddSuccess = barDataSet.addEntry(barEntry);         // 添加最新一条数据
            }
        }
        return isAddSuccess;
    }

    /**
     * Same append as for the five-day chart, applied to the intraday chart's line data sets: one
     * value per set, at an x index equal to that set's entry count.
     */
    public static boolean addMinute(NoMarginLineChart mMyLineChart, float[] entryVals) {
        boolean isAddSuccess = false;
        LineData lineData = mMyLineChart.getLineData();
        if (lineData != null) {
            int dataSetCount = lineData.getDataSetCount();
            boolean[] isAdd = new boolean[dataSetCount];
            for (int i = 0; i < dataSetCount; i++) {  //遍历添加
                LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(i);    //获取每一个数据集
                if (lineDataSet != null) {
                    int count = lineDataSet.getEntryCount();
                    Entry entry = new Entry(entryVals[i], count);  // 创建一个Entry 第一个参数代表 y轴的数值，第二个参数代表 x 轴的数值
                    isAdd[i] = lineDataSet.addEntry(entry); //将要添加的点在该数据中添加一个 entry

                }
            }
        }
        return isAddSuccess;
    }

    /**
     * Overwrites the newest point of each intraday line data set by removing x index count - 1 and
     * re-adding entryVals[i] there, so the entry count stays constant between updates.
     */
    public static boolean setMinute(NoMarginLineChart mMyLineChart, float[] entryVals) {
        boolean isAddSuccess = false;
        LineData lineData = mMyLineChart.getLineData();
        if (lineData != null) {
            int dataSetCount = lineData.getDataSetCount();
            boolean[] isAdd = new boolean[dataSetCount];
            for (int i = 0; i < dataSetCount; i++) {  //遍历添加
                LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(i);    //获取每一个数据集
                if (lineDataSet != null) {
                    int count = lineDataSet.getEntryCount();
                    lineDataSet.removeEntry(count - 1);  // 删除掉最后一个
                    Entry entry = new Entry(entryVals[i], count - 1);  // 重新添加一个Entry 第一个参数代表 y轴的数值，第二个参数代表 x 轴的数值
                    isAdd[i] = lineDataSet.addEntry(entry); //将要添加的点在该数据中添加一个 entry
                }
            }
        }
        return isAddSuccess;
    }

    /**
     * Appends a bar to the last data set of the intraday bar chart at an x index equal to its
     * entry count, and logs that count at error level.
     */
    public static boolean addMinuteBar(MyBarChart mMyBarChart, float barEntryVal) {
        boolean isAddSuccess = false;
        BarData barData = mMyBarChart.getBarData();
        if (barData != null) {
            int indexLastDataSet = barData.getDataSetCount() - 1;
            BarDataSet barDataSet = (BarDataSet) barData.getDataSetByIndex(indexLastDataSet);  //获取数据集合最后一个数据集
            if (barDataSet != null) {
                 int count = barDataSet.getEntryCount();  //获取个数
                Log.e(TAG, "addMinuteBar:          1111111         "+count );
                BarEntry barEntry = new BarEntry(barEntryVal, count);    // 创建要添加的实体
                isAddSuccess = barDataSet.addEntry(barEntry);         // 添加最新一条数据
            }
        }
        return isAddSuccess;
    }
    /**
     * Replaces the newest intraday bar. The logs show the count before removal, the count after
     * removal (one less), the count after the add (back to the original), the new value and the
     * add result.
     */
    public static boolean setMinuteBar(MyBarChart mMyBarChart, float barEntryVal) {
        boolean isAddSuccess = false;
        BarData barData = mMyBarChart.getBarData();
        if (barData != null) {
            int indexLastDataSet = barData.getDataSetCount() - 1;
            BarDataSet barDataSet = (BarDataSet) barData.getDataSetByIndex(indexLastDataSet);  //获取数据集合最后一个数据集
            if (barDataSet != null) {
                 int count = barDataSet.getEntryCount();  //获取个数
                Log.e(TAG, "setMinuteBar:         2222222           "+count );
                barDataSet.removeEntry(count-1);          // 删除最后一条
                Log.e(TAG, "setMinuteBar:         3333333           "+barDataSet.getEntryCount() );
                BarEntry barEntry = new BarEntry(barEntryVal, count-1);    // 创建要添加的实体
                isAddSuccess = barDataSet.addEntry(barEntry);         // 添加最新一条数据
                Log.e(TAG, "setMinuteBar:        4444444            "+barDataSet.getEntryCount() );
                Log.e(TAG, "setMinuteBar:        5555555              "+barEntryVal );
                Log.e(TAG, "setMinuteBar:                     "+isAddSuccess );
            }
        }
        return isAddSuccess;
    }
    /**
     * 每个数据集添加点
     *
     * @param kline_chart
     * @param entryVals
     * @return
     */
    public static boolean addLine(CombinedChart kline_chart,  float[] entryVals) {
        boolean isAddSuccess = false;
        LineData lineData = kline_chart.getLineData();
        if (lineData != null) {
            int dataSetCount = lineData.getDataSetCount();
            boolean[] isAdd = new boolean[dataSetCount];
            for (int i = 0; i < dataSetCount; i++) {  //遍历添加
                LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(i);    //获取每一个数据集
                if (lineDataSet != null) {
                    int count = lineDataSet.getEntryCount();
                    Entry entry = new Entry(entryVals[i], count);  // 创建一个Entry 第一个参数代表 y轴的数值，第二个参数代表 x 轴的数值
                    isAdd[i] = lineDataSet.addEntry(entry); //将要添加的点在该数据中添加一个 entry

                }
            }
            // Success and notifyDataChanged follow the data sets in order and stop at the first
            // failed add, so the result is true when the first data set accepted its point;
            // results true, false, true give true with one notify call.
            for (int i = 0; i < isAdd.length; i++) {
                if (isAdd[i]) {
                    isAddSuccess = true;
                    lineData.notifyDataChanged();   //提醒图表 数据已经改变了
                } else {
                    break;
                }
            }
        }
        return isAddSuccess;
    }


    /**
     * Appends one bar to the last bar data set of the combined chart at an x index equal to its
     * entry count, and notifies that data set only when the add succeeds.
     */
    public static boolean addBar(CombinedChart kline_chart, float barEntryVal) {
        boolean isAddSuccess = false;
        BarData barData = kline_chart.getBarData();
        if (barData != null) {
            int indexLastDataSet = barData.getDataSetCount() - 1;
            BarDataSet barDataSet = (BarDataSet) barData.getDataSetByIndex(indexLastDataSet);  //获取数据集合最后一个数据集
            if (barDataSet != null) {
                int count = barDataSet.getEntryCount();  //获取个数
                BarEntry barEntry = new BarEntry(barEntryVal, count);    // 创建要添加的实体
                isAddSuccess = barDataSet.addEntry(barEntry);         // 添加单个数据给数据集
                if (isAddSuccess) {
                    barDataSet.notifyDataSetChanged();// 提醒数据集 数据已经改变 重绘制
                }
            }
        }
        return isAddSuccess;
    }


    /**
     * 删除折线中最后面的一个点
     *
     * @param kline_chart
     * @return
     */
    public static boolean removeLine(CombinedChart kline_chart) {
        boolean isRemoveSuccess = false;
        LineData lineData = kline_chart.getLineData();
        if (lineData != null) {
            int dataSetCount = lineData.getDataSetCount();
            boolean[] isRemove = new boolean[dataSetCount];
            for (int i = 0; i < dataSetCount; i++) {  //遍历删除
                LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(i);    //获取每一个数据
                if (lineDataSet != null) {
                    int count = lineDataSet.getEntryCount();
                    // Finds the last entry by x index count - 1, which matches its position
                    // because the add methods number entries from 0 without gaps, then removes it
                    // from data set i.
                    isRemove[i] = lineData.removeEntry(lineDataSet.getEntryForXIndex(count - 1), i); //根据返回的Entry和 对应索引 删除

                }
            }
            // Same rule as in addLine: the result is true once the first data set has lost its
            // point, and the loop stops at the first failure.
            for (int i = 0; i < isRemove.length; i++) {
                if (isRemove[i]) {
                    isRemoveSuccess = true;
                    lineData.notifyDataChanged();   //提醒图表 数据已经改变了
                } else {
                    break;
                }
            }
        }

        return isRemoveSuccess;
    }

    /**
     * Removes the newest candle from the last candle data set, found by x index count - 1, and
     * notifies the candle data only when that removal succeeds.
     */
    public static boolean removeCandle(CombinedChart kline_chart) {
        boolean isRemoveSuccess = false;
        CandleData candleData = kline_chart.getCandleData();
        if (candleData != null) {
            int indexLastDataSet = candleData.getDataSetCount() - 1;
            CandleDataSet candleDataSet = ((CandleDataSet) candleData.getDataSetByIndex(indexLastDataSet));  //获 取数据集合最后一个数据集
            if (candleDataSet != null) {
                int count = candleDataSet.getEntryCount();  //获取个数
                isRemoveSuccess = candleData.removeEntry(candleDataSet.getEntryForXIndex(count - 1), indexLastDataSet); //根据返回的Entry和 对应索引 删除
                if (isRemoveSuccess) {
                    candleData.notifyDataChanged();
                }
            }
        }
        return isRemoveSuccess;
    }

    /**
     * Removes the newest bar from the last bar data set in the same way, and notifies the bar data
     * only on success.
     */
    public static boolean removeBar(CombinedChart kline_chart) {
        boolean isRemoveSuccess = false;
        BarData barData = kline_chart.getBarData();
        if (barData != null) {
            int indexLastDataSet = barData.getDataSetCount() - 1;
            BarDataSet barDataSet = (BarDataSet) barData.getDataSetByIndex(indexLastDataSet);  //获 取数据集合最后一个数据集
            if (barDataSet != null) {
                int count = barDataSet.getEntryCount();  //获取个数
                isRemoveSuccess = barData.removeEntry(barDataSet.getEntryForXIndex(count - 1), indexLastDataSet); //根据返回的Entry和 对应索引 删除
                if (isRemoveSuccess) {
                    barData.notifyDataChanged();
                }
            }
        }
        return isRemoveSuccess;
    }
}
