package com.netflix.mediaclient.ui.auth.parentalgate

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/** The player (age) gate shown over the game at a configured [PlayerGateLocation]. */
class PlayerGateDialogActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.PlayerGateDialogActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.netflixGameUi

    val location: PlayerGateLocation?
        get() = intent?.getStringExtra(EXTRA_LOCATION)?.let { PlayerGateLocation.valueOf(it) }

    companion object {
        private const val EXTRA_LOCATION = "PlayerGateDialogActivity.location"

        /** Starts the gate when the platform's player gate config names [location]; otherwise does nothing. */
        fun showIfConfigured(context: Context, location: PlayerGateLocation, sessionKey: String) {
            val config = NetflixPlatformProvider.getNetflixPlatform()?.getServices()
                ?.getAgent(ConfigAgent::class.java)?.getPlayerGateConfig()
            if (config?.gateLocations?.contains(location) != true) return
            context.startActivity(Intent(context, PlayerGateDialogActivity::class.java).apply {
                if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(EXTRA_LOCATION, location.name)
                NetflixActivity.addNetflixActivitySessionKey(this, sessionKey)
            })
        }
    }
}
