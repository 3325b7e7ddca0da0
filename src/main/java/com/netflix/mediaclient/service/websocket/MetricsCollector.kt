/*
 * Fans report, flush, matches and clear out to each registered listener in the order they were
 * added. Each pass holds the list's lock throughout, so addListener waits until a pass finishes.
 */
package com.netflix.mediaclient.service.websocket

import java.util.Collections

internal class MetricsCollector : MetricsListener {
  private val listeners: MutableList<MetricsListener> =
    Collections.synchronizedList(mutableListOf<MetricsListener>())

  override fun report(event: MetricsApi.Event) {
    synchronized(listeners) {
      listeners.forEach { listener -> listener.report(event) }
    }
  }

  /**
   * Flushes every listener and returns true if any of them reported; with no listeners it
   * returns false.
   */
  override fun flush(): Boolean {
    var anyReported = false
    synchronized(listeners) {
      // Every listener is flushed even after one has reported; the loop never stops early.
      for (listener in listeners) {
        val reported = listener.flush()
        if (reported) {
          anyReported = true
        }
      }
    }
    return anyReported
  }

  override fun matches(type: String): Boolean {
    synchronized(listeners) {
      for (listener in listeners) {
        val matches = listener.matches(type)
        if (matches) {
          // Unlike flush, matching stops at the first listener that accepts the type, and an empty
          // list yields false.
          return true
        }
      }
    }
    return false
  }

  fun addListener(listener: MetricsListener) {
    synchronized(listeners) {
      listeners.add(listener)
    }
  }

  override fun clear() {
    synchronized(listeners) {
      listeners.forEach { listener -> listener.clear() }
    }
  }
}
