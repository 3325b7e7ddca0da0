/*
 * Hosts the online-visibility screen. onCreate builds the view model from a social repository and
 * this screen's AppView, and routes its navigation events to a back press, finish or a
 * connectivity check. It then sets Compose content inside image-repository, theme and
 * SDK-background wrappers. Connectivity is pushed to the view model as a retry-enabled flag on
 * start, on each network change and on retry events, and other code opens the screen through
 * start.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.ui.theme.NetflixTheme
import com.netflix.games.social.ui.screens.OnlineVisibilityScreen
import com.netflix.games.social.ui.base.NavigationEvent as OnlineVisibilityEvent
import com.netflix.games.social.ui.viewmodels.OnlineVisibilityViewModel
import com.netflix.games.social.ui.viewmodels.OnlineVisibilityViewModelFactory
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ProvideLocalImageRepository as ProvideImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtils
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

class OnlineVisibilityActivity : SdkBaseActivity() {
    /**
     * Assigned in onCreate, so onStart and onNetworkChange depend on onCreate having run first.
     */
    private lateinit var viewModel: OnlineVisibilityViewModel
    /**
     * Built on first access, which happens inside setContent.
     */
    private val imageRepository by lazy { ImageRepository.create(this) }

    private val socialRepo = com.netflix.games.social.ui.d.SocialInternalRepoProvider.getMetric()

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.OnlineVisibilityActivity

    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView = AppView.gameSocialOnlineVisibility

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the instance kept across configuration changes, and the
        // factory is only used when none exists yet.
        viewModel = ViewModelProvider(this, OnlineVisibilityViewModelFactory(socialRepo, uiScreen))
            .get(OnlineVisibilityViewModel::class.java)

        // Observed with this activity as lifecycle owner, so delivery follows its lifecycle.
        viewModel.getNavigationEvents().observe(
            this,
            event@{
                when(it) {
                    OnlineVisibilityEvent.NavigateBack -> {
                        // Goes through the dispatcher rather than finish() so that registered back
                        // callbacks still run.
                        onBackPressedDispatcher.onBackPressed()
                    }
                    OnlineVisibilityEvent.BackToGame -> finish()
                    // Re-checks the network on demand and lets the view model enable or disable
                    // retry.
                    OnlineVisibilityEvent.RetryConnectivity -> viewModel.updateRetryEnabled(ConnectivityUtils.isConnected(this))
                }
            }
        )

        setContent { ProvideImageRepository(imageRepository) { NetflixTheme { _ -> Surface(content = { NetflixContainerWithSDKBackground { OnlineVisibilityScreen(viewModel) } }) } } }
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the flag each time the screen starts, because the network may have changed
        // while it was stopped.
        viewModel.updateRetryEnabled(ConnectivityUtils.isConnected(this))
    }

    override fun onNetworkChange() {
        super.onNetworkChange()

        viewModel.updateRetryEnabled(ConnectivityUtils.isConnected(this))
    }

    companion object {
        fun start(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, OnlineVisibilityActivity::class.java)

            // Needed when the context is not an Activity, such as an application context.
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // The session key is added before startActivity, so the launched activity receives it
            // in its intent.
            NetflixActivity.Companion.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(6681))
            )
            context.startActivity(intent)
        }
    }
}
