// Stand-in for the mobile framework's settings store (outside code that can't be had here):
// a key/value table in the app's SQLite database.
package com.quaralia.frame.core.db.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quaralia.frame.core.app.AppUtil;

public class FrmDBService {

    private static SQLiteDatabase open() {
        return new SQLiteOpenHelper(AppUtil.getApplicationContext(), "frm_config.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE frm_config (config_key TEXT PRIMARY KEY, config_value TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** The stored value, "" when there is none. */
    public static String getConfigValue(String key) {
        SQLiteDatabase db = open();
        try (Cursor cursor = db.rawQuery("SELECT config_value FROM frm_config WHERE config_key = ?", new String[]{key})) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
        } finally {
            db.close();
        }
    }

    public static void setConfigValue(String key, String value) {
        SQLiteDatabase db = open();
        try {
            ContentValues values = new ContentValues();
            values.put("config_key", key);
            values.put("config_value", value);
            db.insertWithOnConflict("frm_config", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            db.close();
        }
    }
}
