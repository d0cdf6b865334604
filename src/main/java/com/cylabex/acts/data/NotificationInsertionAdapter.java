/*
 * Builds and binds the INSERT statement that NotificationDaoImpl runs for each Notification,
 * mapping its getters onto seven columns.
 */
package com.cylabex.acts.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

class NotificationInsertionAdapter extends EntityInsertionAdapter<Notification> {
    final NotificationDaoImpl dao;

    NotificationInsertionAdapter(NotificationDaoImpl daoImpl, RoomDatabase database) {
        super(database);
        this.dao = daoImpl;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so id 0 stores NULL and id 7 stores 7. OR ABORT
        // makes a constraint conflict fail the statement with an exception, and the DAO's
        // transaction then rolls it back.
        return "INSERT OR ABORT INTO `Notification`(`notificationId`,`type`,`post_title`,`post_msg`,`link`,`module_name`,`mod_item_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Notification value) {
        // Placeholders are 1-based and follow the column list above; bindLong widens the int id to
        // a long.
        statement.bindLong(1, value.getNotificationId());
        // Each string is checked for null before binding because bindString does not accept null;
        // a null value becomes SQL NULL instead.
        if (value.getType() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getType());
        }
        if (value.getPostTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getPostTitle());
        }
        if (value.getPostMsg() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getPostMsg());
        }
        if (value.getLink() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getLink());
        }
        if (value.getModuleName() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getModuleName());
        }
        if (value.getModItemId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getModItemId());
        }
    }
}
