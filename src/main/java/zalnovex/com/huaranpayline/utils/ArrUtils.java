/*
 * Merges consecutive K line bars into longer ones: each group of screen input bars becomes one
 * newly created output bar, and the input list is only read.
 */
package zalnovex.com.huaranpayline.utils;

import com.quadador.socketclient.socketEntity.KLineDataInfo;

import java.util.ArrayList;

public class ArrUtils {

    /**
     * 把每 screen 根连续的K线合并成一根（周K、月K、15/30/60分钟K线）：
     * 开盘取第一根，收盘取最后一根，最高取最大，最低取最小，成交量、成交额求和；
     * 时间、持仓量取最后一根，昨结算取第一根。最后不足 screen 根的一组也合并成一根（正在形成的那根）。
     */
    public static ArrayList<KLineDataInfo> arrScreen(ArrayList<KLineDataInfo> datas, int screen) {
        ArrayList<KLineDataInfo> result = new ArrayList<>();
        // For screen 3 and 7 bars the groups are 0-2, 3-5 and 6, giving 3 bars. An empty list
        // gives an empty result. screen must be at least 1, because with 0 the end equals the
        // start and reading end - 1 fails.
        for (int start = 0; start < datas.size(); start += screen) {
            int end = Math.min(start + screen, datas.size());
            KLineDataInfo first = datas.get(start);
            KLineDataInfo last = datas.get(end - 1);
            float high = first.getHighPrice();
            float low = first.getLowPrice();
            // Volume is summed as a long and turnover as a double across the whole group.
            long amount = 0;
            double money = 0;
            for (int i = start; i < end; i++) {
                KLineDataInfo info = datas.get(i);
                high = Math.max(high, info.getHighPrice());
                low = Math.min(low, info.getLowPrice());
                amount += info.getTatolAmount();
                money += info.getTatolMoney();
            }
            KLineDataInfo merged = new KLineDataInfo();
            merged.setDate(last.getDate());
            merged.setOpenPrice(first.getOpenPrice());
            merged.setClosePrice(last.getClosePrice());
            merged.setHighPrice(high);
            merged.setLowPrice(low);
            merged.setTatolAmount(amount);
            merged.setTatolMoney(money);
            merged.setBalancePrice(first.getBalancePrice());
            merged.setReserveCount(last.getReserveCount());
            result.add(merged);
        }
        return result;
    }
}
