package com.netflix.mediaclient.net

import android.content.Context
import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.RequestQueue

/**
 * The platform factory's request queue factory for the GraphQL (network) agent: a volley queue
 * over the agent's cache and network (written from its callers, NetflixPlatformFactory and
 * NetworkAgent).
 */
class NetworkClientImpl(private val context: Context) : RequestQueueFactory {
    override fun createRequestQueue(cache: Cache, network: Network, name: String): RequestQueue =
        RequestQueue(cache, network)
}
