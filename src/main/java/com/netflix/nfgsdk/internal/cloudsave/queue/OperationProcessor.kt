package com.netflix.nfgsdk.internal.cloudsave.queue

/**
 * Runs the oldest queued request of one (profile, slot) pair (written from its callers: the queue,
 * which implements it, and the request replayer, which calls it for each replayed request).
 */
interface OperationProcessor {
    suspend fun putMetric(userId: String, key: String)
}
