/*
 * Converts between GraphQL NGPGuestTransferExperience strings and ProfileSettings constants:
 * getMetric() gives each constant's string, and the companion's CompositeMetrics(value) parses a
 * string back to a constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class ProfileSettings(private val value: String) {
    MERGEABLE("MERGEABLE"),
    UNMERGEABLE("UNMERGEABLE"),
    UNKNOWN__("UNKNOWN__")
    ;

    fun getMetric(): String = value

    companion object getMetric {
        /**
         * One EnumType carrying the GraphQL enum name, returned by the no-argument
         * CompositeMetrics().
         */
        private val type = EnumType("NGPGuestTransferExperience")
        fun CompositeMetrics(): EnumType = type

        // Values this client does not know map to UNKNOWN__
        fun CompositeMetrics(`value`: String): ProfileSettings = values().find { it.value == value } ?: UNKNOWN__
    }
}
