/*
 * Plain holder classes, each taking one or two values in its constructor and returning them
 * through getters, with no checks.
 */
package zalnovex.com.huaranpayline.event;

/**
 * 界面之间的自定义事件
 */
public class EventCustom {

    /**
     * 刷新行情列表
     */
    public static class RankListRefresh {
    }

    /**
     * 切换K线指标：1 RSI，2 BOLL，3 MACD，4 KDJ
     */
    public static class ChangeTarget {
        /**
         * Expected to be one of 1 to 4 as listed above; nothing here checks the range.
         */
        int mTargetIndex;

        public ChangeTarget(int targetIndex) {
            mTargetIndex = targetIndex;
        }

        public int getTargetIndex() {
            return mTargetIndex;
        }
    }

    /**
     * 买卖界面选中的商品代码
     */
    public static class SelectedBuySellCode {
        String mCode;

        public SelectedBuySellCode(String code) {
            mCode = code;
        }

        public String getCode() {
            return mCode;
        }
    }

    /**
     * 历史查询的起止日期，yyyyMMdd
     */
    public static class TimeEvent {
        Integer mStartTime;
        Integer mEndTime;

        public TimeEvent(Integer startTime, Integer endTime) {
            mStartTime = startTime;
            mEndTime = endTime;
        }

        /**
         * Both getters unbox the Integer fields, so reading an event that was built with null
         * throws a NullPointerException.
         */
        public int getStartTime() {
            return mStartTime;
        }

        public int getEndTime() {
            return mEndTime;
        }
    }
}
