package com.netflix.depp.impl.pinot.model

/**
 * Where an entity was shown, as its tracking info reads it: the page's request id, the section's
 * row on the page and the section's track id.
 */
public data class SectionMetadata(
    private val requestId: String?,
    private val row: Int,
    private val trackId: Int?,
) {
    public fun requestId(): String? = requestId

    public fun row(): Int = row

    public fun trackId(): Int? = trackId
}
