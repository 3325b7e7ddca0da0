package com.netflix.mediaclient.ui.menu

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType

/**
 * The in-game menu's logging (written from its callers, the menu's fragments, action handler and
 * repository): each row's tap is a `Selected` event from the menu's view, an error an
 * `ErrorOccurred` in the game play session the menu opened in.
 */
class MenuCL(private val gamePlaySessionId: String?) {

    /** An error the menu met (its message and code), logged as a config error. */
    fun logErrorOccurred(message: String, code: Int) {
        Logger.logEvent(
            ErrorOccurred(null, null, ErrorType.config, ErrorDetails(message, code.toString(), false, null, null), gamePlaySessionId, null)
        )
    }

    fun logAchievementsTapped() = logSelected(AppView.netflixGameUi)

    fun logFriendsListTapped() = logSelected(AppView.gameSocialFriendsList)

    fun logGuestSignInButtonClicked() = logSelected(AppView.signInButton)

    fun logGuestStartMembershipButtonClicked() = logSelected(AppView.getStartedButton)

    private fun logSelected(view: AppView) {
        Logger.logEvent(Selected(view, AppView.netflixGameMenu, CommandValue.SelectCommand, null))
    }
}
