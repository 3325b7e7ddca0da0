/*
 * A string-keyed map of arbitrary values where every access takes one coroutine Mutex, and
 * LinkedHashMap keeps keys in insertion order. Only clear is non-suspending; it blocks its thread.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RequestCallbacks {

    private val map = LinkedHashMap<String, Any?>()

    private val mutex = Mutex()

    /**
     * Copies the keys so callers can iterate after the lock is released without seeing later
     * changes.
     */
    suspend fun keys(): Set<String> = mutex.withLock {
        map.keys.toSet()
    }

    /**
     * Mutex is not reentrant, so calling this from code already holding the lock never returns.
     */
    fun clear() {
        runBlocking { mutex.withLock { map.clear() } }
    }

    suspend operator fun get(key: String): Any? = mutex.withLock {
        map[key]
    }

    suspend operator fun set(key: String, value: Any?) {
        mutex.withLock {
            map[key] = value
        }
    }

    suspend fun lookup(key: String): Any? = mutex.withLock {
        map[key]
    }

    suspend fun size(): Int = mutex.withLock {
        map.size
    }

    suspend fun remove(key: String): Any? = mutex.withLock {
        map.remove(key)
    }
}
