/*
 * Implements SocialRepo mostly by forwarding each call to the SocialDataSource, with a few
 * adaptations on top. Visibility settings are translated between OnlineVisibilitySetting and the
 * network OnlineVisibility type in both directions. Friend and pending-request counts come from
 * wrapping the data source's flows in ListSizeFlow and CountingFlow. Both suggestion calls are
 * gated on the data source's enabled flag. The friend limit is read from SocialConfigRepository
 * and then kept in memory, while the current profile and the social status check go through
 * UserAgent.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.suggestions.PlayerSuggestion
import com.netflix.games.social.ui.SocialDataSource
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.models.PlayerReport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.SocialConfigRepository
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.type.OnlineVisibility
import com.netflix.nfgsdk.internal.graphql.data.type.StatusScope
import com.netflix.nfgsdk.internal.social.status.SocialStatusCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

class SocialRepoImpl(
    private val metricRepo: SocialDataSource,
    private val config: SocialConfigRepository,
    private val userAgent: UserAgent
) : SocialRepo {

    /**
     * Holds the friend limit from the first fetch that yields a value. Only getFriendLimit writes
     * it, and nothing clears it, so later config changes do not reach this instance.
     */
    private var cachedCount: Int? = null

    override suspend fun setOnlineVisibility(setting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult> {
        // The when is used as an expression without an else, so it must cover every setting.
        val visibility = when (setting) {
            OnlineVisibilitySetting.VISIBLE -> OnlineVisibility.VISIBLE
            OnlineVisibilitySetting.HIDDEN -> OnlineVisibility.HIDDEN
        }
        // The data source's result is returned unchanged, with no mapping of errors.
        return metricRepo.updateOnlineVisibility(visibility)
    }

    override suspend fun sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return metricRepo.sendFriendRequest(playerId)
    }

    override suspend fun loadFriends(): NetflixResult<List<Player>> {
        return metricRepo.loadFriends()
    }

    override fun observeFriends(): Flow<List<Player>> {
        return metricRepo.observeFriends()
    }

    /**
     * Reads from UserAgent rather than the data source, and the result may be null.
     */
    override fun getCurrentProfile(): UserProfile? {
        return userAgent.getCurrentProfile()
    }

    override suspend fun reportPlayer(report: PlayerReport): NetflixResult<SocialOperationResult> {
        return metricRepo.reportPlayer(report)
    }

    override suspend fun acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return metricRepo.acceptFriendRequest(playerId)
    }

    override suspend fun loadFriendRequests(): NetflixResult<List<Player>> {
        return metricRepo.loadFriendRequests()
    }

    override fun getCurrentPlayerHandle(): String {
        return metricRepo.getCurrentPlayerHandle()
    }

    override fun observeFriendCount(): Flow<Int> {
        // Each collection of the returned flow collects observeFriends once and emits the size of
        // every list; for example, a list of 3 friends emits 3.
        val friends = metricRepo.observeFriends()
        return ListSizeFlow(friends)
    }

    override suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return metricRepo.declineFriendRequest(playerId)
    }

    override suspend fun saveSuggestions(suggestions: List<PlayerSuggestion>) {
        metricRepo.saveSuggestions(suggestions)
    }

    override suspend fun loadSentRequests(): NetflixResult<List<Player>> {
        return metricRepo.loadSentRequests()
    }

    override fun observeFriendRequests(): Flow<List<Player>> {
        return metricRepo.observeFriendRequests()
    }

    override suspend fun getFriendLimit(): Int? {
        // If we already have it in memory, return it
        cachedCount?.let { return it }

        // Otherwise fetch it from the config and keep it in memory
        val socialConfig = config.fetchSocialConfig()
        // When the fetched config is null, cachedCount stays null and null is returned, so the
        // next call fetches again.
        socialConfig?.let {
            val count = it.friendLimit
            cachedCount = count
            return count
        }
        return null
    }

    override fun observePendingRequestCount(): Flow<Int> {
        // Every emitted request list becomes the number of its PENDING entries; for example, 5
        // requests with 2 pending emits 2.
        val requests = metricRepo.observeFriendRequests()
        return CountingFlow(requests)
    }

    override suspend fun getPlayer(playerId: String): NetflixResult<Player> {
        return metricRepo.getPlayer(playerId)
    }

    override fun observeSuggestions(): Flow<List<PlayerSuggestion>> {
        // Suggestions are only served when the data source has them enabled
        if ((metricRepo as SocialDataSourceImpl).isSuggestionsEnabled()) {
            return metricRepo.observeSuggestions()
        }
        return emptyFlow()
    }

    override suspend fun cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return metricRepo.cancelFriendRequest(playerId)
    }

    override suspend fun getOnlineVisibility(): NetflixResult<OnlineVisibilitySetting> {
        val result = metricRepo.fetchOnlineVisibility()
        val data = result.data
        // Data is used only if OnlineVisibilitySetting.from maps it to a setting. Otherwise any
        // error in the result is passed on, and with neither, the code -1 is returned. For
        // example, unmappable data plus no error gives withError(-1).
        if (data != null) {
            val visibility = OnlineVisibilitySetting.from(data)
            if (visibility != null) return NetflixResult.withData(visibility)
        }

        val error = result.error
        if (error != null) return NetflixResult.withError(error)

        return NetflixResult.withError(-1)
    }

    override fun observeSentRequests(): Flow<List<Player>> {
        return metricRepo.observeSentRequests()
    }

    override fun getCachedOnlineVisibility(): OnlineVisibilitySetting? {
        // No fetch happens here, so the answer depends only on the value the data source has
        // cached.
        return OnlineVisibilitySetting.from(metricRepo.getCachedOnlineVisibility())
    }

    override suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult> {
        return metricRepo.removeFriend(playerId)
    }

    override suspend fun loadBlockedPlayers(): NetflixResult<List<Player>> {
        return metricRepo.loadBlockedPlayers()
    }

    override suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult> {
        return metricRepo.blockPlayer(playerId)
    }

    override suspend fun loadSuggestions(): List<PlayerSuggestion> {
        // Suggestions are only served when the data source has them enabled
        if ((metricRepo as SocialDataSourceImpl).isSuggestionsEnabled()) {
            return metricRepo.loadSuggestions()
        }
        return emptyList()
    }

    override fun observeBlockedPlayers(): Flow<List<Player>> {
        return metricRepo.observeBlockedPlayers()
    }

    override suspend fun findPlayerByHandle(handle: String): NetflixResult<Player> {
        return metricRepo.findPlayerByHandle(handle)
    }

    override suspend fun checkSocialStatus(): SocialStatusCheck.Result {
        // Runs the check with SOCIAL scope and logs the result at debug level before returning it
        // unchanged.
        val result = SocialStatusCheck(userAgent, StatusScope.SOCIAL).execute()
        Log.d(
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(8351),
            u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(8350) + result
        )
        return result
    }

    companion object
}
