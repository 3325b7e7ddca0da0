package com.netflix.nfgsdk.internal.achievements.notifications.impl

import android.content.Context
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifier

/**
 * Ties achievement notifications of one game play session to the platform's manager
 * (PlatformServices.getNetflixManager()) and the app's context; SdkUiImpl creates at most one.
 */
class GameMenuBridge(
    val netflixManager: Any,
    override val gamePlaySessionId: String?,
    val context: Context,
) : AchievementNotifier
