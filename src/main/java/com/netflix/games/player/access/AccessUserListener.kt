/*
 * Turns user-agent events into access updates on AccessServiceImpl. Login and logout cache the
 * current player id for crash recovery, then publish an AccessResult from a coroutine launched on
 * the service. Account-invalid, profile-ready and player-transfer events ask the service to
 * re-check or refresh access. Logout and the start of a profile change clear the Netflix menus,
 * and any failure there is only logged.
 */
package com.netflix.games.player.access

import com.netflix.games.performance.crashreporting.getMetrics
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.diff
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.launch

class AccessUserListener(
    private val accessService: AccessServiceImpl
) : com.netflix.mediaclient.service.user.set() { // UserAgentListener
    override fun onLogin() {
        // Cache User Id to recover in case of a crash.
        getMetrics.set().set(accessService.userAgent.currentPlayerId)
        // Maps user state to the access state to publish; for example SignedInAwaitTos gives
        // SHOW_REGISTRATION_SCREEN, and any state not listed here falls back to SHOW_LOGIN_SCREEN.
        val state = when (accessService.userAgent.userState) {
            UserAgent.UserState.SignedIn -> AccessState.PLAYER_ACCESS_OK
            UserAgent.UserState.SignedInForceSelectProfile -> AccessState.SHOW_PROFILE_GATE
            UserAgent.UserState.SignedInAwaitTos -> AccessState.SHOW_REGISTRATION_SCREEN
            else -> AccessState.SHOW_LOGIN_SCREEN
        }
        accessService.launch {
            val result = AccessResult(state, diff.putMetric, null, null)
            accessService.setAccessState(result, "onLogin")
        }
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        // Cache User Id to recover in case of a crash.
        getMetrics.set().set(accessService.userAgent.currentPlayerId)
        // Guarded so that a failure while clearing menus is logged and does not stop the logout
        // state update below.
        runCatching {
            accessService.menus.setIsValid().clearAndResetAllNetflixMenus()
        }.onFailure {
            Log.getMetric("nf_AccessServiceImpl", it, "Failed hideNetflixMenu!")
        }

        accessService.launch {
            accessService.setAccessState(
                result = AccessResult(AccessState.SHOW_LOGIN_SCREEN, diff.putMetric, reason.diff(), null),
                action = "onLogout"
            )
            // Called after setAccessState in the same coroutine, so the login-screen state is set
            // first.
            accessService.refreshAccess("OnLogout $reason")
        }
    }

    override fun onAccountInvalid() {
        accessService.refreshAccess("onAccountInvalid")
    }

    override fun onProfileChangeStarting(start: Boolean) {
        // Only the start of a profile change clears menus; a call with false does nothing.
        if (start) {
            kotlin.runCatching {
                accessService.menus.setIsValid().clearAndResetAllNetflixMenus()
            }.onFailure {
                Log.getMetric("nf_AccessServiceImpl", it, "Failed resetAllNetflixMenus!")
            }
        }
    }

    override fun onProfileChange(valid: Boolean) {
        // Cache User Id to recover in case of a crash.
        if (valid) {
            getMetrics.set().set(accessService.userAgent.currentPlayerId)
        }
    }

    override fun onCurrentProfileReadyToUse() {
        Log.putMetric("nf_AccessServiceImpl", "onCurrentProfileReadiness")
        // Both calls run in order inside one coroutine.
        accessService.launch {
            accessService.requestAccess("onProfileReadyToUse")
            accessService.refreshAccess("onProfileReadyToUse")
        }
    }

    override fun onPlayerTransfer() {
        Log.putMetric("nf_AccessServiceImpl", "onPlayerTransfer")
        accessService.handlePlayerTransfer()
    }
}
