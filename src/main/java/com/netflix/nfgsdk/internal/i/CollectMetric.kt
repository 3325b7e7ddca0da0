/*
 * Adapts a suspend block into a lambda with a CoroutineScope receiver.
 */
package com.netflix.nfgsdk.internal.i

import kotlinx.coroutines.CoroutineScope

fun collectMetric(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
