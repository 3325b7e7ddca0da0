/*
 * Models one GraphQL input object whose single optional Share field stays Optional.Absent unless a
 * caller supplies it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Treatment input type for CREX_PinotCapabilitiesSuggestionEntityTreatment.
 */
data class reset(
    @get:JvmName("set")
    val CompositeMetrics: Optional<Share> = Optional.Absent,
) {
    /**
     * Labels output with the schema input name, not the class name, and prints the Optional
     * wrapper rather than its unwrapped value.
     */
    override fun toString(): String =
        "CREX_PinotCapabilitiesSuggestionEntityTreatmentInput(base=" + CompositeMetrics + ")"
}
