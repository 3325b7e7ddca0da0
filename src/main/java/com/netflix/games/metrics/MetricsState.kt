package com.netflix.games.metrics

/**
 * Whether the social calls a logger reports on run without the network (the device offline):
 * their end events then say they did not succeed. Written from SocialEventLogger's call.
 */
fun interface MetricsState {
    fun isEnabled(): Boolean
}
