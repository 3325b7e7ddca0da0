/*
 * Shows a Compose social menu screen driven by a MenuSettingsViewModel that is shared across the
 * host activity. onCreateView builds the view model from the repositories and a MenuCL tied to the
 * game-play session id. It then starts the data fetches, connects the action handler to the view
 * model's events and returns a ComposeView that renders SocialMenuScreen. The
 * MenuActivityCallbacks overrides pass loading, network and profile requests to the view model, so
 * they depend on onCreateView having assigned the lateinit viewModel.
 */
package com.netflix.mediaclient.ui.menu.menu2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.netflix.ui.theme.NetflixTheme as AppTheme
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.repo.AchievementsRepoProvider
import com.netflix.mediaclient.ui.menu.MenuSocialRepo as SocialRepo
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ProvideLocalImageRepository as ProvideImageRepository
import com.netflix.mediaclient.LogTag as TaggedCompanion
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import unnamed.StringTable6

class SocialMenuFragment : NetflixFragment(), MenuActivityCallbacks {
  companion object : TaggedCompanion(StringTable6.lookup(954)) {
    const val TAG: String = "SocialMenuFragment"

    /**
     * Create a new instance of SocialMenuFragment
     */
    fun newInstance(): SocialMenuFragment {
      val fragment = SocialMenuFragment()
      return fragment
    }
  }

  private val achievementsRepo: AchievementsRepo by lazy {
    AchievementsRepoProvider.createRepo(requireContext())
  }
  /**
   * Built when the fragment is constructed and may be null; it is handed unchanged to the view
   * model factory.
   */
  private val socialRepo: SocialRepo? = SocialRepoProvider.createFromCurrentState()
  private val menuCl = MenuCL(NetflixPlatformProvider.gamePlaySessionId)

  /**
   * ImageRepository created from the fragment's host activity and kept for the lifetime of this fragment.
   */
  private val imageRepository: ImageRepository by lazy { ImageRepository.create(requireActivity()) }
  /**
   * The initializer reads viewModel, so the first access has to come after onCreateView assigns
   * it.
   */
  private val actionHandler: MenuActionHandler by lazy {
    MenuActionHandler(viewModel, requireActivity() as NetflixActivity)
  }

  /**
   * Once set in onPause it stays true, so onResume refreshes network state on every later resume
   * but not the first one, which onCreateView already covers.
   */
  private var metricsPaused = false
  lateinit var viewModel: MenuSettingsViewModel

  override fun showLoadingScreen() {
    viewModel.setLoadingForCompose(true)
  }

  override fun hideLoadingScreen() {
    viewModel.setLoadingForCompose(false)
  }

  override fun willStartHandleCreationFlow(): Boolean {
    return actionHandler.checkForceHandleCreation()
  }

  override fun onNetworkChange() {
    viewModel.onNetworkChange(requireContext())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val viewModelFactory =
      MenuSettingsViewModelFactory(
        menuCl,
        achievementsRepo,
        socialRepo,
        requireActivity().application
      )
    // Scoped to the activity, so the factory is used only when the activity has no instance yet;
    // otherwise the existing view model and its state are reused.
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MenuSettingsViewModel::class.java)
    fetchProfilesList()
    fetchAboutGameInfo()
    viewModel.fetchGameLogo()
    viewModel.fetchUserType()
    actionHandler.observeMenuSettingsViewModelEvents(
      this,
      menuCl,
      this::showLoadingScreen,
      this::hideLoadingScreen
    )
    // Sets the initial network state before the first composition.
    viewModel.onNetworkChange(requireContext())

    return ComposeView(requireContext()).apply {
      // Releases the composition when the fragment's view lifecycle ends, not when the fragment
      // itself is destroyed.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        // Makes the fragment's image repository available to every composable inside
        // SocialMenuScreen.
        ProvideImageRepository(imageRepository) {
          AppTheme {
            SocialMenuScreen(viewModel)
          }
        }
      }
    }
  }

  override fun onPause() {
    super.onPause()
    metricsPaused = true
  }

  override fun onResume() {
    super.onResume()
    // Skipped on the first resume after creation because metricsPaused is still false.
    if (metricsPaused) {
      viewModel.onNetworkChange(requireContext())
    }
  }

  fun fetchAboutGameInfo() {
    viewModel.fetchAboutGameInfo(requireContext())
  }

  override fun fetchProfilesList() {
    viewModel.fetchProfilesList()
  }

  override fun refreshProfilesList() {
    viewModel.refreshProfilesList()
  }

}
