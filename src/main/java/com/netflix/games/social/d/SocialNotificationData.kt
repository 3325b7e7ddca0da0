/*
 * Pairs a SocialPlayer with a NotificationType as one value with read-only properties.
 */
package com.netflix.games.social.d

import com.netflix.games.social.ui.models.SocialPlayer

data class SocialNotificationData(
    val socialPlayer: SocialPlayer,
    val notificationType: NotificationType
)
