package com.netflix.games.storage.blobs

import com.netflix.games.Callback

/** The player's cloud-save blobs: read, write, delete, list, and resolve a conflict. */
interface BlobStoreApi {
    fun readPlayerBlob(key: String, callback: Callback<ReadPlayerBlobResult>)

    fun writePlayerBlob(key: String, container: BlobContainer, callback: Callback<WritePlayerBlobResult>)

    fun deletePlayerBlob(key: String, callback: Callback<DeletePlayerBlobResult>)

    fun getPlayerBlobs(callback: Callback<List<String>>)

    fun resolveConflict(key: String, resolution: ConflictResolution, callback: Callback<Unit>)
}
