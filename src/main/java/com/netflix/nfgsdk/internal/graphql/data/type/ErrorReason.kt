/*
 * Input holder with two independent Optional fields, a Share and a list of nullable
 * PlayerAccessGuestTransferError, both Absent by default; diff() returns the first and
 * CompositeMetrics() the second, and equality needs both to match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class ErrorReason(
    private val diff: Optional<Share?> = Optional.Absent,
    private val putMetric: Optional<List<PlayerAccessGuestTransferError?>?> = Optional.Absent,
) {
    fun CompositeMetrics(): Optional<List<PlayerAccessGuestTransferError?>?> = putMetric

    fun diff(): Optional<Share?> = diff

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorReason) return false
        if (diff != other.diff) return false
        if (putMetric != other.putMetric) return false
        return true
    }

    /**
     * Folds the two field hashes as 31 * hash(diff) + hash(putMetric); for example, hashes 2 and 5
     * give 67.
     */
    override fun hashCode(): Int {
        var result = diff.hashCode()
        result = 31 * result + putMetric.hashCode()
        return result
    }

    override fun toString(): String {
        return "PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput(base=$diff, canHandleActions=$putMetric)"
    }
}
