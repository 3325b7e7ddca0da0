/*
 * Keeps each profile's social-player records in one encrypted Room database and turns user actions
 * and server events into writes through its DAO. Every read and write first calls accessDatabase,
 * which opens the database only once, under a mutex, and wipes the stored file if its key is
 * missing. Writes that change rows bump a shared counter flow. The notifications flow reads again
 * on each bump, so a new write method must call changed() or go through written for that flow to
 * see it. Relationship actions work out the next state from the entry's current one and then store
 * a copy through insertEntry.
 */
package com.netflix.games.social.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialRelationship.BLOCKED
import com.netflix.games.social.db.SocialRelationship.CONNECTED
import com.netflix.games.social.db.SocialRelationship.NONE
import com.netflix.games.social.db.SocialRelationship.OUTGOING_INVITE
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.notification.SocialNotification
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.database.encryption.EncryptedDatabaseBuilderConfig as DatabaseSecurity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import unnamed.StringTable1
import unnamed.StringTable8
import unnamed.StringTable9

/**
 * currentGameIdProvider is only passed through to the DAO calls. Its default gives null, so
 * without a provider the DAO is never handed a current game id.
 */
class SocialDatabaseManager(
    private val context: Context,
    private val socialEventHandler: SocialEventHandler,
    private val currentGameIdProvider: suspend () -> Int? = { null }
) : SocialDatabaseEventsApi, SocialDbServiceApi {
    companion object {
        const val TAG = "nf_socialDbManager"
    }

    // Null until the first accessDatabase call. After that, the same instance is handed to every
    // caller.
    private var socialDatabase: SocialDatabase? = null

    private val databaseName: String = "social_db"
    private val dbEncryptionKeyName: String = "social_db_encryption_key"
    // The same security object answers hasToken before creation and configures the builder in
    // createDatabase, so both steps use one key name.
    private val databaseSecurity = DatabaseSecurity(context, dbEncryptionKeyName)
    // Ensures that concurrent first calls create only one database and run the key check only
    // once.
    private val mutex = Mutex()

    private suspend fun accessDatabase(): SocialDatabase {
        return withContext(Dispatchers.IO) {
            // The lock is taken on the IO dispatcher, so the file deletion and the Room build
            // never block the caller's thread.
            mutex.lock()
            try {
                // Without the encryption key the stored database can't be read anymore, so it is wiped
                // before a new one is created.
                if (socialDatabase == null && !databaseSecurity.hasToken()) {
                    Log.w(TAG, "Database key not found. Clear social player database.")
                    context.deleteDatabase(databaseName)
                }
                // On any later call the cached instance is returned, and the key check above is
                // skipped because socialDatabase is no longer null.
                socialDatabase ?: createDatabase(context).also {
                    socialDatabase = it
                }
            } finally {
                mutex.unlock()
            }
        }
    }

    // The encryption configuration is applied to the builder before fallbackToDestructiveMigration
    // and build. Because of that fallback, a schema change with no migration drops the stored rows
    // instead of failing to open.
    private fun createDatabase(context: Context) = Room.databaseBuilder(
        context,
        SocialDatabase::class.java,
        databaseName
    ).let { with(databaseSecurity) { it.configure() } }
        .fallbackToDestructiveMigration()
        .build()


    // The database is opened when the flow is first collected, not when it is built. The flow
    // emits the DAO exactly once.
    private fun getDaoFlow() = flow {
        val db = accessDatabase()
        emit(db.socialPlayerDao())
    }

    // Since the DAO flow emits once, flatMapConcat simply forwards the DAO's own query flow. The
    // same holds for the two flows below.
    fun getSocialPlayerByHandleFlow(profileUcid: String, handle: String) = getDaoFlow()
        .flatMapConcat { dao ->
            dao.getSocialPlayerByHandleFlow(profileUcid, handle)
        }

    fun getSocialPlayerFlow(profileUcid: String, playerUcid: String) = getDaoFlow()
        .flatMapConcat { dao ->
            dao.getSocialPlayerFlow(profileUcid, playerUcid)
        }

    fun getSocialPlayersFlow(
        profileUcid: String,
        socialRelationship: SocialRelationship
    ) = getDaoFlow()
        .flatMapConcat { dao -> dao.getSocialPlayersFlow(profileUcid, socialRelationship) }


    suspend fun getUnacknowledgedNotifications(profileUcid: String): List<SocialPlayerEntry> {
        return accessDatabase().socialPlayerDao().getUnacknowledgedNotifications(profileUcid)
    }

    /**
     * The pending notifications, read again after each write this manager makes: Room's
     * invalidation tracker names the social table through the string table, so the DAO's own
     * notifications flow is never told of a change.
     */
    fun getNotificationsFlow(profileUcid: String) = writes.map { getNotifications(profileUcid) }

    /** Counts this manager's writes, for the flows that read again after each. */
    private val writes = MutableStateFlow(0L)

    // update is atomic, so concurrent writers never lose a count. For example, two writes starting
    // from 5 always end at 7.
    private fun changed() = writes.update { it + 1 }

    // The count rises only after write returns. If write throws, collectors are not woken.
    private suspend fun <T> written(write: suspend () -> T): T = write().also { changed() }

    // Each read first logs every entry of the profile, so it costs a second full query. A null
    // source is logged as "null".
    suspend fun getNotifications(profileUcid: String): List<SocialNotification> {
        printDbForLog(profileUcid, "getNotifications")
        return accessDatabase().socialPlayerDao().getNotifications(profileUcid)
    }

    override suspend fun getSocialPlayerEntry(profileUcid: String, ucid: String): SocialPlayerEntry? {
        return accessDatabase().socialPlayerDao().getEntry(profileUcid, ucid)
    }

    override suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry> {
        return accessDatabase().socialPlayerDao().getAllEntries(profileUcid)
    }

    override suspend fun updateOnNrtsPresenceEvent(
        profileUcid: String,
        ucid: String,
        presenceStatus: PresenceStatus,
        updatedAt: Long,
        gameId: Int?,
    ) = written {
        // Through written, this returns whatever the DAO call returns and then bumps the counter.
        accessDatabase().socialPlayerDao().updateOnNrtsPresenceEvent(
            profileUcid,
            ucid,
            presenceStatus,
            updatedAt,
            gameId,
            socialEventHandler,
            currentGameIdProvider
        )
    }

    override suspend fun updateOnNrtsRelationEvent(
        profileUcid: String,
        ucid: String,
        newRelationship: SocialRelationship
    ) = written {
        accessDatabase().socialPlayerDao().updateOnNrtsRelationshipEvent(
            profileUcid,
            ucid,
            newRelationship,
            socialEventHandler,
            currentGameIdProvider
        )
    }

    suspend fun setNotified(profileUcid: String, socialNotifications: List<SocialNotification>) {
        // The list must be non-empty. An empty list throws here, before anything is logged or
        // written.
        val firstNotification = socialNotifications[0].notificationType()
        val firstNotificationState = socialNotifications[0].socialPlayer()
        Log.d(
            StringTable8.decode(7022),
            "${StringTable1.decode(7023)}${socialNotifications.size}${StringTable9.decode(4)}$firstNotification:$firstNotificationState"
        )
        accessDatabase().socialPlayerDao().onNotified(
            profileUcid,
            socialNotifications,
            socialEventHandler,
            currentGameIdProvider
        )
        // Bumped only after onNotified returns, so collectors of getNotificationsFlow read the
        // states it has just stored.
        changed()
    }


    fun close() {
        // runBlocking blocks the calling thread. If the database was never opened, it is created
        // here only to be closed.
        runBlocking {
            accessDatabase().close()
        }
    }

    override suspend fun printDb(currentProfile: UserProfile) {
        accessDatabase().socialPlayerDao().printAll(currentProfile)
    }

    fun resetDatabase() {
        runBlocking {
            // Clearing the tables is also a write, so the counter is bumped and the notification
            // readers see the empty result.
            accessDatabase().clearAllTables()
            changed()
        }
    }

    suspend fun printDbForLog(profileUcid: String?, source: String? = null) {
        // With no profile there is nothing to print, and the database is not opened at all.
        profileUcid ?: return
        val entries = accessDatabase().socialPlayerDao().getAllEntries(profileUcid)
        val tag = StringTable1.decode(7022)
        Log.d(tag, "------------------------------------------------")
        Log.d(
            tag,
            "CurrentProfile: $profileUcid, entries.size = ${entries.size}, source = $source"
        )
        entries.forEach { entry ->
            Log.d(
                tag,
                "${entry.ucid} : ${entry.handle} - ${entry.relationship}, ${entry.notificationState}  <--  ${entry.profileUcid} "
            )
        }
    }

    suspend fun acceptIncomingInvite(entry: SocialPlayerEntry) {
        // The next relationship comes from the current one's transition, not a fixed value, so the
        // outcome depends on the state before accepting.
        val newRelationship = entry.relationship.onRelationshipEvent(CONNECTED)
        accessDatabase().socialPlayerDao().insertEntry(entry.copy(relationship = newRelationship))
        changed()
    }

    suspend fun rejectPlayerInvite(entry: SocialPlayerEntry) {
        // The relationship is worked out first because the new notification state is derived from
        // it on the next line.
        val newRelationship = entry.relationship.onRejectInvite()
        val newNotificationState = entry.notificationState.onRejectInvite(newRelationship)
        // scrubToDefault runs before copy, so the two computed fields override whatever the scrub
        // reset them to.
        accessDatabase().socialPlayerDao().insertEntry(
            entry
                .scrubToDefault()
                .copy(
                    relationship = newRelationship,
                    notificationState = newNotificationState
                )
        )
        changed()
    }

    suspend fun invitePlayer(entry: SocialPlayerEntry) {
        val newRelationship = entry.relationship.onRelationshipEvent(OUTGOING_INVITE)
        accessDatabase().socialPlayerDao().insertEntry(entry.copy(relationship = newRelationship))
        changed()
    }

    suspend fun removeFriendship(entry: SocialPlayerEntry) {
        val newRelationship = entry.relationship.onRelationshipEvent(NONE)
        accessDatabase().socialPlayerDao().insertEntry(
            entry.scrubToDefault().copy(relationship = newRelationship)
        )
        changed()
    }

    suspend fun blockPlayer(entry: SocialPlayerEntry) {
        // BLOCKED is set directly, without a transition, so blocking works from any current
        // relationship.
        accessDatabase().socialPlayerDao().insertEntry(
            entry.scrubToDefault().copy(relationship = BLOCKED)
        )
        changed()
    }

    suspend fun unblockPlayer(entry: SocialPlayerEntry) {
        // Likewise NONE is set directly, whatever the entry held before, rather than through
        // onRelationshipEvent.
        accessDatabase().socialPlayerDao().insertEntry(
            entry.scrubToDefault().copy(relationship = NONE)
        )
        changed()
    }

    suspend fun reportPlayer(entry: SocialPlayerEntry) {
        // This is the same transition and scrub as removeFriendship.
        val newRelationship = entry.relationship.onRelationshipEvent(NONE)
        accessDatabase().socialPlayerDao().insertEntry(
            entry.scrubToDefault().copy(relationship = newRelationship)
        )
        changed()
    }

    suspend fun updateEntry(player: SocialPlayerEntry) {
        // The entry is stored exactly as given, with no relationship transition and no scrub.
        accessDatabase().socialPlayerDao().insertEntry(player)
        changed()
    }

    suspend fun insertServerEntry(player: SocialPlayerServerEntry) {
        accessDatabase().socialPlayerDao().insertServerEntry(
            player,
            socialEventHandler,
            currentGameIdProvider
        )
        changed()
    }

    suspend fun insertServerList(
        profileUcid: String,
        friends: List<SocialPlayerServerEntry>,
        serverListType: SocialRelationship
    ) {
        // serverListType is passed on so the DAO knows which relationship the server list stands
        // for.
        accessDatabase().socialPlayerDao().insertServerList(
            profileUcid,
            friends,
            socialEventHandler,
            serverListType,
            currentGameIdProvider
        )
        changed()
    }
}
