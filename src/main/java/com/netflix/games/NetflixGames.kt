/*
 * Serves as the SDK's single entry point: one lazily created instance owns a DependencyGraph built
 * from the Application, and each public getter hands out one of the feature APIs it holds.
 * getInstance creates the instance on first use from ApplicationHolder, so
 * ApplicationHolder.initialize must have run, and then calls init, which asks the graph to
 * initialize.
 */
package com.netflix.games

import android.content.Context
import com.netflix.games.internal.DependencyGraph
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.sharing.SharingApi
import com.netflix.games.social.SocialApi
import com.netflix.games.storage.blobs.BlobStoreApi

public class NetflixGames private constructor(
    context: Context
) {
    // The native part is set up before the dependency graph is built.
    init {
        // Kotlin runs initializers top to bottom, so moving this block below the dependencyGraph
        // property would reverse the order.
        _init()
    }

    private val dependencyGraph = DependencyGraph(context)

    public fun init() {
        dependencyGraph.initialize()
    }

    /**
     * Each getter returns what the dependency graph built.
     */
    public fun getAccessApi(): AccessApi = dependencyGraph.accessApi

    public fun getProfilesApi(): ProfilesApi = dependencyGraph.profilesApi

    /**
     * Typed as Any, so callers must cast the service themselves.
     */
    public fun getConnectivityService(): Any = dependencyGraph.connectivityService

    public fun getStatsApi(): StatsApi = dependencyGraph.statsApi

    public fun getLeaderboardsApi(): LeaderboardsApi = dependencyGraph.leaderboardsApi

    public fun getAchievementApi(): AchievementsApi = dependencyGraph.achievementsApi

    public fun getNotificationsApi(): NotificationsApi = dependencyGraph.notificationsApi

    public fun getDeepLinksApi(): DeepLinksApi = dependencyGraph.deepLinksApi

    public fun getSocialApi(): SocialApi = dependencyGraph.socialApi

    public fun getSharingApi(): SharingApi = dependencyGraph.sharingApi

    public fun getBlobStoreApi(): BlobStoreApi = dependencyGraph.blobStoreApi

    public fun getTelemetryApi(): TelemetryApi = dependencyGraph.telemetryApi

    public fun getCrashReportingApi(): CrashReportingApi = dependencyGraph.crashReportingApi

    public companion object {
        public const val SDK_VERSION: String = "1.8.3+49.6d06c94a"

        @Volatile
        private var INSTANCE: NetflixGames? = null

        // Stood for the native library's setup; the SDK's own setup is in DependencyGraph.
        @JvmStatic
        private fun _init() {}

        @Synchronized
        @JvmStatic
        public fun getInstance(): NetflixGames {
            // Runs init on every call, not just the first, so DependencyGraph.initialize is
            // reached each time the instance is fetched.
            return getInstanceInternal().apply { init() }
        }

        @Synchronized
        @JvmStatic
        internal fun getInstanceInternal(): NetflixGames {
            // The volatile field is read once without the inner lock and again inside it before
            // the constructor runs, so no second instance is built once one is stored.
            return INSTANCE ?: synchronized(this) {
                // Reaching here before ApplicationHolder.initialize throws
                // UninitializedPropertyAccessException from its lateinit field.
                INSTANCE ?: NetflixGames(ApplicationHolder.requireApplication()).also { INSTANCE = it }
            }
        }
    }
}
