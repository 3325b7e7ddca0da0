/*
 * Sealed ClEvent for picking an online visibility setting, carrying the chosen setting and the
 * AppView it was picked from.
 */
package com.netflix.games.social.ui.screens.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent

sealed interface VisibilityEvent : ClEvent {

    data class SelectVisibility(
        val onlineVisibilitySetting: OnlineVisibilitySetting,
        val parentView: AppView
    ) : VisibilityEvent
}
