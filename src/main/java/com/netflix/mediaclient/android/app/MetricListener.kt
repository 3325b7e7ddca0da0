/*
 * Forwards StateMonitor activity changes into a coroutine producer: true on becoming active, false
 * on becoming inactive.
 */
package com.netflix.mediaclient.android.app

import kotlinx.coroutines.channels.ProducerScope

internal class MetricListener(
  private val producer: ProducerScope<Boolean>
) : StateMonitor.Listener {
  override fun onActive(monitor: StateMonitor) {
    producer.trySend(true)
  }

  override fun onInactive(monitor: StateMonitor) {
    producer.trySend(false)
  }
}
