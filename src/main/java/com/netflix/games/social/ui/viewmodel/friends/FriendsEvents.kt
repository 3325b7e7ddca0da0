package com.netflix.games.social.ui.viewmodel.friends

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** The friends screen's own UI events (written from FriendsListScreen). */
sealed interface FriendsUiEvent : UiEvent {
    data object AddFriendsClicked : FriendsUiEvent
}

/** The friends screen's CL events (written from FriendsListScreen). */
sealed interface FriendsClEvent : ClEvent {
    data class ButtonClicked(val parentView: AppView, val button: AppView) : FriendsClEvent
}
