/*
 * Implements the social DAO with hand-built SQL against Room. Every read binds its arguments into
 * a pooled RoomSQLiteQuery, then runs either once as a suspending query or as a Flow that re-runs
 * when social_player_table changes. readEntries maps each row back to an entity. The one write,
 * insertEntry, binds the entity's twelve fields in the INSERT column order inside a transaction.
 * Each SQL string and its argument list are built side by side, so the placeholders from marks
 * must match the values expanded into the arguments, one for one.
 */
package com.netflix.games.social.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as roomQuery
import com.netflix.games.social.PresenceStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Room DAO over social_player_table (written as Room's processor writes them): every query binds
 * its arguments; enums are stored by value (relationship, notification state) or name (presence,
 * evidences, comma-separated).
 */
class SocialDao_Impl(private val db: RoomDatabase) : SocialDao {

    /**
     * This is a blocking write. Room's assert rejects a call made from within a suspending
     * transaction.
     */
    override fun insertEntry(socialPlayerEntry: SocialPlayerEntry) {
        db.assertNotSuspendingTransaction()
        // The transaction wraps compiling, binding and inserting, so the replace runs as one unit.
        db.runInTransaction {
            val statement = db.compileStatement(INSERT)
            val e = socialPlayerEntry
            // The order must match the column list of INSERT. Relationship and notification state
            // go in as their Int value widened to Long, so they bind as integers. Presence goes in
            // by name, and evidences are joined by commas, so [SAME_ACCOUNT] becomes
            // "SAME_ACCOUNT".
            val args = arrayOf<Any?>(
                e.profileUcid, e.ucid, e.handle, e.avatarUrl, e.relationship.value.toLong(),
                e.notificationState.value.toLong(), e.presence.name, e.presenceLatestTimestamp,
                e.presenceAppTitle, e.presenceAppId?.toLong(), e.playerBlockedTimestamp,
                e.socialEvidences.joinToString(",") { it.name },
            )
            // SQLite parameters are 1-based, hence i + 1. Nulls bind as NULL, Longs as integers,
            // and every other value as its toString text.
            args.forEachIndexed { i, a ->
                when (a) {
                    null -> statement.bindNull(i + 1)
                    is Long -> statement.bindLong(i + 1, a)
                    else -> statement.bindString(i + 1, a.toString())
                }
            }
            // Closing in finally frees the statement even if the insert throws. Because of INSERT
            // OR REPLACE, a second insert for the same (profile_ucid, ucid) overwrites the row
            // rather than failing.
            try {
                statement.executeInsert()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * The entity's primary key is (profile_ucid, ucid), so at most one row matches, and the result
     * is null when none does.
     */
    override suspend fun getEntry(profileUcid: String, entryUcid: String): SocialPlayerEntry? =
        list("$SELECT WHERE profile_ucid = ? AND ucid = ?", listOf(profileUcid, entryUcid)).firstOrNull()

    override fun getEntryFlow(profileUcid: String, entryUcid: String): Flow<SocialPlayerEntry?> =
        flow("$SELECT WHERE profile_ucid = ? AND ucid = ?", listOf(profileUcid, entryUcid)).map { it.firstOrNull() }

    /**
     * handle is not part of the key, so if several rows share a handle the flow emits whichever
     * row SQLite returns first.
     */
    override fun getEntryByHandleFlow(profileUcid: String, entryHandle: String): Flow<SocialPlayerEntry?> =
        flow("$SELECT WHERE profile_ucid = ? AND handle = ?", listOf(profileUcid, entryHandle)).map { it.firstOrNull() }

    override suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry> =
        list("$SELECT WHERE profile_ucid = ?", listOf(profileUcid))

    /**
     * marks expands the IN list to one placeholder per relationship. For example, [CONNECTED,
     * BLOCKED] gives IN (?,?) with arguments [profileUcid, 1, 5].
     */
    override suspend fun getEntriesByRelationship(
        profileUcid: String,
        socialRelationship: List<SocialRelationship>
    ): List<SocialPlayerEntry> =
        list(
            "$SELECT WHERE profile_ucid = ? AND relationship IN (${marks(socialRelationship.size)})",
            listOf(profileUcid) + socialRelationship.map { it.value.toLong() }
        )

    override fun getEntriesByRelationshipFlow(
        profileUcid: String,
        relationshipStates: SocialRelationship
    ): Flow<List<SocialPlayerEntry>> =
        flow("$SELECT WHERE profile_ucid = ? AND relationship = ?", listOf(profileUcid, relationshipStates.value.toLong()))

    /**
     * This counts the rows of every profile, not one. A cursor with no first row, or a count of
     * zero, gives false.
     */
    override suspend fun hasEntries(): Boolean =
        query("SELECT COUNT(*) FROM social_player_table", emptyList()) { it.moveToFirst() && it.getInt(0) > 0 }

    override suspend fun getNotificationsInternal(
        profileUcid: String,
        inviteRelationship: List<SocialRelationship>,
        inviteNotificationState: SocialNotificationState,
        acceptedRelationship: SocialRelationship,
        acceptedNotificationState: SocialNotificationState
    ): List<SocialPlayerEntry> {
        // notifications builds the SQL and its arguments together, so this method and its Flow
        // variant run the same query.
        val (sql, args) = notifications(profileUcid, inviteRelationship, inviteNotificationState, acceptedRelationship, acceptedNotificationState)
        return list(sql, args)
    }

    override fun getNotificationsInternalFlow(
        profileUcid: String,
        inviteRelationship: List<SocialRelationship>,
        inviteNotificationState: SocialNotificationState,
        acceptedRelationship: SocialRelationship,
        acceptedNotificationState: SocialNotificationState
    ): Flow<List<SocialPlayerEntry>> {
        val (sql, args) = notifications(profileUcid, inviteRelationship, inviteNotificationState, acceptedRelationship, acceptedNotificationState)
        return flow(sql, args)
    }

    override suspend fun getUnacknowledgedNotifications(
        profileUcid: String,
        notifiedIncomingInvites: SocialNotificationState,
        notifiedOutgoingInvites: SocialNotificationState
    ): List<SocialPlayerEntry> =
        list(
            "$SELECT WHERE profile_ucid = ? AND notification_state IN (?, ?)",
            listOf(profileUcid, notifiedIncomingInvites.value.toLong(), notifiedOutgoingInvites.value.toLong())
        )

    override suspend fun getAll(): List<SocialPlayerEntry> = list(SELECT, emptyList())

    /**
     * A row matches either as an invite (its relationship is in inviteRelationship and its state
     * is inviteNotificationState) or as an accepted entry (acceptedRelationship with
     * acceptedNotificationState). Arguments follow placeholder order: profile, each invite
     * relationship value, then the three single values. With two invite relationships that is six
     * arguments for six placeholders.
     */
    private fun notifications(
        profileUcid: String,
        inviteRelationship: List<SocialRelationship>,
        inviteNotificationState: SocialNotificationState,
        acceptedRelationship: SocialRelationship,
        acceptedNotificationState: SocialNotificationState
    ): Pair<String, List<Any>> =
        "$SELECT WHERE profile_ucid = ? AND ((relationship IN (${marks(inviteRelationship.size)}) AND notification_state = ?) OR (relationship = ? AND notification_state = ?))" to
            (listOf<Any>(profileUcid) + inviteRelationship.map { it.value.toLong() } +
                listOf(inviteNotificationState.value.toLong(), acceptedRelationship.value.toLong(), acceptedNotificationState.value.toLong()))

    /**
     * This acquires a query from Room's pool sized to args. Binding follows the same rule as
     * insertEntry: null as NULL, Long as integer, anything else as text.
     */
    private fun statement(sql: String, args: List<Any?>): RoomSQLiteQuery {
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, a ->
            when (a) {
                null -> statement.bindNull(i + 1)
                is Long -> statement.bindLong(i + 1, a)
                else -> statement.bindString(i + 1, a.toString())
            }
        }
        return statement
    }

    private suspend fun <T> query(sql: String, args: List<Any?>, read: (Cursor) -> T): T {
        val statement = statement(sql, args)
        // With inTransaction false, CoroutinesRoom.execute runs the block on Room's query path,
        // and the cancellation signal lets a cancelled coroutine abort the cursor query.
        return CoroutinesRoom.execute(db, false, createCancellationSignal()) {
            val cursor = roomQuery(db, statement, false, null)
            try {
                read(cursor)
            } finally {
                // Closing the cursor and releasing the pooled query in finally keeps both from
                // leaking when read throws.
                cursor.close()
                statement.release()
            }
        }
    }

    private suspend fun list(sql: String, args: List<Any?>): List<SocialPlayerEntry> = query(sql, args, ::readEntries)

    private fun flow(sql: String, args: List<Any?>): Flow<List<SocialPlayerEntry>> {
        val statement = statement(sql, args)
        // Room re-runs this block each time TABLE is invalidated, and every emission reuses the
        // one bound statement.
        return CoroutinesRoom.createFlow(db, false, arrayOf(TABLE)) {
            val cursor = roomQuery(db, statement, false, null)
            try {
                readEntries(cursor)
            } finally {
                cursor.close()
            }
        }
    }

    private fun readEntries(cursor: Cursor): List<SocialPlayerEntry> {
        // The list is presized to the cursor's row count.
        val result = ArrayList<SocialPlayerEntry>(cursor.count)
        // getColumnIndexOrThrow turns a missing column into an exception rather than a -1 index.
        fun col(name: String) = cursor.getColumnIndexOrThrow(name)
        fun str(name: String): String? = col(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun long(name: String): Long? = col(name).let { if (cursor.isNull(it)) null else cursor.getLong(it) }
        while (cursor.moveToNext()) {
            // profile_ucid, ucid, relationship and notification_state must be non-null, or the !!
            // throws. An unknown relationship value falls back to NONE through fromValue, and an
            // unknown presence name falls back to OFFLINE. Evidences are split on commas, dropping
            // empty pieces and unknown names, so "SAME_ACCOUNT,,X" reads as [SAME_ACCOUNT].
            result += SocialPlayerEntry(
                profileUcid = str("profile_ucid")!!,
                ucid = str("ucid")!!,
                handle = str("handle"),
                avatarUrl = str("avatar_url"),
                relationship = SocialRelationship.fromValue(long("relationship")!!.toInt()),
                notificationState = SocialNotificationState.fromValue(long("notification_state")!!.toInt()),
                presence = PresenceStatus.values().firstOrNull { it.name == str("presence") } ?: PresenceStatus.OFFLINE,
                presenceLatestTimestamp = long("presence_latest_timestamp"),
                presenceAppTitle = str("presence_app_title"),
                presenceAppId = long("presence_app_id")?.toInt(),
                playerBlockedTimestamp = long("player_blocked_timestamp"),
                socialEvidences = str("social_evidences").orEmpty().split(",").filter { it.isNotEmpty() }
                    .mapNotNull { name -> SocialEvidence.values().firstOrNull { it.name == name } },
            )
        }
        return result
    }

    companion object {
        /**
         * flow() passes this table name to Room so the flow re-queries when the table changes.
         */
        private const val TABLE = "social_player_table"
        private const val SELECT = "SELECT * FROM `social_player_table`"
        /**
         * The column order here fixes the argument order built in insertEntry.
         */
        private const val INSERT = "INSERT OR REPLACE INTO `social_player_table` (`profile_ucid`,`ucid`,`handle`,`avatar_url`,`relationship`,`notification_state`,`presence`,`presence_latest_timestamp`,`presence_app_title`,`presence_app_id`,`player_blocked_timestamp`,`social_evidences`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        /**
         * marks(3) is "?,?,?", and marks(0) is an empty string.
         */
        private fun marks(n: Int) = List(n) { "?" }.joinToString(",")

        /**
         * The list is empty because no Room type converters are needed: insertEntry and
         * readEntries convert the enums and the evidence list by hand.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
