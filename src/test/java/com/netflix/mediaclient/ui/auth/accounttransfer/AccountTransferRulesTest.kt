package com.netflix.mediaclient.ui.auth.accounttransfer

import android.app.Activity
import android.content.Intent
import com.netflix.games.GameHost
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthRepositoryImpl
import com.netflix.mediaclient.ui.auth.accounttransfer.ComposeScreens.click
import com.netflix.mediaclient.ui.auth.accounttransfer.ComposeScreens.withText
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.nfgsdk.R
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The transfer screen's rules, as the auth screen opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountTransferRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Makes a guest as the welcome screen's play-as-guest does (the guest is signed in); its player id. */
    private fun makeGuest(): String {
        val made = SignedInPlayer.offMain { SdkAuthRepositoryImpl().signupCreateGuestAccount() }
        assertTrue(made.status.isSuccess())
        return SignedInPlayer.userAgent().getCurrentPlayerId()!!
    }

    /** The transfer screen as the auth screen starts it. */
    private fun openTransfer(): AccountTransferActivity {
        val intent = Intent(app, AccountTransferActivity::class.java)
        NetflixActivity.addNetflixActivitySessionKey(intent, "account-transfer")
        val transfer = Robolectric.buildActivity(AccountTransferActivity::class.java, intent).setup().get()
        idleUntil("transfer shown") { withText(transfer, app.getString(R.string.guest_mode_transfer_title)).isNotEmpty() }
        return transfer
    }

    /**
     * A claim the server refuses (the guest itself is signed in) shows its error code; closing the
     * error returns to the choice; leaving ends the screen cancelled with nothing claimed. Then the
     * member's sign-in keeps the guest's data (not the member's own) and marks the transfer; back from
     * a choice's confirmation claims nothing; keeping the member's progress says the guest's is lost
     * and claims the guest with that choice, which ends the transfer.
     */
    @Test
    fun refusedClaimLeavingGoingBackAndKeepingTheMembersProgress() {
        val server = LocalPlatformServer.start()
        GameHost.startSdk {
            it.config().setEntitlement("GUEST", true)
            it.createMember("member@example.test", "secret", "Ann")
        }
        SignedInPlayer.deviceOnline()
        val guestPlayerId = makeGuest()
        val continueLabel = app.getString(R.string.guest_mode_transfer_confirmation_button_continue)
        val back = app.getString(R.string.guest_mode_transfer_confirmation_button_back)

        val asGuest = openTransfer()
        click(asGuest, "Guest")
        idleUntil("confirmation shown") { withText(asGuest, continueLabel).isNotEmpty() }
        click(asGuest, continueLabel)
        // The claim runs off the main thread; the main looper stays still meanwhile (the confirm
        // button's loader animates for as long as it is drawn).
        repeat(1000) { if (!asGuest.viewModel.showErrorState.value.showError) Thread.sleep(10) }
        val error = asGuest.viewModel.showErrorState.value
        assertEquals(-5102, error.errorCode)
        asGuest.viewModel.uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.uiEventOnClose))
        idleUntil("back to the choice") { withText(asGuest, back).isEmpty() }
        assertNull(asGuest.viewModel.confirmationDialogState.value)
        asGuest.viewModel.uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack)
        idleUntil("screen left") { asGuest.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(asGuest).resultCode)
        assertTrue(server.webAuth().claims().isEmpty())

        val userAgent = SignedInPlayer.signIn("member@example.test", "secret")
        assertEquals(guestPlayerId, userAgent.getGuestAccountData()!!.playerId)
        assertTrue(SdkAuthRepositoryImpl().shouldShowAccountTransfer())
        assertFalse(userAgent.isProfileReadyToUse())

        val transfer = openTransfer()
        click(transfer, "Guest")
        idleUntil("guest's confirmation") { withText(transfer, app.getString(R.string.guest_mode_transfer_confirmation_title, "Guest")).isNotEmpty() }
        click(transfer, back)
        idleUntil("back to the choice") { withText(transfer, back).isEmpty() }
        assertTrue(server.webAuth().claims().isEmpty())

        click(transfer, "Ann")
        idleUntil("member's confirmation") { withText(transfer, app.getString(R.string.guest_mode_transfer_confirmation_title, "Ann")).isNotEmpty() }
        assertEquals(1, withText(transfer, app.getString(R.string.guest_mode_transfer_confirmation_lose_guest, "Guest")).size)
        click(transfer, continueLabel)
        idleUntil("transfer ended") { transfer.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).resultCode)
        assertEquals(mapOf(guestPlayerId to userAgent.getCurrentPlayerId()), server.webAuth().claims())
        assertFalse(SdkAuthRepositoryImpl().shouldShowAccountTransfer())
        assertTrue(userAgent.isProfileReadyToUse())
        val transferInfo = GameHost.await<PlayerTransferInfo?> { done -> NetflixGames.getInstance().getAccessApi().getPlayerTransferInfo { done(it) } }
        assertFalse(transferInfo.data!!.transferFromGuest)
    }
}
