/*
 * Maps home experience strings to enum constants for the Apollo GraphQL layer, with UNKNOWN__ as
 * the fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Enumerates values for 'Home experience' surfaces.
 */
enum class NGPHomeExperience(val value: String) {
  OFFLINE_MENU("OFFLINE_MENU"),
  DISCOVERY_HOME("DISCOVERY_HOME"),
  UNKNOWN__("UNKNOWN__")
  ;
  companion object {
    val type: EnumType = EnumType("NGPHomeExperience")

    /**
     * Compares each constant's value exactly: "OFFLINE_MENU" matches, and any unlisted string
     * yields UNKNOWN__.
     */
    fun fromValue(`value`: String): NGPHomeExperience = values().find { it.value == value }
        ?: UNKNOWN__
  }
}
