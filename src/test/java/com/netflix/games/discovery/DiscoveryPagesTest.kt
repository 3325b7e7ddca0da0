package com.netflix.games.discovery

import com.netflix.games.GameHost
import com.netflix.games.discovery.queries.DeviceBatteryFetcher
import com.netflix.games.discovery.queries.PinotGameDetailFetcher
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.graphql.GraphQLAgent
import com.netflix.mediaclient.service.network.NetworkAgentApi
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.ProductLifecycle
import kotlinx.coroutines.runBlocking
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import unnamed.StringTable8

/**
 * Job 26, the discovery pages' GraphQL model: the discovery fetchers send each page query through
 * the SDK's own GraphQL client to the local platform server, which builds the page from the games it
 * knows; the variables go out through the query's variables adapter and the page comes back through
 * its response adapter.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryPagesTest {
    /** Runs a discovery fetcher with the SDK's GraphQL client. */
    private fun <T> fetch(fetcher: suspend (GraphQLClient) -> T): T {
        val client = (NetflixPlatformProvider.getNetflixPlatform()!!.getServices()
            .getAgent(GraphQLAgent::class.java) as NetworkAgentApi).getGraphQlClient()
        // Sent off the main thread, whose looper the test keeps going (the reply is delivered there).
        val reply = CompletableFuture<T>()
        Thread { runCatching { runBlocking { fetcher(client) } }.fold(reply::complete, reply::completeExceptionally) }.start()
        for (i in 0 until 1000) {
            if (reply.isDone) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return reply.get(1, TimeUnit.SECONDS)
    }

    @Test
    fun gameDetailPageShowsTheGameAskedForWithTheOtherGamesAsSimilar() {
        var current = 0
        var other = 0
        GameHost.startSdk { server ->
            current = server.discovery().setCurrentGame("This Game", RuntimeEnvironment.getApplication().packageName)
            other = server.discovery().addGame("Other Game", "com.example.other")
        }
        val server = LocalPlatformServer.start()

        // The detail fetcher asks for the game with the SDK's image params.
        val game = fetch { PinotGameDetailFetcher(current, null, it, ProductLifecycle()).fetchGame() }.onGame

        assertEquals("This Game", game.gameSummary.title)
        assertEquals(RuntimeEnvironment.getApplication().packageName, game.gameInstallationInfo.androidInstallation!!.packageName)
        assertEquals(listOf("Other Game"), game.gameDetails.similarGames!!.map { it.gameSummary.title })
        assertEquals(other, game.gameDetails.similarGames!!.single().gameSummary.gameId)
        // Each image's url is made from the params that went out for it.
        assertEquals("https://art.local/$current/GAME_ART_HORIZONTAL-96.webp", game.gameArtwork.artwork!!.url)
        assertEquals("https://art.local/$current/GAME_ART_HORIZONTAL-1280.webp", game.gameBillboard.landscapeHeroImageAsset!!.url)
        assertEquals("https://art.local/$current/GAME_ART_HORIZONTAL-640.webp", game.gameTrailer.recommendedTrailer!!.video!!.artwork!!.url)
        val sent = server.requests("pinotGameDetailPage").single()
        assertEquals(current, sent.get(StringTable8.lookup(4230)).asInt)
    }

    @Test
    fun menuPageListsTheKnownGamesCurrentFirstEachOpeningItsDetails() {
        var current = 0
        var other = 0
        GameHost.startSdk { server ->
            current = server.discovery().setCurrentGame("This Game", RuntimeEnvironment.getApplication().packageName)
            other = server.discovery().addGame("Other Game", "com.example.other")
        }
        val server = LocalPlatformServer.start()

        // The discovery fetcher sends the menu page query with the SDK's capabilities as its options.
        val page = fetch { DeviceBatteryFetcher("home", null, null, it, ProductLifecycle()).fetchCollector() }
            .pinotGamesSdkHomePage!!.pinotSectionListPage!!

        val sections = page.sections!!.edges!!.map { it.pinotSectionEdge.node!!.pinotSectionData!! }
        // The current game's billboard: its one button resumes the game.
        val billboard = sections[0].pinotSingleItemSection!!.entity()!!.pinotUIEntity().pinotPlayGameBillboardEntityTreatment!!
        assertEquals("This Game", billboard.displayString)
        assertEquals("Game:$current", billboard.buttons!!.single().pinotButton.pinotHawkinsButton()!!.onPress.anyAction.asPinotResumeGameAction!!.id)
        // The games list: app icons, the current game first, each opening its details page.
        val icons = sections[1].pinotListSection!!.entities!!.pinotEntityConnection.edges!!.map { it.node!!.pinotUIEntity!!.pinotAppIconEntityTreatment!! }
        assertEquals(listOf(current, other), icons.map { it.unifiedEntity!!.onGame!!.gameId })
        assertEquals("Game:$other", icons[1].onPress!!.anyAction.asPinotNavigateToDisplayPageAction!!.id)
        assertEquals("https://art.local/$other/GAME_ART_HORIZONTAL-96.webp", icons[1].contextualArtwork!!.icon!!.basicImage.url)
        // What went out: the path and the capabilities the SDK declares, through the input adapters.
        val options = server.requests("pinotGamesSdkMenuPageNew").single().getAsJsonObject(StringTable8.lookup(7018))
        assertEquals("home", options.get("path").asString)
        val single = options.getAsJsonObject("pageCapabilities").getAsJsonObject("base").getAsJsonObject("capabilitiesBySection")
            .getAsJsonObject("pinotSingleItem").getAsJsonObject("base").getAsJsonObject("capabilitiesBySectionTreatment")
        val buttons = single.getAsJsonObject("pinotBillboard").getAsJsonObject("base").getAsJsonObject("capabilitiesByEntityTreatment")
            .getAsJsonObject("pinotPlayGameBillboard").getAsJsonObject("capabilitiesByButton").getAsJsonObject("pinotHawkins")
        assertEquals(listOf("VIEW_DETAILS", "START_GAME", "PLAY_TRAILER", "NAVIGATE_TO_FRIENDS"),
            buttons.getAsJsonObject("base").getAsJsonArray("canHandleActions").map { it.asString })
    }
}
