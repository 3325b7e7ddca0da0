/*
 * Keeps a concurrent set of profile event handlers and forwards each profile update to the
 * registered handlers; adding the same handler twice registers it once.
 */
package com.netflix.games.player.profiles

import java.util.concurrent.ConcurrentHashMap

internal class ProfileEventHandlers {
    private val handlers: MutableSet<ProfileEventHandler> = ConcurrentHashMap.newKeySet()

    fun addHandler(handler: ProfileEventHandler) {
        handlers.add(handler)
    }

    fun notifyProfileUpdated(profile: Profile) {
        handlers.forEach { it.onProfileUpdated(profile) }
    }

    fun removeHandler(handler: ProfileEventHandler) {
        handlers.remove(handler)
    }
}
