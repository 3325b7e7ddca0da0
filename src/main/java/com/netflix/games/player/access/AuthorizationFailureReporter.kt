package com.netflix.games.player.access

/** Told of a failed player authorization code request (code, and details when there are any). */
interface AuthorizationFailureReporter {
    fun reportFailure(errorCode: Int, errorMessage: String?)
}
