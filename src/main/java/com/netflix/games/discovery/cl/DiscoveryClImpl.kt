/*
 * Turns game discovery interactions into events sent through the static Logger, with network
 * errors going to a separate error logger built on a default logger. Presentation is deduplicated
 * in two ways: the flag lets presentedView log once for the instance's lifetime, while the set
 * lets presented log each tracking info once until clear() empties it. Button, selection and
 * metadata methods log on every call. viewDetails wraps a nested navigation-level session inside a
 * Navigate session before logging the selection.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.CrossPlatformSharedMetadata
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.cl.ClErrorLogger as ErrorLogger
import com.netflix.mediaclient.LogTag as TagHolder
import unnamed.StringTable3
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class DiscoveryClImpl : DiscoveryCl {

    /**
     * Deduplication relies on TrackingInfo equality; GameTrackingInfo compares all seven fields,
     * so two infos that differ only in rank or requestId are both logged.
     */
    private val presentedInfos = mutableSetOf<TrackingInfo>()
    /**
     * clear() does not reset this, so presentedView stays silent after its first call even across
     * clears.
     */
    private var presentedFlag = AtomicBoolean(false)

    private val clLogger = DefaultClLogger()
    private val errorReporter = ErrorLogger(clLogger)

    override fun clear() {
        presentedInfos.clear()
    }

    // Logged only once per instance
    fun presentedView(appView: AppView) {
        if (presentedFlag.get().not()) {
            presentedFlag.set(true)

            Logger.logEvent(
                Presented(
                    appView,
                    false,
                    null
                )
            )
        }
    }


    // Each tracking info is logged as presented only once until clear()
    override fun presented(trackingInfo: TrackingInfo) {
        // add returns false for an info already in the set, which suppresses the repeat event.
        if (presentedInfos.add(trackingInfo)) {
            Logger.logEvent(
                Presented(
                    AppView.boxArt,
                    false,
                    trackingInfo
                )
            )
        }
    }


    /**
     * Unlike presented, neither event here passes through presentedInfos, so every call logs the
     * box art again.
     */
    fun presentedButtons(trackingInfo: TrackingInfo, isLaunch: Boolean){

        val view = if(isLaunch){
            AppView.gameLaunchButton
        }else{
            AppView.gameInstallButton
        }
        // Overall Box Art Presented (no Command)
        Logger.logEvent(
            Presented(
                AppView.boxArt,
                false,
                trackingInfo
            )
        )

        // Actual Button Presented
        Logger.logEvent(
            Presented(
                view,
                false,
                trackingInfo
            )
        )

    }

    override fun newRequestId(): String {
        // Returns a fresh random UUID string on every call; nothing here stores or reuses it.
        return UUID.randomUUID().toString()
    }

    override fun selected(trackingInfo: TrackingInfo) {

        // Overall Box Art selected
        Logger.logEvent(
            Selected(
                AppView.boxArt,
                null,
                CommandValue.SelectCommand,
                trackingInfo
            )
        )
    }


    fun selectedButton(trackingInfo: TrackingInfo, isLaunch: Boolean){

        // isLaunch picks the view and the command together; for example, false gives
        // gameInstallButton with GameInstallCommand.
        val (view, commandVal) = if(isLaunch){
            Pair(AppView.gameLaunchButton, CommandValue.GameLaunchCommand)
        }else{
            Pair(AppView.gameInstallButton, CommandValue.GameInstallCommand)
        }
        // Actual Button Selected
        Logger.logEvent(
            Selected(
                view,
                null,
                commandVal,
                trackingInfo
            )
        )
    }

    override fun networkError(scenario: String, error: Throwable?) {
        // A null error, or one with a null message, is reported as Unknown, and scenario is
        // appended after a fixed prefix.
        errorReporter.logError(
            ErrorType.network,
            "GameDiscoveryNetworkError: $scenario",
            error?.message ?: "Unknown"
        )
    }

    fun selectedView(appView: AppView, commandValue: CommandValue){
        // No tracking info is attached, so this event ties only to the given view and command.
        Logger.logEvent(
            Selected(
                appView,
                null,
                commandValue,
                null
            )
        )
    }

    override fun viewDetails(trackingInfo: TrackingInfo) {
        val navigateSessionId = Logger.startSession(
            Navigate(
                AppView.gameDetails,
                null,
                CommandValue.ViewGameDetailsCommand,
                trackingInfo
            )
        )
        // The navigation-level session opens and closes at once, nested inside the Navigate
        // session, which must stay open until it ends.
        Logger.endSession(
            Logger.startSession(
                NavigationLevel(
                    AppView.gameDetails,
                    trackingInfo
                )
            )
        )
        Logger.endSession(navigateSessionId)
        // Logged after both sessions end, on box art with the same view-details command.
        Logger.logEvent(
            Selected(
                AppView.boxArt,
                null,
                CommandValue.ViewGameDetailsCommand,
                trackingInfo
            )
        )
    }

    override fun sharedMetadata(trackingInfo: TrackingInfo, value: String) {
        Logger.logEvent(
            CrossPlatformSharedMetadata(value, trackingInfo)
        )
    }

    companion object : TagHolder(StringTable3.lookup(5381))
}
