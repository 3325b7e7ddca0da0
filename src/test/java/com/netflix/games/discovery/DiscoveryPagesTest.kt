package com.netflix.games.discovery

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.netflix.games.GameHost
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.graphql.GraphQLAgent
import com.netflix.mediaclient.service.network.NetworkAgentApi
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementActionType
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryCl
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkDimension
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkFormat
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType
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
 * Job 26, the discovery pages' GraphQL model: each page query goes through the SDK's own GraphQL
 * client to the local platform server, which builds the page from the games it knows; the
 * variables go out through the query's variables adapter and the page comes back through its
 * response adapter.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryPagesTest {
    private fun <D : Query.Data> send(query: Query<D>): ApolloResponse<D> {
        val client = (NetflixPlatformProvider.getNetflixPlatform()!!.getServices()
            .getAgent(GraphQLAgent::class.java) as NetworkAgentApi).getGraphQlClient()
        // Sent off the main thread, whose looper the test keeps going (the reply is delivered there).
        val reply = CompletableFuture<ApolloResponse<D>>()
        Thread { runCatching { runBlocking { client.query(query) } }.fold(reply::complete, reply::completeExceptionally) }.start()
        for (i in 0 until 1000) {
            if (reply.isDone) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return reply.get(1, TimeUnit.SECONDS)
    }

    private fun params(type: ArtworkType, width: Int) = ArtworkParams(
        artworkType = Optional.present(type),
        formats = Optional.present(listOf(ArtworkFormat.WEBP)),
        dimension = Optional.present(ArtworkDimension(width = Optional.present(width))),
    )

    @Test
    fun gameDetailPageShowsTheGameAskedForWithTheOtherGamesAsSimilar() {
        var current = 0
        var other = 0
        GameHost.startSdk { server ->
            current = server.discovery().setCurrentGame("This Game", RuntimeEnvironment.getApplication().packageName)
            other = server.discovery().addGame("Other Game", "com.example.other")
        }
        val server = LocalPlatformServer.start()

        val game = send(
            PinotGameDetailPageQuery(
                current,
                params(ArtworkType.GAME_ART_HORIZONTAL, 100),
                params(ArtworkType.GAME_ART_HORIZONTAL, 1280),
                params(ArtworkType.GAME_ART_VERTICAL, 720),
                params(ArtworkType.GAME_ART_HORIZONTAL, 640),
            )
        ).dataAssertNoErrors.games!!.single().onGame

        assertEquals("This Game", game.gameSummary.title)
        assertEquals(RuntimeEnvironment.getApplication().packageName, game.gameInstallationInfo.androidInstallation!!.packageName)
        assertEquals(listOf("Other Game"), game.gameDetails.similarGames!!.map { it.gameSummary.title })
        assertEquals(other, game.gameDetails.similarGames!!.single().gameSummary.gameId)
        // Each image's url is made from the params that went out for it.
        assertEquals("https://art.local/$current/GAME_ART_HORIZONTAL-100.webp", game.gameArtwork.artwork!!.url)
        assertEquals("https://art.local/$current/GAME_ART_VERTICAL-720.webp", game.gameBillboard.landscapeHeroImageAsset!!.url)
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
        val options = DiscoveryCl(Optional.present(AchievementActionType(Optional.present(ErrorType(maxTotalSections = Optional.present(100))))), "home")

        val page = send(
            PinotGamesSdkMenuPageNewQuery(options, null, params(ArtworkType.GAME_ART_VERTICAL, 300), params(ArtworkType.GAME_ART_HORIZONTAL, 96))
        ).dataAssertNoErrors.pinotGamesSdkHomePage!!.pinotSectionListPage!!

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
        // What went out: the options and the paging variables, through the variables adapter.
        val sent = server.requests("pinotGamesSdkMenuPageNew").single()
        assertEquals("home", sent.getAsJsonObject(StringTable8.lookup(7018)).get("path").asString)
        assertEquals(10, sent.get(StringTable8.lookup(7406)).asInt)
    }
}
