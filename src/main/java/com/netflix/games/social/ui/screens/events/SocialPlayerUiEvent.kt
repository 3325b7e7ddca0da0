/*
 * Defines the sealed set of UI events for social player screens, covering friend invites, friend
 * removal, blocking, reporting, player bottom sheets and row clicks. Because the interface is
 * sealed, a when over it can be exhaustive. Many events identify the player only by its id string,
 * while the drop-down block and report events carry the full SocialPlayer and the AppView they
 * came from.
 */
package com.netflix.games.social.ui.screens.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface SocialPlayerUiEvent : UiEvent {

    /**
     * byPassSuccessState defaults to false, so it is only set when a caller passes it; the
     * decline, unblock and send-invite events share the flag.
     */
    data class OnIncomingInviteAcceptClick(
        val playerId: String,
        val byPassSuccessState: Boolean = false
    ) : SocialPlayerUiEvent

    data class OnIncomingInviteDeclineClick(
        val playerId: String,
        val byPassSuccessState: Boolean = false
    ) : SocialPlayerUiEvent

    data class OnBlockPlayerConfirmedClick(val playerId: String) : SocialPlayerUiEvent

    /**
     * endOfFlow must always be given; the follow-up uiEventAfterDismiss may be any UiEvent and is
     * null unless supplied.
     */
    data class OnBlockConfirmationBottomSheetDismiss(
        val endOfFlow: Boolean,
        val uiEventAfterDismiss: UiEvent? = null
    ) : SocialPlayerUiEvent

    data class OnUnblockPlayerClick(
        val playerId: String,
        val byPassSuccessState: Boolean = false
    ) : SocialPlayerUiEvent

    data class OnSendInviteClick(
        val playerId: String,
        val byPassSuccessState: Boolean = false
    ) : SocialPlayerUiEvent

    data class OnRemoveFriendClick(val playerId: String) : SocialPlayerUiEvent

    data class OnSocialPlayerBottomSheetRequest(val playerId: String) : SocialPlayerUiEvent

    data class OnSocialsPlayerBottomSheetDismiss(
        val endOfFlow: Boolean,
        val uiEventAfterDismiss: UiEvent? = null
    ) : SocialPlayerUiEvent

    /**
     * Unlike the other two dismiss events, the follow-up event here is narrowed to a
     * SocialPlayerUiEvent.
     */
    data class OnReportConfirmationBottomSheetDismiss(
        val endOfFlow: Boolean,
        val uiEventAfterDismiss: SocialPlayerUiEvent? = null
    ) : SocialPlayerUiEvent

    data class OnReportPlayerConfirmedClick(
        val reportPlayerData: ReportPlayerData
    ) : SocialPlayerUiEvent

    data class OnDropDownReportPlayerClick(
        val socialPlayer: SocialPlayer,
        val parentView: AppView
    ) : SocialPlayerUiEvent

    data class OnPlayerRowClick(val playerId: String) : SocialPlayerUiEvent

    /**
     * [socialPlayer]: player for which block flow is initiated
     */
    data class OnDropDownBlockPlayerClick(
        val socialPlayer: SocialPlayer,
        val parentView: AppView
    ) : SocialPlayerUiEvent

    /**
     * Names the state to reset by both player id and SocialAction.
     */
    data class OnResetPlayerActionState(
        val playerId: String,
        val socialAction: SocialAction
    ) : SocialPlayerUiEvent

    // Singleton event with a fixed hash code and text form
    object Default : SocialPlayerUiEvent {
        /**
         * Equal to itself and to any other Default instance, so equality still holds if a second
         * instance ever exists.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Default

        override fun hashCode(): Int = -39853663

        override fun toString(): String = "CompositeMetrics"
    }
}
