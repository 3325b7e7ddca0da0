/*
 * Shows composable content in a ComposeView laid over the activity's content container. It creates
 * that view when none exists and queues any later request that does not replace the current one.
 * Both showOverlay and dismiss change currentView through getAndUpdate, and the lambda's return
 * value becomes the new state. showOrQueue reuses or creates the view, showPending swaps in the
 * next queued item, and removeOverlay detaches the view and yields null. currentOnDispose holds
 * the callback for whatever content is on screen.
 */
package com.netflix.android.widgetry.utils.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as TaggedLogger
import java.util.concurrent.atomic.AtomicReference
import unnamed.StringTable8

class ComposeViewOverlayManager(
    private val activity: ComponentActivity,
) {

    /**
     * Supplies the tag that getLogTag() returns for the error log in showOrQueue.
     */
    companion object : TaggedLogger(StringTable8.get(1545))

    /**
     * The attached overlay view, or null when none is shown.
     */
    private val currentView: AtomicReference<ComposeView?> = AtomicReference(null)
    /**
     * Requests made with replace false while a view is showing; dismiss takes them from the front,
     * so they appear in the order they arrived.
     */
    private val pending: MutableList<PendingOverlay> = ArrayList()
    /**
     * Callback of the content now on screen; showOrQueue invokes it only when replace is true and
     * a view already exists.
     */
    private val currentOnDispose = AtomicReference<() -> Unit>()

    fun showOverlay(replace: Boolean, onDispose: () -> Unit, content: @Composable () -> Unit) {
        currentView.getAndUpdate { currentView: ComposeView? ->
            showOrQueue(
                replace = replace,
                onDispose = onDispose,
                content = content,
                view = currentView
            )
        }
    }

    private fun showOrQueue(
        replace: Boolean,
        onDispose: () -> Unit,
        content: @Composable () -> Unit,
        view: ComposeView?
    ): ComposeView? {
        return if (view != null) {
            // There's an overlay in use: replace it or queue the new one
            if (replace) {
                // The old content's callback runs before its composition is disposed and the new
                // content is set.
                currentOnDispose.get().invoke()
                view.disposeComposition()
                view.setContent { content() }
                currentOnDispose.set(onDispose)
            } else {
                // The request waits in the queue; returning view unchanged keeps the current
                // content on screen.
                pending.add(PendingOverlay(content, onDispose))
            }
            view
        } else {
            // has no view, needs to create one
            val cmp = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(activity)
            // If the activity has no content container, newView stays null and the error is
            // logged. currentView then stays null, so the next showOverlay tries to create the
            // view again.
            val newView = activity.findViewById<ViewGroup?>(android.R.id.content)?.let { container ->
                ComposeView(activity).also {
                    container.addView(it)
                    // Disposes the composition when the activity's lifecycle is destroyed.
                    it.setViewCompositionStrategy(cmp)
                    // The owners are set on the view itself so its composition finds a lifecycle
                    // and saved-state registry from the view.
                    it.setViewTreeLifecycleOwner(activity)
                    it.setViewTreeSavedStateRegistryOwner(activity)
                }
            }
            if (newView == null) {
                Log.error(getLogTag(), "Couldn't create compose overlay view")
            } else {
                newView.setContent { content() }
                currentOnDispose.set(onDispose)
            }
            return newView
        }
    }

    fun dismiss() {
        // One queued item takes over the same view; with nothing queued the view is removed. For
        // example, after three showOverlay calls with replace false, the first dismiss shows the
        // second item, the next shows the third, and the third dismiss removes the view.
        val next = pending.removeFirstOrNull()
        if (next != null) {
            // There's still pending items to show
            currentView.getAndUpdate { currentView: ComposeView? ->
                showPending(next, currentView)
            }
        } else {
            currentView.getAndUpdate { currentView: ComposeView? ->
                removeOverlay(currentView)
            }
        }
    }

    private fun showPending(
        next: PendingOverlay,
        currentView: ComposeView?
    ): ComposeView? {
        return if (currentView != null) {
            currentView.disposeComposition()

            currentView.setContent { next.content() }
            // From here a replacing showOverlay will run next.onDispose.
            currentOnDispose.set(next.onDispose)
            currentView
        } else {
            // Shouldn't occur; there is no view to show the pending overlay in.
            null
        }
    }

    /**
     * Returns null in every case, so currentView is cleared even when the container lookup fails.
     */
    private fun removeOverlay(currentView: ComposeView?): ComposeView? {
        if (currentView != null) {
            currentView.disposeComposition()
            activity.findViewById<ViewGroup?>(android.R.id.content)?.let {
                it.removeView(currentView)
            }
        }
        return null
    }
}
