/*
 * Carries one optional GraphQL input field, base; equality, hashing and toString depend on it
 * alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent by default, so base is left out of the request rather than sent as null.
 */
class PinotCapabilitiesCategoricalSectionTreatmentInput(
	val base: Optional<BridgeMessageDirection?> = Optional.Absent
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PinotCapabilitiesCategoricalSectionTreatmentInput) return false
		if (base != other.base) return false
		return true
	}
	override fun hashCode(): Int {
		return base.hashCode()
	}
	override fun toString(): String = "PinotCapabilitiesCategoricalSectionTreatmentInput(" + "base=$base" + ")"
}
