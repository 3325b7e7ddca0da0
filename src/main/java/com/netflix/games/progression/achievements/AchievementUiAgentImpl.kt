/*
 * Keeps achievement data for the current profile in a local database, syncs it through a
 * repository, and hands it to UI code as suspend calls and Flows. doInit stores the user agent and
 * either refreshes right away, when a user is logged in with a profile, or waits for login and
 * profile events. refreshAndCheckToEnable syncs, records in the UI model whether achievements
 * exist, and, the first time the database holds entries, starts achievement notifications and
 * registers a network callback that triggers further refreshes. All background work runs as
 * coroutines on this object's own scope, which defaults to the IO dispatcher. The user agent,
 * collectorSetup, lastSync and the listener fields are shared between these callbacks and
 * coroutines without locking.
 */
package com.netflix.games.progression.achievements

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import com.netflix.games.NetflixGames
import com.netflix.games.engine.GameEngine
import com.netflix.games.internal.TimeUtils
import com.netflix.games.progression.achievements.config.ProgressionConfig
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.repository.AchievementRepository
import com.netflix.games.progression.achievements.repository.AchievementRepositoryImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementQuery
import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiAgent
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementUiModel
import com.netflix.games.progression.achievements.usecase.AchievementQueryUseCase
import com.netflix.games.progression.achievements.usecase.AchievementsUseCase
import com.netflix.games.progression.achievements.usecase.SyncAchievementsUseCase
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.sdknotification.SdkNotifications
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope, so every launch below runs in coroutineContext rather than in a
 * scope supplied by the caller.
 */
class AchievementUiAgentImpl(
    private val context: Context,
    private val engine: GameEngine,
    private val progressionConfig: ProgressionConfig =
        ProgressionConfig(),
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("AchievementUiAgentImpl")
) : AchievementUiAgent, CoroutineScope {

    /**
     * Both are built in the constructor, before doInit; the repository only receives user info
     * once doInit runs.
     */
    val achievementDb = AchievementDatabase(context)
    val repository: AchievementRepository = AchievementRepositoryImpl(progressionConfig)

    /**
     * Stays null until doInit, so query methods called earlier pass a null user agent or a null
     * profile GUID to their use cases.
     */
    private var userAgent: UserAgent? = null
    /**
     * Set once the notification and network setup in refreshAndCheckToEnable has run and never
     * cleared, so that setup happens at most once per instance.
     */
    private var collectorSetup = false
    /**
     * Time of the last network-triggered refresh; it starts at construction time and is reset when
     * the network callback is registered.
     */
    private var lastSync = TimeUtils.clock.currentTimeMillis()
    /**
     * Milliseconds between network-triggered refreshes unless the UI model asks for one: a network
     * that returns 15,000 ms after lastSync is ignored, while one at 25,000 ms refreshes.
     */
    private val refreshIntervalMs = 20_000
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private var userStatusListener: UserStatusListener? = null
    private var notificationListener: ActivityTracker.ActivityListener? = null

    private val uiModel = AchievementUiModel()

    /**
     * Must run before the query methods give profile-specific results. The refresh is launched
     * asynchronously, so the closing log line usually reports the state before that refresh
     * finishes.
     */
    fun doInit(userAgent: UserAgent) {
        this.userAgent = userAgent
        repository.setUserInfo(userAgent.getUserInfo())

        if (userAgent.isUserLoggedIn() && userAgent.getCurrentProfileGuid() != null) {
            launch {
                refreshAndCheckToEnable(userAgent)
            }
        } else {
            registerForUserStateChanges(userAgent)
        }

        Log.d(TAG, "doInit done, areAchievementsPresent: ${uiModel.areAchievementsPresent()}")
    }

    /**
     * The profile GUID is read once, when this is called, so a flow obtained before login or
     * before a profile change is built with the GUID of that moment.
     */
    override fun observeAchievementCount(): Flow<AchievementCount> {
        return AchievementQueryUseCase(achievementDb, repository, userAgent?.getCurrentProfileGuid(), engine).observeAchievementCount()
    }

    /**
     * A fresh use case is built on every call, always with whatever user agent is stored at that
     * time.
     */
    override suspend fun getAchievements(): List<AchievementEntry> {
        return AchievementsUseCase(userAgent, achievementDb, repository, progressionConfig, engine).getAchievements()
    }

    override suspend fun updateAchievements(achievementIds: List<String>) {
        // Passes the locale current at call time, the same source the sync in
        // refreshAndCheckToEnable uses.
        AchievementsUseCase(userAgent, achievementDb, repository, progressionConfig, engine).update(achievementIds, LocaleProvider.getLocale())
    }

    override fun observeAchievements(): Flow<List<AchievementEntry>> {
        return AchievementsUseCase(userAgent, achievementDb, repository, progressionConfig, engine).observeAchievements()
    }

    override fun observeAchievements(query: AchievementQuery): Flow<List<AchievementEntry>> {
        return AchievementQueryUseCase(achievementDb, repository, userAgent?.getCurrentProfileGuid(), engine).observeAchievements(query)
    }

    /**
     * Reflects what refreshAndCheckToEnable last wrote into the UI model, or its initial state
     * before any refresh.
     */
    fun areAchievementsPresent(): Boolean {
        return uiModel.areAchievementsPresent()
    }

    /**
     * Deletes local achievements of profiles that are no longer in the account's profile list. For
     * example, if the database holds profiles A and B and the account has A and C, B's achievement
     * GUIDs are gathered and deleted in one call. If getAllProfiles returns null, nothing is
     * deleted.
     */
    private suspend fun cleanupAchievementsFromOldAccount(userAgent: UserAgent) {
        val tag = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(6086)
        Log.d(tag, "cleanupAchievementsFromOldAccount")
        val profiles = userAgent.getAllProfiles() ?: return
        val profileIdSet = profiles.map { it.getProfileGuid() }.toSet()
        val profilesWithAchievements = achievementDb.getProfileGuids()
        val guidList = mutableListOf<String>()
        for (profileGuid in profilesWithAchievements) {
            if (!profileIdSet.contains(profileGuid)) {
                // unknown profile in local db, get achievements and add for deletion
                val achievementGuids = achievementDb.getAchievementGuids(profileGuid)
                Log.d(
                    tag,
                    "${_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6102)}${achievementGuids.size}${_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(6104)}$profileGuid"
                )
                guidList.addAll(achievementGuids)
            }
        }
        // The delete call is made only with a non-empty list; otherwise the method returns before
        // the final log line.
        if (guidList.isNotEmpty()) {
            achievementDb.deleteAchievements(guidList)
        } else {
            Log.d(tag, "cleanupAchievementsFromOldAccount: nothing to delete")
            return
        }
        Log.d(tag, "cleanupAchievementsFromOldAccount: deleted ${guidList.size} stats")
    }

    //================================================================================
    // Detect login state
    //================================================================================
    private fun registerForUserStateChanges(userAgent: UserAgent) {
        // Called from doInit when no user is ready, and again after every refresh.
        val tag = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6086)
        if (userStatusListener == null) { // avoid registering the same listener multiple times
            Log.d(tag, "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn()}")
            val listener = object : SimpleUserStatusListener() {
                override fun onLogin() {
                    Log.d(
                        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(6086),
                        "onLogin - initAfterProfileSelection userStatusListener"
                    )

                    // Cleanup runs before the refresh inside one coroutine, because
                    // refreshAndCheckToEnable decides availability from hasAchievements. Leftover
                    // rows from another account would otherwise count.
                    launch {
                        cleanupAchievementsFromOldAccount(userAgent)
                        refreshAndCheckToEnable(userAgent)
                    }
                }

                override fun onLogout(reason: UserAgent.LogoutReason?) {
                    Log.d("nf_achievementUiAgent", "onLogout userStatusListener ")
                }

                override fun onProfileChange(isChanged: Boolean) {
                    if (isChanged) {
                        val changeTag = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(6086)
                        Log.d(
                            changeTag,
                            "onProfileChange userStatusListener "
                        )
                        // A profile change triggers a refresh only while the UI model reports
                        // itself active; otherwise it just logs the current presence flag.
                        if (uiModel.isActive()) {
                            launch {
                                refreshAndCheckToEnable(userAgent)
                            }
                        } else {
                            val achievementsPresent = uiModel.areAchievementsPresent()
                            Log.d(changeTag, "${u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(6087)}$achievementsPresent")
                        }
                    }
                }
            }
            userAgent.addListener(listener)
            // Stored so the null check above skips any later registration.
            userStatusListener = listener
        } else {
            Log.d(
                tag,
                "userAgent state listener already registered, ignore."
            )
        }
    }

    //================================================================================
    // Final initialization code
    //================================================================================
    private suspend fun refreshAndCheckToEnable(userAgent: UserAgent) {
        // Entries already cached mark achievements available before the network sync runs. The
        // check after the sync then overwrites the flag with setAchievementsPresent.
        val isDbEnabled = achievementDb.hasAchievements()
        if (isDbEnabled) {
            uiModel.markAchievementsAvailable()
        }
        Log.d(
            TAG,
            "refreshAndCheckToEnable: trySendEventsInBackground  profile: ${userAgent.getCurrentProfileGuid()}${_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(20)}"
        )
        SyncAchievementsUseCase.sync(
            userAgent.getCurrentProfileGuid(),
            achievementDb,
            repository,
            progressionConfig,
            LocaleProvider.getLocale(),
            engine
        )
        // Re-read after the sync, so a sync that filled an empty database enables the setup below
        // during this same call.
        val enableCollector = achievementDb.hasAchievements()
        uiModel.setAchievementsPresent(enableCollector)

        // Needed for the path where doInit found a logged-in user and skipped registration, also
        // while the database is still empty; the null check inside makes repeat calls harmless.
        registerForUserStateChanges(userAgent)

        // The notification, activity listener and network setup below runs at most once per
        // instance, and only after the database holds achievements.
        if (!enableCollector || collectorSetup) {
            return
        }

        // Set before the setup work, so a later refresh, such as one from the network callback,
        // leaves at the early return instead of repeating it.
        collectorSetup = true

        // When an activity is already current, notifications start at once. Otherwise a listener
        // waits for the next activity event.
        if (!SdkNotifications.isDisabled()) {
            val activityTracker =
                NetflixPlatformProvider.INSTANCE.getNetflixPlatformProperty()?.getPlatformServices()?.getActivityTracker()
            if (activityTracker != null) {
                Log.d(TAG, "setupUiNotificationService: activity: ${activityTracker.getCurrentActivity()}")
                if (activityTracker.getCurrentActivity() != null) {
                    this.userAgent?.getPlatformClientContext()?.getSdkUiApi()?.startAchievementNotifications()
                } else {
                    // install listener to ui notification service when a new activity comes in
                    Log.d(TAG, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(6105))
                    // If the UI API is still unavailable when an activity event arrives, nothing
                    // happens and the listener stays registered for the next event.
                    val listener = ActivityTracker.ActivityListener { _ ->
                        val sdkUiApi = this.userAgent?.getPlatformClientContext()?.getSdkUiApi()
                        if (sdkUiApi != null) {
                            Log.d(
                                u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۴ۙہ۰ۚۅۓ`(6086),
                                "setupNotificationByActivityListener: startAchievementNotifications"
                            )
                            sdkUiApi.startAchievementNotifications()
                            // the listener is no longer needed once notifications are started
                            launch {
                                Log.d(TAG, _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(6090))
                                // Removes the listener through the notificationListener field,
                                // looking the tracker up again rather than using the captured one.
                                val platform = NetflixPlatformProvider.INSTANCE.getNetflixPlatformProperty()
                                val tracker = platform?.getPlatformServices()?.getActivityTracker()
                                tracker?.removeActivityListener(notificationListener)
                            }
                        }
                    }
                    // Assigned before registration, so the removal code reading this field finds
                    // the listener even if an event arrives straight away.
                    notificationListener = listener
                    activityTracker.addActivityListener(listener)
                }
            }
        }

        NetflixGames.getInstance().getAchievementApi()

        // refresh when the network becomes available again
        val appContext = context
        // Guards against registering a second callback, although collectorSetup already limits
        // this block to one pass.
        if (networkCallback == null) {
            Log.d(
                TAG,
                "setupNetworkListener loggedIn: ${userAgent.isUserLoggedIn()}, areAchievementsPresent: ${uiModel.areAchievementsPresent()}"
            )
            // Reset just before registering, so the onAvailable that Android delivers for an
            // already-connected network sees an elapsed time near zero. It therefore refreshes
            // only if needsRefresh is true.
            lastSync = TimeUtils.clock.currentTimeMillis()
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    Log.d(TAG, u6c9u6dbu6c2u6dau6c3.`ۥۖ۴`(6096))

                    val now = TimeUtils.currentTimeMillis()
                    val elapsed = now - lastSync
                    // With no profile selected, nothing is refreshed and lastSync keeps its old
                    // value, so the next available network is measured from the earlier sync.
                    if (userAgent.getCurrentProfileGuid() != null) {
                        if (uiModel.needsRefresh() || elapsed > refreshIntervalMs) {
                            launch {
                                Log.d(
                                    _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(6086),
                                    "onAvailable: $elapsed${_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6093)}"
                                )
                                refreshAndCheckToEnable(userAgent)
                            }
                            // Updated right after launching, before the refresh completes, so a
                            // second network event shortly after does not start a parallel refresh
                            // unless the UI model still needs one.
                            lastSync = now
                        }
                    }
                }
            }
            networkCallback = callback
            // Matches networks that offer internet access over Wi-Fi or cellular; multiple
            // transport types are accepted as alternatives.
            val request = NetworkRequest.Builder()
                .addCapability(NET_CAPABILITY_INTERNET)
                .addTransportType(TRANSPORT_WIFI)
                .addTransportType(TRANSPORT_CELLULAR)
                .build()
            val cm = appContext.getSystemService(ConnectivityManager::class.java)
            cm.registerNetworkCallback(request, callback)
        }

        Log.d(TAG, "toEnable done, areAchievementsPresent: ${uiModel.areAchievementsPresent()}")
    }

    companion object {
        private const val TAG = "nf_achievementUiAgent"
    }
}
