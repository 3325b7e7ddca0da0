/*
 * Runs one cloud-save sync for the current owner and slot, choosing a path by the configured
 * conflict resolution. Under KEEP_REMOTE, execute removes REMOTE-state rows and reports success
 * with any remote guid still found. Otherwise syncSlots takes the pending or syncable local slot
 * as an IN_PROGRESS copy. It then either applies that copy through syncToCloud when cloud upload
 * is disabled, or uploads it with SlotUploader and maps the returned error code to a status. Any
 * exception goes to handleException, which logs it and tries a simpler fallback path.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.games.NetflixResult
import com.netflix.games.config.CloudSaveConfig
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSnapshot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

internal class CloudSaveSync(
        baseKey: String,
        collectionKey: String,
        profileGuid: String,
        userAgent: UserAgent,
        slotDao: SlotDao,
        conflictResolution: ConflictResolution,
        logger: CloudSaveLogger,
        cloudSaveConfig: CloudSaveConfig)
    : CloudSaveOperation<Unit>(baseKey, collectionKey, profileGuid, logger, userAgent, slotDao) {

    private val baseKey = baseKey
    private val conflict = conflictResolution
    private val cloudSaveConfig = cloudSaveConfig

    companion object

    @Throws(DatabaseException::class)
    override suspend fun syncToCloud(slot: Slot, existingBlob: Boolean) {
        // Replaces the IN_PROGRESS state that fetchSlot sets, so the slot reaches the base sync as
        // COMMITTED.
        slot.state = SlotState.COMMITTED.ordinal
        super.syncToCloud(slot, existingBlob)
    }

    // Looks for a pending slot first, then for one in any of the syncable states,
    // and returns an in-progress copy of it.
    @Throws(DatabaseException::class)
    private suspend fun fetchSlot(dropGuid: Boolean): Slot? {
        var storedSlot = slotDao.findSlot(ownerId, slotId, SlotState.PENDING.ordinal)
        if (storedSlot == null) {
            storedSlot = slotDao.findSlotInStates(ownerId, slotId, SlotState.syncableStates())
            if (storedSlot == null) {
                return null
            }
        }
        // syncSlots passes true, so its copy carries no guid; the exception fallback passes false
        // and keeps the stored guid.
        val guidToSync = if (dropGuid) null else storedSlot.guid
        return Slot(ownerId, slotId, storedSlot.data, SlotState.IN_PROGRESS.ordinal, guidToSync, sessionId, null)
    }

    @Throws(DatabaseException::class)
    private suspend fun applySlot(slot: Slot): NetflixResult<Unit> {
        // The guid is read only after syncToCloud returns, so any value set during the sync is the
        // one reported.
        syncToCloud(slot, true)
        val remoteSlotGuid = slot.guid
        return reportSlotError(remoteSlotGuid)
    }

    @Throws(DatabaseException::class)
    private suspend fun syncSlots(): NetflixResult<Unit> {
        val TAG = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ےۺ۰_۱`(5171)
        val separator = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(4)
        // With no pending or syncable slot, the result is success with a null guid, followed by
        // cleanup.
        val localSlot = fetchSlot(true) ?: return reportSlotError(null)
        // With upload disabled, the slot is only passed to syncToCloud as an existing blob, and no
        // upload is attempted.
        if (!cloudSaveConfig.isCloudUploadEnabled()) {
            return applySlot(localSlot)
        }
        // Here existingBlob is false, and the slot's validity is checked only after this sync.
        syncToCloud(localSlot, false)
        if (!localSlot.isValid) {
            return reportInvalidSlot(TAG, localSlot)
        }
        Log.info(TAG, StringBuilder(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(5174)).append(ownerId).append(separator).append(slotId).append(separator).append(sessionId).toString())
        val uploader = SlotUploader(ownerId, slotId, userAgent, slotDao, logger,
                localSlot.metadata ?: CloudSaveUtils.defaultMetadata(), true, cloudSaveConfig)
        val response = uploader.upload(TAG, localSlot)
        val errorCode = response.result.error?.code
        Log.info(TAG, StringBuilder(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(5175)).append(ownerId).append(separator).append(slotId).append(separator).append(sessionId).append(separator).append(errorCode).toString())
        // A response without an error is mapped as code 0.
        val status = CloudSaveStatus.fromErrorCode(response.result.error?.code ?: 0)
        // The upload path reports no guid or snapshot; the error message and response details go
        // into the logged result.
        return buildResult(status, slotId, null, null, response.result.error?.message, response.details)
    }

    @Throws(DatabaseException::class)
    private suspend fun resolveConflicts(): NetflixResult<Unit> {
        slotDao.deleteSlots(ownerId, slotId, SlotState.REMOTE.ordinal)
        val remoteSlot = slotDao.findSlot(ownerId, slotId, SlotState.REMOTE.ordinal)
        // Reports success with the guid of a REMOTE slot if the lookup finds one, otherwise null.
        return reportSlotError(remoteSlot?.guid)
    }

    @Throws(DatabaseException::class)
    private suspend fun reportSlotError(profile: String?): NetflixResult<Unit> {
        // The result is built before cleanup, and a DatabaseException thrown by cleanUp propagates
        // to the caller.
        val result = buildResult(CloudSaveStatus.SUCCESS, slotId, profile, null, null, null)
        CloudSaveUtils.cleanUp(ownerId, slotDao)
        return result
    }

    @Throws(DatabaseException::class)
    private suspend fun handleException(throwable: Exception): NetflixResult<Unit> {
        logger.logError(CloudSaveUtils.errorCategory(throwable), throwable, baseKey)
        // Under KEEP_REMOTE, the fallback reruns the same resolve path; other modes retry by
        // applying the local slot with its guid kept.
        if (conflict == ConflictResolution.KEEP_REMOTE) {
            return resolveConflicts()
        }
        val localSlot = fetchSlot(false)
        return localSlot?.let { applySlot(it) } ?: reportSlotError(null)
    }

    override fun buildResult(status: CloudSaveStatus, slotId: String?, guid: String?, snapshot: SlotSnapshot?, errorMessage: String?, details: String?): NetflixResult<Unit> {
        // The final status comes from resolveStatus, which takes the slot, the owner and the
        // current profile guid. It can therefore differ from the status that was passed in.
        val finalStatus = CloudSaveUtils.resolveStatus(status, slotId, ownerId, userAgent.getCurrentProfileGuid())
        logger.logResult(sessionId, this.conflict, slotId, guid, finalStatus, null, details)
        return when (finalStatus) {
            CloudSaveStatus.SUCCESS, CloudSaveStatus.NOT_MODIFIED -> NetflixResult.withData(Unit)
            else -> NetflixResult.withError<Unit>(finalStatus.errorCode, errorMessage)
        }
    }

    @Throws(DatabaseException::class)
    suspend fun execute(): NetflixResult<Unit> {
        val separator = _u6e3u6d0u6f7u6cdu6d0.`_۵_ۇۚ۷۵_`(4)
        Log.info(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(5171),
                ownerId + separator + slotId + separator + sessionId + ", data: " + conflict.name)
        try {
            val result = if (conflict == ConflictResolution.KEEP_REMOTE) {
                resolveConflicts()
            } else {
                syncSlots()
            }
            // Cleanup runs after either branch; paths that end in reportSlotError have already
            // cleaned up once.
            CloudSaveUtils.cleanUp(ownerId, slotDao)
            return result
        } catch (e: Exception) {
            // Catches exceptions from either branch and from cleanup; a DatabaseException thrown
            // inside handleException still escapes execute.
            return handleException(e)
        }
    }
}
