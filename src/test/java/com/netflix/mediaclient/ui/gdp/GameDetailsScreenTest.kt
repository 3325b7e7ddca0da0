/*
 * Drives the game details activity under Robolectric. startSignedIn seeds two games on the server
 * and signs a member in. open then launches the screen through ExternalLauncher.openGdp and builds
 * the activity from the captured intent. labels, texts and click read and press the Compose
 * semantics tree. Each test registers what the package manager should resolve before opening the
 * screen: a store handler, or the other game's launcher. It then checks the intents the shadow
 * application recorded, popping them in the order the clicks made them.
 */
package com.netflix.mediaclient.ui.gdp

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.netflix.games.ComposeTree
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.util.ExternalLauncher
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 26, the game details screen: opened as the discovery pages open it (ExternalLauncher.openGdp),
 * it shows the game's details from the local platform server's detail page; its buttons open the
 * store page of a game not installed, open a related game's details, and close the screen.
 */
@RunWith(RobolectricTestRunner::class)
class GameDetailsScreenTest {
    /**
     * Content descriptions are included so that icon-only buttons can be found, and a missing
     * property counts as no labels.
     */
    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
            node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }

    /**
     * Yields an empty list until a Compose root exists, so idleUntil keeps polling instead of
     * throwing.
     */
    private fun texts(activity: Activity): List<String> =
        ComposeTree.root(activity.window.decorView)?.let { r -> ComposeTree.nodes(r).flatMap { labels(it) } }.orEmpty()

    private fun click(activity: Activity, label: String) {
        // A button's text often sits on a child node, so a direct child carrying the label also
        // matches. first throws if nothing matches.
        val node = ComposeTree.nodes(ComposeTree.root(activity.window.decorView)!!).first { n -> label in labels(n) || n.children.any { label in labels(it) } }
        ComposeTree.click(node)
    }

    /**
     * The launch is only recorded by the shadow application. open pops that intent, checks its
     * target and builds the activity through create, start and resume.
     */
    private fun open(from: Activity, gameId: Int): GdpActivity {
        // The same gameId goes into the tracking info, labelled "Game:<id>". "metadata-1" comes
        // back later as an extra on the play intent.
        ExternalLauncher.openGdp(from, gameId, "metadata-1", GameTrackingInfo(gameId, "Game:$gameId", "request-1", 0, 0, null))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GdpActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(GdpActivity::class.java, intent).setup().get()
    }

    /**
     * Game ids returned by the server inside startSignedIn; they stay 0 until it runs.
     */
    private var current = 0
    private var other = 0

    private fun startSignedIn(): LocalPlatformServer {
        startSdk { server ->
            current = server.discovery().setCurrentGame("This Game", RuntimeEnvironment.getApplication().packageName)
            other = server.discovery().addGame("Other Game", "com.example.other")
        }
        // The handle whose requests the first test later inspects.
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        SignedInPlayer.signIn("player@example.test", "secret")
        return server
    }

    @Test
    @Config(instrumentedPackages = ["gdp.store"])
    fun showsTheGameAndItsButtonsOpenTheStoreARelatedGameAndClose() {
        val server = startSignedIn()
        // A store app that opens the play store's web pages (the view action is the string table's 796).
        val store = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.store"; name = "Store" } }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(unnamed.NativeStrings.lookup(796), Uri.parse("https://play.google.com/store/apps/details?id=com.example.other")), store)

        // Built without setup, because it only serves as the context that openGdp launches from.
        val host = Robolectric.buildActivity(GdpActivity::class.java).get()
        val screen = open(host, other)
        // The developer line is the wait condition, as it comes from the server's detail page.
        idleUntil("the details shown") { "Other Game developer" in texts(screen) }
        // The texts are captured before the clicks, because the second click finishes this screen.
        val shown = texts(screen)

        // The game is not installed: its button gets it from the store.
        click(screen, "Get the game")
        // nextStartedActivity pops a queue, so reading right after each click pairs every intent
        // with its button.
        val storeIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The related game (the server's other game) opens its own details page in place of this one.
        click(screen, "This Game")
        val related = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

        assertTrue(shown.containsAll(listOf("Other Game", "Get the game", "This Game", "Other Game developer")))
        // The first detail-page request carried the other game's id under the string-table key.
        assertEquals(other, server.requests("pinotGameDetailPage").first().get(unnamed.StringTable8.lookup(4230)).asInt)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other", storeIntent.dataString)
        assertEquals(GdpActivity::class.java.name, related.component!!.className)
        // Finishing shows the related game's page replaced this one rather than stacking on it.
        assertTrue(screen.isFinishing)

        // The related intent is built into its own activity, which must load "This Game".
        val relatedScreen = Robolectric.buildActivity(GdpActivity::class.java, related).setup().get()
        idleUntil("the related game shown") { "This Game developer" in texts(relatedScreen) }
        click(relatedScreen, "Close")
        assertTrue(relatedScreen.isFinishing)
    }

    /** A game that is installed: its button plays it, handing the game the page's shared ids. */
    @Test
    @Config(instrumentedPackages = ["gdp.installed"])
    fun playOpensAnInstalledGameWithTheSharedIds() {
        startSignedIn()
        // Resolving a launcher for com.example.other makes the screen treat the game as installed,
        // so it shows Play instead of Get.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.other")
        val game = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.other"; name = "com.example.other.Main" } }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(launcher, game)

        val screen = open(Robolectric.buildActivity(GdpActivity::class.java).get(), other)
        idleUntil("the details shown") { "Play" in texts(screen) }
        click(screen, "Play")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

        assertEquals("com.example.other.Main", started.component!!.className)
        // The string-table keys carry the package name and the metadata id that open passed in.
        assertEquals("com.example.other", started.getStringExtra(unnamed.NativeStrings.lookup(349)))
        assertEquals("metadata-1", started.getStringExtra(unnamed.NativeStrings.lookup(1582)))
    }
}
