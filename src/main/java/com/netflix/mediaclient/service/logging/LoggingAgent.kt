package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.context.Esn
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.EndpointUrls
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.logging.client.volley.HttpsLoggingDelivery
import com.netflix.mediaclient.service.logging.client.volley.UrlProvider
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.netflix.nfgsdk.internal.PlatformClientContext
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3

/**
 * The platform's logging module (written from NetflixPlatformFactory and its callers in the user
 * agent): starts the CL logger on its Android platform with the device contexts and the ESN, its
 * batches going to the logging endpoint of the configured stack (EndpointUrls) over HTTPS, and
 * flushes what was logged on a profile switch and on logout, when the logger is started again.
 */
class LoggingAgent(
    platformContext: PlatformClientContext,
    private val esnProvider: EsnProvider,
    dependencies: List<String>,
    logger: ClLogger,
) : BaseAgent(platformContext, dependencies, logger) {
    @Volatile
    var loggerPlatform: LoggerPlatform? = null
        private set

    /** The name the factory's device-auth module waits for (string 10137; no other module bears it). */
    override fun getAgentName(): String = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(10137)

    private var delivery: HttpsLoggingDelivery? = null

    override fun doInit() {
        UrlProvider.setEndpointProvider(EndpointUrls(platformContext, esnProvider))
        val queue = RequestQueue(NoCache(), BasicNetwork(HurlStack()))
        queue.start()
        delivery = HttpsLoggingDelivery(context, queue)
        startLogger()
        initCompleted(CommonStatus.OK)
    }

    private fun startLogger() {
        val platform = LoggerSetup.startLogger(context)
        Logger.addContext(Esn(esnProvider.getEsn()))
        platform.delivery = delivery
        loggerPlatform = platform
    }

    fun flush() {
        Logger.flush()
    }

    /** Sends what is pending, then starts the logger again (after a logout). */
    fun reinitialize() {
        flush()
        startLogger()
    }

    fun onProfileSwitch() {
        flush()
    }
}
