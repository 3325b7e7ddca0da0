/*
 * Kotlin mirror of a GraphQL enum, read from server strings through safeValueOf.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class Device(val rawValue: String) {
    ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
    TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
    NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("NGPLimitsExceededErrorType")

        /**
         * Matching on rawValue is exact and case-sensitive, so "tokens_exceeded" gives UNKNOWN__,
         * not TOKENS_EXCEEDED.
         */
        fun safeValueOf(type: String): Device = values().find { it.rawValue == type } ?: UNKNOWN__
    }
}
