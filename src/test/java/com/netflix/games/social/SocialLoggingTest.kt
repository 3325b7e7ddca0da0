package com.netflix.games.social

import com.netflix.cl.Logger
import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.profiles.Profile
import localplatform.LocalPlatformServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Social events reach the logging endpoint: each social call logs its start and end, and each
 * change the social database records (here a friend removed) logs its status update, as CL events
 * the SDK posts to the local platform server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class SocialLoggingTest {
    private lateinit var server: LocalPlatformServer

    private fun logged(type: String): Boolean {
        for (i in 0 until 100) {
            Logger.flush()
            ShadowLooper.shadowMainLooper().idle()
            if (server.posts("/log/androidgame/cl/2").any { it.contains(type) }) return true
            Thread.sleep(100)
        }
        return false
    }

    @Test
    fun socialCallsAndAFriendRemovedAreLogged() {
        val social = startSdk().getSocialApi()
        server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        val me = SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!
        val cleo = server.social().addPlayer("Cleo")
        server.social().invite(me, cleo)
        server.social().accept(cleo, me)

        await<List<Profile>?> { done -> social.getFriends { done(it) } }
        await<String?> { done -> social.removeFriend(cleo) { done(it) } }

        // The end event's type is a string-table entry (4203).
        for (type in listOf("SocialListFriendsStart", NativeStrings.lookup(4203), "SocialRemoveFriendStart", "SocialFriendshipStatusUpdated")) {
            assertTrue("$type not logged", logged(type))
        }
    }
}
