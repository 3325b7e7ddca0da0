/*
 * Shows a batch of achievements as one notification view inside a container, slides it in, holds
 * it, slides it out, and suspends the caller until the exit ends. show builds the view, sets a
 * click handler that fires once, adds the view and reports the batch as shown before running the
 * animation. runAnimation works out an offscreen offset from the container's screen position,
 * waiting for layout first if needed, and reuses that offset for the exit. clear removes every
 * view from the container.
 */
package com.netflix.nfgsdk.internal.progression.achievements.ui.popup

import android.view.View
import android.view.ViewGroup
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AchievementNotificationPresenter(
    val container: ViewGroup
) {
    suspend fun show(
        achievements: List<Achievement>,
        onClick: (List<Achievement>) -> Unit,
        onShown: (List<Achievement>) -> Unit
    ) {
        // An empty list adds no view and calls neither callback.
        if (achievements.isEmpty()) return

        val view = AchievementNotificationView(container.context)
        // One achievement shows its localized title as the body under a fixed heading; several are
        // merged into one generic body line and the title is not set.
        if (achievements.size == 1) {
            view.body = achievements[0].localizedTitle
            view.title = container.resources.getString(R.string.achievement_notification_single_title)
        } else {
            view.body = container.resources.getString(R.string.achievement_notification_batched_title)
        }

        view.setOnClickListener {
            // The listener is removed before onClick runs, so a second tap cannot report the same
            // batch again.
            view.setOnClickListener(null)
            onClick(achievements)
        }

        container.addView(view)
        // onShown gets its own ArrayList copy, not the caller's list.
        onShown(ArrayList(achievements))

        runAnimation(view)
    }

    private suspend fun runAnimation(view: NotificationsView) {
        // Slides the view in from above the container; resumes with the offset used, so the exit animation returns to it.
        val offscreenY = suspendCancellableCoroutine<Int> { continuation ->
            continuation.invokeOnCancellation { view.animate().cancel() }

            // The offset needs real screen positions and height, which are only reliable after
            // layout. Example: a container at screen y 100 with height 200 gives an offset of
            // -300.
            if (view.isLaidOut && !view.isLayoutRequested) {
                val offset = -(locationOnScreenY(container) + container.height)
                view.animationIn(
                    animationDuration = 300,
                    startY = offset
                ) {
                    continuation.resume(offset)
                }
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself so a later relayout cannot start the
                        // animation again or resume the continuation a second time, which would
                        // throw.
                        v!!.removeOnLayoutChangeListener(this)
                        val recalculatedOffscreenY = -(locationOnScreenY(container) + container.height)
                        view.animationIn(
                            animationDuration = 300,
                            startY = recalculatedOffscreenY
                        ) {
                            continuation.resume(recalculatedOffscreenY)
                        }
                    }
                })
            }
        }

        // The view stays visible for 2400 ms after the slide-in finishes.
        delay(2400)

        // Taps are ignored once the exit starts.
        view.setOnClickListener(null)

        // Suspends until the exit animation ends; on cancellation the running animator is stopped.
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation { view.animate().cancel() }
            view.animationOut(
                animationDuration = 300,
                endY = offscreenY
            ) {
                continuation.resume(Unit)
            }
        }
    }

    fun clear() {
        container.removeAllViews()
    }

    /**
     * Index 1 of the array filled by getLocationOnScreen is the y coordinate.
     */
    private fun locationOnScreenY(v: View): Int {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        return location[1]
    }

    companion object
}
