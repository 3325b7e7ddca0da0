/*
 * Passes user-agent callbacks on to the shared collector. Logout goes to its session handler. A
 * profile change starts coroutines in the collector's scope and updates the session handler. Login
 * needs no action.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.social.common.SocialRoute
import com.netflix.games.social.ui.SocialUiState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentListener
import kotlinx.coroutines.launch
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da

// Reacts to logout and profile changes of the user agent.
class CpuFrequencyMetricsCollector(private val collector: CompositeMetricsCollector) :
    UserAgentListener() {
    override fun onLogin() {}

    override fun onLogout(reason: UserAgent.LogoutReason?) {
        collector.sessionHandler.onLogout()
    }

    /**
     * Nothing happens when the flag is false. When it is true, both launches return at once, so
     * the session-handler call below may run before either coroutine body.
     */
    override fun onProfileChange(boolean: Boolean) {
        if (boolean) {
            collector.launch(collector.launchContext) {
                // The state is read when the coroutine runs, not when the callback fired, so a
                // later state change decides whether the refresh happens.
                if (collector.state == SocialUiState.ACTIVE) {
                    Log.putMetric(
                        "nf_socialUiAgentImpl",
                        u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(8188)
                    )
                    // The snapshot is taken before the PROFILE route is put; a null from getMetric
                    // skips only the route step.
                    collector.getSnapshot()
                    collector.getMetric()?.putMetric(true, SocialRoute.CompositeMetrics.PROFILE)
                }
            }
            collector.launch {
                collector.dispatchEvent("profileChange")
            }
            collector.sessionHandler.getMetric(collector.createMetrics())
        }
    }

}
