package com.netflix.games.player.access

import android.app.Activity

import com.netflix.games.Callback

/**
 * Player access entry point: membership upgrade, the access button, event handlers, and async
 * lookups of access, authorization code and transfer info. Every callback result type is nullable,
 * so callers must handle a null result.
 */
interface AccessApi {

    
    /**
     * Offer the user an upgrade of their Netflix membership
     */
    fun presentUpgradeMembership()
    
    /**
     * Presents the Netflix access UI if necessary
     */
    @Deprecated(
        "Use requestPlayerAccess instead"
    )
    /**
     * Kept for existing callers. New code should use requestPlayerAccess, which reports its
     * outcome through a callback.
     */
    fun showNetflixAccessUIIfNecessary()

    /**
     * Present the Netflix access button at the given location
     */
    fun showNetflixAccessButton(
        activity: Activity,
        location: Location
    )

    /**
     * Present the Netflix access button
     */
    fun showNetflixAccessButton(activity: Activity)

    /**
     * Hides the Netflix access button
     */
    fun hideNetflixAccessButton(activity: Activity)

    /**
     * Register an event handler for the Netflix Access api.
     * @param eventHandler The EventHandler to register
     */
    fun registerEventHandler(eventHandler: EventHandler)

    /**
     * Unregister a previously registered EventHandler
     * @param eventHandler The EventHandler to unregister
     */
    fun unregisterEventHandler(eventHandler: EventHandler)

    /**
     * Request access for the player
     * @param callback Async callback that will be invoked when the player access has been determined
     */
    fun requestPlayerAccess(callback: Callback<PlayerAccessInfo?>)

    /**
     * Request a player authorization code
     * @param callback Async callback that will be invoked when the player authorization code has been retrieved
     */
    fun getPlayerAuthorizationCode(callback: Callback<String?>)

    /**
     * Request the player transfer info
     * @param callback Async callback that will be invoked when the player transfer info has been retrieved
     */
    fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo?>)
}
