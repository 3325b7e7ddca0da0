/*
 * Screen events come in through uiEventHandler, which turns taps into a guest sign-up, a sign-in
 * hand-off, a hidden error or a close. State flows out read-only: the assets filled once by the
 * init coroutine, the guest-creation flag and the error dialog. Every way off the screen is posted
 * to navigateEvent, which WelcomeGuestActivity maps to a result before finishing. The repository's
 * sign-up runs on ioDispatcher, and its failure is folded into the same branch as a non-success
 * status.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.SdkAuthRepositoryImpl
import com.netflix.mediaclient.ui.auth.welcome.guestmode.model.WelcomeGuestAssets
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The welcome guest screen's model (written from [WelcomeGuestScreen]'s and [WelcomeGuestActivity]'s
 * reads): the screen's assets, whether a guest account is being made, the error to show, and the
 * events that end the screen. Play as guest makes a guest account through the repository's guest
 * sign-up; sign in hands the player to the sign-in form.
 */
class WelcomeGuestViewModel(
    private val repository: AuthRepository,
    private val strings: (Int) -> String,
    private val welcomeGuestCl: WelcomeGuestCl = WelcomeGuestClImpl(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    sealed interface Event {
        /** A guest account was made and signed in. */
        data object GuestCreated : Event
        data object SignIn : Event
        data object Close : Event
    }

    /**
     * Private so only this model posts events; the activity observes the public view and finishes
     * on any event.
     */
    private val navigateEvent = SingleLiveEvent<Event>()
    val navigateTo: SingleLiveEvent<Event>
        get() = navigateEvent

    /**
     * Null until the init coroutine builds the assets.
     */
    private val assets = MutableStateFlow<WelcomeGuestAssets?>(null)
    val welcomeGuestAssets: StateFlow<WelcomeGuestAssets?> = assets.asStateFlow()

    /**
     * Both the screen's progress flag and the guard that keeps a second tap from starting another
     * sign-up.
     */
    private val creatingGuest = MutableStateFlow(false)
    val inProgressCreatingGuest: StateFlow<Boolean> = creatingGuest.asStateFlow()

    private val showError = MutableStateFlow(ShowError(false))
    val showErrorState: StateFlow<ShowError> = showError.asStateFlow()

    val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            when (uiEvent) {
                WelcomeGuestUiEvent.OnPlayAsGuestClicked -> playAsGuest()
                WelcomeGuestUiEvent.OnSignInClicked -> {
                    welcomeGuestCl.logSignIn()
                    navigateEvent.value = Event.SignIn
                }
                is BaseUiEvent.CloseErrorDialog -> {
                    showError.value = ShowError(false)
                    uiEvent.uiEventOnClose?.let { onUiEvent(it) }
                }
                BaseUiEvent.NavigationBack -> navigateEvent.value = Event.Close
                else -> {}
            }
        }
    }

    init {
        viewModelScope.launch {
            // A thrown logo fetch becomes a null URL instead of leaving the assets unset.
            assets.value = WelcomeGuestAssets(
                gamePreviewImageId = R.drawable.welcome_game_preview,
                netflixGamesLogoUrl = runCatching { repository.getLocalizedNetflixGamesLogo() }.getOrNull(),
                descriptionMarkdown = strings(R.string.welcome_guest_description),
                playButtonText = strings(R.string.welcome_guest_play_button),
                signInButtonText = strings(R.string.welcome_guest_sign_in_button),
            )
            welcomeGuestCl.logBillboardImpression()
        }
    }

    /** Only one guest account is made at a time; a failure shows its status code. */
    private fun playAsGuest() {
        // compareAndSet flips false to true in one step; a tap while the flag is already true
        // returns here.
        if (!creatingGuest.compareAndSet(false, true)) return
        // Opened before the launch so both outcome logs close this same session.
        val session = welcomeGuestCl.logPlayAsGuestSessionStart()
        viewModelScope.launch {
            // Null on any exception, so a throw takes the failure branch just like a non-success
            // status.
            val status = launchCatching { repository.signupCreateGuestAccount().status }
            // Cleared before either branch so a later tap can try again, including after an error.
            creatingGuest.value = false
            if (status != null && status.isSuccess()) {
                welcomeGuestCl.logPlayAsGuestCSessionSuccessful(session)
                navigateEvent.value = Event.GuestCreated
            } else {
                // With no status the code is null, and toString() on null logs the text "null"
                // while the dialog gets a null code.
                welcomeGuestCl.logPlayAsGuestCSessionFailed(session, status?.statusCode?.getValue().toString())
                showError.value = ShowError(true, status?.statusCode?.getValue())
            }
        }
    }

    private suspend fun <T> launchCatching(block: suspend () -> T): T? =
        kotlinx.coroutines.withContext(ioDispatcher) { runCatching { block() }.getOrNull() }

    /**
     * Wires the app's repository and string lookup; the logger and dispatcher keep their defaults.
     */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            WelcomeGuestViewModel(SdkAuthRepositoryImpl(), context::getString) as T
    }
}
