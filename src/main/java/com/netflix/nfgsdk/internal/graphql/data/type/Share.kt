/*
 * Holds an optional list of EntityKind values. Unlike its sibling input classes, its constructor
 * is public and defaults the list to Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class Share(
val items : Optional<List<EntityKind>> = Optional.Absent
) {

override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Share) return false

    // Comparison goes through Optional's equals, so two present lists match only when their
    // elements are equal in order.
    if (items != other.items) return false

    return true
  }

override fun hashCode(): Int {
    return items.hashCode()
  }

override fun toString(): String = "PinotCapabilitiesEntityTreatmentBaseInput(canHandleEntityKinds=$items)"
}
