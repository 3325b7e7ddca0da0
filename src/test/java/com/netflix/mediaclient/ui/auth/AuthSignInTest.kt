package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.app.AlertDialog
import androidx.startup.InitializationProvider
import com.netflix.games.GameManifest
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.R
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 4, sign-in with a password, from the SDK's start: a player who is not signed in asks for
 * access, the SDK opens its auth screen at the welcome destination, the player goes on to sign in;
 * a wrong password or an unknown login id is refused and the dialog says which; the right
 * password signs the member in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSignInTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(1000) { if (condition()) return; idle() }
        throw AssertionError("never: $what")
    }

    @Test
    fun passwordSignInFromTheSdksStart() {
        val server = LocalPlatformServer.start().apply { reset() }
        server.createMember("member@example.test", "secret", "Ann")
        PreferenceUtils.putString(app, NativeStrings.lookup(11274), server.host())
        GameManifest.disableSdkDebugChecks()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        while (platform.initialize() == CommonStatus.IN_PROGRESS) idle()
        SignedInPlayer.deviceOnline()
        Robolectric.buildActivity(Activity::class.java).setup()

        NetflixGames.getInstance().getAccessApi().requestPlayerAccess { }
        var intent = shadowOf(app).nextStartedActivity
        repeat(1000) { if (intent == null) { idle(); intent = shadowOf(app).nextStartedActivity } }
        assertEquals(SdkAuthActivity::class.java.name, intent!!.component!!.className)
        val screen = Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get()
        waitFor("welcome") { screen.destination === SdkAuthViewModel.AuthFlow.WELCOME }

        screen.viewModel.handleLogin()
        waitFor("login") { screen.destination is SdkAuthViewModel.AuthFlow.LOGIN }

        screen.viewModel.login(LoginParams.NativeLoginParams("member@example.test", "wrong", maxRetries = 0))
        waitFor("refusal said") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val refusal = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog)
        assertEquals(app.getString(R.string.error_incorrect_password_inline), refusal.message.toString())
        assertTrue(screen.destination is SdkAuthViewModel.AuthFlow.LOGIN)
        assertFalse(SignedInPlayer.userAgent().isUserLoggedIn())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        screen.viewModel.login(LoginParams.NativeLoginParams("nobody@example.test", "secret", maxRetries = 0))
        waitFor("unknown id said") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(
            app.getString(R.string.error_account_not_found_email_inline),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message.toString()
        )
        assertFalse(SignedInPlayer.userAgent().isUserLoggedIn())

        screen.viewModel.login(LoginParams.NativeLoginParams("member@example.test", "secret", maxRetries = 0))
        waitFor("profile gate") { screen.destination === SdkAuthViewModel.AuthFlow.PROFILES_GATE }
        assertTrue(SignedInPlayer.userAgent().isUserLoggedIn())
        assertSame(SdkAuthViewModel.AuthFlow.PROFILES_GATE, screen.destination)
    }
}
