package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.Log

/** What the social screens log of the player's choices (written from the online visibility view model). */
interface SocialLogger {
    fun logSettingChanged(view: AppView, setting: String)
}

class DefaultSocialLogger : SocialLogger {
    override fun logSettingChanged(view: AppView, setting: String) {
        Log.d("SocialLogger", "$view: online visibility $setting")
    }
}

/** The setting as the log names it. */
fun toLoggingValue(setting: OnlineVisibilitySetting): String = setting.name

/** The relationship as the CL log names it (its FriendshipStatus). */
fun toClRelationshipStatus(relationship: SocialRelationship): FriendshipStatus = when (relationship) {
    SocialRelationship.CONNECTED -> FriendshipStatus.connected
    SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> FriendshipStatus.inviteReceived
    SocialRelationship.OUTGOING_INVITE -> FriendshipStatus.inviteSent
    SocialRelationship.BLOCKED -> FriendshipStatus.blocked
    SocialRelationship.NONE, SocialRelationship.SUGGESTED -> FriendshipStatus.notConnected
}
