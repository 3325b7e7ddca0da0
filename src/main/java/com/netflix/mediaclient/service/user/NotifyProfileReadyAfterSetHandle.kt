/*
 * After a handle is set, tells each listener of a fresh CompositeMetricsCollector that the current
 * profile is ready to use.
 */
package com.netflix.mediaclient.service.user

internal fun UserAgentImpl.notifyProfileReadyAfterSetHandle() {
    CompositeMetricsCollector()
        .forEach { listener ->
            listener.onCurrentProfileReadyToUse()
        }
}
