package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.util.ConnectivityUtils

/** Picks how a profile is selected: through the server when online, from local state otherwise. */
object ProfileSelectorFactory {
    fun create(userAgent: UserAgentImpl, msl: MslAgent, loggingAgent: LoggingAgent): ProfileSwitcher =
        if (ConnectivityUtils.isConnected(userAgent.context)) {
            OnlineProfileSwitcher(userAgent, msl, loggingAgent)
        } else {
            OfflineProfileSwitcher(userAgent, msl, loggingAgent)
        }
}
