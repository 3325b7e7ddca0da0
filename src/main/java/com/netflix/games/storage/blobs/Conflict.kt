package com.netflix.games.storage.blobs

/** A blob saved here and a different one on the server, for the game to choose between. */
data class Conflict(val local: BlobContainer, val remote: BlobContainer)
