/*
 * Tells each listener of a fresh CompositeMetricsCollector that the current profile is ready to
 * use.
 */
package com.netflix.mediaclient.service.user

internal fun UserAgentImpl.notifyProfileReadyAfterClaim() {
    CompositeMetricsCollector()
        .forEach { listener ->
            listener.onCurrentProfileReadyToUse()
        }
}
