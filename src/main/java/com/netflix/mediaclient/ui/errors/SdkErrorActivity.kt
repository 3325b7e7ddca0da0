/*
 * Shows the SDK error screen for a status taken from the launching intent, with the last stored
 * error code as the fallback. onCreate either hosts an SdkErrorFragment and saves that status code
 * as the new last error, or finishes when the status is not an error. The fragment then drives the
 * activity through the Listener callbacks, and each one hands off to a base-activity helper such
 * as killApp, doCheckAuth or goPlayStore. Back presses move the task to the background instead of
 * closing the screen.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.StatusBundle
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.R
import kotlinx.coroutines.launch
import unnamed.ErrorLogStrings
import unnamed.ErrorScreenStrings
import unnamed.PlayStoreStrings
import unnamed.PreferenceKeyStrings
import unnamed.SharedStrings

class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {

    companion object {
        const val TAG = "SdkErrorActivity"

        /**
         * The getter and putter share one preference key. When nothing is stored, the getter
         * returns StatusCode.DEFAULT's value.
         */
        fun getLastErrorCodeValue(context: Context): Int =
            PreferenceUtils.getIntPref(context, PreferenceKeyStrings.decode(13705), StatusCode.DEFAULT.getValue())

        fun putLastErrorCodeValue(context: Context, statusCode: StatusCode) =
            PreferenceUtils.putIntPref(context, PreferenceKeyStrings.decode(13705), (statusCode.getValue()))

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start the activity from a context that is not an
         * Activity, such as the application context.
         */
        fun startSdkErrorActivity(context: Context, extras: Bundle?, netflixActivitySessionKey: String) {
            context.startActivity(Intent(context, SdkErrorActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)

                if (extras != null) {
                    putExtras(extras)
                }
            })
        }
    }

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.errorDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootDialogErrorStatus = StatusBundle.fromIntent(intent, getLastErrorCodeValue(this))
        if (rootDialogErrorStatus.isError()) {
            // commitNow attaches the fragment synchronously. The stored last error code is updated
            // only after that succeeds.
            setContentView(R.layout.sdk_error_activity)
            supportFragmentManager.beginTransaction().replace(
                R.id.container,
                SdkErrorFragment.newInstance(rootDialogErrorStatus),
                ErrorScreenStrings.decode(13708)
            ).commitNow()
            putLastErrorCodeValue(this, rootDialogErrorStatus.getStatusCode())
        } else {
            // finish() does not return from onCreate, so the back callback below is still
            // registered on this path.
            Log.w(TAG, ErrorLogStrings.decode(13709))
            finish()
        }
        // The callback is enabled and tied to this activity's lifecycle. moveTaskToBack(true)
        // sends the whole task back even when this activity is not the task root, so back never
        // dismisses the error.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })
    }

    override fun onFinish() {
        finish()
    }

    override fun onKillApp(reason: String) {
        killApp(reason)
    }

    override fun onRetry() {
        doCheckAuth()
    }

    override fun onFindMoreNetflixGames(reason: String) {
        openFindMoreNetflixGames(reason)
    }

    override fun onLogout() {
        // The coroutine runs in lifecycleScope and is cancelled if the activity is destroyed
        // first. A null anywhere in the provider, services or agent chain makes res null, and
        // onFinish still runs.
        lifecycleScope.launch {
            val res = NetflixPlatformProvider.netflixPlatformProperty?.getServices()
                ?.getAgent(UserAgent::class.java)?.requestNgpAccessLogout(UserAgent.LogoutReason.ERROR_SCREEN)
            Log.d(SharedStrings.decodeTag(13432), "${ErrorScreenStrings.decode(13706)}$res")
            onFinish()
        }
    }

    override fun onGoPlayStoreAndRetry() {
        // Passes this app's own package name, so the store opens on this app's listing.
        goPlayStore(packageName, PlayStoreStrings.decode(1474))
    }

}
