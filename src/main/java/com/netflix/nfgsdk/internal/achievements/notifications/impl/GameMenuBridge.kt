package com.netflix.nfgsdk.internal.achievements.notifications.impl

import android.content.Context
import com.netflix.mediaclient.service.PlatformServices
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifier
import com.netflix.nfgsdk.internal.sdknotification.agent.SdkNotificationAgentImpl

/**
 * Ties achievement notifications of one game play session to the platform's manager
 * (PlatformServices.getNetflixManager()) and the app's context; SdkUiImpl creates at most one.
 * It starts the SDK notification agent, which shows the notification sources' popups over the game.
 */
class GameMenuBridge(
    val netflixManager: Any,
    override val gamePlaySessionId: String?,
    val context: Context,
) : AchievementNotifier {
    val notificationAgent = SdkNotificationAgentImpl(context)

    init {
        (netflixManager as PlatformServices).getAgent(UserAgent::class.java)?.let { userAgent ->
            notificationAgent.initialize(
                userAgent,
                GameAppContext.getInstance(context).getSdkUiApi().getGamesMenuButtonInfoProvider(),
                isPlayerIntegration = true
            )
        }
    }
}
