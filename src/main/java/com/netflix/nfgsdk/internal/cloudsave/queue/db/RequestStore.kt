package com.netflix.nfgsdk.internal.cloudsave.queue.db

import android.content.Context
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The cloud-save request queue's store (written from its callers, the queue and the request
 * replayer): entries in the order they were queued, each numbered as it is inserted. It keeps
 * them in memory: the queue's Room database (RequestDatabaseProvider's RequestDatabase) is not in
 * the tree.
 */
class RequestStore(context: Context) {
    private val entries = mutableListOf<RequestEntry>()
    private var lastId = 0L
    private val mutex = Mutex()

    suspend fun insert(entry: RequestEntry) = mutex.withLock {
        entry.sequentialId = ++lastId
        entries.add(entry)
    }

    /** The oldest entry queued for this profile and slot, or null. */
    suspend fun findPending(profileGuid: String, slotId: String): RequestEntry? = mutex.withLock {
        entries.firstOrNull { it.profileGuid == profileGuid && it.slotId == slotId }
    }

    suspend fun delete(profileGuid: String, slotId: String, requestUuid: String) = mutex.withLock {
        entries.removeAll { it.profileGuid == profileGuid && it.slotId == slotId && it.requestUuid == requestUuid }
    }

    suspend fun count(): Int = mutex.withLock { entries.size }

    suspend fun all(): List<RequestEntry> = mutex.withLock { entries.toList() }

    fun clear() {
        runBlocking { mutex.withLock { entries.clear() } }
    }
}
