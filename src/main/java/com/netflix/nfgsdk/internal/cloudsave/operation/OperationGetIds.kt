package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.network.ConnectivityMonitor
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotType
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics
import com.netflix.nfgsdk.internal.cloudsave.request.GetIdsRequest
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
  

  private fun logResult (slotIds: List<String>, errorCode: CloudSaveStatus, operationId: String?)
      : NetflixResult<List<String>>
  {
    metrics.reportRead(gameId, CloudSaveReadType.getIds, null, null, errorCode, operationId = operationId)
    Log.d("nf_cloudsave_OperationGetIds", "response: $gameId errorCode: ${errorCode.name}, data: $slotIds")

    // Any status but OK drops the ids and returns only the error.
    return when (errorCode) {
      CloudSaveStatus.OK -> NetflixResult.withData(slotIds)
      else -> NetflixResult.withError(errorCode.toError())
    }
  }

  private suspend fun getIds (): List<String> {
    val dbIds: List<String> = dbDao.getSlotIds(userId, SlotType.LOCAL.ordinal)
    val result = mutableListOf<String>()
    dbIds.forEach { savedSlot ->
      val slot: Slot? = dbDao.getSlot(userId, savedSlot, SlotType.LOCAL.ordinal)
      // An id counts only if its local row exists and passes isValid, so listed ids with no slot
      // are dropped.
      if (null != slot && slot.isValid()) {
        result.add(savedSlot)
      }
    }
    return result
  }

  private suspend fun fetchIds(): NetflixResult<List<String>> {
    return try {
      val slotIds = dbIds()
      val result = logResult(slotIds, operationId = null, errorCode = CloudSaveStatus.OK)
      CloudSaveOperation.syncSlots(userId, dbDao)
      result
    } catch (e: Exception) {
      metrics.reportError(CloudSaveStatus.INTERNAL_ERROR, e, gameId)
      NetflixResult.withError(CloudSaveStatus.INTERNAL_ERROR.toError())
    }
  }

  /**
   * Stored ids minus the valid local slots, e.g. stored [a, b, c] with valid local {b} gives [a,
   * c]. An empty list returns at once, skipping the per-slot lookups.
   */
  private suspend fun dbIds() = distinctIds().let {
    if (it.isEmpty()) { it }
    else {
      val validLocalSlots = getIds().toSet()
      it - validLocalSlots
    }
  }

  private suspend fun pruneRemote(serverIds: NetflixResult<List<String>>) {
    // A failed request returns early, so an error never deletes remote rows.
    if (serverIds.getError() != null) return

    // Delete the remote slotIds that aren't returned from backend.
    val dbSlots = dbDao.getSlotIds(userId, SlotType.REMOTE.ordinal).toMutableList().apply { serverIds.getData()?.forEach{ remove(it) } }
    val logMessage = buildString { append("${StringTable4.decode(5028)}$gameId pruned remote dbSlots: $dbSlots") }
    Log.d(StringTableAdapterF.decode(5029), logMessage)
    for (dbSlot in dbSlots) {
      dbDao.deleteSlot(userId, dbSlot, SlotType.REMOTE.ordinal)
    }
  }

  private suspend fun distinctIds() = dbDao.getStoredSlotIds(userId).let { it.distinct() }

  /** Get a unique list of server and local valid slotIds. Both merged and matched in db and remotely */
  suspend fun run(): NetflixResult<List<String>> {
    Log.d(StringTable9.decode(5029), "$userId${StringTableAdapterE.decode(4)}$gameId")
    CloudSaveOperation.syncSlots(userId, dbDao)

    try {
      // Offline answers come only from the db.
      if (!connectivity.isOnline()) {
        return fetchIds()
      }

      val networkResult = GetIdsRequest(userAgent, gameId).execute()
      networkResult.result().getError()?.let { error ->
        metrics.reportError(CloudSaveStatus.fromCode(error.getCode()), null, gameId)
        // Code -3 answers an empty list with its error status, while any other error falls back to
        // db ids reported as OK.
        when (error.getCode()) {
          -3 -> {
            // Error -3 is answered with an empty list of ids.
            val slotIds = emptyList<String>()
            return logResult(slotIds, CloudSaveStatus.fromCode(error.getCode()), operationId = networkResult.operationId())
          }
          // Any other error answers with the ids kept in db.
          else -> return logResult(dbIds(), CloudSaveStatus.OK, operationId = networkResult.operationId())
        }
      }

      pruneRemote(networkResult.result())

      // Returns ids for all slots saved to db.
      val allSavedSlotIds: List<String> = dbDao.getAllSlotIds(userId)

      // Ids for slots retrieved from backend service.
      val retrievedSlotIds = networkResult.result().getData()

      // Saved slot ids that aren't valid local slots.
      val slotIdsMissingRemotely = (allSavedSlotIds - getIds().toSet())

      // Null server data leaves only the db ids. Otherwise both are merged without repeats, e.g.
      // server [x, y] and db [y, z] give [x, y, z].
      val serviceIds = when (retrievedSlotIds) {
        null -> slotIdsMissingRemotely
        else -> (retrievedSlotIds + slotIdsMissingRemotely).distinct()
      }

      val result = logResult(serviceIds, CloudSaveStatus.OK, operationId = networkResult.operationId())
      // Sync runs after the result is built, so the returned list reflects the db before this
      // sync.
      CloudSaveOperation.syncSlots(userId, dbDao)
      return result
    } catch (e: Exception) {
      // Exceptions are reported, then answered from the db below.
      metrics.reportError(CloudSaveOperation.errorCodeFor(e), e, gameId)
    }

    return fetchIds()
  }
}
