/*
 * Carries an optional BridgeMessageDirection and an optional Boolean flag; the primary constructor
 * is public, so callers may set either field, and equality, hashing and printing depend on both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Each parameter defaults to Absent, so a caller passes only what it sets; for example,
 * WebBridgeInit(canHandleHiddenEntities = Optional.Present(true)) leaves base Absent.
 */
class WebBridgeInit(
    private val base: Optional<BridgeMessageDirection> =
	    Optional.Absent,
    private val canHandleHiddenEntities: Optional<Boolean> =
	    Optional.Absent) {

    /**
     * Both fields start Absent, so every instance built this way equals every other.
     */
    constructor() : this(Optional.Absent, Optional.Absent)

    fun canHandleHiddenEntities(): Optional<kotlin.Boolean> = canHandleHiddenEntities

    /**
     * Both fields must match, so a flag left Absent and a flag of Present(false) make two
     * instances unequal.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is WebBridgeInit) return false

        if (base != other.base) return false
        if (canHandleHiddenEntities != other.canHandleHiddenEntities) return false

        return true
    }

    /**
     * Folds both hashes with a multiplier of 31, as equals compares both fields: hashes 2 and 5
     * give 31*2+5 = 67.
     */
    override fun hashCode(): kotlin.Int {
        var result = base.hashCode()
        result = 31 * result + canHandleHiddenEntities.hashCode()
        return result
    }

    fun base(): Optional<BridgeMessageDirection> = base

    override fun toString(): kotlin.String =
	    "PinotCapabilitiesBillboardSectionTreatmentInput(base=$base, canHandleHiddenEntities=$canHandleHiddenEntities)"
}
