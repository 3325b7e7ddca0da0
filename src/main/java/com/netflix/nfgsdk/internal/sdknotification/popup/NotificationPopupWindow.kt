/*
 * Shows a NotificationsView in a popup at the top corner of an activity. The suspending show keeps
 * the caller waiting while the notification is displayed. The window holds the activity weakly and
 * keeps the view until dismiss clears both. getHorizontalMargin and updateContentView read that
 * stored state, so they depend on show having run first.
 */
package com.netflix.nfgsdk.internal.sdknotification.popup

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.util.ConfigurationUtils
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.mediaclient.util.l10n.LocalizationUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import unnamed.StringTableAdapterC

/**
 * Subclass of [NetflixPopupWindow] that shows a [NotificationsView].
 * The button info provider is used to adjust its horizontal margin.
 */
class NotificationPopupWindow(
    context: Context,
    private val buttonInfoProvider: GameMenuButtonInfoProvider
) : NetflixPopupWindow(context) {
    val transitionAnimTimeMs = context.resources.getInteger(R.integer.activity_transition_anim_time_ms)

    private var activityRef: WeakReference<Activity>? = null
    private var notificationsView: NotificationsView? = null

    override fun dismiss() {
        notificationsView = null
        activityRef?.clear()
        activityRef = null
        super.dismiss()
    }

    override fun getHorizontalMargin(gravity: Int): Int {
        return (
            (activityRef?.get()?.let { activity ->
                val activityWidth = with(WindowUtils) { activity.windowBounds }.width()
                val rect = buttonInfoProvider.getRectOnScreen(activity)
                // The offset applies only when the button is at the top right and the gravity is
                // exactly TOP|RIGHT. For example, a width of 1080 and rect.left of 960 give 120
                // plus the base margin; any other case adds 0.
                if (buttonInfoProvider.getLocation(activity) == Location.TopRight && gravity == Gravity.TOP or Gravity.RIGHT)
                    activityWidth - rect.left
                else
                    0
            } ?: 0) + super.getHorizontalMargin(gravity)
            )
    }

    suspend fun show(
        activity: Activity,
        notificationsView: NotificationsView,
        showAnimation: suspend () -> Unit
    ) {
        activityRef = WeakReference(activity)
        this.notificationsView = notificationsView
        // The first locale of the localized context picks the corner: right-to-left gets TOP|LEFT
        // and all others get TOP|RIGHT.
        show(
            activity,
            if (TextUtils.getLayoutDirectionFromLocale(LocalizationUtils.getLocalizedContext(activity).resources.configuration.locales[0]) == View.LAYOUT_DIRECTION_RTL)
                Gravity.TOP or Gravity.LEFT
            else
                Gravity.TOP or Gravity.RIGHT
        )

        // Runs in the caller's coroutine context, so the entrance animation starts 300 ms after
        // the popup shows.
        val showAnimJob = CoroutineScope(coroutineContext).async {
            delay(NOTIFICATION_POPUP_ACTIVITY_ANIMATION_DELAY_MS)
            showAnimation()
        }

        val delayMsStr = ConfigurationUtils.safeGetConfigurationValue(activity, StringTableAdapterC.get(14860), "")
        // A missing or empty configuration value falls back to 2400 ms. A non-numeric value makes
        // toLong throw NumberFormatException.
        delay(if (delayMsStr.isNullOrEmpty()) NOTIFICATION_POPUP_DELAY_MS else delayMsStr.toLong())
        // Suspension ends only after both the display delay and the animation job finish, so a
        // slow animation lengthens the wait past the delay.
        showAnimJob.await()
    }

    override fun updateContentView(context: Context) {
        // Uses the view stored by show; after dismiss that view is null.
        setContentView(notificationsView)
    }

    companion object {
        const val NOTIFICATION_POPUP_ACTIVITY_ANIMATION_DELAY_MS = 300L
        const val NOTIFICATION_POPUP_DELAY_MS = 2400L
    }
}
