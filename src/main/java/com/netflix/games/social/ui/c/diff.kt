/*
 * A base view model that runs a subclass's suspending load once, when loading is first requested,
 * and exposes visibility, error, loading and guard state as read-only StateFlows. updateLoading is
 * the entry point: it closes the guard, launches load in viewModelScope, toggles visible around
 * the load and shows an error when load returns false. UI events come in through uiEventHandler,
 * which posts back-to-game, back-navigation and connectivity-retry events to navigationEvents and
 * sends error-dialog closes to onCloseErrorDialog. The pending flag decides whether visible is
 * raised and whether dismissing the error navigates back.
 */
package com.netflix.games.social.ui.c

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class diff(
    val appView: AppView,
) : ViewModel() {
    private val liveEvent = SingleLiveEvent<getLatestDiff>()
    private val visibleFlow = MutableStateFlow(true)
    private val errorFlow = MutableStateFlow(ShowError(false))
    private val loadingFlow = MutableStateFlow(true)
    private val guardFlow = MutableStateFlow(true)

    // True until a load has completed without returning false
    private var pending = true
    /**
     * events and navigationEvents refer to the same instance as liveEvent, so subclasses and
     * observers share one stream.
     */
    protected val events: SingleLiveEvent<getLatestDiff> = liveEvent

    val navigationEvents: SingleLiveEvent<getLatestDiff> = events
    val visible: StateFlow<Boolean> = visibleFlow.asStateFlow()
    val error: StateFlow<ShowError> = errorFlow.asStateFlow()
    val loading: StateFlow<Boolean> = loadingFlow.asStateFlow()
    val guard: StateFlow<Boolean> = guardFlow.asStateFlow()

    private val eventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            // Only BaseUiEvent instances are handled, and any other UiEvent is ignored.
            if (uiEvent is BaseUiEvent) {
                when (uiEvent) {
                    BaseUiEvent.BackToGame -> postBackToGame()
                    BaseUiEvent.NavigationBack -> postNavigationBack()
                    BaseUiEvent.RetryConnectivity -> postRetryConnectivity()
                    is BaseUiEvent.CloseErrorDialog -> onCloseErrorDialog(uiEvent)
                }
            }
        }
    }

    /**
     * This is open so subclasses can replace dispatch, and onCloseErrorDialog forwards through
     * this property, so an override also receives the forwarded close events.
     */
    open val uiEventHandler: UiEventHandler = eventHandler
    abstract suspend fun load(): Boolean

    /**
     * Hides the dialog first, then passes the event attached to it back through uiEventHandler.
     */
    open fun onCloseErrorDialog(uiEvent: BaseUiEvent.CloseErrorDialog) {
        showError(ShowError(false))
        val onClose = uiEvent.uiEventOnClose
        if (onClose is BaseUiEvent) {
            uiEventHandler.onUiEvent(onClose)
        }
    }

    fun updateVisible(value: Boolean) {
        // Reads the value and compare-and-sets it, retrying until no other write lands between the
        // two, so value is the final state.
        while (true) {
            val current = visibleFlow.value
            if (visibleFlow.compareAndSet(current, value)) return
        }
    }

    fun showError(value: ShowError) {
        while (true) {
            val current = errorFlow.value
            if (errorFlow.compareAndSet(current, value)) return
        }
    }

    fun updateLoading(value: Boolean) {
        // The load is launched only while the guard is still open; once launched the guard stays closed
        guardFlow.update { open ->
            if (open) {
                // Only a true request launches the load, while false leaves the guard open so a
                // later true call can still start it.
                if (value) {
                    viewModelScope.launch {
                        if (pending) {
                            updateVisible(true)
                        }
                        var succeeded = true
                        try {
                            succeeded = load()
                            if (!succeeded) {
                                showError(
                                    ShowError(
                                        isVisible = true,
                                        onDismiss = if (pending) {
                                            BaseUiEvent.NavigationBack
                                        } else {
                                            null
                                        }
                                    )
                                )
                            }
                        } finally {
                            // When load returns false, pending and visible keep their values, so
                            // visible stays true if it was raised.
                            if (succeeded) {
                                pending = false
                                updateVisible(false)
                            }
                        }
                    }
                    false
                } else {
                    true
                }
            } else {
                open
            }
        }
        // This is set on every call, whether or not the guard was open.
        loadingFlow.value = value
    }

    private fun postBackToGame() {
        // Each post method maps one BaseUiEvent to a getLatestDiff value on the shared event
        // stream.
        liveEvent.postValue(getLatestDiff.diff)
    }

    private fun postNavigationBack() {
        liveEvent.postValue(getLatestDiff.putMetric)
    }

    private fun postRetryConnectivity() {
        liveEvent.postValue(getLatestDiff.set)
    }
}
