package com.netflix.mediaclient.service

/** The device's ESN once it is known, for code that has no ESN provider at hand (written from EndpointUrls). */
object EsnHolder {
    @Volatile
    var esn: String? = null
}
