/*
 * Models the GraphQL enum NGPFeature_Namespace, with each constant carrying its exact schema
 * string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class AppView(val value: String) {
    SOCIAL("SOCIAL"),
    OAUTH_LOGIN("OAUTH_LOGIN"),
    GUEST("GUEST"),
    KIDS_GAME("KIDS_GAME"),
    BACKTRACE_ATTACHMENT("BACKTRACE_ATTACHMENT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          "NGPFeature_Namespace")

        /**
         * Scans all six constants. The input "UNKNOWN__" also lands on UNKNOWN__, so it looks the
         * same as a miss.
         */
        fun safeValueOf(type: String): AppView =
            values().find { it.value == type } ?: UNKNOWN__
    }
}
