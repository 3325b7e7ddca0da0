/*
 * Settles a cloud-save slot that is in conflict by applying the chosen ConflictResolution.
 * Keep-remote removes every non-REMOTE copy of the slot and answers with the remote snapshot id.
 * Local copies the conflicting or local slot and marks it waiting for upload. It then either
 * returns at once when offline, hands the slot to the base operation, or runs a pending delete.
 * Results pass through the six-argument diff, and on failure handleError runs a simpler form of
 * the chosen path.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotStatus
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics as RemoteCloudSave
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as SlotResult
import com.netflix.nfgsdk.internal.cloudsave.a.DeleteSlotOperation as DeleteCloudSave
import kotlin.coroutines.cancellation.CancellationException

internal class ConflictResolver(
    private val accountId: String,
    profileGuid: String,
    appId: String,
    userAgent: UserAgent,
    database: CloudSaveDatabase,
    private val resolution: ConflictResolution,
    remote: RemoteCloudSave,
    private val metrics: com.netflix.games.network.NetworkStatus
) : SaveOperationBase<Unit>(accountId, profileGuid, appId, remote, userAgent, database) {

    public suspend fun resolveConflict(): NetflixResult<Unit> {
        Log.i(TAG, "${profileId}, ${slotId}, ${tag}, data: ${resolution.name}")
        return try {
            val result = if (ConflictResolution.KEEP_REMOTE == resolution) {
                remoteResolve()
            } else {
                localResolve()
            }
            CloudSaveMapper.flush(profileId, databaseMetrics)
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception goes to handleError, which tries again on the same remote or local
            // path.
            handleError(e)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun diff(slot: Slot, flag: Boolean) {
        // Every slot passed through here is stored as waiting for upload before the base class
        // handles it, whatever state it had.
        slot.state = SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        super.diff(slot, flag)
    }

    /**
     * The copy comes from findSlot(true), so its snapshot id is null; with no candidate slot the
     * call still succeeds through finish(null).
     */
    private suspend fun localResolve(): NetflixResult<Unit> {
        val slot = findSlot(true) ?: return finish(null)

        // Offline, the slot is only saved as waiting for upload and the caller gets OK.
        if (!metrics.isOnline()) {
            return resolveSlot(slot)
        }
        diff(slot, false)

        // If there is no pending delete, the slot is handed to the base operation
        if (!slot.isTombstone()) {
            return CompositeMetrics(TAG, slot)
        }

        Log.i(TAG, "doing pending delete for local resolve case ${profileId}, ${slotId}, ${tag}")
        // For a tombstoned slot while online, the delete is sent now, reusing the slot's request
        // id or a new one when none is stored.
        val result = DeleteCloudSave(
            profileId,
            slotId,
            userAgent,
            databaseMetrics,
            compositeMetrics,
            slot.requestUuid ?: CloudSaveMapper.newId(),
            true,
            metrics
        ).handleOnlineDelete(TAG, slot)

        Log.i(
            TAG,
            "previousUpload result ${profileId}, ${slotId}, ${tag}, ${result.result.error?.code}"
        )
        // The delete's error code, or 0 when there is no error, becomes the status; slotId goes in
        // as the message, with the error message and trace id.
        return diff(
            SlotResult.fromCode(result.result.error?.code ?: 0),
            slotId,
            null,
            null,
            result.result.error?.message,
            result.traceId
        )
    }

    private suspend fun remoteResolve(): NetflixResult<Unit> {
        // Only the REMOTE row is left; if it is missing, finish gets a null snapshot id.
        databaseMetrics.deleteOtherStateSlot(profileId, slotId, SlotStatus.REMOTE.ordinal)
        val slot: Slot? = databaseMetrics.getSlot(profileId, slotId, SlotStatus.REMOTE.ordinal)
        return finish(slot?.lastSnapshotId)
    }

    private suspend fun resolveSlot(slot: Slot): NetflixResult<Unit> {
        diff(slot, true)
        val s = slot.lastSnapshotId
        return finish(s)
    }

    private suspend fun finish(s: String?): NetflixResult<Unit> {
        // All good, reply to the caller
        val hasUponSuccess = diff(SlotResult.OK, slotId, s, null, null, null)

        CloudSaveMapper.flush(profileId, databaseMetrics)

        return hasUponSuccess
    }

    /**
     * Looks for a CONFLICT row first, then any row in localStates. The result is a new Slot with
     * the found content, LOCAL_IN_FLIGHT state and this operation's tag; availableForSave true
     * drops the stored snapshot id.
     */
    private suspend fun findSlot(availableForSave: Boolean): Slot? {
        // Check for slot in conflict
        var slot: Slot? = databaseMetrics.getSlot(profileId, slotId, SlotStatus.CONFLICT.ordinal)

        if (slot == null) {
            // Otherwise take a slot in one of the listed states
            slot = databaseMetrics.getSlot(profileId, slotId, SlotStatus.localStates())
            if (slot == null) return null
        }

        val s = if (availableForSave) null else slot.lastSnapshotId

        return Slot(profileId, slotId, slot.content, SlotStatus.LOCAL_IN_FLIGHT.ordinal, s, tag, null)
    }

    /**
     * OK and SLOT_CONFLICT, after switchStatus, both count as success; any other status becomes an
     * error with its code and s2 as the message.
     */
    override fun diff(
        slotResult: SlotResult,
        message: String?,
        s: String?,
        slot: com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple?,
        s2: String?,
        s3: String?
    ): NetflixResult<Unit> {
        var hasVar = CloudSaveMapper.switchStatus(slotResult, message, profileId, userAgent.getCurrentProfileGuid())
        compositeMetrics.logClResolveResponse(tag, resolution, message, s, hasVar, null, s3)
        return when (hasVar) {
            SlotResult.OK,
            SlotResult.SLOT_CONFLICT -> NetflixResult.withData(Unit)
            else -> NetflixResult.withError(hasVar.code, s2)
        }
    }

    private suspend fun handleError(e: Exception): NetflixResult<Unit> {
        compositeMetrics.logError(CloudSaveMapper.classify(e), e, accountId)
        if (resolution == ConflictResolution.KEEP_REMOTE) {
            // Retry resolving remotely
            return remoteResolve()
        }
        // Local resolve: mark a found slot for upload, otherwise just finish
        val slot = findSlot(false) ?: return finish(null)

        // Unlike localResolve, this keeps the stored snapshot id and skips the online and
        // tombstone checks.
        return resolveSlot(slot)
    }

    companion object {
        private val TAG = "nf_cloudsave_OperationResolveConflict"
    }
}
