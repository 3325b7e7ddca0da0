package com.netflix.mediaclient.net

import android.content.Context
import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.RequestQueue
import java.net.HttpURLConnection
import java.net.URL

/**
 * The platform factory's request queue factory for the GraphQL (network) agent: a volley queue
 * over the agent's cache and network, and plain URL connections for its MSL stack (written from
 * its callers, NetflixPlatformFactory, NetworkAgent and MSLVolleyHttpStack).
 */
class NetworkClientImpl(context: Context) : RequestQueueFactory {
    override fun createRequestQueue(cache: Cache, network: Network, name: String): RequestQueue =
        RequestQueue(cache, network)

    override fun openConnection(url: URL): HttpURLConnection = url.openConnection() as HttpURLConnection
}
