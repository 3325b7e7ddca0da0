/*
 * Wraps a single optional Share-typed input field, base, and bases equality, hashing and toString
 * solely on it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class PinotCapabilitiesShortBoxshotEntityTreatmentInput(
	val base: Optional<Share?> = Optional.Absent
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PinotCapabilitiesShortBoxshotEntityTreatmentInput) return false
		if (base != other.base) return false
		return true
	}
	/**
	 * Uses the hash of base, so instances that are equal under equals also hash alike.
	 */
	override fun hashCode(): Int {
		return base.hashCode()
	}
	override fun toString(): String = "PinotCapabilitiesShortBoxshotEntityTreatmentInput(" + "base=$base" + ")"
}
