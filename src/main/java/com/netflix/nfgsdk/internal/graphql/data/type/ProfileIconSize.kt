/*
 * Lists icon sizes as enum constants keyed by raw strings; safeValueOf maps a string back, falling
 * to UNKNOWN__ where the built-in valueOf would throw.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class ProfileIconSize(
	val rawValue: String
)
{
	DEFAULT("DEFAULT"),
	SQUARE_32("SQUARE_32"),
	SQUARE_34("SQUARE_34"),
	SQUARE_50("SQUARE_50"),
	SQUARE_52("SQUARE_52"),
	SQUARE_56("SQUARE_56"),
	SQUARE_64("SQUARE_64"),
	SQUARE_66("SQUARE_66"),
	SQUARE_80("SQUARE_80"),
	SQUARE_96("SQUARE_96"),
	SQUARE_100("SQUARE_100"),
	SQUARE_104("SQUARE_104"),
	SQUARE_112("SQUARE_112"),
	SQUARE_116("SQUARE_116"),
	SQUARE_120("SQUARE_120"),
	SQUARE_128("SQUARE_128"),
	SQUARE_160("SQUARE_160"),
	SQUARE_190("SQUARE_190"),
	SQUARE_192("SQUARE_192"),
	SQUARE_200("SQUARE_200"),
	SQUARE_240("SQUARE_240"),
	SQUARE_310("SQUARE_310"),
	SQUARE_320("SQUARE_320"),
	SQUARE_480("SQUARE_480"),
	SQUARE_550("SQUARE_550"),
	SQUARE_600("SQUARE_600"),
	UNKNOWN__("UNKNOWN__");

	companion object
	{
		// @JvmField makes this a static field for Java callers, with no getter.
		@JvmField
		val enumType = EnumType("ProfileIconSize")

		// Only an exact match counts, so "SQUARE_48" returns UNKNOWN__.
		fun safeValueOf(rawValue: String): ProfileIconSize {
			    return values().find {
			      it.rawValue == rawValue
			    } ?: UNKNOWN__
		  }
	}
}
