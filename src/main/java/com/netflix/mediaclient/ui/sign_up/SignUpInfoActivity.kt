/*
 * Shows the sign-up info screen in Compose and closes with RESULT_OK whether the user taps OK or
 * presses back. Tapping OK also logs a Navigate session that is started and ended at once. The
 * help action does not close the screen; it opens an external help page through
 * ExternalLinkActivity. Callers build the launch intent through the companion, which stores the
 * full-screen flag under an extra key. onCreate reads that flag back through isFullScreen, so both
 * places must use the same key string.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.imageloader.ProvideLocalImageRepository
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.FullScreenUtils
import com.netflix.ui.theme.NetflixTheme

class SignUpInfoActivity : SdkBaseActivity() {
    /**
     * Created on first access inside setContent, after the activity exists, and the same instance
     * is reused on later recompositions.
     */
    private val imageRepository by lazy { imageRepositoryFor(this) }
    /**
     * Held as fields so the same lambda instances are passed to SignUpInfoScreen on each
     * composition.
     */
    private val onOkClick: () -> Unit = { onOkClicked() }
    private val onHelpClick: () -> Unit = { openHelp() }

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.SignUpInfoActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.signUpOrCheckAccount


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before the content is set. An intent without the extra defaults to not full
        // screen.
        if (isFullScreen(intent)) {
            FullScreenUtils.applyFullScreen(this)
        }

        // Back is treated like OK: it sets RESULT_OK and finishes, but it skips the Navigate
        // logging that onOkClicked performs.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_OK)
                finish()
            }
        })

        setContent {
            ProvideLocalImageRepository(imageRepository) {
                NetflixTheme {
                    Surface(color = Color.Transparent) {
                        SignUpInfoScreen(onOkClick, onHelpClick)
                    }
                }
            }
        }
    }

    private fun openHelp() {
        ExternalLinkActivity.startActivity(
            this,
            "https://help.streaming.example/help?source=android",
            null,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate("openHelp")
        )
    }

    private fun imageRepositoryFor(activity: Activity): ImageRepository {
        return ImageRepository.create(activity)
    }

    private fun onOkClicked() {
        val session = Logger.startSession(
            Navigate(
                AppView.okButton,
                AppView.signUpOrCheckAccount,
                null,
                null
            )
        )
        // The session is ended immediately after it starts, so it covers only the tap itself.
        Logger.endSession(session)
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        fun startActivity(
            context: Context,
            fullScreen: Boolean = false,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ) {
            context.startActivity(
                startActivityIntent(
                    context,
                    fullScreen,
                    newTask,
                    netflixActivitySessionKey
                )
            )
        }

        /**
         * The stored session key is the generator's output for the given string, not the string
         * itself. When newTask is set, the flags are assigned FLAG_ACTIVITY_NEW_TASK rather than
         * having it added to existing flags.
         */
        fun startActivityIntent(
            context: Context,
            fullScreen: Boolean = false,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ): Intent {
            return Intent(context, SignUpInfoActivity::class.java).apply {
                if (newTask) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                NetflixActivity.addNetflixActivitySessionKey(
                    this,
                    NetflixActivitySessionKeyGenerator.generate(netflixActivitySessionKey)
                )
                putExtra("extra_full_screen", fullScreen)
            }
        }

        /**
         * Lives in the companion but is called from onCreate with the activity's own intent. Its
         * key must match the one written in startActivityIntent.
         */
        private fun isFullScreen(intent: Intent): Boolean {
            return intent.getBooleanExtra("extra_full_screen", false)
        }
    }
}
