/*
 * A launch through showIfConfigured checks the gate config, then starts this screen with the
 * location's enum name and a session key in the intent. onCreate reads the config again and builds
 * the view model's factory arguments from the screen and that location. It then watches the
 * model's events until an OnDismiss sets the result and finishes. The model field links onCreate
 * to onDestroy: the navigation level opened before the content is set is closed only when the
 * activity is really finishing.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.ui.theme.NetflixTheme
import unnamed.StringTable5
import unnamed.StringTableAdapterD

/**
 * The player (age) gate shown over the game at a configured [PlayerGateLocation]: it hosts
 * [PlayerGateUi] over a [PlayerGateViewModel] made from the SDK config's gate, and ends when the
 * model dismisses it (RESULT_OK for a birth year in the config's range, else RESULT_CANCELED).
 */
class PlayerGateDialogActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.PlayerGateDialogActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.netflixGameUi

    /**
     * Maps the extra back through valueOf: no extra gives null, and a name that matches no
     * PlayerGateLocation constant throws IllegalArgumentException.
     */
    val location: PlayerGateLocation?
        get() = intent?.getStringExtra(EXTRA_LOCATION)?.let { PlayerGateLocation.valueOf(it) }

    private var model: PlayerGateViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = NetflixPlatformProvider.getNetflixPlatform()?.getServices()
            ?.getAgent(ConfigAgent::class.java)?.getPlayerGateConfig()
        // With no config there is no age range to check, so the screen closes without calling
        // setResult and the caller gets Android's default RESULT_CANCELED.
        if (config == null) {
            finish()
            return
        }
        // The factory reads the screen and the location from these arguments.
        val arguments = Bundle().apply {
            putSerializable(StringTableAdapterD.lookup(13590), uiScreen)
            putSerializable(StringTable5.lookup(13592), location)
        }
        // The provider keeps the model with this activity across configuration changes, so the
        // factory and its arguments are used only when no model exists yet.
        val model = ViewModelProvider(this, PlayerGateViewModel.Factory(PlayerGateCl(), arguments, config))
            .get(PlayerGateViewModel::class.java)
        this.model = model
        model.uiEvent.observe(this) { event ->
            if (event is PlayerGateViewModel.Event.OnDismiss) {
                setResult(if (event.isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                finish()
            }
        }
        model.startNavigationLevel(this)
        setContent { NetflixTheme { _ -> PlayerGateUi(model) } }
    }

    override fun onDestroy() {
        // A destroy from a rotation keeps the model and its navigation level open; only a real
        // finish ends the level, and a model never made (no config) is skipped.
        if (isFinishing) model?.endNavigationLevel(this)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_LOCATION = "PlayerGateDialogActivity.location"

        /** Starts the gate when the platform's player gate config names [location]; otherwise does nothing. */
        fun showIfConfigured(context: Context, location: PlayerGateLocation, sessionKey: String) {
            val config = NetflixPlatformProvider.getNetflixPlatform()?.getServices()
                ?.getAgent(ConfigAgent::class.java)?.getPlayerGateConfig()
            if (config?.gateLocations?.contains(location) != true) return
            context.startActivity(Intent(context, PlayerGateDialogActivity::class.java).apply {
                // A context that is not an Activity, such as the application's, must start the
                // screen in a new task.
                if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(EXTRA_LOCATION, location.name)
                NetflixActivity.addNetflixActivitySessionKey(this, sessionKey)
            })
        }
    }
}
