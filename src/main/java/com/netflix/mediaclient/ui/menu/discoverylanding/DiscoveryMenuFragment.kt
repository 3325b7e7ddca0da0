package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.progression.achievements.uiInfra.repo.AchievementsRepoProvider
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ProvideLocalImageRepository
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserType.Companion.isGuest
import com.netflix.mediaclient.service.user.UserType.Companion.isRegisteredGuest
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.auth.SdkAuthRepositoryImpl
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.ContinuePlayingCollapsed
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryToolbarLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryToolbarPortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest.MembershipUpsellGroup
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.ConfirmProfileAndPlay
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGateLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.ProfileGateExpanded
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.util.DrawableResolver
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment
import com.netflix.ui.theme.NetflixTheme
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.DiscoveryRepoProvider

/**
 * The discovery landing page's host (written from its callers: the page's composables name its
 * event handler, and MenuActivity opens it for the discovery setting types): the page of the
 * setting's path from the discovery repository, under the toolbar: the profile (the in-game menu's
 * view model gives it, its press opens the profile selector) and the current game, which goes on to
 * the game; a guest or registered guest sees the membership upsells in the page's place; the game's
 * about info below; for the profile gate setting, beside (landscape) or under (portrait) the current
 * profile to confirm.
 */
class DiscoveryMenuFragment : NetflixFragment(), MenuActivityCallbacks {
    private lateinit var viewModel: DiscoveryViewModel
    private lateinit var eventHandler: DiscoveryMenuFragmentEventHandler
    private lateinit var menuViewModel: MenuSettingsViewModel
    private val menuCl = MenuCL(NetflixPlatformProvider.gamePlaySessionId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val setting = (activity as? MenuActivity)?.settingType ?: MenuSettingType.DISCOVERY_HOME_PRE_PLAY
        viewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DiscoveryViewModel(
                DiscoveryRepoProvider.getDiscoveryRepo(),
                SdkAuthRepositoryImpl(),
                DiscoveryClImpl(),
                setting,
            ) as T
        })[DiscoveryViewModel::class.java]
        // The menus' view model, as they make it: the user type, the upsells' settings and flows, the about info.
        menuViewModel = ViewModelProvider(requireActivity(), MenuSettingsViewModelFactory(
            menuCl, AchievementsRepoProvider.createRepo(requireContext()), SocialRepoProvider.getSocialRepo(), requireActivity().application,
        ))[MenuSettingsViewModel::class.java]
        menuViewModel.fetchUserType()
        menuViewModel.fetchAboutGameInfo(requireContext())
        // Going on to the game closes the page; the game is beneath it. "Switch profile" opens the
        // profiles gate, which switches the player to the profile picked.
        eventHandler = DiscoveryMenuFragmentEventHandler(viewModel, onContinueToPlay = { requireActivity().finish() }, menuViewModel) {
            ProfilesGateActivity.startProfilesGatesActivityForResult(
                requireActivity(),
                netflixActivityId = NetflixActivitySessionKeyGenerator.generate("openProfileSelector"),
            )
        }
        val profileGate = setting == MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY
        return ComposeView(requireContext()).apply {
            val images = ImageRepository.create(requireActivity())
            setContent {
                NetflixTheme {
                    ProvideLocalImageRepository(images) {
                        if (profileGate) DiscoveryProfileGate(viewModel, eventHandler) else DiscoveryLanding(viewModel, menuViewModel, eventHandler)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shown, or back from the profiles gate: the profile to confirm is the current one.
        viewModel.fetchCurrentProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MenuActionHandler(menuViewModel, requireActivity() as NetflixActivity)
            .observeMenuSettingsViewModelEvents(this, menuCl, ::showLoadingScreen, ::hideLoadingScreen)
        menuViewModel.fetchProfilesList()
        onNetworkChange()
    }

    override fun onNetworkChange() {
        viewModel.onNetworkChange(requireContext())
        menuViewModel.onNetworkChange(requireContext())
    }

    override fun fetchProfilesList() = menuViewModel.fetchProfilesList()

    override fun refreshProfilesList() = menuViewModel.refreshProfilesList()

    override fun showLoadingScreen() {}

    override fun hideLoadingScreen() {}

    override fun willStartHandleCreationFlow(): Boolean = false

    companion object {
        const val TAG = "DiscoveryMenuFragment"

        /** The setting types whose menu page is this landing page: the access check's discovery home and profile gate. */
        fun hosts(settingType: MenuSettingType?): Boolean =
            settingType == MenuSettingType.DISCOVERY_HOME_PRE_PLAY || settingType == MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY
    }
}

/**
 * The page under its toolbar. Portrait: the collapsing toolbar, whose header holds the current
 * game and whose collapsed bar goes on to the game. Landscape: the toolbar with the brand logo,
 * then the bar that goes on to the game and the current game. The profile opens the selector.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DiscoveryLanding(viewModel: DiscoveryViewModel, menu: MenuSettingsViewModel, handler: DiscoveryMenuFragmentEventHandler) {
    val state by viewModel.discoveryViewState.collectAsStateWithLifecycle()
    val game by viewModel.currentGameState.collectAsStateWithLifecycle()
    val userType by remember(menu) { menu.userType }.collectAsStateWithLifecycle()
    val internet by viewModel.internetState.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current
    val landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val openProfiles = { menu.uiEventHandler.onUiEvent(MenuUiEvent.OpenProfileSelector) }
    val scrollBehavior =
        if (landscape) TopAppBarDefaults.pinnedScrollBehavior() else TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    Column(
        Modifier.fillMaxSize()
            .background(ColorResolver.resolve(HawkinsTokens.ColorToken.Background))
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        if (landscape) {
            DiscoveryToolbarLandscape(menu.currentProfileState, menu.userType, viewModel.gamesLogoState, scrollBehavior, menu.onlineVisibilitySettingState, openProfiles)
            ContinuePlayingCollapsed(R.string.g2g_discovery_continue_playing, handler, Modifier.fillMaxWidth().height(64.dp))
            game.section?.let { CurrentGameCard(game.title, it, game.game, handler) }
        } else {
            // Nothing on this page searches: the toolbar's search text stays empty.
            DiscoveryToolbarPortrait(
                profile = menu.currentProfileState,
                userType = menu.userType,
                currentGame = viewModel.currentGameState,
                searchQuery = remember { MutableStateFlow("") },
                iconRes = DrawableResolver.resolveDrawable(LocalContext.current),
                titleRes = R.string.g2g_discovery_continue_playing,
                scrollBehavior = scrollBehavior,
                isTablet = configuration.smallestScreenWidthDp >= 600,
                achievementCount = menu.achievementCount,
                socialFlags = menu.socialFeatureFlagsState,
                unreadCount = menu.availableFriendsCount,
                pendingCount = menu.invitesCount,
                visibilitySetting = menu.onlineVisibilitySettingState,
                onProfileClick = openProfiles,
                eventHandler = handler,
            )
        }
        if (userType.isGuest() || userType.isRegisteredGuest()) {
            // A guest or registered guest gets no page (the view model fetches none): the membership upsells.
            MembershipUpsellGroup(
                handler, menu.allowUpsellToRegisteredGuest(), menu.allowSignUp(), userType,
                Modifier.weight(1f).fillMaxWidth().padding(horizontal = 28.dp),
            )
        } else if (internet == InternetState.OFFLINE || state.pageLoadingState == LoadingState.ERROR && state.data == null) {
            // Offline, as when the page failed: the notice in the page's place until the network returns.
            ErrorNoticePortrait(Modifier.fillMaxWidth())
        } else {
            DiscoveryDeppPage(state, handler, Modifier.weight(1f))
        }
        AboutGame(menu.aboutGame, Modifier.fillMaxWidth())
    }
}

/** The current game (the page's leading single-item section): its name and its billboard's buttons, which act on [game]. */
@Composable
internal fun CurrentGameCard(
    title: String,
    section: ServerElementSectionData.SingleItemSectionData,
    game: PinotAppIconEntityTreatment.OnGame?,
    handler: DiscoveryMenuFragmentEventHandler,
) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 28.dp, vertical = 12.dp)) {
        HawkinsText(text = title, style = TypographyToken.Title)
        section.entity?.pinotPlayGameBillboardEntityTreatment?.buttons?.forEach { button ->
            val press = button.pinotButton.pinotHawkinsButton() ?: return@forEach
            HawkinsButton(
                type = HawkinsButtonType.Primary,
                label = press.displayString ?: "",
                onClick = { handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.ButtonPressed(press.onPress.anyAction, game, context)) },
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                size = HawkinsButtonSize.Large,
            )
        }
    }
}

/**
 * The profile gate page: the current profile to confirm (or switch) with the discovery page. In
 * landscape side by side; in portrait the gate stands over the page and, once the page is scrolled,
 * gives way to its collapsed form (confirm and play) until the page is back at its top.
 */
@Composable
private fun DiscoveryProfileGate(viewModel: DiscoveryViewModel, handler: DiscoveryMenuFragmentEventHandler) {
    val background = Modifier.background(ColorResolver.resolve(HawkinsTokens.ColorToken.Background))
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        DiscoveryProfileGateLandscape(viewModel.discoveryViewState, viewModel.currentProfileState, handler, background)
        return
    }
    val state by viewModel.discoveryViewState.collectAsStateWithLifecycle()
    var collapsed by remember { mutableStateOf(false) }
    val pageScroll = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (available.y < 0) collapsed = true
                return Offset.Zero
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (available.y > 0) collapsed = false
                return Offset.Zero
            }
        }
    }
    Column(Modifier.fillMaxSize().then(background)) {
        if (collapsed) {
            ConfirmProfileAndPlay(viewModel.currentProfileState, handler, Modifier.fillMaxWidth().height(72.dp))
        } else {
            ProfileGateExpanded(viewModel.currentProfileState, handler, Modifier.padding(horizontal = 16.dp), PaddingValues(top = 24.dp, bottom = 16.dp))
        }
        if (state.pageLoadingState == LoadingState.ERROR && state.data == null) {
            ErrorNoticePortrait(Modifier.fillMaxWidth())
        } else {
            DiscoveryDeppPage(state, handler, Modifier.weight(1f).nestedScroll(pageScroll))
        }
    }
}
