/*
 * Stores social player entries keyed by a profile ucid and an entry ucid, and layers default
 * methods on top that merge server lists, NRTS presence and relationship events and notification
 * acknowledgements into those stored entries. Every write path ends in insertAndTriggerOnUpdate,
 * which saves the new entry and then, unless it is an initial insert, compares the old and new
 * entries to fire friend, presence and block callbacks on the SocialEventHandler. Read methods
 * turn entries into SocialPlayer or SocialNotification values, either once or as Flows that re-map
 * on each emission.
 */
package com.netflix.games.social.db

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.notification.NotificationKind
import com.netflix.games.social.notification.SocialNotification
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.StringPool
import unnamed.StringTable

interface SocialDao {

    fun insertEntry(socialPlayerEntry: SocialPlayerEntry)

    /**
     * Returns null when no entry exists; the write paths treat that null as having no prior state,
     * so event comparison starts from nothing.
     */
    suspend fun getEntry(profileUcid: String, entryUcid: String): SocialPlayerEntry?

    fun getEntryFlow(profileUcid: String, entryUcid: String): Flow<SocialPlayerEntry?>

    fun getEntryByHandleFlow(profileUcid: String, entryHandle: String): Flow<SocialPlayerEntry?>

    suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry>

    suspend fun getEntriesByRelationship(
        profileUcid: String,
        socialRelationship: List<SocialRelationship>
    ): List<SocialPlayerEntry>

    /**
     * Defaults to CONNECTED, so callers that pass no relationship observe the friends list.
     */
    fun getEntriesByRelationshipFlow(
        profileUcid: String,
        relationshipStates: SocialRelationship = SocialRelationship.CONNECTED
    ): Flow<List<SocialPlayerEntry>>

    /**
     * Takes no profile, so it reports whether any entry exists for any profile; insertServerList
     * relies on it to detect a first sync.
     */
    suspend fun hasEntries(): Boolean

    suspend fun insertAndTriggerOnUpdate(
        entry: SocialPlayerEntry,
        existingEntry: SocialPlayerEntry? = null,
        socialEventHandler: SocialEventHandler,
        isInitialInsert: Boolean,
        currentGameIdProvider: suspend () -> Int? = { null },
    ) {
        // The entry is stored before any callback runs, so a handler that reads this DAO sees the
        // new entry.
        insertEntry(entry)
        // An initial insert only suppresses callbacks and still writes. Otherwise a null
        // existingEntry is compared as a brand-new entry, so a CONNECTED entry with no prior row
        // fires onFriendAdded.
        if (isInitialInsert) return
        triggerEventOnUpdate(existingEntry, entry, socialEventHandler, currentGameIdProvider)
    }

    suspend fun getSocialPlayer(
        profileUcid: String,
        entryUcid: String
    ): SocialPlayer? {
        return getEntry(profileUcid, entryUcid)?.toSocialPlayer()
    }

    fun getSocialPlayerFlow(
        profileUcid: String,
        entryUcid: String,
    ) = getEntryFlow(profileUcid, entryUcid).map { it?.toSocialPlayer() }

    fun getSocialPlayerByHandleFlow(
        profileUcid: String,
        entryHandle: String
    ) = getEntryByHandleFlow(profileUcid, entryHandle).map { it?.toSocialPlayer() }

    fun getSocialPlayersFlow(
        profileUcid: String,
        relationshipStates: SocialRelationship
    ) = getEntriesByRelationshipFlow(profileUcid, relationshipStates)
        .map { entries ->
            entries.map { it.toSocialPlayer() }
        }

    /**
     * Only entries whose state is NOTIFY_ON_INCOMING_INVITE or NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
     * survive the mapping; all others are dropped.
     */
    suspend fun getNotifications(profileUcid: String): List<SocialNotification> =
        getNotificationsInternal(profileUcid).toNotificationData()

    fun getNotificationsFlow(profileUcid: String) =
        getNotificationsInternalFlow(profileUcid).map { entries ->
            entries.toNotificationData()
        }

    /**
     * The defaults pair invite relationships (incoming and mutual) with the incoming-invite notify
     * state, and CONNECTED with the outgoing-accepted notify state.
     */
    suspend fun getNotificationsInternal(
        profileUcid: String,
        inviteRelationship: List<SocialRelationship> = listOf(
            SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE
        ),
        inviteNotificationState: SocialNotificationState = SocialNotificationState.NOTIFY_ON_INCOMING_INVITE,
        acceptedRelationship: SocialRelationship = SocialRelationship.CONNECTED,
        acceptedNotificationState: SocialNotificationState = SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
    ): List<SocialPlayerEntry>

    fun getNotificationsInternalFlow(
        profileUcid: String,
        inviteRelationship: List<SocialRelationship> = listOf(
            SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE
        ),
        inviteNotificationState: SocialNotificationState = SocialNotificationState.NOTIFY_ON_INCOMING_INVITE,
        acceptedRelationship: SocialRelationship = SocialRelationship.CONNECTED,
        acceptedNotificationState: SocialNotificationState = SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
    ): Flow<List<SocialPlayerEntry>>

    /**
     * The defaults are the NOTIFIED counterparts of the states used by getNotificationsInternal.
     */
    suspend fun getUnacknowledgedNotifications(
        profileUcid: String,
        notifiedIncomingInvites: SocialNotificationState = SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE,
        notifiedOutgoingInvites: SocialNotificationState = SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
    ): List<SocialPlayerEntry>

    suspend fun onNotified(
        profileUcid: String,
        socialNotifications: List<SocialNotification>,
        socialEventHandler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int? = { null },
    ) {
        // Each notification is matched by player id. A notification with no stored entry is
        // skipped silently; otherwise the notification state is advanced by its kind and written
        // with callbacks enabled.
        socialNotifications.forEach { notification ->
            getEntry(profileUcid, notification.player.id)?.let { oldEntry ->
                val newEntry: SocialPlayerEntry = oldEntry.copy(
                    notificationState = oldEntry.notificationState.onNotified(notification.kind)
                )
                insertAndTriggerOnUpdate(newEntry, oldEntry, socialEventHandler, false, currentGameIdProvider)
            }
        }
    }

    suspend fun insertServerEntry(
        serverEntry: SocialPlayerServerEntry,
        handler: SocialEventHandler,
        currentGameId: suspend () -> Int? = { null },
    ) {
        // The stored entry is fetched first so the fused entry keeps local data, and so its
        // notification state is resolved against the previous one.
        val dbEntry = getEntry(serverEntry.currentProfileUcid, serverEntry.ucid)
        insertAndTriggerOnUpdate(
            prepareServerEntryForInsertion(serverEntry, dbEntry),
            dbEntry, handler, false, currentGameId
        )
    }

    suspend fun insertServerList(
        profileUcid: String,
        serverList: List<SocialPlayerServerEntry>,
        socialEventHandler: SocialEventHandler,
        serverListType: SocialRelationship,
        currentGameIdProvider: suspend () -> Int? = { null },
    ) {
        // When the database is empty, the whole sync writes without callbacks, so the first load
        // does not report every friend as newly added.
        val forceNoEvent = !hasEntries()

        // Server data is compared against the whole stored group for this list type; for example,
        // a CONNECTED list is compared against CONNECTED and OUTGOING_INVITE rows.
        val dbList = getEntriesByRelationship(profileUcid, serverListType.fromServerListType())
        // An empty server list means every stored entry in the group is reset to defaults.
        if (serverList.isEmpty()) {
            dbList.forEach { dbEntry ->
                if (serverListType != SocialRelationship.CONNECTED || dbEntry.relationship != SocialRelationship.OUTGOING_INVITE) {
                    insertAndTriggerOnUpdate(
                        dbEntry.scrubToDefault(),
                        dbEntry, socialEventHandler, forceNoEvent, currentGameIdProvider,
                    )
                }
            }
        } else {
            val dbListByUcid = dbList.associateBy { it.ucid }
            val serverUcids = serverList.map { it.ucid }.toSet()
            serverList.forEach { serverEntry ->
                val dbEntry = dbListByUcid[serverEntry.ucid]
                // For the CONNECTED list, an entry missing from the group may be stored under
                // another relationship, such as INCOMING_INVITE. It is looked up so its local data
                // is fused, while the callbacks still compare against dbEntry from the fetched
                // group.
                val mayBeDbEntry = if (dbEntry == null && serverListType == SocialRelationship.CONNECTED) {
                    // Not among the fetched entries: look the entry up directly.
                    getEntry(profileUcid, serverEntry.ucid)
                } else dbEntry
                insertAndTriggerOnUpdate(
                    prepareServerEntryForInsertion(serverEntry, mayBeDbEntry),
                    dbEntry, socialEventHandler, forceNoEvent, currentGameIdProvider
                )
            }

            // Stored entries absent from a non-empty server list are reset with the same
            // outgoing-invite exemption. This call passes no game id provider, so it uses the
            // default that yields null.
            dbList.filter { !serverUcids.contains(it.ucid) }.forEach { entry ->
                if (serverListType != SocialRelationship.CONNECTED || entry.relationship != SocialRelationship.OUTGOING_INVITE) {
                    insertAndTriggerOnUpdate(
                        entry.scrubToDefault(),
                        entry, socialEventHandler, forceNoEvent
                    )
                }
            }
        }
    }

    suspend fun updateOnNrtsPresenceEvent(
        profileUcid: String,
        ucid: String,
        presenceStatus: PresenceStatus,
        updatedAt: Long?,
        gameId: Int?,
        socialEventHandler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int? = { null },
    ): SocialPlayerEntry? {
        getEntry(profileUcid, ucid)?.let { oldEntry ->
            if (gameId != oldEntry.presenceAppId) {
                return null
            }
            val newEntry: SocialPlayerEntry = oldEntry.copy(
                presence = presenceStatus,
                presenceLatestTimestamp = updatedAt ?: oldEntry.presenceLatestTimestamp,
                presenceAppId = gameId,
            )
            insertAndTriggerOnUpdate(newEntry, oldEntry, socialEventHandler, false, currentGameIdProvider)
            return newEntry
        }
        return null
    }

    suspend fun updateOnNrtsRelationshipEvent(
        profileUcid: String,
        ucid: String,
        newRelationship: SocialRelationship?,
        socialEventHandler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int? = { null }
    ): SocialPlayerEntry? {
        // With no stored entry, nothing is written and null is returned.
        getEntry(profileUcid, ucid)?.let { oldEntry ->
            val relationship = oldEntry.relationship.onRelationshipEvent(newRelationship)

            // The notification state is derived from the resolved relationship, not from the raw
            // event value, which may be null.
            val newEntry: SocialPlayerEntry = oldEntry.copy(
                relationship = relationship,
                notificationState = oldEntry.notificationState.onNrtsEvent(relationship)
            )
            insertAndTriggerOnUpdate(newEntry, oldEntry, socialEventHandler, false, currentGameIdProvider)
            return newEntry
        }
        return null
    }

    private fun List<SocialPlayerEntry>.toNotificationData(): List<SocialNotification> {
        // The labelled return drops entries whose state is not one of the two NOTIFY states,
        // instead of building a notification with a null kind.
        return mapNotNull { entry ->
            SocialNotification(
                player = entry.toSocialPlayer(),
                kind = when (entry.notificationState) {
                    SocialNotificationState.NOTIFY_ON_INCOMING_INVITE -> NotificationKind.incoming
                    SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED -> NotificationKind.outgoingAccepted
                    else -> null
                } ?: return@mapNotNull null
            )
        }
    }

    /**
     * Maps a server list type to the stored relationships it covers: INCOMING_INVITE covers
     * incoming and mutual invites, CONNECTED covers connected and outgoing invites, and any other
     * value covers only itself.
     */
    private fun SocialRelationship.fromServerListType(): List<SocialRelationship> {
        return when (this) {
            SocialRelationship.INCOMING_INVITE -> listOf(SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE)
            SocialRelationship.CONNECTED -> listOf(SocialRelationship.CONNECTED, SocialRelationship.OUTGOING_INVITE)
            else -> listOf(this)
        }
    }

    private fun prepareServerEntryForInsertion(
        serverEntry: SocialPlayerServerEntry,
        oldEntry: SocialPlayerEntry?,
    ): SocialPlayerEntry {
        // A null oldEntry is passed through, so both the fusion and the resolver handle an entry
        // that has never been stored.
        return SocialPlayerEntry.fuseDbAndServerData(
            serverEntry = serverEntry,
            dbEntry = oldEntry,
            resolvedNotificationState = SocialNotificationState.Resolver.onServerEntry(oldEntry, serverEntry)
        )
    }

    private suspend fun triggerEventOnUpdate(
        oldEntry: SocialPlayerEntry?,
        newEntry: SocialPlayerEntry,
        handler: SocialEventHandler,
        currentGameId: suspend () -> Int? = { null },
    ) {
        // Cleared when a friend is added or removed in this update, so that change is not also
        // reported as a presence update.
        var isProcessingFriendsRequired = true
        // Notify on state change
        if (oldEntry?.relationship != SocialRelationship.CONNECTED && newEntry.relationship == SocialRelationship.CONNECTED) {
            handler.onFriendAdded(Profile(newEntry.ucid, newEntry.handle))
            isProcessingFriendsRequired = false
        }
        if (oldEntry?.relationship == SocialRelationship.CONNECTED && newEntry.relationship != SocialRelationship.CONNECTED) {
            handler.onFriendRemoved(Profile(oldEntry.ucid, oldEntry.handle))
            isProcessingFriendsRequired = false
        }
        // Notify on presence change
        if (isProcessingFriendsRequired && oldEntry != null && newEntry.relationship == SocialRelationship.CONNECTED) {
            val hasPresenceChanged = oldEntry.presence != newEntry.presence
            val gameId = currentGameId()
            // Online means ONLINE in the current game. For example, with gameId 5, a new entry
            // ONLINE with app 5 and an old entry ONLINE with app 3 fire a callback even though the
            // presence value is unchanged. With a null gameId both flags are false, so only a
            // change in the presence value counts.
            val isOnline = gameId != null && newEntry.presence == PresenceStatus.ONLINE && newEntry.presenceAppId == gameId
            val wasOnline = gameId != null && oldEntry.presence == PresenceStatus.ONLINE && oldEntry.presenceAppId == gameId
            val hasOnlineStatusChanged = wasOnline != isOnline
            if (hasPresenceChanged || hasOnlineStatusChanged) {
                handler.onPresenceUpdated(
                    PresenceInfo(newEntry.ucid, newEntry.presence, isOnline)
                )
            }
        }
        // Block callbacks ignore the flag, so a move from CONNECTED to BLOCKED fires both
        // onFriendRemoved and onBlockAdded.
        if (newEntry.relationship == SocialRelationship.BLOCKED && oldEntry?.relationship != SocialRelationship.BLOCKED) {
            handler.onBlockAdded(Profile(newEntry.ucid, newEntry.handle))
        }
        if (oldEntry?.relationship == SocialRelationship.BLOCKED && newEntry.relationship != SocialRelationship.BLOCKED) {
            handler.onBlockRemoved(Profile(oldEntry.ucid, oldEntry.handle))
        }
    }

    /**
     * Returns entries for all profiles, unfiltered.
     */
    suspend fun getAll(): List<SocialPlayerEntry>

    /**
     * Logs a header line and then one line per stored entry, sorted by profileUcid; a null profile
     * prints as null in each line.
     */
    suspend fun printAll(currentProfile: UserProfile?) {
        val all = getAll()
        Log.d(
            StringTable.get(6860),
            "----------------ALL (CurrentProfile: ${currentProfile?.ucid} : ${currentProfile?.fullHandle})-------------------------------"
        )

        all.sortedBy { it.profileUcid }.forEach {
            Log.d(
                StringTable.get(6860),
                "${it.profileUcid}: ${currentProfile?.fullHandle} --> ucid ${it.ucid}: ${it.relationship}${StringPool.get(4)}${it.notificationState} -- ${it.handle}"
            )
        }
    }
}
