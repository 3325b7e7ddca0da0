/*
 * Serves profile listing, refreshing, selection and logout by forwarding each call to a UserAgent,
 * which this file aliases as GameUserManager and gets from NetflixPlatformProvider. Every public
 * method first awaits the agent through waitForGameUserManager. That call keeps the agent in a
 * field after the first non-null lookup and reuses it on later calls. When no agent can be
 * obtained, each method returns a FAILURE status or result instead of throwing.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgent as GameUserManager
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.profiles_gate.pin.IProfilePinRepository

/**
 * Repository that serves profile operations through the GameUserManager agent.
 */
internal class ProfilesGateRepositoryImpl : ProfilesGateRepository, IProfilePinRepository {
    companion object {
        const val TAG = "nf_ProfilesGateRepository"
    }

    /**
     * Stays null until waitForAgent returns an agent, so a failed lookup is tried again on the
     * next call.
     */
    private var gameUserManager: GameUserManager? = null

    /**
     * Returns the cached agent at once if there is one. Otherwise it suspends in waitForAgent,
     * stores whatever comes back, and logs an error on null.
     */
    private suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) {
            return gameUserManager
        }

        gameUserManager =
            NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.e(
                TAG,
                "NetflixPlatformProvider waitForAgent GameUserManager failed"
            )
        }
        return gameUserManager
    }

    /**
     * A null profile array from the agent still yields OK with an empty list. Only a missing agent
     * yields FAILURE with no current profile.
     */
    override suspend fun getProfilesList(): ProfilesResult =
        waitForGameUserManager()?.let { gameUserManager ->
            (gameUserManager.getAllProfiles()?.toList() ?: emptyList()).let { profiles ->
                ProfilesResult(
                    status = CommonStatus.OK,
                    profileList = profiles,
                    currentProfile = gameUserManager.getCurrentProfile()
                )
            }
        } ?: ProfilesResult(status = CommonStatus.FAILURE, profileList = emptyList(), currentProfile = null)

    override suspend fun refreshProfiles(): Status {
        // A null agent, a null refresh result or a null statusCode each collapse to
        // CommonStatus.FAILURE. Otherwise the code is wrapped in a NetflixStatus.
        return waitForGameUserManager()?.refreshProfiles()?.statusCode?.let { NetflixStatus(it) } ?: CommonStatus.FAILURE
    }

    override suspend fun selectProfile(
        profileGuid: String,
        pin: String
    ): UserAgent.SelectProfileResult {
        // Without an agent, selection fails with FAILURE and a null second field. The guid and pin
        // are never sent.
        return when (val gameUserManager = waitForGameUserManager()) {
            null -> UserAgent.SelectProfileResult(CommonStatus.FAILURE, null)
            else -> gameUserManager.selectProfile(profileGuid, pin)
        }
    }

    /**
     * When the agent is missing, or logoutUser returns null, the result is FAILURE.
     */
    override suspend fun logout(): Status =
        waitForGameUserManager()?.logoutUser() ?: CommonStatus.FAILURE
}
