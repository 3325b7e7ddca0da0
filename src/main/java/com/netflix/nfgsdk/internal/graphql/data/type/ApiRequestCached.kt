/*
 * Models the GraphQL enum NGPPresence_AppType as constants, each keyed by its schema string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class ApiRequestCached(val value: String) {
    GAME("GAME"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          "NGPPresence_AppType")

        /**
         * Exact, case-sensitive match: "game" returns UNKNOWN__ rather than throwing as valueOf
         * would.
         */
        fun safeValueOf(type: String): ApiRequestCached =
            values().find { it.value == type } ?: UNKNOWN__
    }
}
