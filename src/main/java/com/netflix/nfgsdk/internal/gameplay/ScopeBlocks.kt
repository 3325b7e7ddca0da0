package com.netflix.nfgsdk.internal.gameplay

import kotlinx.coroutines.CoroutineScope

// Wraps a suspending action as a block that runs it inside a CoroutineScope.
fun asScopeBlock(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
