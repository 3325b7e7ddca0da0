package com.netflix.mediaclient.ui.auth.parentalgate

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import unnamed.StringTable5

/**
 * The player (age) gate as a dialog over the screen that asks for it (written from its callers:
 * the login screen's help links and the reCAPTCHA disclaimer). Its arguments carry the location
 * under the key PlayerGateViewModel.Factory reads.
 */
class PlayerGateDialog : DialogFragment() {
    /** Run once the player passes the gate. */
    var passGateCallback: () -> Unit = {}

    companion object {
        const val TAG = "PlayerGateDialog"

        /** The SDK config's player gate, when the platform has read it. */
        fun config(): PlayerGateConfig? = NetflixPlatformProvider.getNetflixPlatform()?.getServices()
            ?.getAgent(ConfigAgent::class.java)?.getPlayerGateConfig()

        /**
         * Shows the gate when the SDK config names [location]; otherwise the player goes on at once.
         * With no fragment manager to show it in, a configured gate is not passed.
         */
        @JvmStatic
        fun showIfConfigured(fragmentManager: FragmentManager?, location: PlayerGateLocation, passGateCallback: () -> Unit) {
            if (config()?.gateLocations?.contains(location) != true) {
                passGateCallback()
                return
            }
            fragmentManager ?: return
            PlayerGateDialog().apply {
                arguments = Bundle().apply { putSerializable(StringTable5.lookup(13592), location) }
                this.passGateCallback = passGateCallback
            }.show(fragmentManager, TAG)
        }
    }
}
