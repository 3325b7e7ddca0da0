package com.netflix.mediaclient.android.app

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Subscribes to the state updates of this [StateMonitor] and returns
 * them as a [Flow]. When the [Flow] collection is cancelled, the listener is
 * unregistered.
 */
fun StateMonitor.observeActive(): Flow<Boolean> = callbackFlow {
  // Each collection registers its own listener, and awaitClose keeps the flow open until the
  // collector cancels.
  val listener = MetricListener(this)
  addListener(listener)
  awaitClose { removeListener(listener) }
}
