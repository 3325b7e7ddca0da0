/*
 * Wraps one optional GraphQL input value that defaults to Absent, which means it is left out of
 * the request. Equality and hashing both depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class onDiscreteEvent(
    val base: Optional<Share> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is onDiscreteEvent) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesStandardDestinationEntityTreatmentInput(base=$base)"
    }
}
