/*
 * A CurrentProfile whose legacy id and token have no stored value and are asked of the metric
 * object on every property read.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

internal class putMetric(
    ucid: String,
    fullHandle: String?,
    language: String?,
    private val metric: getMetric,
) : CurrentProfile(ucid, fullHandle, language) {
    override val legacyGamerProfileId: NetflixResult<String> get() = metric.diff()
    override val legacyGamerAccessToken: NetflixResult<String> get() = metric.getMetric()
}
