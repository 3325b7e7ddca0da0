/*
 * Turns CL and in-game events into logged events stamped with a GUID obtained reflectively from
 * the service. It also keeps the app context's current sub-game id in step with sub-game start and
 * stop notifications. Each entry point fetches the GUID, builds the event, hands it to the logger
 * and the sub-game tracker, then writes a message to metrics. An IllegalArgumentException at any
 * step is reported to metrics instead of propagating, but other exceptions still escape.
 */
package com.netflix.games.performance.telemetry

import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.b.equals
import com.netflix.nfgsdk.internal.GameAppContext
import java.lang.reflect.Method

/**
 * Sends CL and in-game events and tracks sub game play start and stop
 * */
internal class set(
    private val metrics: com.netflix.games.b.CompositeMetrics,
    private val logger: ClLogger,
    private val service: com.netflix.mediaclient.service.diff,
    private val appContext: GameAppContext,
) : getMetric {
    override fun getMetric(name: String, json: String) {
        try {
            // Looks up the method reflectively and invokes it on the service
            val guid = try {
                // If the first lookup yields null, a second lookup names createMetrics with no
                // parameter types. The method is then invoked on the service, and its result is
                // cast to String.
                val method = equals.diff(197113031)
                    ?: equals.diff(
                        View.getDefaultSize(0, 0).toChar(),
                        267 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        Drawable.resolveOpacity(0, 0) + 46,
                        850243993,
                        false,
                        "createMetrics",
                        arrayOf<Class<*>>()
                    )
                (method as Method).invoke(service) as String
            } catch (e: Throwable) {
                // Unwrapping the cause lets an IllegalArgumentException raised inside the
                // reflected method reach the outer handler below.
                throw e.cause ?: e
            }
            val event = diff.CompositeMetrics(name, json, guid)
            logger.getMetric(event)
            getMetric(event)
            metrics.CompositeMetrics(CLASSTAG, "sendCLEvent $name json : $json")
        } catch (e: IllegalArgumentException) {
            metrics.diff(CLASSTAG, e.message ?: "")
        }
    }

    override fun CompositeMetrics(event: InGameEvent) {
        try {
            // Looks up the method reflectively and invokes it on the service
            val guid = try {
                val method = equals.diff(197113031)
                    ?: equals.diff(
                        KeyEvent.keyCodeFromString("").toChar(),
                        267 - (android.os.Process.myPid() shr 22),
                        View.combineMeasuredStates(0, 0) + 46,
                        850243993,
                        false,
                        "createMetrics",
                        arrayOf<Class<*>>()
                    )
                (method as Method).invoke(service) as String
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val inGameEvent = diff.getMetric(event, guid)
            // Here the sub-game tracker runs before the logger, the reverse of the order in
            // getMetric(name, json).
            getMetric(inGameEvent)
            logger.getMetric(inGameEvent)
            metrics.CompositeMetrics(CLASSTAG, "logInGameEvent ${event.name} class: $event")
        } catch (e: IllegalArgumentException) {
            metrics.diff(CLASSTAG, e.message ?: "")
        }
    }

    private fun getMetric(event: diff) {
        when (event.diff()) {
            NOTIFICATION_SUBGAME_PLAYSTART -> {
                // A missing or unconvertible gameId yields -1, so the start notification is
                // ignored and the current sub-game stays unchanged. For example, gameId 7 sets the
                // context to 7.
                val gameId = event.CompositeMetrics().optInt("gameId", -1)
                if (gameId != -1) {
                    metrics.CompositeMetrics(CLASSTAG, "Sub Game play started: $gameId")
                    appContext.set(gameId)
                }
            }
            NOTIFICATION_SUBGAME_PLAYSTOP -> {
                metrics.CompositeMetrics(CLASSTAG, "Sub Game play stopped.")
                // Stop clears the sub-game whichever id was set, and events with any other name
                // leave it alone.
                appContext.set(null)
            }
        }
    }

    companion object {
        private const val NOTIFICATION_SUBGAME_PLAYSTART = "game.mobile.SubGameplayStart"
        private const val NOTIFICATION_SUBGAME_PLAYSTOP = "game.mobile.SubGameplayStop"
        private const val CLASSTAG = "InGameService"
    }
}
