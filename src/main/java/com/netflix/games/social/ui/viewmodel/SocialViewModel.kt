/*
 * Drives a social web view screen by turning bridge status changes, view control events and app
 * background transitions into WebViewEvent values on one shared flow. A caller asks load for a
 * view. load navigates at once when the bridge status is READY; otherwise it stores the navigation
 * as pendingAction, which the status collector runs on the main dispatcher once READY arrives.
 * Each navigation arms a spinner timer that emits Loading after 2000 ms and a load timer that
 * emits Failure 8003 after the controller's timeout. FAILED status, an Error event or a Navigated
 * event cancel both timers, so only slow loads show the spinner or time out.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.errors.DefaultErrorReporter
import com.netflix.games.social.errors.ErrorReporter
import com.netflix.games.social.ui.error.ErrorType
import com.netflix.games.social.ui.webview.BridgeState as SocialWebBridgeStatus
import com.netflix.games.social.ui.webview.ControlEvent as SocialViewState
import com.netflix.games.social.ui.webview.SocialView as SocialViewType
import com.netflix.games.social.ui.webview.SocialWebViewController as SocialWebViewManager
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.android.app.AppStateMonitor
import com.netflix.mediaclient.android.app.foregroundStates
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Turns web bridge status, web view states and app visibility into WebViewEvent events. The
 * collectors started in init run for the lifetime of viewModelScope.
 */
internal class SocialViewModel(
  private val webView: SocialWebViewManager,
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
  private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
  private val errorReporter: ErrorReporter = DefaultErrorReporter(),
) : ViewModel() {
  /**
   * Supplies the logTag used by the Log calls in this class.
   */
  companion object : LogTag(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۴ۙہ۰ۚۅۓ`(7353))

    /**
     * Holds the latest spinner timer; each start cancels the previous one, so at most one is
     * pending.
     */
    private var spinnerJob: Job? = null
    private var loadJob: Job? = null
    /**
     * Navigation deferred by load until the bridge is READY. A later deferred load replaces an
     * earlier one, and loadView clears it.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * With no subscribers tryEmit always succeeds and the newest event is replayed to the next
     * collector. With slow subscribers, tryEmit returns false and drops the event once two events
     * are buffered.
     */
    private val stateMutable = MutableSharedFlow<WebViewEvent>(replay = 1, extraBufferCapacity = 1)
    val stateFlow = stateMutable.asSharedFlow()

    /**
     * Control events (Error, Navigated, BackRequested, CloseRequested, Alert) consumed by the
     * second collector below.
     */
    private val bridgeStatus = webView.observeEvents()

    init {
      viewModelScope.launch(defaultDispatcher) {
        webView.observeState().collect { status ->
          Log.debug(logTag, "socialWebBridgeStatus: $status")
          when (status) {
            SocialWebBridgeStatus.IDLE -> {}
            SocialWebBridgeStatus.FAILED -> {
              Log.debug(logTag, "socialWebBridgeStatus: ERROR -- cancel loading jobs")

              // Cancelling both timers stops a later Loading or 8003 timeout from firing after a
              // bridge failure; no event is emitted here.
              loadJob?.cancel()
              spinnerJob?.cancel()
            }

            SocialWebBridgeStatus.LOADING -> {
              Log.debug(logTag, "socialWebBridgeStatus: LOADING -- setSpinnerTimer")
              // Restarts the spinner countdown, so Loading is emitted 2000 ms later unless
              // Navigated, Error or FAILED cancels it first.
              startSpinnerTimer()
            }

            SocialWebBridgeStatus.READY -> {
              Log.debug(logTag, "socialWebBridgeStatus: READY load pending action if any")
              // Runs the deferred navigation on the main dispatcher. loadView nulls pendingAction,
              // so a repeated READY does not navigate twice.
              viewModelScope.launch(mainDispatcher) { pendingAction?.invoke() }
            }

            SocialWebBridgeStatus.READY_FOR_INIT -> {
              Log.debug(logTag, "socialWebBridgeStatus: READY_FOR_INIT do nothing")
            }
          }
        }
      }

      viewModelScope.launch(defaultDispatcher) {
        bridgeStatus.collect { status ->
          Log.debug(logTag, "socialViewState: $status")
          when (status) {
            is SocialViewState.Error -> {
              loadJob?.cancel()
              spinnerJob?.cancel()
              // The error ends the view's render as well.
              stateMutable.tryEmit(WebViewEvent.RenderInterrupted)
              // The failure carries the bridge's error code and sub code, and the same error code
              // is then reported.
              stateMutable.tryEmit(
                WebViewEvent.Failure(
                  status.errorCode,
                  status.subCode,
                ),
              )
              errorReporter.reportError(status.errorCode)
            }

            SocialViewState.Navigated -> {
              // A completed navigation cancels both timers, so neither Loading nor the timeout
              // failure fires after Rendered.
              loadJob?.cancel()
              spinnerJob?.cancel()
              stateMutable.tryEmit(WebViewEvent.Rendered)
            }

            SocialViewState.BackRequested -> {
              stateMutable.tryEmit(WebViewEvent.FinishActivities)
            }

            SocialViewState.CloseRequested -> {
              stateMutable.tryEmit(WebViewEvent.Close)
            }

            is SocialViewState.Alert -> {
              stateMutable.tryEmit(WebViewEvent.ShowAlert(status.alert))
            }
          }
        }
      }

      viewModelScope.launch(defaultDispatcher) {
        val applicationVisibilityProvider =
          NetflixPlatformProvider.getNetflixPlatformProperty()?.getServices()?.getActivityTracker() as AppStateMonitor?
        if (applicationVisibilityProvider == null) {
          // Without the tracker this collector ends, and ResetWebView is never emitted.
          Log.error(logTag, "Failed to retrieve applicationVisibilityProvider")
          return@launch
        }
        // Only react when the app leaves the foreground.
        applicationVisibilityProvider.foregroundStates()
          .filterNot { it }
          .collect {
            Log.debug(logTag, "App is in background - checking if webview should be reset")

            // foregroundStates yields true while in foreground; after the filter, each move to
            // background emits one ResetWebView.
            stateMutable.tryEmit(WebViewEvent.ResetWebView)
          }
      }
    }

    private fun loadView(action: SocialViewType, entityId: String?) {
      Log.debug(logTag, "loadSocialView: $action")

      viewModelScope.launch(mainDispatcher) {
        val logTag = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7348)
        // The three action sheets need entityId. When it is null, only an error is logged and no
        // navigation happens, though both timers below still start.
        when (action) {
          SocialViewType.PRIVACY_SETTINGS -> {
            webView.openHome()
          }

          SocialViewType.SOCIAL_ACTION_SHEET -> {
            entityId?.let { webView.openFriends(it) } ?: run {
              Log.error(logTag, "Player ID is missing for player action view")
            }
          }

          SocialViewType.BLOCK_PLAYER_ACTION_SHEET -> {
            entityId?.let { webView.openHome(it) } ?: run {
              Log.error(logTag, "Player ID is missing for block player action view")
            }
          }

          SocialViewType.REPORT_PLAYER_ACTION_SHEET -> {
            entityId?.let { webView.openProfile(it) } ?: run {
              Log.error(logTag, "Player ID is missing for report player action view")
            }
          }

          SocialViewType.FRIENDS_LIST -> {
            webView.openFriends()
          }

          SocialViewType.BLOCKED_PLAYERS -> {
            webView.openProfile()
          }
        }
      }
      // Cleared synchronously, before the launched navigation block runs on the main dispatcher.
      pendingAction = null

      // Both timers start after the navigation is dispatched and stay armed until Navigated, Error
      // or FAILED cancels them.
      startSpinnerTimer()
      startLoadTimer()
    }

    private fun startSpinnerTimer() {
      Log.debug(logTag, u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7358))

      spinnerJob?.cancel()
      spinnerJob = viewModelScope.launch(defaultDispatcher) {
        // A grace period so quick loads never flash the loading state.
        delay(2000L)
        stateMutable.tryEmit(WebViewEvent.Loading)
      }
    }

    private fun startLoadTimer() {
      Log.debug(logTag, _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(7359))

      loadJob?.cancel()
      loadJob = viewModelScope.launch(defaultDispatcher) {
        // The timeout comes from the controller; on expiry a client failure with code 8003 is
        // emitted and reported.
        delay(webView.getLoadingTimeoutMs())
        stateMutable.tryEmit(
          WebViewEvent.Failure(
            code = 8003,
            kind = ErrorType.CLIENT,
          ),
        )
        errorReporter.reportError(8003)
      }
    }

    fun load(action: SocialViewType, entityId: String?) {
      // Reads the bridge status at call time; any status other than READY defers the navigation.
      if (webView.observeState().value != SocialWebBridgeStatus.READY) {
        // Waiting for the bridge still shows Loading after 2000 ms. The load timer starts only
        // when loadView finally runs.
        startSpinnerTimer()
        // Delay loading until the bridge status is READY
        Log.debug(logTag, _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(7360))
        // Only the most recent request survives while the bridge is not READY.
        pendingAction = { loadView(action, entityId) }
      } else {
        try {
          // An exception thrown while starting the navigation or the timers becomes a client
          // Failure with code 8002 and is reported.
          loadView(action, entityId)
        } catch (_: Exception) {
          Log.error(logTag, "Failed to load a social view")
          stateMutable.tryEmit(
            WebViewEvent.Failure(
              code = 8002,
              kind = ErrorType.CLIENT,
            ),
          )
          errorReporter.reportError(8002)
        }
      }
    }
}
