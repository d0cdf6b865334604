/*
 * Room database base type that exposes the notification DAO and a migration from schema version 1
 * to 2 that adds an img column.
 */
package com.cylabex.acts.data;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

public abstract class NotificationDatabase extends RoomDatabase {
    public static final Migration MIGRATION_1_2 = new NotificationMigration1To2(1, 2);

    public abstract NotificationDao notificationDao();
}
