/*
 * Turns raw strings into this enum's constants and exposes one shared Apollo EnumType through
 * metricType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class AchievementErrorBase(
	val rawValue: String
)
{
	NONE("NONE"),
	PROFILE_GATE("PROFILE_GATE"),
	DISCOVERY_HOME("DISCOVERY_HOME"),
	UNKNOWN__("UNKNOWN__");

	companion object
	{
		private val enumType = EnumType("NGPPostLoginNavigation")

		fun metricType() = enumType

		// The match on rawValue is exact and case-sensitive, so "none" yields UNKNOWN__.
		fun fromRawValue(rawValue: String): AchievementErrorBase {
			    return values().find {
			      it.rawValue == rawValue
			    } ?: UNKNOWN__
		  }
	}
}
