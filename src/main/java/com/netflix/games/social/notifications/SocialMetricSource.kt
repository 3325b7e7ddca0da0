package com.netflix.games.social.notifications

import android.content.Context
import android.icu.text.MessageFormat
import com.netflix.cl.model.AppView
import com.netflix.games.social.d.NotificationMetrics
import com.netflix.games.social.notification.NotificationBodyView
import com.netflix.games.social.notification.NotificationKind
import com.netflix.games.social.notification.NotificationPopupView
import com.netflix.games.social.notification.SocialNotification
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import com.netflix.nfgsdk.internal.sdknotification.repository.NotificationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The social source of the SDK's popups: one popup a kind of pending notification (invitations
 * received first, then invitations accepted), the sender's name and avatar for one, a count for
 * several. Shown ones are marked notified, so each shows once; events go to [metrics].
 */
class SocialMetricSource(
    private val metrics: NotificationMetrics,
    private val socialData: SocialInfoImpl
) : NotificationRepository {
    /** The group built for each showing, until it is saved. */
    private val pending = mutableMapOf<String, List<SocialNotification>>()

    override fun observeChanges(): Flow<Unit> =
        socialData.observeNotifications().filter { it.isNotEmpty() }.map { }

    override suspend fun fetchNotifications(context: Context, key: String): NotificationsView? {
        val all = withContext(Dispatchers.IO) { socialData.loadNotifications() }
        val group = all.filter { it.kind == NotificationKind.incoming && !it.player.handle.isNullOrEmpty() }
            .ifEmpty { all.filter { it.kind == NotificationKind.outgoingAccepted } }
        if (group.isEmpty()) return null
        pending[key] = group
        val title = text(context, group[0].kind, group.size)
        return if (group.size == 1) {
            NotificationPopupView(context).apply {
                avatarUrl = group[0].player.avatarUrl
                body = group[0].player.handle
                this.title = title
            }
        } else {
            NotificationBodyView(context).apply { body = title }
        }
    }

    override suspend fun dismiss(key: String) = Unit

    override suspend fun save(key: String) {
        val group = pending.remove(key) ?: return
        withContext(Dispatchers.IO) { socialData.markNotified(group) }
        group.forEach { metrics.onNotificationPresented(appView(it.kind), it.player.id, it.kind.name) }
    }

    override fun register(context: Context, key: String) {
        pending[key]?.forEach { metrics.onNotificationSelected(appView(it.kind), it.player.id, it.kind.name) }
    }

    private fun appView(kind: NotificationKind): AppView = when (kind) {
        NotificationKind.incoming -> AppView.incomingFriendRequest
        NotificationKind.outgoingAccepted -> AppView.friendRequestAccepted
    }

    private fun text(context: Context, kind: NotificationKind, count: Int): String = when (kind) {
        NotificationKind.incoming -> if (count == 1) {
            context.getString(R.string.social_notification_new_friend_request)
        } else {
            MessageFormat.format(context.getString(R.string.social_notification_multiple_friend_requests), mapOf("requestsCount" to count))
        }
        NotificationKind.outgoingAccepted -> if (count == 1) {
            context.getString(R.string.social_notification_request_accepted)
        } else {
            MessageFormat.format(context.getString(R.string.social_notification_mutliple_requests_accepted), mapOf("newFriendsCount" to count))
        }
    }
}
