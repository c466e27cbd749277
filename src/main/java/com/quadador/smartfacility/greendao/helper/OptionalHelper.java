/*
 * Keeps a list of codes in a local SQLite database through greenDAO. config builds the instance,
 * which opens the database, creates a session and stores the entity DAO in a static field. Every
 * query method then works through that DAO. getInstance only returns whatever config last stored,
 * so config must run first or callers get null.
 */
package com.quadador.smartfacility.greendao.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quadador.smartfacility.greendao.daoEntity.OptionalEntity;
import com.quadador.smartfacility.greendao.gen.DaoMaster;
import com.quadador.smartfacility.greendao.gen.DaoSession;
import com.quadador.smartfacility.greendao.gen.OptionalEntityDao;

import java.util.List;

/**
 * 自选帮助类
 */

public class OptionalHelper {

    private static  OptionalHelper ourInstance ;

    DaoMaster.DevOpenHelper mHelper;
    private static OptionalEntityDao opDao ;

    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;




    /**
     * The nested checks change nothing; the result is the instance set by config, or null before
     * any config call.
     */
    public static synchronized OptionalHelper getInstance() {
        if (opDao==null) {
            synchronized (OptionalHelper.class) {
                if (opDao==null) {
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
        ourInstance = new OptionalHelper(context);
    }



    /**
     * Opening the writable database here creates or upgrades it at once, so construction can fail
     * on storage errors rather than at first query.
     */
    public OptionalHelper(Context context) {

        //数据库名可随意
        mHelper = new DaoMaster.DevOpenHelper(context, "optional-db", null);
        db = mHelper.getWritableDatabase();
        //初始化DaoMaster
        mDaoMaster = new DaoMaster(db);
        //获取Session对象
        mDaoSession = mDaoMaster.newSession();
        opDao=mDaoSession.getOptionalEntityDao();
    }


    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public void saveCode(String code) {
        // The code is parsed as a long to form the id, so saving the same code twice replaces one
        // row ("600000" gives id 600000), and a non-numeric code throws NumberFormatException.
        OptionalEntity entity = new OptionalEntity(new Long(code), code);
        opDao.insertOrReplace(entity);
    }



    /**
     * 加载所有自选股票
     * @return List
     */
    public List<OptionalEntity> loadAll(){
        return opDao.loadAll();
    }

    public void deleteAll(){
        opDao.deleteAll();
    }

    /**
     * Matches on the stored code column rather than the id, so true means at least one row holds
     * exactly this string.
     */
    public boolean isExist(String code) {
        List<OptionalEntity> list = opDao.queryBuilder().where(OptionalEntityDao.Properties.MCode.eq(code)).list();
        return list.size()>0;
    }

    public boolean delete(String code) {
        // greenDAO's unique() yields null when nothing matches, which this method reports as
        // false.
        OptionalEntity unique = opDao.queryBuilder().where(OptionalEntityDao.Properties.MCode.eq(code)).build().unique();
        if (unique!=null) {
            opDao.delete(unique);
            return true;
        }else{
            return false;
        }
    }
}
