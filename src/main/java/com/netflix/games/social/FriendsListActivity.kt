/*
 * Hosts the game social friends list as a Compose screen backed by a FriendsListViewModel built
 * from a SocialRepo and this screen's AppView. onCreate creates the view model, subscribes to its
 * snapshot events and sets the content. handleEvent turns those events into closing the flow,
 * going back, opening find friends, or re-sending connectivity. Connectivity is also pushed to the
 * view model on every start and network change, so the view model holds the latest state.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.ui.sendFinishNetflixActivitiesBroadcast
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.ui.theme.NetflixTheme as ThemeContainer
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.friends.FriendsListScreen
import com.netflix.games.social.ui.viewmodel.FriendsListEvent
import com.netflix.games.social.ui.viewmodel.FriendsListViewModel
import com.netflix.games.social.ui.viewmodel.FriendsListViewModelFactory
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ProvideLocalImageRepository as ImageRepositoryProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtils.isConnected as createMetricsCollector
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5

/**
 * The game social friends list page activity
 */
class FriendsListActivity : SdkBaseActivity() {
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.FriendsListActivity
    override val uiScreen: AppView get() = AppView.gameSocialFriendsList

    /**
     * Fetched once when the activity is constructed and handed to the view model factory in
     * onCreate.
     */
    private val socialRepo: SocialRepo = com.netflix.games.social.ui.d.SocialInternalRepoProvider.getMetric()
    /**
     * Lazy, so the repository is created on first use in composition, after the activity has a
     * context.
     */
    private val imageRepository: ImageRepository by lazy {
        ImageRepository.create(this)
    }
    /**
     * Assigned only in onCreate; handleEvent, onStart and onNetworkChange read it, and all of them
     * run after onCreate.
     */
    private lateinit var viewModel: FriendsListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same instance across configuration changes, so the factory
        // builds it only once per scope.
        viewModel = ViewModelProvider(
            this,
            FriendsListViewModelFactory(socialRepo, uiScreen)
        ).get(FriendsListViewModel::class.java).apply {
            // Observed with the activity as lifecycle owner, so events are handled only while it
            // is at least started.
            snapshot.observe(this@FriendsListActivity) { event -> handleEvent(event) }
        }
        setContent {
            // The image repository wraps the whole tree so FriendsListScreen and its children can
            // reach it.
            ImageRepositoryProvider(imageRepository) {
                ThemeContainer {
                    Surface {
                        NetflixContainerWithSDKBackground {
                            FriendsListScreen(viewModel)
                        }
                    }
                }
            }
        }
    }

    private fun handleEvent(event: FriendsListEvent) {
        when (event) {
            FriendsListEvent.Finish -> sendFinishNetflixActivitiesBroadcast()
            FriendsListEvent.Back -> onBackPressedDispatcher.onBackPressed()
            // Starts find friends on top; this activity is not finished here.
            FriendsListEvent.FindFriends -> FindFriendsActivity.start(this)
            // Refresh re-reads connectivity through ConnectivityUtils.isConnected and passes the
            // result to the view model.
            FriendsListEvent.Refresh -> viewModel.setMetricsCollector(createMetricsCollector(this))
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.setMetricsCollector(createMetricsCollector(this))
    }

    override fun onStart() {
        super.onStart()
        viewModel.setMetricsCollector(createMetricsCollector(this))
    }

    companion object {
        /**
         * newTask is needed when context is not an Activity. Assigning flags replaces any existing
         * flags rather than adding to them.
         */
        fun launch(context: Context, newTask: Boolean = false) {
            context.startActivity(Intent(context, FriendsListActivity::class.java).also {
                if (newTask) it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                NetflixActivity.addNetflixActivitySessionKey(
                    it,
                    NetflixActivitySessionKeyGenerator.generate(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(6636))
                )
            })
        }
    }

    /**
     * Marks this activity as ending its UI flow.
     */
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
}
