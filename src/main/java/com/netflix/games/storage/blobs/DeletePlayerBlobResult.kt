package com.netflix.games.storage.blobs

/** The result of a delete: the conflict found, if any. */
data class DeletePlayerBlobResult(val conflict: Conflict?)
