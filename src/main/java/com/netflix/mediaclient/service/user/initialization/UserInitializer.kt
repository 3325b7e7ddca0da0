package com.netflix.mediaclient.service.user.initialization

/**
 * One path of the user agent's start-up (signed out, profile activated, profile pending): it runs
 * when the agent inits and reports its end to the callback.
 */
interface UserInitializer {
    fun start(callback: UserInitCallback)
}
