package com.netflix.nfgsdk.internal.allocation

import android.os.Build
import com.google.gson.JsonObject
import com.netflix.cl.Logger
import com.netflix.cl.Platform
import com.netflix.cl.model.event.discrete.ExceptionOccurred
import com.netflix.games.GameHost
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.graphql.GraphQLAgent
import com.netflix.mediaclient.service.network.NetworkAgentApi
import com.netflix.mediaclient.util.PreferenceUtils
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import localplatform.LocalPlatformServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 33: the platform's auxiliary module, SyntheticAllocationAgent, allocates the game to the
 * server's synthetic tests at the SDK's start. Each test has its own sandbox (a package of its own
 * to instrument), as the SDK keeps the first Application it started on.
 */
@RunWith(RobolectricTestRunner::class)
class SyntheticAllocationTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun stored(): String? = PreferenceUtils.getString(app, SyntheticAllocator.KEY_ALLOCATION, null)

    private fun awaitRequests(server: LocalPlatformServer, count: Int): List<JsonObject> {
        for (i in 0 until 1000) {
            if (server.syntheticTests().appData().size >= count && (stored() != null || i > 100)) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return server.syntheticTests().appData()
    }

    private fun expectedCells(server: LocalPlatformServer, appData: JsonObject): String =
        JSONObject(server.syntheticTests().cellsFor(appData).mapKeys { it.key.toString() }).toString()

    /** Allocates again through the platform's GraphQL client, off the main thread, whose looper the test runs. */
    private fun allocate(): Result<Unit> {
        val agent = NetflixPlatformProvider.getNetflixPlatform()!!.getServices().getAgent(GraphQLAgent::class.java) as NetworkAgentApi
        val done = CompletableFuture<Result<Unit>>()
        Thread { done.complete(runCatching { runBlocking { SyntheticAllocator(app, agent.getGraphQlClient()).allocate() } }) }.start()
        for (i in 0 until 1000) {
            if (done.isDone) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return done.get(1, TimeUnit.SECONDS)
    }

    private fun setAppVersion(version: String) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
    }

    @Test
    @Config(instrumentedPackages = ["synthetic.start"])
    fun theAgentSendsTheAppDataAndStoresAndAppliesTheAllocation() {
        GameHost.startSdk {
            it.syntheticTests().defineTest(7, 3)
            it.syntheticTests().defineTest(11, 2)
        }
        val server = LocalPlatformServer.start()
        val appData = awaitRequests(server, 1).single()

        assertEquals("NEW_INSTALL", appData["appVersionState"].asString)
        assertEquals(NetflixGames.SDK_VERSION, appData["sdkVersion"].asString)
        assertEquals(Build.VERSION.RELEASE, appData["osVersion"].asString)
        assertEquals(expectedCells(server, appData), stored())

        // Applied: an event logged now carries the allocation as its test allocations context.
        val events = mutableListOf<JSONObject>()
        Logger.start(object : Platform {
            override fun send(event: JSONObject, priorityChannel: String?) { events.add(event) }
            override fun flush() {}
        })
        Logger.logEvent(ExceptionOccurred(false, "after allocation"))
        val contexts = events.last().getJSONArray("context")
        val allocations = (0 until contexts.length()).map { contexts.getJSONObject(it) }
            .single { it.has(NativeStrings.lookup(3943)) }
        assertEquals(stored(), allocations.getJSONObject(NativeStrings.lookup(3943)).toString())
    }

    @Test
    @Config(instrumentedPackages = ["synthetic.rules"])
    fun theAppVersionStateFollowsTheLastAllocationAndAFailedOneKeepsIt() {
        setAppVersion("1.0")
        GameHost.startSdk { it.syntheticTests().defineTest(7, 5) }
        val server = LocalPlatformServer.start()
        awaitRequests(server, 1)
        assertEquals("1.0", server.syntheticTests().appData()[0]["appVersion"].asString)

        // The same version again is a normal start.
        assertTrue(allocate().isSuccess)
        assertEquals("NORMAL", server.syntheticTests().appData()[1]["appVersionState"].asString)

        // A new version is an update, and the allocation is remade for the new app data.
        setAppVersion("2.0")
        assertTrue(allocate().isSuccess)
        val updated = server.syntheticTests().appData()[2]
        assertEquals("APP_UPDATED", updated["appVersionState"].asString)
        assertEquals("2.0", updated["appVersion"].asString)
        assertEquals(expectedCells(server, updated), stored())

        // A failed allocation throws and keeps the stored allocation and the version it was made for.
        server.syntheticTests().failAllocations()
        setAppVersion("3.0")
        assertTrue(allocate().isFailure)
        assertEquals(expectedCells(server, updated), stored())
        allocate()
        assertEquals("APP_UPDATED", server.syntheticTests().appData()[4]["appVersionState"].asString)
    }

    @Test
    @Config(instrumentedPackages = ["synthetic.failure"])
    fun aFailedAllocationAtTheStartLeavesThePlatformStartedAndNothingStored() {
        // startSdk asserts that platform init succeeded.
        GameHost.startSdk {
            it.syntheticTests().defineTest(7, 3)
            it.syntheticTests().failAllocations()
        }
        val server = LocalPlatformServer.start()
        assertEquals(1, awaitRequests(server, 1).size)
        assertTrue(NetflixPlatformProvider.getNetflixPlatform()!!.isInitialized())
        assertNull(stored())
    }
}
