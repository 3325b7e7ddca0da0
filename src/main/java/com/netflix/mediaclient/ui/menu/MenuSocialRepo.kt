package com.netflix.mediaclient.ui.menu

import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import kotlinx.coroutines.flow.Flow

/**
 * The social repository as the menu's view model reads it (written from its calls). The tree's
 * `games/social/ui/SocialRepo` (the social screens') has other members; `SocialRepoProvider`
 * answers this one over it.
 */
interface MenuSocialRepo {
    suspend fun getOnlineVisibilitySetting(): OnlineVisibilitySetting?
    suspend fun fetchOnlineVisibilitySetting(): NetflixResult<OnlineVisibilitySetting>
    suspend fun refreshSocial()
    suspend fun refreshFeatureFlags()
    fun getInvitesCount(): Flow<Int>
    fun getAvailableFriendsCount(): Flow<Int>
}
