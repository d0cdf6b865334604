/*
 * Room implementation of NotificationDatabase. It builds the SQLite open helper around
 * NotificationOpenCallback at schema version 2, creates the notification DAO on first use, and
 * tracks changes to the Notification table. When the database opens, NotificationOpenCallback
 * calls initDatabase, and it uses getCallbacks to pass lifecycle events on to the registered
 * callbacks.
 */
package com.cylabex.acts.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.List;

public class NotificationDatabase_Impl extends NotificationDatabase {
    private volatile NotificationDao _notificationDao;

    /**
     * Double-checked locking. The volatile read lets the fast path skip the lock, and the second
     * null check inside the synchronized block stops two threads from each creating a DAO.
     */
    @Override
    public NotificationDao notificationDao() {
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            synchronized (this) {
                if (_notificationDao == null) {
                    _notificationDao = new NotificationDaoImpl(this);
                }
                return _notificationDao;
            }
        }
    }

    List<Callback> getCallbacks() {
        return mCallbacks;
    }

    /**
     * Must run on open before any query, because it stores the database handle and starts the
     * invalidation tracker on it.
     */
    void initDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /**
     * Refuses to run on the main thread. It deletes every notification row inside a transaction,
     * then checkpoints the write-ahead log, and runs VACUUM only when no outer transaction is
     * still open, because SQLite cannot vacuum inside one.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Notification`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "Notification");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares these hash strings with the hash stored in room_master_table to
        // decide whether the schema on disk matches. The first equals the hash that
        // createAllTables writes.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new NotificationOpenCallback(this, 2), "dfc4c48aead8710cefb4220ad54f182f", "e491aee9314fba65a3bfe116280c35b2");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }
}
