/*
 * Models the GraphQL enum NGPPresence_Status as ONLINE, OFFLINE, or the UNKNOWN__ fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class AppStateChanged(val value: String) {
    ONLINE("ONLINE"),
    OFFLINE("OFFLINE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          "NGPPresence_Status")

        /**
         * Falls back to UNKNOWN__, so an unexpected status string never throws.
         */
        fun safeValueOf(type: String): AppStateChanged =
            values().find { it.value == type } ?: UNKNOWN__
    }
}
