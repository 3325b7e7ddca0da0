package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.user.ProfileGateConfig
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

/** The SDK's configuration as an agent: what the sign-in, access and crash-report code ask of it. */
interface ConfigAgent : Agent {
    fun getGameTrialStatus(): NGP_GameTrialStatus?

    fun isOAuth2LoginEnabled(): Boolean

    fun isGuestModeEnabled(): Boolean

    fun isSharedLogoutDisabled(): Boolean

    fun isAttachmentEnabled(): Boolean

    fun isSsoDisabled(): Boolean

    fun getProfileGateConfig(): ProfileGateConfig

    /** The SDK config's post-login navigation (NGPPostLoginNavigation); null while unknown. */
    fun getPostLoginNavigation(): AchievementErrorBase?

    fun fetch(request: ConfigRequest)

    fun getPlayerGateConfig(): PlayerGateConfig?

    fun getUserProfilesHelper(): UserProfilesHelper

    fun isPlayerAttributionEnabled(): Boolean

    /** Whether the player has played the current game before (written from the menu's repository). */
    fun hasPlayedGame(): Boolean

    /** Whether the game offers sign-up (written from the menu's repository). */
    fun isSignUpEnabled(): Boolean

    /** The current platform game, as the server answers it; null while unknown. */
    suspend fun fetchGameInfo(): GameInfo?
}

/** The current platform game: its id, title, whether the player has played it, and its artwork's URL. */
data class GameInfo(val gameId: Int, val title: String?, val hasBeenPlayed: Boolean, val iconUrl: String?)
