/*
 * Pushes a user's unsynced cloud-save slots to remote storage, one at a time. sync checks the
 * network monitor, reads the ids of slots in the UNSYNCED state from the slot store, then loads
 * each slot and hands it to handleSlot. handleSlot sends pending slots to MetricPutter.upload and
 * all others to MetricDeleter.resolve with KEEP_LOCAL. Both are built from the user id, agent,
 * store, reporter and monitor this class holds.
 */
package com.netflix.nfgsdk.internal.cloudsave.sync

import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import kotlin.coroutines.cancellation.CancellationException
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

class SyncManager(
    private val userId: String,
    private val userAgent: UserAgent,
    private val metricsDatabase: com.netflix.nfgsdk.internal.cloudsave.db.SlotStore,
    private val errorReporter: com.netflix.nfgsdk.internal.cloudsave.errors.ErrorReporter,
    private val networkMonitor: com.netflix.games.network.NetworkMonitor
) {
    companion object

    suspend fun sync() {
        val tag = StringTableAdapterA.decode(0x13c0)
        // Returning here leaves every unsynced row untouched, so a later call picks them up.
        if (!networkMonitor.isOnline()) {
            Log.debug(tag, "can't sync while offline, skipping")
            return
        }
        // The same ordinal filters both the id query and each slot lookup in the loop.
        val pendingType = com.netflix.nfgsdk.internal.cloudsave.db.SyncState.UNSYNCED.ordinal
        val metricKeys = metricsDatabase.getIds(userId, pendingType)
        if (metricKeys.isEmpty()) {
            return
        }

        // we will serially process everything
        for (id in metricKeys) {
            val slot = metricsDatabase.getSlot(userId, id, pendingType)
            // A slot that comes back null for its id is skipped without logging.
            if (slot != null) {
                Log.debug(tag, StringTable3.decode(5057) + slot.metric)
                handleSlot(slot)
            }
        }
    }

    /**
     * Exceptions other than cancellation are reported, not rethrown, so one failing slot does not stop the loop in sync.
     */
    suspend fun handleSlot(slot: Slot) {
        val s = StringTable4.decode(4)
        val s1 = StringTableAdapterF.decode(0x13c0)
        val s2 = StringTableAdapterE.decode(5058)
        try {
            if (slot.isPending()) {
                Log.debug(
                    s1,
                    s2 + slot.key + s + slot.metric + s + slot.metrics
                )
                // When the slot names no storage metric, both branches fall back to
                // StorageMetric.defaultName().
                val storageMetric = slot.metrics ?: StorageMetric.defaultName()
                MetricPutter(
                    userId,
                    slot.metric,
                    userAgent,
                    metricsDatabase,
                    errorReporter,
                    storageMetric,
                    networkMonitor = networkMonitor
                ).upload(s1, slot)
            } else {
                val storageMetric = slot.metrics ?: StorageMetric.defaultName()
                MetricDeleter(
                    storageMetric,
                    userId,
                    slot.metric,
                    userAgent,
                    metricsDatabase,
                    ConflictResolution.KEEP_LOCAL,
                    errorReporter,
                    networkMonitor
                ).resolve()
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops the loop in sync instead of
            // being reported as a failure.
            throw exception
        } catch (exception: Exception) {
            // The error code comes from StorageMetric.errorCodeFor, and the slot's storage metric
            // is passed along even when it is null.
            errorReporter.report(
                StorageMetric.errorCodeFor(exception),
                exception,
                slot.metrics
            )
        }
    }
}
