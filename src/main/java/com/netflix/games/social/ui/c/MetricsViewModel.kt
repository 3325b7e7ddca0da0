/*
 * A view model whose refresh does no work, and which turns changed events and actions into refresh
 * requests. Each override runs the base handling first, then marks a request on a private state
 * flow that callers read through refreshRequests.
 */
package com.netflix.games.social.ui.c

import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialEventLogger
import com.netflix.games.social.logging.SocialEventLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.viewmodel.action.SocialAction
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public class MetricsViewModel(
    repository: SocialRepo,
    appView: AppView,
    logger: SocialEventLogger = DefaultSocialEventLogger(),
) : BaseSocialViewModel(repository, appView, logger) {

    /**
     * Reports success on every call without touching the repository.
     */
    override suspend fun refresh(): Boolean = true

    // Emits Unit whenever a handled event or action should trigger a refresh
    private val updates = MutableStateFlow<Unit?>(null)

    fun refreshRequests(): StateFlow<Unit?> {
        return updates.asStateFlow()
    }

    override fun onPrimaryEvent(changed: Boolean, event: UiEvent) {
        // Base handling always runs first; when changed is false nothing else happens.
        super.onPrimaryEvent(changed, event)
        if (changed) updates.value =  Unit
    }

    override fun onSecondaryEvent(changed: Boolean, event: UiEvent) {
        super.onSecondaryEvent(changed, event)
        if (changed) updates.value =  Unit
    }

    override fun onAction(changed: Boolean, action: SocialAction) {
        super.onAction(changed, action)
        if (changed) updates.value =  Unit
    }

    companion object
}
