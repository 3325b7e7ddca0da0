/*
 * Wires the SDK together once per instance. Property initializers run top to bottom, so the client
 * context exists before the platform built from it, and both exist before the player access
 * manager and the SDK core that take them. initialize() starts the core under a lock. Each public
 * API is a lazy property, built once on first access from the platform's agents, the client
 * context and a logger. Because a lazy body runs only after construction has finished, those
 * bodies can use apiLogger even though it is declared below them.
 */
package com.netflix.games.internal

import android.content.Context
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.progression.stats.StatsApiFactory
import com.netflix.games.sharing.SharingApi
import com.netflix.games.social.SocialApi
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.NetflixSdkImpl

/**
 * Builds what NetflixGames hands out: the client context, the platform with its agents, the SDK
 * core that starts them, and the public APIs.
 */
internal class DependencyGraph(context: Context) {
    /**
     * Declared first because the platform and every API below are built from this context.
     */
    val clientContext: GameAppContext = GameAppContext.getInstance(context)

    /**
     * Needs clientContext, so it must stay below it; the agents that the APIs look up all come
     * from platform.getServices().
     */
    val platform: NetflixPlatform = NetflixPlatformProvider.getOrCreateNetflixPlatform(clientContext)

    // The access manager hands player access events to the session and the games' handlers; it
    // registers itself with the client context, where the access service and profiles find it.
    private val playerAccessManager = com.netflix.nfgsdk.internal.PlayerAccessManager(clientContext, platform)

    /**
     * The core is created here but not started; starting waits for initialize().
     */
    private val sdk = NetflixSdkImpl(clientContext.getContext(), platform)

    /**
     * Read and written only inside the synchronized initialize(), so the lock guards it.
     */
    private var initialized = false

    /**
     * Called on every NetflixGames.getInstance(); the SDK is started on the first call only.
     */
    @Synchronized
    fun initialize() {
        // Second and later calls return here at once. @Synchronized makes a concurrent caller wait
        // until the first start has finished instead of starting the SDK twice.
        if (initialized) return
        sdk.initialize()
        // Set only after sdk.initialize() returns; if that call throws, the flag stays false and
        // the next getInstance() tries to start the SDK again.
        initialized = true
    }

    // Each API is created here when its part is in the build; until then its getter says so.
    val accessApi: AccessApi by lazy { com.netflix.games.player.access.AccessClientImpl(com.netflix.games.player.access.AccessServiceImpl(platform, clientContext, platform.getServices().getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)!!, platform.getServices().getAgent(com.netflix.mediaclient.service.config.ConfigAgent::class.java)!!.getProfileGateConfig(), com.netflix.games.cl.DefaultClLogger(), com.netflix.games.network.NetworkStatusImpl(clientContext.getContext())), com.netflix.games.reporting.ErrorLogReporter("AccessClientImpl")) }
    /**
     * The ConfigAgent is cast to GamesConfig here, so the first read of profilesApi throws
     * ClassCastException if the registered agent is not one. The `!!` lookups likewise throw if
     * UserAgent or SessionAgent is absent. A throwing lazy stores no value, so the next read runs
     * the body again.
     */
    val profilesApi: ProfilesApi by lazy { com.netflix.games.player.profiles.ProfilesApiFactory.create(platform, platform.getServices().getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)!!, platform.getServices().getAgent(com.netflix.nfgsdk.internal.session.SessionAgent::class.java)!!, platform.getServices().getAgent(com.netflix.mediaclient.service.config.ConfigAgent::class.java) as com.netflix.mediaclient.service.config.GamesConfig, com.netflix.games.cl.DefaultClLogger(), com.netflix.games.reporting.ErrorLogReporter("ProfilesClientImpl")) }
    // The connectivity service is NetworkStatusImpl (it logs as nf_ConnectivityService).
    val connectivityService: Any by lazy { com.netflix.games.network.NetworkStatusImpl(clientContext.getContext()) }
    /**
     * Stats are built by their factory from the context and platform alone, with no agent lookup
     * here.
     */
    val statsApi: StatsApi by lazy { StatsApiFactory.createStatsApi(null, clientContext.getContext(), platform) }
    /**
     * Unlike the other lookups, SessionAgent is passed without `!!`, so the event logger receives
     * whatever getAgent returns. The inline logger maps debug, info, warn and error onto Log.d,
     * Log.i, Log.w and Log.e, building the message on every call.
     */
    val leaderboardsApi: LeaderboardsApi by lazy { com.netflix.games.progression.leaderboards.LeaderboardsFactory.create(com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient(com.netflix.nfgsdk.internal.leaderboard.logging.CLLeaderboardEventLogger(platform.getServices().getAgent(com.netflix.nfgsdk.internal.session.SessionAgent::class.java)), platform), object : com.netflix.games.util.Logger { override fun debug(tag: String, message: () -> String) { com.netflix.mediaclient.Log.d(tag, message()) }; override fun info(tag: String, message: () -> String) { com.netflix.mediaclient.Log.i(tag, message()) }; override fun warn(tag: String, message: () -> String) { com.netflix.mediaclient.Log.w(tag, message()) }; override fun error(tag: String, message: () -> String) { com.netflix.mediaclient.Log.e(tag, message()) } }) }
    /**
     * The repository gets a database from AchievementModule and its own NetworkStatusImpl. Each
     * lazy creates a separate NetworkStatusImpl rather than sharing connectivityService.
     */
    val achievementsApi: AchievementsApi by lazy { com.netflix.games.progression.achievements.AchievementsService.create(com.netflix.games.progression.achievements.AchievementsRepositoryImpl(platform.getServices().getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)!!, clientContext, com.netflix.games.progression.achievements.AchievementModule.database(clientContext.getContext()), com.netflix.games.network.NetworkStatusImpl(clientContext.getContext())), apiLogger) }
    /**
     * A single message builder is made and shared: it goes into the request and also into the
     * service itself, alongside a NotificationManagerImpl, and all of them log through apiLogger.
     */
    val notificationsApi: NotificationsApi by lazy { clientContext.getContext().let { context -> com.netflix.games.messaging.notifications.NotificationsFactory.createMessageBuilder(context, com.netflix.games.cl.DefaultClLogger(), apiLogger).let { message -> com.netflix.games.messaging.notifications.NotificationsFactory.createNotificationsService(context, apiLogger, com.netflix.games.messaging.notifications.NotificationsFactory.createRequest(message, apiLogger), message, com.netflix.games.messaging.notifications.NotificationManagerImpl(context, apiLogger), platform) } } }
    /**
     * Deep links need only the logger, so this lazy looks up no agent and cannot fail on an absent
     * one.
     */
    val deepLinksApi: DeepLinksApi by lazy { com.netflix.games.messaging.deeplinks.DeepLinksFactory.createDeepLinksApi(apiLogger) }
    /**
     * SocialManager gets the platform's UserAgent, which must be registered or the `!!` throws on
     * first access.
     */
    val socialApi: SocialApi by lazy { com.netflix.games.social.SocialApiImpl(com.netflix.games.social.SocialManager(clientContext.getContext(), platform.getServices().getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)!!), com.netflix.games.reporting.ErrorLogReporter("SocialApiImpl")) }
    // Sharing is on when the player's social feature flags in the SDK config say so.
    val sharingApi: SharingApi by lazy { com.netflix.games.sharing.SharingApiFactory.create(platform.getServices().getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)!!, apiLogger, platform.getServices().getAgent(com.netflix.mediaclient.service.config.ConfigAgent::class.java) as com.netflix.games.social.SocialFeatures) }
    // The deep links and sharing clients log through the SDK's Log.
    private val apiLogger = object : com.netflix.games.logging.Logger { override fun debug(tag: String, message: () -> String) { com.netflix.mediaclient.Log.d(tag, message()) }; override fun warn(tag: String, message: () -> String) { com.netflix.mediaclient.Log.w(tag, message()) }; override fun info(tag: String, message: () -> String) { com.netflix.mediaclient.Log.i(tag, message()) }; override fun verbose(tag: String, message: () -> String) { com.netflix.mediaclient.Log.v(tag, message()) } }
    /**
     * createMetrics calls getGamePlaySessionId each time it runs, so metrics carry the session id
     * current when they are logged, not the one from when this client was built.
     */
    val blobStoreApi: BlobStoreApi by lazy { com.netflix.nfgsdk.internal.cloudsave.BlobStoreClient(com.netflix.nfgsdk.internal.cloudsave.metrics.ClMetricsLogger(com.netflix.games.cl.DefaultClLogger(), object : com.netflix.nfgsdk.internal.metrics.MetricsProvider { override fun createMetrics() = NetflixPlatformProvider.getGamePlaySessionId() }), clientContext, platform, com.netflix.games.network.NetworkStatusImpl(clientContext.getContext())) }
    /**
     * The same FeatureFlagService object fills both of the last two parameters. The ConfigAgent
     * must be registered or the `!!` throws on first access.
     */
    val telemetryApi: TelemetryApi by lazy { com.netflix.games.performance.telemetry.TelemetryApiFactory.create(com.netflix.games.reporting.ErrorLogReporter("TelemetryApiImpl"), com.netflix.games.cl.DefaultClLogger(), clientContext, platform, object : com.netflix.nfgsdk.internal.metrics.MetricsProvider { override fun createMetrics() = NetflixPlatformProvider.getGamePlaySessionId() }, platform.getServices().getAgent(com.netflix.mediaclient.service.config.ConfigAgent::class.java)!!, com.netflix.games.features.FeatureFlagService, com.netflix.games.features.FeatureFlagService) }
    // The game reports through the crash reporter the SDK installed (set up in sdk.initialize()), logging handled exceptions to CL.
    val crashReportingApi: CrashReportingApi by lazy { com.netflix.games.performance.crashreporting.CrashReportingFactory.create(com.netflix.games.cl.DefaultClLogger(), platform.getServices().getAgent(com.netflix.mediaclient.service.config.ConfigAgent::class.java)!!, clientContext) }
}
