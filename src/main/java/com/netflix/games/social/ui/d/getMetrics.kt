/*
 * Adapts the social layer named manager to SocialRepo. Each list load first runs one manager fetch
 * and, if it succeeds, answers from manager.getEntries for the matching SocialRelationship. Player
 * actions pass through toOperation, which turns a result carrying a player id into a
 * SocialOperationResult. The observe methods are cold flows that each emit one stored snapshot per
 * collection. No state is held beyond the constructor arguments.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.records.PlayerRecord
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.PlayerUpdate
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.toAvailability
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.putMetric
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import com.netflix.nfgsdk.internal.graphql.data.type.NgpFriendshipReportPlayerInput
import com.netflix.nfgsdk.internal.social.state.SocialState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The social repository the screens read (written from its caller, the panel's repository provider
 * [SocialInternalRepoProvider], which builds it over the social layer the game features agent hands out, the
 * configuration agent and the user agent): each load fetches the list, then answers the stored
 * entries; a player not stored is read from the server.
 */
class getMetrics(
    private val manager: com.netflix.games.social.ui.CompositeMetrics,
    @Suppress("UNUSED_PARAMETER") config: putMetric,
    private val userAgent: UserAgent,
) : SocialRepo {

    /**
     * Each call reads the entries again, so callers that need several relationships make several
     * reads.
     */
    private suspend fun stored(relationship: SocialRelationship) = manager.getEntries(relationship).map { it.toSocialPlayer() }

    /**
     * The fetch result's data is ignored, and only its error counts. On success the answer comes
     * from the stored entries, for example getFriends followed by the CONNECTED entries.
     */
    private suspend fun load(relationship: SocialRelationship, fetch: suspend () -> NetflixResult<*>): NetflixResult<List<SocialPlayer?>> {
        fetch().error?.let { return NetflixResult.withError(it) }
        return NetflixResult.withData(stored(relationship))
    }

    /**
     * An error passes through unchanged. On success the server's id is used, or userId when data
     * is null.
     */
    private fun NetflixResult<String?>.toOperation(userId: String): NetflixResult<SocialOperationResult> =
        error?.let { NetflixResult.withError(it) } ?: NetflixResult.withData(SocialOperationResult(data ?: userId))

    /**
     * Emits one count when collected and then completes, so a collector sees later changes only by
     * collecting again.
     */
    override fun observeTotal(): Flow<Int> = flow { emit(countPlayers()) }

    override fun currentUcid(): String? = userAgent.getCurrentPlayerId()

    /**
     * The !! throws NullPointerException when the user agent has no current profile.
     */
    override fun currentProfile(): UserProfile = userAgent.getCurrentProfile()!!

    override fun observePlayers(): Flow<List<SocialPlayer>> = flow { emit(stored(SocialRelationship.CONNECTED)) }

    override fun observeCount(): Flow<Int> = flow { emit(stored(SocialRelationship.INCOMING_INVITE).size) }

    /**
     * Answers ONLY_FRIENDS without reading the server. loadOnlineVisibility is the call that asks
     * the server.
     */
    override fun onlineVisibility(): OnlineVisibilitySetting = OnlineVisibilitySetting.ONLY_FRIENDS

    override fun observeRecords(): Flow<List<PlayerRecord>> = flow { emit(loadRecords()) }

    override fun observeFriends(): Flow<List<SocialPlayer>> = flow { emit(stored(SocialRelationship.CONNECTED)) }

    override fun observeBlocked(): Flow<List<SocialPlayer>> = flow { emit(stored(SocialRelationship.BLOCKED)) }

    override fun observeInvites(): Flow<List<SocialPlayer>> = flow { emit(stored(SocialRelationship.INCOMING_INVITE)) }

    /**
     * Makes three separate reads in the order connected, incoming, blocked, so the counts can come
     * from different moments.
     */
    override suspend fun loadSummary(): SocialState.Summary = SocialState.Summary(
        stored(SocialRelationship.CONNECTED).size,
        stored(SocialRelationship.INCOMING_INVITE).size,
        stored(SocialRelationship.BLOCKED).size,
    )

    override suspend fun countPlayers(): Int = stored(SocialRelationship.CONNECTED).size

    override suspend fun loadPlayers(): NetflixResult<List<SocialPlayer?>> = loadFriends()

    /**
     * Scans the relationships in enum order and takes the first entry with this ucid. If the same
     * ucid is stored under two relationships, the earlier one wins.
     */
    private suspend fun storedPlayer(ucid: String): SocialPlayer? =
        SocialRelationship.values().flatMap { manager.getEntries(it) }.firstOrNull { it.ucid == ucid }?.toSocialPlayer()

    /** The stored player, else the one the server knows by that id (then stored too). */
    override suspend fun getPlayer(ucid: String): NetflixResult<SocialPlayer?> {
        storedPlayer(ucid)?.let { return NetflixResult.withData(it) }
        // After a successful load the entries are read again. If the player still is not stored,
        // the answer is data null, not an error.
        val loaded = manager.loadPlayer(ucid)
        loaded.error?.let { return NetflixResult.withError(it) }
        return NetflixResult.withData(storedPlayer(ucid))
    }

    override suspend fun findPlayer(ucid: String): NetflixResult<SocialPlayer?> {
        // The argument is passed as a handle. The found entry's ucid is then looked up among the
        // stored entries, which gives null if nothing was found or it was not stored.
        val found = manager.findPlayerByHandle(ucid)
        found.error?.let { return NetflixResult.withError(it) }
        return NetflixResult.withData(found.data?.let { storedPlayer(it.ucid) })
    }

    /**
     * Covers every relationship, so a player stored under two relationships yields two records.
     */
    override suspend fun loadRecords(): List<PlayerRecord> =
        SocialRelationship.values().flatMap { manager.getEntries(it) }.map { PlayerRecord(it.ucid, it.relationship) }

    override suspend fun saveRecords(records: List<PlayerRecord>) = Unit

    /**
     * INVITE and INVITE_SENT both send an invite. Any other action not listed answers error -1
     * with the action's name.
     */
    override suspend fun updatePlayer(update: PlayerUpdate): NetflixResult<SocialOperationResult> = when (update.action) {
        SocialAction.INVITE, SocialAction.INVITE_SENT -> inviteFriend(update.playerId)
        SocialAction.ACCEPT_INVITE -> addFriend(update.playerId)
        SocialAction.DECLINE_INVITE -> manager.rejectInvite(update.playerId).toOperation(update.playerId)
        SocialAction.REMOVE_FRIEND -> removeFriend(update.playerId)
        SocialAction.BLOCK -> blockPlayer(update.playerId)
        // UNBLOCK goes through connectPlayer, which calls unblockPlayer.
        SocialAction.UNBLOCK -> connectPlayer(update.playerId)
        else -> NetflixResult.withError(-1, update.action.name)
    }

    override suspend fun loadFriends() = load(SocialRelationship.CONNECTED) { manager.getFriends() }

    override suspend fun loadInvites() = load(SocialRelationship.INCOMING_INVITE) { manager.getIncomingInvites() }

    override suspend fun loadBlocked() = load(SocialRelationship.BLOCKED) { manager.getBlocks() }

    override suspend fun loadSuggested() = load(SocialRelationship.SUGGESTED) { manager.getRecommendedFriends() }

    override suspend fun loadOnlineVisibility(): NetflixResult<OnlineVisibilitySetting> {
        val result = manager.getOnlineVisibility()
        result.error?.let { return NetflixResult.withError(it) }
        // A success is built with a null error, and fromClosed maps the server's value, which may
        // be null.
        return NetflixResult(OnlineVisibilitySetting.fromClosed(result.data), null)
    }

    /** Unblocks the player (the blocked list's action). */
    override suspend fun connectPlayer(ucid: String) = manager.unblockPlayer(ucid).toOperation(ucid)

    override suspend fun addFriend(ucid: String) = manager.acceptInvite(ucid).toOperation(ucid)

    override suspend fun removeFriend(ucid: String) = manager.removeFriend(ucid).toOperation(ucid)

    override suspend fun blockPlayer(ucid: String) = manager.blockPlayer(ucid).toOperation(ucid)

    /**
     * The arguments are positional, as in the overload below: optionIGH is false, optionIB is
     * true, and the app version is last.
     */
    override suspend fun reportPlayer(ucid: String) =
        manager.reportPlayer(NgpFriendshipReportPlayerInput(ucid, false, true, "", appVersion())).toOperation(ucid)

    override suspend fun reportPlayer(report: ReportPlayerData) = manager.reportPlayer(
        NgpFriendshipReportPlayerInput(report.id, report.optionIGH, report.optionIB, report.additionalInfo, appVersion())
    ).toOperation(report.id)

    /** The game's version, as the platform reads it from the game's package. */
    private fun appVersion(): String? = NetflixPlatformProvider.getNetflixPlatform()?.getAppVersion()?.takeIf { it.isNotEmpty() }

    /**
     * Sending an invite, like every other action here, reports its result through toOperation.
     */
    override suspend fun inviteFriend(ucid: String) = manager.sendInvite(ucid).toOperation(ucid)

    override suspend fun setOnlineVisibility(setting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult> =
        manager.setOnlineVisibility(
            when (setting) {
                // This when has no else branch, so adding a setting means adding its Closed value
                // here.
                OnlineVisibilitySetting.ONLY_YOU -> Closed.YOU
                OnlineVisibilitySetting.ONLY_FRIENDS -> Closed.FRIENDS
            }
        ).toOperation("")
}

/**
 * Copies the entry field by field. Only presence is converted, through toAvailability, and
 * playerBlockedTimestamp becomes blockedTimestamp.
 */
private fun SocialPlayerEntry.toSocialPlayer() = SocialPlayer(
    id = ucid,
    handle = handle,
    avatarUrl = avatarUrl,
    status = presence.toAvailability(),
    socialEvidences = socialEvidences,
    socialRelationship = relationship,
    presenceAppTitle = presenceAppTitle,
    presenceAppId = presenceAppId,
    blockedTimestamp = playerBlockedTimestamp,
)
