/*
 * Top-level mappers from the social feature's own enums and player model to the logging model's
 * values; SocialClImpl uses them to build events. Every when here except the presence one is
 * exhaustive without an else branch. Adding a value to one of those mapped types therefore stops
 * compilation until the value is mapped here.
 */
package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.playerlist.PlayerListType
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.PlayerPresence
import com.netflix.games.social.ui.models.SocialsPlayer

/**
 * Builds the record logged for a player. playerUcid is the caller's profileUcid and is stored
 * first, while the player id, name, relationship and presence come from socialsPlayer.
 */
fun toSocialDbRecord(socialsPlayer: SocialsPlayer, playerUcid: String): SocialDbRecord {
    val relationship = socialsPlayer.relationship()
    // Several relationships collapse into one status: NONE and SUGGESTED both log notConnected,
    // and MUTUAL_INVITE logs inviteReceived like INCOMING_INVITE.
    val friendshipStatus = when (relationship) {
        SocialRelationship.NONE -> FriendshipStatus.notConnected
        SocialRelationship.SUGGESTED -> FriendshipStatus.notConnected
        SocialRelationship.OUTGOING_INVITE -> FriendshipStatus.inviteSent
        SocialRelationship.INCOMING_INVITE -> FriendshipStatus.inviteReceived
        SocialRelationship.MUTUAL_INVITE -> FriendshipStatus.inviteReceived
        SocialRelationship.CONNECTED -> FriendshipStatus.connected
        SocialRelationship.BLOCKED -> FriendshipStatus.blocked
    }

    return SocialDbRecord(
        playerUcid,
        friendshipStatus,
        socialsPlayer.playerId(),
        when (socialsPlayer.presence()) {
            PlayerPresence.ONLINE -> PresenceStatus.online
            PlayerPresence.OFFLINE -> PresenceStatus.notAvailable
            else -> PresenceStatus.notAvailable
        },
        socialsPlayer.playerName(),
    )
}

fun listTypeToGamePlayerList(listType: PlayerListType): GamePlayerList {
    return when (listType) {
        PlayerListType.INCOMING_REQUESTS -> GamePlayerList.incomingFriendRequestsList
        PlayerListType.FRIENDS -> GamePlayerList.friendsList
        PlayerListType.SUGGESTED -> GamePlayerList.suggestedFriendsList
        PlayerListType.BLOCKED -> GamePlayerList.blockedPlayerList
    }
}

/**
 * Each of the two visibility settings maps to its own button view.
 */
fun visibilityToAppView(visibilitySetting: OnlineVisibilitySetting): AppView {
    return when (visibilitySetting) {
        OnlineVisibilitySetting.SELF_ONLY -> {
            AppView.socialOnlineVisibilitySelfOnlyButton
        }

        OnlineVisibilitySetting.FRIENDS_ONLY -> {
            AppView.socialOnlineVisibilityFriendsOnlyButton
        }
    }
}

/**
 * NONE, SUGGESTED and OUTGOING_INVITE all give outgoingFriendRequest, and both invite-received
 * states give incomingFriendRequest.
 */
fun relationshipToAppView(relationship: SocialRelationship): AppView {
    return when (relationship) {
        SocialRelationship.NONE -> AppView.outgoingFriendRequest
        SocialRelationship.SUGGESTED -> AppView.outgoingFriendRequest
        SocialRelationship.OUTGOING_INVITE -> AppView.outgoingFriendRequest
        SocialRelationship.INCOMING_INVITE -> AppView.incomingFriendRequest
        SocialRelationship.MUTUAL_INVITE -> AppView.incomingFriendRequest
        SocialRelationship.CONNECTED -> AppView.connectedPlayer
        SocialRelationship.BLOCKED -> AppView.blockPlayer
    }
}
