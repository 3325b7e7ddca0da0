/*
 * Decides which access state a player is in for this game and records it through
 * setCurrentAccessResult before returning it. When the network monitor reports a connection, the
 * online path branches on the user agent's sign-in state: a signed-out user starts the SSO flow,
 * and signed-in users run a shared-logout check and then a server game-access call, whose response
 * mapGameResult turns into an AccessState. When there is no connection, offlineCheckAccess answers
 * from the stored offline session alone. The online path also falls back to the offline one when
 * it gets a TRY_OFFLINE_ON_NETWORK_ERROR result.
 */
package com.netflix.games.player.access

import com.netflix.games.cl.ClLogger
import com.netflix.games.network.NetworkStatus as NetworkMonitor
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus.FAILURE as SDK_GENERAL_FAILURE
import com.netflix.mediaclient.android.app.CommonStatus.NO_CONNECTIVITY as SDK_NO_NETWORK
import com.netflix.mediaclient.android.app.CommonStatus.OK as SDK_OK
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.SessionInfo
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.c.AccessStatusResolver
import com.netflix.mediaclient.service.webclient.model.leafs.game.NgpTokenResult as AppResponse
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.CheckAccessWorkflow
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.i.WebClient

/**
 * Checks if a player has access. Uses the online check when there is a network
 * and falls back to the offline check when there is none.
 */
internal class OnlineCheckAccessWorkflow(
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    clLogger: ClLogger,
    sessionInfo: SessionInfo,
    webClient: WebClient,
    appId: String,
    private val networkMonitor: NetworkMonitor,
) : CheckAccessWorkflow(
    gameAppContext,
    netflixPlatform,
    userAgent,
    clLogger,
    sessionInfo,
    webClient,
    appId
) {

    companion object {
        private const val TAG = "nf_OnlineCheckAccessWorkflow"
    }

    /**
     * Every result is built first, whether it comes from the online path, the offline path or the
     * online-to-offline fallback, and is then passed to setCurrentAccessResult before it is
     * returned.
     */
    override suspend fun checkPlayerAccess(): AccessResult {
        val accessResult = if (networkMonitor.isOnline()) {
            // we have a network
            checkOnlineAccess()
        } else {
            // no network, do offline check
            offlineCheckAccess()
        }
        setCurrentAccessResult(accessResult)
        return accessResult
    }

    private suspend fun checkOnlineAccess(): AccessResult {
        Log.v(TAG, "checkPlayerAccess connected ${userAgent.getUserState()}")
        // This when is an expression with no else branch, so it covers all four UserState values.
        // The SignedIn and SignedInForceSelectProfile branches return directly, so only the
        // NotSignedIn and SignedInAwaitTos results reach the network-error check below.
        val accessResult = when (userAgent.getUserState()) {
            UserState.NotSignedIn -> {
                Log.v(TAG, "checkPlayerAccess NotSignedIn. Start login flow...")
                // Whatever the SSO flow returns becomes accessResult and still goes through the
                // TRY_OFFLINE_ON_NETWORK_ERROR check.
                userAgent.startSsoFlow()
            }
            UserState.SignedIn -> {
                // A pending clear-app-cookies flag skips both the shared-logout check and the
                // game-access call and goes straight to a logout.
                if (sessionInfo.isPendingClearAppCookiesForTest()) {
                    Log.v(TAG, "force logout performed on SignedIn")
                    return ngpAccessLogout()
                }
                Log.v(TAG, "checkPlayerAccess SignedIn")
                // A null account GUID is passed on as an empty string rather than stopping the
                // check.
                return checkSharedLogoutAndNgpAccess("onlineSignedIn", userAgent.getAccountGuid().orEmpty())
            }
            UserState.SignedInForceSelectProfile -> {
                if (sessionInfo.isPendingClearAppCookiesForTest()) {
                    Log.v(TAG, "force logout performed on SignedInForceSelectProfile")
                    return ngpAccessLogout()
                }
                // The account GUID goes into a parameter named localProfileGuid. This branch never
                // calls checkGameAccess; it leads only to a profile gate or a logout.
                return checkSharedLogoutNoProfile(
                    userAgent.getAccountGuid().orEmpty()
                )
            }
            UserState.SignedInAwaitTos -> {
                Log.v(TAG, "checkPlayerAccess SignedInAwaitTos")
                AccessResult(
                    accessState = AccessState.SHOW_REGISTRATION_SCREEN,
                    sdkStatus = SDK_OK,
                    details = "SHOW_REGISTRATION_SCREEN"
                )
            }
        }

        // This is the only place where the online path hands over to the offline one.
        if (accessResult.accessState == AccessState.TRY_OFFLINE_ON_NETWORK_ERROR) {
            Log.v(TAG, "CheckAccess network error, try check access offline")
            return offlineCheckAccess()
        }

        return accessResult
    }

    /**
     * The logout status is only logged. The returned result is always PLAYER_ACCESS_LOST with
     * SDK_OK, whatever the logout request reports.
     */
    private suspend fun ngpAccessLogout(): AccessResult {
        val status: Status =
            userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested)
        Log.v(TAG, "Shared logout result $status")
        return AccessResult(
            accessState = AccessState.PLAYER_ACCESS_LOST,
            sdkStatus = SDK_OK,
            details = "Logout suggested"
        )
    }

    /**
     * The steps run in order: the server game-access call happens only when
     * performSharedLogoutCheck returns false, and a true result ends in requestSharedLogout and
     * PLAYER_ACCESS_LOST. The details string is carried into the mapped AccessResult.
     */
    private suspend fun checkSharedLogoutAndNgpAccess(details: String, accountGuid: String): AccessResult {
        Log.i(TAG, "checkSharedLogoutAndNgpAccess $details")
        // check shared logout
        val shouldLogout = userAgent.performSharedLogoutCheck(accountGuid)

        if (!shouldLogout) {
            // check ngp access
            val response: AppResponse = webClient.checkGameAccess(appId)
            val nextAccessState = mapGameResult(response, details)
            return nextAccessState
        } else {
            // request shared logout
            val status: Status =
                userAgent.requestSharedLogout()
            Log.v(TAG, "Shared logout result $status")
            return AccessResult(
                accessState = AccessState.PLAYER_ACCESS_LOST,
                sdkStatus = SDK_OK,
                details = "Forced logout"
            )
        }
    }

    private suspend fun checkSharedLogoutNoProfile(localProfileGuid: String): AccessResult {
        // check shared logout
        val shouldLogout = userAgent.performSharedLogoutCheck(localProfileGuid)
        // When shouldLogout is false, the result is a profile gate with the fixed reason
        // currentProfileIncomplete rather than the user agent's own profile-gate reason.
        Log.d(TAG, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
        if (!shouldLogout) {
            // start profile gate
            Log.d(TAG, "checkPlayerAccess SignedInForceSelectProfile, start profile gate")
            return AccessResult(
                accessState = AccessState.SHOW_PROFILE_GATE,
                sdkStatus = SDK_OK,
                profileGateReason = ProfileGateReason.currentProfileIncomplete
            )
        } else {
            // request shared logout
            val status: Status =
                userAgent.requestSharedLogout()
            Log.v(TAG, "Shared logout result $status")
            return AccessResult(
                accessState = AccessState.PLAYER_ACCESS_LOST,
                sdkStatus = SDK_OK,
                details = "Shared logout"
            )
        }
    }

    /**
     * Success and Failure are the two response shapes handled here. A Success picks a status code
     * from up to three sources, and each later source replaces the earlier one. For example, a
     * status of OK with a deniedError that resolves to NGP_ACCESS_FORCE_LOGOUT ends as
     * PLAYER_ACCESS_LOST.
     */
    private fun mapGameResult(response: AppResponse, details: String): AccessResult {
        return when (response) {
            is AppResponse.Success -> {
                // A Success response with no status code counts as INTERNAL_ERROR. That maps to
                // SHOW_ERROR unless one of the groups below supplies a code.
                var statusCode = response.status.getStatusCode() ?: StatusCode.INTERNAL_ERROR
                response.deniedError?.let { checkGroup ->
                    statusCode = AccessStatusResolver.resolveCheckAccessStatus(
                        checkGroup.action,
                        checkGroup.localizedMessage
                    ).getStatusCode()
                }
                // This block runs after the deniedError block, so when both groups are
                // present the status group's code replaces the check-access code.
                response.limitError?.let { statusGroup ->
                    // the limit error, when present, overrides the check access result
                    val ngpGamesAppsStatus = statusGroup.reason
                    // Both the reason and the localized message go to resolveStatusGroup, and only
                    // the status code of its result is kept.
                    val webClientStatus = statusGroup.localizedMessage
                    statusCode =
                        AccessStatusResolver.resolveStatusGroup(ngpGamesAppsStatus, webClientStatus).getStatusCode()
                }

                // Only four codes are mapped to specific states. Any other code, including the
                // INTERNAL_ERROR default, becomes SHOW_ERROR.
                var nextState = when (statusCode) {
                    StatusCode.OK -> AccessState.PLAYER_ACCESS_OK
                    StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED -> AccessState.PLAYER_ACCESS_LOST
                    StatusCode.NGP_ACCESS_FORCE_LOGOUT -> AccessState.PLAYER_ACCESS_LOST
                    StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED -> AccessState.SHOW_PROFILE_GATE
                    else -> AccessState.SHOW_ERROR
                }

                // This cast smart-casts userAgent to UserAgentImpl for the rest of the branch, so
                // that shouldShowProfileGateOrMenu can be called. It throws if the agent is
                // another type.
                userAgent as UserAgentImpl
                // Only a PLAYER_ACCESS_OK result is redirected, and the first matching check wins.
                // For example, an OK result with a pending profile gate becomes SHOW_PROFILE_GATE
                // even if the app also requires discovery home.
                if (nextState == AccessState.PLAYER_ACCESS_OK && userAgent.shouldShowProfileGateOrMenu()) {
                    nextState = AccessState.SHOW_PROFILE_GATE
                } else if (nextState == AccessState.PLAYER_ACCESS_OK && gameAppContext.isAppRequiresWebShowDiscoveryHome()) {
                    nextState = AccessState.SHOW_DISCOVERY_HOME
                } else if (nextState == AccessState.PLAYER_ACCESS_OK && gameAppContext.isAppRequiresWebShowDiscoveryProfileGate()) {
                    nextState = AccessState.SHOW_DISCOVERY_PROFILE_GATE
                }

                // sdkStatus wraps the final code, not the raw response status. The profile-gate
                // reason is attached whatever the state is, and the response traceId travels as
                // gameCheckInput.
                val result = AccessResult(
                    accessState = nextState,
                    sdkStatus = NetflixStatus(statusCode),
                    details = details,
                    profileGateReason = userAgent.getProfileGateInfo().getProfileGateReason(),
                    gameCheckInput = response.traceId
                )
                Log.v(TAG, "checkNgpAccess: $result")
                result
            }
            is AppResponse.Failure -> {
                // Only a non-fatal network error asks for the offline fallback. Every other
                // failure is reported as SHOW_ERROR with the server's original status.
                val nextAccessState = if (response.status.getStatusCode().isNonFatalNetworkError()) {
                    AccessState.TRY_OFFLINE_ON_NETWORK_ERROR
                } else {
                    AccessState.SHOW_ERROR
                }
                Log.v(
                    TAG,
                    "checkNgpAccess: onGameCheckAccessError ${response.status.getStatusCode()} nextState: $nextAccessState"
                )

                AccessResult(
                    accessState = nextAccessState,
                    sdkStatus = response.status,
                    details = details,
                    gameCheckInput = response.traceId
                )
            }
        }
    }

    /**
     * Check access while there is no connection
     */
    private fun offlineCheckAccess(): AccessResult {
        // This is the same cast as in mapGameResult, and it applies to the whole offline check.
        userAgent as UserAgentImpl
        Log.d(TAG, "checkPlayerAccess offline ${userAgent.getUserState()}")

        return when (userAgent.getUserState()) {

            UserState.SignedIn,
            UserState.SignedInForceSelectProfile -> {
                // Both signed-in states need a stored offline session. Without one, the result is
                // SHOW_ERROR with a general failure and no details.
                if (sessionInfo.hasOfflineSession()) {
                    Log.v(TAG, "checkPlayerAccess offline. OfflineAlreadyLoggedIn.")
                    // Even offline, a pending profile gate takes precedence over granting access,
                    // and its reason comes from the user agent.
                    if (userAgent.shouldShowProfileGateOrMenu()) {
                        AccessResult(
                            accessState = AccessState.SHOW_PROFILE_GATE,
                            sdkStatus = SDK_OK,
                            profileGateReason = userAgent.getProfileGateInfo().getProfileGateReason(),
                            isOffline = true
                        )
                    } else {
                        AccessResult(
                            accessState = AccessState.PLAYER_ACCESS_OK,
                            sdkStatus = SDK_OK,
                            details = "OfflineAlreadyLoggedIn",
                            isOffline = true
                        )
                    }
                } else {
                    AccessResult(
                        accessState = AccessState.SHOW_ERROR,
                        sdkStatus = SDK_GENERAL_FAILURE,
                        details = null,
                        isOffline = true
                    )
                }
            }

            else -> {
                // offline but is SdkInitFailed
                Log.w(TAG, "checkPlayerAccess offline. SdkInitFailed.")
                // This branch covers NotSignedIn and SignedInAwaitTos, the two remaining states.
                // Neither can be resolved without a network, so the result is reported as no
                // connectivity.
                AccessResult(
                    accessState = AccessState.SHOW_ERROR,
                    sdkStatus = SDK_NO_NETWORK,
                    isOffline = true
                )
            }
        }
    }
}
