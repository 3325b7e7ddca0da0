/*
 * Backs the in-game menu's settings screen: it loads profiles, about-game details, account upgrade
 * data, achievement counts, social settings, feature flags, the user type and a localized logo,
 * and publishes them through LiveData and StateFlow. Repository work runs on ioDispatcher and most
 * results come back through mainDispatcher. Screen actions arrive through uiEventHandler or the
 * public open methods, which post Event values on navigateTo. Profile loading chains
 * refreshProfilesListAsync, handleRefreshProfilesResponse, fetchProfilesList and
 * handleProfilesListResponse, and assigning currentProfile there starts the per-profile fetches.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.AchievementsConfig
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.SocialConfig
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.ui.menu.MenuSocialRepo as SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.updateAndGet
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

/**
 * The dispatchers can be passed in and default to IO and Main. A null socialRepo turns the social
 * fetches into no-ops and pins both social counts at zero.
 */
class MenuSettingsViewModel(
    internal val menuRepository: MenuRepository,
    private val authRepository: AuthRepository,
    private val achievementsRepo: AchievementsRepo,
    private val socialRepo: SocialRepo?,
    application: Application,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AndroidViewModel(application) {
    companion object : LogTag(
        _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ےۺ۰_۱`(13850)
    ) {
        /** The help page the menu opens when the server gives no help URL. */
        const val HELP_URL = "https://help.streaming.example/help?source=android"

        /** The profiles status that closes the menu instead of showing the profiles. */
        private val CLOSE_MENU = StatusCode.USER_NOT_SIGNED_IN
    }

    private val app = application

    /**
     * Read once, at construction, from the same preference key that fetchGameLogo writes, so a
     * logo saved by an earlier instance shows at once; a null read falls back to the same default.
     */
    private val gameLogoUrl = PreferenceUtils.getStringPref(
        app,
        _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13632),
        ""
    ) ?: ""

    /**
     * Every navigation path posts here with postValue, so the open methods and the response
     * handlers may be called from any thread.
     */
    val navigateTo: SingleLiveEvent<Event> = SingleLiveEvent()
    val aboutGame: LiveData<MenuAboutGame> get() = aboutGameLiveData
    val accountUpgradeConfig: LiveData<NgpAccountUpgradeMutation.Data> get() = accountUpgradeLiveData

    val achievementCount: LiveData<AchievementCount> get() = achievementCountLiveData

    private val currentProfileFlow = MutableStateFlow<UserProfile?>(null)
    val currentProfileState = currentProfileFlow.asStateFlow()
    /**
     * Each assignment pushes the value into currentProfileFlow, which restarts the invite and
     * friend count flows. Only a non-null value starts fetches, and there is no equality check, so
     * assigning the same profile again repeats them. Null only clears the state.
     */
    var currentProfile: UserProfile? = null
        set(value) {
            field = value
            currentProfileFlow.value = value
            if (value != null) {
                if (SocialConfig.Companion.isSocialEnabled()) {
                    fetchOnlineVisibilitySetting()
                    fetchSocials()
                }
                if (AchievementsConfig.Companion.isAchievementsEnabled()) {
                    fetchAchievementCount()
                }
                fetchUserType()
            }
        }
    /**
     * Both this field and the flow below start from the flags known at construction, and
     * fetchSocials updates them together.
     */
    private var socialFeatureFlags = SocialConfig.Companion.getSocialFeatureFlags()
    private val socialFeatureFlagsFlow = MutableStateFlow(SocialConfig.Companion.getSocialFeatureFlags())
    val socialFeatureFlagsState: StateFlow<SocialFeatureFlags> = socialFeatureFlagsFlow.asStateFlow()

    val profiles: LiveData<List<UserProfile>> get() = profilesLiveData

    private val profilesLiveData = MutableLiveData<List<UserProfile>>()
    private val aboutGameLiveData = MutableLiveData<MenuAboutGame>()

    private val achievementCountLiveData = MutableLiveData<AchievementCount>()
    private var achievementCountJob: Job? = null

    /**
     * Starts true, so the screen shows loading until handleProfilesListResponse or
     * setLoadingForCompose clears it; tryEmit on a MutableStateFlow never fails.
     */
    private val isLoadingFlow = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> get() = isLoadingFlow

    /**
     * Assumed online until onNetworkChange reports otherwise.
     */
    private val hasNetworkFlow = MutableStateFlow(true)
    val hasNetwork: StateFlow<Boolean> get() = hasNetworkFlow

    private val onlineVisibilityFlow = MutableStateFlow<OnlineVisibilitySetting?>(null)
    val onlineVisibilitySettingState get() = onlineVisibilityFlow.asStateFlow()

    /**
     * Built lazily on first access. stateIn keeps the upstream alive for 5 seconds after the last
     * subscriber leaves and reports 0 until a count arrives.
     */
    val invitesCount: StateFlow<Int> by lazy { createInvitesCountFlow() }
    val availableFriendsCount: StateFlow<Int> by lazy { createAvailableFriendsCountFlow() }

    private val gameLogoFlow = MutableStateFlow(gameLogoUrl)
    val gamesLogo: StateFlow<String> = gameLogoFlow.asStateFlow()

    internal val accountUpgradeLiveData = MutableLiveData<NgpAccountUpgradeMutation.Data>()

    private val userTypeFlow = MutableStateFlow<UserType?>(null)
    val userType get() = userTypeFlow.asStateFlow()
    /**
     * Routes Compose UiEvent values into handleUiEvent.
     */
    val uiEventHandler = UiEventHandler(::handleUiEvent)

    // Swallows failures of the about-game lookup
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    fun allowSignUp() = menuRepository.isSignUpEnabled()

    fun allowUpsellToRegisteredGuest() =
        menuRepository.isRegisteredGuestModeEnabled()

    /**
     * The four repository reads run on the calling thread, and their result is posted at once
     * without an esn. A second post adds the esn read on ioDispatcher. If that read throws,
     * exceptionHandler swallows the failure and the first post stays.
     */
    fun fetchAboutGameInfo(context: Context) {
        val ngpUserVersion = menuRepository.getNgpUserVersion()
        val apiInfo = menuRepository.getGameAppVersion(context)
        val apiInfoDetails = menuRepository.getGameAppBuildVersion(context)
        val messagingOnboardingInfo = menuRepository.getMessagingOnboardingInfo(context)
        aboutGameLiveData.postValue(
            MenuAboutGame(
                esn = "",
                ngpUserVersion = ngpUserVersion,
                messagingOnboardingInfo = messagingOnboardingInfo,
                apiInfo = apiInfo,
                apiInfoDetails = apiInfoDetails
            )
        )
        viewModelScope.launch(ioDispatcher + exceptionHandler) {
            val esn = menuRepository.getEsn()
            withContext(mainDispatcher) {
                aboutGameLiveData.postValue(
                    MenuAboutGame(
                        esn = esn,
                        ngpUserVersion = ngpUserVersion,
                        messagingOnboardingInfo = messagingOnboardingInfo,
                        apiInfo = apiInfo,
                        apiInfoDetails = apiInfoDetails
                    )
                )
            }
        }
    }

    /**
     * No exception handler is attached here, unlike fetchAboutGameInfo.
     */
    fun fetchAccountUpgradeConfig() {
        viewModelScope.launch(ioDispatcher) {
            val response = menuRepository.fetchAccountUpgradeConfig()
            withContext(mainDispatcher) {
                accountUpgradeLiveData.postValue(response.data)
            }
        }
    }

    /**
     * Called from the currentProfile setter and onNetworkChange, so it can run repeatedly;
     * cancelling the stored job first keeps those runs from adding collectors.
     */
    fun fetchAchievementCount() {
        achievementCountJob?.cancel()
        achievementCountJob = viewModelScope.launch(ioDispatcher) {
            // Collection lasts until the flow completes or viewModelScope is cancelled. Each call
            // replaces the previous collector.
            achievementsRepo.observeCount().collect {
                achievementCountLiveData.postValue(it)
            }
        }
    }

    /**
     * Exactly one of the two callbacks runs, on mainDispatcher: onSuccess with the token when data
     * is non-null, otherwise onError.
     */
    fun fetchAutoLoginTokenAndOpenUrlInApp(
        onSuccess: (String) -> Unit,
        onError: () -> Unit
    ) {
        viewModelScope.launch(ioDispatcher) {
            val response = menuRepository.createAutoLoginToken()
            withContext(mainDispatcher) {
                val data = response.token
                if (data != null) {
                    onSuccess(data)
                } else {
                    onError()
                }
            }
        }
    }

    /**
     * A null or blank URL leaves both the preference and the flow unchanged. A usable one is saved
     * under the key read at construction and then replaces the flow value; the return value of
     * updateAndGet is unused.
     */
    fun fetchGameLogo() {
        viewModelScope.launch(ioDispatcher) {
            val logoUrl = menuRepository.getLocalizedNetflixGamesLogo()
            if (!logoUrl.isNullOrBlank()) {
                PreferenceUtils.putStringPref(
                    app,
                    _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13632),
                    logoUrl
                )
                gameLogoFlow.updateAndGet { logoUrl }
            }
        }
    }

    /**
     * Two writes: the value from getOnlineVisibilitySetting shows first, then the fetch result
     * replaces it. A null fetch result overwrites the first value with null. Without a social
     * repository nothing changes.
     */
    fun fetchOnlineVisibilitySetting() {
        viewModelScope.launch(ioDispatcher) {
            val repo = socialRepo ?: return@launch
            onlineVisibilityFlow.value = repo.getOnlineVisibilitySetting()
            onlineVisibilityFlow.value = repo.fetchOnlineVisibilitySetting().data
        }
    }

    /**
     * The profile list, status and current profile are passed together to
     * handleProfilesListResponse on mainDispatcher.
     */
    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val profiles = menuRepository.getProfilesList()
            withContext(mainDispatcher) {
                handleProfilesListResponse(profiles.status, profiles.profiles, profiles.currentProfile)
            }
        }
    }

    fun fetchSocials() {
        viewModelScope.launch(ioDispatcher) {
            // The check is repeated inside the coroutine, so callers that do not check the flag
            // themselves still do nothing while social is disabled.
            if (!SocialConfig.Companion.isSocialEnabled()) {
                return@launch
            }
            socialRepo?.refreshSocial()
            socialRepo?.refreshFeatureFlags()
            // The flags are read only after both refresh calls return, and they are read even when
            // socialRepo is null. The field and the flow then receive the same value.
            socialFeatureFlags = SocialConfig.Companion.getSocialFeatureFlags()
            socialFeatureFlagsFlow.value = socialFeatureFlags
        }
    }

    /**
     * Runs on ioDispatcher and writes the flow directly, without switching to mainDispatcher.
     */
    fun fetchUserType() {
        viewModelScope.launch(ioDispatcher) {
            val type = authRepository.getUserType()
            userTypeFlow.updateAndGet { type }
        }
    }

    /**
     * Each access builds a new cold flow, and each collection makes one getHelpUrl call on
     * ioDispatcher and emits a single value, with HELP_URL passed as the fallback.
     */
    val helpUrl: Flow<String> get() = flow {
        emit(
            withContext(ioDispatcher) {
                menuRepository.getHelpUrl(app, HELP_URL)
            }
        )
    }

    /**
     * Success emits nothing here; only a failed status reaches the screen, through
     * handleLogoutResponse.
     */
    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val status = menuRepository.logout()
            withContext(mainDispatcher) {
                handleLogoutResponse(status, status.message)
            }
        }
    }

    fun onAchievements() {
        navigateTo.postValue(Event.OpenAchievements)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the repository when the view model is destroyed.
        menuRepository.clear()
    }

    fun onContinueToPlay() {
        navigateTo.postValue(Event.Close)
    }

    /**
     * Losing the network only updates hasNetwork. Regaining it refreshes profiles and reruns the
     * social, achievement and user type fetches. A successful refresh then assigns currentProfile,
     * whose setter starts the same fetches again.
     */
    fun onNetworkChange(context: Context) {
        val hasNetwork = ConnectivityUtils.isNetworkAvailable(context)
        hasNetworkFlow.tryEmit(hasNetwork)
        if (hasNetwork) {
            refreshProfilesListAsync()
            if (SocialConfig.Companion.isSocialEnabled()) {
                fetchOnlineVisibilitySetting()
                fetchSocials()
            }
            if (AchievementsConfig.Companion.isAchievementsEnabled()) {
                fetchAchievementCount()
            }
            fetchUserType()
        }
    }

    fun openAccountSetting() {
        navigateTo.postValue(Event.OpenAccountSetting)
    }

    fun openBlockedPlayers() {
        navigateTo.postValue(Event.OpenBlockedPlayers)
    }

    fun openCommunityGuidelines() {
        navigateTo.postValue(Event.OpenCommunityGuidelines)
    }

    fun openFriends() {
        navigateTo.postValue(Event.OpenFriends)
    }

    fun openGameHandle() {
        navigateTo.postValue(Event.OpenGameHandle)
    }

    fun openHelp() {
        navigateTo.postValue(Event.OpenHelp)
    }

    fun openOnlineVisibility() {
        navigateTo.postValue(Event.OpenOnlineVisibility)
    }

    fun openProfileSelector() {
        navigateTo.postValue(Event.OpenProfileSelector)
    }

    fun openSignOut() {
        navigateTo.postValue(Event.SignOut)
    }

    fun openUpsellRegister() {
        navigateTo.postValue(Event.OpenUpsellRegister)
    }

    fun openUpsellSignIn() {
        navigateTo.postValue(Event.OpenUpsellSignIn)
    }

    fun openUpsellSignUp() {
        navigateTo.postValue(Event.OpenUpsellSignUp)
    }

    /**
     * Posts Loading without waiting for the refresh; the result later arrives through
     * handleRefreshProfilesResponse.
     */
    fun refreshProfilesList() {
        refreshProfilesListAsync()
        navigateTo.postValue(Event.Loading)
    }

    fun refreshProfilesListAsync() {
        viewModelScope.launch(ioDispatcher) {
            val status = menuRepository.refreshProfiles()
            withContext(mainDispatcher) {
                handleRefreshProfilesResponse(status)
            }
        }
    }

    fun setLoadingForCompose(isLoading: Boolean) {
        isLoadingFlow.tryEmit(isLoading)
    }

    /**
     * Only failures post; logout passes status.message as the message.
     */
    internal fun handleLogoutResponse(status: Status, message: String?) {
        if (!status.isSucceeded()) {
            navigateTo.postValue(Event.ShowLogoutError(status, message))
        }
    }

    /**
     * The close status posts Close and returns early, so currentProfile and isLoading stay as they
     * were. Any other status, failed ones included, assigns currentProfile before the list is
     * posted. For example, three profiles with one kids profile post a list of two and then clear
     * isLoading.
     */
    internal fun handleProfilesListResponse(status: Status, profileList: List<UserProfile>, profile: UserProfile?) {
        if (CLOSE_MENU == status.getStatusCode()) {
            navigateTo.postValue(Event.Close)
            return
        }
        currentProfile = profile
        // Kids profiles are left out of the menu's profile list
        profilesLiveData.postValue(profileList.filter { !it.isKidsProfile() })
        isLoadingFlow.tryEmit(false)
    }

    /**
     * Success goes on to fetchProfilesList; any failure posts ShowRefreshProfilesError and loads
     * nothing.
     */
    internal fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSucceeded()) {
            fetchProfilesList()
            return
        }
        navigateTo.postValue(Event.ShowRefreshProfilesError)
    }

    /**
     * The lambda ignores the emitted profile and only uses each change to resubscribe;
     * flatMapLatest cancels the previous count flow. Without socialRepo the value stays at 0.
     */
    private fun createInvitesCountFlow(): StateFlow<Int> = currentProfileState
        .flatMapLatest { socialRepo?.getInvitesCount() ?: flowOf(0) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)


    /**
     * Same pattern as the invites count, using the available-friends count instead.
     */
    private fun createAvailableFriendsCountFlow(): StateFlow<Int> = currentProfileState
        .flatMapLatest { socialRepo?.getAvailableFriendsCount() ?: flowOf(0) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    /**
     * The nested when expressions cover both event families. BackToGame and NavigationBack both
     * lead to Close through onContinueToPlay.
     */
    private fun handleUiEvent(event: UiEvent) {
        when (event) {
            is MenuUiEvent -> when (event) {
                MenuUiEvent.MenuItemAchievementsClicked -> onAchievements()
                MenuUiEvent.MenuItemFriendsClicked -> openFriends()
                MenuUiEvent.OpenAccountSettings -> openAccountSetting()
                MenuUiEvent.OpenBlockedPlayers -> openBlockedPlayers()
                MenuUiEvent.OpenCommunityGuidelines -> openCommunityGuidelines()
                MenuUiEvent.OpenGameHandle -> openGameHandle()
                MenuUiEvent.OpenHelp -> openHelp()
                MenuUiEvent.OpenOnlineVisibility -> openOnlineVisibility()
                MenuUiEvent.OpenProfileSelector -> openProfileSelector()
                MenuUiEvent.SignOut -> openSignOut()
            }

            is BaseUiEvent -> when (event) {
                // CloseErrorDialog and RetryConnectivity need no action on the menu
                BaseUiEvent.BackToGame -> onContinueToPlay()
                is BaseUiEvent.CloseErrorDialog -> {}
                BaseUiEvent.NavigationBack -> onContinueToPlay()
                BaseUiEvent.RetryConnectivity -> {}
            }
        }
    }

    /**
     * Everything posted on navigateTo. Each case except ShowLogoutError is a singleton object, and
     * ShowLogoutError carries the failed status and its message.
     */
    sealed class Event {
        object Close : Event()
        object Loading : Event()
        object OpenAchievements : Event()
        object OpenProfileSelector : Event()

        object OpenAccountSetting : Event()

        object OpenBlockedPlayers : Event()
        object OpenCommunityGuidelines : Event()
        object OpenFriends : Event()
        object OpenGameHandle : Event()
        object OpenHelp : Event()
        object OpenOnlineVisibility : Event()
        object OpenUpsellRegister : Event()
        object OpenUpsellSignIn : Event()
        object OpenUpsellSignUp : Event()
        object SignOut : Event()
        data class ShowLogoutError(
            val status: Status,
            val message: String?
        ) : Event()

        object ShowRefreshProfilesError : Event()
    }
}
