/*
 * Holds the user's online visibility setting, loads it from the repo and writes changes back to
 * it. UI events pass through uiHandler: a SelectVisibility event starts updateSetting, and every
 * other event goes to the base class handler. CL events are only logged through metric. The
 * visibility flow is the shared state: loadData fills it, a successful update replaces it, and the
 * screen reads it through settings.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.viewModelScope

import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.logging.toLoggingValue
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.base.BaseSocialViewModel
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.screens.events.VisibilityEvent as OnlineVisibilityClEvent
import com.netflix.games.social.ui.screens.events.VisibilityUiEvent as OnlineVisibilityUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OnlineVisibilityViewModel(
    private val repo: SocialRepo,
    view: AppView,
    private val metric: SocialLogger = DefaultSocialLogger(),
) : BaseSocialViewModel(view) {
    /**
     * Stays null until loadData or a successful update stores a value.
     */
    private val visibility = MutableStateFlow<OnlineVisibilitySetting?>(null)

    /**
     * Only logs the change. The setting itself is changed when the matching UI event arrives.
     */
    private val clHandler: ClEventHandler =
        ClEventHandler { event ->
            when (event) {
                is OnlineVisibilityClEvent -> when (event) {
                    is OnlineVisibilityClEvent.SelectVisibility -> metric.logSettingChanged(
                        event.parentView,
                        toLoggingValue(event.onlineVisibilitySetting)
                    )
                }
            }
        }

    val clEvents: ClEventHandler = clHandler

    private val uiHandler: UiEventHandler = UiEventHandler { event ->
        when (event) {
            is OnlineVisibilityUiEvent -> when (event) {
                is OnlineVisibilityUiEvent.SelectVisibility -> updateSetting(setting = event.onlineVisibilitySetting)
            }

            else -> super.uiEventHandler.onUiEvent(event)
        }
    }

    override val uiEventHandler: UiEventHandler get() = uiHandler

    val settings = visibility.asStateFlow()

    private fun updateSetting(setting: OnlineVisibilitySetting) {
        // Set before launching, so the loading state shows before any IO work starts.
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repo.setOnlineVisibility(setting)
                // Only non-null data counts as success. On failure the previous setting stays in
                // place and an error is shown.
                if (result.data != null) {
                    visibility.update { setting }
                } else {
                    setError(ShowError(true))
                }
            } finally {
                // The finally block clears loading even if the repo call throws.
                setLoading(false)
            }
        }
    }

    override suspend fun loadData(): Boolean = withContext(Dispatchers.IO) {
        val results = repo.loadOnlineVisibility()
        // Null data leaves the current value unchanged.
        results.data?.let { visibility.value = it }
        // Success depends only on error, so null data with a null error still returns true.
        results.error == null
    }

    companion object
}
