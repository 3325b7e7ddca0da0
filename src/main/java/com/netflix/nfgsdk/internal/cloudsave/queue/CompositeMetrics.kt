/*
 * Queues cloud-save requests for each user and key pair and hands them to the blob store one entry
 * at a time per pair. The public operations go through enqueueAndProceed, which launches a
 * coroutine that stores the entry in requestDao and its callback in operationDao under the shared
 * mutex, then calls putMetric. putMetric takes the pair's own Mutex, removes the oldest pending
 * entry and its callback, and dispatches on the stored operation type. initialize must run before
 * queued work, since it sets the lateinit userAgent and metricsDb and starts both the blob store
 * and the queue processor.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import android.content.Context
import com.netflix.games.Callback
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.games.internal.Clock
import com.netflix.nfgsdk.internal.cloudsave.a.CloudSaveOperationManager as BlobStore
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper as SlotFactory
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestCallbacks
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestStore as RequestDao
import com.netflix.nfgsdk.internal.cloudsave.queue.OperationType
import com.netflix.nfgsdk.internal.cloudsave.queue.getMetric as QueueProcessor
import com.netflix.nfgsdk.internal.cloudsave.queue.OperationProcessor as QueueHandler
import com.netflix.games.network.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * Launched work runs in the coroutineContext passed in, because the class is its own
 * CoroutineScope.
 */
internal class CompositeMetrics constructor(config: CloudSaveMetrics, context: Context, gamesClient: NetworkStatus, override val coroutineContext: CoroutineContext) : QueueHandler, CoroutineScope {
    private val blobStore: BlobStore
    lateinit var userAgent: UserAgent
    private val requestDao: RequestDao
    private val operationDao = RequestCallbacks()
    /**
     * getIds reads this directly, so calling it before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var metricsDb: DatabaseManager

    /**
     * Guards enqueueOperation and clear, so an entry and its callback are always added or wiped
     * together.
     */
    private val mutex = Mutex()
    /**
     * Holds one Mutex per (userId, key), created on first use. Requests for different pairs can
     * proceed in parallel, while requests for the same pair are serialized.
     */
    private val locks = mutableMapOf<Pair<String, String>, Mutex>()

    private val queueProcessor: QueueProcessor

    init {
        blobStore = BlobStore(config, context, this.coroutineContext, gamesClient)

        requestDao = RequestDao(context)

        // The processor receives this manager as its handler and shares the same context.
        queueProcessor = QueueProcessor(this, this.coroutineContext)
    }

    fun initialize(userAgent: UserAgent, metricsDb: DatabaseManager) {
        this.userAgent = userAgent
        this.metricsDb = metricsDb

        blobStore.start(userAgent, metricsDb)

        // The processor is given the same request and callback stores that this class reads and
        // writes.
        queueProcessor.init(userAgent, requestDao, operationDao)
    }

    /**
     * Adds a request to the queue of the pair [userId] - [key] and then processes that queue.
     *
     * If there is a running request, enqueued requests are executed only when the running request is finished
     */
    private fun enqueueAndProceed(userId: String, key: String, type: OperationType, deviceId: String?, callback: Any, blobValue: String) {
        // The method returns at once. Enqueueing before processing in the same coroutine
        // guarantees the new entry is stored before putMetric looks for one.
        launch {
            Log.i(LOG_TAG, "enqueueAndProceed $key $type, $blobValue")
            enqueueOperation(userId, key, type, deviceId, callback, blobValue)

            putMetric(userId, key)
        }
    }

    override suspend fun putMetric(userId: String, key: String) {
        val keyPair = Pair(userId, key)
        // getOrPut on a plain map is not thread-safe, and coroutines may run on several threads,
        // so the lookup is synchronized.
        val lock = synchronized(locks) { locks.getOrPut(keyPair) { Mutex() } }

        lock.withLock {
            val dequeued = requestDao.findPending(userId, key)
            // The result is null when an earlier putMetric for this pair already took the entry,
            // or when clear emptied the store. Each enqueue triggers one drain, so two saves
            // queued together are handled by two calls, one after the other.
            if (dequeued == null) {
                Log.i(LOG_TAG, "no entry to dequeue. $userId $key")
                return
            }

            val requestId = dequeued.requestUuid
            val type = dequeued.type
            val requestCount = requestDao.count()
            val callbackCount = operationDao.size()
            Log.i(LOG_TAG, "got lock $userId $key, $requestId, $type, reqDb.size: $requestCount, callback.size: $callbackCount")

            val callback = operationDao.get(requestId)
            // The exception is thrown only when logging is enabled.
            if (callback == null && Log.isEnabled()) {
                val entries = requestDao.count()
                val keys = operationDao.keys()
                throw IllegalStateException("entry present but callback is null $requestId, $dequeued, ${entries}keys: $keys")
            }
            // Otherwise the request still runs, and its result reaches no caller.
            val resultCallback = callback ?: Callback<Any?> { }

            val slot = SlotFactory.buildSlot(userId, key, requestId, dequeued.localSystemTimeMs, dequeued.base64Content)
            val pendingCallbacks = operationDao.size()
            Log.i(LOG_TAG, "processing $userId, $key, $requestId, callback.size: $pendingCallbacks")

            // The request leaves the queue before it is executed
            requestDao.delete(userId, key, requestId)
            // The callback is removed together with its entry so the two stores stay in step.
            operationDao.remove(requestId)

            // Entries store the enum ordinal, so reordering OperationType would remap entries
            // already stored. An unmatched value dispatches nothing.
            when (type) {
                OperationType.SAVE.ordinal -> {
                    // Tell the blob store whether another save for the same key is already waiting
                    val next = requestDao.findPending(userId, key)
                    // For example, with queue [SAVE a, SAVE b], processing a yields true. With
                    // [SAVE a, READ b], it yields false.
                    val hasPendingSave = next != null && next.type == OperationType.SAVE.ordinal
                    blobStore.saveSlot(slot, hasPendingSave, metricsDb, resultCallback as Callback<WritePlayerBlobResult>)
                }
                OperationType.READ.ordinal -> {
                    // When the slot carries no request id, a fresh id is generated.
                    blobStore.readSlot(userId, key, slot.requestUuid ?: SlotFactory.newId(), metricsDb, resultCallback as Callback<ReadPlayerBlobResult>)
                }
                OperationType.DELETE.ordinal -> {
                    blobStore.deleteSlot(slot, metricsDb, resultCallback as Callback<DeletePlayerBlobResult>)
                }
                OperationType.RESOLVE_CONFLICT_LOCAL.ordinal -> {
                    blobStore.resolveConflict(slot.requestUuid ?: SlotFactory.newId(), userId, key, ConflictResolution.KEEP_LOCAL, metricsDb, resultCallback as Callback<Unit>)
                }
                OperationType.RESOLVE_CONFLICT_REMOTE.ordinal -> {
                    blobStore.resolveConflict(slot.requestUuid ?: SlotFactory.newId(), userId, key, ConflictResolution.KEEP_REMOTE, metricsDb, resultCallback as Callback<Unit>)
                }
                OperationType.GET_IDS.ordinal -> {
                    // The public methods never enqueue this type, because getIds calls the blob
                    // store directly.
                    throw IllegalStateException("GetIds should not be in the queue $userId, $key")
                }
            }
        }
    }

    private suspend fun enqueueOperation(userId: String, key: String, type: OperationType, deviceId: String?, callback: Any, blobValue: String) = mutex.withLock {
        // The callback is keyed by entry.requestUuid, which putMetric later reads back as
        // dequeued.requestUuid to pair the two.
        val entry = RequestEntry(0, userId, key, deviceId, Clock.currentMillis(), blobValue, type.ordinal)
        requestDao.insert(entry)
        operationDao.set(entry.requestUuid, callback)

        val requestId = entry.requestUuid
        val timestamp = entry.localSystemTimeMs
        val requestCount = requestDao.count()
        val callbackCount = operationDao.size()
        Log.i(LOG_TAG, "queuing operation $userId, $key, $type, $requestId,$timestamp, reqDb.size: $requestCount callback.size: $callbackCount}")
    }

    fun save(blobValue: String, userId: String, key: String, deviceId: String, callback: com.netflix.games.Callback<WritePlayerBlobResult>) {
        enqueueAndProceed(userId, key, OperationType.SAVE, deviceId, callback, blobValue)
    }

    fun read(blobValue: String, userId: String, key: String, callback: com.netflix.games.Callback<ReadPlayerBlobResult>) {
        enqueueAndProceed(userId, key, OperationType.READ, null, callback, blobValue)
    }

    fun delete(blobValue: String, userId: String, key: String, callback: com.netflix.games.Callback<DeletePlayerBlobResult>) {
        enqueueAndProceed(userId, key, OperationType.DELETE, null, callback, blobValue)
    }

    fun resolveConflict(blobValue: String, userId: String, key: String, resolution: ConflictResolution, callback: com.netflix.games.Callback<Unit>) {
        // Any resolution other than KEEP_REMOTE is treated as keep-local.
        val type = when (resolution) {
            ConflictResolution.KEEP_REMOTE -> OperationType.RESOLVE_CONFLICT_REMOTE
            else -> OperationType.RESOLVE_CONFLICT_LOCAL
        }
        enqueueAndProceed(userId, key, type, null, callback, blobValue)
    }

    fun getIds(userId: String, prefix: String, callback: com.netflix.games.Callback<List<String>>) {
        // This call skips the queue, so it is not ordered against pending requests for the same
        // user.
        blobStore.getSlotIds(prefix, userId, metricsDb, callback)
    }

    fun clear() {
        // Under the enqueue lock, so a request being queued is cleared with its callback or kept with it.
        runBlocking { mutex.withLock {
            // runBlocking blocks the calling thread until the mutex is free, including while an
            // enqueue holds it.
            requestDao.clear()
            operationDao.clear()
        } }
    }

    companion object {
        /**
         * This tag is used for every log line written by this manager.
         */
        private const val LOG_TAG = "nf_cloudsave_operationQueueManager"
    }
}
