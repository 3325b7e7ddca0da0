/*
 * Models one GraphQL input object with a single optional BridgeMessageDirection field, left as
 * Optional.Absent when a caller omits it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Treatment input type for IrmaCapabilitiesCreatorHomeSectionTreatment.
 */
data class sendPriority(
    @get:JvmName("getMetric")
    val diff: Optional<BridgeMessageDirection> = Optional.Absent,
) {
    override fun toString(): String =
        "IrmaCapabilitiesCreatorHomeSectionTreatmentInput(base=" + diff + ")"
}
