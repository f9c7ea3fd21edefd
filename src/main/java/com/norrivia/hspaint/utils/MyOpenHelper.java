package com.norrivia.hspaint.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norrivia.hspaintproject.db.DaoMaster;

/**
 * 数据库帮助类: DaoMaster's OpenHelper, which creates the tables on first open.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
