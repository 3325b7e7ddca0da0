/*
 * Implements a cloud-save blob store in which every public operation logs a request, runs in a
 * background coroutine, and waits for a one-time platform initialization. After that it checks the
 * platform status and the current profile and either reports an error or hands the request to the
 * queue. initPlatform is guarded by a mutex and a volatile status, and it fills userAgent and
 * attaches blobDb to the queue on success. Error callbacks always run through runOnMain. Each
 * requestId ties a request log to its response log or to the queued work.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.games.network.NetworkStatus as GamesClient
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper as CloudSaveUtils
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as BlobDbStoreApi
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManagerImpl as BlobDbStore
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics as BlobApi
import com.netflix.nfgsdk.internal.cloudsave.queue.CompositeMetrics as BlobApiQueue
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as CloudSaveFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implementation of [BlobStoreApi].
 *
 * Every operation waits for the Netflix Platform to be initialized and reports an error
 * through the API callback if the platform is not ready or no profile is available.
 */
internal class BlobStoreClient(
    private val blobApi: BlobApi,
    gameContext: GameAppContext,
    private val platform: NetflixPlatform,
    private val gamesClient: GamesClient,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): BlobStoreApi {
    companion object {
        // maps the platform status and the current profile to the error reported to callers
        private fun createError(status: StatusCode, playerProfileId: String?): Error? {
            // Checks run in order, so a failed platform wins over a missing profile: status
            // NETWORK_ERROR with a null profile yields code -2 and the status text, not -3.
            if (status != StatusCode.OK) return Error(-2, status.toString())
            if (playerProfileId == null) return Error(-3)
            return null
        }
    }

    private val TAG = "nf_BlobStoreClientImpl"
    /**
     * Set only inside initPlatform after a successful initialize; until then every operation reads
     * a null profile id.
     */
    private var userAgent: UserAgent? = null
    @JvmField
    var blobDb: BlobDbStoreApi = BlobDbStore(gameContext.getContext(), blobApi)
    /**
     * Volatile so the unlocked check in initPlatform sees an OK written by another coroutine on a
     * different IO thread.
     */
    @Volatile private var status: StatusCode = StatusCode.UNKNOWN
    /**
     * Serializes initialization so that concurrent callers wait for one initialize call instead of
     * each starting their own.
     */
    private val mutex: Mutex = Mutex()
    /**
     * Receives the scope's coroutine context and does the actual get, save, read, delete and
     * resolve work once the checks pass.
     */
    private val queue = BlobApiQueue(blobApi, gameContext.getContext(), gamesClient, scope.coroutineContext)

    init {
        // start the platform init workflow on construction in the background
        scope.launch { initPlatform() }
    }

    // we will return the cached status if previously initialized or an actual function call
    // to initialize the platform
    private suspend fun initPlatform(): StatusCode {
        // Fast path without the lock once initialization has succeeded.
        if (status == StatusCode.OK) return status
        mutex.withLock {
            // Checked again under the lock, because another caller may have finished initializing
            // while this one was waiting.
            if (status == StatusCode.OK) return status
            val result = platform.initialize()
            if (result.isSucceeded()) {
                userAgent = platform.getServices().getAgent(UserAgent::class.java)
                // Runs before status becomes OK, so any caller that sees OK finds the queue
                // already attached to the user agent and the database.
                queue.initialize(userAgent!!, blobDb) // attach db to queue
                Log.i(TAG, "Netflix platform init success")
            } else {
                Log.e(TAG, "Netflix platform init failed with ${result.getStatusCode()}")
            }
            // A failure code is stored rather than OK, so the next operation takes the lock and
            // calls initialize again.
            status = result.getStatusCode()
        }
        return status
    }

    override fun getPlayerBlobs(callback: Callback<List<String>>) {
        // The same id goes to the request log and then to either the error response log or the
        // queue, which lets the two be matched.
        val requestId = CloudSaveUtils.newId()
        blobApi.logClReadRequest(requestId, CloudSaveReadType.getIds)

        scope.launch {
            // Suspends until initialization finishes; the init block may still be holding the
            // mutex.
            val status = initPlatform()
            // Read after initialization so that it reflects the profile at the time of the
            // request, not at construction.
            val playerProfileId = userAgent?.getCurrentProfileGuid()
            val error = createError(status, playerProfileId)
            if (error != null) {
                blobApi.logClReadResponse(
                    requestId, CloudSaveReadType.getIds, null, null,
                    CloudSaveFailure.fromCode(error.code), null, null
                )
                // Errors are delivered on the main thread, while this coroutine runs on the IO
                // dispatcher.
                CloudSaveUtils.runOnMain {
                    callback.onResult(NetflixResult.withError(error))
                }
            } else {
                // The profile id is non-null here because createError returns null only when it is
                // given a non-null id.
                queue.getIds(requestId, playerProfileId!!, callback)
            }
        }
    }

    override fun writePlayerBlob(
        blobName: String,
        container: BlobContainer,
        callback: Callback<WritePlayerBlobResult>
    ) {
        val requestId = CloudSaveUtils.newId()
        // The request is logged before validation, so a null blob is logged as null bytes and is
        // rejected only afterwards.
        blobApi.logClWriteRequest(
            requestId, CloudSaveWriteType.saveSlot, blobName, null, container.blob?.toByteArray()
        )

        scope.launch {
            val status = initPlatform()
            val playerProfileId = userAgent?.getCurrentProfileGuid()
            val blob = container.blob
            // a missing or empty blob is rejected
            val error = createError(status, playerProfileId)
                ?: if (blob == null || blob.isEmpty()) Error(-1005) else null

            if (error != null) {
                blobApi.logClWriteResponse(
                    requestId, CloudSaveWriteType.saveSlot, blobName, null,
                    CloudSaveFailure.fromCode(error.code), null, null
                )
                CloudSaveUtils.runOnMain {
                    callback.onResult(NetflixResult.withError(error))
                }
            } else {
                // Non-null here, because the check above turns a null blob into an error.
                val checksum = container.blob!!
                queue.save(
                    requestId, playerProfileId!!, blobName, checksum, callback
                )
            }
        }
    }

    override fun readPlayerBlob(
        blobName: String,
        callback: Callback<ReadPlayerBlobResult>
    ) {
        val requestId = CloudSaveUtils.newId()
        blobApi.logClReadRequest(
            requestId, CloudSaveReadType.readId, blobName
        )

        scope.launch {
            val status = initPlatform()
            val playerProfileId = userAgent?.getCurrentProfileGuid()
            val error = createError(status, playerProfileId)

            if (error != null) {
                blobApi.logClReadResponse(
                    requestId, CloudSaveReadType.readId, blobName, null,
                    CloudSaveFailure.fromCode(error.code), null, null
                )
                CloudSaveUtils.runOnMain {
                    callback.onResult(NetflixResult.withError(error))
                }
            } else {
                // The queue owns the rest of the request, including delivering the callback
                // result.
                queue.read(requestId, playerProfileId!!, blobName, callback)
            }
        }
    }

    override fun deletePlayerBlob(
        blobName: String,
        callback: Callback<DeletePlayerBlobResult>
    ) {
        val requestId = CloudSaveUtils.newId()
        // Deletes are logged as writes of type deleteSlot, and their error responses use the same
        // write log below.
        blobApi.logClWriteRequest(
            requestId, CloudSaveWriteType.deleteSlot, blobName, null
        )

        scope.launch {
            val status = initPlatform()
            val playerProfileId = userAgent?.getCurrentProfileGuid()
            val error = createError(status, playerProfileId)

            if (error != null) {
                blobApi.logClWriteResponse(
                    requestId, CloudSaveWriteType.deleteSlot, blobName, null,
                    CloudSaveFailure.fromCode(error.code), null, null
                )
                CloudSaveUtils.runOnMain {
                    callback.onResult(NetflixResult.withError(error))
                }
            } else {
                queue.delete(requestId, playerProfileId!!, blobName, callback)
            }
        }
    }

    override fun resolveConflict(
        blobName: String,
        resolution: ConflictResolution,
        callback: Callback<Unit>
    ) {
        val requestId = CloudSaveUtils.newId()
        // Conflict resolution uses its own resolve logs, which record the chosen resolution
        // alongside the blob name.
        blobApi.logClResolveRequest(
            requestId, resolution, blobName
        )

        scope.launch {
            val status = initPlatform()
            val playerProfileId = userAgent?.getCurrentProfileGuid()
            val error = createError(status, playerProfileId)

            if (error != null) {
                blobApi.logClResolveResponse(
                    requestId, resolution, blobName, null,
                    CloudSaveFailure.fromCode(error.code), null, null
                )
                CloudSaveUtils.runOnMain {
                    callback.onResult(NetflixResult.withError(error))
                }
            } else {
                queue.resolveConflict(requestId, playerProfileId!!, blobName, resolution, callback)
            }
        }
    }

    /**
     * Clears the stored blobs and the queued work. The status and userAgent are left unchanged, so
     * a later operation skips initialization and reuses them.
     */
    fun release() {
        blobDb.clearDatabase()
        queue.clear()
    }
}
