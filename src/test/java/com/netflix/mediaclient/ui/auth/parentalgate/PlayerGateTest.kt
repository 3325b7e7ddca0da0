package com.netflix.mediaclient.ui.auth.parentalgate

import android.app.Activity
import com.netflix.games.GameHost
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The player-age gate (job 5): from the SDK's start, the SDK config's player gate (where, how many
 * failures, which ages) reaches the config agent, and the access button's click opens the gate
 * where the config asks for it (the in-game menu); then the gate's age rule.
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
        var started = emptyList<String>()
        GameHost.idleUntil("the gate started") {
            started = started + generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }
            PlayerGateDialogActivity::class.java.name in started
        }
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
}
