/*
 * Computes MACD, KDJ, Bollinger band and RSI series from candlestick close, high and low prices
 * held as strings, and returns one result per input bar in input order whenever the computation
 * succeeds. Each indicator comes in a hand-written version built from recursive smoothing, in a
 * version that calls TA-Lib's Core, or in both. Inputs come in two shapes: HqinfoBean, whose
 * getTime() is an int, and BaseKImpl, whose time string from getKBean() is parsed with
 * Long.parseLong. Bars before an indicator has enough history are filled with zeros, with the
 * bar's own close, or with the sentinel -10000. All methods are static and keep no shared state,
 * so they may be called in any order.
 */
package zalnovex.com.huaranpayline.klineView.utils;

import android.util.Log;

import com.quadador.socketclient.socketEntity.BaseKImpl;
import com.tictactec.ta.lib.Core;
import com.tictactec.ta.lib.MAType;
import com.tictactec.ta.lib.MInteger;
import com.tictactec.ta.lib.RetCode;

import zalnovex.com.huaranpayline.klineView.data.klinebean.BOLLBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.KDJBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.KLineBean;
import zalnovex.com.huaranpayline.klineView.data.klinebean.MACDBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 技术﹑指标计算工具类
 */
public class TAComputeUtils {

    /**
     * Log tag for the per-bar MACD entries that computeMACDData writes to the debug log.
     */
    private static final String TAG = "TAComputeUtils";
    /*** 指标颜色 */
    public static String[] LINE_COLORS = {"#ed4d4d", "#52ba27", "#00a0e9"};
    /**
     * Public, non-final patterns; computeMACDData and computeRSIData build SimpleDateFormat
     * instances from these two strings.
     */
    public static String SourceDateformatString = "yyyy-MM-dd HH:mm:ss";
    public static String ToDateformatString = "yyyyMMdd";

    /**
     * Calling this always throws, so the class cannot be instantiated even though the constructor
     * is public.
     */
    public TAComputeUtils() {
        throw new AssertionError();
    }

    //计算macd
    public static List<MACDBean> computeMACDDataForMe(List<KLineBean.CodearrayBean.HqinfoBean> arrayData) {
        // Returns an empty list for null or empty input; otherwise it returns one MACDBean per
        // bar. Each bar's close string goes through Float.parseFloat, so a malformed close throws
        // NumberFormatException to the caller.
        List<MACDBean> macd = new ArrayList<>();
        List<Float> DEANum = new ArrayList<>();
        List<Float> DIFNum = new ArrayList<>();
        List<Float> MACDNum = new ArrayList<>();
        // dea starts at 0 rather than at the first DIF, so DEA starts at zero and rises towards
        // DIF over the first bars.
        float ema12 = 0, ema26 = 0, dea = 0;
        if (arrayData != null && arrayData.size() > 0) {
            for (int i = 0; i < arrayData.size(); i++) {
                float gclose = Float.parseFloat(arrayData.get(i).getClose());
                // The first close seeds both EMAs, which makes DIF exactly 0 on bar 0.
                if (i == 0) {
                    ema12 = gclose;
                    ema26 = gclose;
                } else {
                    // EMA weights are 2/(N+1) with N = 12 and 26. For example, closes of 10 then
                    // 13 give ema12 ≈ 10.4615, ema26 ≈ 10.2222 and DIF ≈ 0.2393 on the second bar.
                    ema12 = (11 * ema12 / 13) + (2 * gclose / 13);
                    ema26 = (25 * ema26 / 27) + (2 * gclose / 27);
                }
                float dif = ema12 - ema26;
                // DEA is a 9-period EMA of DIF with weight 2/10. Continuing the example, DEA ≈
                // 0.0479 and the histogram ≈ 0.1914.
                dea = 8 * dea / 10 + 2 * dif / 10;

                // The histogram is DIF - DEA without the factor of 2 that computeMACDData applies.
                float macddata = dif - dea;
                DEANum.add(dea);
                DIFNum.add(dif);
                MACDNum.add(macddata);
                macd.add(new MACDBean(dif, dea, macddata, arrayData.get(i).getTime()));
            }

        }
        return macd;
    }


    //计算macd
    public static List<MACDBean> computeMACDDataForMe1(List<BaseKImpl> arrayData) {
        // Uses the same recurrences as computeMACDDataForMe but reads prices through getKBean().
        // The bar time string is parsed with Long.parseLong, and any NumberFormatException reaches
        // the caller.
        List<MACDBean> macd = new ArrayList<>();
        List<Float> DEANum = new ArrayList<>();
        List<Float> DIFNum = new ArrayList<>();
        List<Float> MACDNum = new ArrayList<>();
        float ema12 = 0, ema26 = 0, dea = 0;
        if (arrayData != null && arrayData.size() > 0) {
            for (int i = 0; i < arrayData.size(); i++) {
                float gclose = Float.parseFloat(arrayData.get(i).getKBean().getClose());
                if (i == 0) {
                    ema12 = gclose;
                    ema26 = gclose;
                } else {
                    ema12 = (11 * ema12 / 13) + (2 * gclose / 13);
                    ema26 = (25 * ema26 / 27) + (2 * gclose / 27);
                }
                float dif = ema12 - ema26;
                dea = 8 * dea / 10 + 2 * dif / 10;

                float macddata = dif - dea;
                DEANum.add(dea);
                DIFNum.add(dif);
                MACDNum.add(macddata);
                macd.add(new MACDBean(dif, dea, macddata, Long.parseLong(arrayData.get(i).getKBean().getTime())));
            }

        }
        return macd;
    }

    //计算macd
    public static List<MACDBean> computeMACDData(List<KLineBean.CodearrayBean.HqinfoBean> arrayData) {
         /*--***************************************************
        /* TA-Lib-Call
        /*        MACD
        /*        CLOSE:
        /*                price
        /*                outBegldx         : Begin index
        /*                optlnFastPeriod   : DEFAULT 12
        /*                optlnSlowPeriod   : DEFAULT 26
        /*                optlnSignalPeriod : DEFAULT 9
        /*                outBegIdx         :
        /*                outNBElement      :
        /*                optOutMACD        : DIF
        /*                optOutMACDSianal  : DEA
        /*                optOutMACDHist    : (DIF-DEA)*2 MACD
        /*************************************************-*/
        List<MACDBean> macd = new ArrayList<>();

        // Every array has the input's length. TA-Lib writes its results from index 0, so output
        // slot d belongs to input bar d + outBegIdx.
        double[] close = new double[arrayData.size()];//价格序列
        double[] MACD = new double[arrayData.size()];
        double[] DEA = new double[arrayData.size()];
        double[] DIF = new double[arrayData.size()];



        for (int i = 0; i < close.length; i++) {
            close[i] = Double.parseDouble(arrayData.get(i).getClose());
        }

        /*-......................................................
          	  TA_MACD :BEGIN ....
		    .................................................-*/
        int optlnFastPeriod = 12;
        int optlnSlowPeriod = 26;
        int optlnSignalPeriod = 9;

        MInteger outBegldx = new MInteger();
        outBegldx.value  =0;
        MInteger outNBElement= new MInteger() ;
        outNBElement .value  =0;

        // The three output arrays are passed in the order TA-Lib fills them: MACD line, signal
        // line, histogram. That is why the array named MACD ends up holding DIF and the array
        // named DIF ends up holding the histogram.
        Core core = new Core();
        //outMACD 转换  DIF
        //outMACDSianal 转换  DEA
        //outMACDHist 转换  (DIF-DEA)*2 MACD
        RetCode retCode = core.macd(
                0,arrayData.size() - 1,
                close,
                optlnFastPeriod,
                optlnSlowPeriod,
                optlnSignalPeriod,
                outBegldx,
                outNBElement,
                MACD,//DIF
                DEA,//DEA
                DIF//MACD
        );

        // On any non-success return code, the method returns an empty list instead of a
        // zero-padded one. Callers that index by bar must allow for that.
        if (RetCode.Success == retCode) {
            SimpleDateFormat  sdfs=new SimpleDateFormat(SourceDateformatString);
            SimpleDateFormat  sdfs2=new SimpleDateFormat(ToDateformatString);

            for (int i = 0 ; i< close.length; i ++ ){
                KLineBean.CodearrayBean.HqinfoBean csd = arrayData.get(i);
                try {
                        int data = csd.getTime();
                        MACDBean macdBean;
                        int d;
                        // Bars before outBegIdx lack the slow and signal history, so they get zero
                        // DIF, DEA and histogram while keeping their own time.
                        if (i < outBegldx.value) {
                            macdBean = new MACDBean(0.0,0.0,0.0, data);
                            macd.add(macdBean);

                            Log.d(TAG,macdBean.toString());
                        } else {
                            // Shifts back by outBegIdx to read the packed TA-Lib output that
                            // belongs to bar i.
                            d   = i-outBegldx.value;

                            // The histogram is doubled here, so the MACD value is 2 × (DIF - DEA).
                            MACDBean macdEntity = new MACDBean(
                                    MACD[d],
                                    DEA[d],
                                    (2* DIF[d]),
                                    data);

                            macd.add(macdEntity);

                            Log.d(TAG,macdEntity.toString());
                        }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        return macd;
    }

    //计算kdj
    public static List<KDJBean> computeKDJDataForMe(List<KLineBean.CodearrayBean.HqinfoBean> arrayData) {
        // Needs at least 10 bars, because the padding loop reads the first ten bars
        // unconditionally; fewer bars throw IndexOutOfBoundsException. High, low and close strings
        // are parsed up front, so a bad value fails before any result is built.
        List<KDJBean> kdjbean = new ArrayList<>();

        //提取相应的数据
        double[] high = new double[arrayData.size()];//最高价
        for (int h = 0; h < high.length; h++) {
            high[h] = Double.parseDouble(arrayData.get(h).getHigh());
        }
        double[] low = new double[arrayData.size()];//最低价
        for (int l = 0; l < low.length; l++) {
            low[l] = Double.parseDouble(arrayData.get(l).getLow());
        }
        double[] cloes = new double[arrayData.size()];//收盘价
        for (int c = 0; c < cloes.length; c++) {
            cloes[c] = Double.parseDouble(arrayData.get(c).getClose());
        }

        // K and D both start at 50 and are smoothed recursively. The window n = 10 covers bars i -
        // 9 through i.
        double k = 50;
        double d = 50;
        int n = 10;

        // The first ten bars get K = -10000 as a sentinel and zero D and J, so the output still
        // has one entry per bar.
        for (int s = 0; s < n; s++) {
            kdjbean.add(new KDJBean(arrayData.get(s).getTime(),-10000.0, 0.0, 0.0));
        }

        // RSV keeps its previous value when the high equals the low
        double RSV = 0.0;
        for (int i = n; i < arrayData.size(); i++) {
            int data = arrayData.get(i).getTime();
            double hn = high[i];
            double ln = low[i];
            // Scans the n bars ending at i, from j = i down to i - 9, for the lowest low and
            // highest high.
            for (int j = i; j > i - n; j--) {
                if (low[j] < ln) {
                    ln = low[j];
                }
                if (high[j] > hn) {
                    hn = high[j];
                }
            }

            if (hn != ln)
                RSV = (cloes[i] - ln) / (hn - ln) * 100.0;
            // Smooths with two thirds of the previous value plus one third of the new one. For
            // example, RSV 80 from 50 gives K = 60, then D = 53.33 and J = 3·60 - 2·53.33 ≈ 73.33.
            k = k * 2/3 + RSV / 3;
            d = d * 2/3 + k / 3;
            double j = 3 * k - 2 * d;

            kdjbean.add(new KDJBean(data,k, d, j));
        }

        return kdjbean;
    }

    //计算kdj
    public static  List<KDJBean> computeKDJDataForMe1(List<BaseKImpl> arrayData) {
        // Uses the same recurrence and the same 10-bar minimum as computeKDJDataForMe, but reads
        // prices through getKBean() and parses each bar time with Long.parseLong.
        List<KDJBean> kdjbean = new ArrayList<>();

        //提取相应的数据
        double[] high = new double[arrayData.size()];//最高价
        for (int h = 0; h < high.length; h++) {
            high[h] = Double.parseDouble(arrayData.get(h).getKBean().getHigh());
        }
        double[] low = new double[arrayData.size()];//最低价
        for (int l = 0; l < low.length; l++) {
            low[l] = Double.parseDouble(arrayData.get(l).getKBean().getLow());
        }
        double[] cloes = new double[arrayData.size()];//收盘价
        for (int c = 0; c < cloes.length; c++) {
            cloes[c] = Double.parseDouble(arrayData.get(c).getKBean().getClose());
        }

        double k = 50;
        double d = 50;
        int n = 10;

        for (int s = 0; s < n; s++) {
            kdjbean.add(new KDJBean(Long.parseLong(arrayData.get(s).getKBean().getTime()),-10000.0, 0.0, 0.0));
        }

        // RSV keeps its previous value when the high equals the low
        double RSV = 0.0;
        for (int i = n; i < arrayData.size(); i++) {
            long data = Long.parseLong(arrayData.get(i).getKBean().getTime());
            double hn = high[i];
            double ln = low[i];
            for (int j = i; j > i - n; j--) {
                if (low[j] < ln) {
                    ln = low[j];
                }
                if (high[j] > hn) {
                    hn = high[j];
                }
            }

            if (hn != ln)
                RSV = (cloes[i] - ln) / (hn - ln) * 100.0;
            k = k * 2/3 + RSV / 3;
            d = d * 2/3 + k / 3;
            double j = 3 * k - 2 * d;

            kdjbean.add(new KDJBean(data,k, d, j));
        }

        return kdjbean;
    }

    //计算kdj
    public static List<KDJBean> computeKDJData(List<KLineBean.CodearrayBean.HqinfoBean> arrayData) {
        // Unlike the ForMe variants, this version starts K and D at 0 and uses a 9-bar window
        // through getHIGH and getLOW. It fills the first ten bars (0 to 9) with zeros rather than
        // a sentinel, and it needs no minimum number of bars.
        List<KDJBean> kdjbean = new ArrayList<>();

        //提取相应的数据
        double[] high = new double[arrayData.size()];//最高价
        for (int h = 0; h < high.length; h++) {
            high[h] = Double.parseDouble(arrayData.get(h).getHigh());
        }
        double[] low = new double[arrayData.size()];//最低价
        for (int l = 0; l < low.length; l++) {
            low[l] = Double.parseDouble(arrayData.get(l).getLow());
        }
        double[] cloes = new double[arrayData.size()];//收盘价
        for (int c = 0; c < cloes.length; c++) {
            cloes[c] = Double.parseDouble(arrayData.get(c).getClose());
        }

        double RSV,K,D;
        RSV=0;
        K=0;
        D=0;
        // With nRatio 1 and period 3, SMA below weights the previous value 2/3 and the new value
        // 1/3. Starting from K = 0, a first RSV of 80 gives K ≈ 26.67.
        int  n=9;
        int  nRatio = 1;
        for(int i=0; i< arrayData.size(); i++)  {
            int data = arrayData.get(i).getTime();

            if(i>=10)  {
                // For example, a lowest low of 10, a highest high of 20 and a close of 18 over
                // bars i - 8 to i give RSV 80. RSV keeps its previous value when the high equals
                // the low.
                if (getHIGH(high, i,n) != getLOW(low,i,n))
                    RSV=    (( cloes[i]-getLOW(low, i,n))   /    (getHIGH(high, i,n)-getLOW(low,i,n)) *100);
                K=  SMA(K, RSV,   3,nRatio);
                D=  SMA(D, K,  3,nRatio);
                double j = 3 * K - 2 * D;

                kdjbean.add(new KDJBean(data,K,D,j));
            }
            else  {
                kdjbean.add(new KDJBean(data,0.0,0.0,0.0));
            }
        }

        return kdjbean;
    }


    /**
     * Weighted moving average step: ((n - m)/n)·Pre + (m/n)·Rsv. The double casts stop integer
     * division from turning 2/3 into 0.
     */
    private static double SMA(double   Pre,  double   Rsv,int  n,int    m){
        return (double) (n - m) / n * Pre + (double) m / n * Rsv;
    }

    /**
     * Uses fixed weights of two thirds previous and one third new whatever n and m are, which
     * matches SMA only for n = 3, m = 1.
     */
    private static  double SMA1(double pre,double rsv,int  n,int m){
        return 0.6666666666666666 * pre + 0.3333333333333333 * rsv;
    }

    /**
     * Returns the maximum of input[i - n + 1] through input[i]. The caller must ensure i ≥ n - 1,
     * or the first read is out of bounds.
     */
    private static double getHIGH(double[] input, int i,int n){
        int  ipos ;
        int  jpos ;

        double      value=0;
        ipos  =i -   (n-1);
        jpos  =i;
        value=   input[ipos];
        for(int  j=  ipos; j<= jpos; j++) {
            if   (value<   input[j])
                value= input[j];
        }
        return  (value);
    }


    /**
     * Returns the minimum of input[i - n + 1] through input[i]. It has the same precondition i ≥ n
     * - 1 as getHIGH.
     */
    private static double getLOW(double[] input,int i,int n)  {
        int  ipos ;
        int  jpos ;
        double  value=0;
        ipos  =i -   (n-1);
        jpos  =i;
        value= input[ipos];
        for(int j=ipos; j<=jpos; j++)    {
            if(value>input[j])
                value=input[j];
        }
        return (value);
    }

    //计算BOLL布林通道线
    public static List<BOLLBean> computeBOLLData(List<KLineBean.CodearrayBean.HqinfoBean> alist) {
        // Hand-written 20-bar Bollinger bands: the middle band is the mean close and the outer
        // bands are 2 standard deviations away. Every bar yields a BOLLBean, with warm-up bars
        // echoing their own close.
        double[] cloes = new double[alist.size()];//收盘价
        List<BOLLBean> bollBeendatas = new ArrayList<>();
        for (int c = 0; c < alist.size(); c++) {
            cloes[c] = Double.parseDouble(alist.get(c).getClose());
        }
        for (int i = 0; i < alist.size(); i++) {
            int startl = i - 20 + 1;
            // startl > 0 holds only from i = 20, so bars 0 to 19 are warm-up, one bar more than
            // the 20-bar window strictly needs.
            if (startl > 0) {
                // MA runs before STD on the same window because MA may overwrite zero closes in
                // cloes, and STD must then see the same values MA averaged.
                Double midvalue = MA(cloes, startl, i, 20);
                Double stdValue = STD(cloes, startl, i, 20, midvalue);
                //UB:=MA(CLOSE,M)+2*STD(CLOSE,M);
                int xtimes = alist.get(i).getTime();
                // Upper and lower bands sit 2 STD from the middle. For example, twenty equal
                // closes of 10 give a deviation of 0, so all three bands equal 10.
                BOLLBean bollBean = new BOLLBean(alist.get(i).getTime(), midvalue + 2 * stdValue, midvalue, midvalue - 2 * stdValue);
                bollBeendatas.add(bollBean);
            } else {
                // During warm-up, all three bands equal the bar's close, so the lines start on the
                // price rather than at zero.
                BOLLBean bollBean = new BOLLBean(alist.get(i).getTime(), cloes[i], cloes[i], cloes[i]);
                bollBeendatas.add(bollBean);
            }
        }
        return bollBeendatas;
    }

    //计算BOLL布林通道线
    public static List<BOLLBean> computeBOLLDataTA(List<KLineBean.CodearrayBean.HqinfoBean> arrayData) {
        // Bollinger bands through TA-Lib's bbands with a 20-bar simple moving average and 2
        // deviations each way. Bars before outBegIdx get zero bands, and a failed call returns an
        // empty list.
        double[] inReal = new double[arrayData.size()];//收盘价
        List<BOLLBean> bollBeendatas = new ArrayList<>();
        for (int c = 0; c < arrayData.size(); c++) {
            inReal[c] = Double.parseDouble(arrayData.get(c).getClose());
        }
        /*-......................................................
		  TA_BBANDS :BEGIN ....
		.................................................-*/
        int iptimePeriod = 20 ;
        double inNbDevUp ;
        double inNbDevDn ;
        inNbDevUp = 2 ;
        inNbDevDn = 2 ;

        MInteger outBegIdx        = new MInteger();
        outBegIdx .value=0;
        MInteger outNBElement= new MInteger() ;
        outNBElement .value=0;
        double[] outUpReal= new double[arrayData.size()];
        double[] outMidReal= new double[arrayData.size()];
        double[] outDownReal= new double[arrayData.size()];

        // TA-Lib fills the three output arrays from index 0, so the results are re-aligned below
        // by subtracting outBegIdx.
        Core core = new Core();
        RetCode retCode = core.bbands(
                0,arrayData.size() - 1,
                inReal,
                iptimePeriod,
                inNbDevUp,
                inNbDevDn,
                MAType.Sma,
                outBegIdx,
                outNBElement,
                outUpReal,
                outMidReal,
                outDownReal
        );


        if (retCode == RetCode.Success) {
            for (int jj = 0; jj < arrayData.size(); jj++) {
                // Bars without a full 20-bar window get zero for all three bands instead of the
                // close used in computeBOLLData.
                if (jj < outBegIdx.value) {
                    BOLLBean bollBean = new BOLLBean(arrayData.get(jj).getTime(), 0.0, 0.0, 0.0);
                    bollBeendatas.add(bollBean);
                } else {
                    int index = jj - outBegIdx.value;
                    BOLLBean bollBean = new BOLLBean(arrayData.get(jj).getTime(), outUpReal[index], outMidReal[index], outDownReal[index]);
                    bollBeendatas.add(bollBean);
                }
            }
        }
        return bollBeendatas;
    }


    //计算BOLL布林通道线
    public static List<BOLLBean> computeBOLLDataTA1(List<BaseKImpl> arrayData) {
        // Same TA-Lib bands as computeBOLLDataTA, but prices come through getKBean() and times
        // through Long.parseLong, whose NumberFormatException reaches the caller.
        double[] inReal = new double[arrayData.size()];//收盘价
        List<BOLLBean> bollBeendatas = new ArrayList<>();
        for (int c = 0; c < arrayData.size(); c++) {
            inReal[c] = Double.parseDouble(arrayData.get(c).getKBean().getClose());
        }
        /*-......................................................
		  TA_BBANDS :BEGIN ....
		.................................................-*/
        int iptimePeriod = 20 ;
        double inNbDevUp ;
        double inNbDevDn ;
        inNbDevUp = 2 ;
        inNbDevDn = 2 ;

        MInteger outBegIdx        = new MInteger();
        outBegIdx .value=0;
        MInteger outNBElement= new MInteger() ;
        outNBElement .value=0;
        double[] outUpReal= new double[arrayData.size()];
        double[] outMidReal= new double[arrayData.size()];
        double[] outDownReal= new double[arrayData.size()];

        Core core = new Core();
        RetCode retCode = core.bbands(
                0,arrayData.size() - 1,
                inReal,
                iptimePeriod,
                inNbDevUp,
                inNbDevDn,
                MAType.Sma,
                outBegIdx,
                outNBElement,
                outUpReal,
                outMidReal,
                outDownReal
        );


        if (retCode == RetCode.Success) {
            for (int jj = 0; jj < arrayData.size(); jj++) {
                if (jj < outBegIdx.value) {
                    BOLLBean bollBean = new BOLLBean(Long.parseLong(arrayData.get(jj).getKBean().getTime()), 0.0, 0.0, 0.0);
                    bollBeendatas.add(bollBean);
                } else {
                    int index = jj - outBegIdx.value;
                    BOLLBean bollBean = new BOLLBean(Long.parseLong(arrayData.get(jj).getKBean().getTime()), outUpReal[index], outMidReal[index], outDownReal[index]);
                    bollBeendatas.add(bollBean);
                }
            }
        }
        return bollBeendatas;
    }



    /*求标准差的方法*/
    private static double STD(double[] close, int i, int j, int m, double MA) {
        // Sample standard deviation of close[i] through close[j] around the given mean, dividing
        // by m - 1. For a 20-bar window the divisor is 19.
        Double fClose;
        Double fSum = 0.0;
        for (int k = i; k <= j; k++) {
            fClose = close[k];
            fSum = fSum + Math.pow(fClose - MA, 2);
        }
        return Math.sqrt(fSum / (m - 1));
    }

    /*求均值的方法*/
    private static double MA(double[] close, int i, int j, int m) {
        // Sums close[i] through close[j] and divides by m rather than by the element count, so the
        // caller must pass m = j - i + 1.
        Double fSum = 0.0;
        for (int k = i; k <= j; k++) {
            // A zero close is replaced in place by the previous close. The replacement persists in
            // the caller's array and so affects later windows and STD as well.
            if (close[k] == 0) {
                if (k - 1 >= 0) {
                    close[k] = close[k - 1];
                }
            }
            fSum = fSum + close[k];
        }
        return fSum / m;
    }



    //计算RSI
    public static List<Double> computeRSIDataForMe(List<KLineBean.CodearrayBean.HqinfoBean> arrayData, int optlnTimePeriod) {
        // Hand-written RSI: average gain divided by average absolute change, times 100, each
        // smoothed with weight 1/period. It needs at least two bars, because getSMAlist reads its
        // first element; one or zero bars throw IndexOutOfBoundsException.
        List<Double> dv = new ArrayList<>();
        double[] close = new double[arrayData.size()];//价格序列
        for (int c = 0; c < close.length; c++) {
            close[c] = Double.parseDouble(arrayData.get(c).getClose());
        }
        double[] Out = new double[arrayData.size()];

        /*-......................................................
         *.  RSI512:REF(RSI(12), 1),NODRAW;
         *.          SM1:=SMA(MAX(CLOSE-REF(CLOSE,1),0),okrsiNum,1);
         *.          SM2:=SMA(ABS(CLOSE-REF(CLOSE,1)),okrsiNum,1);
         *.          RSI1:SM1/SM2*100,COLOR1268CE;
         *.          APR:=SM1;
         *.  RSI_AAA :BEGIN ....
         .................................................-*/
        ArrayList<Double> ArrayListA = new ArrayList<>();
        ArrayList<Double> BArrayList = new ArrayList<>();
        ArrayList<Double> v2 = new ArrayList<>();
        // Builds N - 1 close-to-close changes: the gain (negative changes become 0) in one list
        // and the absolute change in the other.
        for (int i = 1; i < close.length; i++) {
            double v = close[i] - close[i - 1];
            ArrayListA.add(Math.max(v, 0));//A:=		MAX(收盘价 - 1日 前收盘价,0)
            BArrayList.add(Math.abs(v));
        }
        // getSMAlist returns one more element than it receives, so each smoothed list has N
        // entries and index i lines up with bar i.
        ArrayListA = getSMAlist(ArrayListA, optlnTimePeriod, 1);
        BArrayList = getSMAlist(BArrayList, optlnTimePeriod, 1);
        for (int i = 0; i < arrayData.size(); i++) {
            // The first optlnTimePeriod bars get the sentinel -10000 instead of an RSI value.
            if (i < optlnTimePeriod) {
                dv.add(-10000.0);
            } else {
                // A zero average absolute change means prices were flat, so 0 is emitted instead
                // of dividing by zero.
                if (BArrayList.get(i) == 0.0) {
                    dv.add(0.0);
                } else {
                    // If every change was upward, gain and absolute change smooth identically and
                    // the RSI is 100.
                    double result = (ArrayListA.get(i) / BArrayList.get(i)) * 100;
                    dv.add(result);
                }
            }
        }
        return dv;
    }


    public static List<Double> computeRSIDataForMe1(List<BaseKImpl> arrayData, int optlnTimePeriod) {
        // Same smoothing RSI as computeRSIDataForMe, reading closes through getKBean(). Time is
        // not used, so no time parsing takes place.
        List<Double> dv = new ArrayList<>();
        double[] close = new double[arrayData.size()];//价格序列
        for (int c = 0; c < close.length; c++) {
            close[c] = Double.parseDouble(arrayData.get(c).getKBean().getClose());
        }
        double[] Out = new double[arrayData.size()];

        /*-......................................................
         *.  RSI512:REF(RSI(12), 1),NODRAW;
         *.          SM1:=SMA(MAX(CLOSE-REF(CLOSE,1),0),okrsiNum,1);
         *.          SM2:=SMA(ABS(CLOSE-REF(CLOSE,1)),okrsiNum,1);
         *.          RSI1:SM1/SM2*100,COLOR1268CE;
         *.          APR:=SM1;
         *.  RSI_AAA :BEGIN ....
         .................................................-*/
        ArrayList<Double> ArrayListA = new ArrayList<>();
        ArrayList<Double> BArrayList = new ArrayList<>();
        ArrayList<Double> v2 = new ArrayList<>();
        for (int i = 1; i < close.length; i++) {
            double v = close[i] - close[i - 1];
            ArrayListA.add(Math.max(v, 0));//A:=		MAX(收盘价 - 1日 前收盘价,0)
            BArrayList.add(Math.abs(v));
        }
        ArrayListA = getSMAlist(ArrayListA, optlnTimePeriod, 1);
        BArrayList = getSMAlist(BArrayList, optlnTimePeriod, 1);
        for (int i = 0; i < arrayData.size(); i++) {
            if (i < optlnTimePeriod) {
                dv.add(-10000.0);
            } else {
                if (BArrayList.get(i) == 0.0) {
                    dv.add(0.0);
                } else {
                    double result = (ArrayListA.get(i) / BArrayList.get(i)) * 100;
                    dv.add(result);
                }
            }
        }
        return dv;
    }

    private static  ArrayList<Double> getSMAlist(List<Double> list, int optlnTimePeriod, double m) {
        // The output starts with the seed and gets one more value per input element, so its size
        // is list.size() + 1.
        ArrayList<Double> outValues = new ArrayList<>();
        // The first element seeds the average and is then fed in again as the loop's first step,
        // so that element counts twice.
        double sma = list.get(0);
        outValues.add(sma);

        for (Double l : list) {
            // Each step gives m/period weight to the new value. For example, with period 6 and m =
            // 1, a previous 0.6 and a new 1.2 give 0.7.
            sma = ((l * m) + (optlnTimePeriod - m) * sma) / optlnTimePeriod;
            outValues.add(sma);
        }
        return outValues;
    }

    //计算RSI
    public static List<Double> computeRSIData(List<KLineBean.CodearrayBean.HqinfoBean> arrayData, int optlnTimePeriod) {
        // Computes RSI through TA-Lib's rsi. Bars before outBegIdx get the sentinel -10000,
        // matching the hand-written version, but a failed call returns an empty list.
        List<Double> dv = new ArrayList<>();
        double[] close = new double[arrayData.size()];//价格序列
        for (int c = 0; c < close.length; c++) {
            close[c] = Double.parseDouble(arrayData.get(c).getClose());
        }
        /*************************************************-
        /* TA-Lib-Call
        /*        RSI
        /*************************************************-*/
        MInteger outBegldx = new MInteger();
        outBegldx.value = 0;
        MInteger outNBElement = new MInteger();
        outNBElement.value = 0;
        double[] close512 = new double[arrayData.size()];
        // The results are written into close512 from index 0, so bar i reads slot i - outBegIdx
        // below.
        Core core = new Core();
        RetCode retCode = core.rsi(
                0, arrayData.size() - 1,
                close,
                optlnTimePeriod,
                outBegldx,
                outNBElement,
                close512
        );

        // Any non-success code skips the loop, so the returned list is empty instead of padded
        // with sentinels.
        if (RetCode.Success == retCode) {
            SimpleDateFormat sdfs = new SimpleDateFormat(SourceDateformatString);
            SimpleDateFormat sdfs2 = new SimpleDateFormat(ToDateformatString);

            for (int i = 0; i < arrayData.size(); i++) {
                try {
                    if (i < outBegldx.value) {
                        dv.add(-10000.0);
                    } else {
                        int d = i - outBegldx.value;
                        dv.add(close512[d]);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return dv;
    }

}
