/*
 * Builds one SdkNotificationManager on the platform's activity tracker, registers notification
 * sources into it, and rebuilds it on request or when the user profile changes. initialize must
 * run before restartSdkNotificationsManager, because setup reads the lateinit buttonInfoProvider
 * that only initialize sets; calling restart first throws UninitializedPropertyAccessException.
 * Each rebuild disposes the current manager before building a new one. The user status listener is
 * added at most once per instance, however often initialize runs.
 */
package com.netflix.nfgsdk.internal.sdknotification.agent

import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.repo.AchievementsRepoProvider
import com.netflix.games.social.d.SocialNotificationHandler
import com.netflix.games.social.notifications.SocialInfoImpl
import com.netflix.games.social.ui.notifications.SocialUi
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import com.netflix.nfgsdk.internal.achievements.notification.impl.AchievementEventLogger as GamePlaySessionInfo
import com.netflix.nfgsdk.internal.progression.achievements.notification.AchievementNotifier as AchievementsMetricSource
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationManager
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import unnamed.StringTable6

class SdkNotificationAgentImpl(
    private val context: Context
) {

    /**
     * Set only in initialize and read in setupSdkNotificationsManager for every manager it builds.
     */
    private lateinit var buttonInfoProvider: GameMenuButtonInfoProvider

    private var sdkNotificationManager: SdkNotificationManager? = null
    private var userStatusListener: UserStatusListener? = null
    private var userAgent: UserAgent? = null
    /**
     * Holds the latest flag from initialize or restart; the profile listener reads this field when
     * it fires, so it uses the newest value rather than the one initialize received.
     */
    private var isPlayerIntegration: Boolean = false

    fun initialize(
        userAgent: UserAgent,
        gameMenuButtonInfoProvider: GameMenuButtonInfoProvider,
        isPlayerIntegration: Boolean
    ) {
        this.userAgent = userAgent
        this.buttonInfoProvider = gameMenuButtonInfoProvider
        this.isPlayerIntegration = isPlayerIntegration
        // The old manager is disposed before a new one is built, so two managers are never live at
        // once.
        sdkNotificationManager?.dispose()
        setupSdkNotificationsManager(isPlayerIntegration)

        // Once a listener exists, later initialize calls skip this block, so the listener stays on
        // the user agent it was first added to.
        if (userStatusListener == null) {
            val isLoggedIn = userAgent.isUserLoggedIn()
            Log.d(TAG, "registerForUserStateChanges loggedIn?:$isLoggedIn")
            val newUserStatusListener = object : UserStatusListenerAdapter() {
                override fun onLogout(reason: UserAgent.LogoutReason?) {
                    Log.d(TAG, "onLogout userStatusListener ")
                }

                override fun onProfileChange(isLoggedInOrOut: Boolean) {
                    // The manager is rebuilt only when the callback's flag is true; a false
                    // callback changes nothing.
                    if (isLoggedInOrOut) {
                        restartSdkNotificationsManager(
                            "onProfileChange",
                            isPlayerIntegration = this@SdkNotificationAgentImpl.isPlayerIntegration
                        )
                    }
                }
            }
            userAgent.addListener(newUserStatusListener)
            userStatusListener = newUserStatusListener
        } else {
            Log.d(TAG, "userAgent state listener already registered, ignore.")
        }
    }

    fun restartSdkNotificationsManager(reason: String, isPlayerIntegration: Boolean) {
        this.isPlayerIntegration = isPlayerIntegration
        val msg = "Setting up sdkNotificationManager. Reason: $reason"
        Log.d(StringTable6.get(14853), msg)

        sdkNotificationManager?.dispose()
        setupSdkNotificationsManager(isPlayerIntegration)
    }

    private fun setupSdkNotificationsManager(isPlayerIntegration: Boolean) {
        // If any link in this chain is null, no manager is built and the field is left unchanged.
        NetflixPlatformProvider.getNetflixPlatformProperty()?.getServices()?.getActivityTracker()?.let {
            val manager = SdkNotificationManager(
                context = context,
                activityTracker = it,
                buttonInfoProvider = buttonInfoProvider
            )
            // Sources are registered before the manager is stored in the field.
            addSources(manager, context, isPlayerIntegration)
            sdkNotificationManager = manager
        }
    }

    companion object {
        private const val TAG: String = "SdkNotificationAgentImpl"
        private fun addSources(notificationManager: SdkNotificationManager, context: Context, isPlayerIntegration: Boolean) {
            notificationManager.register(
                AchievementsMetricSource(
                    AchievementsRepoProvider.createRepo(context),
                    GamePlaySessionInfo(NetflixPlatformProvider.getGamePlaySessionId())
                )
            )

            // The achievements source is always registered; the social source is added only for
            // player integration.
            if (isPlayerIntegration) {
                notificationManager.register(
                    SocialNotificationHandler(
                        repo = SocialInfoImpl(),
                        sender = SocialUi.getSocialMetrics()
                    )
                )
            }
        }
    }
}
