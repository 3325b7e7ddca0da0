/*
 * Carries a list of notification data together with a size, app view, optional handle and
 * description.
 */
package com.netflix.games.social.notification

import com.netflix.cl.model.AppView

internal data class NotificationsDataWrapper(
        val size: Int,
        val appView: AppView,
        val handle: String?,
        val description: String,
        val originalData: List<NotificationData>
)
