/*
 * Models the GraphQL enum NGPProfileGateExperience, with each constant carrying its exact schema
 * string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class ApiStart(val value: String) {
    DEFAULT("DEFAULT"),
    WITH_DISCOVERY("WITH_DISCOVERY"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          "NGPProfileGateExperience")

        /**
         * Any string not listed, such as "with_discovery", resolves to UNKNOWN__.
         */
        fun safeValueOf(type: String): ApiStart =
            values().find { it.value == type } ?: UNKNOWN__
    }
}
