/*
 * Kotlin mirror of a GraphQL enum, whose schema name Apollo reads from type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class CpuMetricsCollector(val rawValue: String) {
    THEMATIC_13("THEMATIC_13"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type: EnumType = EnumType("ArtworkThemeSupplemental")

        /**
         * Searches by rawValue; unlike valueOf, any unmatched string yields UNKNOWN__ instead of
         * throwing.
         */
        fun safeValueOf(type: String): CpuMetricsCollector = values().find { it.rawValue == type } ?: UNKNOWN__
    }
}
