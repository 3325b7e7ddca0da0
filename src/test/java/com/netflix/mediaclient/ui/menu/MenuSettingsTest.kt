package com.netflix.mediaclient.ui.menu

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.SignedInPlayer.offMain
import com.netflix.games.progression.achievements.uiInfra.repo.AchievementsRepoProvider
import com.netflix.games.social.ui.provider.SocialRepoProvider
import kotlinx.coroutines.flow.first
import androidx.lifecycle.asLiveData
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The in-game menu's view model (job 3) as its fragments build it (the factory over the platform's
 * menu repository), from the SDK's start, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MenuSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun menu(): MenuSettingsViewModel =
        ViewModelProvider(ViewModelStore(), MenuSettingsViewModelFactory(MenuCL(null), AchievementsRepoProvider.createRepo(app), SocialRepoProvider.getSocialRepo(), app))
            .get(MenuSettingsViewModel::class.java)

    /** The menu's actions for a signed-in player: profiles, logo, auto-login token, help, logout. */
    @Test
    fun theMenusActionsReachTheServerForASignedInPlayer() {
        startSdk()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann", "Ben")
        val userAgent = SignedInPlayer.signIn("player@example.test", "secret")
        val menu = menu()

        menu.fetchProfilesList()
        idleUntil("profiles") { menu.profiles.value != null }
        assertEquals(listOf("Ann", "Ben"), menu.profiles.value!!.map { it.getProfileName() })
        assertEquals("Ann", menu.currentProfile!!.getProfileName())

        menu.fetchGameLogo()
        idleUntil("logo") { menu.gamesLogo.value.isNotEmpty() }
        assertEquals(server.url() + "/art/games-logo.png", menu.gamesLogo.value)

        var token: String? = null
        menu.fetchAutoLoginTokenAndOpenUrlInApp({ token = it }, { token = "none" })
        idleUntil("auto-login token") { token != null }
        assertEquals(server.menu().autoLoginTokens().single(), token)

        // The server knows no current game: the help row gets the menu's own page.
        assertEquals(MenuSettingsViewModel.HELP_URL, offMain { menu.helpUrl.first() })

        menu.logout()
        idleUntil("signed out") { !userAgent.isUserLoggedIn() }
        assertNull(menu.navigateTo.value)
    }

    /**
     * The menu's error paths with nobody signed in: the server makes no auto-login token (the
     * callback's error branch), and a failed profiles refresh shows the refresh error.
     */
    @Test
    fun withoutAPlayerTheMenusRequestsTakeTheirErrorPaths() {
        startSdk()
        val menu = menu()
        var completed = false
        var token: String? = null
        menu.fetchAutoLoginTokenAndOpenUrlInApp({ token = it }, { completed = true })
        idleUntil("auto-login answer") { completed || token != null }
        assertNull(token)
        assertFalse(LocalPlatformServer.start().menu().autoLoginTokens().isNotEmpty())

        val events = mutableListOf<MenuSettingsViewModel.Event>()
        menu.navigateTo.observeForever { events += it }
        menu.refreshProfilesList()
        idleUntil("refresh error") { MenuSettingsViewModel.Event.ShowRefreshProfilesError in events }
        assertEquals(MenuSettingsViewModel.Event.Loading, events.first())
    }

    /** The friends and invites counts the menu shows: what the server holds for the player. */
    @Test
    @Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
    fun theFriendsAndInvitesCountsShowWhatTheServerHolds() {
        startSdk()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        val me = SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!
        val (cleo, dan, eve) = listOf("Cleo", "Dan", "Eve").map { server.social().addPlayer(it) }
        server.social().invite(me, cleo); server.social().accept(cleo, me)
        server.social().invite(me, dan); server.social().accept(dan, me)
        server.social().setOnline(cleo, true)
        server.social().invite(eve, me)
        val menu = menu()
        val invites = mutableListOf<Int>()
        val friends = mutableListOf<Int>()
        menu.invitesCount.asLiveData().observeForever { invites += it }
        menu.availableFriendsCount.asLiveData().observeForever { friends += it }

        menu.fetchProfilesList()
        // Zero until the server's lists come: one invite received, one of two friends online.
        idleUntil("the counts") { invites.lastOrNull() == 1 && friends.lastOrNull() == 1 }
    }
}
