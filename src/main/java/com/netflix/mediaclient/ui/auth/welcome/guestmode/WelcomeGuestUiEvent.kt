package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** The welcome guest screen's own actions (written from the screen's calls). */
sealed interface WelcomeGuestUiEvent : UiEvent {
    data object OnPlayAsGuestClicked : WelcomeGuestUiEvent
    data object OnSignInClicked : WelcomeGuestUiEvent
}
