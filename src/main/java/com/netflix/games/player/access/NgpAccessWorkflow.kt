/*
 * Decides whether the current user may enter the game and which screen comes next, and publishes
 * that decision as an AccessResult. checkAccess picks one of two paths by a feature flag. The
 * offline path judges from the user state and the gateway's isAccessValid. The online path
 * branches on user state: it may start SSO, force a logout or show login, and otherwise runs a
 * shared-logout check before asking the gateway for the game's access status. That status becomes
 * a StatusCode and then an AccessState, and an allowed result can still be redirected to a profile
 * gate, notice or action.
 */
package com.netflix.games.player.access

import com.netflix.games.cl.ClLogger
import com.netflix.games.config.AccessFeatureFlags
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.UserStorage
import com.netflix.mediaclient.service.user.status.StatusMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.CheckAccessWorkflow
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.gateway.GameAccessGateway

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * All constructor arguments except metrics go straight to CheckAccessWorkflow. metrics is kept
 * here only to choose between the online and offline paths in checkAccess.
 */
class NgpAccessWorkflow(
    context: GameAppContext,
    platform: NetflixPlatform,
    userAgent: UserAgent,
    logger: ClLogger,
    storage: UserStorage,
    accountRepo: GameAccessGateway,
    logTag: String,
    private val metrics: AccessFeatureFlags,
) : CheckAccessWorkflow(
    context,
    platform,
    userAgent,
    logger,
    storage,
    accountRepo,
    logTag,
) {

    /**
     * Both paths end in publishResult, so every result is published before it is returned,
     * including errors and logouts.
     */
    override suspend fun checkAccess(): AccessResult {
        val result = if (!metrics.isOnlineCheckEnabled()) {
            resolveUserState()
        } else {
            resolveAccess()
        }
        publishResult(result)
        return result
    }

    /**
     * Resolves access from the user state alone, without asking the gateway for the game.
     */
    private fun resolveUserState(): AccessResult {
        // The state is read here for logging and read again by the when below, so the logged and
        // the switched value come from separate calls.
        val state = (currentUserAgent() as UserAgentImpl).userState
        val tag = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5925)
        Log.debug(tag, u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5924) + state)

        // Only the two logged-in states can lead to ALLOWED or a profile gate. Every result built
        // here carries fromUserState = true.
        return when ((currentUserAgent() as UserAgentImpl).userState) {
            UserAgent.UserState.LOGGED_IN, UserAgent.UserState.LOGGED_IN_NO_PROFILE -> {
                // An invalid access gives SHOW_ERROR with ACCESS_INVALID, even when a profile gate
                // would otherwise be due.
                if (gateway().isAccessValid()) {
                    Log.forceDebug(tag, u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5927))
                    // Valid access still defers to the profile gate or menu, and the gate reason
                    // comes from the user agent's profileGateInfo.
                    if ((currentUserAgent() as UserAgentImpl).shouldShowProfileGateOrMenu()) {
                        AccessResult(AccessState.SHOW_PROFILE_GATE, CommonStatus.OK,
                            profileGateReason = (currentUserAgent() as UserAgentImpl).profileGateInfo().reason(),
                            fromUserState = true)
                    } else {
                        AccessResult(AccessState.ALLOWED, CommonStatus.OK,
                            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(5928),
                            fromUserState = true)
                    }
                } else {
                    AccessResult(AccessState.SHOW_ERROR, CommonStatus.ACCESS_INVALID, null, fromUserState = true)
                }
            }

            else -> {
                // Any state other than LOGGED_IN or LOGGED_IN_NO_PROFILE reaches this branch and
                // yields SHOW_ERROR with UNEXPECTED_STATE.
                Log.error(tag, u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5926))
                AccessResult(AccessState.SHOW_ERROR, CommonStatus.UNEXPECTED_STATE, fromUserState = true)
            }
        }
    }

    /**
     * Handles a user with no profile. Either the profile gate is shown with
     * currentProfileIncomplete, or a shared logout is requested.
     */
    private suspend fun checkSharedLogout(accountGuid: String): AccessResult {
        val tag = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5925)
        val shouldLogout = currentUserAgent().performSharedLogoutCheck(accountGuid)
        Log.debug(tag, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
        if (!shouldLogout) {
            // No shared logout: the profile still has to be completed
            Log.debug(tag, u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5948))
            return AccessResult(AccessState.SHOW_PROFILE_GATE, CommonStatus.OK,
                profileGateReason = ProfileGateReason.currentProfileIncomplete)
        }

        // The outcome of requestSharedLogout is only logged. LOGGED_OUT is returned whatever it
        // reports.
        val result = currentUserAgent().requestSharedLogout()
        Log.forceDebug(tag, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5933) + result)

        return AccessResult(AccessState.LOGGED_OUT, CommonStatus.OK,
            u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5947))
    }

    /**
     * Requests a logout with reason GAME_ACCESS and returns LOGGED_OUT no matter what the logout
     * call returns.
     */
    private suspend fun checkOnlineAccess(): AccessResult {
        val result = currentUserAgent().requestNgpAccessLogout(UserAgent.LogoutReason.GAME_ACCESS)
        Log.forceDebug("nf_OnlineCheckAccessWorkflow", _u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5933) + result)
        return AccessResult(AccessState.LOGGED_OUT, CommonStatus.OK,
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(5945))
    }

    /**
     * logContext is only logged and stored in the result, while accountGuid feeds the
     * shared-logout check. A positive shared-logout check ends the method before the gateway is
     * asked about the game.
     */
    private suspend fun checkNgpAccess(logContext: String, accountGuid: String): AccessResult {
        val tag = u6d0u6e6u6f1u6e0u6c1.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5925)
        Log.info(tag, u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(5931) + logContext)

        val checkResult = currentUserAgent().performSharedLogoutCheck(accountGuid)
        if (checkResult) {
            val result = currentUserAgent().requestSharedLogout()
            Log.forceDebug(tag, u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۵_ۇۚ۷۵_`(5933) + result)
            return AccessResult(AccessState.LOGGED_OUT, CommonStatus.OK,
                _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5934))
        }

        return when (val gameResult = gateway().checkGameAccess(gameId())) {
            is GameAccessResult.Response -> {
                // A null status code becomes UNKNOWN, which falls to SHOW_ERROR in the mapping
                // below.
                var code = gameResult.status().statusCode() ?: StatusCode.UNKNOWN
                // Account and profile issues override the response's own code
                val accountIssue = gameResult.accountIssue()
                if (accountIssue != null) {
                    code = StatusMapper.fromAccountIssue(accountIssue.type(), accountIssue.subType()).statusCode()
                }
                // The profile issue is applied after the account issue, so its code wins when both
                // are present.
                val profileIssue = gameResult.profileIssue()
                if (profileIssue != null) {
                    code = StatusMapper.fromProfileIssue(profileIssue.type(), profileIssue.subType()).statusCode()
                }
                // Only OK, PROFILE_GATE_REQUIRED, LOGOUT_REQUIRED and ACCOUNT_LOGGED_OUT have
                // their own states. Any other code gives SHOW_ERROR.
                var state = when (code) {
                    StatusCode.OK -> AccessState.ALLOWED
                    StatusCode.PROFILE_GATE_REQUIRED -> AccessState.SHOW_PROFILE_GATE
                    StatusCode.LOGOUT_REQUIRED, StatusCode.ACCOUNT_LOGGED_OUT -> AccessState.LOGGED_OUT
                    else -> AccessState.SHOW_ERROR
                }
                // Only an ALLOWED result is redirected, and at most once, with priority profile
                // gate, then notice, then action. For example, with code OK, no profile gate, and
                // both a pending notice and a pending action, the state is SHOW_NOTICE.
                if (state == AccessState.ALLOWED && (currentUserAgent() as UserAgentImpl).shouldShowProfileGateOrMenu()) {
                    state = AccessState.SHOW_PROFILE_GATE
                } else if (state == AccessState.ALLOWED && accountStatus().hasPendingNotice()) {
                    state = AccessState.SHOW_NOTICE
                } else if (state == AccessState.ALLOWED && accountStatus().hasPendingAction()) {
                    state = AccessState.SHOW_ACTION
                }
                // The profile gate reason is attached whatever the final state is, together with
                // the gateway's details.
                val result = AccessResult(state, NetflixStatus(code), logContext,
                    (currentUserAgent() as UserAgentImpl).profileGateInfo().reason(),
                    details = gameResult.details())
                Log.forceDebug(tag, "checkNgpAccess: $result")
                result
            }

            is GameAccessResult.Error -> {
                // A recoverable error asks for a fallback to the user state with CHECK_USER_STATE.
                // Any other error is shown as SHOW_ERROR with the gateway's own status.
                val state = if (gameResult.status().statusCode().isRecoverable()) {
                    AccessState.CHECK_USER_STATE
                } else {
                    AccessState.SHOW_ERROR
                }
                Log.forceDebug(tag,
                    "checkNgpAccess: onGameCheckAccessError ${gameResult.status().statusCode()} nextState: $state")
                AccessResult(state, gameResult.status(), logContext, details = gameResult.details())
            }
        }
    }

    private suspend fun resolveAccess(): AccessResult {
        val tag = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(5925)
        val userState = currentUserAgent().userState
        Log.forceDebug(tag, _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(5949) + userState)

        // The when has no else branch, so it has to cover every UserState value. The LOGGED_IN and
        // LOGGED_IN_NO_PROFILE branches return directly instead of assigning to result.
        var result = when (currentUserAgent().userState) {
            UserAgent.UserState.SSO_PENDING -> {
                Log.forceDebug(tag, _u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5957))
                // For a pending SSO, the result of startSsoFlow is used as is, and it may still be
                // CHECK_USER_STATE.
                currentUserAgent().startSsoFlow()
            }

            UserAgent.UserState.LOGGED_IN -> {
                // A required online logout takes precedence over both the shared-logout check and
                // the game access check.
                if (gateway().requiresOnlineLogout()) {
                    Log.forceDebug(tag, u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5954))
                    return checkOnlineAccess()
                }
                Log.forceDebug(tag, _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(5955))
                val loggingAccountGuid = currentUserAgent().getAccountGuid()
                return checkNgpAccess(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5956), loggingAccountGuid)
            }

            UserAgent.UserState.LOGGED_IN_NO_PROFILE -> {
                if (gateway().requiresOnlineLogout()) {
                    Log.forceDebug(tag, u6c9u6dbu6c2u6dau6c3.`_۵_ۇۚ۷۵_`(5952))
                    return checkOnlineAccess()
                }
                val loggingAccountGuid = currentUserAgent().getAccountGuid()
                // A user without a profile never reaches the gateway's game check on this path.
                return checkSharedLogout(loggingAccountGuid)
            }

            UserAgent.UserState.LOGGED_OUT -> {
                Log.forceDebug(tag, u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5950))
                // A logged-out user is sent to login with status OK.
                AccessResult(AccessState.SHOW_LOGIN, CommonStatus.OK,
                    u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(5754))
            }
        }

        // A result that asks for it is resolved again from the user state
        if (result.state == AccessState.CHECK_USER_STATE) {
            Log.forceDebug(tag, u6d0u6e6u6f1u6e0u6c1.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5958))
            result = resolveUserState()
        }

        return result
    }

    companion object
}
