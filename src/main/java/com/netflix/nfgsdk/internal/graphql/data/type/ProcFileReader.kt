/*
 * Wraps one optional BridgeMessageDirection base value in an input object whose equality, hash and
 * text form depend only on that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * The private primary constructor leaves the no-arg overload as the only way to build an instance
 * outside the class, so base stays Absent there.
 */
class ProcFileReader private constructor(
    public val base: Optional<BridgeMessageDirection?> = Optional.Absent
) {
    constructor() : this(Optional.Absent)

    @Suppress("CovariantEquals", "KotlinRedundantDiagnosticSuppress")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProcFileReader) {
            return false
        }
        if (this.base != other.base) {
            return false
        }
        return true
    }

    /**
     * With a single field, the result is just 0*31 plus the base Optional's hash.
     */
    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = _hashCode * 31 + base.hashCode()
        return _hashCode
    }

    override fun toString(): String {
        return "CREX_PinotCapabilitiesOptInSectionTreatmentInput(base=$base)"
    }
}
