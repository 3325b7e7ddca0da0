/*
 * Polls checkAccess every 100 ms until the state in the caller's Ref leaves NOT_READY, writing
 * each result into that Ref so the caller sees the final one, then logs the elapsed time and
 * returns Log.putMetric's value.
 */
package com.netflix.games.player.access

import com.netflix.games.internal.diff
import com.netflix.mediaclient.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Suspend until the [checkAccess] result changes from [AccessState.NOT_READY], polling every 100 ms.
 */
internal suspend fun AccessServiceImpl.waitForAccessResult(result: Ref.ObjectRef<AccessResult>): Int {
    Log.putMetric("nf_AccessServiceImpl", "RequestPlayerAccess: waiting for check access result")
    val time = diff.set()
    // A result that is already ready skips the loop with no delay.
    while (result.element.state == AccessState.NOT_READY) {
        delay(100)
        result.element = checkAccess()
    }

    val delta = (diff.set() - time)
    return Log.putMetric("nf_AccessServiceImpl",
        "RequestPlayerAccess: Done waiting for check access result [state: ${result.element.state}] after $delta ms ")
}
