/*
 * Suspends the caller until an access-check result leaves the PENDING state, polling the service
 * every 100 ms and writing each new result into the caller's shared reference, then logs the final
 * state and elapsed milliseconds.
 */
package com.netflix.games.player.access

import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import unnamed.u6d0u6e6u6f1u6e0u6c1

/**
 * Waits until the access check is no longer pending, refreshing the result every 100 ms.
 */
internal suspend inline fun waitForAccessCheck(
    service: AccessServiceImpl,
    metric: Ref.ObjectRef<AccessMetric>
): Int {
    val tag = u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(5795)
    Log.d(tag, "RequestPlayerAccess: waiting for check access result")
    val start = Clock.now()
    while (metric.element.state == AccessState.PENDING) {
        delay(100)
        // Writing through the Ref lets the caller read the settled result after return; three
        // polls end near 300 ms.
        metric.element = service.getAccessResult()
    }
    val total = Clock.now() - start
    val msg = StringBuilder("RequestPlayerAccess: Done waiting for check access result [state: ")
        .append(metric.element.state)
        .append("] after ")
        .append(total)
        .append(" ms ")
    return Log.d(tag, msg.toString())
}
