/*
 * Room migration, registered in NotificationDatabase for versions 1 to 2, that adds a nullable img
 * TEXT column to the notification table.
 */
package com.cylabex.acts.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

final class NotificationMigration1To2 extends Migration {
    NotificationMigration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE notification  ADD COLUMN img TEXT");
    }
}
