/*
 * Follows whichever activity is in the foreground and, once the achievements repository emits a
 * non-empty list, passes that activity, the list and a sync callback to the session. Activity
 * lifecycle callbacks drive it: a resume starts tracking, and a pause of the tracked activity
 * stops it. Tracking and clearing share activityRef and refreshJob, so at most one refresh job is
 * held at a time.
 */
package com.netflix.nfgsdk.internal.d.a.c

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.provider.RepoProvider
import com.netflix.mediaclient.android.app.ActivityHolder
import com.netflix.mediaclient.android.app.ActivityLifecycleListener
import com.netflix.nfgsdk.internal.achievements.notifications.metrics.MetricsSession
import com.netflix.nfgsdk.internal.achievements.notifications.metrics.MetricsStore
import com.netflix.nfgsdk.internal.achievements.notifications.metrics.MetricsTarget
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

class CompositeMetrics(
  activityHolder: ActivityHolder,
  userId: String?,
  context: Context,
  override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() + CoroutineName("AchievementNotificationsImpl")
) : MetricsTarget, CoroutineScope {

  private val metricsStore: MetricsStore = MetricsStore(userId)

  /**
   * Held weakly so this object does not keep the activity alive; null while nothing is tracked.
   */
  private var activityRef: WeakReference<Activity>? = null

  private var refreshJob: Job? = null

  private val lifecycleCallbacks = object : ActivityLifecycleListener() {
    override fun onActivityResumed(activity: Activity) {
      // Resuming the activity already tracked does nothing, so its pending job is not restarted.
      if (activityRef?.get() != activity) {
        trackActivity(activity, refreshDelayMs = 500L)
      }
    }

    override fun onActivityPaused(activity: Activity) {
      if (activityRef?.get() == activity) {
        clearActivity()
      }
    }
  }

  val achievementsRepo: AchievementsRepo = RepoProvider.achievementsRepo()

  /**
   * Passed to session.update; when the loaded list is empty, no save happens.
   */
  private val syncAchievements: suspend () -> Unit = {
    withContext(Dispatchers.IO) {
      val validAchievementIds = achievementsRepo.loadAchievements().map { it.id }
      if (validAchievementIds.isNotEmpty()) {
        achievementsRepo.saveAchievements(validAchievementIds)
      }
    }
  }

  /**
   * Created lazily on first use.
   */
  val session: MetricsSession by lazy { MetricsBridge(metricsStore) }

  init {
    // An activity visible before registration has already passed its resume callback, so it is
    // adopted here.
    activityHolder.currentActivity()?.let { activity ->
      if (!activity.isFinishing && !activity.isDestroyed) {
        trackActivity(activity, refreshDelayMs = 500L)
      }
    }
    (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
  }

  private fun trackActivity(activity: Activity, refreshDelayMs: Long? = null) {
    // Cancels any earlier job and resets the session before the new job starts.
    clearActivity()
    activityRef = WeakReference(activity)
    refreshJob = launch {
      refreshDelayMs?.let { delay(it) }
      // If the flow completes without a non-empty list, firstOrNull returns null and no update
      // happens.
      achievementsRepo.achievementsFlow()
        .filter { it.isNotEmpty() }
        .firstOrNull()
        ?.let { achievements ->
          withContext(Dispatchers.Main) {
            // A pause may have cleared the reference while the flow was waiting, so it is checked
            // again on the main thread.
            val ref = activityRef ?: return@withContext
            session.update(ref, achievements, syncAchievements)
            // Keep watching the same activity for the next batch, without delay.
            ref.get()?.let { trackActivity(it) }
          }
        }
    }
  }

  private fun clearActivity() {
    activityRef = null
    refreshJob?.cancel()
    refreshJob = null
    // The reset runs in its own coroutine, so cancelling refreshJob does not cancel it.
    launch {
      session.reset()
    }
  }

  companion object
}
