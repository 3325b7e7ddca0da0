package com.netflix.games.progression.achievements.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration for adding the locked sort order field
 */
final class AddLockedSortOrderMigration extends Migration {
    /**
     * Construct the migration
     */
    public AddLockedSortOrderMigration() {
        // Covers only version 1 to 2, matching the schema version in the open helper.
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // DEFAULT 0 fills existing rows, which NOT NULL requires when adding a column.
        database.execSQL("ALTER TABLE `achievement_table` ADD COLUMN `locked_sort_order` INTEGER NOT NULL DEFAULT 0");
    }
}
