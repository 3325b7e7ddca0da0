package com.netflix.mediaclient.ui.auth

import android.app.Activity
import com.netflix.games.GameHost
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.player.access.MembershipStatus
import com.netflix.mediaclient.ui.sign_up.SignUpInfoActivity
import com.netflix.nfgsdk.internal.GameAppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 4, the upsell to sign up, from the SDK's start: the SDK UI's membership upgrade for a
 * registered guest (as the access service asks it) opens the auth screen at its sign-up
 * destination, which hands over to the sign-up info screen and ends; back on that screen ends it
 * with the OK result.
 */
@RunWith(RobolectricTestRunner::class)
class AuthUpsellSignUpTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun registeredGuestUpsellShowsSignUpInfo() {
        GameHost.startSdk()
        GameAppContext.getInstance(app).getSdkUiApi().showUpgradeMembership(MembershipStatus.REGISTERED_GUEST)
        val sdkApp = GameAppContext.getInstance(app).getContext() as android.app.Application
        var intent = shadowOf(sdkApp).nextStartedActivity
        idleUntil("auth screen started") { intent != null || shadowOf(sdkApp).nextStartedActivity.also { intent = it } != null }
        assertEquals(SdkAuthActivity::class.java.name, intent!!.component!!.className)
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup()
        idleUntil("sign-up destination") { auth.get().destination is SdkAuthViewModel.AuthFlow.SIGN_UP }
        idleUntil("auth screen ended") { auth.get().isFinishing }

        val info = shadowOf(auth.get()).nextStartedActivity
        assertEquals(SignUpInfoActivity::class.java.name, info.component!!.className)
        val screen = Robolectric.buildActivity(SignUpInfoActivity::class.java, info).setup().get()
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
