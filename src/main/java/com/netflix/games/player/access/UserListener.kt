/*
 * Reacts to user-account events by keeping crash reports tagged with the current player id,
 * resetting in-game menus and pushing new access results into the access service. Access work runs
 * in coroutines launched on the service, so the callbacks return without waiting; within each
 * coroutine the steps run in order, so the result is updated before the change is handled.
 */
package com.netflix.games.player.access

import com.netflix.games.performance.crashreporting.CrashReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentListener
import kotlinx.coroutines.launch
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

class UserListener internal constructor(private val service: AccessServiceImpl) : UserAgentListener() {
    override fun onAccountInvalid() {
        service.handleAccessChange(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5813))
    }

    override fun onCurrentProfileReadyToUse() {
        Log.d(
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(5795),
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5814)
        )
        service.launch {
            // One reason value feeds both calls, and the access check completes before the change
            // is handled.
            val reason = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5806)
            service.checkAccess(reason)
            service.handleAccessChange(reason)
        }
    }

    override fun onLogin() {
        CrashReporter.getInstance().setPlayerId(service.userAgent.currentPlayerId)
        // Maps the user agent's membership state onto an access state; any other user state
        // becomes NONE.
        val state = when (service.userAgent.userState) {
            UserAgent.UserState.MEMBER -> AccessState.MEMBER
            UserAgent.UserState.FORMER_MEMBER -> AccessState.FORMER_MEMBER
            UserAgent.UserState.NON_MEMBER -> AccessState.NON_MEMBER
            else -> AccessState.NONE
        }
        service.launch {
            // The second argument labels this update with the callback's name.
            service.updateAccessResult(AccessMetric(state, CommonStatus.DEFAULT as Status, null, null), "onLogin")
        }
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        CrashReporter.getInstance().setPlayerId(service.userAgent.currentPlayerId)
        // A failed menu reset is logged and swallowed, so the access update below still runs.
        try {
            service.sdkComponents.getMenuManager().clearAndResetAllNetflixMenus()
        } catch (e: Throwable) {
            Log.e(_u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5795), e, "Failed hideNetflixMenu!")
        }

        service.launch {
            // Logout sets access to NONE and keeps the logout reason's description in the metric.
            service.updateAccessResult(
                AccessMetric(AccessState.NONE, CommonStatus.DEFAULT as Status, reason.description(), null),
                _u6e3u6d0u6f7u6cdu6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5807)
            )
            service.handleAccessChange(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(5808) + reason)
        }
    }

    override fun onPlayerTransfer() {
        Log.d(
            _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(5795),
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(4900)
        )
        service.handlePlayerTransfer()
    }

    override fun onProfileChange(success: Boolean) {
        // On a failed change, crash reports keep the previous player id.
        if (success) {
            CrashReporter.getInstance().setPlayerId(service.userAgent.currentPlayerId)
        }
    }

    override fun onProfileChangeStarting(success: Boolean) {
        // Menus are reset only when the change starts successfully; errors are logged, not
        // rethrown.
        if (success) {
            try {
                service.sdkComponents.getMenuManager().clearAndResetAllNetflixMenus()
            } catch (e: Throwable) {
                Log.e(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۥۖ۴`(5795), e, "Failed resetAllNetflixMenus!")
            }
        }
    }
}
