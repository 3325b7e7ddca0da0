/*
 * Wraps one optional direction value as an immutable input object whose equality, hash and text
 * form depend only on that value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class ShareEnded private constructor(
val direction : Optional<BridgeMessageDirection>
) {

/**
 * The primary constructor is private, so objects built from outside always carry Optional.Absent
 * as their direction.
 */
constructor() : this(Optional.Absent)

override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShareEnded) return false

    if (direction != other.direction) return false

    return true
  }

override fun hashCode(): Int {
    return direction.hashCode()
  }

override fun toString(): String = "PinotCapabilitiesContinueWatchingSectionTreatmentInput(base=$direction)"
}
