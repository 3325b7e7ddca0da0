package com.netflix.games.social.ui.notifications

import com.netflix.games.social.d.ClNotificationMetrics
import com.netflix.games.social.d.NotificationMetrics

/** What the social notifications log their popups through. */
object SocialUi {
    fun getSocialMetrics(): NotificationMetrics = ClNotificationMetrics()
}
