package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Intent
import com.netflix.games.GameHost
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixTextView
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
 * Job 5's rules from the SDK's start, through the profile gate's view models over their repository
 * and the user agent's profile switch, against the stand-in server: a signed-in member's profiles
 * are listed; picking a PIN-locked one asks for its PIN; a wrong PIN is refused and the right one
 * switches the member to that profile; a profile with no gamer handle goes to handle creation.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilesGateFlowTest {
    /**
     * Job 5 from the SDK's start: a member signed in with no profile picked asks for access; the
     * access check's profile gate flow opens the gate over the game, which shows the account's
     * profiles; picking one switches the member to it and ends the flow with the player's access.
     */
    @Test
    @Config(instrumentedPackages = ["profilesgate.start"])
    fun theAccessRequestOpensTheGateAndThePickedProfileIsSwitchedTo() {
        var guids = emptyList<String>()
        GameHost.startSdk { server ->
            guids = server.createMember("ann@example.test", "secret", "Ann", "Bob")
            server.grantAccess()
        }
        val userAgent = SignedInPlayer.userAgent()
        SignedInPlayer.deviceOnline()
        SignedInPlayer.offMain { userAgent.loginUser(LoginParams.NativeLoginParams("ann@example.test", "secret", maxRetries = 0)) }
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(Activity::class.java).setup()
        var result: NetflixResult<PlayerAccessInfo?>? = null
        NetflixGames.getInstance().getAccessApi().requestPlayerAccess { result = it }

        var started: Intent? = null
        GameHost.idleUntil("the auth screen started") { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(SdkAuthActivity::class.java.name, started!!.component!!.className)
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup()
        val gateIntent = shadowOf(auth.get()).nextStartedActivityForResult
        assertEquals(ProfilesGateActivity::class.java.name, gateIntent.intent.component!!.className)

        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, gateIntent.intent).setup().get()
        var views = emptyList<ProfileView>()
        GameHost.idleUntil("the profiles shown") {
            views = (gate.findViewById<android.view.View>(com.netflix.nfgsdk.R.id.profilesFlow)!!.parent as android.view.ViewGroup)
                .let { parent -> (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<ProfileView>() }
            views.size == 2
        }
        assertEquals(listOf("Ann", "Bob"), views.map { it.profileName.text.toString() })
        views[1].performClick()
        GameHost.idleUntil("the gate closed") { gate.isFinishing }
        assertEquals(guids[1], userAgent.getCurrentProfileGuid())

        shadowOf(auth.get()).receiveResult(gateIntent.intent, Activity.RESULT_OK, null)
        assertTrue(auth.get().isFinishing)
        auth.pause().stop().destroy()
        GameHost.idleUntil("the access answered") { result != null }
        assertEquals(userAgent.getCurrentPlayerId(), result!!.data!!.playerId)
    }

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
