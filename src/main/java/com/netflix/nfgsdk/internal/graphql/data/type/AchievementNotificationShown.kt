/*
 * Turns raw strings into this enum's constants and exposes a shared Apollo EnumType through
 * metricType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class AchievementNotificationShown(
	val rawValue: String
)
{
	SAME_ACCOUNT("SAME_ACCOUNT"),
	UNKNOWN__("UNKNOWN__");

	companion object
	{
		private val enumType = EnumType("NGPSocial_EvidenceType")

		fun metricType() = enumType

		// Only an exact match counts, so "same_account" returns UNKNOWN__.
		fun fromRawValue(rawValue: String): AchievementNotificationShown {
			    return values().find {
			      it.rawValue == rawValue
			    } ?: UNKNOWN__
		  }
	}
}
