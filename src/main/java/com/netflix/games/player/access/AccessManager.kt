package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.NetflixResult

/**
 * What AccessClientImpl hands the public AccessApi calls to (AccessServiceImpl): the access check
 * and its last result, the player's authorization code and transfer info, the access button and
 * the event handlers.
 */
interface AccessManager {
    fun registerEventHandler(handler: EventHandler)

    fun unregisterEventHandler(handler: EventHandler)

    suspend fun fetchPlayerAuthorizationCode(): NetflixResult<String>

    suspend fun requestPlayerAccess(fromNetflixUi: Boolean): NetflixResult<PlayerAccessInfo>

    fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo>

    fun presentUpgradeMembership()

    fun showNetflixAccessButton(activity: Activity, location: Location): NetflixResult<Unit>

    fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit>

    /** Runs an access check now and keeps its result as the last one. */
    suspend fun load(): CheckAccessResult

    /** Forgets the last access check result. */
    suspend fun clear()
}
