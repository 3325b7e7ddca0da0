/*
 * Keeps one floating menu-button popup per activity, keyed by the activity's hash code, and shows,
 * hides or describes it. show checks that the user is logged in and logs the call, then launches
 * showWindow. showWindow reuses the stored window if the location matches; otherwise it dismisses
 * that window and builds a new top- or bottom-aligned one. hide, clearAll and the lifecycle
 * callbacks dismiss windows and mark them not showing; all of these except hide also drop the
 * entry. The GameMenuButtonInfoProvider queries only read holders whose isShowing is true, and map
 * changes happen in coroutines launched on this scope, so they land after show or hide returns.
 */
package com.netflix.mediaclient.ui.game.menubutton

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.android.app.SimpleActivityLifecycleCallbacks
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindow
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindowBottomAligned
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindowTopAligned
import com.netflix.mediaclient.ui.impl.SdkUICL
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Centralized class to manage the current state of the game menu button
 */
class GameMenuButtonManager(
    private val sdkUILogger: SdkUICL,
    application: Application,
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob() + CoroutineName("GameMenuButtonManager"),
    // The menu flow a click on the button opens over its activity.
    private val openMenu: suspend (Activity) -> Unit = {},
) : GameMenuButtonInfoProvider, CoroutineScope {

    // State for one activity's button. It is immutable, so every change replaces the map entry
    // with a copy.
    data class GamesMenuPopupWindowHolder(
        val gameMenuButtonPopupWindow: GameMenuButtonPopupWindow,
        val isShowing: Boolean,
        val location: Location,
    )

    // Popup windows keyed by the hash code of their activity
    private val holders = mutableMapOf<Int, GamesMenuPopupWindowHolder>()
    // The last non-null agent passed to show, handed to each window's show call. Nothing here
    // clears it.
    private var userAgent: UserAgent? = null

    // For example, if the stored holder is TopLeft and BottomRight is asked for, the old window is
    // dismissed, its hide is logged, and a new bottom-aligned window replaces the entry. A click
    // on any window launches openMenu for its activity on Main.immediate.
    private suspend fun showWindow(
        activity: Activity,
        location: Location,
        reportMetric: Boolean = true,
    ) = withContext(Dispatchers.Main) {
        val activityHashCode = activity.hashCode()
        val holder = holders[activityHashCode]?.let {
            if (it.location == location) {
                it.copy(isShowing = true)
            } else {
                withContext(Dispatchers.Main) {
                    holders[activityHashCode]?.also { current ->
                        current.gameMenuButtonPopupWindow.dismiss()
                        holders[activityHashCode] = current.copy(isShowing = false)
                        sdkUILogger.logHideNetflixAccessButtonApi()
                    }
                }
                // Returning null makes the elvis below build a fresh window for the new location.
                null
            }
        } ?: GamesMenuPopupWindowHolder(
            gameMenuButtonPopupWindow = createGamesMenuPopupWindow(
                activity = activity,
                location = location,
                logger = sdkUILogger,
            ) { this@GameMenuButtonManager.launch(Dispatchers.Main.immediate) { openMenu(activity) } },
            isShowing = true,
            location = location,
        )
        // The holder is stored, already marked showing, before the window is shown, so provider
        // queries see it right away.
        holders[activityHashCode] = holder
        holder.gameMenuButtonPopupWindow.show(
            userAgent = userAgent,
            activity = activity,
            location = location,
            animate = reportMetric,
        )
    }

    fun show(
        userAgent: UserAgent?,
        activity: Activity,
        location: Location,
    ): NetflixResult<Unit> {
        // A null argument keeps the previously stored agent rather than clearing it.
        if (userAgent != null) {
            this.userAgent = userAgent
        }
        // A null or logged-out agent returns error -3 without logging or showing anything.
        if (userAgent?.isUserLoggedIn() != true) {
            return NetflixResult.withError(-3)
        }

        sdkUILogger.logShowNetflixAccessButtonApi()

        // Success is returned before the window appears, so a failure while showing is not
        // reported to the caller.
        launch {
            showWindow(
                activity = activity,
                location = location,
            )
        }
        return NetflixResult.withData(data = Unit)
    }

    fun reset() {
        GameMenuButtonPopupWindow.reset()
    }

    // Returns null both when no holder exists and when it is hidden.
    override fun getLocation(activity: Activity) = holders[activity.hashCode()]?.takeIf { it.isShowing }?.location

    // Returns screen coordinates; for example, content at (100, 40) sized 48x48 gives Rect(100,
    // 40, 148, 88). It returns an empty Rect when nothing is showing.
    override fun getRectOnScreen(activity: Activity) = holders[activity.hashCode()]?.takeIf { it.isShowing }?.gameMenuButtonPopupWindow?.let {
        val location = intArrayOf(0, 0)
        it.contentView.getLocationOnScreen(location)
        Rect(
            location[0],
            location[1],
            location[0] + it.contentView.width,
            location[1] + it.contentView.height,
        )
    } ?: Rect()

    // Registered in init so windows of destroyed or finishing activities are dismissed and
    // forgotten.
    private val applicationLifecycleCallbacks = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityDestroyed(activity: Activity) {
            val activityHashCode = activity.hashCode()
            launch {
                withContext(Dispatchers.Main) {
                    holders[activityHashCode]?.also {
                        it.gameMenuButtonPopupWindow.dismiss()
                        holders[activityHashCode] = it.copy(isShowing = false)
                        sdkUILogger.logHideNetflixAccessButtonApi()
                    }
                }
                // Removing the entry after dismissal keeps the map from holding the dead
                // activity's window.
                holders.remove(activityHashCode)
            }
        }
        override fun onActivityPaused(activity: Activity) {
            // Only a finishing pause tears down; an ordinary pause leaves the button in place.
            if (activity.isFinishing) {
                val activityHashCode = activity.hashCode()
                launch {
                    withContext(Dispatchers.Main) {
                        holders[activityHashCode]?.also {
                            it.gameMenuButtonPopupWindow.dismiss()
                            holders[activityHashCode] = it.copy(isShowing = false)
                            sdkUILogger.logHideNetflixAccessButtonApi()
                        }
                    }
                    holders.remove(activityHashCode)
                }
            }
        }
    }

    // Reports false when the holder is missing or hidden.
    override fun isWelcomeMessageShowing(activity: Activity) = holders[activity.hashCode()]?.takeIf { it.isShowing }?.gameMenuButtonPopupWindow?.isHeaderTextShowing ?: false

    // The holder is kept, so a later show with the same location reuses this window instead of
    // creating one.
    fun hide(activity: Activity): NetflixResult<Unit> {
        val activityHashCode = activity.hashCode()
        launch {
            withContext(Dispatchers.Main) {
                holders[activityHashCode]?.also {
                    it.gameMenuButtonPopupWindow.dismiss()
                    holders[activityHashCode] = it.copy(isShowing = false)
                    sdkUILogger.logHideNetflixAccessButtonApi()
                }
            }
        }
        return NetflixResult.withData(data = Unit)
    }

    fun clearAll() {
        reset()
        // The keys are copied first because the launched coroutines remove entries from the map.
        holders.keys.toList().forEach { activityHashCode ->
            launch {
                withContext(Dispatchers.Main) {
                    holders[activityHashCode]?.also {
                        it.gameMenuButtonPopupWindow.dismiss()
                        holders[activityHashCode] = it.copy(isShowing = false)
                        sdkUILogger.logHideNetflixAccessButtonApi()
                    }
                }
                holders.remove(activityHashCode)
            }
        }
    }

    companion object {
        /**
         * BottomRight and BottomLeft get a bottom-aligned window, and every other location gets a
         * top-aligned one. A click logs the selection before opening the menu.
         */
        private fun createGamesMenuPopupWindow(
            activity: Activity,
            location: Location,
            logger: SdkUICL,
            openMenu: () -> Unit,
        ): GameMenuButtonPopupWindow = when (location) {
            Location.BottomRight, Location.BottomLeft -> GameMenuButtonPopupWindowBottomAligned(
                activity,
                logger::logNetflixAccessButtonPresented,
                { logger.logNetflixAccessButtonSelected(); openMenu() },
            )
            else -> GameMenuButtonPopupWindowTopAligned(
                activity,
                logger::logNetflixAccessButtonPresented,
                { logger.logNetflixAccessButtonSelected(); openMenu() },
            )
        }
    }

    // Nothing shown here unregisters these callbacks, so they stay on the application for its
    // lifetime.
    init {
        application.registerActivityLifecycleCallbacks(applicationLifecycleCallbacks)
    }
}
