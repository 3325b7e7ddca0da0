package com.netflix.games.social

import android.content.Context
import android.os.SystemClock
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.logging.SocialEventLogger
import com.netflix.games.social.logging.SocialEventSink
import com.netflix.games.social.network.BlockRemovalOperation
import com.netflix.games.social.network.FetchMetrics
import com.netflix.games.social.network.FriendRemovalOperation
import com.netflix.games.social.network.FriendRequestOperation
import com.netflix.games.social.network.PlayerDetailsFetcher
import com.netflix.games.social.network.PlayerReportOperation
import com.netflix.games.social.network.PrivacySettingFetcher
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.network.SocialPlayersFetcher
import com.netflix.games.social.network.SocialStatusFetcher
import com.netflix.games.social.network.SubmitMetric
import com.netflix.games.social.network.SystemMetricsLoggerDelegate
import com.netflix.games.social.ui.agent.SocialSyncServiceImpl
import com.netflix.games.social.ui.d.InviteAcceptCoroutine
import com.netflix.games.social.ui.d.unblockSocialPlayer
import com.netflix.games.social.ui.players.blockPlayer
import com.netflix.games.social.ui.players.invitePlayer
import com.netflix.games.social.ui.players.rejectInvite
import com.netflix.games.social.ui.players.reportPlayer
import com.netflix.games.social.ui.repo.RemoveFriendshipTask
import com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest
import com.netflix.games.social.ui.nrts.SocialDataSync
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import com.netflix.nfgsdk.internal.graphql.data.type.NgpFriendshipReportPlayerInput
import com.netflix.mediaclient.util.ConnectivityUtils
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import unnamed.StringTable4
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3

/**
 * What SocialApiImpl asks of the social layer: the current player's friends and blocks (fetched
 * from the server into the social database, then read from it), friends' presence, removing a
 * friend, the player panels, and the games' event handlers, which hear of every change the
 * database records (SocialDao raises the events; this manager hands them on).
 */
class SocialManager(
    private val context: Context,
    internal val userAgent: UserAgent,
) : SocialEventHandler, SocialDataSync {
    private val handlers: MutableSet<SocialEventHandler> = ConcurrentHashMap.newKeySet()

    // The game the player is in, for "online in this game": no source of it is in the build yet
    // (the social agent's game config), so it is unknown, as SocialDatabaseManager's default.
    private val currentGameId: suspend () -> Int? = { null }
    // Also what the social popups read (SocialInfoImpl): one database for the process.
    internal val database = SocialDatabaseManager(context, this, currentGameId)

    // The calls' start and end and the database's changes go to the CL log (offline: not a success).
    private val events: SocialEventSink = SocialEventLogger { !ConnectivityUtils.isConnected(context) }

    init {
        // The server's realtime social events update the same database.
        SocialSyncServiceImpl(context).init(userAgent, database, this)
    }

    /** Runs [call] between its start and end events, which share one id and get its duration. */
    private inline fun <T> logged(start: (String) -> Unit, end: (T, Long, String) -> Unit, call: () -> T): T {
        val id = UUID.randomUUID().toString()
        start(id)
        val startedAt = SystemClock.elapsedRealtime()
        return call().also { end(it, SystemClock.elapsedRealtime() - startedAt, id) }
    }

    /** -3 (no player) when no player is signed in, as the other social calls answer. */
    private fun <T> noPlayer(): NetflixResult<T> {
        Log.e(TAG, "Profile ucid not found")
        return NetflixResult.withError(-3, StringTable4.readString(6736))
    }

    /**
     * Fetches one of the player's server lists into the database, then reads that relationship
     * back; a failed fetch answers its error and leaves the stored list as it was.
     */
    private suspend fun load(relationship: SocialRelationship): NetflixResult<List<Profile>?> {
        val playerId = userAgent.getCurrentPlayerId() ?: return noPlayer()
        val fetched = SocialPlayersFetcher(userAgent.getGraphQLClient(), playerId).fetch(relationship)
        fetched.data?.let { database.insertServerList(playerId, it, relationship) }
        fetched.error?.let { return NetflixResult.withError(it) }
        return NetflixResult.withData(entries(playerId, relationship).map { Profile(it.ucid, it.handle) })
    }

    private suspend fun entries(playerId: String, relationship: SocialRelationship): List<SocialPlayerEntry> =
        database.getAllEntries(playerId).filter { it.relationship == relationship }

    suspend fun getFriends(): NetflixResult<List<Profile>?> = logged(
        { events.onListFriendsStart(it) },
        { result, duration, id -> events.onListFriendsEnd(NetflixResult(result.data, result.error), duration, id) },
    ) { load(SocialRelationship.CONNECTED) }

    suspend fun getBlocks(): NetflixResult<List<Profile>?> = logged(
        { events.onListBlocksStart(it) },
        { result, duration, id -> events.onListBlocksEnd(NetflixResult(result.data, result.error), duration, id) },
    ) { load(SocialRelationship.BLOCKED) }

    /** The players whose friend invitations the current player has received. */
    suspend fun getIncomingInvites(): NetflixResult<List<Profile>?> = load(SocialRelationship.INCOMING_INVITE)

    /** The players the server recommends to the current player as friends. */
    suspend fun getRecommendedFriends(): NetflixResult<List<Profile>?> = load(SocialRelationship.SUGGESTED)

    /** The stored players of one relationship to the current player (as the lists above last fetched them). */
    suspend fun getEntries(relationship: SocialRelationship): List<SocialPlayerEntry> =
        userAgent.getCurrentPlayerId()?.let { entries(it, relationship) }.orEmpty()

    /** Finds a player by gamer handle (find friends), stored with its relationship to the current player. */
    suspend fun findPlayerByHandle(handle: String): NetflixResult<SocialPlayerServerEntry> {
        val playerId = userAgent.getCurrentPlayerId() ?: return noPlayer()
        val result = PlayerDetailsFetcher(userAgent.getGraphQLClient(), playerId, handle).fetch()
        result.data?.let { database.insertServerEntry(it) }
        return result
    }

    /**
     * Reads a player the social database doesn't hold from the server (the player panels' players,
     * which may be no friend, request or block): the player's public handle by id, then the player
     * by that handle with their relationship to the current player, stored as find friends stores it.
     */
    suspend fun loadPlayer(userId: String): NetflixResult<SocialPlayerServerEntry> {
        userAgent.getCurrentPlayerId() ?: return noPlayer()
        val users = PublicUsersRequest(userAgent, listOf(userId)).execute()
        users.error?.let { return NetflixResult.withError(it) }
        val user = users.data?.get(userId)
        val handle = user?.profile?.handle ?: return NetflixResult.withError(user?.error ?: Error(-2002, userId))
        return findPlayerByHandle(handle)
    }

    /**
     * Runs one of the social mutations on userId; on success the stored entry (if any) takes the
     * change. Answers the player's id the server sent back.
     */
    private suspend fun change(
        userId: String,
        operation: suspend (GraphQLClient) -> NetflixResult<SocialOperationResult>,
        store: suspend (SocialPlayerEntry) -> Unit,
    ): NetflixResult<String?> {
        val playerId = userAgent.getCurrentPlayerId() ?: return noPlayer()
        val result = operation(userAgent.getGraphQLClient())
        result.error?.let { return NetflixResult.withError(it) }
        database.getSocialPlayerEntry(playerId, userId)?.let { store(it) }
        return NetflixResult.withData(result.data?.id)
    }

    suspend fun sendInvite(userId: String): NetflixResult<String?> =
        change(userId, { SocialStatusFetcher(it, userId).fetch() }) { invitePlayer(database, it) }

    suspend fun acceptInvite(userId: String): NetflixResult<String?> =
        change(userId, { FriendRequestOperation(it, userId).execute() }) {
            InviteAcceptCoroutine()(database, it)
            onFriendAdded(Profile(it.ucid, it.handle))
        }

    suspend fun rejectInvite(userId: String): NetflixResult<String?> =
        change(userId, { FetchMetrics(it, userId).fetch() }) { rejectInvite(database, it) }

    suspend fun blockPlayer(userId: String): NetflixResult<String?> =
        change(userId, { SubmitMetric(it, userId).submit() }) {
            blockPlayer(database, it)
            onBlockAdded(Profile(it.ucid, it.handle))
        }

    /** Sends the report sheet's report; the reported player's stored entry ends any friendship. */
    suspend fun reportPlayer(report: NgpFriendshipReportPlayerInput): NetflixResult<String?> =
        change(report.playerId, { PlayerReportOperation(it, report).execute() }) { reportPlayer(database, it) }

    /** Who sees the current player online (online visibility): the privacy setting's scope. */
    suspend fun getOnlineVisibility(): NetflixResult<Closed> {
        userAgent.getCurrentPlayerId() ?: return noPlayer()
        return PrivacySettingFetcher(userAgent.getGraphQLClient(), ONLINE_VISIBILITY_SETTING).fetch()
    }

    suspend fun setOnlineVisibility(scope: Closed): NetflixResult<String?> =
        change("", { SystemMetricsLoggerDelegate(it, ONLINE_VISIBILITY_SETTING, scope).CompositeMetrics() }) {}

    /**
     * Presence of friends, as the friends list brings it: each id that is not a friend answers
     * its own error (-8001). Online in the current game as SocialDao tells it for its presence
     * events, but null (unknown) while the current game is.
     */
    suspend fun getPresenceInfo(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>> = logged(
        { events.onGetPresenceStart(playerIds, it) },
        { result, duration, id -> events.onGetPresenceEnd(result, duration, id) },
    ) { presenceInfo(playerIds) }

    private suspend fun presenceInfo(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>> {
        val friends = load(SocialRelationship.CONNECTED)
        friends.error?.let { return NetflixResult.withError(it) }
        val playerId = userAgent.getCurrentPlayerId() ?: return noPlayer()
        val byId = entries(playerId, SocialRelationship.CONNECTED).associateBy { it.ucid }
        val gameId = currentGameId()
        return NetflixResult.withData(playerIds.associateWith { id ->
            byId[id]?.let {
                val isOnline = gameId?.let { game -> it.presence == PresenceStatus.ONLINE && it.presenceAppId == game }
                PresenceInfoResultFactory.fromPresenceInfo(PresenceInfo(id, it.presence, isOnline))
            }
                ?: PresenceInfoResultFactory.fromError(-8001)
        })
    }

    /**
     * Removes the friendship on the server; on success the stored entry (if any) drops the
     * friendship and the handlers hear of it. Answers the removed player's id.
     */
    suspend fun removeFriend(userId: String): NetflixResult<String?> = logged(
        { events.onRemoveFriendStart(userId, it) },
        { result, duration, id ->
            events.onRemoveFriendEnd(userId, NetflixResult(result.data, result.error), duration, id, result.error?.message, result.error)
        },
    ) { removeFriendship(userId) }

    private suspend fun removeFriendship(userId: String): NetflixResult<String?> {
        val playerId = userAgent.getCurrentPlayerId() ?: return noPlayer()
        val result = FriendRemovalOperation(userAgent.getGraphQLClient(), userId).execute()
        result.error?.let { return NetflixResult.withError(it) }
        database.getSocialPlayerEntry(playerId, userId)?.let { entry ->
            RemoveFriendshipTask()(database, entry)
            if (entry.relationship == SocialRelationship.CONNECTED) onFriendRemoved(Profile(entry.ucid, entry.handle))
        }
        return NetflixResult.withData(result.data?.id)
    }

    /**
     * Unblocks the player on the server; on success the stored block (if any) ends and the
     * handlers hear of it. Answers the unblocked player's id.
     */
    suspend fun unblockPlayer(userId: String): NetflixResult<String?> {
        val playerId = userAgent.getCurrentPlayerId() ?: return noPlayer()
        val result = BlockRemovalOperation(userAgent.getGraphQLClient(), userId).execute()
        result.error?.let { return NetflixResult.withError(it) }
        database.getSocialPlayerEntry(playerId, userId)?.let { entry ->
            database.unblockSocialPlayer(entry)
            if (entry.relationship == SocialRelationship.BLOCKED) onBlockRemoved(Profile(entry.ucid, entry.handle))
        }
        return NetflixResult.withData(result.data?.id)
    }

    fun showBlockPlayerModal(userId: String) = PlayerPanelLauncher.startBlockPlayerPanel(context, userId)

    fun showReportPlayerModal(userId: String) = PlayerPanelLauncher.startReportPlayerPanel(context, userId)

    /** The player card of the player [page] names (the Unity bridge passes a player id). */
    /**
     * A player named by a realtime event: the lists that can hold them (invitations received,
     * friends) fetched again; an error when the player is in neither.
     */
    override suspend fun syncPlayer(playerId: String): NetflixResult<*>? {
        val me = userAgent.getCurrentPlayerId() ?: return noPlayer<Unit>()
        load(SocialRelationship.INCOMING_INVITE).error?.let { return NetflixResult.withError<Unit>(it) }
        load(SocialRelationship.CONNECTED).error?.let { return NetflixResult.withError<Unit>(it) }
        return if (database.getSocialPlayerEntry(me, playerId) != null) NetflixResult.withData(playerId) else NetflixResult.withError<Unit>(-8001)
    }

    override suspend fun syncInvites() {
        load(SocialRelationship.INCOMING_INVITE)
    }

    override suspend fun syncBlockList() {
        load(SocialRelationship.BLOCKED)
    }

    fun showSocialModal(page: String) = PlayerPanelLauncher.startSocialPlayerPanel(context, page, true)

    fun registerEventHandler(handler: SocialEventHandler) {
        handlers.add(handler)
    }

    fun unregisterEventHandler(handler: SocialEventHandler) {
        handlers.remove(handler)
    }

    override fun onBlockAdded(profile: Profile) {
        events.onBlockAdded(profile.playerId)
        handlers.forEach { it.onBlockAdded(profile) }
    }

    override fun onBlockRemoved(profile: Profile) {
        events.onBlockRemoved(profile.playerId)
        handlers.forEach { it.onBlockRemoved(profile) }
    }

    override fun onFriendAdded(profile: Profile) {
        events.onFriendAdded(profile.playerId)
        handlers.forEach { it.onFriendAdded(profile) }
    }

    override fun onFriendRemoved(profile: Profile) {
        events.onFriendRemoved(profile.playerId)
        handlers.forEach { it.onFriendRemoved(profile) }
    }

    override fun onPresenceUpdated(info: PresenceInfo) {
        events.onPresenceUpdated(info.playerId, info.status)
        handlers.forEach { it.onPresenceUpdated(info) }
    }

    private companion object {
        const val TAG = "nf_socialManager"

        /** The id of the online-visibility privacy setting, as the visibility screen's repo names it. */
        val ONLINE_VISIBILITY_SETTING: String = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(8195)
    }
}
