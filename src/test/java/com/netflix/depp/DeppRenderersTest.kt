/*
 * Robolectric tests that fetch a discovery page from an in-process platform server, map it into
 * section and entity models, render it with Compose in a ComponentActivity, and read the result
 * back as semantics nodes. Each test must call servedPage first: it starts the SDK, registers two
 * games, creates and signs in a member, and fetches the home page off the main thread, recording
 * the game ids that later assertions compare against. render then supplies an image repository and
 * a context whose callbacks collect UiEvents, which the click test reads. Some tests build altered
 * copies of the served page to reach section and entity kinds the server does not send.
 */
package com.netflix.depp

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.ServerDrivenRenderers
import com.netflix.depp.impl.paging.findLoadMoreTarget
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.renderer.PinotSectionListPageRenderer
import com.netflix.games.GameHost
import com.netflix.games.SignedInPlayer
import com.netflix.games.SignedInPlayer.offMain
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ProvideLocalImageRepository
import com.netflix.nfgsdk.internal.graphql.data.fragment.BasicImage
import com.netflix.nfgsdk.internal.graphql.data.fragment.MovieOrShowEntity
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBillboardSectionTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBoxShotEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotCarouselSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotListSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardSectionTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.fragment.VideoSummaryData
import com.netflix.nfgsdk.internal.graphql.data.fragment.logReflectionException
import com.netflix.nfgsdk.internal.graphql.data.fragment.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.DiscoveryRepoProvider
import unnamed.StringTable8

/**
 * Job 26, the discovery page's server-driven renderers: the menu page the local platform server
 * serves (fetched through the SDK's discovery repository from the SDK's start) is mapped to its
 * sections and entities and rendered through the renderer host; section types, section treatments
 * and entity treatments each reach their view, and unknown ones none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class DeppRenderersTest {
    /**
     * Game ids returned when servedPage registers this app as the current game and then the other
     * game; both stay 0 until then.
     */
    private var current = 0
    private var other = 0
    /**
     * Every UiEvent from either callback of the render context, in arrival order.
     */
    private val events = mutableListOf<UiEvent<*, *, *>>()

    /**
     * Looks up table strings by index. The tests use these as the type strings that the mapping
     * code selects on, next to literal unknown types that it must drop.
     */
    private fun t(index: Int): String = StringTable8.lookup(index)

    private fun servedPage(): PinotSectionListPage {
        // The lambda seeds the server's discovery data: this app's package becomes the current
        // game, and a second game is added.
        GameHost.startSdk { server ->
            current = server.discovery().setCurrentGame("This Game", RuntimeEnvironment.getApplication().packageName)
            other = server.discovery().addGame("Other Game", "com.example.other")
        }
        // A member is created on the local server and signed in, so the fetch that follows runs as
        // that player.
        localplatform.LocalPlatformServer.start().createMember("player@example.test", "secret", "Ann")
        SignedInPlayer.signIn("player@example.test", "secret")
        // offMain runs the repository fetch away from the main thread and returns its result. The
        // !! calls make the test fail if the home page or its section list page is missing.
        return offMain { DiscoveryRepoProvider.getDiscoveryRepo().fetchMetric("home") }
            .pinotGamesSdkHomePage!!.pinotSectionListPage!!
    }

    /** Renders [page] as the discovery page does; returns the screen's semantics nodes. */
    private fun render(page: ServerElementPageData.PageData): List<SemanticsNode> {
        // setup drives the activity through its lifecycle before any content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val context = RendererContext(onUserInteraction = { events += it }, onSystemEvent = { events += it })
        activity.setContent {
            ProvideLocalImageRepository(ImageRepository.create(activity)) {
                // Renders the page with a fresh renderer from ServerDrivenRenderers and zero
                // padding, inside the provided image repository.
                PinotSectionListPageRenderer().ServerElement(ServerDrivenRenderers.createRenderer(), context, page, PaddingValues())
            }
        }
        // Idling the main looper lets composition and layout finish before the semantics tree is
        // read.
        ShadowLooper.idleMainLooper()
        // The first child of the content view is the view that setContent added. Its first child
        // is the Compose root, which exposes the semantics owner.
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // Unmerged nodes keep each text and test tag on its own node, so a title can be found and
        // then walked up to its clickable ancestor.
        return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    /**
     * Flattens the text of every node; nodes without a Text property contribute nothing.
     */
    private fun List<SemanticsNode>.texts(): List<String> =
        flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * Collects each node's test tag, skipping nodes that have none.
     */
    private fun List<SemanticsNode>.tags(): List<String> = mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    @Test
    fun menuPageShowsItsSectionsAndGamesAndAGamesClickReachesTheHandler() {
        val page = ServerElementPageData.PageData(servedPage())

        // The current game's single-item section, then the list of the known games as app icons.
        val (single, list) = page.sections
        assertTrue(single is ServerElementSectionData.SingleItemSectionData)
        val games = (list as ServerElementSectionData.ListSection).entities
        // The entities carry the game ids in registration order, the current game then the other
        // one.
        assertEquals(listOf(current, other), games.map { (it as ServerElementEntityData.AppIconEntityData).data.pinotAppIconEntityTreatment!!.unifiedEntity!!.onGame!!.gameId })

        val nodes = render(page)
        // Each section's standard treatment shows its title; the list shows each game's icon and title.
        assertTrue(nodes.texts().containsAll(listOf("current", "games", "This Game", "Other Game")))
        assertTrue(nodes.tags().containsAll(listOf("PinotStandardSectionTreatment_s:section-games", "PinotAppIconEntityTreatment_s:1_r:1")))

        // Finds the node whose own text is Other Game. The click handler sits on an ancestor, so
        // the sequence climbs parents until one has an OnClick action.
        val title = nodes.first { "Other Game" in listOf(it).texts() }
        generateSequence(title) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // single fails unless exactly one event was recorded. The click yields one CLICK event
        // whose payload is the second game's entity object.
        val click = events.single()
        assertEquals(UiEvent.Type.CLICK, click.type())
        assertEquals(games[1], click.payload())
    }

    @Test
    fun sectionAndEntityTypesMapToTheirViewsAndUnknownTypesToNone() {
        val served = servedPage()
        // The second edge of the served page holds the games list section. Its first entity, an
        // app icon for the current game, is reused below.
        val games = served.sections!!.edges!![1].pinotSectionEdge.node!!.pinotSectionData!!
        val appIcon = games.pinotListSection!!.entities!!.pinotEntityConnection.edges!!.first()
        val art = BasicImage("art-key", "https://art.local/box.webp")
        val video = MovieOrShowEntity("Movie", VideoSummaryData("Video", 81, "Video:81", "Box Game"))
        // The box shot entity fills one treatment slot and the standard boxshot another. Both
        // share the same video and artwork.
        val boxShot = PinotUIEntity(t(5061), null, PinotBoxShotEntityTreatment(
            PinotBoxShotEntityTreatment.UnifiedEntity("Movie", video),
            PinotBoxShotEntityTreatment.ContextualArtwork(PinotBoxShotEntityTreatment.VerticalArtwork("Image", art))), null, null)
        val standardBoxshot = PinotUIEntity(t(5062), null, null, PinotStandardBoxshotEntityTreatment(
            PinotStandardBoxshotEntityTreatment.UnifiedEntity("Movie", video),
            PinotStandardBoxshotEntityTreatment.ContextualArtwork(PinotStandardBoxshotEntityTreatment.VerticalArtwork("Image", art))), null)
        // Every treatment slot is null and the type is unrecognized, so mapping must drop this
        // entity.
        val unknownEntity = PinotUIEntity("PinotMysteryEntity", null, null, null, null)
        // The connection reports four entities: the served app icon, then the three built here,
        // each wrapped in an edge with cursors x0 to x2.
        val entities = PinotEntityConnection(4, listOf(appIcon) + listOf(boxShot, standardBoxshot, unknownEntity).mapIndexed { i, entity ->
            PinotEntityConnection.Edge("x$i", PinotEntityConnection.Node("PinotUIEntity", entity))
        }, PinotEntityConnection.PageInfo(null, false, false))

        // Every section puts the same connection in both the PinotCarouselSection slot and the
        // logReflectionException slot. Each section type therefore finds the four entities
        // whichever slot it reads.
        fun section(name: String, type: String, treatment: PinotSectionData.SectionTreatment) = PinotSectionData(
            type, "section-$name", name, null, null, "$name title", treatment, TimeoutError(name), null,
            PinotCarouselSection(PinotCarouselSection.Entities("PinotEntityConnection", entities)),
            logReflectionException(logReflectionException.Entities("PinotEntityConnection", entities)), null)
        // Each treatment pairs a type string with at most one filled slot; the unknown treatment
        // has none filled.
        val standard = PinotSectionData.SectionTreatment(t(4935), PinotStandardSectionTreatment("s"), null, null)
        val multiHeadline = PinotSectionData.SectionTreatment(t(4938), null, PinotMultiHeadlineSectionTreatment("m", "Top picks", "For you",
            listOf(PinotMultiHeadlineSectionTreatment.OrientationMetadatum(Orientation.PORTRAIT, true)), null), null)
        val billboard = PinotSectionData.SectionTreatment(t(4936), null, null, PinotBillboardSectionTreatment("b"))
        val unknownTreatment = PinotSectionData.SectionTreatment("PinotMysteryTreatment", null, null, null)
        // carousel and plain share the type t(4850), so plain tests an unknown treatment on a
        // known section. mystery tests an unknown section type with a known treatment.
        val sections = listOf(
            section("carousel", t(4850), multiHeadline),
            section("gallery", t(4851), billboard),
            section("zero", t(5006), standard),
            section("plain", t(4850), unknownTreatment),
            section("mystery", "PinotMysterySection", standard),
        )
        // Only the sections of the served page are replaced, and its page info is kept. Each
        // section is wrapped in an edge keyed by its section id.
        val page = ServerElementPageData.PageData(served.copy(sections = PinotSectionListPage.Sections(sections.size, sections.map {
            PinotSectionListPage.Edge("PinotSectionEdge", nativeInvoke("edge-${it.sectionId}", it.sectionId, nativeInvoke.Node(it.__typename, it)))
        }, served.sections!!.pageInfo)))

        // Section types: carousel, gallery and zero items by type; an unknown type is left out.
        assertEquals(listOf(ServerElementSectionData.Carousel::class, ServerElementSectionData.Gallery::class,
            ServerElementSectionData.ZeroItem::class, ServerElementSectionData.Carousel::class), page.sections.map { it::class })
        // Entity types: app icon, box shot and standard boxshot; an unknown entity is left out.
        assertEquals(listOf(ServerElementEntityData.AppIconEntityData::class, ServerElementEntityData.BoxArtEntityData::class,
            ServerElementEntityData.StandardBoxArtEntityData::class),
            (page.sections[0] as ServerElementSectionData.Carousel).entities.map { it::class })

        // The four mapped sections are rendered. plain keeps its Carousel class despite the
        // unknown treatment, so only its title is lost.
        val nodes = render(page)
        val texts = nodes.texts()
        val tags = nodes.tags()
        // Treatments: the multi-headline shows its headlines, the standard its title; the billboard
        // and an unknown treatment show no title.
        assertTrue(texts.containsAll(listOf("Top picks", "For you", "zero title")))
        // The tag pairs the treatment with the section id, which shows that the multi-headline
        // treatment is the one applied to the carousel section.
        assertTrue("PinotMultiHeadlineSectionTreatment_s:section-carousel" in tags)
        // Titles are absent for the multi-headline, billboard and unknown treatments, and for the
        // section whose type was dropped.
        assertFalse(texts.any { it in listOf("carousel title", "gallery title", "plain title", "mystery title") })
        // Each entity treatment reaches its view in the carousels and the gallery (three sections);
        // the zero-items section shows none.
        assertEquals(3, texts.count { it == "This Game" })
        // Three sections render entities, each with one box shot and one standard boxshot, so each
        // tag prefix appears three times.
        assertEquals(3, tags.count { it.startsWith("PinotBoxShotEntityTreatment:") })
        assertEquals(3, tags.count { it.startsWith("PinotStandardBoxshotEntityTreatment:") })
    }

    @Test
    fun loadMoreTargetsTheFirstSectionWithEntitiesLeftElseAPageWithANextPage() {
        val served = servedPage()
        // Every game is on the page and there is no next page: nothing to load.
        assertNull(findLoadMoreTarget(served))

        val games = served.sections!!.edges!![1].pinotSectionEdge.node!!.pinotSectionData!!
        val entities = games.pinotListSection!!.entities!!
        // A copy of the games section whose list connection claims five entities while holding
        // only the two served edges, leaving entities to load.
        val partial = PinotSectionData(games.__typename, games.id, games.sectionId, null, null, games.displayString, games.sectionTreatment,
            null, null, null, null, PinotListSection(PinotListSection.Entities(entities.__typename, entities.pinotEntityConnection.copy(totalCount = 5))))
        val edges = served.sections!!.edges!!
        val withPartial = served.copy(sections = served.sections!!.copy(edges = listOf(edges[0],
            edges[1].copy(pinotSectionEdge = edges[1].pinotSectionEdge.copy(node = nativeInvoke.Node(games.__typename, partial))))))
        // assertSame shows that the target is the section object itself, not a copy or a wrapper.
        assertSame(partial, findLoadMoreTarget(withPartial))

        // Every section is complete here, but hasNextPage is true, so the whole page object
        // becomes the target.
        val nextPage = served.copy(sections = served.sections!!.copy(pageInfo = served.sections!!.pageInfo.copy(hasNextPage = true)))
        assertSame(nextPage, findLoadMoreTarget(nextPage))
    }
}
