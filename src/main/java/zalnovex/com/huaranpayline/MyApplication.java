/*
 * Sets up app-wide helpers when the app starts, and keeps process-wide static caches of market and
 * goods data that any screen can read or change directly. Nothing in this class fills or clears
 * those caches. It also hands out increasing ids through getDataid.
 */
package zalnovex.com.huaranpayline;

import com.quadador.smartfacility.greendao.helper.OptionalHelper;
import com.quadador.smartfacility.greendao.helper.StockHelper;
import com.quadador.socketclient.socketEntity.SCode;
import com.quadador.socketclient.socketEntity.SDealTimeTree;
import com.quadador.socketclient.socketEntity.SProductInfos;
import com.briraria.android.frameworkbase.utils.util.Utils;

import zalnovex.com.baseui.BaseApplication;
import zalnovex.com.huaranpayline.entity.GoodsInfoEntity;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MyApplication extends BaseApplication {

    /**
     * This is a LinkedHashMap, so iteration follows insertion order, unlike the HashMap fields
     * below whose order is unspecified.
     */
    public static LinkedHashMap<String, SCode> mPriceRankMap = new LinkedHashMap<>();
    public static Map<String, SProductInfos> mNameMap = new HashMap<>();
    public static ArrayList<SCode> sCodes = new ArrayList<>();
    public static Map<String, GoodsInfoEntity> mGoodsInfos = new HashMap<>();
    public static SDealTimeTree mTimeTree = null;
    public static Map<String,ArrayList<PriceRankListEntity>> mCcMap = new HashMap<>();
    /**
     * Starts at 1, and getDataid pre-increments it, so the first call returns 2 and the next
     * returns 3.
     */
    public static int dataid = 1;
    @Override
    public void onCreate() {
        // Base setup runs first; the init calls below then use the base class's mAppContext.
        super.onCreate();
        Utils.init(mAppContext);
        OptionalHelper.getInstance();
        OptionalHelper.config(mAppContext);
        StockHelper.getInstance();
        StockHelper.config(mAppContext);
    }



    public static int getDataid() {
        return ++dataid;
    }
}
