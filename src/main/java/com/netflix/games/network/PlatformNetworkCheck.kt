package com.netflix.games.network

import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Answers the check from the status that [NetflixPlatform] returns.
 */
public class PlatformNetworkCheck(
    private val platform: NetflixPlatform,
) : PlatformCheck {
    /**
     * Any status that is not a success gives false.
     */
    override suspend fun check(): Boolean =
        platform.fetchStatus().isSuccess()
}
