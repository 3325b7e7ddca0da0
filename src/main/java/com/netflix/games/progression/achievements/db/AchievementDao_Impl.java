/*
 * Stores and reads per-profile achievement rows in achievement_table through Room, behind the
 * AchievementDao interface. Writes go through an insert-or-replace adapter and three reusable
 * UPDATE/DELETE statements. Reads build a RoomSQLiteQuery, bind the profile GUID first and any
 * state or name values after it, then turn each cursor row into an AchievementEntry using one
 * shared converter for type and state. Suspend methods run once through CoroutinesRoom.execute,
 * the observe and count methods return Flows that Room re-runs when a watched table changes, and
 * the three replace methods run the interface's own default bodies inside a single Room
 * transaction.
 */
package com.netflix.games.progression.achievements.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import unnamed.StringCatalog;
import unnamed.StringPool;
import unnamed.StringStore;
import unnamed.StringTable;
import unnamed.StringVault;

/**
 * Holds one RoomDatabase and builds every reusable statement in the constructor, so an instance
 * only works against the database it was built with. Each method closes its cursor and gives back
 * its statement in a finally block. For Flows, the statement is given back instead when the
 * callable object is finalized.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AchievementDao_Impl implements AchievementDao {
  // Database behind every query, transaction and flow in this class; the insertion adapter and the
  // shared statements are bound to it at construction and are not valid for any other database.
  final RoomDatabase __db;

  // Writes entries with INSERT OR REPLACE: an entry that collides with an existing row on a unique
  // constraint replaces that row, retry counters and sort order included, instead of making the
  // insert fail.
  final EntityInsertionAdapter<AchievementEntry> __insertionAdapterOfAchievementEntry;

  // One converter instance is used both when binding (typeToInt, stateToInt) and when reading
  // (typeFromInt, stateFromInt). Stored integers therefore round-trip only as long as each pair
  // stays inverse.
  final AchievementConverters __achievementConverters = new AchievementConverters();

  // Reusable UPDATE for incrementUnlockRetryCount; it is acquired at the start of each call and
  // released in that call's finally block, so concurrent callers do not share one bound instance.
  final SharedSQLiteStatement __updateUnlockRetryCountStatement;

  // Counterpart of the unlock statement for notify_retry_count, with the same acquire/release
  // discipline in incrementNotifyRetryCount.
  final SharedSQLiteStatement __updateNotifyRetryCountStatement;

  // Reusable DELETE used only by deleteAchievement; its bound arguments are replaced on every
  // acquire.
  final SharedSQLiteStatement __deleteStatement;

  // Creates the adapter and the three shared statements once per DAO. Their SQL is supplied only
  // through createQuery, which Room calls when it compiles each statement.
  public AchievementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievementEntry = new EntityInsertionAdapter<AchievementEntry>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes what each of the 17 placeholders means. Adding, removing or
        // reordering a column here needs the same change to the indices used in bind, or values
        // land in the wrong columns.
        return "INSERT OR REPLACE INTO `achievement_table` (`profile_guid`,`name`,`title`,`locked_description`,`unlocked_description`,`locked_icon_url`,`unlocked_icon_url`,`unlock_timestamp`,`notification_timestamp`,`remote_create_timestamp`,`achievement_type`,`stat_name`,`stat_threshold_value`,`state`,`unlock_retry_count`,`notify_retry_count`,`locked_sort_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementEntry value) {
        // Profile GUID and name are bound without a null check, unlike the optional fields below,
        // so an entry must carry both before it is inserted.
        stmt.bindString(1, value.getProfileGuid());
        stmt.bindString(2, value.getName());
        // Optional text fields follow one pattern: a null getter result is stored as SQL NULL,
        // never as an empty string. The read path restores null from isNull.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getLockedDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLockedDescription());
        }
        if (value.getUnlockedDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnlockedDescription());
        }
        if (value.getLockedIconUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLockedIconUrl());
        }
        if (value.getUnlockedIconUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnlockedIconUrl());
        }
        // Timestamps are boxed Longs, so a missing value is stored as NULL rather than 0. That
        // matters to the queries ordered by unlock_timestamp or notification_timestamp, because
        // SQLite sorts NULL before every number in ascending order.
        if (value.getUnlockTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUnlockTimestamp());
        }
        if (value.getNotificationTimestamp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getNotificationTimestamp());
        }
        if (value.getRemoteCreateTimestamp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRemoteCreateTimestamp());
        }
        // Type is stored as the integer typeToInt returns. Every read path decodes the same column
        // with typeFromInt, and nothing here checks that the decoded value is non-null.
        final int _tmp = __achievementConverters.typeToInt(value.getType());
        stmt.bindLong(11, _tmp);
        if (value.getStatName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatName());
        }
        // Threshold is written with bindLong and read back with getLong, so its full 64-bit range
        // survives the round trip.
        stmt.bindLong(13, value.getStatThresholdValue());
        // The integer written here is the same value that the state parameters of the query and
        // update methods are compared against. Callers must pass states in this encoded form.
        final int _tmp_1 = __achievementConverters.stateToInt(value.getState());
        stmt.bindLong(14, _tmp_1);
        // Retry counters are written as the entry holds them. Re-inserting an entry built with
        // zero counters therefore resets counts that the increment methods had raised, because the
        // row is replaced.
        stmt.bindLong(15, value.getUnlockRetryCount());
        stmt.bindLong(16, value.getNotifyRetryCount());
        stmt.bindLong(17, value.getLockedSortOrder());
      }
    };
    this.__updateUnlockRetryCountStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds one inside the UPDATE itself, with no separate read, so the increment applies to
        // the current stored value. The three placeholders are bound in the order profile GUID,
        // state, name.
        final String _query = "\n"
                + "    UPDATE achievement_table\n"
                + "    SET unlock_retry_count = unlock_retry_count + 1\n"
                + "    WHERE profile_guid = ?\n"
                + "    AND state = ?\n"
                + "    AND name = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__updateNotifyRetryCountStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the unlock UPDATE but on notify_retry_count. Because state is part of the
        // WHERE, a row whose stored state differs from the state passed in is not incremented.
        final String _query = "\n"
                + "    UPDATE achievement_table\n"
                + "    SET notify_retry_count = notify_retry_count + 1\n"
                + "    WHERE profile_guid = ?\n"
                + "    AND state = ?\n"
                + "    AND name = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on profile and name only, regardless of state. The number of rows it removes is
        // what deleteAchievement returns.
        final String _query = "DELETE FROM achievement_table where profile_guid = ? AND name = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because AchievementConverters is instantiated directly in this class
  // rather than supplied to the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts the whole array in one transaction. If any insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls every row back. An empty array commits an empty transaction.
  @Override
  public Object insertAll(final AchievementEntry[] entries,
      final Continuation<? super Unit> $completion) {
    // Passing true makes CoroutinesRoom run the callable on Room's transaction dispatcher.
    // Completion is reported through the continuation with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Order matters here. setTransactionSuccessful must follow the insert and precede
        // endTransaction, and endTransaction sits in finally so the transaction is closed even
        // when insert throws.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAchievementEntry.insert(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits the number of rows for one profile across every state. It emits again each time Room
  // reports a change to the table named in the array passed to createFlow.
  @Override
  public Flow<Integer> countAchievements(final String profileGuid) {
    final String _sql = "SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? ";
    // One placeholder for the profile GUID, bound once here. The same bound statement is reused
    // each time the flow re-runs its query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    // false means the query is not run as a transaction. The table name array decides which table
    // changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringTable.lookup(6198)}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each emission runs the query afresh. COUNT(*) returns a single row, and the else branch
        // yields 0 if the cursor has no first row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // A Flow callable may run many times, so the statement cannot be released after one run. It
      // goes back to Room's pool only when the callable object is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one profile's rows whose state is in unlockedStates, with ordering clauses that rank and
  // sort rows by which state list they belong to. The SQL is assembled per call because every list
  // contributes as many placeholders as it has elements.
  @Override
  public Flow<List<AchievementEntry>> observeAchievementsSorted(final String profileGuid,
      final List<Integer> unlockedStates, final List<Integer> lockedStates,
      final List<Integer> hiddenStates) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT * FROM achievement_table");
    _stringBuilder.append("\n");
    // The profile GUID is the first placeholder in the text, so it is bound at index 1 before any
    // list.
    _stringBuilder.append("    WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state IN (");
    // One placeholder per unlocked state. An empty list adds none and binds nothing, so the
    // argument count still matches the text.
    final int _inputSize = unlockedStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // Fixed fragments from the string lookups are placed between the generated WHEN groups.
    // _totalArgCount counts only the profile slot and the list placeholders appended by
    // appendPlaceholders.
    _stringBuilder.append(StringCatalog.resolve(6278));
    _stringBuilder.append("\n");
    // Fetched once and appended before each of the four WHEN groups that follow, at every point
    // where a new group of state tests begins.
    final String _repeatedPart = StringPool.decode(6279);
    _stringBuilder.append(_repeatedPart);
    _stringBuilder.append("\n");
    // In this group locked states yield 0 and, in the next WHEN, hidden states yield 1. Rows are
    // ranked by which list their state belongs to.
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_1 = lockedStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") THEN 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_2 = hiddenStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") THEN 1");
    _stringBuilder.append("\n");
    _stringBuilder.append(StringPool.unpack(6280));
    _stringBuilder.append("\n");
    _stringBuilder.append(_repeatedPart);
    _stringBuilder.append("\n");
    // Locked states take unlock_timestamp as their sort value in this group. Rows in the other
    // lists get whatever the surrounding fragment supplies.
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_3 = lockedStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(") THEN unlock_timestamp");
    _stringBuilder.append("\n");
    _stringBuilder.append(StringVault.lookup(6281));
    _stringBuilder.append("\n");
    _stringBuilder.append(_repeatedPart);
    _stringBuilder.append("\n");
    // Hidden states are sorted first by locked_sort_order here and then, in the following group,
    // by remote_create_timestamp.
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_4 = hiddenStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(") THEN locked_sort_order");
    _stringBuilder.append("\n");
    _stringBuilder.append(StringStore.lookup(6282));
    _stringBuilder.append("\n");
    _stringBuilder.append(_repeatedPart);
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_5 = hiddenStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    _stringBuilder.append(") THEN remote_create_timestamp");
    _stringBuilder.append("\n");
    _stringBuilder.append(StringCatalog.lookup(6283));
    _stringBuilder.append("\n");
    // The finished SQL has six IN lists in this order: unlocked, locked, hidden, locked, hidden,
    // hidden. Binding below must follow exactly this order.
    final String _sql = _stringBuilder.toString();
    // One slot for the profile plus every list placeholder, with locked counted twice and hidden
    // three times. For 2 unlocked, 3 locked and 1 hidden state: 1 + 2 + 3 + 1 + 3 + 1 + 1 = 12
    // arguments.
    final int _totalArgCount = 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    // Unlocked states fill the slots right after the profile. With 2 unlocked states they take
    // indices 2 and 3.
    for (Integer _item : unlockedStates) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Each start index is recomputed from the sizes rather than carried over from the previous
    // loop, so a list always begins at its own offset. With the example sizes, the first locked
    // block spans 4 to 6.
    _argIndex = 2 + _inputSize;
    for (Integer _item_1 : lockedStates) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // The first hidden block starts after the profile, unlocked and locked slots: index 7 in the
    // example.
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (Integer _item_2 : hiddenStates) {
      _statement.bindLong(_argIndex, _item_2);
      _argIndex++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    // lockedStates is bound a second time for the unlock_timestamp group, at 8 to 10 in the
    // example.
    for (Integer _item_3 : lockedStates) {
      _statement.bindLong(_argIndex, _item_3);
      _argIndex++;
    }
    // Hidden states are bound again for the locked_sort_order group, index 11 in the example.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    for (Integer _item_4 : hiddenStates) {
      _statement.bindLong(_argIndex, _item_4);
      _argIndex++;
    }
    // Third binding of hiddenStates, for the remote_create_timestamp group. In the example it ends
    // at index 12, matching _totalArgCount.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    for (Integer _item_5 : hiddenStates) {
      _statement.bindLong(_argIndex, _item_5);
      _argIndex++;
    }
    // Watches achievement_table, so any write to it makes Room run the callable again with the
    // same bound statement and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"achievement_table"}, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because the query selects *, so the mapping does not depend
          // on column order. A missing column throws before any row is read.
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          // Pre-sized from the cursor's row count. No matching rows gives an empty list, never
          // null.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntry _item_6;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            // Each nullable column is checked with isNull first, so a NULL comes back as null
            // rather than as whatever getString or getLong would return.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __achievementConverters.typeFromInt(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            // Read with no isNull check, like the counters and sort order below, so these columns
            // are treated as always holding a value.
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            // An undecodable state aborts the whole emission with IllegalStateException, not just
            // the offending row, because entries require a non-null state.
            final AchievementState _tmp_2 = __achievementConverters.stateFromInt(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_2;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            // Arguments follow AchievementEntry's constructor order, which matches the table's
            // column order. A change to either must be mirrored here and in the other read
            // methods.
            _item_6 = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item_6);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the interface's default replaceAchievements body, reached through DefaultImpls with this
  // DAO as receiver, inside withTransaction. Every DAO call that body makes commits together or
  // rolls back together if it fails.
  @Override
  public Object replaceAchievements(final String profileGuid, final List<AchievementEntry> entries,
      final int state, final Continuation<? super Unit> $completion) {
    // The lambda receives the transaction's continuation, so the default body's suspend calls run
    // within the transaction's scope.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AchievementDao.DefaultImpls.replaceAchievements(AchievementDao_Impl.this, profileGuid, entries, state, __cont), $completion);
  }

  // Resolves to the number of rows deleted for this profile and name. The result is 0 when nothing
  // matches.
  @Override
  public Object deleteAchievement(final String profileGuid, final String name,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired per call and bound before the transaction begins. It is released in finally
        // after endTransaction, so the shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, profileGuid);
        _argIndex = 2;
        _stmt.bindString(_argIndex, name);
        __db.beginTransaction();
        try {
          // executeUpdateDelete gives the affected row count. setTransactionSuccessful is reached
          // only if the delete does not throw.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __deleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // One-shot read of every row for a profile. Rows are ordered by locked_sort_order ascending,
  // then newest remote_create_timestamp first.
  @Override
  public Object getAchievementsForProfile(final String profileGuid,
      final Continuation<? super List<AchievementEntry>> $completion) {
    // SQLite treats NULL as smaller than any value, so within one locked_sort_order, rows with
    // NULL remote_create_timestamp come last under DESC.
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? ORDER BY locked_sort_order ASC, remote_create_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this read outside a transaction. The callable runs once, which is why the
    // statement is released in finally rather than on finalize.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each read path resolves all 17 column indices once per query, before the row loop, so
          // the per-row work is only reads by index.
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row and does nothing
          // on an empty cursor.
          while (_cursor.moveToNext()) {
            final AchievementEntry _item;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __achievementConverters.typeFromInt(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            final AchievementState _tmp_2 = __achievementConverters.stateFromInt(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_2;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            // A fresh entry is built per row. The list holds independent objects rather than views
            // onto the cursor, which is closed right after.
            _item = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor is closed. A one-shot query never runs again, so the
          // statement can go straight back to Room's pool.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resolves to the row with this profile and name, or null if none exists. LIMIT 1 keeps only the
  // first match if several rows share the pair.
  @Override
  public Object getAchievement(final String profileGuid, final String name,
      final Continuation<? super AchievementEntry> $completion) {
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND name = ? LIMIT 1";
    // Two placeholders bound in text order, profile GUID first and name second. Swapping them
    // would silently match nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AchievementEntry>() {
      @Override
      public AchievementEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          final AchievementEntry _result;
          // A false moveToFirst means no row matched; the method then resolves to null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __achievementConverters.typeFromInt(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            // As in the list queries, a stored state that stateFromInt cannot map fails the whole
            // call rather than returning an entry without a state.
            final AchievementState _tmp_2 = __achievementConverters.stateFromInt(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_2;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            // Built from the single row read. The single-row path reads the same fields in the
            // same order as the list paths.
            _result = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Delegates to the interface's default replaceAchievementsByState body inside one Room
  // transaction. Partial replacement of a profile's rows in the given state is not left behind on
  // failure.
  @Override
  public Object replaceAchievementsByState(final String profileGuid,
      final List<AchievementEntry> entries, final int state,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AchievementDao.DefaultImpls.replaceAchievementsByState(AchievementDao_Impl.this, profileGuid, entries, state, __cont), $completion);
  }

  // Delegates to the interface's default replaceAll body inside withTransaction. Whatever rows it
  // removes and inserts commit as one unit.
  @Override
  public Object replaceAll(final AchievementEntry[] entries,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AchievementDao.DefaultImpls.replaceAll(AchievementDao_Impl.this, entries, __cont), $completion);
  }

  // One-shot read of one profile's rows in a single state, ordered by unlock_timestamp. With no
  // direction given SQLite sorts ascending, the same order as getAchievementsByState.
  @Override
  public Object getAchievementsByStateOrderedByUnlock(final String profileGuid, final int state,
      final Continuation<? super List<AchievementEntry>> $completion) {
    // Ascending order puts rows with a NULL unlock_timestamp first, since SQLite sorts NULL before
    // numbers.
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    // State is bound as a long through bindLong and compared with the stored integer, so it must
    // be the encoded state value.
    _statement.bindLong(_argIndex, state);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          // An empty cursor leaves the list empty, so callers get an empty list rather than null
          // when no row has this state.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntry _item;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __achievementConverters.typeFromInt(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            final AchievementState _tmp_2 = __achievementConverters.stateFromInt(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_2;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            _item = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow form of the state query. It emits rows for a profile and state ordered by
  // unlock_timestamp ascending, and emits again whenever achievement_table changes.
  @Override
  public Flow<List<AchievementEntry>> observeAchievementsByState(final String profileGuid,
      final int state) {
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp ASC";
    // Bound once before the flow starts. Every re-run uses the same profile and state, so a
    // different pair needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    // The same callable runs on every invalidation. Anything it allocates must be closed within
    // the call, as the cursor is in finally.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"achievement_table"}, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          // The list is rebuilt from scratch on each run, so each emission reflects the table's
          // full contents at that moment.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntry _item;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __achievementConverters.typeFromInt(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            final AchievementState _tmp_2 = __achievementConverters.stateFromInt(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_2;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            _item = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here rather than in finally keeps the bound statement usable for later runs of
      // this flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and order as getAchievementsByStateOrderedByUnlock, with an explicit ASC. The two
  // return identical results for identical arguments.
  @Override
  public Object getAchievementsByState(final String profileGuid, final int state,
      final Continuation<? super List<AchievementEntry>> $completion) {
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          // Unlike the Flow variant, this read releases its statement after the single run in the
          // finally block below.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntry _item;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __achievementConverters.typeFromInt(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            final AchievementState _tmp_2 = __achievementConverters.stateFromInt(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_2;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            _item = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the SQL returned by StringStore.decode(6277) with no bound arguments and collects the
  // first column of each row as a string. What it returns depends entirely on that text.
  @Override
  public Object queryStringColumn(final Continuation<? super List<String>> $completion) {
    final String _sql = StringStore.decode(6277);
    // Zero bind slots, so the decoded SQL must contain no placeholders for the query to run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // getString(0) reads by position, so the first selected column is the one returned for
            // each row.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a profile's rows whose name is in the list. For names [a, b] the SQL ends in "name IN
  // (?,?)" and takes 3 arguments.
  @Override
  public Object getAchievementsByNames(final String profileGuid, final List<String> names,
      final Continuation<? super List<AchievementEntry>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM achievement_table WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND name IN (");
    final int _inputSize = names.size();
    // One placeholder per name. An empty list adds none and binds only the profile GUID.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    // Names are bound in list order starting at index 2. A name given twice just repeats a value
    // in the IN list, and each matching row is still returned once.
    for (String _item : names) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          // Result order is not fixed, since the query has no ORDER BY. Callers needing order must
          // sort the list themselves.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntry _item_1;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __achievementConverters.typeFromInt(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            final AchievementState _tmp_2 = __achievementConverters.stateFromInt(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_2;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            _item_1 = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports whether achievement_table holds any row at all. No profile filter is applied, so rows
  // of any profile count.
  @Override
  public Object hasAchievements(final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS (SELECT 1 FROM achievement_table)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            // EXISTS yields 0 or 1, turned into false or true. A missing first row also gives
            // false.
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow of the count of one profile's rows whose state is in the list. For states [x, y] the SQL
  // ends in "state IN (?,?)" with 3 arguments.
  @Override
  public Flow<Integer> countAchievementsByStates(final String profileGuid,
      final List<Integer> states) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state IN (");
    final int _inputSize = states.size();
    // An empty list adds no placeholders and binds only the profile GUID.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    // States are bound as longs from index 2 onward, one per element, in list order.
    for (Integer _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Re-runs the count whenever achievement_table changes. The same statement is reused, so its
    // bindings reflect the list as it was when the method was called.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"achievement_table"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // COUNT(*) returns a row even when nothing matches, so 0 normally comes from the query
            // itself. This branch covers an empty cursor.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives any single run, so it is returned to the pool only when the
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of a profile's rows in one state, oldest notification_timestamp first. Rows with
  // NULL notification_timestamp sort ahead of all others.
  @Override
  public Object getAchievementsByStateOrderedByNotification(final String profileGuid,
      final int state, final Continuation<? super List<AchievementEntry>> $completion) {
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY notification_timestamp ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          // Rows come back ordered by notification time, and the list keeps that order because
          // entries are appended in cursor order.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntry _item;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __achievementConverters.typeFromInt(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            final AchievementState _tmp_2 = __achievementConverters.stateFromInt(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_2;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            _item = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Adds one to unlock_retry_count for the row matching profile, state and name. The arguments are
  // bound as profile, state, name, not in parameter order.
  @Override
  public Object incrementUnlockRetryCount(final String profileGuid, final String name,
      final int state, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateUnlockRetryCountStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, profileGuid);
        _argIndex = 2;
        // State goes to placeholder 2 and name to 3, following the WHERE clause rather than the
        // method's parameter list.
        _stmt.bindLong(_argIndex, state);
        _argIndex = 3;
        _stmt.bindString(_argIndex, name);
        __db.beginTransaction();
        try {
          // The affected row count is discarded. A call whose profile, state and name match no row
          // completes normally with nothing changed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction in finally, so the shared statement is returned even if
          // the update throws.
          __updateUnlockRetryCountStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Adds one to notify_retry_count for the row matching profile, state and name. Like the unlock
  // variant, a mismatched state leaves the counter unchanged without error.
  @Override
  public Object incrementNotifyRetryCount(final String profileGuid, final String name,
      final int state, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateNotifyRetryCountStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, profileGuid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 3;
        _stmt.bindString(_argIndex, name);
        __db.beginTransaction();
        try {
          // As in the unlock variant, the update runs in its own short transaction. Only the
          // increment is committed, and no count is reported back.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __updateNotifyRetryCountStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}
