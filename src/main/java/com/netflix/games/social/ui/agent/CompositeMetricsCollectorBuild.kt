/*
 * Builds a CompositeMetricsLoader from the collector's user and platform preferences, samplable
 * loader and profile provider, then loads with the given string and returns its NetflixResult
 * unchanged.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.data.CompositeMetricsLoader
import com.netflix.games.social.ui.models.CompositeMetrics
import com.netflix.mediaclient.service.user.UserAgent

suspend fun CompositeMetricsCollector.buildCompositeMetrics(str: String, userAgent: UserAgent,
): NetflixResult<CompositeMetrics> {
    return CompositeMetricsLoader(
        userPreferences,
        platformPreferences,
        samplableLoader,
        profileProvider,
    ).load(str)
}
