/*
 * Answers two legacy lookups for one profile, the gamer profile id and the gamer access token,
 * each gated by its own config flag. Both return -9 when the flag is off, -1 when the value is
 * null, and the value otherwise. The id lookup sends one failure or success event to the player
 * identity metrics. The token lookup sends a start event and an end event under one random request
 * id; the end event carries the elapsed clock time and the result.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.StatusCode

import java.util.UUID

internal class set(
    private val profileId: String?,
    private val accessToken: String?,
    private val metrics: com.netflix.nfgsdk.internal.playeridentity.CompositeMetrics,
    private val identity: com.netflix.nfgsdk.internal.i.equals,
    private val config: com.netflix.mediaclient.service.config.putMetric,
    private val clock: com.netflix.games.internal.isValid = com.netflix.games.internal.diff,
) : getMetric {
    override fun diff(): NetflixResult<String> {
        // The flag is checked before null, so a game without the flag gets -9 even when no id
        // exists.
        if (!config.CompositeMetricsCollectorBuilder()) {
            metrics.getMetric(
                StatusCode.LEGACY_GAMER_PROFILE_ID_NOT_SUPPORTED.getMetric().toString(),
                StatusCode.LEGACY_GAMER_PROFILE_ID_NOT_SUPPORTED.toString(),
                identity.createMetrics(),
            )
            return NetflixResult.withError(
                -9,
                "Legacy gamer profile ID is not configured for this game",
            )
        }
        if (profileId == null) {
            metrics.getMetric(
                StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE.getMetric().toString(),
                StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE.toString(),
                identity.createMetrics(),
            )
            return NetflixResult.withError(
                -1,
                "Gamer profile ID is not available",
            )
        }
        // The success event carries only the identity value, not the id itself.
        metrics.set(identity.createMetrics())
        return NetflixResult.withData(profileId)
    }

    override fun getMetric(): NetflixResult<String> {
        val requestId = UUID.randomUUID().toString()
        val startTime = clock.CompositeMetrics()
        metrics.getMetric(requestId, identity.createMetrics())
        val result: NetflixResult<String> = when {
            !config.createMetrics() ->
                NetflixResult.withError(
                    -9,
                    "Legacy gamer access token is not configured for this game",
                )
            accessToken == null ->
                NetflixResult.withError(
                    -1,
                    "Gamer access token is not available",
                )
            else -> {
                NetflixResult.withData(accessToken)
            }
        }
        // Elapsed time is the second clock reading minus startTime; readings of 1000 and 1025 give
        // 25 in the clock's units, and this is logged for errors as well.
        metrics.getMetric(requestId, identity.createMetrics(), clock.CompositeMetrics() - startTime, result)
        return result
    }
}
