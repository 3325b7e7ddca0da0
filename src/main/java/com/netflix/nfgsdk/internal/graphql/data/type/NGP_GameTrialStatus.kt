package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

public enum class NGP_GameTrialStatus(public val rawValue: String) {
    NONE("NONE"),
    ACTIVE("ACTIVE"),
    ENDED("ENDED"),
    /**
     * fromRawValue returns UNKNOWN__ for any string matching no entry, so unexpected server values
     * never throw.
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Maps the string value returned in a GraphQL response to the enum type.
         */
        public fun fromRawValue(rawValue: String): NGP_GameTrialStatus = values().find { it.rawValue == rawValue} ?: UNKNOWN__
        public val type: EnumType = EnumType(
            name = "NGP_GameTrialStatus",
        )
    }
}
