package com.netflix.mediaclient.ui.menu.menu2

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.netflix.games.ComposeTree
import com.netflix.games.ComposeTree.texts
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.nfgsdk.R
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
import org.robolectric.shadows.ShadowLooper

/**
 * The social menu (job 3) from the SDK's start: with the SDK config's social experience NATIVE, the
 * access button opens the menu on its social page, which shows the friends and invites counts the
 * server holds for the signed-in player, the games logo the server gives, the loaded profile's card
 * and the game's about info.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class SocialMenuTest {
    @Test
    fun theSocialMenuShowsTheFriendsAndInvitesTheServerHolds() {
        val app = RuntimeEnvironment.getApplication()
        lateinit var server: LocalPlatformServer
        startSdk { server = it; it.config().setSocialExperience("NATIVE") }
        server.createMember("player@example.test", "secret", "Ann")
        val me = SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!
        val (cleo, dan, eve) = listOf("Cleo", "Dan", "Eve").map { server.social().addPlayer(it) }
        server.social().invite(me, cleo); server.social().accept(cleo, me)
        server.social().invite(me, dan); server.social().accept(dan, me)
        server.social().setOnline(cleo, true)
        server.social().invite(eve, me)

        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        NetflixGames.getInstance().getAccessApi().showNetflixAccessButton(game, Location.TopRight)
        ShadowLooper.idleMainLooper()
        shadowOf(app).latestPopupWindow.contentView.performClick()
        var intent: android.content.Intent? = null
        idleUntil("the menu started") { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        assertEquals(MenuActivity::class.java.name, intent!!.component!!.className)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()

        // One of two friends online, one invite received; the profile card names the player.
        idleUntil("the counts") { "1 online · 1 invites" in texts(menu) }
        assertTrue(texts(menu).containsAll(listOf("Ann", "Playing", "Friends", "Sign out")))

        // The logo's art loaded from the server; the card describes the loaded profile (not the
        // null one it starts with); the about info gives the SDK's version.
        val model = menu.supportFragmentManager.fragments.filterIsInstance<SocialMenuFragment>().single().viewModel
        val profile = model.currentProfileState.value!!
        idleUntil("the logo, the profile's card and the about info") {
            texts(menu).containsAll(listOf(
                app.getString(R.string.netflix_games_brand_logo_a11y),
                app.getString(R.string.accessibility_select_profile_with_handle_formatter, profile.profileName, profile.fullHandle),
                app.getString(R.string.label_help_sdk_version, model.aboutGame.value?.sdkVersion),
            ))
        }

        // The friends row opens the SDK's friends screen.
        val friends = ComposeTree.nodes(ComposeTree.root(menu.window.decorView)!!).first { n ->
            n.children.any { c -> c.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Friends" } }
        }
        friends.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil("the friends screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(FriendsListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
