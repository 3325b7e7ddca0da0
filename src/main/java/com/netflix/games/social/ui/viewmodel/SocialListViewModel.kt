package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.base.BaseSocialViewModel
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.list.PlayerSection
import com.netflix.games.social.ui.components.list.player
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The player's sheets: the player card, and the block and report confirmations. */
enum class PlayerSheet { CARD, BLOCK, REPORT }

/**
 * The social list screens' view model (written from the friends, find friends and blocked players
 * screens and activities, and the in-game panel): it loads the screen's sections, runs the players'
 * actions on the social repository (each then reads the lists again, and a sheet open on the player
 * shows the player's new state), keeps each player's action state, opens the player card and its
 * block and report sheets (for a player the screen shows, or any other the repository finds, on
 * the server if need be), and hands the screen's navigation to its activity as [snapshot] events.
 */
abstract class SocialListViewModel<E : Any>(protected val repo: SocialRepo, appView: AppView) : BaseSocialViewModel(appView) {
    private val sectionsState = MutableStateFlow<PersistentList<PlayerSection>?>(null)
    private val actionStatesState = MutableStateFlow<ImmutableMap<String, ImmutableMap<SocialAction, UiState<Unit>>>>(persistentMapOf())
    private val cardState = MutableStateFlow<UiState<SocialPlayer>>(UiState.Loading)
    private val blockState = MutableStateFlow<Pair<AppView, UiState<SocialPlayer>>>(appView to UiState.Idle)
    private val reportState = MutableStateFlow<Pair<AppView, UiState<SocialPlayer>>>(appView to UiState.Idle)

    /** The activity's navigation events. */
    val snapshot = SingleLiveEvent<E>()

    /** The sections; null until the first load. */
    val sections = sectionsState.asStateFlow()
    val actionStates = actionStatesState.asStateFlow()
    /** The player card: Loading while none is shown (or its player is being read). */
    val playerSheet = cardState.asStateFlow()
    /** The block and report sheets, with the view they were opened from: Idle while none is shown. */
    val blockSheet = blockState.asStateFlow()
    val reportSheet = reportState.asStateFlow()
    val isLoading get() = loading
    val isOnline get() = retryEnabled
    /** Offline before anything was loaded: the screen has nothing to show. */
    val showOfflineScreen = combine(retryEnabled, sectionsState) { online, loaded -> !online && loaded == null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    protected abstract val backEvent: E
    protected abstract val finishEvent: E
    protected abstract val refreshEvent: E

    /** The screen's sections as the repository gives them now; null when a load failed. */
    protected abstract suspend fun loadSections(): List<PlayerSection>?

    open val clEventHandler: ClEventHandler = ClEventHandler { }

    private val handler = UiEventHandler { event ->
        when (event) {
            is SocialPlayerUiEvent -> onPlayerEvent(event)
            BaseUiEvent.NavigationBack -> snapshot.postValue(backEvent)
            BaseUiEvent.BackToGame -> snapshot.postValue(finishEvent)
            BaseUiEvent.RetryConnectivity -> snapshot.postValue(refreshEvent)
            is BaseUiEvent.CloseErrorDialog -> dismissError(event)
            else -> onScreenEvent(event)
        }
    }

    override val uiEventHandler: UiEventHandler get() = handler

    /** The screen's own events (search, add friends). */
    protected open fun onScreenEvent(event: com.netflix.mediaclient.ui.common.compose.UiEvent) = Unit

    override suspend fun loadData(): Boolean = withContext(Dispatchers.IO) {
        val loaded = loadSections() ?: return@withContext false
        sectionsState.value = loaded.toPersistentList()
        true
    }

    /** Loads on the first call while connected; afterwards each call while connected reads the lists again. */
    fun refresh(connected: Boolean) {
        val loadedBefore = !firstLoadFlow.value
        updateRetryEnabled(connected)
        if (loadedBefore && connected) reload()
    }

    protected fun reload() {
        viewModelScope.launch { if (!loadData()) setError(ShowError(true)) }
    }

    private fun setAction(playerId: String, action: SocialAction, state: UiState<Unit>?) = actionStatesState.update { all ->
        val player = (all[playerId] ?: persistentMapOf()).toPersistentMap()
        all.toPersistentMap().put(playerId, if (state == null) player.remove(action) else player.put(action, state))
    }

    /**
     * Runs one action for a player and records its state; then the lists are read again and a sheet
     * open on the player shows the player as the repository now has them.
     */
    protected fun runAction(playerId: String, action: SocialAction, call: suspend () -> NetflixResult<*>) {
        setAction(playerId, action, UiState.Loading)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { call() }
            val error = result.error
            if (error != null) setError(ShowError(true, error.code))
            if ((cardState.value as? UiState.Success)?.data?.id == playerId) {
                withContext(Dispatchers.IO) { repo.getPlayer(playerId).data }?.let { player ->
                    cardState.update { if (it is UiState.Success && it.data.id == playerId) UiState.Success(player) else it }
                }
            }
            setAction(playerId, action, if (error == null) UiState.Success(Unit) else UiState.Fail(error))
            reload()
        }
    }

    private fun findPlayer(playerId: String): SocialPlayer? =
        sectionsState.value.orEmpty().flatMap { it.items }.firstOrNull { it.key == playerId }?.player

    private fun show(sheet: PlayerSheet, parentView: AppView, state: UiState<SocialPlayer>) = when (sheet) {
        PlayerSheet.CARD -> cardState.value = if (state == UiState.Idle) UiState.Loading else state
        PlayerSheet.BLOCK -> blockState.value = parentView to state
        PlayerSheet.REPORT -> reportState.value = parentView to state
    }

    /**
     * Opens one of the player's sheets: for a player the screen shows, or else the one the
     * repository reads (stored, or from the server). A player that can't be read ends the sheet as
     * its dismissal does.
     */
    fun openSheet(playerId: String, sheet: PlayerSheet, parentView: AppView = appView) {
        findPlayer(playerId)?.let { show(sheet, parentView, UiState.Success(it)); return }
        viewModelScope.launch {
            val player = withContext(Dispatchers.IO) { repo.getPlayer(playerId).data }
            if (player != null) {
                show(sheet, parentView, UiState.Success(player))
            } else {
                onSheetDismissed(sheet, true, SocialPlayerUiEvent.OnSocialsPlayerBottomSheetDismiss(true))
            }
        }
    }

    /** A sheet closed: whether that ends the screen's flow is for the screen ([endOfFlow]; the list screens stay). */
    protected open fun onSheetDismissed(sheet: PlayerSheet, endOfFlow: Boolean, event: SocialPlayerUiEvent) = Unit

    private fun dismiss(sheet: PlayerSheet, endOfFlow: Boolean, event: SocialPlayerUiEvent, next: com.netflix.mediaclient.ui.common.compose.UiEvent?) {
        // A finished block or report is not the state of the player's next sheet.
        val closed = when (sheet) {
            PlayerSheet.CARD -> (cardState.value as? UiState.Success)?.data
            PlayerSheet.BLOCK -> (blockState.value.second as? UiState.Success)?.data
            PlayerSheet.REPORT -> (reportState.value.second as? UiState.Success)?.data
        }
        when (sheet) {
            PlayerSheet.BLOCK -> closed?.let { setAction(it.id, SocialAction.BLOCK, null) }
            PlayerSheet.REPORT -> closed?.let { setAction(it.id, SocialAction.REPORT, null) }
            PlayerSheet.CARD -> Unit
        }
        show(sheet, appView, UiState.Idle)
        onSheetDismissed(sheet, endOfFlow, event)
        next?.let { uiEventHandler.onUiEvent(it) }
    }

    private fun onPlayerEvent(event: SocialPlayerUiEvent) {
        when (event) {
            is SocialPlayerUiEvent.OnIncomingInviteAcceptClick ->
                runAction(event.playerId, SocialAction.ACCEPT_INVITE) { repo.addFriend(event.playerId) }
            is SocialPlayerUiEvent.OnIncomingInviteDeclineClick ->
                runAction(event.playerId, SocialAction.DECLINE_INVITE) { repo.updatePlayer(com.netflix.games.social.ui.models.PlayerUpdate(event.playerId, SocialAction.DECLINE_INVITE)) }
            is SocialPlayerUiEvent.OnSendInviteClick ->
                runAction(event.playerId, SocialAction.INVITE) { repo.inviteFriend(event.playerId) }
            is SocialPlayerUiEvent.OnUnblockPlayerClick ->
                runAction(event.playerId, SocialAction.UNBLOCK) { repo.connectPlayer(event.playerId) }
            is SocialPlayerUiEvent.OnRemoveFriendClick ->
                runAction(event.playerId, SocialAction.REMOVE_FRIEND) { repo.removeFriend(event.playerId) }
            is SocialPlayerUiEvent.OnBlockPlayerConfirmedClick ->
                runAction(event.playerId, SocialAction.BLOCK) { repo.blockPlayer(event.playerId) }
            is SocialPlayerUiEvent.OnReportPlayerConfirmedClick ->
                runAction(event.reportPlayerData.id, SocialAction.REPORT) { repo.reportPlayer(event.reportPlayerData) }
            is SocialPlayerUiEvent.OnPlayerRowClick -> openSheet(event.playerId, PlayerSheet.CARD)
            is SocialPlayerUiEvent.OnSocialPlayerBottomSheetRequest -> openSheet(event.playerId, PlayerSheet.CARD)
            is SocialPlayerUiEvent.OnDropDownReportPlayerClick -> show(PlayerSheet.REPORT, event.parentView, UiState.Success(event.socialPlayer))
            is SocialPlayerUiEvent.OnDropDownBlockPlayerClick -> show(PlayerSheet.BLOCK, event.parentView, UiState.Success(event.socialPlayer))
            is SocialPlayerUiEvent.OnSocialsPlayerBottomSheetDismiss -> dismiss(PlayerSheet.CARD, event.endOfFlow, event, event.uiEventAfterDismiss)
            is SocialPlayerUiEvent.OnBlockConfirmationBottomSheetDismiss -> dismiss(PlayerSheet.BLOCK, event.endOfFlow, event, event.uiEventAfterDismiss)
            is SocialPlayerUiEvent.OnReportConfirmationBottomSheetDismiss -> dismiss(PlayerSheet.REPORT, event.endOfFlow, event, event.uiEventAfterDismiss)
            is SocialPlayerUiEvent.OnResetPlayerActionState -> setAction(event.playerId, event.socialAction, null)
            SocialPlayerUiEvent.Default -> Unit
        }
    }
}
