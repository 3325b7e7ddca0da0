/*
 * Popup window whose content is the unclipped frame layout of a CompositeMetrics. showAchievements
 * opens the window, then suspends while the notification slides in, stays and slides out, and
 * dismiss removes the notification views.
 */
package com.netflix.nfgsdk.internal.d.a.c.e

import android.app.Activity
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

/** Popup window showing achievement notifications. */
internal class AchievementPopup(context: Context) : NetflixPopupWindow(context) {
  private val metrics = CompositeMetrics(UnclippedFrameLayout(context))

  suspend fun showAchievements(anchor: Activity, achievements: List<Achievement>, onClick: (List<Achievement>) -> Unit,
                           onShown: (List<Achievement>) -> Unit) {
    show(anchor)
    metrics.show(achievements, onClick, onShown)
  }

  override fun dismiss() {
    super.dismiss()
    metrics.clear()
  }

  override fun updateContentView(context: Context) {
    // Sets the container only once, when the popup has no content view yet.
    if (contentView == null) {
      setContentView(metrics.container)
    }
  }
}
