package com.netflix.games.storage.blobs

/** The result of a write: the conflict found, if any. */
data class WritePlayerBlobResult(val conflict: Conflict?)
