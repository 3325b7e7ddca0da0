package com.netflix.games.social.db

import com.netflix.games.social.db.SocialNotificationState.NONE
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
import com.netflix.games.social.db.SocialNotificationState.NOTIFY_ON_INCOMING_INVITE
import com.netflix.games.social.db.SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED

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
