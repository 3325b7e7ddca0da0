/*
 * Starts a performance-test logging session from run settings kept in the preferences, and keeps
 * the id returned by Logger.startSession in sessionId. start reads a scenario, a run id and an
 * extra value, then builds a RunTest of development type with a fixed source reference. It then
 * chooses between two paths. When a separate preference holds one specific value, the run id is
 * also written to another preference and a session starts every time start runs. Otherwise a
 * session starts only once, and only when both scenario and run id are present.
 */
package com.netflix.nfgsdk.internal.gameplay

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.pft.RunTest
import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils
import kotlin.jvm.JvmStatic
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

/**
 * Starts a performance test (PFT) session from the values kept in the preferences.
 */
object PftSession {
    /**
     * Null until a session is started; in the second branch a non-null value stops any further
     * session from being started.
     */
    private var sessionId: Long? = null

    @JvmStatic
    fun start(context: Context) {
        val message = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14704)
        val tag = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14707)
        Log.d(tag, message)
        val pftScenario: String? = PreferenceUtils.getString(
            context,
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4861),
            ""
        )
        // The run id has a null default, so with no stored value the second branch cannot start a
        // session.
        val pftRunId: String? = PreferenceUtils.getString(context, _u6dbu6cbu6f3u6edu6d6.`_۴ۙہ۰ۚۅۓ`(4859), null)
        val pftExtra: String? = PreferenceUtils.getString(context, u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۵_ۇۚ۷۵_`(4860), "")
        // sessionId here is the value from an earlier call, since any new session is started
        // further down.
        Log.i(
            tag,
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(14714) + sessionId +
                u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(14716) + pftRunId +
                " pftScenario: " + pftScenario
        )

        val sourceCodeReference =
            SourceCodeReference(
                "release-ngp/1.8",
                _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(14717),
                "https://scm.example/project/repo.git"
            )

        val enableGameSessionId: String? = PreferenceUtils.getString(
            context,
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4863),
            null
        )
        // This branch does not look at sessionId, so each call while the flag holds starts a new
        // session and replaces the stored id.
        if (enableGameSessionId != null &&
            enableGameSessionId == _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(25)
        ) {
            Log.d(tag, "nf_game_sessionId enabling pft fields for GamePlayEventsTest, forceGameSessionId: $pftRunId")
            // Copies the run id into a second preference before the session starts.
            PreferenceUtils.putString(
                context,
                u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(14680),
                pftRunId
            )
            val runTest =
                RunTest(
                    null,
                    RunType.development,
                    sourceCodeReference,
                    null,
                    null,
                    pftRunId,
                    pftExtra,
                    pftScenario,
                    null
                )

            // Start a PFT session
            sessionId = Logger.startSession(runTest)
        } else if (sessionId == null && pftScenario != null && pftRunId != null) {
            val runTest =
                RunTest(
                    null,
                    RunType.development,
                    sourceCodeReference,
                    null,
                    null,
                    pftRunId,
                    pftExtra,
                    pftScenario,
                    null
                )

            // Start a PFT session
            sessionId = Logger.startSession(runTest)
            Log.d(tag, "pft session id: $sessionId")
            Log.d(tag, "pft run id: $pftRunId")
        }
    }
}
