/*
 * Two Glide targets put a loaded drawable in place as a background: one sets it on a single view,
 * the other on an activity's window. Glide calls onResourceReady, which hands the drawable to the
 * apply method of each target. The window target moves the work to the UI thread and skips it if
 * the activity is finishing or destroyed. Neither target acts on the transition or on a cleared
 * load.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.netflix.mediaclient.Log

class BackgroundTargets {
    class ViewBackgroundTarget(private val view: View) : com.bumptech.glide.request.target.CustomTarget<Drawable>() {

        companion object {
            const val COUNT = 8
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
        ) {
            applyBackground(resource, transition)
        }

        /**
         * Nothing is undone when Glide clears the load, so the last drawable stays as the view's
         * background.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}

        fun applyBackground(
            drawable: Drawable,
            transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
        ) {
            // The transition is not used, so the drawable is swapped in at once with no animation.
            view.background = drawable
        }
    }

    class WindowBackgroundTarget(private val activity: Activity) : com.bumptech.glide.request.target.CustomTarget<Drawable>() {

        companion object {
            const val COUNT = 8

            private const val TAG = "SafeWindowBackgroundTarget"
            private fun applyWindowBackground(
                window: WindowBackgroundTarget,
                resource: Drawable
            ) {
                // runOnUiThread may post this block for later, by which time the activity can be
                // finishing or destroyed, so the window is left alone in that case.
                val finishing = window.activity.isFinishing || window.activity.isDestroyed
                if (!finishing) {
                    window.activity.window.setBackgroundDrawable(resource)
                }
            }
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
        ) {
            setWindowBackground(resource, transition)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}

        fun setWindowBackground(
            resource: Drawable,
            transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
        ) {
            // On the UI thread runOnUiThread runs the block at once, so its exceptions reach this
            // catch. From any other thread the block is posted, and a failure when it later runs
            // is not caught here.
            try {
                activity.runOnUiThread {
                    applyWindowBackground(this@WindowBackgroundTarget, resource)
                }
            } catch (e: Exception) {
                Log.error(TAG, "Failed to set window background", e)
            }
        }
    }
}
