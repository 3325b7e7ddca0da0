package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentManager
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator

/**
 * The player (age) gate in front of an action of a dialog screen, written from its callers (the
 * sign-in form, the recaptcha disclaimer): with no gate configured at [PlayerGateLocation] the
 * action runs at once; else the gate's own screen opens ([PlayerGateDialogActivity]) and the action
 * waits for the player to ask again.
 */
object PlayerGateDialog {
    fun showIfConfigured(fragmentManager: FragmentManager?, location: PlayerGateLocation, passGateCallback: () -> Unit) {
        val config = NetflixPlatformProvider.getNetflixPlatform()?.getServices()
            ?.getAgent(ConfigAgent::class.java)?.getPlayerGateConfig()
        if (config?.gateLocations?.contains(location) != true) {
            passGateCallback()
            return
        }
        val context = fragmentManager?.fragments?.firstOrNull()?.context ?: return
        PlayerGateDialogActivity.showIfConfigured(
            context, location, NetflixActivitySessionKeyGenerator.generate("playerGate")
        )
    }
}
