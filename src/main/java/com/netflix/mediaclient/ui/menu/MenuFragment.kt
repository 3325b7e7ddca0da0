/*
 * Builds the in-game menu screen. onCreateView inflates the binding and obtains a
 * MenuSettingsViewModel scoped to the host activity. It sends every click to a lazily built
 * MenuActionHandler and observes the view model's profile, about-game and achievement-count
 * LiveData to fill the views. The companion-object helpers take the fragment as receiver or
 * argument, so they rely on binding and viewModel having been assigned in onCreateView. A dimming
 * overlay is shown while the action handler works and is cleared whenever a profile result
 * arrives, while network state gates the sign-out and profile-switch buttons.
 */
package com.netflix.mediaclient.ui.menu

import android.icu.text.MessageFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import com.netflix.games.progression.achievements.AchievementsFeatureGate
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.repo.AchievementsRepoProvider
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.mediaclient.LogTag as TagHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ProfileHandleUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.CloseIconUtils
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.ViewSpacing
import com.netflix.mediaclient.util.ViewSpacingUtils
import com.netflix.mediaclient.util.format.FormatHelper
import com.netflix.mediaclient.util.l10n.LocalizationUtils as LocaleContextHelper
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.MenuAchievementsBinding
import com.netflix.nfgsdk.databinding.MenuFragmentBinding
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/**
 * In-game menu showing the current profile, achievements, game info and account actions.
 */
class MenuFragment internal constructor() : NetflixFragment(), MenuActivityCallbacks {
  private lateinit var binding: MenuFragmentBinding
  private lateinit var viewModel: MenuSettingsViewModel
  /**
   * Lazy because requireContext only works once the fragment is attached; the first read happens
   * in onCreateView, when the view model factory is built.
   */
  private val achievementsRepo by lazy { AchievementsRepoProvider.createRepo(requireContext()) }
  private val socialRepo = SocialRepoProvider.getSocialRepo()
  /**
   * One instance is created at construction and shared by the view model factory, the action
   * handler's event observer and the achievements click.
   */
  private val menuCl = MenuCL(NetflixPlatformProvider.getGamePlaySessionId())
  /**
   * Lazy so that the lateinit viewModel is assigned before the handler captures it; the first
   * access is in onCreateView, after the view model lookup.
   */
  private val actionHandler by lazy {
    MenuActionHandler(viewModel, requireActivity() as NetflixActivity)
  }
  /**
   * Looked up with findViewById, so it is null if the layout lacks that id, and then the loading
   * calls only change the root's alpha and enabled state.
   */
  private var loadingView: ProgressBar? = null
  /**
   * Stays false through the first resume, so onResume does not repeat the fetch onCreateView
   * already made. It is never reset, so every later resume refetches the profiles.
   */
  private var wasPaused: Boolean = false

  /**
   * Reads connectivity at call time. It runs once at the end of onCreateView and again from
   * onNetworkChange.
   */
  private fun updateControlsEnabled() {
    val isNetworkConnected = ConnectivityUtils.isEnabled(requireActivity())
    binding.signOutSetting.isEnabled = isNetworkConnected
    binding.switchProfileButton.isEnabled = isNetworkConnected
  }

  override fun onNetworkChange() {
    updateControlsEnabled()
  }

  override fun fetchProfilesList() {
    viewModel.fetchProfilesList()
  }

  override fun refreshProfilesList() {
    viewModel.refreshProfilesList()
  }

  override fun showLoadingScreen() {
    // Undone by hideLoadingScreen, which restores alpha 1 and re-enables the root.
    binding.root.alpha = 0.4f
    binding.root.isEnabled = false
    loadingView?.visibility = View.VISIBLE
  }

  override fun hideLoadingScreen() {
    binding.root.alpha = 1f
    binding.root.isEnabled = true
    loadingView?.visibility = View.GONE
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = MenuFragmentBinding.inflate(inflater, container!!)

    loadingView = binding.root.findViewById(R.id.loading_view)

    activity?.let {
      val factory =
        MenuSettingsViewModelFactory(menuCl, achievementsRepo, socialRepo, requireActivity().application)
      // Keyed to the activity, so the view model outlives this fragment's view; the factory
      // arguments only matter when the view model is first created.
      viewModel = ViewModelProvider(it, factory).get(MenuSettingsViewModel::class.java)
    }

    // Observed through viewLifecycleOwner so that updates stop when the view is destroyed; the
    // observer is registered before the fetch below.
    viewModel.profiles.observe(viewLifecycleOwner) { onProfileListReceived(this, it) }
    fetchProfilesList()

    viewModel.refreshProfilesListAsync()
    binding.switchProfileButton.setOnClickListener { onProfileSelectorClick(it) }
    // Passes the overlay methods as references so that the handler can dim and restore the menu
    // around its own work.
    actionHandler.observeMenuSettingsViewModelEvents(
        this,
        menuCl,
        ::showLoadingScreen,
        ::hideLoadingScreen)

    activity?.let {
      binding.closeButton.setImageResource(
        CloseIconUtils.iconResId(it))
    }
    binding.closeButton.setOnClickListener { onCloseClick(it) }
    binding.manageGameHandleButton.setOnClickListener { onGameIdentityClick(it) }
    binding.communityGuidelinesSettings.setOnClickListener { onCommunityGuidelinesClick(it) }
    binding.accountSettings.setOnClickListener { onAccountSettingsClick(it) }
    binding.helpSettings.setOnClickListener { onHelpClick(it) }
    binding.signOutSetting.setOnClickListener { onSignOutClick(it) }

    // Fetching before observing loses nothing, because LiveData delivers its latest value to a new
    // active observer.
    viewModel.fetchAboutGameInfo(requireContext())
    viewModel.aboutGame.observe(viewLifecycleOwner) { bindAboutGame(this, it) }
    binding.aboutDevice.ngpUserVer.setOnLongClickListener { onAboutLongClick(this, it) }

    // All achievement wiring, including the fetch, happens only when the flag is on; otherwise the
    // card keeps its layout state.
    if (AchievementsFeatureGate.flags.isEnabled()) {
      binding.also { binding ->
        val section = binding.achievementCountCollector
        AccessibilityUtils.setAccessibilityRoleDescription(
          section.card,
          AccessibilityUtils.RoleDescription.BUTTON)
        section.card.setOnClickListener { onAchievementsClick(it) }

        // distinctUntilChanged drops emissions equal to the previous count, so the card is not
        // rebound for an unchanged value.
        viewModel.achievementCount.distinctUntilChanged().observe(viewLifecycleOwner) {
          bindAchievementCount(section, this, it)
        }
      }

      viewModel.fetchAchievementCount()
    }

    updateControlsEnabled()
    val root = binding.root
    // The lambda supplies the root's current padding and margins, as read by spacingOf, for the
    // spacing utility to apply.
    ViewSpacingUtils.applySpacing(root, true, true, true, true, false, false, false) { spacingOf(root) }
    return binding.root
  }

  override fun onPause() {
    super.onPause()

    wasPaused = true
  }

  override fun onResume() {
    super.onResume()

    if (wasPaused) {
      fetchProfilesList()
    }
  }

  /**
   * Delegates the decision to the action handler; this also creates the handler if it does not
   * exist yet.
   */
  override fun willStartHandleCreationFlow(): Boolean {
    return actionHandler.checkForceHandleCreation()
  }

  companion object : TagHolder(StringTableAdapterE.lookupLabel(13782)) {
    internal const val TAG = "MenuFragment"

    /**
     * These click helpers are extension functions inside the companion, so they can reach the
     * private actionHandler and menuCl; the view argument is unused.
     */
    private fun MenuFragment.onCloseClick(view: View) {
      actionHandler.closeMenu()
    }

    private fun MenuFragment.onProfileSelectorClick(view: View) {
      actionHandler.openProfileSelector()
    }

    private fun MenuFragment.onAchievementsClick(view: View) {
      actionHandler.openAchievements(menuCl)
    }

    private fun MenuFragment.onGameIdentityClick(view: View) {
      actionHandler.openGameIdentity()
    }

    private fun MenuFragment.onCommunityGuidelinesClick(view: View) {
      actionHandler.openCommunityGuidelines()
    }

    private fun MenuFragment.onAccountSettingsClick(view: View) {
      actionHandler.openAccountSetting(this)
    }

    private fun MenuFragment.onHelpClick(view: View) {
      actionHandler.openHelp()
    }

    private fun MenuFragment.onSignOutClick(view: View) {
      actionHandler.openSignOut()
    }

    /**
     * A null list skips all binding but still hides the loading screen. The bound profile comes
     * from viewModel.currentProfile rather than from the list, so nothing is bound when it is
     * null.
     */
    private fun onProfileListReceived(owner: MenuFragment, profiles: List<UserProfile>?) {
      if (profiles != null) {
        val context = owner.binding.root.context
        // These localized resources are used only for the content descriptions; the other texts
        // come from owner.getText.
        val res = LocaleContextHelper.getLocalizedContext(context).resources

        owner.viewModel.currentProfile?.let { profile ->
          owner.binding.profileView.apply {
            avatar.showImage(
              profile.avatarUrl)

            // True when there is no handle. For example, an empty fullHandle shows the hint with
            // an edit icon, and its container appears only if the handle is editable. A non-empty
            // handle is shown with the controller icon, and its container is always visible.
            val useGameHandle = profile.fullHandle.isNullOrEmpty()

            if (useGameHandle) {
              contentDescription = res.getString(R.string.accessibility_select_profile_formatter, profile.profileName)
              profileHandle.text = owner.getText(R.string.game_handle_hint)
              profileHandleIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_edit, null))
              profileHandleContainer.isVisible = ProfileHandleUtils.canEditHandle(profile)
            } else {
              contentDescription = res.getString(R.string.accessibility_select_profile_with_handle_formatter, profile.profileName, profile.fullHandle)
              profileHandle.text = profile.fullHandle
              profileHandleIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_game_controller, null))
              profileHandleContainer.visibility = View.VISIBLE
            }

            profileName.text = profile.profileName
            // Hidden from accessibility because the profile view's content description already
            // includes the name.
            profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            pinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.GONE
            // The button label uses the same null-or-empty test as useGameHandle.
            owner.binding.manageGameHandleButton.text =
              if (profile.fullHandle.isNullOrEmpty()) owner.getText(R.string.menu_create_game_handle_button)
              else owner.getText(R.string.menu_manage_game_handle_button)
          }
        }
      }
      owner.hideLoadingScreen()
    }

    private fun bindAboutGame(owner: MenuFragment, aboutGame: MenuAboutGame) {
      owner.binding.aboutDevice.apply {
        deviceEsn.text = owner.getString(R.string.label_help_esn, aboutGame.esn)
        ngpUserVer.text = owner.getString(R.string.label_help_sdk_version, aboutGame.sdkVersion)
        gameAppVersion.text = owner.getString(R.string.label_help_game_app_version, aboutGame.gameVersion)
        // When gameBuildVersion is null, the build row keeps whatever text it already had.
        aboutGame.gameBuildVersion?.let { gameAppBuildVersion.text = owner.getString(R.string.label_help_game_build_version, it) }
        messagingOnboarding.text = aboutGame.messagingOnboardingInfo
      }
    }

    private fun bindAchievementCount(section: MenuAchievementsBinding,
                                     owner: MenuFragment,
                                     count: AchievementCount) {
      // A total of 0 hides the card. With 3 unlocked out of 10, the content description formats
      // the numbers 3 and 10 by named argument, and the visible text receives the strings "3" and
      // "10".
      if (count.total > 0) {
        section.card.visibility = View.VISIBLE
        // The same two keys name the MessageFormat arguments and the FormatHelper arguments, so
        // both string resources must use these placeholder names.
        val unlockedCountKey = StringTableAdapterC.lookup(723)
        val totalCountKey = StringTableAdapterF.lookup(725)
        section.card.contentDescription = MessageFormat.format(
          owner.getString(R.string.achievement_count_label_with_count_a11y),
          mapOf(
            unlockedCountKey to count.unlocked,
            totalCountKey to count.total))

        section.countText.text =
          FormatHelper.formatter.format(
            R.string.achievement_count_unlock_over_total,
            owner.requireContext(),
            unlockedCountKey to count.unlocked.toString(),
            totalCountKey to count.total.toString())
      } else {
        section.card.visibility = View.GONE
      }
    }

    /**
     * Reveals the rows other than the SDK version's. Returning true consumes the long press.
     */
    private fun onAboutLongClick(owner: MenuFragment, view: View): Boolean {
      owner.binding.aboutDevice.apply {
        gameAppVersion.visibility = View.VISIBLE
        gameAppBuildVersion.visibility = View.VISIBLE
        deviceEsn.visibility = View.VISIBLE
        messagingOnboarding.visibility = View.VISIBLE
      }
      return true
    }

    /**
     * Reads the view's current padding and margins. Layout params that are not MarginLayoutParams
     * yield zero margins, and the view must already have layout params.
     */
    private fun spacingOf(v: View): ViewSpacing {
      val lp = v.layoutParams!!
      val paddingTop = v.paddingTop
      val paddingBottom = v.paddingBottom
      val paddingLeft = v.paddingLeft
      val paddingRight = v.paddingRight
      val marginLp = lp as? ViewGroup.MarginLayoutParams
      val marginTop = marginLp?.topMargin ?: 0
      val marginBottom = marginLp?.bottomMargin ?: 0
      val marginLeft = marginLp?.leftMargin ?: 0
      val marginRight = marginLp?.rightMargin ?: 0
      // The arguments are the paddings as top, bottom, left, right, then the margins in the same
      // order, which must match the ViewSpacing constructor.
      return ViewSpacing(paddingTop, paddingBottom, paddingLeft, paddingRight,
        marginTop, marginBottom, marginLeft, marginRight)
    }

    /**
     * Creates and returns an instance of the [MenuFragment]
     */
    fun newInstance(): MenuFragment = MenuFragment()
  }

}
