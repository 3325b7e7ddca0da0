/*
 * Holds the same Share base and Presentation capabilities pair as PresenceStatus, plus an optional
 * maxTotalButtons count. All three fields are compared and hashed in declaration order, so
 * instances with matching Optional fields are interchangeable as map keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * The primary constructor is private, so code outside the class gets only the no-arg overload,
 * with all three fields Absent.
 */
class ProfileIdentity private constructor(
    public val base: Optional<Share?> = Optional.Absent,
    public val capabilitiesByButton: Optional<Presentation?> = Optional.Absent,
    public val maxTotalButtons: Optional<Int?> = Optional.Absent
) {
    constructor() : this(Optional.Absent, Optional.Absent, Optional.Absent)

    @Suppress("CovariantEquals", "KotlinRedundantDiagnosticSuppress")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProfileIdentity) {
            return false
        }
        if (this.base != other.base) {
            return false
        }
        if (this.capabilitiesByButton != other.capabilitiesByButton) {
            return false
        }
        // This compares the Optional wrappers, so Absent and a present null differ from each other
        // and from any present number.
        if (this.maxTotalButtons != other.maxTotalButtons) {
            return false
        }
        return true
    }

    /**
     * With three fields the hash is (base*31 + capabilities)*31 + max, where each term is that
     * field's Optional hash, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = _hashCode * 31 + base.hashCode()
        _hashCode = _hashCode * 31 + capabilitiesByButton.hashCode()
        _hashCode = _hashCode * 31 + maxTotalButtons.hashCode()
        return _hashCode
    }

    override fun toString(): String {
        return "PinotCapabilitiesBoxshotWithReminderEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton, maxTotalButtons=$maxTotalButtons)"
    }
}
