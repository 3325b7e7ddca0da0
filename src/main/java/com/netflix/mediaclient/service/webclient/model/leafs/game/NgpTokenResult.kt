/*
 * Modelling the outcomes as a sealed class makes a when over NgpTokenResult exhaustive without an
 * else branch; both outcomes carry a Status and an optional trace id.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status

/**
 * Result of a request that returns an NGP token: either [Success] or [Failure].
 */
sealed class NgpTokenResult {

    /**
     * Every field after status and traceId defaults to null, so a Success may hold no token; the
     * error fields sit beside the token rather than replacing it.
     */
    data class Success(
        val status: Status,
        val traceId: String?,
        val renewedAccessToken: String? = null,
        val ngpToken: String? = null,
        val limitError: LimitError? = null,
        val deniedError: AccessDeniedError? = null,
        val ngpTokenExpiryEpochSeconds: Double? = null,
    ) : NgpTokenResult() {
        data class LimitError(
            val reason: String?,
            val localizedMessage: String?,
        )

        data class AccessDeniedError(
            val action: String,
            val localizedMessage: String?,
        )
    }

    data class Failure(
        val status: Status,
        val traceId: String? = null,
    ) : NgpTokenResult()
}
