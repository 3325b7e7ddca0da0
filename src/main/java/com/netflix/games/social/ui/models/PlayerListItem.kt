/*
 * Wraps a SocialPlayer in one of four list-row kinds, and each kind passes the player's id up as
 * its key, so one player shown as two kinds shares a single key.
 */
package com.netflix.games.social.ui.models

sealed class PlayerListItem(val key: String) {

    data class InviteItem(
        val socialPlayer: SocialPlayer
    ) : PlayerListItem(socialPlayer.id)

    data class SuggestedFriendItem(
        val socialPlayer: SocialPlayer
    ) : PlayerListItem(socialPlayer.id)

    data class MyFriendItem(
        val socialPlayer: SocialPlayer,
    ) : PlayerListItem(socialPlayer.id)

    data class BlockedPlayerItem(
        val socialPlayer: SocialPlayer
    ) : PlayerListItem(socialPlayer.id)
}
