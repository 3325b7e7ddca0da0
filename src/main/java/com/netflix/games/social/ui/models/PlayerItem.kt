package com.netflix.games.social.ui.models

/**
 * A player item, identified by the id of its social player.
 */
sealed class PlayerItem(val id: String)  {

    /**
     * Each item takes its id from its player, so items of different kinds for one player share an
     * id.
     */
    data class MyFriendItem(val socialPlayer: SocialPlayer) : PlayerItem(socialPlayer.id)

    data class BlockedPlayerItem(val socialPlayer: SocialPlayer) : PlayerItem(socialPlayer.id)

    data class SuggestedFriendItem(val socialPlayer: SocialPlayer) :
        PlayerItem(socialPlayer.id)

    data class InviteItem(val socialPlayer: SocialPlayer) :
        PlayerItem(socialPlayer.id)

}
