/*
 * The interface's members come in three kinds. The suspend complete…Flow calls each take at most a
 * Status or a reason. The plain show calls return at once, and three of them take only a player
 * id. The menu-button calls report their outcome in a NetflixResult instead of returning nothing.
 */
package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.sharing.ShareSheetConfig
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/**
 * The SDK's screens as the platform and the APIs start them; SdkUiImpl implements it. The
 * complete…Flow calls suspend until the screen they start reports its result.
 */
interface SdkUiApi {
    fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider

    fun showUpgradeMembership(membershipStatus: MembershipStatus)

    suspend fun completeConfirmTrialUIFlow()

    suspend fun completeErrorActivityForStatusFlow(status: Status)

    suspend fun completeShowAchievementsPanelFlow()

    /**
     * appContext may be null; the settings type picks what the menu opens on.
     */
    suspend fun completeShowHomeMenuFlow(appContext: Activity?, settingType: MenuSettingType)

    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)

    suspend fun completeOnAppUpdateRequiredFlow()

    suspend fun completeOnGameLimitExceededFlow(status: Status)

    suspend fun completeOnOfflineTokenExpiredFlow(status: Status)

    suspend fun completeOnSdkInitFailedFlow(status: Status)

    suspend fun completeLoginPasswordUIFlow()

    suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status)

    suspend fun completeCheckPlayerAccessErrorFlow(status: Status)

    fun showReportPlayerPanel(playerId: String)

    fun showBlockPlayerPanel(playerId: String)

    fun showSocialPlayerPanel(playerId: String)

    /**
     * userAgent may be null, and location says where on the given activity the button goes.
     */
    fun showNetflixMenuButton(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit>

    fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit>

    /**
     * Covers every menu, unlike hideNetflixMenuButton, which acts on one activity.
     */
    fun clearAndResetAllNetflixMenus()

    fun showShareSheet(config: ShareSheetConfig)

    fun startAchievementNotifications()
}
