/*
 * Defines the Room-backed store for achievement rows: it creates, opens, migrates and validates
 * one SQLite table and hands out a single lazily built DAO. createOpenHelper wires a
 * RoomOpenHelper delegate that builds the schema on fresh installs, runs the 1-to-2 migration
 * listed by getAutoMigrations on older files, then checks the resulting table against the expected
 * column set. The open callback stores the live database and starts the invalidation tracker,
 * which watches the same table so DAO observers see changes. clearAllTables empties that table
 * inside a transaction and then compacts the file.
 */
package com.netflix.games.progression.achievements.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StringArchive;
import unnamed.StringBank;
import unnamed.StringCache;
import unnamed.StringCatalog;
import unnamed.StringDepot;
import unnamed.StringDirectory;
import unnamed.StringIndex;
import unnamed.StringLedger;
import unnamed.StringPool;
import unnamed.StringRecords;
import unnamed.StringRegistry;
import unnamed.StringRepository;
import unnamed.StringStore;
import unnamed.StringTable;
import unnamed.StringVault;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AchievementDatabase_Impl extends AchievementDatabase {
  // Volatile so the unlocked read in achievementDao sees a fully built DAO published by another
  // thread.
  private volatile AchievementDao _achievementDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 and the hash passed after the delegate are compared by RoomOpenHelper against the
    // hash stored in room_master_table, so a file written with a different schema is detected on
    // open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Fresh databases get the version-2 layout directly, including locked_sort_order, so they
        // never run AddLockedSortOrderMigration; rows are unique per profile_guid and name pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, `locked_sort_order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`profile_guid`, `name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id, so re-running creation
        // overwrites the stored hash instead of failing.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '623e9f6e7588ea785c174e051d3c9510')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used when Room falls back to wiping the data; callbacks are told afterwards so they can
        // react to the lost rows.
        db.execSQL("DROP TABLE IF EXISTS `achievement_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs only after createAllTables, so callbacks can already query the table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database and tracker are set up before user callbacks run, so any queries those
        // callbacks make are tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before each migration step.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase db) {
        // Capacity 17 matches the 17 columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAchievementEntry = new HashMap<String, TableInfo.Column>(17);
        // The first two entries carry primary-key positions 1 and 2; every other entry has 0,
        // giving the two-column key the CREATE statement declares.
        _columnsAchievementEntry.put(StringVault.resolveString(5207), new TableInfo.Column(StringDepot.lookupString(5207), StringRegistry.lookupString(5208), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringRegistry.decodeString(30), new TableInfo.Column(StringCatalog.resolveString(30), StringPool.lookupString(5208), true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringRecords.lookupString(57), new TableInfo.Column(StringArchive.fetchString(57), StringIndex.fetchString(5208), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringRegistry.loadString(6176), new TableInfo.Column(StringRecords.getString(6176), StringRepository.readString(5208), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringDirectory.getString(6177), new TableInfo.Column(StringVault.readString(6177), StringDirectory.decodeString(5208), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringVault.decodeString(6178), new TableInfo.Column(StringArchive.fetchString(6178), StringRepository.resolveString(5208), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringStore.loadString(6180), new TableInfo.Column(StringBank.fetchString(6180), StringArchive.decodeString(5208), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringArchive.fetchString(6182), new TableInfo.Column(StringCache.readString(6182), StringTable.readString(3743), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringTable.decodeString(6183), new TableInfo.Column(StringCache.lookupString(6183), StringDirectory.decodeString(3743), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringRecords.readString(6184), new TableInfo.Column(StringVault.loadString(6184), StringTable.getString(3743), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringStore.getString(6185), new TableInfo.Column(StringBank.getString(6185), StringTable.getString(3743), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringBank.readString(6187), new TableInfo.Column(StringStore.obtainString(6187), StringTable.fetchString(5208), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringIndex.fetchString(6188), new TableInfo.Column(StringDepot.getString(6188), StringCache.getString(3743), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringRecords.loadString(1285), new TableInfo.Column(StringCache.loadString(1285), StringDepot.getString(3743), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringRepository.decodeString(6189), new TableInfo.Column(StringDirectory.getString(6189), StringBank.resolveString(3743), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementEntry.put(StringLedger.fetchString(6194), new TableInfo.Column(StringDirectory.getString(6194), StringRepository.lookupString(3743), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Only this entry carries a default value, matching the single DEFAULT clause; a version-1
        // file upgraded by the migration gains that column with default 0, so its 16 columns
        // become the 17 expected here.
        _columnsAchievementEntry.put(StringPool.fetchString(6197), new TableInfo.Column(StringCatalog.resolveString(6197), StringRepository.decodeString(3743), true, 0, StringBank.loadString(295), TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so an existing table that has any foreign key or index fails the
        // equality check below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAchievementEntry = new HashSet<TableInfo.Index>(0);
        final String _tableName = StringBank.obtainString(6198);
        final TableInfo _infoAchievementEntry = new TableInfo(_tableName, _columnsAchievementEntry, _foreignKeysAchievementEntry, _indicesAchievementEntry);
        // Reads the table's actual columns, keys and indices from the open file for comparison.
        final TableInfo _existingAchievementEntry = TableInfo.read(db, _tableName);
        // Any difference in names, types, nullability, key positions or defaults makes
        // RoomOpenHelper treat the open as a failed migration, with both descriptions in the
        // message.
        if (!_infoAchievementEntry.equals(_existingAchievementEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "achievement_table(com.netflix.games.progression.achievements.db.AchievementEntry).\n Expected:\n"
                  + _infoAchievementEntry + "\n Found:\n" + _existingAchievementEntry);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "623e9f6e7588ea785c174e051d3c9510", StringArchive.lookupString(6211));
    // The file name and the callback above are the only settings passed; the configured factory
    // decides the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so the tracker watches plain tables only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Uses the same lookup key as the table name in onValidateSchema, so invalidation and
    // validation refer to one table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringIndex.lookupString(6198));
  }

  @Override
  public void clearAllTables() {
    final String _vacuumStatement = StringCache.decodeString(5222);
    // Blocking work follows, so Room rejects calls on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete is wrapped so it commits or rolls back as one unit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `achievement_table`");
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, even if the delete throws, so the connection is not left
      // inside it.
      super.endTransaction();
      // The cursor is closed at once; only the checkpoint side effect is wanted, moving logged
      // pages back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // The follow-up statement is skipped when an outer transaction is still open on this
      // connection.
      if (!_db.inTransaction()) {
        _db.execSQL(_vacuumStatement);
      }
    }
  }

  @Override
  public AchievementDao achievementDao() {
    // Fast path without locking once the DAO exists.
    if (_achievementDao != null) {
      return _achievementDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two threads racing past the first check still create only
        // one instance.
        if(_achievementDao == null) {
          _achievementDao = new AchievementDao_Impl(this);
        }
        return _achievementDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The single migration takes version 1 to 2 by adding the sort-order column with default 0.
    _autoMigrations.add(new AddLockedSortOrderMigration());
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty, since the listed migration is built directly and needs no spec object.
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room verifies that any converters the DAO requires were supplied before handing it out.
    _typeConvertersMap.put(AchievementDao.class, AchievementDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
