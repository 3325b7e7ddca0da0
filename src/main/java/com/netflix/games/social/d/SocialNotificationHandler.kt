/*
 * Loads unseen social notifications, picks one kind to show, and builds either a single-sender
 * popup or a count-only body view. Incoming requests that have a handle win over accepted
 * requests. fetchNotifications stores the chosen list as a MetricGroup under the notification id.
 * save and register later read that entry to mark it seen, report display or selection, and
 * navigate, so they do nothing for an id that was never fetched. observeChanges emits one Unit per
 * distinct kind in each non-empty repository update.
 */
package com.netflix.games.social.d

import android.content.Context
import android.icu.text.MessageFormat
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialNavigator
import com.netflix.games.social.d.NotificationMetrics as NotificationSender
import com.netflix.games.social.notification.NotificationBodyView as NotificationDialog
import com.netflix.games.social.notification.NotificationKind as MetricType
import com.netflix.games.social.notification.NotificationPopupView as NotificationPopup
import com.netflix.games.social.notification.SocialNotification
import com.netflix.games.social.notifications.SocialInfoImpl as SocialRepo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.repository.NotificationRepository as NotificationCallback
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8

/**
 * Builds in-app notification views for pending social notifications from
 * [SocialRepo] and reports their display and clicks through [NotificationSender].
 */
class SocialNotificationHandler(
    private val repo: SocialRepo,
    private val sender: NotificationSender
) : NotificationCallback {

    /**
     * Groups built by fetchNotifications, keyed by notification id. A later fetch with the same id
     * overwrites the entry.
     */
    private val pending = mutableMapOf<String, MetricGroup>()

    // Emits once per notification type present in every non-empty update
    override fun observeChanges(): Flow<Unit> = flow {
        // Repository updates pass through FilteredFlow, which drops empty lists, then
        // MetricGroupCollector. For example, two incoming and one accepted notification yield two
        // emissions.
        FilteredFlow(repo.observeNotifications()).collect(MetricGroupCollector(this))
    }

    override suspend fun fetchNotifications(context: Context, notificationId: String): NotificationsView? {
        val diffs: List<SocialNotification> = withContext(Dispatchers.IO) {
            repo.loadNotifications()
        }
        // Null tells the caller there is nothing to show.
        if (diffs.isEmpty()) {
            return null
        }

        // Group by notification type for display
        val grouped = diffs.groupBy { it.kind }

        // Incoming friend requests — only those with a sender name
        val requests = grouped[MetricType.incoming]
            ?.filter { !it.player.handle.isNullOrEmpty() }
        // Incoming requests take priority. With three named incoming and two accepted, only the
        // three incoming are shown and stored. If every incoming entry lacks a handle, control
        // falls through to accepted.
        if (!requests.isNullOrEmpty()) {
            // The group is stored before the view is returned, so save and register with this id
            // can find it.
            pending[notificationId] = toGroup(requests, context)
            val title = text(context, MetricType.incoming, requests.size)
            // One request gets a popup with its avatar, its handle as body and the single-request
            // title. Several get a body view showing only the count text.
            return if (requests.size == 1) {
                val diff = requests[0]
                val notificationPopup = NotificationPopup(context)
                notificationPopup.avatarUrl = diff.player.avatarUrl
                notificationPopup.body = diff.player.handle
                notificationPopup.title = title
                notificationPopup
            } else {
                val notificationDialog = NotificationDialog(context)
                notificationDialog.body = title
                notificationDialog
            }
        }

        // Accepted friend requests
        val accepted = grouped[MetricType.outgoingAccepted]
        // Unlike incoming requests, accepted entries are not filtered by handle.
        if (!accepted.isNullOrEmpty()) {
            pending[notificationId] = toGroup(accepted, context)
            val title = text(context, MetricType.outgoingAccepted, accepted.size)
            return if (accepted.size == 1) {
                val diff = accepted[0]
                val notificationPopup = NotificationPopup(context)
                notificationPopup.avatarUrl = diff.player.avatarUrl
                notificationPopup.body = diff.player.handle
                notificationPopup.title = title
                notificationPopup
            } else {
                val notificationDialog = NotificationDialog(context)
                notificationDialog.body = title
                notificationDialog
            }
        }

        // Reached when neither kind has entries, for example when every entry is an incoming
        // request with an empty handle.
        return null
    }

    override suspend fun save(notificationId: String) {
        // Unknown id: nothing is marked seen and no event is sent.
        val group = pending[notificationId] ?: return

        // Mark the notifications in this group as seen
        withContext(Dispatchers.IO) {
            // Marks exactly the list stored at fetch time. For incoming requests that is the
            // handle-filtered list.
            repo.markSeen(group.notifications)
        }

        // Push CL event
        sender.onNotificationPresented(group.appView, group.text, group.senderName)
    }

    override suspend fun dismiss(notificationId: String) { }

    /**
     * Logs the interaction for the pending group and opens the matching
     * social screen.
     */
    override fun register(context: Context, notificationId: String) {
        // Unknown id: no event and no navigation.
        val group = pending[notificationId] ?: run {
            return
        }

        sender.onNotificationSelected(group.appView, group.text, group.senderName)

        // Several notifications open the friends screen. A single one opens that player's profile
        // by id.
        if (group.count > 1) {
            SocialNavigator.instance.openFriends(context)
        } else {
            SocialNavigator.instance.openProfile(context, group.notifications[0].player.id)
        }
    }

    /**
     * Builds the stored group from one kind bucket. The first element supplies the kind. The
     * sender name is set only when there is exactly one entry, and the title matches the view
     * text.
     */
    private fun toGroup(diffs: List<SocialNotification>, context: Context): MetricGroup {
        if (diffs.isEmpty()) {
            Log.error(
                _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(6816),
                "toNotificationsMetaData: Empty list - this shouldn't happen"
            )
        }
        val first = diffs[0]
        val metric: MetricType = first.kind
        // The when covers both kinds. Adding a kind needs an AppView mapping here and a branch in
        // text.
        val appView: AppView = when (metric) {
            MetricType.incoming -> AppView.incomingFriendRequest
            MetricType.outgoingAccepted -> AppView.friendRequestAccepted
        }
        val title = text(context, metric, diffs.size)
        return MetricGroup(
            diffs.size,
            appView,
            if (diffs.size == 1) first.player.handle else null,
            title,
            diffs
        )
    }

    companion object {
        /**
         * A count of 1 uses a fixed string. Any other count is filled into the named ICU
         * MessageFormat argument, so a count of 4 replaces requestsCount in the pattern with 4.
         */
        private fun text(context: Context, type: MetricType, count: Int): String {
            return when (type) {
                MetricType.incoming -> {
                    if (count == 1) {
                        context.getString(R.string.social_notification_new_friend_request)
                    } else {
                        MessageFormat.format(
                            context.getString(R.string.social_notification_multiple_friend_requests),
                            mapOf("requestsCount" to count)
                        )
                    }
                }

                MetricType.outgoingAccepted -> {
                    if (count == 1) {
                        context.getString(R.string.social_notification_request_accepted)
                    } else {
                        MessageFormat.format(
                            context.getString(R.string.social_notification_mutliple_requests_accepted),
                            mapOf("newFriendsCount" to count)
                        )
                    }
                }
            }
        }
    }
}
