/*
 * Holds the outcome of an access check: an access state, a status, optional log and profile gate
 * reasons, a cached flag and a trace id. Outside code cannot call the constructor, so it starts
 * from the in-progress default and builds every other result with copy. Equality, hashing and the
 * text form all use all six fields.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason

class CheckAccessResult private constructor(
    val state: AccessState,
    val status: Status,
    @JvmField var logReason: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    val isCached: Boolean = false,
    val traceId: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CheckAccessResult) return false

        if (state != other.state) return false
        if (status != other.status) return false
        if (logReason != other.logReason) return false
        if (profileGateReason != other.profileGateReason) return false
        if (isCached != other.isCached) return false
        if (traceId != other.traceId) return false

        return true
    }

    /**
     * The fields are mixed in the same order as equals, with a multiplier of 31 and 0 for each
     * null field, so equal results always hash alike.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (logReason?.hashCode() ?: 0)
        result = 31 * result + (profileGateReason?.hashCode() ?: 0)
        result = 31 * result + isCached.hashCode()
        result = 31 * result + (traceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckAccessResult state=$state, status=$status, logReason=\"$logReason\", profileGateReason=$profileGateReason, isCached=$isCached, traceId=$traceId"
    }

    /**
     * Returns a new instance in which each argument left out keeps the current value, so
     * copy(isCached = true) changes only the cached flag.
     */
    fun copy(
        state: AccessState = this.state,
        status: Status = this.status,
        logReason: String? = this.logReason,
        profileGateReason: ProfileGateReason? = this.profileGateReason,
        isCached: Boolean = this.isCached,
        traceId: String? = this.traceId,
    ) = CheckAccessResult(
        state = state,
        status = status,
        logReason = logReason,
        profileGateReason = profileGateReason,
        isCached = isCached,
        traceId = traceId,
    )

    companion object {

        // Starting point with NOT_READY state (in progress); other results are derived from it through copy().
        fun defaultResult() = CheckAccessResult(
            state = AccessState.NOT_READY,
            status = CommonStatus.IN_PROGRESS as Status,
        )
    }
}
