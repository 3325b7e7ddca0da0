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
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The sheets of the player card: the card itself, then the report or block confirmation. */
enum class CardSheet { CARD, REPORT, BLOCK }

/** The player card that is open, and which of its sheets shows. */
data class PlayerCard(val player: SocialPlayer, val sheet: CardSheet = CardSheet.CARD)

/**
 * The social list screens' view model (written from the friends, find friends and blocked players
 * screens and activities): it loads the screen's sections, runs the players' actions on the social
 * repository (each then reads the lists again, so a change shows at once), keeps each player's
 * action state, opens the player card with its report and block sheets, and hands the screen's
 * navigation to its activity as [snapshot] events.
 */
abstract class SocialListViewModel<E : Any>(protected val repo: SocialRepo, appView: AppView) : BaseSocialViewModel(appView) {
    private val sectionsState = MutableStateFlow<PersistentList<PlayerSection>?>(null)
    private val actionStatesState = MutableStateFlow<ImmutableMap<String, ImmutableMap<SocialAction, UiState<Unit>>>>(persistentMapOf())
    private val cardState = MutableStateFlow<PlayerCard?>(null)
    private val endOfFlowState = MutableStateFlow<Unit?>(null)

    /** The activity's navigation events. */
    val snapshot = SingleLiveEvent<E>()

    /** The sections; null until the first load. */
    val sections = sectionsState.asStateFlow()
    val actionStates = actionStatesState.asStateFlow()
    val playerCard = cardState.asStateFlow()
    /** Set once a flow that ends the screen (a panel's confirmation or dismissal) is over. */
    val endOfFlow = endOfFlowState.asStateFlow()
    val isLoading get() = loading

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

    private fun setAction(playerId: String, action: SocialAction, state: UiState<Unit>) = actionStatesState.update { all ->
        all.toPersistentMap().put(playerId, (all[playerId] ?: persistentMapOf()).toPersistentMap().put(action, state))
    }

    /** Runs one action for a player, records its state, and reads the lists again; true when it succeeded. */
    protected fun runAction(playerId: String, action: SocialAction, onDone: (Boolean) -> Unit = {}, call: suspend () -> NetflixResult<*>) {
        setAction(playerId, action, UiState.Loading)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { call() }
            val error = result.error
            setAction(playerId, action, if (error == null) UiState.Success(Unit) else UiState.Fail(error))
            if (error != null) setError(ShowError(true, error.code))
            onDone(error == null)
            reload()
        }
    }

    private fun findPlayer(playerId: String): SocialPlayer? =
        sectionsState.value.orEmpty().flatMap { it.items }.firstOrNull { it.key == playerId }?.player

    /** Opens the player card (or one of its sheets) for a player the screen shows or the repository knows. */
    fun openCard(playerId: String, sheet: CardSheet = CardSheet.CARD) {
        findPlayer(playerId)?.let { cardState.value = PlayerCard(it, sheet); return }
        viewModelScope.launch {
            val player = withContext(Dispatchers.IO) { repo.getPlayer(playerId).data }
            if (player != null) cardState.value = PlayerCard(player, sheet) else endFlow(true)
        }
    }

    private fun endFlow(endOfFlow: Boolean) {
        cardState.value = null
        if (endOfFlow) endOfFlowState.value = Unit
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
                runAction(event.playerId, SocialAction.REMOVE_FRIEND, { cardState.value = null }) { repo.removeFriend(event.playerId) }
            is SocialPlayerUiEvent.OnBlockPlayerConfirmedClick ->
                runAction(event.playerId, SocialAction.BLOCK, { if (it) endFlow(closeOnConfirm) }) { repo.blockPlayer(event.playerId) }
            is SocialPlayerUiEvent.OnReportPlayerConfirmedClick ->
                report(event.reportPlayerData)
            is SocialPlayerUiEvent.OnPlayerRowClick -> openCard(event.playerId)
            is SocialPlayerUiEvent.OnSocialPlayerBottomSheetRequest -> openCard(event.playerId)
            is SocialPlayerUiEvent.OnDropDownReportPlayerClick -> cardState.value = PlayerCard(event.socialPlayer, CardSheet.REPORT)
            is SocialPlayerUiEvent.OnDropDownBlockPlayerClick -> cardState.value = PlayerCard(event.socialPlayer, CardSheet.BLOCK)
            is SocialPlayerUiEvent.OnSocialsPlayerBottomSheetDismiss -> endFlow(event.endOfFlow)
            is SocialPlayerUiEvent.OnBlockConfirmationBottomSheetDismiss -> endFlow(event.endOfFlow)
            is SocialPlayerUiEvent.OnReportConfirmationBottomSheetDismiss -> endFlow(event.endOfFlow)
            is SocialPlayerUiEvent.OnResetPlayerActionState -> actionStatesState.update { all ->
                all[event.playerId]?.let { all.toPersistentMap().put(event.playerId, it.toPersistentMap().remove(event.socialAction)) } ?: all
            }
            SocialPlayerUiEvent.Default -> Unit
        }
    }

    /** Whether a confirmed report or block also ends the screen's flow (the in-game panel's). */
    protected open val closeOnConfirm: Boolean = false

    private fun report(data: ReportPlayerData) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repo.reportPlayer(data) }
            result.error?.let { setError(ShowError(true, it.code)) } ?: endFlow(closeOnConfirm)
        }
    }

    protected fun sectionsOrEmpty(): PersistentList<PlayerSection> = sectionsState.value ?: persistentListOf()
}
