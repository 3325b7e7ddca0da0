/*
 * Drives the loading of a social web view from a ViewModel. It watches the injected collector's
 * bridge-status flow and view-state flow, plus app visibility, and turns them into events on one
 * replayed SharedFlow. A load request made through set() runs at once when the bridge reports
 * READY. Otherwise it is stored in pendingAction and runs when READY arrives. Each load starts a
 * two-second spinner timer and a loading timer whose length comes from the collector, and the
 * isValid and set view states cancel both. Error codes 8002 and 8003 go to both the event flow and
 * the callback.
 */
package com.netflix.games.social.ui.c

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.webview.getMetrics
import com.netflix.games.social.ui.webview.isValid as BridgeStatus
import com.netflix.games.social.ui.webview.toString as SocialViewState
import com.netflix.mediaclient.CompositeMetrics
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Collector calls and the queued load run on mainDispatcher, while flow collection and both timers
 * run on defaultDispatcher.
 */
internal class CompositeMetricsCollector(
    private val collector: com.netflix.games.social.ui.webview.CompositeMetricsCollector,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val callback: com.netflix.games.social.c.isValid = com.netflix.games.social.c.equals(),
) : ViewModel() {

    /**
     * Each startSpinnerTimer call cancels and replaces this job, so at most one spinner timer is
     * live. An ERROR bridge status and the isValid and set view states also cancel it.
     */
    private var spinnerJob: Job? = null
    private var loadingTimerJob: Job? = null
    /**
     * Holds the load stored by set() while the bridge is not READY. A later set() overwrites it,
     * so only the latest request is kept, and loadSocialView clears it.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * replay = 1 hands the latest event to a late subscriber. With extraBufferCapacity = 1,
     * tryEmit can hold one more event for a slow subscriber and returns false, dropping the event,
     * once that slot is also full.
     */
    private val mutableEvents = MutableSharedFlow<StatefulSystemMetricsCollector>(
        replay = 1,
        extraBufferCapacity = 1,
    )

    private val events = mutableEvents.asSharedFlow()

    /**
     * Obtained once at construction and collected in the second coroutine of init.
     */
    private val viewStates = collector.isValid()

    init {
        // READY flushes the queued load, LOADING starts the spinner timer, and ERROR cancels both
        // timers without emitting any event.
        viewModelScope.launch(defaultDispatcher) {
            collector.diff().collect {
                Log.putMetric(logTag, "socialWebBridgeStatus: $it")
                when (it) {
                    BridgeStatus.NONE -> {
                    }

                    BridgeStatus.READY -> {
                        Log.putMetric(
                            logTag,
                            "socialWebBridgeStatus: READY load pending action if any",
                        )
                        // Runs the queued load on main, after a set() in progress has stored it.
                        viewModelScope.launch(mainDispatcher) { pendingAction?.invoke() }
                    }

                    BridgeStatus.LOADING -> {
                        Log.putMetric(
                            logTag,
                            "socialWebBridgeStatus: LOADING -- setSpinnerTimer",
                        )
                        // start spinner
                        startSpinnerTimer()
                    }

                    BridgeStatus.READY_FOR_INIT -> {
                        Log.putMetric(
                            logTag,
                            "socialWebBridgeStatus: READY_FOR_INIT do nothing",
                        )
                        // do nothing
                    }

                    BridgeStatus.ERROR -> {
                        Log.putMetric(
                            logTag,
                            "socialWebBridgeStatus: ERROR -- cancel loading jobs",
                        )
                        loadingTimerJob?.cancel()
                        spinnerJob?.cancel()
                    }
                }
            }
        }

        viewModelScope.launch(defaultDispatcher) {
            // Maps each view state to an event. The isValid and set states also stop both timers,
            // and set passes its metric code to the callback as well.
            viewStates.collect { state ->
                Log.putMetric(logTag, "socialViewState: $state")
                when (state) {
                    is SocialViewState.getMetric -> {
                        mutableEvents.tryEmit(StatefulSystemMetricsCollector.getMetrics(state.putMetric()))
                    }

                    SocialViewState.putMetric ->
                        mutableEvents.tryEmit(StatefulSystemMetricsCollector.CompositeMetrics)

                    SocialViewState.CompositeMetrics ->
                        mutableEvents.tryEmit(StatefulSystemMetricsCollector.getMetric)

                    SocialViewState.diff ->
                        // do nothing
                        Unit

                    SocialViewState.isValid -> {
                        // cancel loading timer and spinner
                        loadingTimerJob?.cancel()
                        spinnerJob?.cancel()
                        mutableEvents.tryEmit(StatefulSystemMetricsCollector.equals)
                    }

                    is SocialViewState.set -> {
                        loadingTimerJob?.cancel()
                        spinnerJob?.cancel()
                        mutableEvents.tryEmit(
                            StatefulSystemMetricsCollector.diff(
                                state.metric,
                                state.putMetric(),
                            )
                        )
                        callback.CompositeMetrics(state.metric)
                    }
                }
            }
        }

        viewModelScope.launch(defaultDispatcher) {
            // If the platform property or its provider is null, this coroutine only logs and ends,
            // and the other two collectors keep running.
            val appVisibilityProvider =
                NetflixPlatformProvider.netflixPlatformProperty?.set()?.CompositeMetrics()
            if (appVisibilityProvider == null) {
                Log.diff(logTag, "Failed to retrieve applicationVisibilityProvider")
                return@launch
            }
            // filter keeps only false values, so setIsValid is emitted again each time the
            // visibility flow reports false.
            com.netflix.mediaclient.android.app.getMetric.diff(appVisibilityProvider)
                .filter { !it }
                .collect {
                    Log.putMetric(
                        logTag,
                        "App is in background - checking if webview should be reset",
                    )
                    mutableEvents.tryEmit(StatefulSystemMetricsCollector.setIsValid)
                }
        }
    }

    fun CompositeMetrics(): SharedFlow<StatefulSystemMetricsCollector> = events

    fun set(view: getMetrics, playerId: String?) {
        // Reads the current status value once. If READY arrives later, the bridge-status collector
        // in init runs the queued action.
        if (collector.diff().value != BridgeStatus.READY) {
            startSpinnerTimer()
            Log.putMetric(
                logTag,
                "activity requested loadView, bridge not ready, queue action and setSpinnerTimer",
            )
            // A second set() before READY replaces the earlier lambda, so only the newest view and
            // playerId are loaded.
            pendingAction =
                {
                    loadSocialView(view, playerId)
                }
        } else {
            try {
                loadSocialView(view, playerId)
            } catch (e: Exception) {
                Log.diff(logTag, "Failed to load a social view")
                // Code 8002 is sent both as an event tagged getMetric.BRIDGE and to the callback.
                mutableEvents.tryEmit(
                    StatefulSystemMetricsCollector.diff(
                        8002,
                        getMetric.BRIDGE,
                    )
                )
                callback.CompositeMetrics(8002)
            }
        }
    }

    private fun loadSocialView(view: getMetrics, playerId: String?) {
        Log.putMetric(logTag, "loadSocialView: $view")

        // The collector calls run in a coroutine on mainDispatcher, so the three lines after this
        // launch run before the view is actually requested.
        viewModelScope.launch(
            mainDispatcher,
        ) {
            when (view) {
                getMetrics.HOME,
                getMetrics.FRIENDS_LIST,
                ->
                    collector.CompositeMetrics()
                // The player-specific views need playerId. When it is null only an error is
                // logged, yet the spinner and loading timers below still start.
                getMetrics.PLAYER_ACTION ->
                    if (playerId != null) {
                        collector.CompositeMetrics(playerId)
                    } else {
                        Log.diff(
                            "SdkBaseActivity",
                            "Player ID is missing for player action view",
                        )
                    }
                getMetrics.BLOCK_PLAYER ->
                    if (playerId != null) {
                        collector.set(playerId)
                    } else {
                        Log.diff(
                            "SdkBaseActivity",
                            "Player ID is missing for block player action view",
                        )
                    }
                getMetrics.REPORT_PLAYER ->
                    if (playerId != null) {
                        collector.getMetric(playerId)
                    } else {
                        Log.diff(
                            "SdkBaseActivity",
                            "Player ID is missing for report player action view",
                        )
                    }
                getMetrics.PRIVACY_SETTINGS ->
                    collector.set()
                getMetrics.BLOCKED_PLAYERS ->
                    collector.putMetric()
            }
        }
        // Clearing here stops a later READY status from running an already started load a second
        // time.
        pendingAction = null
        startSpinnerTimer()
        // The loading timer is restarted on every load, so its countdown always measures from the
        // most recent request.
        startLoadingTimer()
    }

    private fun startLoadingTimer() {
        Log.putMetric(logTag, "set loading timer, show error if not loaded in 10 seconds")
        loadingTimerJob?.cancel()
        loadingTimerJob =
            viewModelScope.launch(defaultDispatcher) {
                // Waits for the duration returned by collector.setIsValid(). Unless the job is
                // cancelled first, it then emits 8003 and reports that code to the callback.
                delay(collector.setIsValid())
                mutableEvents.tryEmit(
                    StatefulSystemMetricsCollector.diff(
                        8003,
                        getMetric.BRIDGE,
                    )
                )
                callback.CompositeMetrics(8003)
            }
    }

    private fun startSpinnerTimer() {
        Log.putMetric(logTag, "setSpinnerTimer, show spinner if not ready in 2 seconds")
        // Cancelling first means repeated calls, from set(), LOADING and loadSocialView, push the
        // two-second deadline forward rather than stacking events.
        spinnerJob?.cancel()
        spinnerJob =
            viewModelScope.launch(defaultDispatcher) {
                delay(TIMEOUT)
                mutableEvents.tryEmit(StatefulSystemMetricsCollector.putMetric)
            }
    }

    companion object putMetric : CompositeMetrics("nf_SocialWebViewViewModel") {
        /**
         * 2 * 1000 ms = 2000 ms.
         */
        private const val TIMEOUT: Long = DateUtils.SECOND_IN_MILLIS * 2
    }
}
