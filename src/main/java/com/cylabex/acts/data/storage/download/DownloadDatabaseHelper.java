/*
 * Owns an SQLite database file named "students" that holds one downloads table, with thin query,
 * insert-or-update, update and delete wrappers that take their columns, values and selection from
 * a QueryArgs object. One instance is shared through getInstance. Each call asks the helper for
 * its cached database handle, so the update run inside insertOrUpdate uses the same connection and
 * joins its transaction.
 */
package com.cylabex.acts.data.storage.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloadDatabaseHelper extends SQLiteOpenHelper {

    private static String databaseName = "students";
    /**
     * Raising this number triggers onUpgrade, which drops and recreates the table, so stored
     * downloads are lost.
     */
    private static int databaseVersion = 2;
    private static DownloadDatabaseHelper instance;

    private DownloadDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The context is used only on the first call; contexts passed later are ignored.
     */
    public static DownloadDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDatabaseHelper(context, databaseName, null, databaseVersion);
        }
        return instance;
    }

    public Cursor query(String table, QueryArgs args) {
        SQLiteDatabase db = getReadableDatabase();
        return db.query(table, args.columns, args.selection,
                args.selectionArgs,
                args.groupBy, args.having,
                args.orderBy);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE downloads (_id INTEGER PRIMARY KEY AUTOINCREMENT,mod_item_id TEXT,title TEXT,url TEXT,local_path TEXT,extension TEXT,date DATE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL(DownloadQueries.dropTableSql);
        onCreate(db);

    }

    public long insertOrUpdate(String table, ContentValues contentValues, QueryArgs queryArgs) {

        SQLiteDatabase db = this.getWritableDatabase();
        long result = -1;
        // An exception from the insert or the update skips setTransactionSuccessful, so
        // endTransaction rolls the work back and -1 is returned.
        db.beginTransaction();
        try {
            // With CONFLICT_IGNORE a constraint conflict returns -1 instead of throwing, and the
            // row is then rewritten using the values and selection in queryArgs.
            result = db.insertWithOnConflict(table, null, contentValues,
                    SQLiteDatabase.CONFLICT_IGNORE);
            /*
             * See if inserting the row failed if the resource exists, then do an
             * update instead.
             */
            if (result == -1) {
                update(table, queryArgs);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Returns the number of rows changed; run inside insertOrUpdate, it becomes part of that
     * transaction.
     */
    public long update(String table, QueryArgs queryArgs) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.update(table, queryArgs.values, queryArgs.selection,
                queryArgs.selectionArgs);
    }

    public int delete(String table, QueryArgs queryArgs) {

        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(table, queryArgs.selection,
                queryArgs.selectionArgs);
    }
}
