/*
 * Wraps one shared SQLite connection to the ngay table, opened through DatabaseOpenHelper. Callers
 * get the singleton, call open, run one of the save, update, delete or list methods, then call
 * close. Each of those methods uses the database field that open sets, so they depend on open
 * having been called first. Booleans are stored as 1 or 0 in am_lich and read back as true only
 * for 1.
 */
package com.prisania.ghinhngy;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {

    private SQLiteOpenHelper openHelper;
    /**
     * Set by open and reused until the next open; close closes it but leaves the reference in
     * place.
     */
    private SQLiteDatabase database;
    private static DatabaseAccess instance;


    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context.getApplicationContext());
    }

    /**
     * Lazy singleton: only the application context of the first call reaches the helper, and later
     * contexts are ignored.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        this.database = this.openHelper.getWritableDatabase();
    }
    public void close() {
        if(this.database != null) {
            this.database.close();
        }
    }
    //Save ngay
    public void SaveNgay(String note_title, String note_content,Integer note_ngay,Integer note_thang,Boolean note_am_lich) {
        int am_lich = note_am_lich?1:0;
        this.database.execSQL("insert into ngay(ngay_ten,ngay_ghi_chu,ngay,thang,am_lich) values (?,?,?,?,?)",
                new Object[]{note_title, note_content, note_ngay, note_thang, am_lich});
    }

    //Update ngay
    public void UpdateNgay(Integer note_id,String note_title, String note_content,Integer note_ngay,Integer note_thang,Boolean note_am_lich) {
        int am_lich = note_am_lich?1:0;
        this.database.execSQL("update ngay set ngay_ten=?,ngay_ghi_chu=?,ngay=?,thang=?,am_lich=? where ngay_id=?",
                new Object[]{note_title, note_content, note_ngay, note_thang, am_lich, note_id});
    }
    //Delete ngay
    public void DeleteNgay(Integer note_id) {
        this.database.execSQL("delete from ngay where ngay_id="+note_id);
    }

    //Load list ngay
    public List<_ngay> getAllNgay() {
        List<_ngay> list = new ArrayList<>();

        Cursor cursor = database.rawQuery("SELECT ngay_id,ngay_ten,ngay_ghi_chu,ngay,thang,am_lich FROM ngay order by thang,ngay", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            _ngay _Ngay = new _ngay();
            _Ngay.setngay_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ngay_id"))));
            _Ngay.setngay_ten(cursor.getString(cursor.getColumnIndex("ngay_ten")));
            _Ngay.setngay_ghi_chu(cursor.getString(cursor.getColumnIndex("ngay_ghi_chu")));
            _Ngay.setngay_ngay(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ngay"))));
            _Ngay.setngay_thang(Integer.parseInt(cursor.getString(cursor.getColumnIndex("thang"))));
            // Any stored value other than 1 becomes false.
            int am_lich = cursor.getInt(cursor.getColumnIndex("am_lich"));
            _Ngay.setngay_am_lich(am_lich == 1);

            list.add(_Ngay);
            cursor.moveToNext();
        }
        cursor.close();

        return list;

    }

}
