/*
 * Implements a Room-style database with one table of slots, whose primary key spans profile GUID,
 * slot id and state. createOpenHelper builds an open helper that creates the table at schema
 * version 2, checks the live table against an expected column layout, and forwards create, open
 * and destructive-migration events to registered callbacks. Data access goes through a single
 * lazily built SlotDao. clearAllTables wipes the table inside a transaction and then checkpoints
 * the write-ahead log.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StringTable1;
import unnamed.StringTable2;
import unnamed.StringTable3;
import unnamed.StringTable4;
import unnamed.StringTable5;
import unnamed.StringTable6;
import unnamed.StringTable7;
import unnamed.StringTable8;
import unnamed.StringTable9;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;
import unnamed.StringTableAdapterE;
import unnamed.StringTableAdapterF;

public final class CloudSaveDatabase_Impl extends CloudSaveDatabase {
    /**
     * Volatile so that the unsynchronized first read in slotDao sees a fully built DAO published
     * by another thread.
     */
    private volatile SlotDao slotDao;

    @Override
    public final void clearAllTables() {
        String str = StringTable2.decodeString5(5222);
        // Throws when called on the main thread unless main-thread queries were allowed, so this
        // method must run in the background.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `slot_table`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally rolls back a failed DELETE, because
            // setTransactionSuccessful was never reached, while the checkpoint and the follow-up
            // statement still run.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // The decoded statement runs only when no transaction is open on this connection, so a
            // call nested in an outer transaction skips it.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(str);
            }
        }
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, StringTable8.decodeString4(5218));
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 2 given to the delegate is the schema version, which RoomOpenHelper compares with
        // the stored version to choose between creating, migrating or opening as is.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // State is part of the primary key, so one profile and slot can hold one row per
                // state value, e.g. one row in state 0 and another in state 1.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `state` INTEGER NOT NULL, `last_snapshot_id` TEXT, `request_uuid` TEXT, `remote_timestamp` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash, which must equal the first hash passed to
                // RoomOpenHelper below; on a mismatch Room rejects the file as coming from another
                // schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '603113b7625e5dcd2fc2f983f5485f0d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `slot_table`");
                // Callbacks hear of the destructive migration only after the table is dropped; a
                // null list means none were registered.
                List list = CloudSaveDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = CloudSaveDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored before the invalidation tracker is initialised and
                // before callbacks run, so both can rely on mDatabase being set.
                CloudSaveDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                CloudSaveDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = CloudSaveDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops any FTS content-sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Seven expected columns. The three marked not-null with key positions 1, 2 and 3
                // mirror the composite primary key in the CREATE statement; the other four are
                // nullable and outside the key. The final 1 marks each column as defined by the
                // entity.
                HashMap hashMap = new HashMap(7);
                hashMap.put(StringTableAdapterF.decodeString4(5207), new TableInfo.Column(StringTable8.decodeString4(5207), StringTable7.decodeString6(5208), true, 1, null, 1));
                hashMap.put(StringTable4.decodeString5(5209), new TableInfo.Column(StringTable4.decodeString1(5209), StringTableAdapterD.decodeString5(5208), true, 2, null, 1));
                hashMap.put(StringTableAdapterE.decodeString3(47), new TableInfo.Column(StringTableAdapterF.decodeString4(47), StringTable6.decodeString4(5208), false, 0, null, 1));
                hashMap.put(StringTable6.decodeString4(1285), new TableInfo.Column(StringTable9.decodeString6(1285), StringTable7.decodeString3(3743), true, 3, null, 1));
                hashMap.put(StringTable7.decodeString6(5214), new TableInfo.Column(StringTableAdapterC.decodeString7(5214), StringTableAdapterD.decodeString6(5208), false, 0, null, 1));
                hashMap.put(StringTable1.decodeString3(5215), new TableInfo.Column(StringTable5.decodeString6(5215), StringTable7.decodeString1(5208), false, 0, null, 1));
                hashMap.put(StringTable4.decodeString5(5216), new TableInfo.Column(StringTable7.decodeString2(5216), StringTableAdapterD.decodeString6(5208), false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                String tableName = StringTableAdapterD.decodeString4(5218);
                TableInfo tableInfo = new TableInfo(tableName, hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, tableName);
                // TableInfo equality compares columns, foreign keys and indices, so any
                // difference, such as an extra column or a changed type, fails validation with
                // both layouts in the message.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "slot_table(com.netflix.nfgsdk.internal.cloudsave.db.Slot).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "603113b7625e5dcd2fc2f983f5485f0d", StringTable3.decodeString4(5225));
        SupportSQLiteOpenHelper.Configuration.Builder callback = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(callback.build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        ArrayList arrayList = new ArrayList();
        // The one auto migration is returned whatever spec map is passed in.
        arrayList.add(new CloudSaveAutoMigration());
        return arrayList;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(SlotDao.class, SlotDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public final SlotDao slotDao() {
        SlotDao dao;
        // Double-checked locking: once the DAO exists the fast path skips the lock, and the
        // re-check inside the lock stops two threads from each building one.
        if (this.slotDao != null) {
            return this.slotDao;
        }
        synchronized (this) {
            if (this.slotDao == null) {
                this.slotDao = new SlotDao_Impl(this);
            }
            dao = this.slotDao;
        }
        return dao;
    }
}
