package com.netflix.mediaclient.net

import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.RequestQueue
import java.net.HttpURLConnection
import java.net.URL

/**
 * Makes the network agent's volley request queue, and opens the connections its MSL HTTP stack
 * sends on (written from its callers, NetworkAgent and MSLVolleyHttpStack, which the agent hands
 * this factory as the stack's connection source).
 */
interface RequestQueueFactory {
    fun createRequestQueue(cache: Cache, network: Network, name: String): RequestQueue

    fun openConnection(url: URL): HttpURLConnection
}
