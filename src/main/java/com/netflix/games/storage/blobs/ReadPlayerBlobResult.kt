package com.netflix.games.storage.blobs

/** The blob read, or the conflict found instead. */
data class ReadPlayerBlobResult(val blob: BlobContainer?, val conflict: Conflict?)
