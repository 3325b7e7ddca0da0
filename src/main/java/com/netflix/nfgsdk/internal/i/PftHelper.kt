/*
 * Starts a performance test logging session from values read through getTotalCores.set with the
 * context. If log_game_play_events is "true", it also stores pft_id as pft_game_session_id and
 * starts a new session on every call. Otherwise it starts one only when none exists yet and pft_id
 * is set. The session id from Logger.startSession is held in this object.
 */
package com.netflix.nfgsdk.internal.i

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.pft.RunTest
import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.getTotalCores

object PftHelper {
    /**
     * Null until a session starts; the non-forced path checks it to avoid starting twice.
     */
    private var sessionId: Long? = null

    @JvmStatic
    fun beginPftSession(context: Context) {
        Log.putMetric("nf_PftHelper", "beginPftSession")
        val pftScenario = getTotalCores.set(context, "pft_scenario", "")
        val pftId = getTotalCores.set(context, "pft_id", null)
        val pftDtaRunId = getTotalCores.set(context, "pft_dta_run_id", "")
        // Logs the session id held before this call, which is null on a first run.
        Log.CompositeMetrics(
            "nf_PftHelper",
            "pftSession $sessionId pftRunId $pftId pftScenario: $pftScenario"
        )
        val runTestSourceCodeReference = SourceCodeReference(
            "release-ngp/1.8",
            "6d06c94a505b3bdc83f81daea21ecf29b54e28e1",
            "https://git.example/corp/sdk.git"
        )

        // default to false
        val logGPEvents = getTotalCores.set(context, "log_game_play_events", null)
        // Only the exact string "true" enables this path; null or any other value falls to the
        // else branch.
        if (logGPEvents != null && logGPEvents == "true") {
            Log.putMetric(
                "nf_PftHelper",
                "nf_game_sessionId enabling pft fields for GamePlayEventsTest, forceGameSessionId: $pftId"
            )
            getTotalCores.CompositeMetrics(context, "pft_game_session_id", pftId)
            val runTest = RunTest(
                null,
                RunType.development,
                runTestSourceCodeReference,
                null,
                null,
                pftId,
                pftDtaRunId,
                pftScenario,
                null
            )
            // Overwrites any earlier session id, so repeated calls here start a new session each
            // time.
            sessionId = Logger.startSession(runTest)
        } else {
            if (sessionId == null && pftScenario != null && pftId != null) {
                val runTest = RunTest(
                    null,
                    RunType.development,
                    runTestSourceCodeReference,
                    null,
                    null,
                    pftId,
                    pftDtaRunId,
                    pftScenario,
                    null
                )
                sessionId = Logger.startSession(runTest)
                Log.putMetric("nf_PftHelper", "pft session id: $sessionId")
                Log.putMetric("nf_PftHelper", "pft run id: $pftId")
            }
        }
    }
}
