package com.netflix.games.social.ui.players

import com.netflix.mediaclient.service.user.UserAgent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Returns an empty flow when [value] is null, else the flow [transform] builds
 * from the collector's user agent.
 *
 */
fun <T> selectFlow(
    transform: (userAgent: UserAgent) -> Flow<T>,
    collector: CompositeMetricsCollector,
    value: String?
): Flow<T> {
    // Only nullness of value matters here; its text is never read, and transform never runs.
    if (value == null) {
        return emptyFlow()
 }

    // Throws NullPointerException if the collector has no user agent when value is non-null.
    val userAgent = CompositeMetricsCollector.userAgent(collector)!!
    return transform(userAgent)
}
