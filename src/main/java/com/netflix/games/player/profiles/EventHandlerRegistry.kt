package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The profiles API's event handlers and its server calls (profiles by id, preferred language). */
internal interface EventHandlerRegistry {
    fun register(handler: ProfileEventHandler)

    fun unregister(handler: ProfileEventHandler)

    suspend fun fetchProfiles(ids: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>>

    suspend fun fetchPreferredLanguage(): NetflixResult<String>

    suspend fun savePreferredLanguage(preferredLanguage: String): NetflixResult<String>
}
