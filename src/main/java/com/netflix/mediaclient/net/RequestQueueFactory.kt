package com.netflix.mediaclient.net

import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.RequestQueue

/** Makes the network agent's volley request queue (written from its caller, NetworkAgent). */
interface RequestQueueFactory {
    fun createRequestQueue(cache: Cache, network: Network, name: String): RequestQueue
}
