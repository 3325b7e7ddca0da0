package com.netflix.games.social.notification

/** The kind of a social notification: an invite received, or an invite of ours accepted. */
enum class NotificationKind {
    incoming,
    outgoingAccepted
}
