package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.netflix.games.GameHost
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.playeridentity.HandleAvailability
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 7 from the SDK's start, through the handle screen's view model over its repository and the
 * player identity agent, against the stand-in server: for a profile with no handle, the handle
 * rules come from the profile, a handle is suggested, a taken handle is told taken and a free one
 * free, and the chosen one is set and is then the profile's.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityFlowTest {
    /**
     * Job 7 from the SDK's start: the access request's profile gate sends a profile with no handle
     * to the handle screen, which fills in the server's suggestion, tells a taken handle and a free
     * one, and saves the chosen one, which the profiles API then returns.
     */
    @Test
    @Config(instrumentedPackages = ["identity.start"])
    fun theGateOpensTheHandleScreenWhichChecksAndSetsTheHandle() {
        var guids = emptyList<String>()
        GameHost.startSdk { server ->
            guids = server.createMember("ann@example.test", "secret", "Ann", "Bob")
            server.removeHandle(guids[1])
            server.grantAccess()
        }
        val userAgent = SignedInPlayer.userAgent()
        SignedInPlayer.deviceOnline()
        SignedInPlayer.offMain { userAgent.loginUser(LoginParams.NativeLoginParams("ann@example.test", "secret", maxRetries = 0)) }
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(Activity::class.java).setup()
        NetflixGames.getInstance().getAccessApi().requestPlayerAccess { }
        var started: Intent? = null
        GameHost.idleUntil("the auth screen started") { started = shadowOf(app).nextStartedActivity; started != null }
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup().get()
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        var bob: ProfileView? = null
        GameHost.idleUntil("Bob shown") {
            bob = (gate.findViewById<android.view.View>(R.id.profilesFlow)!!.parent as android.view.ViewGroup).let { p ->
                (0 until p.childCount).map { p.getChildAt(it) }.filterIsInstance<ProfileView>().firstOrNull { it.profileName.text == "Bob" }
            }
            bob != null
        }
        bob!!.performClick()
        var identityIntent: Intent? = null
        GameHost.idleUntil("the handle screen started") { identityIntent = shadowOf(gate).nextStartedActivity; identityIntent != null }
        assertEquals(IdentityActivity::class.java.name, identityIntent!!.component!!.className)

        val identity = Robolectric.buildActivity(IdentityActivity::class.java, identityIntent).setup().get()
        val input = identity.findViewById<EditText>(R.id.handle_input_field)!!
        val helper = identity.findViewById<TextView>(R.id.handle_helper_text)!!
        GameHost.idleUntil("the suggestion filled in") { input.text.toString() == "Bob" }
        input.setText("Ann")
        GameHost.idleUntil("Ann told taken") { helper.text == identity.getString(R.string.handle_error_not_available) }
        input.setText("Bob_1")
        GameHost.idleUntil("Bob_1 told free") { helper.text == identity.getString(R.string.handle_available_text) }
        identity.findViewById<TextView>(R.id.handle_creation_button)!!.performClick()
        GameHost.idleUntil("the handle saved") { identity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(identity).resultCode)
        assertEquals("Bob_1", NetflixGames.getInstance().getProfilesApi().getCurrentProfile().data!!.handle)
    }

    @Test
    fun aHandleIsSuggestedCheckedAndSet() {
        var guids = emptyList<String>()
        GameHost.startSdk { server ->
            guids = server.createMember("ann@example.test", "secret", "Ann", "Bob")
            server.removeHandle(guids[0])
        }
        val userAgent = SignedInPlayer.signIn("ann@example.test", "secret")
        val model = IdentityViewModelFactory().create(IdentityViewModel::class.java)
        val events = mutableListOf<IdentityViewModel.Event>()
        model.uiEvents.observeForever { events += it }
        var loaded = false
        model.profile.observeForever { loaded = it != null }
        var suggested = ""
        model.suggestedHandle.observeForever { suggested = it }

        model.fetchProfilesList()
        GameHost.idleUntil("the profile loaded") { loaded }
        assertEquals(null, model.profile.value!!.getFullHandle())
        assertEquals(listOf(3, 16), listOf(model.minLength, model.maxLength))
        assertEquals(listOf(true, false), listOf(model.regex.matches("Ann_1"), model.regex.matches("Ann 1")))

        model.suggestHandle(false, true)
        GameHost.idleUntil("a handle suggested") { suggested.isNotEmpty() }
        assertEquals("Ann", suggested)

        model.checkHandleAvailability("Bob")
        GameHost.idleUntil("Bob checked") { events.isNotEmpty() }
        assertEquals(HandleAvailability.Unavailable, (events.last() as IdentityViewModel.Event.HandleAvailabilityResult).status!!.status)
        model.checkHandleAvailability("Ann_1")
        GameHost.idleUntil("Ann_1 checked") { events.size == 2 }
        assertEquals(HandleAvailability.Available, (events.last() as IdentityViewModel.Event.HandleAvailabilityResult).status!!.status)

        model.setHandle("Ann_1", true)
        GameHost.idleUntil("the handle set") { events.size == 3 }
        assertEquals(SetHandleStatus.Success, (events.last() as IdentityViewModel.Event.SetHandleResult).status!!.status)
        assertEquals("Ann_1", userAgent.getCurrentProfile()!!.getFullHandle())
    }
}
