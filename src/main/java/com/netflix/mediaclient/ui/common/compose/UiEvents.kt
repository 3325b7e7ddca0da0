package com.netflix.mediaclient.ui.common.compose

/** An action from a screen's UI, handed to its view model through a [UiEventHandler]. */
interface UiEvent

/** The UI events every SDK screen sends: back, back to the game, retry, close the error dialog. */
sealed interface BaseUiEvent : UiEvent {
    data object NavigationBack : BaseUiEvent
    data object BackToGame : BaseUiEvent
    data object RetryConnectivity : BaseUiEvent

    /** The error dialog was closed; [uiEventOnClose] is sent next, when the dialog names one. */
    data class CloseErrorDialog(val uiEventOnClose: UiEvent?) : BaseUiEvent
}

fun interface UiEventHandler {
    fun onUiEvent(uiEvent: UiEvent)
}

/** An event a screen logs (CL) rather than acts on. */
interface ClEvent

fun interface ClEventHandler {
    fun onClEvent(event: ClEvent)
}

/** A handler that drops every event (previews, screens with no view model). */
fun EmptyUiEventHandler(): UiEventHandler = UiEventHandler { }

fun EmptyClEventHandler(): ClEventHandler = ClEventHandler { }
