package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * Takes the SDK's data requests (MSL or HTTPS volley requests) onto the network queue; false when
 * the request was not queued (written from NetworkAgent, which hands itself to the GraphQL client
 * factory as this, and from the client's HTTP engine).
 */
interface NetworkRequestHandler {
    fun addDataRequest(request: NetflixDataRequest?): Boolean
}
