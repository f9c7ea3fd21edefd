/*
 * Builds one greenDAO session over a writable database opened through MyOpenHelper and keeps it in
 * static fields for the whole app. initDb must run before either getter, which otherwise return
 * null. Calling it again replaces the helper, database and session.
 */
package com.norrivia.hspaint.utils;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.norrivia.hspaint.constant.AppConstant;
import com.norrivia.hspaintproject.db.DaoMaster;
import com.norrivia.hspaintproject.db.DaoSession;

/**
 * GreenDao工具类，用于操作GreenDao数据库
 */
public class DbUtils {
    private static DaoSession mDaoSession;
    private static DaoMaster mDaoMaster;
    private static MyOpenHelper mHelper;
    private static SQLiteDatabase db;//封装的数据库

    /**
     * 初始化greenDao
     */
    public static void initDb(Application application) {
        mHelper = new MyOpenHelper(application, AppConstant.DBNAME, null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * 获取DaoSession
     */
    public synchronized static DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 获取DB：SQLiteDatabase
     */
    public synchronized static SQLiteDatabase getDb() {
        return db;
    }
}
