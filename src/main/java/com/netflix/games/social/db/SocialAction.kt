package com.netflix.games.social.db

/** What the current player can do to another player from the social surfaces. */
enum class SocialAction {
    INVITE,
    INVITE_SENT,
    ACCEPT_INVITE,
    DECLINE_INVITE,
    REMOVE_FRIEND,
    BLOCK,
    UNBLOCK,
    REPORT
}
