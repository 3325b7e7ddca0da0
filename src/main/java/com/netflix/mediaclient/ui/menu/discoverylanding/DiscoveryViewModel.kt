/*
 * Drives the discovery landing page. It fetches the server-driven page for the menu setting's path
 * through the repo and keeps it, with a loading state, in one state flow. It then pages in more
 * sections and more entities for each paged section. onNetworkChange sets the online or offline
 * state; for members outside kids mode it starts a fetch only when nothing has loaded yet or the
 * last load failed without data. It also tracks the current game and the logo URL, and saves both
 * to preferences so later instances start from the stored values. Card presses and impressions are
 * logged through DiscoveryCl or Logger, and presses open the matching screen through
 * ExternalLauncher.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.depp.impl.pinot.model.SectionMetadata
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.EntitySectionData as PagedSectionData
import com.netflix.depp.impl.pinot.model.toEntityDataList
import com.netflix.nfgsdk.internal.graphql.data.fragment.nativeInvoke as PinotSectionEdge
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.ApplicationHolder
import com.netflix.games.cl.TrackingInfoBuilder
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.cl.model.TrackingInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.AnyAction
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LogTagHolder
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.ExternalLauncher
import com.netflix.mediaclient.util.PreferenceUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * The dispatcher is used only by the logging coroutines in onAction and onEntityImpression; the
 * page fetches run on viewModelScope's own dispatcher.
 */
class DiscoveryViewModel(
    private val repo: DiscoveryRepo,
    private val authRepo: AuthRepository,
    private val discoveryCl: DiscoveryCl,
    private val menuSetting: MenuSettingType,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {
    /**
     * Holds the page data and a LoadingState. Full fetches and successful paging build a new
     * DiscoveryViewState; paging failures copy it, so data already loaded is kept.
     */
    private val _discoveryViewState = MutableStateFlow(DiscoveryViewState())
    val discoveryViewState: StateFlow<DiscoveryViewState> = _discoveryViewState.asStateFlow()

    /**
     * Starts ONLINE until onNetworkChange reports otherwise.
     */
    private val _internetState = MutableStateFlow(InternetState.ONLINE)
    val internetState: StateFlow<InternetState> = _internetState.asStateFlow()

    /**
     * Read once, at construction. A null from PreferenceUtils falls back to "", so the title is
     * never null. updateCurrentGame writes it under the same key.
     */
    private val gameName: String = PreferenceUtils.getString(
        ApplicationHolder.requireApplication(),
        "gameNameForDiscoveryMenu",
        "",
    ) ?: ""
    /**
     * Read once, like the game name. fetchGamePage writes it back when a response carries a
     * non-blank artwork URL.
     */
    private val logoUrl: String = PreferenceUtils.getString(
        ApplicationHolder.requireApplication(),
        LOGO_URL_KEY,
        "",
    ) ?: ""
    /**
     * Seeded only with the stored title, so the last game's name can show before the page loads;
     * updateCurrentGame later adds the section and the game.
     */
    private val _currentGame = MutableStateFlow(CurrentGame(title = gameName))
    val currentGameState: StateFlow<CurrentGame> = _currentGame.asStateFlow()
    private val _gamesLogo = MutableStateFlow(logoUrl)
    val gamesLogoState: StateFlow<String> = _gamesLogo.asStateFlow()

    /** The profile the profile gate page asks the player to confirm: the user agent's current one. */
    private val _currentProfile = MutableStateFlow<UserProfile?>(null)
    val currentProfileState: StateFlow<UserProfile?> = _currentProfile.asStateFlow()

    /** Reads the current profile again (the page shown, or back from the profiles gate). */
    fun fetchCurrentProfile() {
        viewModelScope.launch {
            // The profile list is read inside the coroutine, so the state stays null until it
            // returns.
            _currentProfile.value = authRepo.getProfilesList().currentProfile
        }
    }

    /** The confirm card's impression: the continue button presented. */
    fun onContinueToPlayImpression() {
        // Logged directly through Logger with no tracking info, unlike card impressions.
        Logger.logEvent(Presented(AppView.continueButton, false, null))
    }

    /**
     * Runs on each connectivity change. Going offline changes only the internet state, so data
     * loaded earlier stays in the page state.
     */
    fun onNetworkChange(context: Context) {
        viewModelScope.launch {
            if (ConnectivityUtils.isConnected(context)) {
                // The page check runs before the switch to ONLINE. fetchGamePage sets LOADING
                // synchronously, so LOADING is already in place when ONLINE is published.
                checkAndFetchGamePage(context)
                _internetState.update { InternetState.ONLINE }
            } else {
                _internetState.update { InternetState.OFFLINE }
            }
        }
    }

    private fun checkAndFetchGamePage(context: Context) {
        val isKidsModeEnabled = KidsConfigImpl(context).isKidsModeEnabled()
        // A non-member, or any user with kids mode on, gets an empty DiscoveryViewState and no
        // fetch.
        if (authRepo.getUserType() != UserType.MEMBER || isKidsModeEnabled) {
            _discoveryViewState.value = DiscoveryViewState()
        } else if (discoveryViewState.value.pageLoadingState == LoadingState.INITIAL) {
            fetchGamePage()
        } else if (discoveryViewState.value.pageLoadingState == LoadingState.ERROR
            && discoveryViewState.value.data == null
        ) {
            fetchGamePage()
        }
    }

    private fun fetchGamePage() {
        discoveryCl.clear()
        // A fresh DiscoveryViewState is built here, so any earlier page data is dropped while
        // loading.
        _discoveryViewState.update { DiscoveryViewState(pageLoadingState = LoadingState.LOADING) }
        viewModelScope.launch {
            // runCatching turns a failed request into the ERROR state instead of an exception
            // thrown out of the coroutine.
            val result = runCatching {
                repo.fetchMetric(menuSetting.getPath())
            }

            result.onFailure {
                discoveryCl.networkError("Failed to fetch game page", it)
                _discoveryViewState.update { DiscoveryViewState(pageLoadingState = LoadingState.ERROR) }
            }

            if (result.isSuccess) {
                val gameResponse = result.getOrThrow()

                // If the response has no home page or no section list, data is null, and the
                // branch below treats it as an error even though the request succeeded.
                val data = gameResponse.pinotGamesSdkHomePage?.pinotSectionListPage?.let { ServerElementPageData.PageData(it) }

                if (data != null) {
                    _discoveryViewState.update {
                        // updateCurrentGame is called for its effect on _currentGame; it returns
                        // the data unchanged.
                        DiscoveryViewState(updateCurrentGame(data), LoadingState.IDLE)
                    }
                } else {
                    discoveryCl.networkError(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`__ۊ۟ۑ۷ۢۘ`(13862))
                    _discoveryViewState.update { DiscoveryViewState(pageLoadingState = LoadingState.ERROR) }
                }

                // This runs whether or not page data was present. Only the first global asset is
                // read, and a blank or missing URL keeps the stored logo.
                val playSection = gameResponse.globalAssets?.firstOrNull()
                val playStates = playSection?.artwork?.url
                if (!playStates.isNullOrBlank()) {
                    PreferenceUtils.putString(
                        ApplicationHolder.requireApplication(),
                        LOGO_URL_KEY,
                        playStates,
                    )
                    _gamesLogo.update { playStates }
                }
            }
        }
    }

    // Takes the game of a leading single-item section as the current game and stores its name.
    private fun updateCurrentGame(discoveryData: ServerElementPageData.PageData): ServerElementPageData.PageData {
        // Only the first section is examined; if it isn't a SingleItemSectionData, _currentGame
        // keeps its value.
        val playSection = discoveryData.sections.firstOrNull()
        if (playSection != null) {
            val singleItemCarouselData = playSection as? ServerElementSectionData.SingleItemSectionData
            if (singleItemCarouselData != null) {
                val gameStates = singleItemCarouselData.gameTitle()
                var gameName: String? = null
                if (gameStates != null) {
                    // Saving the name is best-effort: a failure is only logged, and the name is
                    // still used for the current game.
                    runCatching {
                        PreferenceUtils.putString(
                            ApplicationHolder.requireApplication(),
                            "gameNameForDiscoveryMenu",
                            gameStates,
                        )
                    }.onFailure {
                        val message = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13863) + it
                        Log.d(
                            logTag,
                            message ?: _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۵_ۇۚ۷۵_`(18),
                        )
                    }
                    gameName = gameStates
                }
                // The section's game: the page is the current game's, whose id its tracking info names.
                val game = discoveryData.data.pinotSectionListPageSummary.trackingInfo?.onPinotGamesSdkPageTrackingInfo?.let { info ->
                    info.gameId?.toIntOrNull()?.let { id ->
                        PinotAppIconEntityTreatment.OnGame(id, DetailsPageType.GameDetailsPage, info.gameUnifiedEntityId ?: "", gameName, null)
                    }
                }
                _currentGame.update {
                    // With no billboard title, the previous title stays, for example the one read
                    // from preferences at construction.
                    CurrentGame(title = gameName ?: it.title, singleItemCarouselData, game)
                }
            }
        }
        return discoveryData
    }

    /**
     * A card's press does what its action says: a game's details page opens the game details
     * screen, resuming the game closes the page (the game is beneath it), starting a game or going
     * to the store opens that game or its store page. Any other action falls back to the game's
     * details when the card names a game.
     */
    fun onEntityClicked(
        entity: ServerElementEntityData,
        context: Context,
    ) = onAction(entity.action(), entity.game(), entity.trackingInfo(), context)

    /** A press on the page: a card's ([game], [trackingInfo]) or a button's of the current game's billboard. */
    fun onAction(
        action: AnyAction?,
        game: PinotAppIconEntityTreatment.OnGame?,
        trackingInfo: TrackingInfo?,
        context: Context,
    ) {
        // This one request id ties the logged action to the launches below; starting a game also
        // draws a second, fresh id.
        val cl = discoveryCl.newRequestId()

        // The action's tracking info is made here, and its key written into the card's own info
        // now (the builder writes it when read), so that the background logging only reads it while
        // the navigation below reads the card's info; it is logged on the given dispatcher, not
        // awaited: navigation can happen before it is logged.
        val actionInfo = trackingInfo?.let {
            // The action's typename goes into the built info; with no action, null is passed.
            TrackingInfoBuilder.create(it, u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(13851), action?.__typename)
        }?.also { it.toJSONObject() }
        viewModelScope.launch(dispatcher) {
            actionInfo?.let {
                discoveryCl.selected(it)
                discoveryCl.sharedMetadata(it, cl)
            }
        }

        // Builds the info passed to the details screen: the card's own tracking info when present,
        // otherwise a GameTrackingInfo with blank and zero fields. For example, id 42 with a null
        // title gives GameTrackingInfo(42, "", "", 0, 0, 0).
        val gameTrackingInfo = { id: Int, title: String? ->
            trackingInfo ?: GameTrackingInfo(id, title ?: "", "", 0, 0, 0)
        }
        when {
            // The branches are checked in order, so the first variant present decides. Resume only
            // finishes the hosting Activity; from any other Context it does nothing.
            action?.asPinotResumeGameAction != null -> (context as? Activity)?.finish()

            // With no game, this branch and the display-page branch do nothing; only the else
            // branch falls back to the game's details.
            action?.asPinotStartGameAction != null -> game?.let {
                ExternalLauncher.openDeeplinkPut(context, it.gameId, cl, discoveryCl.newRequestId())
            }

            // This matches only a store action that carries a package name; a store action without
            // one drops to the else branch.
            action?.asPinotNavigateToAppStoreAction?.packageName != null ->
                ExternalLauncher.openApp(context, action.asPinotNavigateToAppStoreAction.packageName, cl, null)

            action?.asPinotNavigateToDisplayPageAction != null -> game?.let {
                ExternalLauncher.openGdp(context, it.gameId, cl, gameTrackingInfo(it.gameId, it.title))
            }

            else -> {
                // The logged typename is null when there is no action.
                Log.d(logTag, "Unsupported action type: ${action?.__typename}")
                game?.let {
                    ExternalLauncher.openGdp(context, it.gameId, cl, gameTrackingInfo(it.gameId, it.title))
                }
            }
        }
    }

    /**
     * App icon impressions go through discoveryCl on the background dispatcher. Both box art kinds
     * log a Presented boxArt event on the calling thread. Entities without tracking info log
     * nothing.
     */
    fun onEntityImpression(entityData: ServerElementEntityData) {
        when (entityData) {
            is ServerElementEntityData.AppIconEntityData -> {
                viewModelScope.launch(dispatcher) {
                    entityData.trackingInfo()?.let {
                        discoveryCl.presented(it)
                    }
                }
            }

            is ServerElementEntityData.BoxArtEntityData -> {
                entityData.trackingInfo()?.let {
                    Logger.logEvent(
                        Presented(
                            AppView.boxArt,
                            false,
                            it,
                        ),
                    )
                }
            }

            is ServerElementEntityData.StandardBoxArtEntityData -> {
                entityData.trackingInfo()?.let {
                    Logger.logEvent(
                        Presented(
                            AppView.boxArt,
                            false,
                            it,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Appends a paged section's next entities. The section is matched by its index, and the next
     * page is requested with its cursor.
     */
    fun fetchMoreGamesForSection(section: ServerElementSectionData) {
        when (section) {
            is PagedSectionData -> {
                viewModelScope.launch {
                    val result = runCatching {
                        // Returns the section's next edge, which withMoreEntities merges into the
                        // current page.
                        repo.fetchInvoke(section.id, section.cursor())
                    }

                    result.onFailure {
                        discoveryCl.networkError("Failed to load more carousel entities", it)
                        // On failure the loaded data stays, and only the loading state returns to
                        // IDLE.
                        _discoveryViewState.update { it.copy(pageLoadingState = LoadingState.IDLE) }
                    }

                    if (result.isSuccess) {
                        val entities = result.getOrThrow()
                        _discoveryViewState.update {
                            // If no page is loaded yet, data stays null and the fetched entities
                            // are dropped.
                            val data = it.data?.let { pageData ->
                                withMoreEntities(pageData, section.index, entities)
                            }

                            DiscoveryViewState(
                                data,
                                LoadingState.IDLE,
                            )
                        }
                    }
                }
            }

            else -> {
                DiscoveryViewState(
                    pageLoadingState = LoadingState.IDLE,
                )
            }
        }
    }

    /**
     * Loads the sections after pageData's cursor. PageData receives the current state's data as
     * the earlier page, not the pageData argument.
     */
    fun fetchMoreSection(pageData: ServerElementPageData.PageData) {
        viewModelScope.launch {
            val result = runCatching {
                val path = menuSetting.getPath()
                val gameResponse = repo.fetchMetric(path, pageData.nextCursor())
                // A response without a section list is thrown as an ApolloException, so it takes
                // the same failure path as a network error.
                gameResponse.pinotGamesSdkHomePage?.pinotSectionListPage ?: throw ApolloException("No data found in response")
            }

            result.onFailure {
                discoveryCl.networkError("Failed to fetch game page", it)
                _discoveryViewState.update { it.copy(pageLoadingState = LoadingState.IDLE) }
            }

            if (result.isSuccess) {
                val gameResponse = result.getOrThrow()
                _discoveryViewState.update {
                    DiscoveryViewState(
                        ServerElementPageData.PageData(gameResponse, it.data),
                        LoadingState.IDLE,
                    )
                }
            }
        }
    }

    override fun onCleared() {}

    /**
     * The companion supplies the logTag used by the Log.d calls.
     */
    companion object : LogTagHolder(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ےۺ۰_۱`(13855)) {
        // The logo is stored and read under one key.
        private val LOGO_URL_KEY: String get() = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(13632)
    }
}

// What the view model reads of the server-driven page's data: a card's tracking info, its press
// and its game, the billboard's title (the current game's name) and the page's next row cursor.
private fun ServerElementEntityData.trackingInfo(): TrackingInfo? = when (this) {
    is ServerElementEntityData.AppIconEntityData -> trackingInfo
    is ServerElementEntityData.BoxArtEntityData -> trackingInfo
    is ServerElementEntityData.StandardBoxArtEntityData -> trackingInfo
}

/**
 * Both action and game come from the app-icon treatment. An entity without one gives null, which
 * onAction handles as an unsupported action with no game, so it only logs.
 */
private fun ServerElementEntityData.action(): AnyAction? = toData().pinotAppIconEntityTreatment?.onPress?.anyAction

private fun ServerElementEntityData.game(): PinotAppIconEntityTreatment.OnGame? =
    toData().pinotAppIconEntityTreatment?.unifiedEntity?.onGame

private fun ServerElementSectionData.SingleItemSectionData.gameTitle(): String? =
    entity?.pinotPlayGameBillboardEntityTreatment?.displayString

/**
 * A null cursor means no further sections: either the sections are missing or hasNextPage is
 * false. endCursor is used when present; otherwise the last edge's cursor is used.
 */
private fun ServerElementPageData.PageData.nextCursor(): String? =
    data.sections?.takeIf { it.pageInfo.hasNextPage }?.let { it.pageInfo.endCursor ?: it.edges?.lastOrNull()?.pinotSectionEdge?.cursor }

/** The page with the section at [key] holding its entities and then those of [more] (the same section's next edge). */
private fun withMoreEntities(
    page: ServerElementPageData.PageData,
    key: Int,
    more: PinotSectionEdge,
): ServerElementPageData.PageData {
    // An edge without section data leaves the page as it was.
    val fetched = more.node?.pinotSectionData ?: return page
    return ServerElementPageData.PageData(page.data, page.sections.map { section ->
        if (section !is PagedSectionData || section.index != key) return@map section
        // The fetched section may be a list, a carousel or a gallery. The first connection present
        // is used, whatever the target section's kind.
        val connection = fetched.pinotListSection?.entities?.pinotEntityConnection
            ?: fetched.pinotCarouselSection?.entities?.pinotEntityConnection
            ?: fetched.pinotGallerySection?.entities?.pinotEntityConnection
        // New entities go after the existing ones, tagged with the page's request id, the section
        // index and its track id. For example, 10 loaded plus 10 fetched gives 20, in that order.
        val entities = section.entities + connection.toEntityDataList(
            SectionMetadata(page.data.pinotSectionListPageSummary.trackingInfo?.requestId, key, section.section.loggingData?.trackId),
        )
        // Each kind is rebuilt with the fetched connection in place of the old one, together with
        // the merged entity list.
        when (section) {
            is ServerElementSectionData.Carousel -> ServerElementSectionData.Carousel(section.section, section.contextId, key, section.title, connection, entities)
            is ServerElementSectionData.Gallery -> ServerElementSectionData.Gallery(section.section, section.contextId, key, section.title, connection, entities)
            is ServerElementSectionData.ListSection -> ServerElementSectionData.ListSection(section.section, section.contextId, key, section.title, connection, entities)
        }
    })
}
