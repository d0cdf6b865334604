/*
 * Room-style data access for notifications over a RoomDatabase. Inserts go through
 * NotificationInsertionAdapter inside a transaction. Reads run a raw SELECT and map each cursor
 * row to a Notification through its setters. Both paths use the single database handle passed to
 * the constructor.
 */
package com.cylabex.acts.data;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class NotificationDaoImpl implements NotificationDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;

    public NotificationDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // The adapter is built against this same database, so its inserts run inside the
        // transactions opened below.
        this.insertionAdapter = new NotificationInsertionAdapter(this, __db);
    }

    @Override
    public void insert(Notification notification) {
        this.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            this.insertionAdapter.insert(notification);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Notification> loadAll() {
        // The query takes no bind arguments, hence the 0; LIMIT 100 caps the result at 100 rows
        // however many the table holds.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification LIMIT 100", 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            // Column indexes are looked up once, before the loop. A missing column throws
            // IllegalArgumentException here rather than reading a wrong field.
            int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfPostTitle = _cursor.getColumnIndexOrThrow("post_title");
            int _cursorIndexOfPostMsg = _cursor.getColumnIndexOrThrow("post_msg");
            int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            int _cursorIndexOfModuleName = _cursor.getColumnIndexOrThrow("module_name");
            int _cursorIndexOfModItemId = _cursor.getColumnIndexOrThrow("mod_item_id");
            // getCount presizes the list; an empty table gives an empty list, never null.
            List<Notification> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Notification _item = new Notification();
                _item.setNotificationId(_cursor.getInt(_cursorIndexOfNotificationId));
                _item.setType(_cursor.getString(_cursorIndexOfType));
                _item.setPostTitle(_cursor.getString(_cursorIndexOfPostTitle));
                _item.setPostMsg(_cursor.getString(_cursorIndexOfPostMsg));
                _item.setLink(_cursor.getString(_cursorIndexOfLink));
                _item.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
                _item.setModItemId(_cursor.getString(_cursorIndexOfModItemId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally happens both on the
            // normal return and on any exception.
            _cursor.close();
            _statement.release();
        }
    }
}
