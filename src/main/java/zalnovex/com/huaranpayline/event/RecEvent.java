/*
 * One wrapper class per reply kind, each holding a single socket entity passed to its constructor.
 * The wrappers carry no type code, so the wrapper class is the only thing that tells one reply
 * kind from another. Adding a reply kind means adding a class here.
 */
package zalnovex.com.huaranpayline.event;

import com.quadador.socketclient.socketEntity.SDealDetails;
import com.quadador.socketclient.socketEntity.SKLineData;
import com.quadador.socketclient.socketEntity.SPriceRank;
import com.quadador.socketclient.socketEntity.SProductCode;
import com.quadador.socketclient.socketEntity.STimeSharedData;
import com.quadador.socketclient.socketEntity.SUpdataCode;

/**
 * 接收事件：ClientService收到行情回复后用事件总线推送
 */
public class RecEvent {

    /**
     * 商品行情（cmd 4）
     */
    public static class ProductInfo {
        /**
         * Set once in the constructor; the getter returns the same object, not a copy.
         */
        SProductCode mSProductCode;

        public ProductInfo(SProductCode sProductCode) {
            mSProductCode = sProductCode;
        }

        public SProductCode getSProductCode() {
            return mSProductCode;
        }
    }

    /**
     * 商品代码（cmd 3）
     */
    public static class RecUpdateCode {
        /**
         * This class and RecPriceRankList have no getter, so their field can be read only from
         * code in this package.
         */
        SUpdataCode mSUpdataCode;

        public RecUpdateCode(SUpdataCode sUpdataCode) {
            mSUpdataCode = sUpdataCode;
        }
    }

    /**
     * 行情排行（cmd 5）
     */
    public static class RecPriceRankList {
        SPriceRank mSPriceRank;

        public RecPriceRankList(SPriceRank sPriceRank) {
            mSPriceRank = sPriceRank;
        }
    }

    /**
     * 分时数据（cmd 6）
     */
    public static class RecMinData {
        STimeSharedData mTimeSharedData;

        public RecMinData(STimeSharedData timeSharedData) {
            mTimeSharedData = timeSharedData;
        }

        /**
         * Returns the entity passed to the constructor, unchanged.
         */
        public STimeSharedData getTimeSharedData() {
            return mTimeSharedData;
        }
    }

    /**
     * 成交明细（cmd 7）
     */
    public static class RecDealDetails {
        SDealDetails mSDealDetails;

        public RecDealDetails(SDealDetails sDealDetails) {
            mSDealDetails = sDealDetails;
        }

        public SDealDetails getSDealDetails() {
            return mSDealDetails;
        }
    }

    /**
     * K线数据（cmd 21）
     */
    public static class RecKlineData {
        SKLineData mSKLineData;

        public RecKlineData(SKLineData sKLineData) {
            mSKLineData = sKLineData;
        }

        public SKLineData getSKLineData() {
            return mSKLineData;
        }
    }
}
