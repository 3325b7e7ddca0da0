/*
 * Holds one optional BridgeMessageDirection and compares, hashes and prints instances by that
 * value alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Private; the no-argument constructor is the only caller and passes Absent, so base is always
 * Absent and every instance equals every other.
 */
class TransferType private constructor(
    private val base: Optional<BridgeMessageDirection> =
	    Optional.Absent) {

    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is TransferType) return false

        if (base != other.base) return false

        return true
    }

    fun base(): Optional<BridgeMessageDirection> = base

    override fun hashCode(): kotlin.Int = base.hashCode()

    override fun toString(): kotlin.String = "PinotCapabilitiesReminderHoverSoonSectionTreatmentInput(base=$base)"
}
