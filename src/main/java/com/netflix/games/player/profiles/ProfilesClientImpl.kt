/*
 * Serves a player's profile data: the current profile is read synchronously from a provider, while
 * profile lookups and preferred-language changes go through the event handler registry in
 * coroutines. Each async call runs on this scope's context, passes the registry's answer through
 * handleResult, and delivers it to the callback on the main dispatcher. Language answers that
 * carry data are written back to the provider before the callback is invoked.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.logging.ProfilesBase
import com.netflix.games.logging.SdkLogger
import com.netflix.games.normalize
import com.netflix.games.wrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import unnamed.StringTable

internal class ProfilesClientImpl internal constructor(
    private val source: CurrentProfileProvider,
    private val eventHandlers: EventHandlerRegistry,
    override val logger: SdkLogger,
    override val tag: String = "ProfilesClientImpl",
    override  val coroutineContext: CoroutineContext = Dispatchers.IO
) : ProfilesBase, ProfilesApi, CoroutineScope {

    override fun getCurrentProfile(): NetflixResult<CurrentProfile> {
        logCall("getCurrentProfile()")
        return handleResult(source.getCurrentProfile())
    }

    override fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>) {
        logCall("getProfiles(playerIds=$playerIds, callback=$callback)")
        // Ids are parsed on the caller's thread before launching, so any parse exception reaches
        // the caller, not the callback. The set collapses equal ids, so ["a", "a"] gives one key.
        val keys = wrap(playerIds.map { PlayerId.parse(it) }).normalize().toSet()
        launch {
            val result = handleResult(eventHandlers.fetchProfiles(keys))
            // The callback always runs on the main dispatcher, whatever thread did the fetch.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun registerEventHandler(handler: ProfileEventHandler) {
        eventHandlers.register(handler)
    }

    override fun resetPreferredLanguage(callback: Callback<String>) {
        logCall(StringTable.get(6009))
        launch {
            // When data is null, the provider is left unchanged and only the callback sees the
            // result.
            val result = handleResult(eventHandlers.fetchPreferredLanguage())
            // Keep the language the service answered with locally
            result.data?.let { source.setPreferredLanguage(it) }
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>) {
        logCall("setPreferredLanguage(preferredLanguage=$preferredLanguage")
        launch {
            val result = handleResult(eventHandlers.savePreferredLanguage(preferredLanguage))
            // Keep the language the service answered with locally
            result.data?.let { source.setPreferredLanguage(it) }
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun unregisterEventHandler(handler: ProfileEventHandler) {
        eventHandlers.unregister(handler)
    }

    companion object
}
