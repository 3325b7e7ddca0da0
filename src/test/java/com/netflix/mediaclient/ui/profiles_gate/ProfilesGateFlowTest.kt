package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.games.GameHost
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 5's rules from the SDK's start, through the profile gate's view models over their repository
 * and the user agent's profile switch, against the stand-in server: a signed-in member's profiles
 * are listed; picking a PIN-locked one asks for its PIN; a wrong PIN is refused and the right one
 * switches the member to that profile; a profile with no gamer handle goes to handle creation.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilesGateFlowTest {
    @Test
    fun aPinLockedProfileTakesOnlyItsPinAndAProfileWithNoHandleGoesToHandleCreation() {
        var guids = emptyList<String>()
        GameHost.startSdk { server ->
            guids = server.createMember("ann@example.test", "secret", "Ann", "Bob", "Cid")
            server.lockProfile(guids[1], "1234")
            server.removeHandle(guids[2])
        }
        val userAgent = SignedInPlayer.userAgent()
        SignedInPlayer.deviceOnline()
        SignedInPlayer.offMain { userAgent.loginUser(LoginParams.NativeLoginParams("ann@example.test", "secret", maxRetries = 0)) }

        val gate = ProfilesGateViewModelFactory().create(ProfilesGateViewModel::class.java)
        val events = mutableListOf<ProfilesGateViewModel.Event>()
        gate.navigateTo.observeForever { events += it }
        var profiles: List<UserProfile>? = null
        gate.profiles.observeForever { profiles = it }
        gate.refreshProfilesList()
        GameHost.idleUntil("the profiles listed") { profiles != null }
        assertEquals(listOf("Ann", "Bob", "Cid"), profiles!!.map { it.getProfileName() })
        assertEquals(listOf(false, true, false), profiles!!.map { it.isProfilePinLocked() })

        gate.selectProfile(profiles!![1])
        assertEquals(ProfilesGateViewModel.Event.ShowPinDialog(profiles!![1]), events.last())

        val pin = ProfilePinViewModelFactory().create(ProfilePinViewModel::class.java)
        val pinEvents = mutableListOf<ProfilePinViewModel.Event>()
        pin.navigateTo.observeForever { pinEvents += it }
        pin.selectProfile(guids[1], "0000")
        GameHost.idleUntil("the wrong PIN answered") { pinEvents.isNotEmpty() }
        assertTrue(pinEvents.last() is ProfilePinViewModel.Event.ShowError)
        pin.selectProfile(guids[1], "1234")
        GameHost.idleUntil("the right PIN answered") { pinEvents.size == 2 }
        assertEquals(ProfilePinViewModel.Event.ProfileSelected, pinEvents.last())
        assertEquals(guids[1], userAgent.getCurrentProfileGuid())

        gate.selectProfile(profiles!![2])
        GameHost.idleUntil("the handle-less profile picked") { events.last() !is ProfilesGateViewModel.Event.ShowLoading }
        assertEquals(ProfilesGateViewModel.Event.NavigateToHandleFlow, events.last())
        assertEquals(guids[2], userAgent.getCurrentProfileGuid())
    }
}
