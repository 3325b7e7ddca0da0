package com.netflix.games.social.ui.socials.events

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

/** What the player card logs (written from its caller, ManageRelationshipBottomSheet). */
sealed interface SocialsClEvent : ClEvent {
    /** The card was dismissed in [view], with the player's relationship as the log names it. */
    data class BottomSheetDismissed(val player: SocialPlayer, val view: AppView, val status: FriendshipStatus) : SocialsClEvent
}
