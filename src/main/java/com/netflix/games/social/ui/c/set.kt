/*
 * Turns the repo's setIsValid stream into blocked-player list states. The stream is shared through
 * stateIn in viewModelScope and kept alive for 5 seconds after the last subscriber leaves. Its
 * initial null is dropped, the entries are sorted with build.CompositeMetrics, and each entry is
 * wrapped in a models.getMetric.CompositeMetrics. The wrapped entries go into one getMetric state
 * of kind BlockedPlayer. diff separately runs repo.set() on the IO dispatcher.
 */
package com.netflix.games.social.ui.c

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * A [com.netflix.games.social.ui.c.InGameViewModel] that exposes the entries of
 * [SocialRepo.setIsValid], sorted, as a blocked-player list state.
 */
open class set(
    private val repo: SocialRepo,
    view: AppView,
    metric: com.netflix.games.social.c.getMetric = com.netflix.games.social.c.CompositeMetrics(),
) : com.netflix.games.social.ui.c.InGameViewModel(repo, view, metric) {

    companion object putMetric

    /**
     * The repo's entries, shared while subscribed, without the initial null.
     */
    private val validFlow = repo.setIsValid().stateIn(
        viewModelScope,
        started = SharingStarted.WhileSubscribed(
            stopTimeoutMillis = 5000L
        ),
        initialValue = null
    ).filterNotNull()

    /**
     * The whole list is sorted again on every emission, not merged incrementally.
     */
    private val sortedFlow = validFlow.map { set ->
        set.sortedWith(build.CompositeMetrics())
    }

    private val metricsFlow = sortedFlow.map { socialSet ->
        val metrics = com.netflix.games.social.ui.components.c.CompositeMetrics.BlockedPlayer
        // A new immutable player list is built for each emission, so every state is a separate
        // snapshot.
        com.netflix.games.social.ui.components.c.getMetric(
            metrics,
            players = socialSet.map { com.netflix.games.social.ui.models.getMetric.CompositeMetrics(it) }
                .toImmutableList()
        )
    }

    /**
     * Emits a new list state each time the repo publishes new entries.
     */
    fun addMetricsCollector(): Flow<com.netflix.games.social.ui.components.c.getMetric> {
        // The map steps are cold, so each collector runs the sort and wrapping itself, while the
        // stateIn upstream is shared.
        return metricsFlow
    }

    /**
     * Declared final so subclasses keep this behavior; withContext moves the repo call off the
     * caller's dispatcher.
     */
    final override suspend fun diff(): Boolean = withContext(Dispatchers.IO) {
        // The result is true only when the returned result has a null error.
        repo.set().error == null
    }
}
