package com.netflix.games.social.ui.c

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A [InGameViewModel] whose [addMetricsCollector] turns from null to [Unit] once one of the
 * update hooks reports a change.
 */
class InGameSocialViewModel(
    repo: SocialRepo,
    view: AppView,
    metric: com.netflix.games.social.c.getMetric = com.netflix.games.social.c.CompositeMetrics()
) : InGameViewModel(repo, view, metric) {

    companion object set

    /**
     * Set to [Unit] whenever an update hook reports a change; null until then.
     */
    private val collectorTrigger = MutableStateFlow<Unit?>(null)

    /**
     * Read-only view of the change signal.
     */
    fun addMetricsCollector(): StateFlow<Unit?> = collectorTrigger.asStateFlow()

    /**
     * The base handling runs first, then the signal is raised only when `changed` is true.
     */
    override fun diff(changed: Boolean, event: UiEvent) {
        super.diff(changed, event)
        if (changed) {
            // A StateFlow drops equal values, so only the first change after null is emitted and
            // later changes are not re-signalled.
            collectorTrigger.value = Unit
        }
    }

    override fun getMetric(changed: Boolean, event: UiEvent) {
        super.getMetric(changed, event)
        if (changed) {
            collectorTrigger.value = Unit
        }
    }

    override fun CompositeMetrics(changed: Boolean, event: com.netflix.games.social.ui.c.b.CompositeMetrics) {
        super.CompositeMetrics(changed, event)
        if (changed) {
            collectorTrigger.value = Unit
        }
    }

    /**
     * Always reports success without doing any work.
     */
    override suspend fun diff() = true
}
