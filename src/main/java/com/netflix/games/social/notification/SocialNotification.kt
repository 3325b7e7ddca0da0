package com.netflix.games.social.notification

import com.netflix.games.social.ui.models.SocialPlayer

/** A pending social notification: which [player] and of what [kind]. */
data class SocialNotification(
    val player: SocialPlayer,
    val kind: NotificationKind,
) {
    fun notificationType(): NotificationKind = kind

    fun socialPlayer(): SocialPlayer = player
}
