/*
 * A Room database implementation holding one table of social players keyed by the pair
 * profile_ucid, ucid. createOpenHelper wires a RoomOpenHelper delegate at schema version 4, which
 * creates, drops and validates that table and forwards lifecycle events to the registered
 * callbacks. onOpen stores the opened database and starts the invalidation tracker. clearAllTables
 * empties the table inside a transaction and then checkpoints the write-ahead log. socialPlayerDao
 * lazily builds one SocialDao_Impl that is shared by every caller of this instance.
 */
package com.netflix.games.social.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3;
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5;
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8;
import unnamed._u6dbu6cbu6f3u6edu6d6;
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff;
import unnamed._u6e3u6d0u6f7u6cdu6d0;
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3;
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea;
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da;
import unnamed.u6c9u6dbu6c2u6dau6c3;
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed;
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0;
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed;
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc;

public final class SocialDatabase_Impl extends SocialDatabase {
    /**
     * Written only inside the synchronized block in socialPlayerDao. It is volatile so that a
     * thread taking the unlocked fast path sees a fully built DAO.
     */
    private volatile SocialDao _socialDao;

    @Override // androidx.room.RoomDatabase
    protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration databaseConfiguration) {
        // The helper is built through the configured factory, with the configured context and
        // database name. The delegate's version 4 is the schema version Room compares with the
        // stored file to decide whether migrations or destructive recreation run.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(4) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The composite primary key (profile_ucid, ucid) lets each ucid appear at most
                // once within each profile_ucid. Six columns are NOT NULL and the other six accept
                // null.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `social_player_table` (`profile_ucid` TEXT NOT NULL, `ucid` TEXT NOT NULL, `handle` TEXT, `avatar_url` TEXT, `relationship` INTEGER NOT NULL, `notification_state` INTEGER NOT NULL, `presence` TEXT NOT NULL, `presence_latest_timestamp` INTEGER, `presence_app_title` TEXT, `presence_app_id` INTEGER, `player_blocked_timestamp` INTEGER, `social_evidences` TEXT NOT NULL, PRIMARY KEY(`profile_ucid`, `ucid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at the fixed id, so running this again
                // rewrites the hash instead of failing. The same hash is passed to RoomOpenHelper
                // together with this delegate, and Room compares the two when opening.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1189e79b2e7bedbb4eef31bf5acf21fe')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only the entity table is dropped here. room_master_table stays and is rewritten
                // when createAllTables runs again after a destructive migration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `social_player_table`");
                // mCallbacks is null when no callbacks were added on the builder, hence the guard.
                // Each callback learns of the destructive migration only after the drop.
                if (SocialDatabase_Impl.this.mCallbacks != null) {
                    int size = SocialDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SocialDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room calls this after createAllTables, so callbacks see the new, empty table.
                if (SocialDatabase_Impl.this.mCallbacks != null) {
                    int size = SocialDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SocialDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is assigned before the invalidation tracker is initialised on the same
                // database. Callbacks run last, so they see both ready.
                SocialDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                SocialDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (SocialDatabase_Impl.this.mCallbacks != null) {
                    int size = SocialDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SocialDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes Room's full-text-search content sync triggers, if any exist, before
                // migrations alter tables. onPostMigrate below adds nothing back.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The map is sized for the 12 columns put below. Each TableInfo.Column takes a
                // name, a type, a not-null flag, a primary-key position (0 when outside the key),
                // a default value and a created-from value. Positions 1 and 2 fix the key column
                // order. Six entries are not null, the two key columns included.
                HashMap hashMap = new HashMap(12);
                hashMap.put(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8._۴ۙہ۰ۚۅۓ(7032), new TableInfo.Column(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.ۥۖ۴(7032), u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.ےۺ۰_۱(5208), true, 1, null, 1));
                hashMap.put(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.__ۊ۟ۑ۷ۢۘ(5485), new TableInfo.Column(_u6dbu6cbu6f3u6edu6d6._۵_ۇۚ۷۵_(5485), _u6e0u6c8u6ceu6ccu6cau6c1u6ff.__ۊ۟ۑ۷ۢۘ(5208), true, 2, null, 1));
                hashMap.put(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8._۴ۙہ۰ۚۅۓ(4207), new TableInfo.Column(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.ۥۖ۴(4207), u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(5208), false, 0, null, 1));
                hashMap.put(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da._۱ۉۢۋۢ_ۑۡۉ_ے(7033), new TableInfo.Column(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc._۫ۻۋۮ_ۻ۱ۢ۠۬(7033), u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da._۵_ۇۚ۷۵_(5208), false, 0, null, 1));
                hashMap.put(_u6e0u6c8u6ceu6ccu6cau6c1u6ff._۫ۻۋۮ_ۻ۱ۢ۠۬(7034), new TableInfo.Column(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.ےۺ۰_۱(7034), u6c9u6dbu6c2u6dau6c3._۱ۉۢۋۢ_ۑۡۉ_ے(3743), true, 0, null, 1));
                hashMap.put(u6e6u6f8u6f5_u6c1_u6e1u6d0.ےۺ۰_۱(7041), new TableInfo.Column(_u6e3u6d0u6f7u6cdu6d0._۫ۻۋۮ_ۻ۱ۢ۠۬(7041), _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8._۫ۻۋۮ_ۻ۱ۢ۠۬(3743), true, 0, null, 1));
                hashMap.put(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.ےۺ۰_۱(6772), new TableInfo.Column(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.ےۺ۰_۱(6772), _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5._۵_ۇۚ۷۵_(5208), true, 0, null, 1));
                hashMap.put(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.ےۺ۰_۱(7045), new TableInfo.Column(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.__ۊ۟ۑ۷ۢۘ(7045), u6c9u6dbu6c2u6dau6c3._۫ۻۋۮ_ۻ۱ۢ۠۬(3743), false, 0, null, 1));
                hashMap.put(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.ےۺ۰_۱(7049), new TableInfo.Column(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.ےۺ۰_۱(7049), _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3._۴ۙہ۰ۚۅۓ(5208), false, 0, null, 1));
                hashMap.put(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8._۱ۉۢۋۢ_ۑۡۉ_ے(7051), new TableInfo.Column(_u6e0u6c8u6ceu6ccu6cau6c1u6ff._۵_ۇۚ۷۵_(7051), _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea._۵_ۇۚ۷۵_(3743), false, 0, null, 1));
                hashMap.put(_u6dbu6cbu6f3u6edu6d6.ۥۖ۴(7056), new TableInfo.Column(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.ۥۖ۴(7056), u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(3743), false, 0, null, 1));
                hashMap.put(u6e6u6f8u6f5_u6c1_u6e1u6d0.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(7057), new TableInfo.Column(_u6dbu6cbu6f3u6edu6d6.ۥۖ۴(7057), _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.ۥۖ۴(5208), true, 0, null, 1));
                // No foreign keys are expected; together with the empty set passed next, the
                // expected description also lists no indices.
                HashSet hashSet = new HashSet(0);
                String tableName = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5._۱ۉۢۋۢ_ۑۡۉ_ے(7058);
                TableInfo tableInfo = new TableInfo(tableName, hashMap, hashSet, new HashSet(0));
                // Reads the columns, foreign keys and indices actually present in the open file,
                // so the two descriptions can be compared with equals.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, tableName);
                if (tableInfo.equals(read)) {
                    // A match lets opening continue. The failing result below carries both
                    // descriptions, so a mismatch shows which column differs.
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "social_player_table(com.netflix.games.social.db.SocialPlayerEntry).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "1189e79b2e7bedbb4eef31bf5acf21fe", u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.__ۊ۟ۑ۷ۢۘ(7059))).build());
    }

    @Override // androidx.room.RoomDatabase
    protected final InvalidationTracker createInvalidationTracker() {
        // The empty shadow-table and view maps mean no full-text-search or view tables are
        // tracked. The trailing varargs name the tables this tracker watches for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.ۥۖ۴(7058));
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        String s = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.ۥۖ۴(5222);
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete commits as one step. If execSQL throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the delete back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `social_player_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, even when the delete failed. A FULL checkpoint copies the
            // write-ahead log into the main file, and the returned cursor is closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // When clearAllTables runs inside an outer transaction that is still open, the
            // statement in s is skipped. It runs only after the commit and the checkpoint.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(s);
            }
        }
    }

    @Override // com.netflix.games.social.db.SocialDatabase
    public final SocialDao socialPlayerDao() {
        SocialDao socialDao;
        // This is the fast path without locking once the DAO exists. The second null check inside
        // the lock stops two threads that both saw null from building two DAOs.
        if (this._socialDao != null) {
            return this._socialDao;
        }
        synchronized (this) {
            if (this._socialDao == null) {
                this._socialDao = new SocialDao_Impl(this);
            }
            socialDao = this._socialDao;
        }
        return socialDao;
    }

    @Override // androidx.room.RoomDatabase
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO type to the converter classes it requires, so Room can check at build time
        // that each one was supplied.
        HashMap hashMap = new HashMap();
        hashMap.put(SocialDao.class, SocialDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Declares no auto-migration specs, and getAutoMigrations below returns none. Version
        // changes depend on migrations given to the builder, or on destructive recreation.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }
}
