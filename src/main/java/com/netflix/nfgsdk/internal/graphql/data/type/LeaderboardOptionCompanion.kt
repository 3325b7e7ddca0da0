package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class LeaderboardOptionCompanion(val `value`: String) {
	ACCOUNT_ALREADY_EXISTS("ACCOUNT_ALREADY_EXISTS"),
	UNKNOWN_ERROR("UNKNOWN_ERROR"),
	/**
	 * Fallback for unlisted strings; matching is exact and case-sensitive, so lowercase input
	 * lands here too.
	 */
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * Safely parses a String value to a [LeaderboardOptionCompanion].
		 * If there is no enum value with their [value], returns [LeaderboardOptionCompanion.UNKNOWN__].
		 */
		fun safeValueOf(`value`: String): LeaderboardOptionCompanion = values().find { it.value == value }
		    ?: UNKNOWN__

		/**
		 * Schema name of this enum type.
		 */
		val type: EnumType = EnumType("SignupErrorReason")
	}
}
