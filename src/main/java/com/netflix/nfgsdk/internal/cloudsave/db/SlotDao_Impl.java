/*
 * Implements the slot DAO with two shared helpers. query binds a SELECT, runs it through
 * CoroutinesRoom.execute and hands the cursor to a row reader. write compiles a statement and runs
 * it inside a transaction. Each public method joins its SQL from the shared WHERE fragment, packs
 * arguments in placeholder order and, for reads, picks a reader: first, slots, strings or an
 * inline one. Rows are read by column name, so the column order of SELECT * does not matter.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over slot_table (written as Room's processor writes them): a row is keyed by profile
 * guid, slot id and state; every query binds its arguments.
 */
public final class SlotDao_Impl implements SlotDao {
    /**
     * The fragment takes profile guid, then slot id, so those two arguments must come in that
     * order, right after any SET values.
     */
    private static final String WHERE_SLOT = " WHERE profile_guid = ? AND slot_id = ?";

    private final RoomDatabase db;

    public SlotDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private interface Rows<T> {
        T read(Cursor cursor);
    }

    /**
     * Placeholders are 1-based, so argument i binds to index i+1. Integer binds as a long, null
     * binds as SQL NULL, and any other value binds as its toString() text.
     */
    private static void bind(SupportSQLiteStatementBinder b, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a == null) b.bindNull(i + 1);
            else if (a instanceof Integer) b.bindLong(i + 1, (Integer) a);
            else b.bindString(i + 1, a.toString());
        }
    }

    /** The binding members RoomSQLiteQuery and SupportSQLiteStatement share. */
    private interface SupportSQLiteStatementBinder {
        void bindNull(int index);

        void bindLong(int index, long value);

        void bindString(int index, String value);
    }

    /**
     * The statement comes from Room's pool and is bound before execute runs. The false argument
     * marks the read as not needing a transaction.
     */
    private <T> Object query(String sql, Object[] args, Rows<T> rows, Continuation<? super T> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        bind(new SupportSQLiteStatementBinder() {
            public void bindNull(int i) { statement.bindNull(i); }
            public void bindLong(int i, long v) { statement.bindLong(i, v); }
            public void bindString(int i, String v) { statement.bindString(i, v); }
        }, args);
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), () -> {
            Cursor cursor = DBUtil.query(db, statement, false, null);
            try {
                return rows.read(cursor);
            } finally {
                cursor.close();
                statement.release();
            }
        }, continuation);
    }

    /**
     * The statement is compiled inside the block, so it is built when the work runs, not when the
     * call is made.
     */
    private Object write(String sql, Object[] args, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, () -> {
            SupportSQLiteStatement statement = db.compileStatement(sql);
            bind(new SupportSQLiteStatementBinder() {
                public void bindNull(int i) { statement.bindNull(i); }
                public void bindLong(int i, long v) { statement.bindLong(i, v); }
                public void bindString(int i, String v) { statement.bindString(i, v); }
            }, args);
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // This must come before endTransaction, or the change is rolled back.
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        }, continuation);
    }

    /**
     * getColumnIndexOrThrow throws when a column is absent from the cursor. Only the nullable text
     * columns go through text.
     */
    private static Slot slot(Cursor c) {
        return new Slot(c.getString(c.getColumnIndexOrThrow("profile_guid")),
                c.getString(c.getColumnIndexOrThrow("slot_id")),
                text(c, "content"),
                c.getInt(c.getColumnIndexOrThrow("state")),
                text(c, "last_snapshot_id"),
                text(c, "request_uuid"),
                text(c, "remote_timestamp"));
    }

    private static String text(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        // isNull is checked first so a SQL NULL becomes a Java null.
        return c.isNull(i) ? null : c.getString(i);
    }

    private static Slot first(Cursor c) {
        // Only the first row is used. Later matches are ignored, and no row gives null.
        return c.moveToFirst() ? slot(c) : null;
    }

    private static List<Slot> slots(Cursor c) {
        List<Slot> list = new ArrayList<>(c.getCount());
        while (c.moveToNext()) list.add(slot(c));
        return list;
    }

    private static List<String> strings(Cursor c) {
        List<String> list = new ArrayList<>(c.getCount());
        while (c.moveToNext()) list.add(c.isNull(0) ? null : c.getString(0));
        return list;
    }

    @Override
    public Object deleteSlot(String profileGuid, String slotId, int state, Continuation<? super Unit> continuation) {
        // This removes only the row in the given state. The slot's other state rows stay.
        return write("DELETE FROM slot_table" + WHERE_SLOT + " AND state = ?", new Object[] {profileGuid, slotId, state}, continuation);
    }

    @Override
    public Object getSlot(String profileGuid, String slotId, int state, Continuation<? super Slot> continuation) {
        return query("SELECT * FROM slot_table" + WHERE_SLOT + " AND state = ?", new Object[] {profileGuid, slotId, state}, SlotDao_Impl::first, continuation);
    }

    @Override
    public Object getSlotByRequestUuid(String profileGuid, String slotId, String requestUuid, Continuation<? super Slot> continuation) {
        return query("SELECT * FROM slot_table" + WHERE_SLOT + " AND request_uuid = ?", new Object[] {profileGuid, slotId, requestUuid}, SlotDao_Impl::first, continuation);
    }

    @Override
    public Object getSlotInStates(String profileGuid, String slotId, List<Integer> states, Continuation<? super Slot> continuation) {
        // One placeholder is added per state. For example, states [0, 2, 3] give "state IN
        // (?,?,?)" with args [guid, slot, 0, 2, 3]. An empty list gives "IN ()", which SQLite
        // accepts and which matches no row.
        StringBuilder sql = new StringBuilder("SELECT * FROM slot_table" + WHERE_SLOT + " AND state IN (");
        Object[] args = new Object[2 + states.size()];
        args[0] = profileGuid;
        args[1] = slotId;
        for (int i = 0; i < states.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
            args[2 + i] = states.get(i);
        }
        return query(sql.append(")").toString(), args, SlotDao_Impl::first, continuation);
    }

    @Override
    public Object updateRequestUuid(String profileGuid, String slotId, String requestUuid, Continuation<? super Unit> continuation) {
        // There is no state filter, so every state row of the slot gets the new request uuid.
        return write("UPDATE slot_table SET request_uuid = ?" + WHERE_SLOT, new Object[] {requestUuid, profileGuid, slotId}, continuation);
    }

    @Override
    public Object insertSlot(Slot slot, Continuation<? super Unit> continuation) {
        // A row that clashes with an existing one on a uniqueness constraint replaces it. The
        // argument order mirrors the column list.
        return write("INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`content`,`state`,`last_snapshot_id`,`request_uuid`,`remote_timestamp`) VALUES (?,?,?,?,?,?,?)",
                new Object[] {slot.getProfileGuid(), slot.getSlotId(), slot.getContent(), slot.getState(), slot.getLastSnapshotId(), slot.getRequestUuid(), slot.getRemoteTimestamp()},
                continuation);
    }

    @Override
    public Object getSlotContent(String profileGuid, String slotId, int state, Continuation<? super String> continuation) {
        return query("SELECT content FROM slot_table" + WHERE_SLOT + " AND state = ?", new Object[] {profileGuid, slotId, state},
                c -> c.moveToFirst() && !c.isNull(0) ? c.getString(0) : null, continuation);
    }

    @Override
    public Object getSlotsForProfile(String profileGuid, Continuation<? super List<Slot>> continuation) {
        return query("SELECT * FROM slot_table WHERE profile_guid = ?", new Object[] {profileGuid}, SlotDao_Impl::slots, continuation);
    }

    @Override
    public Object getSlotIdsInState(String profileGuid, int state, Continuation<? super List<String>> continuation) {
        return query("SELECT slot_id FROM slot_table WHERE profile_guid = ? AND state = ?", new Object[] {profileGuid, state}, SlotDao_Impl::strings, continuation);
    }

    @Override
    public Object updateSlotState(String profileGuid, String slotId, int state, Continuation<? super Unit> continuation) {
        // This moves every row of the slot to the given state, whatever state each row had.
        return write("UPDATE slot_table SET state = ?" + WHERE_SLOT, new Object[] {state, profileGuid, slotId}, continuation);
    }

    @Override
    public Object deleteSlotInAllStates(String profileGuid, String slotId, Continuation<? super Unit> continuation) {
        // There is no state filter, so all rows of the slot go.
        return write("DELETE FROM slot_table" + WHERE_SLOT, new Object[] {profileGuid, slotId}, continuation);
    }

    @Override
    public Object getSlotIds(String profileGuid, Continuation<? super List<String>> continuation) {
        // A slot may have rows in several states, so DISTINCT lists each id once.
        return query("SELECT DISTINCT slot_id FROM slot_table WHERE profile_guid = ?", new Object[] {profileGuid}, SlotDao_Impl::strings, continuation);
    }

    @Override
    public Object getAllSlots(Continuation<? super List<Slot>> continuation) {
        // There are no arguments, so this returns rows for every profile.
        return query("SELECT * FROM slot_table", new Object[0], SlotDao_Impl::slots, continuation);
    }
}
