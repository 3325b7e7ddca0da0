package com.netflix.games.logging

import com.netflix.mediaclient.Log

/** A component that logs under its tag; its reporter is [getLogger]. */
interface LoggingComponent {
    fun getTag(): String

    fun getLogger(): GamesLogger

    fun log(message: String) {
        Log.d(getTag(), message)
    }
}
