/*
 * Starts the SDK, registers an access handler and a profile handler that only record what they
 * receive, then creates and signs in a local member and polls until a profile arrives. The main
 * looper is idled again and again because the handlers are called on the main thread, and the
 * short sleeps give background work time to post those calls. Both recorded streams are then tied
 * to the same player id that the signed-in user agent reports.
 */
package com.netflix.games.player.access

import com.netflix.games.GameHost
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileEventHandler
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Jobs 2 and 8: handlers a game registers before its player signs in hear, once a member signs in
 * and picks a profile, the access event naming that player and the profile event.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerEventsTest {
    @Test
    fun handlersRegisteredBeforeSignInHearTheSignedInPlayer() {
        val games = GameHost.startSdk()
        val accessEvents = mutableListOf<PlayerAccessEvent>()
        val profiles = mutableListOf<Profile>()
        games.getAccessApi().registerEventHandler(object : EventHandler {
            override fun onNetflixUiHidden() {}
            override fun onNetflixUiShown() {}
            override fun onPlayerAccessChanged(playerAccessEvent: PlayerAccessEvent) { accessEvents += playerAccessEvent }
            override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {}
        })
        games.getProfilesApi().registerEventHandler(object : ProfileEventHandler {
            override fun onProfileUpdated(currentProfile: Profile) { profiles += currentProfile }
        })
        // Drains the main looper for 50 rounds of 10 ms, about half a second, before the local
        // server or any member exists.
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } // the access service's first check

        val server = LocalPlatformServer.start()
        val userAgent = SignedInPlayer.signIn("member@example.test", "secret", server.createMember("member@example.test", "secret", "Ann")[0])
        // Polls for at most 300 rounds of about 10 ms and stops as soon as the profile handler has
        // recorded anything; if nothing arrives, the loop ends and the assertions below fail.
        for (i in 0 until 300) { if (profiles.isNotEmpty()) break; ShadowLooper.idleMainLooper(); Thread.sleep(10) }

        val player = userAgent.getCurrentPlayerId()!!
        // Only the last access event is checked, so any earlier events do not affect the result.
        assertEquals(player, accessEvents.last().current!!.playerId)
        // Comparing the whole list also checks that exactly one profile event arrived, carrying
        // the name given to the member when it was created.
        assertEquals(listOf(Profile(player, "Ann")), profiles)
    }
}
