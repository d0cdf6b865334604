/*
 * Reads GST rate records from the bundled "hsn.db" asset database through SQLiteAssetHelper.
 * getGstData calls openDatabase, which stores the writable handle in the shared database field,
 * then selects gst_data rows whose type equals the query and maps them into ActRecord objects.
 */
package com.cylabex.acts.data.personal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cylabex.acts.data.ActRecord;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

import com.crashlytics.android.Crashlytics;

public class GstDatabase extends SQLiteAssetHelper {

    private SQLiteDatabase database;
    private int version;

    GstDatabase(Context context, int version){
        super(context, "hsn.db", null, version);
        this.version = version;
        setForcedUpgrade(version);
    }

    public ArrayList<ActRecord> getGstData(String q){
        ArrayList<ActRecord> records = new ArrayList<ActRecord>();
        try {
            openDatabase();
            String sql = "SELECT * FROM gst_data WHERE type=?";
            Cursor c = database.rawQuery(sql, new String[]{q});
            c.moveToFirst();

            // The break check comes first, so an empty result gives an empty list. Column 1 is
            // upper-cased into the name, column 2 becomes the description and column 3 the rate.
            do {
                if (c.isAfterLast()) break;
                ActRecord record = new ActRecord();
                record.setRate(c.getString(3));
                record.setDescription(c.getString(2));
                record.setName(c.getString(1).toUpperCase());
                records.add(record);
                c.moveToNext();

            } while (true);

        }catch (Exception e){
            // Any failure, including a null name or a failed open, is reported to Crashlytics, and
            // the records collected so far are returned.
            Crashlytics.logException(e);
        }
        return records;
    }

    public boolean openDatabase(){
        boolean successful = false;
        try{
            database = this.getWritableDatabase();
            successful = true;
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return successful;
    }
}
