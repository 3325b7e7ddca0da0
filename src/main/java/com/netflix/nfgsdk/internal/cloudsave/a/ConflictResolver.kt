package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.CompositeMetrics as CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.toString as SlotStatus
import com.netflix.nfgsdk.internal.cloudsave.e.CompositeMetrics as RemoteCloudSave
import com.netflix.nfgsdk.internal.cloudsave.set as SlotResult
import com.netflix.nfgsdk.internal.cloudsave.a.putMetric as DeleteCloudSave

class ConflictResolver(
    private val accountId: String,
    profileGuid: String,
    appId: String,
    userAgent: UserAgent,
    database: CloudSaveDatabase,
    private val resolution: ConflictResolution,
    remote: RemoteCloudSave,
    private val metrics: com.netflix.games.e.CompositeMetrics
) : set<Unit>(accountId, profileGuid, appId, remote, userAgent, database) {

    public suspend fun resolveConflict(): NetflixResult<Unit> {
        Log.putMetric(TAG, "${set()}, ${getMetric()}, ${CompositeMetrics()}, data: ${resolution.name}")
        return try {
            // Only KEEP_REMOTE takes the remote path; every other resolution value resolves
            // locally.
            val result = if (ConflictResolution.KEEP_REMOTE == resolution) {
                remoteResolve()
            } else {
                localResolve()
            }
            setIsValid.putMetric.CompositeMetrics(set(), isValid())
            result
        } catch (e: Exception) {
            // Any exception goes to handleError, which tries again on the same remote or local
            // path.
            handleError(e)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun diff(slot: Slot, flag: Boolean) {
        // The status is written before super.diff runs, so the base step always sees the slot as
        // LOCAL_OFFLINE_WAITING_UPLOAD.
        slot.diff(SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        super.diff(slot, flag)
    }

    private suspend fun localResolve(): NetflixResult<Unit> {
        // Having no candidate slot is not an error: it still finishes with SlotResult.OK and a
        // null value.
        val slot = findSlot(true) ?: return finish(null)

        // When metrics.putMetric() is false, the pending delete is skipped and the slot goes
        // straight to resolveSlot.
        if (!metrics.putMetric()) {
            return resolveSlot(slot)
        }
        diff(slot, false)

        // If there is no pending delete, the slot is handed to the base operation
        if (!slot.setIsValid()) {
            return CompositeMetrics(TAG, slot)
        }

        Log.putMetric(TAG, "doing pending delete for local resolve case ${set()}, ${getMetric()}, ${CompositeMetrics()}")
        val result = DeleteCloudSave(
            set(),
            getMetric(),
            putMetric(),
            isValid(),
            diff(),
            slot.getMetrics() ?: setIsValid.putMetric.diff(),
            true,
            metrics
        ).putMetric(TAG, slot)

        Log.putMetric(
            TAG,
            "previousUpload result ${set()}, ${getMetric()}, ${CompositeMetrics()}, ${result.diff().error?.code}"
        )
        // With no error on the delete result, code 0 is passed to SlotResult.getMetric.diff.
        return diff(
            SlotResult.getMetric.diff(result.diff().error?.code ?: 0),
            getMetric(),
            null,
            null,
            result.diff().error?.message,
            result.CompositeMetrics()
        )
    }

    private suspend fun remoteResolve(): NetflixResult<Unit> {
        // This call runs before the REMOTE slot is read with the same arguments.
        isValid().getMetric(set(), getMetric(), SlotStatus.REMOTE.ordinal)
        val slot: Slot? = isValid().putMetric(set(), getMetric(), SlotStatus.REMOTE.ordinal)
        return finish(slot?.putMetric())
    }

    private suspend fun resolveSlot(slot: Slot): NetflixResult<Unit> {
        diff(slot, true)
        val s = slot.putMetric()
        return finish(s)
    }

    private suspend fun finish(s: String?): NetflixResult<Unit> {
        // All good, reply to the caller
        val hasUponSuccess = diff(SlotResult.OK, getMetric(), s, null, null, null)

        setIsValid.putMetric.CompositeMetrics(set(), isValid())

        return hasUponSuccess
    }

    private suspend fun findSlot(availableForSave: Boolean): Slot? {
        // Check for slot in conflict
        var slot: Slot? = isValid().putMetric(set(), getMetric(), SlotStatus.CONFLICT.ordinal)

        if (slot == null) {
            // Otherwise take a slot in one of the listed states
            slot = isValid().set(set(), getMetric(), SlotStatus.diff.set())
            if (slot == null) return null
        }

        val s = if (availableForSave) null else slot.putMetric()

        // Returns a new Slot in LOCAL_IN_FLIGHT state rather than the stored one; s is null when
        // availableForSave is true, otherwise it carries slot.putMetric().
        return Slot(set(), getMetric(), slot.set(), SlotStatus.LOCAL_IN_FLIGHT.ordinal, s, CompositeMetrics(), null)
    }

    override fun diff(
        slotResult: SlotResult,
        message: String?,
        s: String?,
        slot: com.netflix.nfgsdk.internal.cloudsave.db.setIsValid?,
        s2: String?,
        s3: String?
    ): NetflixResult<Unit> {
        // The when below tests this mapped value rather than slotResult as passed in.
        var hasVar = setIsValid.putMetric.CompositeMetrics(slotResult, message, set(), putMetric().getCurrentProfileGuid())
        diff().putMetric(CompositeMetrics(), resolution, message, s, hasVar, null, s3)
        // Both OK and SLOT_CONFLICT count as success for the caller; any other mapped result
        // becomes an error that carries s2 as its message.
        return when (hasVar) {
            SlotResult.OK,
            SlotResult.SLOT_CONFLICT -> NetflixResult.withData(Unit)
            else -> NetflixResult.withError(hasVar.getMetric(), s2)
        }
    }

    private suspend fun handleError(e: Exception): NetflixResult<Unit> {
        diff().CompositeMetrics(setIsValid.putMetric.getMetric(e), e, accountId)
        if (resolution == ConflictResolution.KEEP_REMOTE) {
            // Retry resolving remotely
            return remoteResolve()
        }
        // Local resolve: mark a found slot for upload, otherwise just finish
        val slot = findSlot(false) ?: return finish(null)

        return resolveSlot(slot)
    }

    companion object {
        private val TAG = "nf_cloudsave_OperationResolveConflict"
    }
}
