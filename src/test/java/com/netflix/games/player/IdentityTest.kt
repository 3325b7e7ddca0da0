package com.netflix.games.player

import com.netflix.games.GameHost
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.service.IdentityAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.HandleAvailability
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NativeStrings

/**
 * Job 7 against the local platform server: the platform's identity agent (looked up by name, as
 * the user agent's login does) suggests a handle made from the profile's name, a handle another
 * member's profile has is reported taken and can't be set, and a free one set through the user
 * agent becomes the current profile's handle.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityTest {
    private fun startPlatform(): Pair<LocalPlatformServer, NetflixPlatform> {
        GameHost.startSdk()
        return LocalPlatformServer.start() to NetflixPlatformProvider.getNetflixPlatform()!!
    }

    @Test
    fun aSignedInMemberGetsASuggestionAndSetsAFreeHandleButNotATakenOne() {
        val (server, platform) = startPlatform()
        server.createMember("ann@example.test", "secret", "Ann")
        server.createMember("bob@example.test", "secret", "Bob")
        val userAgent = SignedInPlayer.signIn("ann@example.test", "secret")
        val identity = platform.getServices().getAgentByName(NativeStrings.lookup(79)) as IdentityAgent
        val autoHandle = identity.getAutoHandleAgent() as AutoHandleAgent

        // "Ann" is Ann's own handle already, so the suggestion is the next free one made from it.
        val suggested = SignedInPlayer.offMain { autoHandle.getHandle() }.getHandle()
        assertEquals("Ann1", suggested)
        assertEquals(HandleAvailability.Available,
            SignedInPlayer.offMain { CheckHandleAvailabilityRequest(userAgent, suggested!!).checkAvailability() }.status)

        assertEquals(HandleAvailability.Unavailable,
            SignedInPlayer.offMain { CheckHandleAvailabilityRequest(userAgent, "Bob").checkAvailability() }.status)
        assertEquals(SetHandleStatus.Rejected, SignedInPlayer.offMain { userAgent.setHandle("Bob") }.status)

        assertEquals(SetHandleStatus.Success, SignedInPlayer.offMain { userAgent.setHandle(suggested!!) }.status)
        assertEquals(suggested, userAgent.getCurrentProfile()!!.getFullHandle())
    }
}
