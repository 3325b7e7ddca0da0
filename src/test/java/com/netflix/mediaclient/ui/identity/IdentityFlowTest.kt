package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.netflix.cl.model.AppView
import com.netflix.games.GameHost
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 7 from the SDK's start, through the handle screen over its view model, repository and the
 * player identity agent, against the stand-in server; then the handle form's rules.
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

    /**
     * The handle form's own rules, from the profile's handle configuration (3 to 16 letters,
     * digits, underscores): a handle too short, too long or with another character is told so at
     * the field, before any server check; a handle the server has not seen is then told free.
     */
    @Test
    fun theFormTellsATooShortTooLongOrInvalidHandleBeforeAskingTheServer() {
        val identity = handleScreenOfASignedInMemberWithNoHandle()
        val input = identity.findViewById<EditText>(R.id.handle_input_field)!!
        val helper = identity.findViewById<TextView>(R.id.handle_helper_text)!!
        GameHost.idleUntil("the suggestion filled in") { input.text.toString() == "Ann" }

        val told = listOf("An", "A".repeat(17), "Ann 1", "Ann_1").map { handle ->
            input.setText(handle)
            GameHost.idleUntil("$handle answered") { helper.text.isNotEmpty() }
            helper.text.toString()
        }
        assertEquals(
            listOf(
                identity.getString(R.string.handle_error_dialog_message_short, 3),
                identity.getString(R.string.handle_error_dialog_message_long, 16),
                identity.getString(R.string.handle_error_invalid_character),
                identity.getString(R.string.handle_available_text),
            ),
            told,
        )
    }

    /**
     * The handle screen's learn-more cards: the pager opens each of its three cards (ViewPager2
     * creates its pages with no container).
     */
    @Test
    fun learnMoreOpensEachOfItsThreeCards() {
        val identity = handleScreenOfASignedInMemberWithNoHandle()
        identity.findViewById<View>(R.id.learn_more_button)!!.performClick()
        var cards: Dialog? = null
        GameHost.idleUntil("the cards shown") {
            cards = (identity.supportFragmentManager.findFragmentByTag("nf_InterstitialDialogFragment_TAG") as DialogFragment?)?.dialog
            cards?.isShowing == true
        }
        val pager = cards!!.findViewById<ViewPager2>(R.id.interstitial_pager)!!
        listOf(R.id.handle_education_card_title, R.id.profile_card_title, R.id.games_catalog_card_title).forEachIndexed { page, title ->
            pager.setCurrentItem(page, false)
            GameHost.idleUntil("card ${page + 1} shown") { cards!!.findViewById<View>(title) != null }
        }
    }

    /** The handle screen, started by a game for a signed-in member (Ann) whose profile has no handle. */
    private fun handleScreenOfASignedInMemberWithNoHandle(): IdentityActivity {
        GameHost.startSdk { server -> server.removeHandle(server.createMember("ann@example.test", "secret", "Ann")[0]) }
        SignedInPlayer.signIn("ann@example.test", "secret")
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        IdentityActivity.startIdentityCreationActivity(game, true, AppView.profilesGate, "identity-no-handle")
        return Robolectric.buildActivity(IdentityActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
    }
}
