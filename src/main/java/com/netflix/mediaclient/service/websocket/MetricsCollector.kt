package com.netflix.mediaclient.service.websocket

import java.util.Collections

/**
 * Forwards each call to every registered listener while holding the list's lock, so callbacks run
 * under that lock.
 */
internal class MetricsCollector : MetricsListener {
  private val listeners: MutableList<MetricsListener> =
    Collections.synchronizedList(mutableListOf<MetricsListener>())

  override fun report(event: MetricsApi.Event) {
    synchronized(listeners) {
      listeners.forEach { listener -> listener.report(event) }
    }
  }

  /**
   * Stops at the first listener that returns true, so later listeners are not flushed; with no
   * listeners it returns false.
   */
  override fun flush(): Boolean {
    synchronized(listeners) {
      for (listener in listeners) {
        val reported = listener.flush()
        if (reported) {
          return true
        }
      }
    }
    return false
  }

  /**
   * True if any listener matches; with no listeners it returns false.
   */
  override fun matches(type: String): Boolean {
    synchronized(listeners) {
      for (listener in listeners) {
        val matches = listener.matches(type)
        if (matches) {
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
