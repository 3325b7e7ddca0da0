/*
 * Converts social experience strings to enum constants for the Apollo GraphQL layer, defaulting to
 * UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Enum for social experiences.
 */
enum class NGPSocialExperience(val value: String) {
  NONE("NONE"),
  NATIVE("NATIVE"),
  WEBVIEW("WEBVIEW"),
  UNKNOWN__("UNKNOWN__")
  ;
  companion object {
    val type: EnumType = EnumType("NGPSocialExperience")

    /**
     * The match is exact and case-sensitive, so "native" returns UNKNOWN__.
     */
    fun fromValue(`value`: String): NGPSocialExperience = values().find { it.value == value }
        ?: UNKNOWN__
  }
}
