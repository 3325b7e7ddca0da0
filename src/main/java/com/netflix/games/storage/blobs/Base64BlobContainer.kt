package com.netflix.games.storage.blobs

/** A blob held as base64 text, with the slot's metadata when read from the store. */
data class Base64BlobContainer(val data: String?, val metadata: String? = null) : BlobContainer {
    override val blob: String?
        get() = data
}
