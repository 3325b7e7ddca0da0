/*
 * Pairs an optional Share with an optional Presentation and makes instances equal, hash and print
 * by both values together.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Reached only through the no-argument constructor, which passes Absent twice, so every instance
 * holds Absent in both fields and compares equal to any other.
 */
class ValidateInputRejected private constructor(
    private val base: Optional<Share> =
	    Optional.Absent,
    private val capabilitiesByButton: Optional<Presentation> = Optional.Absent) {

    constructor() : this(Optional.Absent, Optional.Absent)

    fun capabilitiesByButton(): Optional<Presentation> = capabilitiesByButton

    fun base(): Optional<Share> = base

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ValidateInputRejected) return false

        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false

        return true
    }

    /**
     * Combines base first and capabilitiesByButton second, so field order matters: hashes 3 and 4
     * give 31*3+4 = 97, while 4 and 3 give 127.
     */
    override fun hashCode(): kotlin.Int {
        var result = base.hashCode()
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString(): kotlin.String =
	    "PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
