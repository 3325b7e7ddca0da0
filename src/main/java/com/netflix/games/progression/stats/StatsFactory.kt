/*
 * Wires a StatsApiImpl over a StatsStoreImpl whose remote source is built from the given
 * UserAgentProvider; each create call builds a fresh chain of all three.
 */
package com.netflix.games.progression.stats

import android.content.Context

import com.netflix.games.progression.stats.remote.StatsRemoteSourceImpl
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.user.UserAgentProvider

object StatsFactory {
    @JvmStatic
    fun create(userAgent: UserAgentProvider, context: Context, platform: NetflixPlatform): StatsApiImpl =
        StatsApiImpl(StatsStoreImpl(StatsRemoteSourceImpl(userAgent), context, platform))
}
