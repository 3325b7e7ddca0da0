package com.netflix.games.social.db

import com.netflix.games.social.db.SocialNotificationState.NONE
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
import com.netflix.games.social.db.SocialNotificationState.NOTIFY_ON_INCOMING_INVITE
import com.netflix.games.social.db.SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED


import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.notification.NotificationKind

/**
 * Where an invite notification of a player stands (column `notification_state`, by [value]):
 * to show (NOTIFY_ON_…), shown (NOTIFIED_ON_…), acknowledged (…_ACKNOWLEDGED), or none.
 */
enum class SocialNotificationState(val value: Int) {
    NONE(0),
    NOTIFY_ON_INCOMING_INVITE(1),
    NOTIFIED_ON_INCOMING_INVITE(2),
    NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED(3),
    NOTIFY_ON_OUTGOING_INVITE_ACCEPTED(4),
    NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED(5),
    NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED(6);

    /** A pending notification of [kind] has been shown. */
    fun onNotified(kind: NotificationKind): SocialNotificationState =
        when {
            this == NOTIFY_ON_INCOMING_INVITE && kind == NotificationKind.incoming -> NOTIFIED_ON_INCOMING_INVITE
            this == NOTIFY_ON_OUTGOING_INVITE_ACCEPTED && kind == NotificationKind.outgoingAccepted -> NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
            else -> this
        }

    object Resolver {
        /**
         * The state for a server entry: unchanged while the relationship is; otherwise the
         * transition of a realtime event, except that a friendship the player did not ask for
         * (no outgoing invite stored) raises no "accepted" notification.
         */
        @JvmStatic
        fun onServerEntry(oldEntry: SocialPlayerEntry?, serverEntry: SocialPlayerServerEntry): SocialNotificationState {
            val state = oldEntry?.notificationState ?: NONE
            val relationship = serverEntry.socialRelationship
            return when {
                oldEntry?.relationship == relationship -> state
                relationship == SocialRelationship.CONNECTED &&
                    oldEntry?.relationship != SocialRelationship.OUTGOING_INVITE &&
                    oldEntry?.relationship != SocialRelationship.MUTUAL_INVITE -> state
                else -> state.onNrtsEvent(relationship)
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromValue(value: Int): SocialNotificationState = values().firstOrNull { it.value == value } ?: NONE
    }
}

/**
 * State transition when an event is received from the notification server.
 *
 * @param newRelationship Snapshot of new relationship.
 * @return New state.
 */
internal fun SocialNotificationState.onNrtsEvent(
        newRelationship: SocialRelationship
): SocialNotificationState {
    // For example, NOTIFIED_ON_INCOMING_INVITE followed by a CONNECTED event becomes
    // NOTIFY_ON_OUTGOING_INVITE_ACCEPTED.
    return when (newRelationship) {
        SocialRelationship.CONNECTED -> {
            // After either acknowledgement, a later CONNECTED event must not raise another
            // notification.
            if (this == NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED ||
                    this == NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
            ) {
                // Preserve state
                this
            } else {
                // New state
                NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
            }
        }

        SocialRelationship.MUTUAL_INVITE, SocialRelationship.INCOMING_INVITE -> {
            // Pending, shown or acknowledged states are kept so one invite notifies once. Any
            // other state, including the outgoing-accepted ones, switches to an incoming-invite
            // notification.
            if (this == NOTIFY_ON_INCOMING_INVITE ||
                    this == NOTIFIED_ON_INCOMING_INVITE ||
                    this == NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED ||
                    this == NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
            ) {
                // Preserve state
                this
            } else {
                // New state
                NOTIFY_ON_INCOMING_INVITE
            }
        }

        SocialRelationship.BLOCKED -> {
            // Clear any previous state
            NONE
        }

        else -> {
            // Any other relationship resets the state.
            NONE
        }
    }
}

/**
 * State transition when an invite is rejected.
 *
 * @param newRelationship Snapshot of new relationship.
 * @return New state.
 */
internal fun SocialNotificationState.onRejectInvite(
        newRelationship: SocialRelationship
): SocialNotificationState {
    // Acknowledged states survive a rejection. NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED is kept only
    // while the relationship is still CONNECTED. Every other state resets to NONE.
    return when (this) {
        NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED,
        NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED -> this
        NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED -> {
            if (newRelationship == SocialRelationship.CONNECTED) this
            else NONE
        }
        else -> NONE
    }
}
