/*
 * Holds one optional Share-typed GraphQL input field, base, which alone is compared, hashed and
 * printed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * The Optional.Absent default leaves base out of the request, unlike Optional.Present(null), which
 * sends an explicit null.
 */
class PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput(
	val base: Optional<Share?> = Optional.Absent
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput) return false
		if (base != other.base) return false
		return true
	}
	override fun hashCode(): Int {
		return base.hashCode()
	}
	override fun toString(): String = "PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput(" + "base=$base" + ")"
}
