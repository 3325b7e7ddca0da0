package com.netflix.games.discovery

import com.netflix.games.GameHost
import com.netflix.games.SignedInPlayer
import com.netflix.games.SignedInPlayer.offMain
import localplatform.LocalPlatformServer
import com.apollographql.apollo3.exception.ApolloException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DiscoveryRepoProvider
import unnamed.StringTable8

/**
 * Job 26, the discovery pages' data: from the SDK's start, the discovery repository (the platform's
 * discovery agent) fetches each page for the signed-in player's profile through the discovery
 * fetchers and the SDK's GraphQL client; the local platform server builds the page from the games it
 * knows. The variables go out through the queries' variables adapters (the menu page's options are the
 * SDK's capabilities) and the pages come back through their response adapters.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryPagesTest {
    private var current = 0
    private var other = 0

    private fun startSignedIn(): LocalPlatformServer {
        GameHost.startSdk { server ->
            current = server.discovery().setCurrentGame("This Game", RuntimeEnvironment.getApplication().packageName)
            other = server.discovery().addGame("Other Game", "com.example.other")
        }
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        SignedInPlayer.signIn("player@example.test", "secret")
        return server
    }

    @Test
    fun gameDetailPageShowsTheGameAskedForWithTheOtherGamesAsSimilar() {
        val server = startSignedIn()

        val game = offMain { DiscoveryRepoProvider.getDiscoveryRepo().fetchGame(current) }.onGame

        assertEquals("This Game", game.gameSummary.title)
        assertEquals(RuntimeEnvironment.getApplication().packageName, game.gameInstallationInfo.androidInstallation!!.packageName)
        assertEquals(listOf("Other Game"), game.gameDetails.similarGames!!.map { it.gameSummary.title })
        assertEquals(other, game.gameDetails.similarGames!!.single().gameSummary.gameId)
        // Each image's url is made from the params that went out for it.
        assertEquals("https://art.local/$current/GAME_ART_HORIZONTAL-96.webp", game.gameArtwork.artwork!!.url)
        assertEquals("https://art.local/$current/GAME_ART_HORIZONTAL-1280.webp", game.gameBillboard.landscapeHeroImageAsset!!.url)
        assertEquals("https://art.local/$current/GAME_ART_HORIZONTAL-640.webp", game.gameTrailer.recommendedTrailer!!.video!!.artwork!!.url)
        assertEquals(current, server.requests("pinotGameDetailPage").single().get(StringTable8.lookup(4230)).asInt)
    }

    @Test
    fun menuPageListsTheKnownGamesCurrentFirstEachOpeningItsDetails() {
        val server = startSignedIn()
        val repo = DiscoveryRepoProvider.getDiscoveryRepo()

        val page = offMain { repo.fetchMetric("home") }.pinotGamesSdkHomePage!!.pinotSectionListPage!!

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

        // More of a section: its edge by id, the entities after a cursor.
        val games = page.sections!!.edges!![1].pinotSectionEdge
        val more = offMain { repo.fetchInvoke(games.id, "e$current") }
        assertEquals(listOf(other), more.node!!.pinotSectionData!!.pinotListSection!!.entities!!.pinotEntityConnection.edges!!
            .map { it.node!!.pinotUIEntity!!.pinotAppIconEntityTreatment!!.unifiedEntity!!.onGame!!.gameId })
    }

    @Test
    fun moreOfASectionWithoutAKnownEdgeFails() {
        val server = startSignedIn()
        val repo = DiscoveryRepoProvider.getDiscoveryRepo()

        // An id the server doesn't know: the section edge request finds no edge and fails as no data.
        val unknown = runCatching { offMain { repo.fetchInvoke("edge-none", null) } }.exceptionOrNull()?.cause
        assertTrue(unknown is ApolloException)
        assertEquals(1, server.requests("PinotSectionEdgeById").size)
        // No id: nothing to ask for, nothing goes out.
        val none = runCatching { offMain { repo.fetchInvoke(null, null) } }.exceptionOrNull()?.cause
        assertTrue(none is IllegalStateException)
        assertEquals(1, server.requests("PinotSectionEdgeById").size)
    }
}
