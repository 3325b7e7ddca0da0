/*
 * Lists the cloud-save slot ids for one user and game by combining the server's answer with the
 * slot ids stored in the local database. run first flushes the mapper. When offline it answers
 * from the database; otherwise it asks the server through GetIdsRequest, prunes stale REMOTE rows
 * and merges both sources. Every answer goes through logResult, which records a getIds read metric
 * and turns the status into data or an error. Tombstoned ids waiting for upload are removed from
 * the database side of every list built here.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.network.NetworkStatus as ConnectivityMonitor
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotType
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper as CloudSaveOperation
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics
import com.netflix.nfgsdk.internal.cloudsave.d.GetIdsRequest
import unnamed.StringTable4
import unnamed.StringTable9
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

internal class OperationGetIds (
  private val userId: String,
  private val userAgent: UserAgent,
  private val dbDao: SlotDao,
  private val metrics: CloudSaveMetrics,
  private val gameId: String,
  private val connectivity: ConnectivityMonitor
) {

  companion object
  

  /**
   * Only CloudSaveStatus.OK yields data. Any other status returns an error with its code and drops
   * slotIds, though the ids still appear in the debug log.
   */
  private fun logResult (slotIds: List<String>, errorCode: CloudSaveStatus, operationId: String?)
      : NetflixResult<List<String>>
  {
    metrics.logClReadResponse(gameId, CloudSaveReadType.getIds, null, null, errorCode, null, operationId)
    Log.d("nf_cloudsave_OperationGetIds", "response: $gameId errorCode: ${errorCode.name}, data: $slotIds")

    return when (errorCode) {
      CloudSaveStatus.OK -> NetflixResult.withData(slotIds)
      else -> NetflixResult.withError(errorCode.code)
    }
  }

  /**
   * Returns the ids of LOCAL_OFFLINE_WAITING_UPLOAD slots whose stored row is a tombstone. Ids
   * whose row lookup returns null are skipped.
   */
  private suspend fun getIds (): List<String> {
    val dbIds: List<String> = dbDao.getSlotIds(userId, SlotType.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
    val result = mutableListOf<String>()
    dbIds.forEach { savedSlot ->
      val slot: Slot? = dbDao.getSlot(userId, savedSlot, SlotType.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
      if (null != slot && slot.isTombstone()) {
        result.add(savedSlot)
      }
    }
    return result
  }

  /**
   * This is the database-only answer, used when offline and after a failed network attempt. Any
   * exception while reading, logging or flushing becomes an INTERNAL error. The result is built
   * before flush runs, so it reflects the rows as they were before that flush.
   */
  private suspend fun fetchIds(): NetflixResult<List<String>> {
    return try {
      val slotIds = dbIds()
      val result = logResult(slotIds, operationId = null, errorCode = CloudSaveStatus.OK)
      CloudSaveOperation.flush(userId, dbDao)
      result
    } catch (e: Exception) {
      metrics.logError(CloudSaveStatus.INTERNAL, e, gameId)
      NetflixResult.withError(CloudSaveStatus.INTERNAL.code)
    }
  }

  /**
   * Gives the distinct ids over all slot rows minus the tombstone ids from getIds. For example,
   * rows a, b, b, c with c tombstoned give [a, b]. An empty list returns at once and skips the
   * tombstone queries.
   */
  private suspend fun dbIds() = distinctIds().let {
    if (it.isEmpty()) { it }
    else {
      val validLocalSlots = getIds().toSet()
      it - validLocalSlots
    }
  }

  private suspend fun pruneRemote(serverIds: NetflixResult<List<String>>) {
    // Pruning runs only on an error-free server result. If data is null, nothing is removed from
    // the list below, so every REMOTE id would be deleted.
    if (serverIds.error != null) return

    // Delete the remote slotIds that aren't returned from backend.
    val dbSlots = dbDao.getSlotIds(userId, SlotType.REMOTE.ordinal).toMutableList().apply { serverIds.data?.forEach{ remove(it) } }
    val logMessage = buildString { append("${StringTable4.decode(5028)}$gameId pruned remote dbSlots: $dbSlots") }
    Log.d(StringTableAdapterF.decode(5029), logMessage)
    // Only rows in REMOTE state are deleted; rows with the same id in other states stay.
    for (dbSlot in dbSlots) {
      dbDao.deleteSlot(userId, dbSlot, SlotType.REMOTE.ordinal)
    }
  }

  /**
   * Collapses ids that appear more than once across the user's slot rows.
   */
  private suspend fun distinctIds() = dbDao.getSlotIds(userId).let { it.distinct() }

  /** Get a unique list of server and local valid slotIds. Both merged and matched in db and remotely */
  suspend fun run(): NetflixResult<List<String>> {
    Log.d(StringTable9.decode(5029), "$userId${StringTableAdapterE.decode(4)}$gameId")
    // The flush runs before any read, so the offline and online branches both read the database
    // after it.
    CloudSaveOperation.flush(userId, dbDao)

    try {
      if (!connectivity.isOnline()) {
        return fetchIds()
      }

      // The traceId from this request is passed as operationId in every log on the network path.
      val networkResult = GetIdsRequest(userAgent, gameId).diff()
      networkResult.result.error?.let { error ->
        metrics.logError(CloudSaveStatus.fromCode(error.code), null, gameId)
        // Code -3 answers with an empty list and the status mapped from -3. Any other error
        // ignores the server and answers with dbIds as OK.
        when (error.code) {
          -3 -> {
            // Error -3 is answered with an empty list of ids.
            val slotIds = emptyList<String>()
            return logResult(slotIds, CloudSaveStatus.fromCode(error.code), operationId = networkResult.traceId)
          }
          // Any other error answers with the ids kept in db.
          else -> return logResult(dbIds(), CloudSaveStatus.OK, operationId = networkResult.traceId)
        }
      }

      // Pruning comes before allSavedSlotIds is read, so deleted REMOTE ids are not merged back
      // in.
      pruneRemote(networkResult.result)

      // Returns ids for all slots saved to db.
      val allSavedSlotIds: List<String> = dbDao.getSlotIds(userId)

      // Ids for slots retrieved from backend service.
      val retrievedSlotIds = networkResult.result.data

      // Saved slot ids that aren't valid local slots.
      val slotIdsMissingRemotely = (allSavedSlotIds - getIds().toSet())

      // Example: server [a, b], saved ids [b, c, d] with d tombstoned gives missing [b, c] and a
      // result of [a, b, c]. With null server data, the missing list is returned without
      // deduplication.
      val serviceIds = when (retrievedSlotIds) {
        null -> slotIdsMissingRemotely
        else -> (retrievedSlotIds + slotIdsMissingRemotely).distinct()
      }

      val result = logResult(serviceIds, CloudSaveStatus.OK, operationId = networkResult.traceId)
      CloudSaveOperation.flush(userId, dbDao)
      return result
    } catch (e: Exception) {
      // After logging the classified error, control falls through to the database answer below.
      metrics.logError(CloudSaveOperation.classify(e), e, gameId)
    }

    return fetchIds()
  }
}
