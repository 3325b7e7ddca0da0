package com.netflix.games.social.ui.provider

import com.netflix.games.NetflixGames
import com.netflix.games.social.SocialApiImpl
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.Availability
import com.netflix.mediaclient.ui.menu.MenuSocialRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The social repository the menu reads (written from its callers, the menu fragments): the social
 * screens' repository (`ui/d/SocialInternalRepoProvider`, over the social API's manager) as the menu
 * names it; none while the SDK has no social API.
 */
object SocialRepoProvider {
    fun getSocialRepo(): MenuSocialRepo? =
        if (runCatching { NetflixGames.getInstance().getSocialApi() }.getOrNull() is SocialApiImpl) {
            MenuRepo(com.netflix.games.social.ui.d.SocialInternalRepoProvider.getMetric())
        } else {
            null
        }

    fun createFromCurrentState(): MenuSocialRepo? = getSocialRepo()

    /**
     * Each count fetches its list from the server, then counts what the social database holds (off
     * the main thread, where the view model collects it).
     */
    private class MenuRepo(private val repo: SocialRepo) : MenuSocialRepo {
        override suspend fun getOnlineVisibilitySetting() = repo.onlineVisibility()
        override suspend fun fetchOnlineVisibilitySetting() = repo.loadOnlineVisibility()
        override suspend fun refreshSocial() {
            repo.loadFriends()
            repo.loadInvites()
        }
        override suspend fun refreshFeatureFlags() = Unit
        override fun getInvitesCount(): Flow<Int> = flow {
            repo.loadInvites()
            emitAll(repo.observeInvites().map { it.size })
        }.flowOn(Dispatchers.IO)
        override fun getAvailableFriendsCount(): Flow<Int> = flow {
            repo.loadFriends()
            emitAll(repo.observeFriends().map { friends -> friends.count { it.status == Availability.Available } })
        }.flowOn(Dispatchers.IO)
    }
}
