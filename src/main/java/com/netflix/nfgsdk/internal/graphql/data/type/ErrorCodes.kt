/*
 * Immutable holder for one Optional BridgeMessageDirection value, read through getMetric(); it
 * starts as Optional.Absent, and equality and hashing both depend on that value alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class ErrorCodes(
    private val putMetric: Optional<BridgeMessageDirection?> = Optional.Absent,
) {
    /**
     * Checks identity first, then the type, then compares the wrapped Optional values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorCodes) return false
        if (putMetric != other.putMetric) return false
        return true
    }

    fun getMetric(): Optional<BridgeMessageDirection?> = putMetric

    override fun hashCode(): Int {
        return putMetric.hashCode()
    }

    override fun toString(): String {
        return "PinotMessagingCapabilitiesFooterSectionTreatmentInput(base=$putMetric)"
    }
}
