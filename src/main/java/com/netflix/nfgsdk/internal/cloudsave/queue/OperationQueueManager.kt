/*
 * Queues cloud-save slot operations and runs them one at a time per owner and slot. The public
 * write, read, delete and conflict-resolution calls each launch a coroutine that stores a request
 * row and its callback under queueMutex, then calls processRequest. processRequest removes the
 * stored request that requestStore.findPending returns for that slot and dispatches it to
 * CloudSaveClient. setUser must run first, because the client calls read the lateinit preferences,
 * and it also starts the replayer with both stores. getSlotIds skips the queue entirely.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import android.content.Context

import com.netflix.games.Callback
import com.netflix.games.api.GamesApi
import com.netflix.games.internal.Clock
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.SlotPreferences
import com.netflix.nfgsdk.internal.cloudsave.queue.db.CallbackStore
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestStore
import com.netflix.nfgsdk.internal.cloudsave.remote.CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.remote.SlotFactory
import com.netflix.nfgsdk.internal.cloudsave.rest.RestService

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Queues cloud save slot operations: each request is first stored in the request database
 * together with its callback, then processed in order per (ownerId, slotId) pair.
 */
internal class OperationQueueManager(
    restArrow: RestService,
    context: Context,
    api: GamesApi,
    override val coroutineContext: CoroutineContext
) : OperationProcessor, CoroutineScope {
    /**
     * Set only by setUser and passed to every client call, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SlotPreferences
    lateinit var userAgent: UserAgent

    /**
     * Shares this manager's coroutineContext and is given the user by setUser.
     */
    private val client = CloudSaveClient(restArrow, context, coroutineContext, api)
    private val requestStore = RequestStore(context)
    private val callbackStore = CallbackStore()

    /**
     * Guards the insert of a request and its callback as one step, and the matching clear.
     */
    private val queueMutex: Mutex = Mutex()
    /**
     * One Mutex per (ownerId, slotId) pair, created on first use in processRequest. Map access is
     * synchronized on the map because many coroutines reach it at once.
     */
    private val keyMutexes: MutableMap<Pair<String, String>, Mutex> = LinkedHashMap()

    /**
     * Receives this manager as its OperationProcessor. It gets the stores only when setUser calls
     * start.
     */
    private val replayer = RequestReplayer(this, coroutineContext)

    /**
     * The type is stored as its ordinal, and processRequest matches on ordinals, so reordering
     * OperationType constants changes how existing rows are read.
     */
    private suspend fun enqueue(
        ownerId: String,
        slotId: String,
        type: OperationType,
        data: String?,
        callback: Any?,
        requestId: String
    ) {
        // Used only as a piece of the log message.
        val separator = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4)
        val enqueueText = _u6e3u6d0u6f7u6cdu6d0.`_۴ۙہ۰ۚۅۓ`(5403)
        // The timestamp is taken inside the lock, so entries inserted later never get an earlier
        // lock turn.
        queueMutex.withLock {
            val entry = RequestEntry(
                ownerId = ownerId,
                slotId = slotId,
                data = data,
                timestamp = Clock.source.now(),
                requestId = requestId,
                type = type.ordinal
            )
            requestStore.insert(entry)
            callbackStore.put(entry.requestId, callback)
            val storedRequestId = entry.requestId
            val timestamp = entry.timestamp
            val requestCount = requestStore.count()
            val callbackCount = callbackStore.size()
            Log.i(
                "nf_cloudsave_operationQueueManager",
                enqueueText + ownerId + separator + slotId + separator + type + separator + storedRequestId +
                    "," + timestamp + ", reqDb.size: " + requestCount + " callback.size: " + callbackCount + "}"
            )
        }
    }

    /**
     * Returns at once; the result reaches the caller only through the callback. The processRequest
     * call handles one pending entry for the slot, which may be an earlier request than the one
     * just enqueued. Because each launch adds one entry and processes one, a slot's queue drains
     * in stored order.
     */
    private fun launchOperation(
        ownerId: String,
        slotId: String,
        type: OperationType,
        data: String?,
        callback: Any?,
        requestId: String
    ) {
        launch {
            val message = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(5389) + slotId +
                _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(20) + type +
                _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4) + requestId
            Log.i(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(5390), message)
            enqueue(ownerId, slotId, type, data, callback, requestId)
            processRequest(ownerId, slotId)
        }
    }

    /**
     * Blocks the calling thread until any enqueue holding queueMutex finishes. Coroutines launched
     * before the clear then find no entry and return early.
     */
    fun clear() {
        // Requests are cleared before callbacks, both under queueMutex, so a request being
        // enqueued is cleared with its callback or kept with it.
        runBlocking { queueMutex.withLock {
            requestStore.clear()
            callbackStore.clear()
        } }
    }

    fun writeSlot(
        requestId: String,
        ownerId: String,
        slotId: String,
        data: String,
        callback: Callback<WritePlayerBlobResult>
    ) {
        launchOperation(ownerId, slotId, OperationType.WRITE, data, callback, requestId)
    }

    /**
     * Must precede any processing and getSlotIds, since both read the lateinit preferences.
     */
    fun setUser(userAgent: UserAgent, preferences: SlotPreferences) {
        this.userAgent = userAgent
        this.preferences = preferences
        client.setUser(userAgent, preferences)
        replayer.start(userAgent, requestStore, callbackStore)
    }

    fun readSlot(
        requestId: String,
        ownerId: String,
        slotId: String,
        callback: Callback<ReadPlayerBlobResult>
    ) {
        launchOperation(ownerId, slotId, OperationType.READ, null, callback, requestId)
    }

    /**
     * Takes the oldest stored request for the given slot, removes it with its callback
     * and runs it against the client. Calls for the same slot are serialized.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun processRequest(ownerId: String, slotId: String) {
        // These values only build log lines and the exception messages below.
        val unsupportedText = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5405)
        val missingEntryText = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5406)
        val dequeueText = u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(5407)
        val missingCallbackText = u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5408)
        val processText = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5409)
        val keySeparator = _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(20)
        val tag = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(5390)
        val separator = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4)

        // one lock per (ownerId, slotId) pair
        val mutex = synchronized(keyMutexes) { keyMutexes.getOrPut(Pair(ownerId, slotId)) { Mutex() } }
        // Holding the slot lock across lookup and delete stops two coroutines from taking the same
        // entry. Different slots still proceed in parallel.
        mutex.withLock {
            val entry = requestStore.findPending(ownerId, slotId)
            // Null when the entry was already consumed or clear() removed it. For example, if
            // three writes were enqueued and clear() then ran, all three launched coroutines
            // return here.
            if (entry == null) {
                Log.i(tag, missingEntryText + ownerId + keySeparator + slotId)
                return
            }
            val requestId = entry.requestId
            val type = entry.type
            val requestCount = requestStore.count()
            val callbackCount = callbackStore.size()
            Log.i(
                tag,
                processText + ownerId + keySeparator + slotId + separator + requestId + separator + type +
                    ", reqDb.size: " + requestCount + ", callback.size: " + callbackCount
            )
            val callback = callbackStore.get(requestId)
            // A missing callback only throws when debug logging is on. Otherwise processing
            // continues, and the result reaches no caller.
            if (callback == null && Log.isDebug()) {
                val pendingCount = requestStore.count()
                val keys = callbackStore.keys()
                throw IllegalStateException(
                    missingCallbackText + requestId + separator + entry + separator + pendingCount + "keys: " + keys
                )
            }
            // Stands in for a missing callback so the dispatch below still has a target; the
            // unchecked casts rely on the stored callback matching the stored type.
            val resultCallback = callback ?: Callback<Any?> { }
            // Rebuilds the slot from the stored row, so data and timestamp are those captured at
            // enqueue time.
            val slot = SlotFactory.createSlot(ownerId, slotId, requestId, entry.timestamp, entry.data)
            val remainingCallbacks = callbackStore.size()
            Log.i(
                tag,
                dequeueText + ownerId + separator + slotId + separator + requestId +
                    ", callback.size: " + remainingCallbacks
            )
            // Must come before the WRITE branch's findPending; otherwise that lookup would return
            // this same entry.
            requestStore.delete(ownerId, slotId, requestId)
            callbackStore.remove(requestId)

            // Matches on the stored Int. An ordinal with no branch does nothing, and since the
            // entry is already deleted, its callback is never called.
            when (type) {
                OperationType.WRITE.ordinal -> {
                    val next = requestStore.findPending(ownerId, slotId)
                    // Example: with WRITE A then WRITE B queued, processing A sees B and passes
                    // true. If B were a READ, or nothing followed, false is passed.
                    val hasPendingWrite = next != null && next.type == OperationType.WRITE.ordinal
                    client.writeSlot(slot, hasPendingWrite, preferences, resultCallback as Callback<WritePlayerBlobResult>)
                }
                OperationType.READ.ordinal -> {
                    // A slot without a remote version falls back to SlotFactory.initialVersion().
                    val version = slot.remoteVersion ?: SlotFactory.initialVersion()
                    client.readSlot(
                        ownerId,
                        slotId,
                        version,
                        preferences,
                        resultCallback as Callback<ReadPlayerBlobResult>
                    )
                }
                OperationType.DELETE.ordinal -> {
                    client.deleteSlot(slot, preferences, resultCallback as Callback<DeletePlayerBlobResult>)
                }
                OperationType.RESOLVE_KEEP_LOCAL.ordinal -> {
                    val version = slot.remoteVersion ?: SlotFactory.initialVersion()
                    client.resolveConflict(
                        version,
                        ownerId,
                        slotId,
                        ConflictResolution.KEEP_LOCAL,
                        preferences,
                        resultCallback as Callback<Unit>
                    )
                }
                OperationType.RESOLVE_KEEP_REMOTE.ordinal -> {
                    val version = slot.remoteVersion ?: SlotFactory.initialVersion()
                    client.resolveConflict(
                        version,
                        ownerId,
                        slotId,
                        ConflictResolution.KEEP_REMOTE,
                        preferences,
                        resultCallback as Callback<Unit>
                    )
                }
                // The entry and callback are already removed, so the throw leaves withLock
                // (releasing the slot mutex) and fails only this coroutine.
                OperationType.UNSUPPORTED.ordinal -> {
                    throw IllegalStateException(unsupportedText + ownerId + separator + slotId)
                }
            }
        }
    }

    fun resolveConflict(
        requestId: String,
        ownerId: String,
        slotId: String,
        conflictResolution: ConflictResolution,
        callback: Callback<Unit>
    ) {
        launchOperation(
            ownerId,
            slotId,
            if (conflictResolution == ConflictResolution.KEEP_REMOTE) {
                OperationType.RESOLVE_KEEP_REMOTE
            } else {
                OperationType.RESOLVE_KEEP_LOCAL
            },
            null,
            callback,
            requestId
        )
    }

    fun getSlotIds(requestId: String, ownerId: String, callback: Callback<List<String>>) {
        // Runs directly on the client without queueMutex or a slot lock, so it is not ordered
        // against queued slot operations.
        client.getSlotIds(ownerId, requestId, preferences, callback)
    }

    fun deleteSlot(
        requestId: String,
        ownerId: String,
        slotId: String,
        callback: Callback<DeletePlayerBlobResult>
    ) {
        launchOperation(ownerId, slotId, OperationType.DELETE, null, callback, requestId)
    }

    companion object
}
