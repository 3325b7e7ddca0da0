package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.e.CompositeMetrics
import com.netflix.nfgsdk.internal.cloudsave.set as CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.d.diff as SaveResponse
import com.netflix.nfgsdk.internal.cloudsave.d.set as SaveRequest
import com.netflix.nfgsdk.internal.cloudsave.db.setIsValid as ConflictResult
import com.netflix.nfgsdk.internal.cloudsave.db.toString as SlotStatus

/**
 * T is the payload type of the NetflixResult that the abstract diff builds.
 */
internal abstract class set<T>(
    protected val tag: String,
    protected val profileId: String,
    protected val slotId: String,
    protected val compositeMetrics: CompositeMetrics,
    protected val userAgent: UserAgent,
    protected val databaseMetrics: com.netflix.nfgsdk.internal.cloudsave.db.CompositeMetrics
) {
    suspend fun CompositeMetrics(logTag: String, slot: Slot): NetflixResult<T> {
        val p: String = setIsValid.putMetric.putMetric(profileId, slotId, databaseMetrics)
        // Only the first characters of the slot content are logged
        Log.putMetric(logTag, "${slot.diff()}, ${slot.getMetric()}, ${slot.getMetrics()} LatestSnapshotId:$p, content: ${if (slot.set()?.length ?: 0 < 10) slot.set() else slot.set()?.substring(0, 10)}")
        // Slot content and getMetrics() must be non-null, or the !! throws NullPointerException
        // before any request is made.
        val responseResult = SaveRequest(slotId, p, slot.set()!!, slot.getMetrics()!!, userAgent, slot.diff()).diff()
        return handleResponse(slot, responseResult)
    }

    private suspend fun handleResponse(localSlot: Slot, responseResult: SaveResponse): NetflixResult<T> {
        // The slot counts as stored locally if it is found by the response's key or in one of the pending states
        val slotExists = databaseMetrics.set(profileId, responseResult.getMetric(), responseResult.isValid()) != null ||
            databaseMetrics.set(profileId, responseResult.getMetric(), SlotStatus.diff.diff()) != null
        when (responseResult.CompositeMetrics()) {
            CloudSaveStatus.OK -> {
                if (slotExists) {
                    databaseMetrics.getMetric(profileId, slotId, SlotStatus.REMOTE.ordinal)
                }
                databaseMetrics.set(setIsValid.putMetric.diff(profileId, responseResult))
                return diff(CloudSaveStatus.OK, responseResult.getMetric(), responseResult.putMetric(), null, null, responseResult.setIsValid())
            }
            CloudSaveStatus.SLOT_CONFLICT -> {
                databaseMetrics.set(setIsValid.putMetric.diff(profileId, responseResult))
                if (!slotExists) {
                    // With no matching local slot, a conflict is reported as NETWORK rather than
                    // SLOT_CONFLICT, and only the response is stored.
                    return diff(CloudSaveStatus.NETWORK, responseResult.getMetric(), responseResult.putMetric(), null, null, responseResult.setIsValid())
                }
                databaseMetrics.CompositeMetrics(profileId, slotId, responseResult.isValid())
                databaseMetrics.set(setIsValid.putMetric.putMetric(profileId, localSlot))
                val databaseStoreResult = setIsValid.putMetric.set(profileId, slotId, databaseMetrics)
                return diff(responseResult.CompositeMetrics(), slotId, databaseStoreResult.getMetric()?.putMetric(), databaseStoreResult, null, responseResult.setIsValid())
            }
            CloudSaveStatus.BLOB_SIZE_LIMIT_EXCEEDED,
            CloudSaveStatus.BLOB_LIMIT_EXCEEDED,
            CloudSaveStatus.PLAYER_NOT_SELECTED,
            CloudSaveStatus.BLOB_NAME_INVALID -> {
                // For these rejections the LOCAL_IN_FLIGHT row is handled first, and the local
                // slot is then stored again as LOCAL_OFFLINE_WAITING_UPLOAD.
                databaseMetrics.diff(profileId, slotId, SlotStatus.LOCAL_IN_FLIGHT.ordinal)
                localSlot.diff(SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
                databaseMetrics.putMetric(localSlot)
                return diff(responseResult.CompositeMetrics(), responseResult.getMetric(), responseResult.putMetric(), null, responseResult.set(), responseResult.setIsValid())
            }
            CloudSaveStatus.BLOB_NAME_NOT_FOUND -> {
                if (slotExists) {
                    databaseMetrics.CompositeMetrics(profileId, slotId, responseResult.isValid())
                }
                databaseMetrics.diff(profileId, slotId, SlotStatus.REMOTE.ordinal)
                return diff(responseResult.CompositeMetrics(), responseResult.getMetric(), responseResult.putMetric(), null, responseResult.set(), responseResult.setIsValid())
            }
            else -> {
                compositeMetrics.CompositeMetrics(responseResult.CompositeMetrics(), null, tag)
                // An unrecognised status is passed to compositeMetrics with the tag, and the local
                // slot is then stored with remoteUpdate set.
                diff(localSlot, true)
            }
        }
        // Only the else branch reaches this line, because every other branch returns, so an
        // unlisted status still reports OK for the requested slotId.
        return diff(CloudSaveStatus.OK, slotId, null, null, null, responseResult.setIsValid())
    }

    /**
     * Builds the result handed back to the caller of the save operation.
     */
    abstract fun diff(response: CloudSaveStatus, slotId: String?, snapshotId: String?, databaseStoreResult: ConflictResult?, errorMessage: String?, extra: String?): NetflixResult<T>

    /**
     * This is open so subclasses can change how a slot is stored once the response has been
     * handled.
     */
    open suspend fun diff(localSlot: Slot, remoteUpdate: Boolean) {
        if (remoteUpdate) {
            localSlot.putMetric(com.netflix.games.internal.diff.set.putMetric())
        }
        databaseMetrics.getMetric(profileId, slotId, SlotStatus.REMOTE.ordinal)
        databaseMetrics.putMetric(localSlot)
        setIsValid.putMetric.CompositeMetrics(profileId, databaseMetrics)
    }

    companion object {
        @JvmStatic
        fun diff(tag: String, response: CloudSaveStatus, content: String, localSnapshotId: String?, remoteSnapshotId: String?) {
            Log.putMetric(tag, "sendResponse: $content, $localSnapshotId, $remoteSnapshotId, ${response.name}, ")
        }
    }
}
