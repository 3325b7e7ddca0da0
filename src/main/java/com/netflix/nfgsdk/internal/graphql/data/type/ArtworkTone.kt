package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class ArtworkTone(val rawValue: String) {
    LIGHT("LIGHT"),
    DARK("DARK"),
    /**
     * Fallback for raw values that none of the other constants match.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("ArtworkTone")

        /**
         * Exact, case-sensitive match; unknown or empty raw values become UNKNOWN__ instead of
         * throwing.
         */
        fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
