/*
 * Builds the platform implementation directly from test agents, whose init records each agent's
 * name in a shared list and completes at once with a chosen status. awaitInit polls initialize
 * until it stops reporting IN_PROGRESS. The list's order shows which agents ran and when: a
 * dependency must start first, and an agent waiting on a failed one never starts.
 */
package com.netflix.mediaclient.service

import android.content.Context
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

@RunWith(RobolectricTestRunner::class)
class NetflixPlatformImplTest {
    /**
     * Names are appended in the order the agents' doInit runs; the tests compare this order with
     * the expected one.
     */
    private val started = Collections.synchronizedList(mutableListOf<String>())

    /**
     * A dynamic proxy that answers getContext and getPackageName with the Robolectric application;
     * every other method returns null.
     */
    private val clientContext = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(PlatformClientContext::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getContext" -> RuntimeEnvironment.getApplication()
            "getPackageName" -> RuntimeEnvironment.getApplication().packageName
            else -> null
        }
    } as PlatformClientContext

    private inner class TestAgent(private val name: String, dependencies: List<String>, private val status: Status) :
        BaseAgent(clientContext, dependencies, DefaultClLogger()) {
        override fun getAgentName() = name

        /**
         * Records the start and then completes with the given status straight away, so readiness
         * follows the start order.
         */
        override fun doInit() {
            started.add(name)
            initCompleted(status)
        }
    }

    /**
     * Calls initialize up to 500 more times, idling the main looper and sleeping 10 ms between
     * tries, and returns the first status other than IN_PROGRESS. If the limit is reached, the
     * IN_PROGRESS status is returned and the caller's assertion fails.
     */
    private fun awaitInit(platform: NetflixPlatform): Status {
        var status = platform.initialize()
        repeat(500) {
            if (status != CommonStatus.IN_PROGRESS) return status
            ShadowLooper.shadowMainLooper().idle()
            Thread.sleep(10)
            status = platform.initialize()
        }
        return status
    }

    /** An agent starts once the agent its list names (by the same table token) is ready. */
    @Test
    fun agentsStartInDependencyOrderAndThePlatformEndsOk() {
        val userAgentName = NativeStrings.lookup(6076)
        // "session" is listed first but depends on the other agent, so the expected reversed order
        // shows that dependencies, not list order, decide who starts first.
        val platform = NetflixPlatformImpl(
            clientContext,
            listOf(
                TestAgent("session", listOf(userAgentName), CommonStatus.OK),
                TestAgent(userAgentName, emptyList(), CommonStatus.OK),
            ),
            emptyList(),
        )
        assertEquals(CommonStatus.OK, awaitInit(platform))
        assertEquals(listOf(userAgentName, "session"), started)
        assertTrue(platform.isInitialized())
    }

    /** A failing agent ends the platform's init with its status; the agents waiting for it never start. */
    @Test
    fun aFailedAgentFailsThePlatform() {
        val platform = NetflixPlatformImpl(
            clientContext,
            listOf(
                TestAgent("msl", emptyList(), CommonStatus.AGENT_INIT_FAILED),
                TestAgent("user", listOf("msl"), CommonStatus.OK),
            ),
            emptyList(),
        )
        // msl fails, so user, which waits on it, never runs doInit, and the platform reports msl's
        // status.
        assertEquals(CommonStatus.AGENT_INIT_FAILED, awaitInit(platform))
        assertEquals(listOf("msl"), started)
        assertFalse(platform.isInitialized())
    }
}
