/*
 * Decides whether player attribution should be enabled and records the decision input first. It
 * logs a ShouldEnablePlayerAttribution CL event with the current user id and a GUID fetched from
 * the service. It then returns the config's answer.
 */
package com.netflix.games.performance.telemetry

import android.text.TextUtils
import android.view.ViewConfiguration
import com.netflix.cl.model.event.discrete.game.ShouldEnablePlayerAttribution
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.b.equals
import java.lang.reflect.Method

internal class isValid(
    private val config: com.netflix.mediaclient.service.config.putMetric,
    private var service: com.netflix.mediaclient.service.diff,
    private val logger: ClLogger,
    override val metrics: com.netflix.games.b.CompositeMetrics,
    override val name: String = "TelemetryStoreImpl"
) : setIsValid, com.netflix.games.b.set {
    override fun putMetric(): Boolean {
        val userId = com.netflix.nfgsdk.internal.cloudsave.a.setIsValid.putMetric.diff()
        // Looks up the method reflectively and invokes it on the service
        val guid = try {
            // When equals.diff returns null for the first lookup, a second lookup names
            // createMetrics with no parameter types. The resolved method is invoked on the
            // service, and its result is cast to String.
            val method = equals.diff(197113031)
                ?: equals.diff(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    TextUtils.indexOf("", "") + 267,
                    45 - TextUtils.indexOf("", '0', 0),
                    850243993,
                    false,
                    "createMetrics",
                    arrayOf<Class<*>>()
                )
            (method as Method).invoke(service) as String
        } catch (e: Throwable) {
            // Reflection wraps the target's exception in InvocationTargetException, so rethrowing
            // the cause surfaces the original error. Any failure escapes before the event is
            // logged.
            throw e.cause ?: e
        }
        logger.getMetric(ShouldEnablePlayerAttribution(userId, guid, null))
        return config.getLatestDiffAndReset()
    }
}
