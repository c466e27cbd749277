/*
 * Turns a list of K-line bars, whose close, high, low and time arrive as strings and are parsed
 * here, into MACD, KDJ, Bollinger band and RSI series. Each public method walks the bars in order
 * and lines its results up with them. Where the lookback window is not yet filled, it puts
 * placeholders (-10000 or zeros). MACD and KDJ carry smoothed values from bar to bar in local
 * variables, the bands are computed by TA-Lib's bbands, and RSI smooths gains and absolute moves
 * with getSMAlist before dividing them.
 */
package zalnovex.com.huaranpayline.klineView.utils;

import com.quadador.socketclient.socketEntity.BaseKBean;
import com.tictactec.ta.lib.Core;
import com.tictactec.ta.lib.MAType;
import com.tictactec.ta.lib.MInteger;
import com.tictactec.ta.lib.RetCode;

import zalnovex.com.huaranpayline.klineView.data.klinebean.BOLLBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.KDJBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.MACDBean;

import java.util.ArrayList;
import java.util.List;

public class ZalnoVexTAUtils {


    /**
     * 计算MACD数据的方法
     * 12日ema:12日移动平均当日的值*2/(12+1)+(1-2/(12+1))*11日移动平均线
     */
    public static List<MACDBean> computeMACDDataForMe1(List<BaseKBean> kLineDatas) {
        List<MACDBean> macd = new ArrayList<>();
        float EMA12 = 0, EMA26 = 0, DEA = 0;
        List<Float> deas = new ArrayList<>();
        List<Float> difs = new ArrayList<>();
        List<Float> macds = new ArrayList<>();
        // A null or empty list yields an empty result.
        if (kLineDatas != null && kLineDatas.size() > 0) {
            for (int i = 0; i < kLineDatas.size(); i++) {
                float closePrice = Float.parseFloat(kLineDatas.get(i).getClose());
                if (i == 0) {
                    EMA12 = closePrice;
                    EMA26 = closePrice;
                } else {
                    // The smoothing weights are 2/13 and 2/27. For example, closes of 10 then 13
                    // move EMA12 from 10 to 10.4615 and EMA26 from 10 to 10.2222, giving a DIF of
                    // 0.2393.
                    EMA12 = (EMA12 * 11 / 13) + (2 * closePrice / 13);
                    EMA26 = (EMA26 * 25 / 27) + (2 * closePrice / 27);
                }
                float DIF = EMA12 - EMA26;
                // DEA starts at 0 and takes 2/10 of each new DIF, so the second bar above gets a
                // DEA of 0.0479 and a MACD of 0.1914. The first bar has DIF, DEA and MACD of 0
                // because both EMAs are seeded with its close.
                DEA = DEA * 8 / 10 + (2 * DIF / 10);
                float MACDc = DIF - DEA;
                deas.add(DEA);
                difs.add(DIF);
                macds.add(MACDc);
                macd.add(new MACDBean(DIF, DEA, MACDc, Long.parseLong(kLineDatas.get(i).getTime())));
            }
        }
        return macd;
    }


    /**
     * KDJ kbean
     */
    public static List<KDJBean> computeKDJDataForMe1(List<BaseKBean> arrayData) {
        List<KDJBean> kdjbean = new ArrayList<>();

        //最高
        double[] in_High = new double[arrayData.size()];
        for (int i = 0; i < in_High.length; i++) {
            in_High[i] = Double.parseDouble(arrayData.get(i).getHigh());
        }
        //最最低
        double[] in_Low = new double[arrayData.size()];
        for (int i = 0; i < in_Low.length; i++) {
            in_Low[i] = Double.parseDouble(arrayData.get(i).getLow());
        }

        //收盘
        double[] arr_Close = new double[arrayData.size()];
        for (int i = 0; i < arr_Close.length; i++) {
            arr_Close[i] = Double.parseDouble(arrayData.get(i).getClose());
        }

        double K = 50;// 初始值
        double D = 50;// 初始值
        int N = 10;//周期
        // The first N (10) bars get a K of -10000 as a not-enough-data marker, with D and J set to
        // 0; a list shorter than N gets only markers.
        for (int i = 0; i < N && i < arrayData.size(); i++) {
            kdjbean.add(new KDJBean(Long.parseLong(arrayData.get(i).getTime()), -10000, 0, 0));
        }

        double RSV = 0.0;
        for (int i = N; i < arrayData.size(); i++) {
            long time = Long.parseLong(arrayData.get(i).getTime());
            double HHVC = in_High[i];
            double LLVC = in_Low[i];

            // Scans the N bars ending at i (i-9 through i) for the highest high and the lowest
            // low.
            for (int _i = i; _i > i - N; _i--) {
                LLVC = in_Low[_i] < LLVC ? in_Low[_i] : LLVC;
                HHVC = in_High[_i] > HHVC ? in_High[_i] : HHVC;
            }
            // When the high equals the low, the division is skipped and RSV keeps its previous
            // value (0 before it is first set). For example, high 12, low 8 and close 11 give an
            // RSV of 75; starting from K = D = 50, that gives K 58.33, D 52.78 and J 69.44.
            if (HHVC != LLVC) {
                RSV = ((arr_Close[i] - LLVC) / (HHVC - LLVC)) * 100;
            }
            K = 2 * K / 3 + RSV / 3;
            D = 2 * D / 3 + K / 3;
            double J = 3 * K - 2 * D;
            kdjbean.add(new KDJBean(time, K, D, J));
        }
        return kdjbean;
    }


    /**
     * BOLL 计划数组中的 close 设置BOLL数据
     */
    public static List<BOLLBean> computeBOLLDataTA1(List<BaseKBean> arrayData) {
        double[] inReal = new double[arrayData.size()];
        List<BOLLBean> bollBeendatas = new ArrayList<>();
        for (int i = 0; i < arrayData.size(); i++) {
            inReal[i] = Double.parseDouble(arrayData.get(i).getClose());
        }
        // 初始化参数
        MInteger outBegIdx = new MInteger();
        outBegIdx.value = 0;
        MInteger outNBElement = new MInteger();
        outNBElement.value = 0;
        // 计算布林轨道值
        double[] outUpReal = new double[arrayData.size()];// 上轨
        double[] outMidReal = new double[arrayData.size()];// 中轨
        double[] outDownReal = new double[arrayData.size()];// 下轨
        Core c = new Core();
        // Calls TA-Lib bbands over all closes with period 20, 2 standard deviations up and down,
        // and a simple moving average as the middle band. Results are packed from index 0, and
        // outBegIdx tells which bar the first result belongs to.
        RetCode retCode = c.bbands(0, arrayData.size() - 1,
                inReal, 20, 2, 2,
                MAType.Sma, outBegIdx, outNBElement,
                outUpReal, outMidReal, outDownReal);
        // Bars before outBegIdx get zero bands, and each later bar jj reads output slot jj -
        // outBegIdx; if the call fails, the list comes back empty.
        if (retCode == RetCode.Success) { // 将计算结果写入列表
            for (int jj = 0; jj < arrayData.size(); jj++) {
                if (jj < outBegIdx.value) {
                    bollBeendatas.add(new BOLLBean(Long.parseLong(arrayData.get(jj).getTime()), 0D, 0D, 0D));
                } else {
                    int index = jj - outBegIdx.value;
                    BOLLBean bollBean = new BOLLBean(Long.parseLong(arrayData.get(jj).getTime()),
                            outUpReal[index],
                            outMidReal[index],
                            outDownReal[index]);
                    bollBeendatas.add(bollBean);
                }
            }
        }
        return bollBeendatas;
    }


    /**
     * RSI MYRSI1 MYRSIMA1  RSI 日、周、月
     */
    public static List<Double> computeRSIDataForMe1(List<BaseKBean> arrayData, int optInTimePeriod) {
        List<Double> dv = new ArrayList<>();

        double[] inReal = new double[arrayData.size()];
        for (int i = 0; i < inReal.length; i++) {
            inReal[i] = Double.parseDouble(arrayData.get(i).getClose());
        }

        double[] ds = new double[arrayData.size()];
        ArrayList<Double> Alist = new ArrayList<>();
        ArrayList<Double> Blist = new ArrayList<>();
        List<Double> ASDformula = new ArrayList<>();

        // Alist holds each gain (a negative move becomes 0) and Blist each absolute move, one per
        // pair of neighbouring closes, so both are one shorter than the bar list.
        for (int i = 1; i < inReal.length; i++) {
            double temp = inReal[i] - inReal[i - 1];

            Alist.add(Math.max(temp, 0));
            Blist.add(Math.abs(temp));
        }

        // 涨幅与总变动幅度的平滑均值
        Alist = getSMAlist(Alist, optInTimePeriod, 1);
        Blist = getSMAlist(Blist, optInTimePeriod, 1);

        for (int i = 0; i < arrayData.size(); i++) {
            // The first optInTimePeriod bars get -10000 as a marker; a bar with zero smoothed
            // movement gets 0 instead of a division by zero.
            if (i < optInTimePeriod) {
                dv.add(-10000d);
                continue;
            } else {
                if (Blist.get(i) == 0) {
                    dv.add(0d);
                    continue;
                }
                double temp = (Alist.get(i) / Blist.get(i)) * 100;
                dv.add(temp);
            }
        }
        return dv;
    }


    /**
     * Each output is (x*m + previous*(period-m))/period, seeded with the first element; that
     * element is emitted as the seed and then folded in again. For example, period 6, m 1 and
     * inputs 3, 0 give 3, 3, 2.5. An empty list throws from get(0), so RSI needs at least two
     * bars.
     */
    private static ArrayList<Double> getSMAlist(List<Double> list, int optInTimePeriod, double m) {
        ArrayList<Double> outValues = new ArrayList<>();
        double lastSMA = list.get(0);
        outValues.add(lastSMA);
        for (Double l : list) {
            lastSMA = (l * m + lastSMA * (optInTimePeriod - m)) / optInTimePeriod;
            outValues.add(lastSMA);
        }
        return outValues;
    }

}
