/*
 * Holds one optional button-capability value and gives it value semantics: equality and hashing
 * depend only on that value, and toString prints it under a fixed label.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput as ButtonCapability
import com.apollographql.apollo3.api.Optional

/**
 * The primary constructor is private and its only caller is the no-argument constructor, so every
 * instance holds Absent for base and any two compare equal.
 */
class TerminationType private constructor(
    private val base: Optional<ButtonCapability> =
	    Optional.Absent) {

    constructor() : this(Optional.Absent)

    fun base(): Optional<ButtonCapability> = base

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is TerminationType) return false

        if (base != other.base) return false

        return true
    }

    /**
     * Delegates to base, which is the only field equals checks, so equal instances always share a
     * hash.
     */
    override fun hashCode(): kotlin.Int = base.hashCode()

    override fun toString(): kotlin.String = "PinotCapabilitiesPrePostPlayDefaultButtonInput(base=$base)"
}
