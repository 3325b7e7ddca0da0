/*
 * Holds the state and actions behind the social profile screens. uiEventHandler sends each
 * SocialUiEvent to a method here and hands any other event to the base class handler. Three
 * separate flows back three surfaces, each with its own job: pageState with snapshotJob for the
 * profile page, viewAndMetricState with pendingJob for the block sheet, and viewState with
 * reportJob for the report sheet. Starting a load cancels that flow's previous job, and the
 * matching close event resets the flow to Idle. Invite, friend, block and report actions go
 * through invokeWithState, which records a LoadState in metricsByName for each profile and action.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.logging.SocialClLogger
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.PlayerProfile
import com.netflix.games.social.ui.models.PlayerReport
import com.netflix.games.social.ui.viewmodel.events.SocialUiEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.StringArchive
import unnamed.StringBank
import unnamed.StringCache
import unnamed.StringPool
import unnamed.StringSource
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringVault

/**
 * Subclasses may override the three reset hooks below, but onCloseErrorDialog is final.
 */
abstract class SocialViewModel(
  private val repo: SocialRepo,
  view: AppView,
  private val dispatcher: SocialClLogger
) : BaseSocialViewModel(view) {

  companion object

  /**
   * Each job belongs to one flow. A new load or a reset cancels only the job of its own flow.
   */
  private var reportJob: Job? = null
  private var pendingJob: Job? = null
  private var snapshotJob: Job? = null

  /**
   * Profile page: Loading while loadProfile fetches, then Success with the profile, and back to
   * Idle on CloseProfile.
   */
  private val pageState: MutableStateFlow<LoadState<PlayerProfile>> =
    MutableStateFlow(LoadState.Idle)
  /**
   * Block sheet: the AppView it was opened from, paired with the load state of the profile.
   * AppView.UNKNOWN with Idle means the sheet is closed.
   */
  private val viewAndMetricState: MutableStateFlow<Pair<AppView, LoadState<PlayerProfile>>> =
    MutableStateFlow(AppView.UNKNOWN to LoadState.Idle)
  /**
   * Report sheet, using the same pairing and the same closed value as the block sheet.
   */
  private val viewState: MutableStateFlow<Pair<AppView, LoadState<PlayerProfile>>> =
    MutableStateFlow(AppView.UNKNOWN to LoadState.Idle)

  /**
   * Built on the first clEventHandler() call, so repo.currentProfileId() is read at that moment
   * rather than when the view model is built.
   */
  private val clEventHandler: Lazy<ClEventHandler> = lazy { SocialClEventHandler(repo, dispatcher, view) }
  private val uiEventHandler = object : UiEventHandler {
    override fun onUiEvent(event: UiEvent) {
      // LoadProfile and ShowProfile both lead to loadProfile. ShowBlockSheet and ShowReportSheet
      // set their sheet directly from a profile already in hand, with no fetch.
      when (event) {
        is SocialUiEvent -> {
          when (event) {
            is SocialUiEvent.AcceptInvite -> acceptIncomingInvite(
              event.profileId,
              event.isCallerInGame
            )
            is SocialUiEvent.DeclineInvite -> declineIncomingInvite(
              event.profileId,
              event.isCallerInGame
            )
            SocialUiEvent.EmitEffect -> emitEffect()
            is SocialUiEvent.SendFriendInvite -> sendFriendInvite(
              event.profileId,
              event.isCallerInGame
            )
            is SocialUiEvent.RemoveFriend -> removeFriend(event.profileId)
            is SocialUiEvent.LoadProfile -> loadProfile(event.profileId)
            is SocialUiEvent.ShowProfile -> loadProfile(event.profileId)
            is SocialUiEvent.CloseProfile -> onPageEvent(event.showMsg, event.uiEventOnMsgClosed)
            is SocialUiEvent.ClearActionState -> {
              clearActionState(event.profileId, event.socialAction)
            }
            is SocialUiEvent.ShowBlockSheet -> {
              setViewState(event.profile, event.view)
            }
            is SocialUiEvent.BlockPlayer -> {
              blockPlayer(event.profileId)
            }
            is SocialUiEvent.CloseBlockSheet -> {
              resetBlockSheetAndDispatch(event.showMsg, event.uiEventOnMsgClosed)
            }
            is SocialUiEvent.UnblockPlayer -> {
              unblockPlayer(event.profileId, event.isCallerInGame)
            }
            is SocialUiEvent.ShowReportSheet ->
              setReportViewState(event.profile, event.view)
            is SocialUiEvent.ReportPlayer -> {
              reportPlayer(event.report)
            }
            is SocialUiEvent.CloseReportSheet ->
              resetViewAndDispatch(event.showMsg, event.uiEventOnMsgClosed)
          }
        }
        else -> super@SocialViewModel.uiEventHandler().onUiEvent(event)
      }
    }
  }
  /**
   * The outer key is the profile id and the inner key is the action. Whole immutable maps are
   * swapped in, so each change gives collectors a new value.
   */
  private val metricsByName: MutableStateFlow<ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>> =
    MutableStateFlow(persistentMapOf())

  /**
   * Cancelling first keeps a fetch still in flight from later replacing Idle. Because
   * uiEventOnMsgClosed goes back through uiEventHandler, a follow-up SocialUiEvent can start
   * another action.
   */
  protected open fun onPageEvent(showMsg: Boolean, uiEventOnMsgClosed: UiEvent?) {
    snapshotJob?.cancel()
    pageState.value = LoadState.Idle
    if (uiEventOnMsgClosed != null) {
      uiEventHandler().onUiEvent(uiEventOnMsgClosed)
    }
  }

  protected open fun resetViewAndDispatch(showMsg: Boolean, uiEventOnMsgClosed: SocialUiEvent?) {
    reportJob?.cancel()
    viewState.value = AppView.UNKNOWN to LoadState.Idle
    if (uiEventOnMsgClosed != null) {
      uiEventHandler().onUiEvent(uiEventOnMsgClosed)
    }
  }

  /**
   * Block-sheet counterpart of onPageEvent. It cancels pendingJob and marks the sheet closed.
   */
  protected open fun resetBlockSheetAndDispatch(showMsg: Boolean, uiEventOnMsgClosed: UiEvent?) {
    pendingJob?.cancel()
    viewAndMetricState.value = AppView.UNKNOWN to LoadState.Idle
    if (uiEventOnMsgClosed != null) {
      uiEventHandler().onUiEvent(uiEventOnMsgClosed)
    }
  }

  /**
   * The base class handles the event first. The follow-up event is then dispatched here only if it
   * is a SocialUiEvent. This is how the Close*(true) and ClearActionState events attached to
   * ShowError reach this class once the dialog is dismissed.
   */
  final override fun onCloseErrorDialog(event: BaseUiEvent.CloseErrorDialog) {
    super.onCloseErrorDialog(event)
    val uiEventOnErrorDialogClosed = event.uiEventOnClose
    if (uiEventOnErrorDialogClosed is SocialUiEvent) {
      uiEventHandler().onUiEvent(uiEventOnErrorDialogClosed)
    }
  }

  /**
   * When called from inside the pendingJob coroutine, this cancels that same job. The assignment
   * still runs because no suspension point follows the cancel.
   */
  fun setViewState(profile: PlayerProfile, view: AppView) {
    pendingJob?.cancel()
    viewAndMetricState.value = view to LoadState.Success(profile)
  }

  /**
   * Example: loadProfile("a") followed by loadProfile("b") cancels the first fetch, so only b's
   * profile reaches pageState. If data is null, the page stays in Loading until the error's
   * CloseProfile(true) resets it to Idle through onPageEvent.
   */
  fun loadProfile(profileId: String) {
    snapshotJob?.cancel()
    pageState.value = LoadState.Loading
    snapshotJob = viewModelScope.launch {
      val result = repo.fetchProfile(profileId)
      val data = result.data
      if (data != null) {
        // mutablePageState() returns pageState itself, so this writes the same flow.
        mutablePageState().value = LoadState.Success(data)
      } else {
        val error = result.error
        showError(
          ShowError(
            true,
            error?.code,
            SocialUiEvent.CloseProfile(true)
          )
        )
      }
    }
  }

  fun setReportViewState(profile: PlayerProfile, view: AppView) {
    reportJob?.cancel()
    viewState.value = view to LoadState.Success(profile)
  }

  /**
   * Marks the sheet as Loading. If isConnected() is false, an error with code -7 is shown and no
   * fetch starts. Otherwise the profile is fetched and handed to setViewState, or an error with
   * the result's code is shown. In both error cases CloseBlockSheet(true) later resets the sheet.
   */
  fun showBlockConfirmationBottomSheet(profile: String, view: AppView) {
    Log.debug(StringSource.resolve(7440), "showBlockConfirmationBottomSheet: $profile")
    pendingJob?.cancel()
    // Loading is set from a launched coroutine rather than inline, and this coroutine is not
    // stored in pendingJob.
    viewModelScope.launch {
      viewAndMetricState.value = view to LoadState.Loading
    }
    if (!isConnected().value) {
      showError(
        ShowError(
          true,
          -7,
          SocialUiEvent.CloseBlockSheet(true)
        )
      )
      return
    }
    pendingJob = viewModelScope.launch {
      val result = repo.fetchProfile(profile)
      val data = result.data
      if (data != null) {
        setViewState(data, view)
      } else {
        val error = result.error
        showError(
          ShowError(
            true,
            error?.code,
            SocialUiEvent.CloseBlockSheet(true)
          )
        )
      }
    }
  }

  /**
   * Follows the same sequence as showBlockConfirmationBottomSheet, but works on viewState and
   * reportJob and closes with CloseReportSheet.
   */
  fun showReportConfirmationBottomSheet(profile: String, view: AppView) {
    Log.debug(StringSource.fetch(7440), "showReportConfirmationBottomSheet: $profile")
    reportJob?.cancel()
    viewModelScope.launch {
      viewState.value = view to LoadState.Loading
    }
    if (!isConnected().value) {
      showError(
        ShowError(
          true,
          -7,
          SocialUiEvent.CloseReportSheet(true)
        )
      )
      return
    }
    reportJob = viewModelScope.launch {
      val result = repo.fetchProfile(profile)
      val data = result.data
      if (data != null) {
        setReportViewState(data, view)
      } else {
        val error = result.error
        showError(
          ShowError(
            true,
            error?.code,
            SocialUiEvent.CloseReportSheet(true)
          )
        )
      }
    }
  }

  /**
   * Exposes read-only views. Only this class and its subclasses, through mutablePageState, can
   * write.
   */
  fun pageStateFlow(): StateFlow<LoadState<PlayerProfile>> {
    return pageState.asStateFlow()
  }

  protected fun mutablePageState(): MutableStateFlow<LoadState<PlayerProfile>> {
    return pageState
  }

  fun viewStateFlow(): StateFlow<Pair<AppView, LoadState<PlayerProfile>>> {
    return viewState.asStateFlow()
  }

  fun viewAndMetricStateFlow(): StateFlow<Pair<AppView, LoadState<PlayerProfile>>> {
    return viewAndMetricState.asStateFlow()
  }

  fun metricsFlow(): StateFlow<ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>> {
    return metricsByName.asStateFlow()
  }

  override fun uiEventHandler(): UiEventHandler = uiEventHandler

  fun clEventHandler(): ClEventHandler = clEventHandler.value

  /**
   * Copies the inner map of the profile, or starts an empty one, sets the action, and rebuilds the
   * outer map. update reruns the lambda if another write landed in between, so concurrent actions
   * on different profiles keep each other's entries.
   */
  private fun updateActionState(profile: String, socialAction: SocialAction, newStatus: LoadState<Unit>) {
    metricsByName.update { metricsByNameMap ->
      val profileMap = metricsByNameMap[profile]?.toMutableMap() ?: mutableMapOf()
      profileMap[socialAction] = newStatus
      metricsByNameMap.toMutableMap()
        .apply { this[profile] = profileMap.toImmutableMap() }
        .toImmutableMap()
    }
  }

  /**
   * Removing an action leaves an empty inner map for the profile instead of deleting the key.
   * Clearing a profile that has no entry adds an empty one.
   */
  private fun clearActionState(profile: String, socialAction: SocialAction) {
    metricsByName.update { metricsByNameMap ->
      val profileMap = metricsByNameMap[profile]?.toMutableMap() ?: mutableMapOf()
      profileMap.remove(socialAction)
      metricsByNameMap.toMutableMap()
        .apply { this[profile] = profileMap.toImmutableMap() }
        .toImmutableMap()
    }
  }

  private fun emitEffect() {
    effects().postValue(SocialEffect.Trigger)
  }

  /**
   * Each wrapper below logs, then hands its repo call and SocialAction to invokeWithState. Only
   * the invite and unblock wrappers pass isCallerInGame; remove, block and report use its default
   * of false.
   */
  private fun declineIncomingInvite(profile: String, isCallerInGame: Boolean) {
    Log.debug(StringPool.read(7440), "declineIncomingInvite: $profile")
    invokeWithState(
      profile = profile,
      socialAction = SocialAction.DECLINE_INVITE,
      action = { repo.declineInvite(profile) },
      isCallerInGame = isCallerInGame
    )
  }

  private fun sendFriendInvite(profile: String, isCallerInGame: Boolean) {
    Log.debug(StringBank.fetch(7440), "sendFriendInvite: $profile")
    invokeWithState(
      profile = profile,
      socialAction = SocialAction.INVITE,
      action = { repo.sendFriendInvite(profile) },
      isCallerInGame = isCallerInGame
    )
  }

  private fun acceptIncomingInvite(profile: String, isCallerInGame: Boolean) {
    Log.debug(StringTable.decode(7440), "acceptIncomingInvite: $profile")
    invokeWithState(
      profile = profile,
      socialAction = SocialAction.ACCEPT_INVITE,
      action = { repo.acceptInvite(profile) },
      isCallerInGame = isCallerInGame
    )
  }

  private fun removeFriend(profile: String) {
    Log.debug(StringCache.decode(7440), "removeFriend: $profile")
    invokeWithState(
      profile = profile,
      socialAction = SocialAction.REMOVE_FRIEND,
      action = { repo.removeFriend(profile) }
    )
  }

  private fun blockPlayer(profile: String) {
    Log.debug(StringStore.decode(7440), "blockPlayer: $profile")
    invokeWithState(
      profile = profile,
      socialAction = SocialAction.BLOCK,
      action = { repo.blockPlayer(profile) }
    )
  }

  private fun reportPlayer(report: PlayerReport) {
    Log.debug(StringTable.lookup(7440), "reportPlayer: $report" + StringVault.text(7512))
    // The action state is keyed by report.playerId, so a later ClearActionState must use that id.
    invokeWithState(
      profile = report.playerId,
      socialAction = SocialAction.REPORT,
      action = { repo.reportPlayer(report) }
    )
  }

  private fun unblockPlayer(profile: String, isCallerInGame: Boolean) {
    Log.debug(StringTable.resolve(7440), "unblockPlayer: $profile")
    invokeWithState(
      profile = profile,
      socialAction = SocialAction.UNBLOCK,
      action = { repo.unblockPlayer(profile) },
      isCallerInGame = isCallerInGame
    )
  }

  // Marks the action as loading, runs it and stores the resulting state for the profile.
  private fun invokeWithState(
    profile: String,
    socialAction: SocialAction,
    action: suspend (String) -> NetflixResult<SocialOperationResult>,
    updateProfilesCache: Boolean = true,
    isCallerInGame: Boolean = false,
    isStatusIndicatorEnabled: Boolean = true
  ) {
    // Loading is set before the launch so collectors see it at once, before the action starts.
    updateActionState(profile, socialAction, LoadState.Loading)
    viewModelScope.launch {
      val result = action(profile)
      val error = result.error
      // An error takes precedence over isCallerInGame. Example: a failed accept from in-game gives
      // Failure, a successful one gives Idle, and a success outside a game gives Success(Unit).
      val newStatus: LoadState<Unit> = when {
        error != null -> {
          val code = error.code
          val message = error.message
          val logMessage = "invokeSocialActionWithStateUpdate: $code" +
            StringArchive.resolve(20) + message
          Log.error(StringTable.resolve(7440), logMessage)
          // No caller turns this off. The dialog's close event clears this action's entry, so the
          // Failure written below lasts only until the dialog is dismissed.
          if (isStatusIndicatorEnabled) {
            showError(
              ShowError(
                true,
                error.code,
                SocialUiEvent.ClearActionState(
                  profile,
                  socialAction
                )
              )
            )
          }
          LoadState.Failure(error)
        }
        isCallerInGame -> {
          LoadState.Idle
        }
        else -> LoadState.Success(Unit)
      }
      // Runs only when the action returned data. Every caller leaves updateProfilesCache at true.
      if (updateProfilesCache && result.data != null) {
        repo.fetchProfile(profile)
      }
      // Written after the optional refetch, so the action stays Loading until that fetch also
      // returns.
      updateActionState(profile, socialAction, newStatus)
    }
  }
}
