/*
 * Stores per-code records (market, product name and a cc name and type) through greenDAO in the
 * same "optional-db" database file that OptionalHelper opens. config creates the instance, whose
 * constructor opens the database and keeps the DAO in a static field that later calls use. The
 * partial save methods first read any existing row with getStock, overwrite only their own fields,
 * then insertOrReplace, so fields written by an earlier call survive. getInstance returns null
 * until config has run.
 */
package com.quadador.smartfacility.greendao.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quadador.smartfacility.greendao.daoEntity.StockEntity;
import com.quadador.smartfacility.greendao.gen.DaoMaster;
import com.quadador.smartfacility.greendao.gen.DaoSession;
import com.quadador.smartfacility.greendao.gen.StockEntityDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 股票帮助类
 */

public class StockHelper {

    private static  StockHelper ourInstance ;

    DaoMaster.DevOpenHelper mHelper;
    private static StockEntityDao stockDao ;

    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;




    /**
     * Both null checks have empty bodies; the method just returns the instance set by config.
     */
    public static synchronized StockHelper getInstance() {
        if (stockDao==null) {
            synchronized (StockHelper.class) {
                if (stockDao==null) {
                }
            }
        }
            return ourInstance;
    }

    /**
     * 未定义getInstance，则调用config方法
     * 配置好后，在使用getInstance方法获取
     * @param context
     */
    public static void config(Context context) {
        ourInstance = new StockHelper(context);
    }



    public StockHelper(Context context) {

        //数据库名可随意
        mHelper = new DaoMaster.DevOpenHelper(context, "optional-db", null);
        db = mHelper.getWritableDatabase();
        //初始化DaoMaster
        mDaoMaster = new DaoMaster(db);
        //获取Session对象
        mDaoSession = mDaoMaster.newSession();
        stockDao=mDaoSession.getStockEntityDao();
    }

    /**
     * Because getStock returns the existing row when one exists, only the code is rewritten and
     * the other columns keep their stored values.
     */
    public void saveCode(String code) {
        StockEntity stock = getStock(code);
        stock.setCode(code);
        stockDao.insertOrReplace(stock);
    }

    /**
     * Builds a fresh entity, so any columns this constructor does not take are written from
     * scratch rather than kept.
     */
    public void save(String code ,String market ,String ccName ,String ccType ,String productName) {
        StockEntity entity = new StockEntity(code, market, ccName, ccType, productName);
        stockDao.insertOrReplace(entity);
    }

    public void save(String code ,String market ,String productName) {
        StockEntity entity = getStock( code );
        entity.setCode(code);
        entity.setMarket(market);
        entity.setProductName(productName);
        stockDao.insertOrReplace (entity);
    }

    public void savecc(String code ,String ccName ,String ccType) {
        StockEntity stock = getStock(code);
        stock.setCode(code);
        stock.setCcName(ccName);
        stock.setCcType(ccType);
        stockDao.insertOrReplace (stock);
    }

    /**
     * Returns the first row with this code, or a new empty entity when none exists, so callers
     * never get null and must set the code themselves.
     */
    public StockEntity getStock(String code) {
        List<StockEntity> ls = stockDao.queryBuilder().where(StockEntityDao.Properties.Code.eq(code)).list();
        return ls.size()>0?ls.get(0):new StockEntity();
    }

    /**
     * 加载所有股票
     * @return List
     */
    public List<StockEntity> loadAll(){
        return stockDao.loadAll();
    }
    /**
     * Keeps one entity per cc type. Rows come sorted by type and each put overwrites the earlier
     * entity for its key while the key keeps its first position, so rows A(type 1), B(type 1),
     * C(type 2) give [B, C].
     */
    public List<StockEntity> loadAllCCName(){
        //去重后的列表
        List<StockEntity> temp = new ArrayList<StockEntity>();
        LinkedHashMap<String,StockEntity> tempMap = new LinkedHashMap<>();

        List<StockEntity> list =
                stockDao.queryBuilder().orderAsc(StockEntityDao.Properties.CcType).list();
        temp.addAll(list );

        for(StockEntity stockEntity : temp){
            tempMap.put(stockEntity.getCcType(),stockEntity);
        }
        temp.clear();
        temp.addAll(tempMap.values());

        return temp;
    }

    public String loadCCType(String code) {
        List<StockEntity> list = stockDao.queryBuilder().where(StockEntityDao.Properties.Code.eq(code)).list();
        // An empty string stands for no row with this code.
        return list.size()>0?list.get(0).getCcType():"";
    }
}
