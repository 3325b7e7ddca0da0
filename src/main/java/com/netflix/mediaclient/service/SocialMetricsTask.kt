/*
 * Starts the social features of a SocialService inside a caller-supplied coroutine scope. It looks
 * up three agents concurrently and stores the configuration agent on the service. It then runs
 * four jobs in parallel, all driven by the user agent: observing, listener attachment, identity
 * registration and a metric update. If the social-enabled flag is false at that moment, a report
 * is deferred until configuration is available. Once all four jobs finish, notification work
 * starts, but only when the SDK notification feature is enabled.
 */
package com.netflix.mediaclient.service

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import com.netflix.mediaclient.decoder.ClassDecoder
import com.netflix.mediaclient.service.config.ConfigurationAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.agent.SdkAgent
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SocialMetricsTask(private val socialService: SocialService) {
    /**
     * The three lookups run in parallel; a missing agent throws IllegalArgumentException, which
     * surfaces at its await and ends this call.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val userAgentDeferred = scope.async {
            socialService.agentProvider().findAgent(UserAgent::class.java) ?: throw IllegalArgumentException("Required value was null.")
        }
        val configurationDeferred = scope.async {
            socialService.agentProvider().findAgent(ConfigurationAgent::class.java) ?: throw IllegalArgumentException(
                "Required value was null."
            )
        }
        val sdkAgentDeferred = scope.async {
            socialService.agentProvider().findAgent(
                ClassDecoder.decode(
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                    KeyEvent.normalizeMetaState(0) + 267,
                    Color.red(0) + 46
                ) as Class<*>
            ) ?: throw IllegalArgumentException("Required value was null.")
        }
        val userAgent = userAgentDeferred.await()
        // This agent's class is resolved through ClassDecoder, and the agent is cast to SdkAgent
        // only where identity registration uses it.
        val any = sdkAgentDeferred.await()
        val metric = configurationDeferred.await()
        SocialService.setConfigurationAgent(socialService, metric)
        val observeJob = scope.async { socialService.userAgentObserver().observe(userAgent) }
        val attachJob = scope.async {
            socialService.userAgentListener().attach(
                userAgent
            )
        }
        val identityJob = scope.async { socialService.playerIdentityManager().register(userAgent, any as SdkAgent) }
        // The flag is read once here; this snapshot feeds the update job and decides whether
        // deferred callbacks are registered, while those callbacks re-read the flag when they run.
        val socialEnabled = SocialService.socialEnabledFlag(socialService).get()
        val updateJob = scope.async {
            socialMetricUpdate(socialService, userAgent, socialEnabled, metric)
        }
        if (!socialEnabled) {
            SocialService.runWhenConfigured(socialService, metric) {
                socialService.socialStateReporter().report(
                    "Social-enabled (deferred)",
                    userAgent,
                    SocialService.socialEnabledFlag(socialService).get(),
                    SocialService.reportState(socialService),
                    metric,
                    SocialService.reportSession(socialService),
                    SocialService.reportExtras(socialService)
                )
            }
        }
        // Applying and observing the configuration happens while the four jobs above may still be
        // running.
        SocialService.applyConfiguration(socialService, metric)
        SocialService.observeConfiguration(socialService, metric)
        // awaitAll rethrows the first failure among the four jobs, so notification work is skipped
        // in that case.
        awaitAll(observeJob, attachJob, identityJob, updateJob)
        if (SdkNotificationFeature.isEnabled()) {
            // Started without waiting for it to finish.
            scope.async { socialMetricNotify(socialService, userAgent) }
            // The deferred flag logging is registered only when notifications are enabled and the
            // flag was false at the snapshot above.
            if (!socialEnabled) {
                SocialService.runWhenConfigured(socialService, metric) {
                    SocialService.flagLogger(socialService).logFlag(
                        "Social-enabled (deferred)",
                        SocialService.socialEnabledFlag(socialService).get()
                    )
                }
            }
        }
    }
}
