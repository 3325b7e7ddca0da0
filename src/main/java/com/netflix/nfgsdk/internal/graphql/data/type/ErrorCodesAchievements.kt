/*
 * Same shape as ErrorCodes: one private Optional BridgeMessageDirection, Absent by default,
 * exposed by getMetric(), with equals and hashCode defined on it alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class ErrorCodesAchievements(
    private val putMetric: Optional<BridgeMessageDirection?> = Optional.Absent,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorCodesAchievements) return false
        if (putMetric != other.putMetric) return false
        return true
    }

    /**
     * Returns the Optional itself, so callers must tell Absent from Present before they read a
     * value.
     */
    fun getMetric(): Optional<BridgeMessageDirection?> = putMetric

    override fun hashCode(): Int {
        return putMetric.hashCode()
    }

    override fun toString(): String {
        return "PinotMessagingCapabilitiesHeaderSectionTreatmentInput(base=$putMetric)"
    }
}
