/*
 * Converts social-domain values (relationship, player list type, visibility setting and player
 * model) into the client-logging model types that social events carry. Each mapping is a `when`
 * expression, so the caller always gets a value back. Only the availability branch has an `else`.
 * Every other `when` must name each case, so a new case in those source types stops compilation
 * until it is mapped. SocialMetricsLogger uses `toSocialDbRecord` to build the player record in
 * each player-specific event.
 */
package com.netflix.games.social.c

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.c.PlayerListType
import com.netflix.games.social.ui.models.Availability
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialPlayerModel

/**
 * Seven relationships collapse into four views. For example, MUTUAL_INVITE reports the same
 * incoming-request view as INCOMING_INVITE, and NONE and SUGGESTED report the same view as
 * OUTGOING_INVITE.
 */
internal fun SocialRelationship.toAppView(): AppView =
        when (this) {
            SocialRelationship.NONE -> AppView.outgoingFriendRequest
            SocialRelationship.SUGGESTED -> AppView.outgoingFriendRequest
            SocialRelationship.OUTGOING_INVITE -> AppView.outgoingFriendRequest
            SocialRelationship.INCOMING_INVITE -> AppView.incomingFriendRequest
            SocialRelationship.MUTUAL_INVITE -> AppView.incomingFriendRequest
            SocialRelationship.CONNECTED -> AppView.connectedPlayer
            SocialRelationship.BLOCKED -> AppView.blockPlayer
        }

/**
 * Each list type maps to exactly one logging list, one to one.
 */
internal fun PlayerListType.toGamePlayerList(): GamePlayerList =
        when (this) {
            PlayerListType.IncomingInvite -> GamePlayerList.incomingFriendRequestsList
            PlayerListType.MyFriend -> GamePlayerList.friendsList
            PlayerListType.SuggestedFriend -> GamePlayerList.suggestedFriendsList
            PlayerListType.BlockedPlayer -> GamePlayerList.blockedPlayerList
        }

internal fun OnlineVisibilitySetting.toAppView(): AppView =
        when (this) {
            OnlineVisibilitySetting.ONLY_YOU -> AppView.socialOnlineVisibilitySelfOnlyButton
            OnlineVisibilitySetting.ONLY_FRIENDS -> AppView.socialOnlineVisibilityFriendsOnlyButton
        }

/**
 * Arguments are passed by position in the order profile id, friendship status, display name,
 * presence, player id. `profileUcid` and `playerId` are both strings, so swapping them would still
 * compile.
 */
fun SocialPlayerModel.toSocialDbRecord(profileUcid: String): SocialDbRecord =
        SocialDbRecord(
                profileUcid,
                when (this.relationship) {
                    // SUGGESTED logs as notConnected, the same as NONE.
                    SocialRelationship.NONE -> FriendshipStatus.notConnected
                    SocialRelationship.SUGGESTED -> FriendshipStatus.notConnected
                    SocialRelationship.OUTGOING_INVITE -> FriendshipStatus.inviteSent
                    SocialRelationship.INCOMING_INVITE -> FriendshipStatus.inviteReceived
                    // A mutual invite logs only as inviteReceived, so the record does not show
                    // that an invite was also sent.
                    SocialRelationship.MUTUAL_INVITE -> FriendshipStatus.inviteReceived
                    SocialRelationship.CONNECTED -> FriendshipStatus.connected
                    SocialRelationship.BLOCKED -> FriendshipStatus.blocked
                },
                this.displayName,
                when (this.availability) {
                    // Only Available reports online. Away and any other availability, including
                    // cases added later through the `else`, report notAvailable.
                    Availability.Available -> PresenceStatus.online
                    Availability.Away -> PresenceStatus.notAvailable
                    else -> PresenceStatus.notAvailable
                },
                this.playerId
        )
