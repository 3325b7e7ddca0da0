/*
 * Initializes the user agent for a last known user that is still valid. Unless configuration
 * disables single sign-on, it runs the SSO flow first, then refreshes profiles and reports success
 * through the base class. doInitialize returns right after launching that work, so the listener
 * hears back asynchronously on the handler's scope.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRegistry as AgentProvider
import kotlinx.coroutines.launch
import unnamed.StringTable7
import unnamed.StringTableAdapterE

class LastKnownUserIsValidHandler(metrics: AgentProvider) :
    BaseInitializationHandler(metrics) {
    init {
        Log.debug(
            "nf_userAgent_init_LastKnownUserIsValid",
            "LastKnownUserIsValidHandler::"
        )
    }

    override fun doInitialize() {

        Log.debug(
            StringTableAdapterE.decodeValue(12916),
            StringTable7.decodeText(12915)
        )
        // The config is read once, before launching, so a later change to the SSO setting does not
        // affect work that has already been launched.
        var disableSso = false
        if (configAgent().isSsoDisabled()) {
            disableSso = true
        }
        Log.d(
            StringTableAdapterE.decodeValue(12916),
            "doInitialize disableSso=%b",
            disableSso
        )
        launch {
            // Single sign-on runs first unless it is disabled.
            if (!disableSso) {
                userAgent().startSsoFlow()
            }
            initializeUserAgent()
        }
    }
}
