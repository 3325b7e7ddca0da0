/*
 * Pairs an optional Share with an optional Presentation as an immutable input object. Both fields
 * take part in equality, hashing and the text form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class SlotStatus private constructor(
val share : Optional<Share>,
val presentation : Optional<Presentation>
) {

/**
 * This is the only public constructor, so instances built from outside always have both fields
 * Optional.Absent.
 */
constructor() : this(Optional.Absent, Optional.Absent)

override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SlotStatus) return false

    if (share != other.share) return false
    if (presentation != other.presentation) return false

    return true
  }

override fun hashCode(): Int {
    // Combines the hashes as share times 31 plus presentation, so hashes 2 and 5 give 67; Int
    // overflow wraps silently.
    return share.hashCode() * 31 + presentation.hashCode()
  }

override fun toString(): String = "PinotCapabilitiesPostPlayPreviewTileEntityTreatmentInput(base=$share, capabilitiesByButton=$presentation)"
}
