package com.netflix.nfgsdk.internal.achievements.notifications.api

/** What SdkUiImpl holds once achievement notifications have been started for the game session. */
interface AchievementNotifier {
    val gamePlaySessionId: String?
}
