package com.netflix.games.social.d

import com.netflix.cl.model.AppView
import com.netflix.games.social.notification.SocialNotification

/**
 * One popup's notifications, all of one kind (written from SocialNotificationHandler's calls): how
 * many, the app view its events name, the sender's handle when there is one sender, the popup's
 * text, and the notifications themselves, marked seen once it has shown.
 */
internal data class MetricGroup(
    val count: Int,
    val appView: AppView,
    val senderName: String?,
    val text: String,
    val notifications: List<SocialNotification>,
)
