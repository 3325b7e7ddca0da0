/*
 * Holds two optional input values, a Share base and a Presentation of per-button capabilities, and
 * gives instances value equality. Two instances are equal, and hash alike, when both Optional
 * fields match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * The primary constructor is private, so code outside the class can only use the no-arg overload,
 * which leaves both fields Absent.
 */
class PresenceStatus private constructor(
    public val base: Optional<Share?> = Optional.Absent,
    public val capabilitiesByButton: Optional<Presentation?> = Optional.Absent
) {
    constructor() : this(Optional.Absent, Optional.Absent)

    @Suppress("CovariantEquals", "KotlinRedundantDiagnosticSuppress")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PresenceStatus) {
            return false
        }
        if (this.base != other.base) {
            return false
        }
        if (this.capabilitiesByButton != other.capabilitiesByButton) {
            return false
        }
        return true
    }

    /**
     * Folds each field's hash with multiplier 31 in declaration order, so swapping the two field
     * values generally changes the result.
     */
    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = _hashCode * 31 + base.hashCode()
        _hashCode = _hashCode * 31 + capabilitiesByButton.hashCode()
        return _hashCode
    }

    override fun toString(): String {
        return "PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }
}
