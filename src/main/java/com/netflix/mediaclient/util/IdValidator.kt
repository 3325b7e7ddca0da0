package com.netflix.mediaclient.util

/** Checks an id a game passes in (e.g. a leaderboard name) before it is sent. */
object IdValidator {
    @JvmStatic
    fun isInvalid(id: String?): Boolean = id.isNullOrBlank()
}
