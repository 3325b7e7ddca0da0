/*
 * Replays stored cloud-save requests that have no in-memory callback. After init supplies a
 * UserAgent, a RequestStore and RequestCallbacks, a flush runs once straight away and again on
 * every profile change. When a profile is active, each flush compares the number of stored entries
 * with the number of registered callbacks. For each entry without a callback, it registers a
 * logging callback chosen by operation type and launches slotSet.putMetric for that profile and
 * slot.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter as UserStatusAdapter
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestCallbacks
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry as QueuedRequest
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestStore as RequestQueueDao
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every launch below runs in the caller-supplied coroutineContext, so cancelling a Job in that
 * context also cancels pending flushes.
 */
class getMetric(
    private val slotSet: OperationProcessor,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {

    /**
     * Reading these before init throws UninitializedPropertyAccessException; only userAgent keeps
     * a public setter.
     */
    lateinit var userAgent: UserAgent
    lateinit var queueDb: RequestQueueDao
        private set
    lateinit var callbacks: RequestCallbacks
        private set

    /**
     * Must run before any flush, because triggerFlush reads all three fields.
     */
    fun init(userAgent: UserAgent, queueDb: RequestQueueDao, callbacks: RequestCallbacks) {
        this.userAgent = userAgent
        this.queueDb = queueDb
        this.callbacks = callbacks
        userAgent.addListener(object : UserStatusAdapter() {
            override fun onProfileChange(changed: Boolean) {
                triggerFlush("onProfileChange")
            }
        })
        // Flushes once at startup, as well as on each later profile change.
        triggerFlush("onPlatformInit")
    }

    // Replays queued requests that have no pending callback, when the queue holds more entries than callbacks.
    private fun triggerFlush(reason: String) {
        // Without a current, activated profile, nothing is launched and the queue is left as it is
        // until the next trigger.
        if (userAgent.getCurrentProfileGuid() == null || !userAgent.isCurrentProfileActivated()) {
            Log.i(FLUSH_QUEUE_TAG, "triggerFlush $reason - Skip, currentProfile not active")
            return
        }
        launch {
            val dbSize = queueDb.count()
            val callbacksSize = callbacks.size()
            Log.i(FLUSH_QUEUE_TAG, "triggerFlush reason: $reason, db.size:$dbSize, callbacks.size:$callbacksSize")
            // This compares counts only. With 5 stored entries and 5 callbacks, nothing runs. With
            // 5 and 3, all 5 entries are walked and each one whose UUID has no callback is
            // replayed.
            if (dbSize <= callbacksSize) {
                return@launch
            }

            val pending = queueDb.all()
            pending.forEach { request ->
                val existing = callbacks.get(request.requestUuid)

                if (existing == null) {
                    // Registers the callback first, so it is already in callbacks when the child
                    // coroutine calls putMetric.
                    dispatch(request)
                    // Each putMetric call gets its own child coroutine, so the forEach loop does
                    // not wait for it to finish.
                    launch {
                        slotSet.putMetric(request.profileGuid, request.slotId)
                    }
                }
            }
        }
    }

    /**
     * These result-logging helpers are used only as the bodies of callbacks registered in
     * dispatch; each logs the result's error together with the values passed in.
     */
    private fun logSaveResult(slotId: String, slotData: String, requestId: String, netflixResult: NetflixResult<*>) {
        Log.i(FLUSH_QUEUE_TAG,"pending saveSlot req result:${netflixResult.error}, $slotId, $slotData, $requestId")
    }

    private fun logReadResult(slotId: String, slotData: String, requestId: String, netflixResult: NetflixResult<*>) {
        Log.i(FLUSH_QUEUE_TAG,"pending readSlot req result:${netflixResult.error}, $slotId, $slotData, $requestId")
    }

    private fun logDeleteResult(slotId: String, slotData: String, requestId: String, netflixResult: NetflixResult<*>) {
        Log.i(FLUSH_QUEUE_TAG,"pending deleteSlot req result:${netflixResult.error}, $slotId, $slotData, $requestId")
    }

    private fun logResolveConflictResult(
        slotId: String,
        slotData: String,
        requestId: String,
        netflixResult: NetflixResult<*>
    ) {
        Log.i(FLUSH_QUEUE_TAG,"pending resolveConflict result:${netflixResult.error}, $slotId, $slotData, $requestId")
    }

    /**
     * Matches the stored integer type against OperationType ordinals, so reordering that enum
     * changes how existing entries are read. A type that matches no ordinal registers nothing, but
     * triggerFlush still launches putMetric for it.
     */
    private suspend fun dispatch(request: QueuedRequest) {
        when (request.type) {
            OperationType.SAVE.ordinal -> {
                callbacks.set(
                    request.requestUuid,
                    Callback<Any?> { netflixResult ->
                        logSaveResult(request.profileGuid, request.slotId, request.requestUuid, netflixResult)
                    }
                )
            }
            OperationType.READ.ordinal -> {
                callbacks.set(
                    request.requestUuid,
                    Callback<Any?> { netflixResult ->
                        logReadResult(request.profileGuid, request.slotId, request.requestUuid, netflixResult)
                    }
                )
            }
            OperationType.DELETE.ordinal -> {
                callbacks.set(
                    request.requestUuid,
                    Callback<Any?> { netflixResult ->
                        logDeleteResult(request.profileGuid, request.slotId, request.requestUuid, netflixResult)
                    }
                )
            }
            // Both conflict-resolution types share the same logging callback.
            OperationType.RESOLVE_CONFLICT_LOCAL.ordinal -> {
                callbacks.set(
                    request.requestUuid,
                    Callback<Any?> { netflixResult ->
                        logResolveConflictResult(request.profileGuid, request.slotId, request.requestUuid, netflixResult)
                    }
                )
            }
            OperationType.RESOLVE_CONFLICT_REMOTE.ordinal -> {
                callbacks.set(
                    request.requestUuid,
                    Callback<Any?> { netflixResult ->
                        logResolveConflictResult(request.profileGuid, request.slotId, request.requestUuid, netflixResult)
                    }
                )
            }
            // error throws IllegalStateException inside the flush coroutine, which ends the
            // forEach, so later entries in that flush are not replayed.
            OperationType.GET_IDS.ordinal -> {
                error("GetIds should not be in the queue ${request.profileGuid}, ${request.slotId}, ${request.requestUuid}")
            }
        }
    }

    companion object {
        /**
         * Log tag for every message this class writes.
         */
        private const val FLUSH_QUEUE_TAG = "nf_cloudsave_requestQueueFlush"
    }
}
