/*
 * Shows one notification for a list of achievements in a container and suspends until it has slid
 * in, stayed and slid out. clear empties the container, and cancelling the coroutine cancels the
 * running view animation.
 */
package com.netflix.nfgsdk.internal.d.a.c.e

import android.view.View
import android.view.ViewGroup
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

internal class CompositeMetrics(val container: ViewGroup) {
  suspend fun show(metrics: List<Achievement>, onClick: (List<Achievement>) -> Unit, onShown: (List<Achievement>) -> Unit) {
    if (metrics.isEmpty()) return

    val view = AchievementNotification(container.context).apply {
      body = if (metrics.size == 1) {
        metrics[0].set()
      } else {
        container.resources.getString(R.string.achievement_notification_batched_title)
      }
      // Only a single achievement gets a title; a batch shows just the batched text as its body.
      if (metrics.size == 1) {
        title = container.resources.getString(R.string.achievement_notification_single_title)
      }
      setOnClickListener {
        // The listener removes itself first, so repeated taps call onClick only once.
        setOnClickListener(null)
        onClick(metrics)
      }
    }
    container.addView(view)
    onShown(metrics.map { it })

    animate(view)
  }

  fun clear() {
    container.removeAllViews()
  }

  private suspend fun animate(view: AchievementNotification) {
    // Slide in from above the container, stay visible, then slide back out.
    val y = suspendCancellableCoroutine<Int> { cont ->
      cont.invokeOnCancellation { view.animate().cancel() }

      fun locationY(): Int {
        val loc = IntArray(2)
        container.getLocationOnScreen(loc)
        return loc[1]
      }

      fun actualAnimIn() {
        // Offset places the view above the container's top on screen; for example, a container at
        // screen y 100 with height 200 gives -300.
        val y = -(locationY() + container.height)
        view.animationIn(ANIM_DURATION_MS, translationY = y) { cont.resume(y) }
      }

      // Size and position are valid only after layout, so otherwise wait for the next layout pass;
      // the listener removes itself so the continuation resumes once.
      if (view.isLaidOut && !view.isLayoutRequested) {
        actualAnimIn()
      } else {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(v: View?, l: Int, t: Int, r: Int, b: Int, oldl: Int, oldt: Int, oldr: Int, oldb: Int) {
            v?.removeOnLayoutChangeListener(this)
            actualAnimIn()
          }
        })
      }
    }
    delay(VISIBLE_TIME_MS)
    suspendCancellableCoroutine<Unit> { cont ->
      cont.invokeOnCancellation { view.animate().cancel() }

      view.setOnClickListener(null)
      view.animationOut(ANIM_DURATION_MS, translationY = y) { cont.resume(Unit) }
    }
  }

  companion object {
    private const val ANIM_DURATION_MS = 300L
    /**
     * 2400 ms visible, between two 300 ms slides.
     */
    private const val VISIBLE_TIME_MS = 800 * 3L
  }
}
