package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.token.remote.TokenFetcher

/**
 * What the in-game menu asks of the platform (written from its callers: `MenuSettingsRepository`
 * implements it, `MenuSettingsViewModel` and the menu's handler files call it).
 */
interface MenuRepository {
    /** The account upgrade config as the user agent answered it: its status, the game's trial status and the config, if any. */
    data class FetchAccountUpgradeConfigResult(
        val status: Status,
        val gameTrialStatus: NGP_GameTrialStatus?,
        val data: NgpAccountUpgradeMutation.Data?,
    ) {
        val config: NgpAccountUpgradeMutation.Data? get() = data
    }

    fun hasPlayedGame(): Boolean
    fun isRegisteredGuestModeEnabled(): Boolean
    fun isSignUpEnabled(): Boolean
    fun getNgpUserVersion(): String
    fun clear()
    suspend fun getProfilesList(): ProfilesResult
    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult
    suspend fun refreshProfiles(): Status
    suspend fun logout(): Status
    suspend fun fetchAccountUpgradeConfig(): FetchAccountUpgradeConfigResult
    suspend fun createAutoLoginToken(): TokenFetcher.PutResult
    fun getGameAppBuildVersion(context: Context): String
    fun getGameAppVersion(context: Context): String
    suspend fun getEsn(): String
    fun getMessagingOnboardingInfo(context: Context): String
    suspend fun getLocalizedNetflixGamesLogo(): String?
    suspend fun getHelpUrl(context: Context, fallbackUrl: String): String
    suspend fun getCurrentGameTitle(): String?
}
