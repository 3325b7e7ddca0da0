/*
 * Uploads cloud-save slots that were changed while offline, once the device is back online.
 * syncPending checks connectivity and reads the ids of this key's slots in state
 * LOCAL_OFFLINE_WAITING_UPLOAD. It then reloads each slot, still filtered by that state, and
 * passes it to syncSlot one after another. syncSlot sends tombstoned slots to DeleteSlotOperation
 * and all other slots to ConflictResolver with KEEP_LOCAL. Any failure except cancellation is
 * reported for that slot alone.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.games.network.NetworkStatus as ConnectivityMonitor
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotStore
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper as ResponseFactory
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics as ErrorReporter
import kotlin.coroutines.cancellation.CancellationException

internal class PendingSlotSync(
  private val key: String,
  private val userAgent: UserAgent,
  private val slotStore: SlotStore,
  private val errorReporter: ErrorReporter,
  private val connectivity: ConnectivityMonitor
) {

  companion object {
    private const val TAG = "nf_cloudsave_syncPending"
  }

  suspend fun syncPending() {
    if (!connectivity.isOnline()) {
      Log.d(TAG, "can't sync while offline, skipping")
      return
    }

    // The state is matched by its enum ordinal, so reordering SlotState entries changes which
    // stored slots this query finds.
    val pendingSlotIds = slotStore.getSlotIds(
      key,
      SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
    )

    if (pendingSlotIds.isEmpty()) {
      // NO-OP
      return
    }

    pendingSlotIds.forEach { slotId ->
      slotStore.getSlot(key, slotId, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        ?.let {
          Log.d(TAG, "Syncing slot ${it.slotId}")
          syncSlot(it)
        }
    }
  }

  suspend fun syncSlot(slot: Slot) {
    try {
      if (slot.isTombstone()) {
        Log.d(
          TAG,
          "handling pending delete case, ${slot.profileGuid}, ${slot.slotId}, ${slot.requestUuid}"
        )
        // The request uses the uuid stored with the pending slot, and a fresh id from
        // ResponseFactory.newId only when the slot has none.
        DeleteSlotOperation(
          key,
          slot.slotId,
          userAgent,
          slotStore,
          errorReporter,
          slot.requestUuid ?: ResponseFactory.newId(),
          featureFlags = connectivity
        ).handleOnlineDelete(TAG, slot)
      } else {
        // A pending slot that is not a tombstone is reconciled with the server with
        // ConflictResolution.KEEP_LOCAL, since it holds an offline edit waiting to be uploaded.
        ConflictResolver(
          slot.requestUuid ?: ResponseFactory.newId(),
          key,
          slot.slotId,
          userAgent,
          slotStore,
          ConflictResolution.KEEP_LOCAL,
          errorReporter,
          connectivity
        ).resolveConflict()
      }
    } catch (e: CancellationException) {
      // Kotlin's CancellationException is itself an Exception, so this catch must come first.
      // Without it, the catch-all below would log a cancellation as a slot error and swallow it.
      throw e
    } catch (e: Exception) {
      // Other exceptions are reported here and not rethrown, so one failing slot does not stop
      // syncPending from handling the rest.
      errorReporter.logError(ResponseFactory.classify(e), e, slot.requestUuid)
    }
  }
}
