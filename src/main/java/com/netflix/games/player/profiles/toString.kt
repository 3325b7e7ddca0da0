/*
 * Keeps a concurrent set of profile event handlers and forwards each profile update to all of
 * them; adding a handler twice keeps one entry.
 */
package com.netflix.games.player.profiles

import java.util.concurrent.ConcurrentHashMap

internal class toString {
    private val handlers: MutableSet<ProfileEventHandler> = ConcurrentHashMap.newKeySet<ProfileEventHandler>()

    fun diff(handler: ProfileEventHandler) {
        handlers += handler
    }

    fun set(handler: ProfileEventHandler) {
        handlers -= handler
    }

    fun putMetric(profile: Profile) {
        handlers.forEach { it.onProfileUpdated(profile) }
    }
}
