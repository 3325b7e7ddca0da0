/*
 * Hosts the blocked players list as a Compose screen inside the SDK activity frame. onCreate
 * builds a BlockedPlayersViewModel from the social repo and this screen's AppView, observes its
 * events, and renders BlockedPlayersScreen under an image repository, the app theme and the SDK
 * background. The model is refreshed with the current connectivity flag on each start, on each
 * network change and whenever it emits a Refresh event. launch builds the intent, tags it with a
 * session key and starts the activity.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.ui.theme.NetflixTheme as AppTheme
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.settings.BlockedPlayersScreen
import com.netflix.games.social.ui.viewmodel.BlockedPlayersEvent
import com.netflix.games.social.ui.viewmodel.BlockedPlayersViewModel
import com.netflix.games.social.ui.viewmodel.BlockedPlayersViewModelFactory
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ProvideLocalImageRepository as ImageRepositoryProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtils
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

class BlockedPlayersActivity : SdkBaseActivity() {
    /**
     * Built on first use, which is inside setContent, and then shared with every image in the
     * screen.
     */
    private val imageRepository: ImageRepository by lazy {
        ImageRepository.create(this)
    }

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.BlockedPlayersActivity

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.gameSocialBlockedPlayersList

    /**
     * Fetched once per activity instance when the field is initialised, before onCreate runs.
     */
    private val socialRepo: SocialRepo = com.netflix.games.social.ui.d.SocialInternalRepoProvider.getMetric()

    /**
     * Set in onCreate; onStart, onNetworkChange and handleEvent all read it, so they depend on
     * onCreate having run first.
     */
    private lateinit var viewModel: BlockedPlayersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider keeps one model per activity owner, so a rotation reuses the existing
        // model and the factory runs only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            BlockedPlayersViewModelFactory(
                socialRepo,
                uiScreen,
            )
        )[BlockedPlayersViewModel::class.java]

        // Lifecycle-bound observation, so events reach handleEvent only while this activity is
        // active.
        viewModel.snapshot.observe(this) {
            handleEvent(it)
        }

        setContent {
            ImageRepositoryProvider(imageRepository) {
                AppTheme {
                    Surface {
                        NetflixContainerWithSDKBackground {
                            BlockedPlayersScreen(viewModel)
                        }
                    }
                }
            }
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // Passes the live connectivity state so the model can reload when the network comes back.
        viewModel.refresh(ConnectivityUtils.isNetworkConnected(this))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the list never shows
        // data from before the pause.
        viewModel.refresh(ConnectivityUtils.isNetworkConnected(this))
    }

    private fun handleEvent(event: BlockedPlayersEvent) {
        when (event) {
            // Idle and Loading are handled by the screen itself and need no action here.
            BlockedPlayersEvent.Idle, BlockedPlayersEvent.Loading -> Unit
            // Going through the dispatcher lets any registered back callbacks run before the
            // default finish.
            BlockedPlayersEvent.NavigateBack -> onBackPressedDispatcher.onBackPressed()
            BlockedPlayersEvent.Refresh -> {
                viewModel.refresh(ConnectivityUtils.isNetworkConnected(this))
            }
        }
    }

    companion object {
        fun launch(
            context: Context,
            newTask: Boolean = false,
        ) {
            val intent = Intent(context, BlockedPlayersActivity::class.java).apply {
                if (newTask) {
                    // Needed when the caller's context is not an activity, since Android refuses
                    // to start an activity from such a context without a new task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6651)),
            )
            context.startActivity(intent)
        }
    }
}
