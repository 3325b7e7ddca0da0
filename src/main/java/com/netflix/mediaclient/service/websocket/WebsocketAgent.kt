package com.netflix.mediaclient.service.websocket

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.UserAgentCallback
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import unnamed.StringTable2
import unnamed.StringTable7
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

class WebsocketAgent(
    platformClientContext: PlatformClientContext,
    provides: List<String>,
    logger: ClLogger
) : BaseAgent(platformClientContext, provides, logger) {
    companion object

    override fun doInit() {
        Log.debug(StringTable2.lookupText(10538), StringTable7.lookupString(10556))
        prepareInit()
        val metadataBuilder = MetricsMetadataBuilderCallback()
        val netflixPlatformProperty = NetflixPlatformProvider.netflixPlatformProperty
        // If no platform property is present, no callback is registered, so onUserAgentAvailable
        // is never triggered from here.
        netflixPlatformProperty?.addUserAgentCallback(metadataBuilder)
        // Init reports OK right away, without waiting for the user agent to become ready.
        initCompleted(CommonStatus.OK)
    }

    override fun getAgentName(): String = "WebsocketAgent"

    /**
     * Passes user agent readiness on to onUserAgentAvailable. Errors are only logged.
     */
    private inner class MetricsMetadataBuilderCallback : UserAgentCallback {
        override fun onUserAgentError(status: Status) {
            Log.error("nf_websocketAgent", StringBuilder(StringTableAdapterE.lookupLabel(10531)).append(status).toString())
        }

        override fun onUserAgentReady(deviceAgent: UserAgent) {
            Log.debug("nf_websocketAgent", StringTableAdapterF.lookupEntry(10532))
            onUserAgentAvailable()
        }
    }
}
