/*
 * Wraps an optional button-capability value; equals, hashCode and toString all read just that one
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput as ButtonCapability
import com.apollographql.apollo3.api.Optional

/**
 * Only the no-argument constructor reaches this private one, and it passes Absent, so every
 * instance carries Absent and any two compare equal.
 */
class UnrecoverableError private constructor(
    private val base: Optional<ButtonCapability> =
	    Optional.Absent) {

    constructor() : this(Optional.Absent)

    fun base(): Optional<ButtonCapability> = base

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is UnrecoverableError) return false

        if (base != other.base) return false

        return true
    }

    /**
     * Matches equals by hashing base alone, so equal instances share a hash.
     */
    override fun hashCode(): kotlin.Int = base.hashCode()

    override fun toString(): kotlin.String = "PinotCapabilitiesAddToListButtonInput(base=$base)"
}
