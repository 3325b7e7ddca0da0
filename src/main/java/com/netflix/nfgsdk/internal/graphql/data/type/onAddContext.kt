/*
 * Carries two optional GraphQL input values. Both default to Absent, so Apollo leaves them out of
 * the request instead of sending null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class onAddContext(
    val base: Optional<Share> = Optional.Absent,
    val capabilitiesByButton: Optional<Presentation> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is onAddContext) return false
        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two field hashes as base * 31 + capabilitiesByButton, matching equals, so
        // equal instances hash alike.
        return base.hashCode() * 31 + capabilitiesByButton.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesStandardBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }
}
