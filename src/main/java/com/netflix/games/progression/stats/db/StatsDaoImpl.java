/*
 * Reads and writes Stat rows in the Room table stats_table, where each row has a unique_key, a
 * profile guid, a name, a value, a timestamp, a retry count and a first sync time. The constructor
 * builds three reusable statements on one RoomDatabase: an insert-or-replace, a delete by key, and
 * an update of retries and first sync time. Every write runs in its own transaction that commits
 * only if setTransactionSuccessful is reached. Every read acquires a RoomSQLiteQuery, copies the
 * cursor into a list, and then closes the cursor and releases the query in a finally block.
 */
package com.netflix.games.progression.stats.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.StringTable;

/**
 * Each method first calls assertNotSuspendingTransaction, so Room rejects these blocking calls
 * when they are made inside a suspending transaction.
 */
public final class StatsDaoImpl implements StatsDao {
    private final RoomDatabase database;
    /**
     * Writes all seven columns; OR REPLACE means that an insert which conflicts on a key replaces
     * the existing row instead of failing.
     */
    private final EntityInsertionAdapter<Stat> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Stat> deletionAdapter;
    private final SharedSQLiteStatement updateStatement;

    public StatsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Stat>(database) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `stats_table` (`unique_key`,`profile_guid`,`name`,`value`,`timestamp`,`retries`,`first_sync_timestamp`) VALUES (?,?,?,?,?,?,?)";
            }

            // Indexes 1 to 7 follow the column list in createQuery, so if either order changes,
            // the other must change with it.
            public void bind(SupportSQLiteStatement statement, Stat entity) {
                statement.bindString(1, entity.getUniqueKey());
                statement.bindString(2, entity.getProfileGuid());
                statement.bindString(3, entity.getName());
                statement.bindLong(4, entity.getValue());
                statement.bindLong(5, entity.getTimestamp());
                statement.bindLong(6, entity.getRetries());
                statement.bindLong(7, entity.getFirstSyncTimestamp());
            }
        };
        // Matches rows by unique_key alone, so the other fields of the Stat passed in do not
        // affect which row is removed.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Stat>(database) {
            public String createQuery() {
                return "DELETE FROM `stats_table` WHERE `unique_key` = ?";
            }

            public void bind(SupportSQLiteStatement statement, Stat entity) {
                statement.bindString(1, entity.getUniqueKey());
            }
        };
        // Binds in the order retries, first_sync_timestamp, key, and updateSync follows that
        // order. The compiled statement is shared, so each acquire must be matched by a release.
        this.updateStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "UPDATE stats_table SET retries = ?, first_sync_timestamp = ? WHERE unique_key = ?";
            }
        };
    }

    /**
     * No type converters are listed, since every bound value is a string or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return (Collections.emptyList());
    }

    @Override
    public final List<String> selectStrings() {
        // The SQL text is looked up at run time instead of written inline, and it takes no bind
        // arguments, which matches the 0 passed to acquire.
        final String sql = StringTable.lookup(6484);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Sizing the list to the row count avoids regrowth; with no rows the result is an
            // empty list, never null.
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only the first column of each row is read.
                result.add(cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int delete(Stat stat) {
        this.database.assertNotSuspendingTransaction();
        // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        this.database.beginTransaction();
        try {
            // handle returns the number of rows removed, which is 0 when no row has the stat's
            // key.
            int handle = this.deletionAdapter.handle(stat);
            this.database.setTransactionSuccessful();
            return handle + 0;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void updateSync(String metricKey, int newRetries, long firstSyncTimestamp) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction starts. The release in the finally
        // block returns it even when the update throws, so the next caller can acquire it.
        SupportSQLiteStatement updateMetric = this.updateStatement.acquire();
        updateMetric.bindLong(1, (long) newRetries);
        updateMetric.bindLong(2, firstSyncTimestamp);
        updateMetric.bindString(3, metricKey);
        this.database.beginTransaction();
        try {
            // Example: updateSync("k1", 2, 1000) sets retries to 2 and first_sync_timestamp to
            // 1000 on the row keyed k1. If no row matches, nothing changes and no error is raised,
            // because the affected-row count is ignored.
            updateMetric.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(updateMetric);
        }
    }

    @Override
    public final List<Stat> getRecentStats(String profileGuid, int limit) {
        // Rows come oldest first, so stats are sent in the order they were recorded.
        String sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp ASC LIMIT ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindString(1, profileGuid);
        // Example: with limit 3 and five rows for the profile, the three rows with the smallest
        // timestamps come back. In SQLite a negative LIMIT returns every row.
        statement.bindLong(2, (long) limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are found by name once, before the loop, so the mapping does not depend on
            // the column order of SELECT *. A missing column throws here.
            int uniqueKeyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unique_key");
            int profileGuidColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid");
            int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int valueColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int timestampColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int retriesColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retries");
            int firstSyncTimestampColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_sync_timestamp");
            List<Stat> stats = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String uniqueKey = cursor.getString(uniqueKeyColumnIndex);
                String profileGuidColumnValue = cursor.getString(profileGuidColumnIndex);
                String name = cursor.getString(nameColumnIndex);
                long value = cursor.getLong(valueColumnIndex);
                long timestamp = cursor.getLong(timestampColumnIndex);
                int retries = cursor.getInt(retriesColumnIndex);
                long firstSyncTimestamp = cursor.getLong(firstSyncTimestampColumnIndex);
                stats.add(new Stat(uniqueKey, profileGuidColumnValue, name, value, timestamp, retries, firstSyncTimestamp));
            }
            return stats;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void insert(Stat stat) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Because of OR REPLACE, inserting a stat that reuses an existing key overwrites that
            // row, including its retries and first_sync_timestamp.
            this.insertionAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<Stat> getAllStats() {
        // With no direction given, ORDER BY sorts ascending, so the oldest stat comes first and
        // rows from all profiles are mixed together.
        String sql = "SELECT * FROM stats_table ORDER BY timestamp";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int uniqueKeyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unique_key");
            int profileGuidColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid");
            int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int valueColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int timestampColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int retriesColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retries");
            int firstSyncTimestampColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_sync_timestamp");
            List<Stat> stats = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String uniqueKey = cursor.getString(uniqueKeyColumnIndex);
                String profileGuid = cursor.getString(profileGuidColumnIndex);
                String name = cursor.getString(nameColumnIndex);
                long value = cursor.getLong(valueColumnIndex);
                long timestamp = cursor.getLong(timestampColumnIndex);
                int retries = cursor.getInt(retriesColumnIndex);
                long firstSyncTimestamp = cursor.getLong(firstSyncTimestampColumnIndex);
                stats.add(new Stat(uniqueKey, profileGuid, name, value, timestamp, retries, firstSyncTimestamp));
            }
            return stats;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final List<Stat> getStatsForProfile(String profileGuid) {
        // This is the same mapping as getAllStats, filtered to one profile and with no row limit.
        String sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindString(1, profileGuid);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int uniqueKeyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unique_key");
            int profileGuidColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid");
            int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int valueColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int timestampColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int retriesColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retries");
            int firstSyncTimestampColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_sync_timestamp");
            List<Stat> stats = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String uniqueKey = cursor.getString(uniqueKeyColumnIndex);
                String profileGuidColumnValue = cursor.getString(profileGuidColumnIndex);
                String name = cursor.getString(nameColumnIndex);
                long value = cursor.getLong(valueColumnIndex);
                long timestamp = cursor.getLong(timestampColumnIndex);
                int retries = cursor.getInt(retriesColumnIndex);
                long firstSyncTimestamp = cursor.getLong(firstSyncTimestampColumnIndex);
                stats.add(new Stat(uniqueKey, profileGuidColumnValue, name, value, timestamp, retries, firstSyncTimestamp));
            }
            return stats;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void deleteAll(List<Stat> stats) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each stat is deleted by its key inside one transaction, so a failure partway through
            // rolls back the deletes already made. An empty list commits with no change.
            this.deletionAdapter.handleMultiple(stats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
