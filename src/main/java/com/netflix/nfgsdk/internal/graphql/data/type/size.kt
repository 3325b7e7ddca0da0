/*
 * Models one GraphQL input object with a single optional BridgeMessageDirection field, defaulting
 * to Optional.Absent; Java callers reach its getter as putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Treatment input type for PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatment.
 */
data class size(
    @get:JvmName("putMetric")
    val set: Optional<BridgeMessageDirection> = Optional.Absent,
) {
    override fun toString(): String =
        "PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput(base=" + set + ")"
}
