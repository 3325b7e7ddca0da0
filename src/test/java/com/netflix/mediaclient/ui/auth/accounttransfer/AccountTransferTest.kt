package com.netflix.mediaclient.ui.auth.accounttransfer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netflix.games.GameHost
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.accounttransfer.ComposeScreens.click
import com.netflix.mediaclient.ui.auth.accounttransfer.ComposeScreens.withText
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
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

/**
 * Job 6, the account transfer, from the SDK's start: a player plays as a guest (guest mode), then
 * signs in as a member from the upgrade offer; past the profile gate the auth screen offers the
 * transfer, which shows the guest's and the member's progress; keeping the guest's and confirming
 * claims the guest on the server for the member, and the flow ends with the member ready to play.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTransferTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The next auth screen the SDK started (the app also records the screens it starts for a result). */
    private fun nextStarted(): Intent {
        var intent: Intent? = null
        idleUntil("the auth screen started") {
            shadowOf(app).nextStartedActivity.also { intent = it }?.component?.className == SdkAuthActivity::class.java.name
        }
        return intent!!
    }

    /** The next screen of [cls] that [activity] started for a result (earlier ones are passed over). */
    private fun startedForResult(activity: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        idleUntil("${cls.simpleName} started") {
            found = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.component?.className == cls.name }
            found != null
        }
        return found!!
    }

    @Test
    fun aGuestWhoSignsInAsAMemberMovesTheGuestToTheMember() {
        val server = LocalPlatformServer.start()
        val games = GameHost.startSdk {
            it.config().setEntitlement("GUEST", true)
            it.createMember("member@example.test", "secret", "Ann")
        }
        SignedInPlayer.deviceOnline()
        Robolectric.buildActivity(Activity::class.java).setup()

        // Guest mode, as the welcome screen starts it.
        games.getAccessApi().requestPlayerAccess { }
        val welcomeAuth = Robolectric.buildActivity(SdkAuthActivity::class.java, nextStarted()).setup().get()
        val welcomeIntent = startedForResult(welcomeAuth, WelcomeGuestActivity::class.java)
        val welcome = Robolectric.buildActivity(WelcomeGuestActivity::class.java, welcomeIntent).setup().get()
        idleUntil("welcome shown") { withText(welcome, app.getString(R.string.welcome_guest_play_button)).isNotEmpty() }
        click(welcome, app.getString(R.string.welcome_guest_play_button))
        idleUntil("guest made") { welcome.isFinishing }
        shadowOf(welcomeAuth).receiveResult(welcomeIntent, shadowOf(welcome).resultCode, shadowOf(welcome).resultIntent)
        assertEquals(UserType.GUEST, SignedInPlayer.userAgent().getUserType())
        val guestPlayerId = SignedInPlayer.userAgent().getCurrentPlayerId()!!

        // The guest takes the upgrade offer and signs in as the member.
        games.getAccessApi().presentUpgradeMembership()
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, nextStarted()).setup().get()
        idleUntil("sign-in form") { auth.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)?.view != null }
        val form = auth.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)!!.requireView()
        form.findViewById<TextView>(R.id.email_input)!!.text = "member@example.test"
        form.findViewById<TextView>(R.id.password_input)!!.text = "secret"
        form.findViewById<View>(R.id.sign_in_button)!!.performClick()
        val gateIntent = startedForResult(auth, ProfilesGateActivity::class.java)
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, gateIntent).setup().get()
        var ann: ProfileView? = null
        idleUntil("Ann shown") {
            ann = (gate.findViewById<View>(R.id.profilesFlow)!!.parent as ViewGroup).let { p ->
                (0 until p.childCount).map { p.getChildAt(it) }.filterIsInstance<ProfileView>().firstOrNull { it.profileName.text == "Ann" }
            }
            ann != null
        }
        ann!!.performClick()
        idleUntil("gate closed") { gate.isFinishing }
        shadowOf(auth).receiveResult(gateIntent, shadowOf(gate).resultCode, shadowOf(gate).resultIntent)

        // The transfer: the guest's and the member's progress, then the confirmation.
        val transferIntent = startedForResult(auth, AccountTransferActivity::class.java)
        val transfer = Robolectric.buildActivity(AccountTransferActivity::class.java, transferIntent).setup().get()
        idleUntil("transfer shown") { withText(transfer, app.getString(R.string.guest_mode_transfer_title)).isNotEmpty() }
        assertEquals(1, withText(transfer, "Guest").size)
        assertEquals(1, withText(transfer, "Ann").size)
        click(transfer, "Guest")
        idleUntil("confirmation shown") { withText(transfer, app.getString(R.string.guest_mode_transfer_confirmation_button_continue)).isNotEmpty() }
        assertEquals(1, withText(transfer, app.getString(R.string.guest_mode_transfer_confirmation_title, "Guest")).size)
        click(transfer, app.getString(R.string.guest_mode_transfer_confirmation_button_continue))
        idleUntil("transfer ended") { transfer.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(transfer).resultCode)
        assertEquals(mapOf(guestPlayerId to SignedInPlayer.userAgent().getCurrentPlayerId()), server.webAuth().claims())
        assertTrue(SignedInPlayer.userAgent().isProfileReadyToUse())
        val transferInfo = GameHost.await<com.netflix.games.player.access.PlayerTransferInfo?> { done -> games.getAccessApi().getPlayerTransferInfo { done(it) } }
        assertEquals(guestPlayerId, transferInfo.data!!.guestPlayerId)
        assertTrue(transferInfo.data!!.transferFromGuest)
        shadowOf(auth).receiveResult(transferIntent, shadowOf(transfer).resultCode, shadowOf(transfer).resultIntent)
        assertTrue(auth.isFinishing)
    }
}
