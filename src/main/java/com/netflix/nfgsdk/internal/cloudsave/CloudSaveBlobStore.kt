/*
 * Routes the game's cloud-save calls for reading, writing, deleting, listing and resolving player
 * blobs through one shared request path. Each public call makes a fresh request id and records the
 * request with the repository straight away. It then launches a coroutine on the scope that waits
 * for platform start-up and checks for a current profile. On success it hands the request to the
 * queue; otherwise it logs the error and reports it on the main thread. Start-up is guarded by a
 * mutex and a volatile status, so a failed start is retried by the next request.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.events.GamesEventSink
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
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveStore
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveRepository
import com.netflix.nfgsdk.internal.cloudsave.queue.CloudSaveQueue
import com.netflix.nfgsdk.internal.cloudsave.set.ErrorMapper
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.StringTable2
import unnamed.StringTableAdapterC

/**
 * [BlobStoreApi] implementation backed by the cloud-save queue.
 *
 * The current user comes from the platform's [UserAgent].
 * [ensureInitialized] starts the platform; until it reports success, calls fail with an error.
 */
class CloudSaveBlobStore(
    private val repository: CloudSaveRepository,
    context: GameAppContext,
    private val platform: NetflixPlatform,
    private val gamesEvents: GamesEventSink,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
) : BlobStoreApi {

    @Volatile private var statusCode: StatusCode = StatusCode.NOT_INITIALIZED
    /**
     * Stays null until the platform starts successfully; every request reads the current profile
     * id through it.
     */
    private var userAgent: UserAgent? = null
    private val mutex = Mutex()
    /**
     * The init block assigns it before the queue is built. It is passed to the queue when start-up
     * succeeds and refreshed by reset.
     */
    lateinit var store: CloudSaveStore
    private val queue: CloudSaveQueue

    init {
        val appContext = context.getAppContext()
        store = CloudSaveDatabase(appContext, repository)
        queue = CloudSaveQueue(
            repository = repository,
            appContext = appContext,
            gamesEvents = gamesEvents,
            parentJob = scope.coroutineContext,
        )
        // Start-up begins in the background at construction, but each request still calls
        // ensureInitialized itself and suspends on the mutex if start-up is still running.
        scope.launch { ensureInitialized() }
    }

    /**
     * Returns the platform status, starting the platform if the status is not yet OK. The unlocked
     * check lets callers skip the mutex once start-up has succeeded. The second check under the
     * lock stops a coroutine that waited for the lock from starting the platform again after
     * another one succeeded. A failed status is stored, so the next call runs initialize again.
     */
    private suspend fun ensureInitialized(): StatusCode {
        val prefix = StringTable2.decode(4927)
        if (statusCode == StatusCode.OK) return statusCode

        // Mutex.lock suspends rather than blocks, so queued requests don't tie up IO threads while
        // start-up runs.
        mutex.lock()
        try {
            if (statusCode != StatusCode.OK) {
                val status = platform.initialize()
                val tag = StringTableAdapterC.lookup(4929)
                if (status.isSucceeded()) {
                    val agent = platform.getServiceManager().getService(UserAgent::class.java)
                    userAgent = agent
                    // The queue is started only here, so no request can reach an enqueue call
                    // before a successful start. If the service lookup returns null, the !! throws
                    // and statusCode keeps its old value.
                    queue.start(agent!!, store)
                    Log.info(tag, "Netflix platform init success")
                } else {
                    val statusCode = status.getStatusCode()
                    Log.error(tag, "$prefix$statusCode")
                }
                // Set after the queue has started, so a fast-path reader that sees OK also finds
                // userAgent set.
                this.statusCode = status.getStatusCode()
            }
        } finally {
            // Released in finally so that an exception from initialize or the !! above does not
            // leave the mutex held and every later request suspended.
            mutex.unlock()
        }
        return statusCode
    }

    /**
     * Leaves the platform status alone, so requests after a reset reuse the existing start-up.
     */
    fun reset() {
        store.refresh()
        queue.flush()
    }

    override fun readPlayerBlob(key: String, callback: Callback<ReadPlayerBlobResult>) {
        // The id is made and the read logged before launching, so the request is recorded even if
        // start-up fails. The same id then ties the error log or the queued read back to it.
        val requestId = CloudSaveUtils.newKey()
        repository.logRead(
            requestId = requestId,
            type = CloudSaveReadType.readId,
            readId = key,
        )
        scope.launch {
            val statusCode = ensureInitialized()
            // Null when start-up failed or no profile is active; ErrorFactory turns either case
            // into an error.
            val userId = userAgent?.currentProfileGuid
            val error = ErrorFactory.create(statusCode, userId)
            if (error != null) {
                repository.logReadError(
                    requestId = requestId,
                    type = CloudSaveReadType.readId,
                    readId = key,
                    responseSize = null,
                    errorCode = ErrorMapper.map(error.code),
                    remoteSize = null,
                )
                CloudSaveUtils.runOnMain { callback.onResult(NetflixResult.withError(error)) }
            } else {
                // userId is non-null here, since ErrorFactory returns null only when the status is
                // OK and userId is set.
                queue.enqueueRead(requestId, userId!!, key, callback)
            }
        }
    }

    override fun writePlayerBlob(key: String, container: BlobContainer, callback: Callback<WritePlayerBlobResult>) {
        val requestId = CloudSaveUtils.newKey()
        repository.recordWrite(
            requestId = requestId,
            type = CloudSaveWriteType.saveSlot,
            blobId = key,
            blobMetadata = null,
            blobData = container.blob?.let { blob -> blob },
        )
        scope.launch {
            val statusCode = ensureInitialized()
            val userId = userAgent?.currentProfileGuid
            val blob = container.blob
            // Platform and profile errors take priority, and the blob is checked only when both
            // pass. For example, status OK with a profile set and a zero-length blob gives
            // Error(-1005), while a non-OK status with an empty blob gives Error(-2).
            val error = ErrorFactory.create(statusCode, userId)
                ?: if (blob == null || blob.isEmpty()) Error(-1005)
                else null
            if (error != null) {
                repository.logWrite(
                    requestId = requestId,
                    type = CloudSaveWriteType.saveSlot,
                    blobId = key,
                    blobMetadata = null,
                    errorCode = ErrorMapper.map(error.code),
                    remoteSize = null,
                )
                CloudSaveUtils.runOnMain { callback.onResult(NetflixResult.withError(error)) }
            } else {
                // Only the hash is passed to the queue; the blob data itself went to the
                // repository in recordWrite above.
                val metric = CloudSaveUtils.blobHash(container.blob)
                queue.enqueueWrite(requestId, userId!!, key, metric, callback)
            }
        }
    }

    /**
     * Same shape as writePlayerBlob but with no blob check; failures are logged through logWrite
     * under the deleteSlot type.
     */
    override fun deletePlayerBlob(key: String, callback: Callback<DeletePlayerBlobResult>) {
        val requestId = CloudSaveUtils.newKey()
        repository.recordWrite(
            requestId = requestId,
            type = CloudSaveWriteType.deleteSlot,
            blobId = key,
            blobMetadata = null,
        )
        scope.launch {
            val statusCode = ensureInitialized()
            val userId = userAgent?.currentProfileGuid
            val error = ErrorFactory.create(statusCode, userId)
            if (error != null) {
                repository.logWrite(
                    requestId = requestId,
                    type = CloudSaveWriteType.deleteSlot,
                    blobId = key,
                    blobMetadata = null,
                    errorCode = ErrorMapper.map(error.code),
                    remoteSize = null,
                )
                CloudSaveUtils.runOnMain { callback.onResult(NetflixResult.withError(error)) }
            } else {
                queue.enqueueDelete(requestId, userId!!, key, callback)
            }
        }
    }

    override fun getPlayerBlobs(callback: Callback<List<String>>) {
        val requestId = CloudSaveUtils.newKey()
        // Logged as a getIds read with no readId, since no single key is involved.
        repository.logRead(
            requestId = requestId,
            type = CloudSaveReadType.getIds,
        )
        scope.launch {
            val statusCode = ensureInitialized()
            val userId = userAgent?.currentProfileGuid
            val error = ErrorFactory.create(statusCode, userId)
            if (error != null) {
                repository.logReadError(
                    requestId = requestId,
                    type = CloudSaveReadType.getIds,
                    readId = null,
                    responseSize = null,
                    errorCode = ErrorMapper.map(error.code),
                    remoteSize = null,
                )
                CloudSaveUtils.runOnMain { callback.onResult(NetflixResult.withError(error)) }
            } else {
                queue.enqueueList(requestId, userId!!, callback)
            }
        }
    }

    /**
     * Follows the same pattern, passing the chosen resolution through to both the repository log
     * and the queue.
     */
    override fun resolveConflict(key: String, resolution: ConflictResolution, callback: Callback<Unit>) {
        val requestId = CloudSaveUtils.newKey()
        repository.logResolve(
            requestId = requestId,
            resolution = resolution,
            blobId = key,
        )
        scope.launch {
            val statusCode = ensureInitialized()
            val userId = userAgent?.currentProfileGuid
            val error = ErrorFactory.create(statusCode, userId)
            if (error != null) {
                repository.logResolveError(
                    requestId = requestId,
                    resolution = resolution,
                    blobId = key,
                    blobMetadata = null,
                    errorCode = ErrorMapper.map(error.code),
                    remoteSize = null,
                )
                CloudSaveUtils.runOnMain { callback.onResult(NetflixResult.withError(error)) }
            } else {
                queue.enqueueResolve(requestId, userId!!, key, resolution, callback)
            }
        }
    }

    /**
     * Named companion holding the pre-check that every request runs after awaiting start-up.
     */
    companion object ErrorFactory {
        // Fails when the platform isn't ready or there is no current profile.
        private fun create(statusCode: StatusCode, userId: String?): Error? = when {
            // Checked first, so a failed start-up reports its status text even when there is also
            // no profile.
            statusCode != StatusCode.OK -> Error(-2, statusCode.toString())

            userId == null -> Error(-3)

            else -> null
        }
    }

}
