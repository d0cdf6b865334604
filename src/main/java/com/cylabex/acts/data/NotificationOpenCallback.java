/*
 * Tells Room how to create, drop, open and check the Notification table for the database held by
 * NotificationDatabase_Impl. createAllTables builds the table and records the schema hash in
 * room_master_table. onOpen gives the opened database to NotificationDatabase_Impl before any
 * registered callback runs. validateMigration compares the table found on disk with the expected
 * column list and throws on any mismatch.
 */
package com.cylabex.acts.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

class NotificationOpenCallback extends RoomOpenHelper.Delegate {
    final NotificationDatabase_Impl database;

    NotificationOpenCallback(NotificationDatabase_Impl db, int version) {
        super(version);
        database = db;
    }

    /**
     * IF NOT EXISTS leaves existing tables alone when this runs again. INSERT OR REPLACE on row id
     * 42 overwrites the stored hash rather than adding a second row, so only one hash is ever
     * kept.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `post_title` TEXT, `post_msg` TEXT, `link` TEXT, `module_name` TEXT, `mod_item_id` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dfc4c48aead8710cefb4220ad54f182f\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Notification`");
    }

    /**
     * After the tables are first created, calls onCreate on each callback registered on the
     * database, in list order. A null callback list is skipped.
     */
    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        if (database.getCallbacks() != null) {
            int _size = database.getCallbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                database.getCallbacks().get(_i).onCreate(db);
            }
        }
    }

    /**
     * initDatabase runs first so the handle and the invalidation tracker are ready before any
     * callback that queries the database.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.initDatabase(db);
        if (database.getCallbacks() != null) {
            int _size = database.getCallbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                database.getCallbacks().get(_i).onOpen(db);
            }
        }
    }

    /**
     * Builds the expected table: seven columns, where only notificationId is non-null and holds
     * primary-key position 1, with no foreign keys or indices. It then reads the real table. Any
     * difference in columns, types, nullability or key position throws, with both descriptions in
     * the message.
     */
    @Override
    protected void validateMigration(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<>(7);
        _columns.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 1));
        _columns.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columns.put("post_title", new TableInfo.Column("post_title", "TEXT", false, 0));
        _columns.put("post_msg", new TableInfo.Column("post_msg", "TEXT", false, 0));
        _columns.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columns.put("module_name", new TableInfo.Column("module_name", "TEXT", false, 0));
        _columns.put("mod_item_id", new TableInfo.Column("mod_item_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columns, _foreignKeys, _indices);
        final TableInfo _existingNotification = TableInfo.read(db, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
            throw new IllegalStateException("Migration didn't properly handle Notification(com.cylabex.acts.data.Notification).\n"
                    + " Expected:\n" + _infoNotification + "\n"
                    + " Found:\n" + _existingNotification);
        }
    }
}
