/*
 * A popup window whose content is the presenter's non-clipping container. showAchievements opens
 * the window, then suspends through the whole notification cycle, and dismiss also empties the
 * container.
 */
package com.netflix.nfgsdk.internal.progression.achievements.ui.popup

import android.app.Activity
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

class AchievementPopup(context: Context) : NetflixPopupWindow(context) {
    private val metrics = AchievementNotificationPresenter(ClippingFrameLayout(context))

    suspend fun showAchievements(
        activity: Activity,
        achievements: List<Achievement>,
        onClick: (List<Achievement>) -> Unit,
        onShown: (List<Achievement>) -> Unit
    ) {
        // The window is opened first because the presenter reads the container's screen position
        // to place the slide-in.
        show(activity)
        metrics.show(achievements, onClick, onShown)
    }

    override fun dismiss() {
        super.dismiss()
        metrics.clear()
    }

    override fun updateContentView(context: Context) {
        // Content is set only once, so later calls keep the same container.
        if (contentView == null) {
            setContentView(metrics.container)
        }
    }
}
