/*
 * Signs up a guest through the auth repository, starts the home menu flow off the main thread, and
 * then builds each activity that Robolectric records as started. The test checks the landing
 * page's text, then which auth activity and flow each upsell button launches. Robolectric hands
 * each recorded start back only once, so every nextStarted call must follow the action that causes
 * it.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Intent
import com.netflix.games.ComposeTree.click
import com.netflix.games.ComposeTree.texts
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthRepositoryImpl
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingsRepository
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
 * The discovery landing page for a guest (guest mode entitled by the SDK config, the guest made as
 * the welcome screen's play-as-guest makes it): in place of the games page it shows the membership
 * upsells, and the game's about info below; sign in starts the auth screen's sign-in, create account
 * its register flow.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryGuestUpsellTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls with idleUntil, where what is the label idleUntil is given. The intent is kept inside
     * the predicate because nextStartedActivity removes it from Robolectric's queue, so a second
     * read would give the next start or null.
     */
    private fun nextStarted(what: String): Intent {
        var intent: Intent? = null
        idleUntil(what) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    @Config(qualifiers = "w480dp-h1600dp")
    fun aGuestSeesTheUpsellsAndTheAboutInfoAndTheButtonsStartTheirAuthFlows() {
        // The guest entitlement goes into the config passed to startSdk, before the guest account
        // exists.
        startSdk { it.config().setEntitlement("GUEST", true) }
        SignedInPlayer.deviceOnline()
        // Run through offMain; asserting the status makes a failed guest sign-up stop the test
        // here instead of at a later UI wait.
        assertTrue(SignedInPlayer.offMain { SdkAuthRepositoryImpl().signupCreateGuestAccount() }.status.isSuccess())

        // Launched and not awaited, so the test thread can go on to wait for the activity start
        // this call causes.
        CoroutineScope(Dispatchers.Default).launch {
            GameAppContext.getInstance(app).getSdkUiApi().completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
        }
        val page = Robolectric.buildActivity(MenuActivity::class.java, nextStarted("the landing page started")).setup().get()
        val signIn = app.getString(R.string.guest_mode_menu_upsell_sign_in_cta)
        val register = app.getString(R.string.guest_mode_menu_upsell_register_cta)
        idleUntil("the upsell shown") { signIn in texts(page) }
        // The expected about line is the version string resource formatted with the version
        // MenuSettingsRepository reports.
        val sdkVersion = app.getString(R.string.label_help_sdk_version, MenuSettingsRepository(MenuCL(null)).getNgpUserVersion())
        assertTrue(texts(page).containsAll(listOf(app.getString(R.string.guest_mode_menu_upsell_title), register, sdkVersion)))

        click(page, signIn)
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, nextStarted("sign in started")).setup().get()
        idleUntil("the sign-in form") { auth.destination is SdkAuthViewModel.AuthFlow.LOGIN }

        // The landing page was never paused, so it still takes the second click after the sign-in
        // screen was built.
        click(page, register)
        val registerScreen = nextStarted("register started")
        assertEquals(SdkAuthActivity::class.java.name, registerScreen.component!!.className)
        // Built but not set up, so no lifecycle callback runs; only its flow property is read.
        assertEquals(SdkAuthActivity.AuthFlow.UPSELL_REGISTER, Robolectric.buildActivity(SdkAuthActivity::class.java, registerScreen).get().flow)
    }
}
