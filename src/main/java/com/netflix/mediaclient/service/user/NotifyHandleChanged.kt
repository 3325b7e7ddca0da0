/*
 * Passes the metric nested in a set-handle result to each listener of a new
 * CompositeMetricsCollector; it passes null when the outer metric is absent.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

internal fun UserAgentImpl.notifyHandleChanged(handleResult: SetHandleRequest.Result) {
    CompositeMetricsCollector()
        .forEach {listener ->
            listener.onHandleChanged(handleResult.getMetric()?.getMetric())
        }
}
