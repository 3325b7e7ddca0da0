/*
 * Drains a stored queue of cloud-save slot requests once the current profile is usable. start
 * takes the user agent, queue store and metrics store, registers a profile listener and runs a
 * first flush, and each later profile change runs another. A flush runs as a coroutine in this
 * scope. It compares the queue size with the number of registered callbacks. For each pending
 * request with no callback, it registers a logging callback keyed by request id, then launches a
 * child coroutine that asks the slot client to flush that slot.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import com.netflix.nfgsdk.internal.cloudsave.queue.db.MetricsStore
import com.netflix.nfgsdk.internal.cloudsave.queue.db.QueueDao
import com.netflix.nfgsdk.internal.cloudsave.queue.db.QueuedRequest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable7

class CloudSaveFlusher(
    private val slotClient: SlotClient,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {

  companion object {}

  /**
   * Set only by start, and triggerFlush reads it, so start must run before any flush or Kotlin
   * throws UninitializedPropertyAccessException.
   */
  lateinit var userAgent: UserAgent
  lateinit var queueDao: QueueDao
    private set
  lateinit var metricsStore: MetricsStore
    private set

  fun start(userAgent: UserAgent, queueDao: QueueDao, metricsStore: MetricsStore) {
    this.userAgent = userAgent
    this.queueDao = queueDao
    this.metricsStore = metricsStore
    val profileListener = ProfileListener()
    userAgent.addListener(profileListener)
    triggerFlush("onPlatformInit")
  }

  private fun triggerFlush(reason: String) {
    // A flush needs both a current profile id and an activated profile; otherwise it only logs the
    // reason and returns without launching anything.
    if (userAgent.getCurrentProfileGuid() == null || !userAgent.isCurrentProfileActivated) {
      /* Only flush the request queue if the profile is active */
      Log.write(
          "nf_cloudsave_requestQueueFlush",
          StringTable7.fetch(5428) + "$reason - Skip, currentProfile not active")
      return
    }
    launch {
      val size = queueDao.size()
      val callbackCount = metricsStore.callbackCount()
      Log.write(
          StringTable3.get(5424),
          "triggerFlush reason: $reason, db.size:$size, callbacks.size:$callbackCount")
      // When the queue holds no more entries than there are registered callbacks, no pending list
      // is read: size 3 with 3 callbacks exits here, while size 4 with 3 callbacks goes on.
      if (size <= callbackCount) {
        return@launch
      }
      val pending = queueDao.pending()
      for (queuedRequest in pending) {
        val requestId = queuedRequest.id
        // Skip requests that already have a registered callback.
        val callback = metricsStore.findCallback(requestId)
        if (callback != null) {
          continue
        }

        // The callback is registered before the slot flush is launched, so a later flush skips
        // this request at the findCallback check.
        processRequest(queuedRequest)

        // Each slot flush runs in its own child coroutine, so the loop does not wait for earlier
        // slots to finish.
        launch { slotClient.flushSlot(queuedRequest.slotName, queuedRequest.slotKey) }
      }
    }
  }

  private suspend fun processRequest(queuedRequest: QueuedRequest) {
    val slotName = queuedRequest.slotName
    val slotKey = queuedRequest.slotKey
    val requestId = queuedRequest.id

    // kind() is compared with enum ordinals, and both resolve-conflict kinds share one logger. A
    // kind that matches no branch registers nothing, yet the caller still launches its slot flush.
    when (queuedRequest.kind()) {
      RequestType.SAVE_SLOT.ordinal -> {
        metricsStore.addCallback(requestId, Callback<Any> { result ->
          logSaveSlotResult(slotName, slotKey, requestId, result)
        })
      }
      RequestType.READ_SLOT.ordinal -> {
        metricsStore.addCallback(requestId, Callback<Any> { result ->
          logReadSlotResult(slotName, slotKey, requestId, result)
        })
      }
      RequestType.DELETE_SLOT.ordinal -> {
        metricsStore.addCallback(requestId, Callback<Any> { result ->
          logDeleteSlotResult(slotName, slotKey, requestId, result)
        })
      }
      RequestType.RESOLVE_CONFLICT.ordinal -> {
        metricsStore.addCallback(requestId, Callback<Any> { result ->
          logResolveConflictResult(slotName, slotKey, requestId, result)
        })
      }
      RequestType.RESOLVE_CONFLICTS.ordinal -> {
        metricsStore.addCallback(requestId, Callback<Any> { result ->
          logResolveConflictResult(slotName, slotKey, requestId, result)
        })
      }
      // An invalid kind throws inside the flush coroutine, with the slot name, key and request id
      // joined by a separator in the message.
      RequestType.INVALID.ordinal -> {
        val separator = StringTable7.lookup(4)
        throw IllegalStateException(
            StringTable4.fetch(5405) +
                "$slotName$separator$slotKey$separator$requestId")
      }
    }
  }

  /**
   * Logs only the result's error with the slot identity; the callback neither removes nor changes
   * the queued request.
   */
  private fun logSaveSlotResult(
      slotName: String,
      slotKey: String,
      requestId: String,
      result: NetflixResult<*>
  ) {
    val separator = StringTable2.get(4)
    Log.write(
        "nf_cloudsave_requestQueueFlush",
        "pending saveSlot req result:${result.error}$separator$slotName$separator$slotKey$separator$requestId")
  }

  private fun logReadSlotResult(
      slotName: String,
      slotKey: String,
      requestId: String,
      result: NetflixResult<*>
  ) {
    val separator = StringTable4.lookup(4)
    Log.write(
        "nf_cloudsave_requestQueueFlush",
        "pending readSlot req result:${result.error}$separator$slotName$separator$slotKey$separator$requestId")
  }

  private fun logDeleteSlotResult(
      slotName: String,
      slotKey: String,
      requestId: String,
      result: NetflixResult<*>
  ) {
    val separator = StringTable6.fetch(4)
    Log.write(
        "nf_cloudsave_requestQueueFlush",
        "pending deleteSlot req result:${result.error}$separator$slotName$separator$slotKey$separator$requestId")
  }

  private fun logResolveConflictResult(
      slotName: String,
      slotKey: String,
      requestId: String,
      result: NetflixResult<*>
  ) {
    val separator = StringTable6.lookup(4)
    Log.write(
        "nf_cloudsave_requestQueueFlush",
        "pending resolveConflict result:${result.error}$separator$slotName$separator$slotKey$separator$requestId")
  }

  /**
   * Inner, so it can call the enclosing flusher's triggerFlush. The profileChanged flag is
   * ignored, so every notification attempts a flush.
   */
  inner class ProfileListener : UserStatusListenerAdapter() {
    override fun onProfileChange(profileChanged: Boolean) {
      triggerFlush("onProfileChange")
    }
  }
}
