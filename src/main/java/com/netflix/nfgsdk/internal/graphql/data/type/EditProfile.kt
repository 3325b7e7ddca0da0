/*
 * Wraps a single optional value of the aliased input type getView, read back through
 * CompositeMetrics(); it defaults to Optional.Absent, so an unset field stays distinct from one
 * set to null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput as getView
import com.apollographql.apollo3.api.Optional

class EditProfile(
    private val CompositeMetrics: Optional<getView?> = Optional.Absent,
) {
    fun CompositeMetrics(): Optional<getView?> = CompositeMetrics

    /**
     * Two instances are equal only when their wrapped Optional values are equal, and hashCode
     * hashes that same value so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditProfile) return false
        if (CompositeMetrics != other.CompositeMetrics) return false
        return true
    }

    override fun hashCode(): Int {
        return CompositeMetrics.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesCountdownHawkinsButtonInput(base=$CompositeMetrics)"
    }
}
