/*
 * Drives SdkErrorActivity, the profile gate and the access button through the SDK's UI classes
 * under Robolectric. The error test launches a flow that suspends on a session key and starts the
 * screen with a status bundle. The flow's result must stay null while the screen is up and become
 * EndUiFlow once it is finished and destroyed. The other tests check three things: a cancelled
 * profile-gate wait does not block a second request, an OK status closes the screen at once, and
 * the button is refused with no signed-in user.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.menubutton.GameMenuButtonManager
import com.netflix.mediaclient.ui.impl.SdkUICLImpl
import com.netflix.mediaclient.ui.impl.SdkUiImpl
import com.netflix.mediaclient.util.StatusBundle
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 27 (error screen) and job 3 (access button) through SdkUiImpl's own steps. */
@RunWith(RobolectricTestRunner::class)
class SdkErrorScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The error flow waits on the screen's session key: the screen shows the status and ends the flow when it finishes. */
    @Test
    fun errorScreenShowsTheStatusAndEndsTheFlow() {
        var result: NetflixActivityResult? = null
        // Unconfined runs the block inline up to its first suspension. So when launch returns, the
        // screen has already been started and the test can read it at once.
        CoroutineScope(Dispatchers.Unconfined).launch {
            result = NetflixActivityResultHolder.waitForNetflixActivityResult(NetflixActivitySessionKeyGenerator.generate("error")) { key ->
                val bundle = Bundle().also { StatusBundle.writeStatus(NetflixStatus(StatusCode.GAME_UPDATE_REQUIRED), it) }
                SdkErrorActivity.startSdkErrorActivity(app, bundle, key)
            }
        }
        // Reading nextStartedActivity consumes the recorded intent. The same intent is then used
        // to build the real activity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SdkErrorActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(SdkErrorActivity::class.java, intent).setup()
        val title = controller.get().findViewById<TextView>(R.id.titleTextView)
        assertEquals(app.getString(R.string.error_game_update_title), title!!.text.toString())
        // The wait completes only when the screen goes away, so while it is shown the result must
        // still be unset.
        assertNull(result)

        controller.get().finish()
        // The full pause, stop and destroy sequence runs before the result is checked, since the
        // screen ends the flow as it is torn down.
        controller.pause().stop().destroy()
        assertEquals(NetflixActivityResult.EndUiFlow, result)
    }

    /** A profile gate whose wait ended early (cancelled) does not keep the next request for its reason from opening the gate. */
    @Test
    fun aProfileGateWaitThatEndsEarlyLetsTheNextRequestOpenTheGate() {
        val ui = SdkUiImpl(GameAppContext.getInstance(app), SdkUICLImpl)
        // The first request starts SdkAuthActivity and then suspends waiting for the gate's
        // answer. Cancelling it afterwards ends that wait early.
        val first = CoroutineScope(Dispatchers.Unconfined).launch { ui.completeShowProfileGateFlow(ProfileGateReason.currentProfileIncomplete) }
        assertEquals(SdkAuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        first.cancel()
        CoroutineScope(Dispatchers.Unconfined).launch { ui.completeShowProfileGateFlow(ProfileGateReason.currentProfileIncomplete) }
        // This uses safe calls: if the cancelled wait still held the reason, no activity would
        // start, and the assertion would fail against null instead of throwing.
        assertEquals(SdkAuthActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** A status that is no error closes the screen at once, without a layout. */
    @Test
    fun nonErrorStatusFinishesAtOnce() {
        val intent = android.content.Intent(app, SdkErrorActivity::class.java)
        // The OK status goes through StatusBundle, the same way the error flow writes its status.
        intent.putExtras(Bundle().also { StatusBundle.writeStatus(NetflixStatus(StatusCode.OK), it) })
        val activity = Robolectric.buildActivity(SdkErrorActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }

    /** The access button is refused (-3) without a signed-in user. */
    @Test
    fun accessButtonNeedsASignedInUser() {
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With nobody signed in, show returns a result whose error code is -3 instead of showing a
        // button.
        val result = GameMenuButtonManager(SdkUICLImpl, app).show(null, game, Location.TopRight)
        assertEquals(-3, result.error?.code)
    }
}
