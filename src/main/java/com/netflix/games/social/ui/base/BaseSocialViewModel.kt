package com.netflix.games.social.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
    Base view model that loads its page data once and exposes loading, error and retry state
    together with navigation events.
 */
@Suppress("LeakingThis")
abstract class BaseSocialViewModel(val appView: AppView) : ViewModel() {

    private val navigationEvent = SingleLiveEvent<NavigationEvent>()
    private var firstLoad = true
    /**
     * Starts true so the screen shows loading before any load has been launched.
     */
    private val loadingState = MutableStateFlow(true)
    private val errorState = MutableStateFlow(ShowError(false))

    /**
     * Get an error dialog event to show in UI
     */
    val showError = errorState.asStateFlow()

    // The loading state for the current page
    val loading = loadingState.asStateFlow()

    private val retryEnabledState = MutableStateFlow(true)

    // True until a load has been started; once a load is launched it stays false
    private val firstLoadState = MutableStateFlow(true)

    val retryEnabled = retryEnabledState.asStateFlow()

    fun updateRetryEnabled(newEnabled: Boolean) {
        // The load is launched at most once: only while firstLoadState is true and newEnabled is
        // true. The lambda then returns false, so later calls only change retryEnabled. A false
        // newEnabled before that keeps the flag true and defers the load.
        firstLoadState.update { isFirstLoad ->
            if (!isFirstLoad) return@update false

            return@update if (newEnabled) {
                viewModelScope.launch {
                    var loadSuccess = true
                    if (firstLoad) {
                        setLoading(true)
                    }
                    try {
                        loadSuccess = loadData()
                        // On a false result the error dialog's back event navigates back only
                        // during the first load. The finally block skips its reset, so loading
                        // stays true.
                        if (!loadSuccess) {
                            setError(
                                ShowError(
                                    showError = true,
                                    uiEventOnClose = if (firstLoad) BaseUiEvent.NavigationBack else null
                                )
                            )
                        }
                    } finally {
                        // If loadData throws, loadSuccess is still true, so this clears firstLoad
                        // and hides loading before the exception propagates.
                        if (loadSuccess) {
                            clearFirstLoad()
                            setLoading(false)
                        }
                    }
                }
                false
            } else true
        }
        // Runs on every call, after the load decision above.
        retryEnabledState.update {
            newEnabled
        }
    }

    val firstLoadFlow = firstLoadState.asStateFlow()

    private val eventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            // Events that are not BaseUiEvent are ignored.
            when (uiEvent) {
                is BaseUiEvent -> when (uiEvent) {
                    BaseUiEvent.BackToGame -> postBackToGame()
                    BaseUiEvent.NavigationBack -> postNavigationBack()
                    BaseUiEvent.RetryConnectivity -> postRetryConnectivity()
                    is BaseUiEvent.CloseErrorDialog -> dismissError(uiEvent)
                }
            }
        }
    }

    open val uiEventHandler: UiEventHandler = eventHandler

    /**
     * Get a live data to observe for navigation events
     * @return SingleLiveEvent<NavigationEvent>
     */
    fun getNavigationEvents(): SingleLiveEvent<NavigationEvent> {
        return navigationEvent
    }

    /**
     * Get the live data carrying navigation events
     * @return SingleLiveEvent<NavigationEvent>
     */
    protected fun getEventLiveData(): SingleLiveEvent<NavigationEvent> {
        return navigationEvent
    }

    private fun postBackToGame() {
        navigationEvent.postValue(NavigationEvent.BackToGame)
    }

    private fun postNavigationBack() {
        navigationEvent.postValue(NavigationEvent.NavigateBack)
    }

    private fun postRetryConnectivity() {
        navigationEvent.postValue(NavigationEvent.RetryConnectivity)
    }

    /**
     * Function to load data.
     *
     * @return whether the data was loaded successfully
     */
    abstract suspend fun loadData(): Boolean

    /**
     * Drop the flag of the first load request
     */
    private fun clearFirstLoad() {
        firstLoad = false
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    fun setError(error: ShowError) {
        errorState.value = error
    }

    open fun dismissError(closeError: BaseUiEvent.CloseErrorDialog) {
        //When the user clears the error, we want to clear the state from the screen
        setError(ShowError(false))
        // The error is cleared first, so the follow-up event runs with the dialog already hidden.
        // Only BaseUiEvent follow-ups are forwarded.
        val uiEvent = closeError.uiEventOnClose
        if (uiEvent is BaseUiEvent) {
            // Goes through the open property, so an overriding handler also receives close
            // follow-ups.
            uiEventHandler.onUiEvent(uiEvent)
        }
    }

}
