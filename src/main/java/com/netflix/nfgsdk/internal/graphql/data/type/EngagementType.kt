/*
 * Holds one Optional ControllerCharacteristics value, public as putMetric and also returned by
 * getMetric(); it is Absent by default, so leaving it out differs from passing null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class EngagementType(
    val putMetric: Optional<ControllerCharacteristics?> = Optional.Absent,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EngagementType) return false
        if (putMetric != other.putMetric) return false
        return true
    }

    fun getMetric(): Optional<ControllerCharacteristics?> = putMetric

    /**
     * Hashes only putMetric, matching equals, which compares nothing else.
     */
    override fun hashCode(): Int {
        return putMetric.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesNestedCarouselSectionInput(base=$putMetric)"
    }
}
