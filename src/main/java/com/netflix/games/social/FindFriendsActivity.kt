/*
 * Hosts the find-friends screen as a Compose activity. onCreate builds the view model from the
 * social repo and this screen's AppView. It then observes the snapshot so each event becomes a
 * finish, a back press or a metrics refresh. Last, it sets the Compose content, with the image
 * repository provided around the themed screen. Metrics are collected with the current
 * connectivity on every start, network change and Refresh event. The companion's start() builds
 * the launching intent and attaches a session key.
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
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.viewmodels.FindFriendsEvent
import com.netflix.games.social.ui.viewmodels.FindFriendsViewModel
import com.netflix.games.social.ui.viewmodels.FindFriendsViewModelFactory
import com.netflix.games.social.ui.screens.FindFriendsScreen
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ProvideLocalImageRepository as ProvideImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.ui.theme.NetflixTheme as ThemedContent
import unnamed.StringTable8

/**
 * Shows screen to find friends.
 * To open use [FindFriendsActivity.start]
 */
class FindFriendsActivity : SdkBaseActivity() {
  /**
   * Assigned in onCreate, so handleEvent, onStart and onNetworkChange must not run before onCreate
   * has set it.
   */
  private lateinit var viewModel: FindFriendsViewModel

  /**
   * Created on first use, inside setContent, so the activity has already been created when
   * ImageRepository.create receives it.
   */
  private val imageRepository by lazy { createImageRepository(this) }

  private val socialRepo: SocialRepo = com.netflix.games.social.ui.d.SocialInternalRepoProvider.getMetric()
  override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
    NetflixActivityStateManager.NetflixActivityName.FindFriendsActivity
  override val netflixActivityResult: NetflixActivityResult
    get() = NetflixActivityResult.EndUiFlow
  override val uiScreen: AppView
    get() = AppView.gameSocialFindFriends

  /**
   * Maps each view model event to one action. Ignored does nothing, and Refresh re-collects
   * metrics with the current connection state, for example passing false when offline.
   */
  private fun handleEvent(event: FindFriendsEvent) {
    when (event) {
      FindFriendsEvent.Finish -> sendFinishNetflixActivitiesBroadcast()
      FindFriendsEvent.Back -> onBackPressedDispatcher.onBackPressed()
      FindFriendsEvent.Refresh -> viewModel.collectMetrics(ConnectivityUtils.isConnected(this))
      FindFriendsEvent.Ignored -> {}
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // ViewModelProvider keeps the view model across configuration changes, so the factory is used
    // only when no instance exists yet for this activity.
    viewModel = ViewModelProvider(
      this,
      FindFriendsViewModelFactory(socialRepo, uiScreen)
    )[FindFriendsViewModel::class.java]

    viewModel.snapshot.observe(this) { event -> handleEvent(event) }

    setContent {
      ProvideImageRepository(imageRepository) {
        ThemedContent {
          Surface {
            NetflixContainerWithSDKBackground {
              FindFriendsScreen(viewModel = viewModel)
            }
          }
        }
      }
    }
  }

  override fun onNetworkChange() {
    super.onNetworkChange()
    viewModel.collectMetrics(ConnectivityUtils.isConnected(this))
  }

  override fun onStart() {
    super.onStart()
    viewModel.collectMetrics(ConnectivityUtils.isConnected(this))
  }

  companion object {
    /**
     * Opens Find friends screen.
     * @param context context to open screen on
     * @param newTask optional boolean that tells whether to open as a new task.
     * Default is false.
     */
    fun start(context: Context, newTask: Boolean = false) {
      val intent = Intent(context, FindFriendsActivity::class.java)
      // Without the flag the screen opens in the caller's task. With it, a context that is not an
      // activity can also start the screen.
      if (newTask) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      NetflixActivity.addNetflixActivitySessionKey(
        intent,
        NetflixActivitySessionKeyGenerator.generate(StringTable8.get(6530))
      )
      context.startActivity(intent)
    }
  }

  private fun createImageRepository(activity: FindFriendsActivity): ImageRepository =
    ImageRepository.create(activity)
}
