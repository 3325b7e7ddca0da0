package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/** The scope an auto-login token is made for (the menu asks for DEFAULT). */
public enum class TokenScope(public val rawValue: String) {
    DEFAULT("DEFAULT"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        public fun fromRawValue(rawValue: String): TokenScope = values().find { it.rawValue == rawValue } ?: UNKNOWN__
        public val type: EnumType = EnumType(
            name = "TokenScope",
        )
    }
}
