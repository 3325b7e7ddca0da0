/*
 * Three tests: one runs the gate from an access request through the auth activity, the gate
 * activity and its PIN dialog; one drives ProfilesGateViewModel directly; one checks
 * SingleLiveEvent delivery. In the first, Robolectric only records activity starts and results, so
 * the test builds each screen from the recorded intent and passes the gate's result back by hand.
 * Both flow tests sign in through loginUser off the main thread with maxRetries 0, after the
 * server state is set up inside startSdk.
 */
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
import android.widget.EditText
import android.widget.TextView
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.ui.SingleLiveEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 5 from the SDK's start through the profile gate's screens, against the stand-in server; then
 * its handle rule: a profile with no gamer handle goes to handle creation.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilesGateFlowTest {
    /**
     * Job 5 from the SDK's start: a member signed in with no profile picked asks for access; the
     * access check's profile gate flow opens the gate over the game, which shows the account's
     * profiles; picking a PIN-locked one asks for its PIN, refuses a wrong one, and the right one
     * switches the member to it and ends the flow with the player's access.
     */
    @Test
    @Config(instrumentedPackages = ["profilesgate.start"])
    fun theAccessRequestOpensTheGateAndThePickedProfileIsSwitchedTo() {
        // Filled inside the startSdk lambda in the order the names are passed to createMember, so
        // guids[1] is the second profile.
        var guids = emptyList<String>()
        GameHost.startSdk { server ->
            guids = server.createMember("ann@example.test", "secret", "Ann", "Bob")
            // Only the second profile is locked; the correct PIN typed below must match this one.
            server.lockProfile(guids[1], "1234")
            server.grantAccess()
        }
        val userAgent = SignedInPlayer.userAgent()
        SignedInPlayer.deviceOnline()
        // No retries are allowed, and no profile is picked after this login, which is what makes
        // the access check open the gate.
        SignedInPlayer.offMain { userAgent.loginUser(LoginParams.NativeLoginParams("ann@example.test", "secret", maxRetries = 0)) }
        val app = RuntimeEnvironment.getApplication()
        // A plain Activity is set up and resumed to act as the game's screen before access is
        // asked for.
        Robolectric.buildActivity(Activity::class.java).setup()
        var result: NetflixResult<PlayerAccessInfo?>? = null
        // The callback only stores the answer; it is checked at the end, once the auth activity is
        // gone.
        NetflixGames.getInstance().getAccessApi().requestPlayerAccess { result = it }

        var started: Intent? = null
        // The predicate reassigns started on each poll; it stays null until a start has been
        // recorded.
        GameHost.idleUntil("the auth screen started") { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(SdkAuthActivity::class.java.name, started!!.component!!.className)
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup()
        // Setting up the auth activity is enough for it to start the gate for a result; this
        // record's intent is reused later for receiveResult.
        val gateIntent = shadowOf(auth.get()).nextStartedActivityForResult
        assertEquals(ProfilesGateActivity::class.java.name, gateIntent.intent.component!!.className)

        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, gateIntent.intent).setup().get()
        var views = emptyList<ProfileView>()
        GameHost.idleUntil("the profiles shown") {
            // The ProfileView children are collected from the parent of profilesFlow on each poll.
            // The wait ends only when both have been added.
            views = (gate.findViewById<android.view.View>(com.netflix.nfgsdk.R.id.profilesFlow)!!.parent as android.view.ViewGroup)
                .let { parent -> (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<ProfileView>() }
            views.size == 2
        }
        assertEquals(listOf("Ann", "Bob"), views.map { it.profileName.text.toString() })
        // Index 1 is the PIN-locked profile.
        views[1].performClick()
        var pinDialog: ProfilePinDialogFragment? = null
        GameHost.idleUntil("the PIN asked") {
            pinDialog = gate.supportFragmentManager.fragments.filterIsInstance<ProfilePinDialogFragment>().firstOrNull()
            pinDialog?.dialog?.isShowing == true
        }
        val pinView = pinDialog!!.dialog!!
        val message = pinView.findViewById<TextView>(R.id.pin_message)!!
        assertEquals("Enter your profile PIN to play.", message.text.toString())
        // Only the text is set and no button is pressed; the wait below shows that a full entry
        // alone triggers the check.
        pinView.findViewById<EditText>(R.id.pin_input)!!.setText("0000")
        GameHost.idleUntil("the wrong PIN refused") { message.text.toString() == "Incorrect PIN. Please try again." }
        // A refused PIN leaves the current profile unchanged.
        assertNotEquals(guids[1], userAgent.getCurrentProfileGuid())
        pinView.findViewById<EditText>(R.id.pin_input)!!.setText("1234")
        GameHost.idleUntil("the gate closed") { gate.isFinishing }
        assertEquals(guids[1], userAgent.getCurrentProfileGuid())

        // The gate's RESULT_OK is delivered to the auth activity by hand, and the auth activity
        // finishes in response.
        shadowOf(auth.get()).receiveResult(gateIntent.intent, Activity.RESULT_OK, null)
        assertTrue(auth.get().isFinishing)
        auth.pause().stop().destroy()
        GameHost.idleUntil("the access answered") { result != null }
        // The access answer must carry the player the user agent now reports, which is the player
        // after the switch to the locked profile.
        assertEquals(userAgent.getCurrentPlayerId(), result!!.data!!.playerId)
    }

    @Test
    fun aProfileWithNoHandleGoesToHandleCreation() {
        var guids = emptyList<String>()
        GameHost.startSdk { server ->
            guids = server.createMember("ann@example.test", "secret", "Ann", "Cid")
            server.removeHandle(guids[1])
        }
        val userAgent = SignedInPlayer.userAgent()
        SignedInPlayer.deviceOnline()
        SignedInPlayer.offMain { userAgent.loginUser(LoginParams.NativeLoginParams("ann@example.test", "secret", maxRetries = 0)) }

        // No activity is used here: the view model comes straight from its factory, and
        // observeForever needs no lifecycle owner.
        val gate = ProfilesGateViewModelFactory().create(ProfilesGateViewModel::class.java)
        val events = mutableListOf<ProfilesGateViewModel.Event>()
        gate.navigateTo.observeForever { events += it }
        var profiles: List<UserProfile>? = null
        gate.profiles.observeForever { profiles = it }
        gate.refreshProfilesList()
        GameHost.idleUntil("the profiles listed") { profiles != null }

        gate.selectProfile(profiles!![1])
        // ShowLoading can arrive before the outcome, so the wait ends on the first later event
        // that is not ShowLoading.
        GameHost.idleUntil("the handle-less profile picked") { events.isNotEmpty() && events.last() !is ProfilesGateViewModel.Event.ShowLoading }
        assertEquals(ProfilesGateViewModel.Event.NavigateToHandleFlow, events.last())
        // The profile is switched even though the handle flow follows.
        assertEquals(guids[1], userAgent.getCurrentProfileGuid())
    }

    /** The gate's view models' one-off events: each goes to every observer once; one set before any observer is kept for the first. */
    @Test
    fun anEventReachesEachObserverOnceAndOneSetBeforeObservingIsKept() {
        // A set-up ComponentActivity is a resumed lifecycle owner, so both observers are active as
        // soon as they register.
        val owner = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        val event = SingleLiveEvent<String>()
        // Set with no observer yet, so it is held until someone observes it.
        event.value = "early"
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        event.observe(owner) { first += it }
        event.observe(owner) { second += it }
        event.value = "next"
        // The first observer gets the held early value on registering, and then next. The second
        // registers after early was consumed, so it gets only next.
        assertEquals(listOf("early", "next"), first)
        assertEquals(listOf("next"), second)
    }
}
