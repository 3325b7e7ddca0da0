package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.android.app.SimpleActivityLifecycleCallbacks
import com.netflix.mediaclient.util.l10n.LocalizationUtils
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationPopupWindow as NotificationPopup
import com.netflix.nfgsdk.internal.sdknotification.repository.NotificationRepository as NotificationItem
import java.lang.ref.WeakReference
import java.util.Deque
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Coordinates SDK notifications and shows them one at a time over the current resumed activity.
 *
 * Lifecycle/active-activity model:
 * - Tracks the current resumed activity for the view, or null if not available.
 *
 * Queue model:
 * - pendingQueue: FIFO queue of notifications waiting to be shown.
 * - Multiple "show requests" can be emitted. A show request is triggered in these conditions:
 *   1) a new notification is queued
 *   2) a new activity becomes the resumed activity
 * - Showing waits while the welcome message is showing.
 */
class SdkNotificationManager(
    private val context: Context,
    private val activityTracker: ActivityTracker,
    private val buttonInfoProvider: GameMenuButtonInfoProvider,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("SdkNotificationManager"),
) : CoroutineScope {

    private var activityRef: WeakReference<Activity>? = null
    private var showJob: Job? = null
    private val pendingQueue: Deque<NotificationItem> =
        ConcurrentLinkedDeque<NotificationItem>()
    /**
     * Replay of one keeps a show request emitted while no collector is active (for example during
     * the start delay), so the next collector still drains the queue.
     */
    private val showRequests = MutableSharedFlow<Unit>(replay = 1)
    private val shownItems = mutableListOf<NotificationItem>()
    private val mutex = Mutex()
    private val sourcesJob = SupervisorJob(coroutineContext[Job])

    private val lifecycleCallbacks = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            // Resuming the already tracked activity keeps the running job and its delay.
            if (activityRef?.get() == activity)
                return
            startShowing(activity, 1_000L)
        }

        override fun onActivityPaused(activity: Activity) {
            if (activityRef?.get() == activity) {
                clearActivity()
            }
        }
    }

    init {
        activityTracker.currentActivity()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                startShowing(activity, 3_000L)
            }
        }
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            lifecycleCallbacks
        )
    }

    fun dispose() {
        (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(
            lifecycleCallbacks
        )
        clearActivity()
        sourcesJob.cancelChildren()
        pendingQueue.clear()
        // Drops any stored request so a later collector does not start from a stale one.
        showRequests.resetReplayCache()
        launch {
            mutex.withLock {
                shownItems.clear()
            }
        }
    }

    // This method does not need to suspend or wait for the notification to be marked as shown.
    // It just adds a notification to the queue asynchronously.
    fun register(item: NotificationItem) {
        launch(sourcesJob) {
            mutex.withLock {
                shownItems += item
            }
            // Every update re-adds the same item, so one item can sit in the queue more than once.
            item.observeChanges().collect {
                pendingQueue.add(item)
                showRequests.emit(Unit)
            }
        }
    }

    // Shows a single notification on the main thread over the tracked activity.
    private suspend fun showNotification(item: NotificationItem) {
        val activity = activityRef?.get() ?: run {
            pendingQueue.offerFirst(item)
            return
        }
        // One token per showing ties the view, click, user action and shown mark together.
        val token = UUID.randomUUID().toString()
        withContext(Dispatchers.Main) {
            val context = LocalizationUtils.getLocalizedContext(activity.applicationContext)
            val view = item.fetchNotifications(context, token) ?: return@withContext
            val popup = NotificationPopup(LocalizationUtils.getLocalizedContext(activity), buttonInfoProvider)
            var winnerClicked = false
            view.setOnClickListener {
                // Removing the listener makes repeated taps trigger one click callback per
                // showing.
                it.setOnClickListener(null)
                item.register(activity, token)
            }
            try {
                // show the popup, then mark the notification as shown
                popup.show(activity, view) {
                    item.dismiss(token)
                    // Set only after the user action returns; cancellation before that point
                    // requeues the item.
                    winnerClicked = true
                }
                item.save(token)
            } catch (e: CancellationException) {
                // put the notification back at the front of the queue unless the user action completed
                Log.d(TAG, "checkAndShowNotification: cancelled")
                if (!winnerClicked) {
                    // Front insertion keeps FIFO order: the interrupted item is shown first on the
                    // next drain.
                    pendingQueue.offerFirst(item)
                }
            } finally {
                popup.dismiss()
            }
            // Spaces consecutive popups; this suspends the main dispatcher without blocking it.
            delay(popup.transitionAnimTimeMs.toLong())
        }
    }

    private fun clearActivity() {
        activityRef = null
        showJob?.cancel()
        showJob = null
    }

    private fun startShowing(
        activity: Activity,
        delayMs: Long
    ) {
        // Cancels the previous collector so only one job shows popups at a time.
        clearActivity()
        activityRef = WeakReference(activity)
        showJob = launch {
            // wait before showing
            delay(delayMs)
            // then start collecting events
            showRequests.collect {
                // suspend until the welcome screen is no longer showing.
                while (buttonInfoProvider.isWelcomeMessageShowing(activity))
                    delay(500L)
                // Process every queued item
                while (pendingQueue.size > 0 && activityRef?.get() != null) {
                    // Poll can still return null if the queue emptied after the size check;
                    // continue re-checks the size.
                    val item = pendingQueue.poll() ?: continue
                    showNotification(item)
                }
            }
        }
        // Queues a request so items already pending are shown after the delay even if no new
        // notification arrives.
        showRequests.tryEmit(Unit)
    }

    companion object {
        private const val TAG = "TAG"
    }
}
