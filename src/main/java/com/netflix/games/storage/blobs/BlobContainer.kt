package com.netflix.games.storage.blobs

/** A blob the game saves or reads: its content as text (null when empty). */
interface BlobContainer {
    val blob: String?
}
