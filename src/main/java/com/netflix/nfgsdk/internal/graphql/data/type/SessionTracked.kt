/*
 * Wraps one optional Share as an immutable input object whose equality, hash and text form all
 * come from that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class SessionTracked private constructor(
val share : Optional<Share>
) {

/**
 * Outside callers can only reach this no-argument constructor, so share always starts as
 * Optional.Absent.
 */
constructor() : this(Optional.Absent)

override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SessionTracked) return false

    if (share != other.share) return false

    return true
  }

override fun hashCode(): Int {
    return share.hashCode()
  }

override fun toString(): String = "PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput(base=$share)"
}
