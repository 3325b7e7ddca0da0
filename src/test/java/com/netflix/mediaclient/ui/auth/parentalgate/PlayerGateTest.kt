package com.netflix.mediaclient.ui.auth.parentalgate

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.netflix.games.ComposeTree
import com.netflix.games.GameHost
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowChoreographer
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The player-age gate (job 5): from the SDK's start, the SDK config's player gate (where, how many
 * failures, which ages) reaches the config agent, and the access button's click opens the gate
 * where the config asks for it (the in-game menu), where a birth year outside the config's ages is
 * refused and one inside lets the player through; then the gate's age and attempt rules.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerGateTest {
    @Test
    fun theConfiguredGateOpensAtTheInGameMenu() {
        GameHost.startSdk { server ->
            server.config().setPlayerGate(listOf("IN_GAME_MENU", "APP_OPEN"), 3, 18, 125)
            server.createMember("ann@example.test", "secret", "Ann")
        }
        SignedInPlayer.signIn("ann@example.test", "secret")
        val config = NetflixPlatformProvider.getNetflixPlatform()!!.getServices().getAgent(ConfigAgent::class.java)!!
        GameHost.idleUntil("the SDK config read") { config.getPlayerGateConfig() != null }
        val gateConfig = config.getPlayerGateConfig()!!
        assertEquals(listOf(PlayerGateLocation.IN_GAME_MENU, PlayerGateLocation.APP_OPEN), gateConfig.gateLocations)
        assertEquals(3, gateConfig.maximumGateFailures)
        assertEquals(PlayerAgeGate(18, 125), gateConfig.playerAgeGate)

        val app = RuntimeEnvironment.getApplication()
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        NetflixGames.getInstance().getAccessApi().showNetflixAccessButton(game, Location.TopRight)
        ShadowLooper.idleMainLooper()
        shadowOf(app).latestPopupWindow.contentView.performClick()
        var gateIntent: Intent? = null
        GameHost.idleUntil("the gate started") {
            gateIntent = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component!!.className == PlayerGateDialogActivity::class.java.name } ?: gateIntent
            gateIntent != null
        }

        // The gate shows its texts; a birth year outside the config's ages is refused and the
        // gate stays; one inside it lets the player through. The gate's digit cells blink a
        // cursor for as long as they show, so frames are stepped one by one (the choreographer
        // paused) rather than run until none is left.
        ShadowChoreographer.setPaused(true)
        val gate = Robolectric.buildActivity(PlayerGateDialogActivity::class.java, gateIntent).setup().get()
        untilShown("the gate shown") { "Enter your birth year" in texts(gate) }
        val tooYoung = (Calendar.getInstance().get(Calendar.YEAR) - 10).toString()
        tooYoung.forEach { click(gate, it.toString()) }
        untilShown("the year refused") { "Try again" in texts(gate) }
        assertFalse(gate.isFinishing)
        "1990".forEach { click(gate, it.toString()) }
        untilShown("the gate passed") { gate.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
    }

    private fun untilShown(what: String, condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("never: $what")
    }

    private fun texts(activity: Activity): List<String> =
        ComposeTree.root(activity.window.decorView)?.let { r -> ComposeTree.nodes(r).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } } }.orEmpty()

    /** Clicks the last node showing [text]: the number pad's key, which comes after the entered digits. */
    private fun click(activity: Activity, text: String) {
        val node = ComposeTree.nodes(ComposeTree.root(activity.window.decorView)!!).last { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        ComposeTree.click(node)
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    @Test
    fun theConfigsAgesAreLetThroughBothEndsIncludedAndOthersRefusedWithTheirReason() {
        val validator = BirthYearValidator(PlayerAgeGate(18, 65)) { 2026 }
        assertEquals(BirthYearValidator.Result.Valid, validator.validate(2008))
        assertEquals(BirthYearValidator.Result.Valid, validator.validate(1961))
        assertEquals(BirthYearValidator.Result.Invalid.TooYoung, validator.validate(2009))
        assertEquals(BirthYearValidator.Result.Invalid.TooOld, validator.validate(1960))
        assertEquals(BirthYearValidator.Result.Invalid.FutureYear, validator.validate(2027))
    }

    @Test
    fun aPartialYearClearsTheErrorAndTheLastAllowedFailureClosesTheGateRefused() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val outcomes = mutableListOf<String>()
        val model = PlayerGateViewModel(
            PlayerGateConfig(listOf(PlayerGateLocation.IN_GAME_MENU), 2, PlayerAgeGate(18, 125)), PlayerGateCl(),
            listener = object : PlayerGateViewModel.Listener {
                override fun onDialogCancelled() { outcomes += "cancelled" }
                override fun onBirthYearValidated(birthYear: Int) { outcomes += "passed $birthYear" }
            },
        )
        val events = mutableListOf<PlayerGateViewModel.Event>()
        model.uiEvent.observeForever { events += it }

        model.updateBirthYear((year - 5).toString(), "Try again")
        assertEquals("Try again", (model.viewState.value.validation as HawkinsInputPinCodeValidation.Error).message)
        assertEquals(1, model.viewState.value.remainingAttempts)
        model.updateBirthYear("19", "Try again")
        assertEquals(HawkinsInputPinCodeValidation.Default, model.viewState.value.validation)
        assertEquals(emptyList<PlayerGateViewModel.Event>(), events)

        model.updateBirthYear((year + 1).toString(), "Try again")
        assertEquals(listOf(PlayerGateViewModel.Event.OnDismiss(false)), events)
        assertEquals(listOf("cancelled"), outcomes)
    }
}
