package com.netflix.games.reporting

import com.netflix.games.Error

/** Where a client's failed results are reported (source = the client's name). */
interface ErrorTracker {
    fun trackError(source: String, error: Error)
}
