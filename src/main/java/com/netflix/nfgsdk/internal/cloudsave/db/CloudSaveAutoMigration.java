package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Room's auto migration of slot_table from schema 1 to 2: adds the nullable remote_timestamp. */
final class CloudSaveAutoMigration extends Migration {
    CloudSaveAutoMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `slot_table` ADD COLUMN `remote_timestamp` TEXT DEFAULT NULL");
    }
}
