/*
 * Reads and writes rows of stats_table through Room, mapping each row to a Stat and back. The
 * constructor builds three reusable statements: an insert-or-replace, a delete keyed on
 * unique_key, and an update of retries and first_sync_timestamp keyed on unique_key. Each write
 * runs inside its own transaction. The four queries return rows for one profile, rows for one
 * profile with a limit, every row, or the distinct profile_guid values. Every method runs Room's
 * suspending-transaction check before touching the database, and pooled queries and cursors are
 * released in finally blocks.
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

/**
 * Holds only the database and three statement objects built once in the constructor, so one
 * instance serves every call.
 */
public final class StatDao implements getMetric {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Stat> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Stat> deleteOrUpdateAdapter;

  /**
   * Room's shared statement reuses one compiled statement across calls; every acquire must be
   * matched by a release, or later calls compile a fresh statement each time.
   */
  private final SharedSQLiteStatement updateRetriesStatement;

  public StatDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Stat>(database) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides with an existing row on a unique constraint
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `stats_table` (`unique_key`,`profile_guid`,`name`,`value`,`timestamp`,`retries`,`first_sync_timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Stat entity) {
        // Bind positions 1 to 7 follow the column list in the query above; reordering either side
        // silently stores values in the wrong columns.
        statement.bindString(1, entity.getUniqueKey());
        statement.bindString(2, entity.getProfileGuid());
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getValue());
        statement.bindLong(5, entity.getTimestamp());
        statement.bindLong(6, entity.getRetries());
        statement.bindLong(7, entity.getFirstSyncTimestamp());
      }
    };
    this.deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<Stat>(database) {
      @Override
      public String createQuery() {
        // Only unique_key is bound, so a Stat whose other fields differ from the stored row still
        // deletes that row.
        return "DELETE FROM `stats_table` WHERE `unique_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Stat entity) {
        statement.bindString(1, entity.getUniqueKey());
      }
    };
    this.updateRetriesStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE stats_table SET retries = ?, first_sync_timestamp = ? WHERE unique_key = ?";
        return _query;
      }
    };
  }

  @Override
  public void getMetric(final Stat stat) {
    // Room guard that throws IllegalStateException when this blocking call is made under a
    // suspending transaction that this thread does not hold.
    database.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // insert back and the exception propagates to the caller.
    database.beginTransaction();
    try {
      insertionAdapter.insert(stat);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int diff(final Stat stat) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows deleted, so the result is 0 when no row has this Stat's
      // unique_key.
      _total +=deleteOrUpdateAdapter.handle(stat);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _total;
  }

  @Override
  public void putMetric(final List<Stat> stats) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All deletions share one transaction, so if any of them throws, none of the list's
      // deletions are kept; an empty list deletes nothing and still commits.
      deleteOrUpdateAdapter.handleMultiple(stats);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void diff(final String id, final int retries, final long timestamp) {
    database.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts, in placeholder order: retries first,
    // then timestamp into first_sync_timestamp, then id matched against unique_key.
    final SupportSQLiteStatement _stmt = updateRetriesStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, retries);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _stmt.bindString(_argIndex, id);
    database.beginTransaction();
    try {
      // An id with no matching row changes nothing and does not throw; the affected-row count is
      // discarded.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is free for
      // the next call.
      updateRetriesStatement.release(_stmt);
    }
  }

  @Override
  public List<Stat> putMetric(final String profileGuid) {
    // ORDER BY timestamp sorts ascending; rows with equal timestamps come back in no guaranteed
    // order.
    final String _sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp";
    // The 1 is the number of bound arguments; the query object comes from Room's pool and goes
    // back to it through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once per query instead of once per row; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
      final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
      // getCount sizes the list up front; with no matching rows the loop never runs and an empty
      // list is returned.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stat _item;
        final String _tmpMetric;
        _tmpMetric = _cursor.getString(_cursorIndexOfUniqueKey);
        final String _tmpSet;
        _tmpSet = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _tmpCompositeMetrics;
        _tmpCompositeMetrics = _cursor.getString(_cursorIndexOfName);
        final long _tmpPutMetric;
        _tmpPutMetric = _cursor.getLong(_cursorIndexOfValue);
        final long _tmpDiff;
        _tmpDiff = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpGetMetrics;
        _tmpGetMetrics = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpSetIsValid;
        _tmpSetIsValid = _cursor.getLong(_cursorIndexOfFirstSyncTimestamp);
        // Arguments follow the table's column order: unique_key, profile_guid, name, value,
        // timestamp, retries, first_sync_timestamp.
        _item = new Stat(_tmpMetric,_tmpSet,_tmpCompositeMetrics,_tmpPutMetric,_tmpDiff,_tmpGetMetrics,_tmpSetIsValid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Stat> getMetric(final String profileGuid, final int limit) {
    // SQLite treats a negative LIMIT as no limit and LIMIT 0 as no rows; with limit 3 and five
    // rows for the profile, the three rows with the oldest timestamps are returned.
    final String _sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
      final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stat _item;
        final String _tmpMetric;
        _tmpMetric = _cursor.getString(_cursorIndexOfUniqueKey);
        final String _tmpSet;
        _tmpSet = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _tmpCompositeMetrics;
        _tmpCompositeMetrics = _cursor.getString(_cursorIndexOfName);
        final long _tmpPutMetric;
        _tmpPutMetric = _cursor.getLong(_cursorIndexOfValue);
        final long _tmpDiff;
        _tmpDiff = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpGetMetrics;
        _tmpGetMetrics = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpSetIsValid;
        _tmpSetIsValid = _cursor.getLong(_cursorIndexOfFirstSyncTimestamp);
        _item = new Stat(_tmpMetric,_tmpSet,_tmpCompositeMetrics,_tmpPutMetric,_tmpDiff,_tmpGetMetrics,_tmpSetIsValid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> CompositeMetrics() {
    // Each profile_guid appears once, but with no ORDER BY the ids come back in whatever order
    // SQLite yields.
    final String _sql = "SELECT DISTINCT profile_guid FROM stats_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only selected column, so no lookup by name is needed.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Stat> putMetric() {
    // Returns every profile's rows together, oldest timestamp first.
    final String _sql = "SELECT * FROM stats_table ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
      final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stat _item;
        final String _tmpMetric;
        _tmpMetric = _cursor.getString(_cursorIndexOfUniqueKey);
        final String _tmpSet;
        _tmpSet = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _tmpCompositeMetrics;
        _tmpCompositeMetrics = _cursor.getString(_cursorIndexOfName);
        final long _tmpPutMetric;
        _tmpPutMetric = _cursor.getLong(_cursorIndexOfValue);
        final long _tmpDiff;
        _tmpDiff = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpGetMetrics;
        _tmpGetMetrics = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpSetIsValid;
        _tmpSetIsValid = _cursor.getLong(_cursorIndexOfFirstSyncTimestamp);
        _item = new Stat(_tmpMetric,_tmpSet,_tmpCompositeMetrics,_tmpPutMetric,_tmpDiff,_tmpGetMetrics,_tmpSetIsValid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getEntityClasses() {
    // Collections.emptyList is immutable, so callers cannot add to the returned list.
    return Collections.emptyList();
  }
}
